/*
 * Presents six skin-tone radio buttons as a single choice kept by hand, then reports the chosen
 * position to ConfigActivity on pause. initView fills radioButtonList in a fixed order and routes
 * every button's click to onClick. onClick maps the view id to a position, and changeButtonChecked
 * leaves only that position checked. onPause sends getCheckedButtonIndex, a value from 0 to 5,
 * through setSkin.
 */
package com.valrenor.freefit.module.login.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.viewbinding.ViewBinding

import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentSelectSkinBinding
import com.valrenor.freefit.module.login.view.activity.ConfigActivity
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView

class SelectSkinFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>(), View.OnClickListener {
    private lateinit var viewBinding: FragmentSelectSkinBinding
    /**
     * List order defines the index sent to setSkin: 0 white through 5 deep brown.
     */
    private val radioButtonList = mutableListOf<RadioButton>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentSelectSkinBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun requestData() {
    }

    override fun initView(view: View) {
        // Clearing first keeps positions 0–5 pointing at the current view's buttons. Otherwise a
        // rebuilt view would append behind stale ones.
        radioButtonList.clear()
        radioButtonList.add(viewBinding.rbWhite)
        radioButtonList.add(viewBinding.rbLightYellow)
        radioButtonList.add(viewBinding.rbYellow)
        radioButtonList.add(viewBinding.rbLightBrown)
        radioButtonList.add(viewBinding.rbBrown)
        radioButtonList.add(viewBinding.rbDeepBrown)
        viewBinding.rbLightYellow.setOnClickListener(this)
        viewBinding.rbWhite.setOnClickListener(this)
        viewBinding.rbYellow.setOnClickListener(this)
        viewBinding.rbBrown.setOnClickListener(this)
        viewBinding.rbLightBrown.setOnClickListener(this)
        viewBinding.rbDeepBrown.setOnClickListener(this)
    }

    /**
     * Ids not listed, or a null view, match no branch and leave the selection alone.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_white -> checkedButton(0)
            R.id.rb_light_yellow -> checkedButton(1)
            R.id.rb_yellow -> checkedButton(2)
            R.id.rb_light_brown -> checkedButton(3)
            R.id.rb_brown -> checkedButton(4)
            R.id.rb_deep_brown -> checkedButton(5)
        }
    }

    /**
     * Only 0–5 reach changeButtonChecked, so other values can't index past the list.
     */
    private fun checkedButton(index: Int) {
        when (index) {
            0 -> changeButtonChecked(0)
            1 -> changeButtonChecked(1)
            2 -> changeButtonChecked(2)
            3 -> changeButtonChecked(3)
            4 -> changeButtonChecked(4)
            5 -> changeButtonChecked(5)
        }
    }

    /**
     * Unchecks every button before checking one, so only the chosen button stays checked.
     */
    private fun changeButtonChecked(index: Int) {
        radioButtonList.forEach {
            it.isChecked = false
        }
        radioButtonList[index].isChecked = true
    }

    /**
     * Returns the first checked position. For example, rbYellow checked gives 2. With none checked
     * it returns 0, the same value as white.
     */
    private fun getCheckedButtonIndex(): Int {
        radioButtonList.forEachIndexed { index, radioButton ->
            if (radioButton.isChecked) {
                return index
            }
        }
        return 0
    }

    override fun onPause() {
        super.onPause()
        // Outside ConfigActivity the choice is not reported anywhere.
        if (activity is ConfigActivity) {
            val configActivity = activity as ConfigActivity
            configActivity.setSkin(getCheckedButtonIndex())
        }
    }
}
