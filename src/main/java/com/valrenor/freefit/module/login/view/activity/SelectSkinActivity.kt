/*
 * Lets the user pick one of six skin colours and returns the chosen SkinEnum colour string to the
 * caller through setResult with RESULT_SKIN_CODE. The caller's current colour reaches the screen
 * through a companion field that newInstance sets before launch, and initData uses it to pre-check
 * a button. Checking is done by hand through radioButtonList: every click clears all buttons and
 * then checks one by index. That list's order is the index-to-skin mapping shared by initData,
 * onClick and getCheckedSkin.
 */
package com.valrenor.freefit.module.login.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton

import androidx.viewbinding.ViewBinding

import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySelectSkinBinding
import com.valrenor.freefit.module.login.SkinEnum
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter

class SelectSkinActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(),
    View.OnClickListener {

    private lateinit var viewBinding: ActivitySelectSkinBinding

    companion object {
        const val REQUEST_SKIN_CODE = 88
        const val RESULT_SKIN_CODE = 99
        const val SKIN = "skin"
        /**
         * Kept in the companion, so it is shared by all instances and keeps its value after the
         * screen closes; it is only updated when launched through newInstance.
         */
        private var color: String? = null
        fun newInstance(activity: Activity, color: String?) {
            this.color = color
            val intent = Intent(activity, SelectSkinActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_SKIN_CODE)
        }
    }

    /**
     * Indices map to skins as 0 white, 1 light yellow, 2 yellow, 3 light brown, 4 brown and 5 deep
     * brown; the when blocks in this class depend on that order.
     */
    private val radioButtonList = mutableListOf<RadioButton>()
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySelectSkinBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.rbLightYellow.setOnClickListener(this)
        viewBinding.rbWhite.setOnClickListener(this)
        viewBinding.rbYellow.setOnClickListener(this)
        viewBinding.rbBrown.setOnClickListener(this)
        viewBinding.rbLightBrown.setOnClickListener(this)
        viewBinding.rbDeepBrown.setOnClickListener(this)
        viewBinding.tvSave.setOnClickListener(this)
        viewBinding.tvShip.setOnClickListener(this)
        // The add order, not the listener order above, sets the indices, and it must match the
        // when in getCheckedSkin.
        radioButtonList.add(viewBinding.rbWhite)
        radioButtonList.add(viewBinding.rbLightYellow)
        radioButtonList.add(viewBinding.rbYellow)
        radioButtonList.add(viewBinding.rbLightBrown)
        radioButtonList.add(viewBinding.rbBrown)
        radioButtonList.add(viewBinding.rbDeepBrown)
    }

    override fun initData() {
        // Pre-select the button matching the skin color passed in
        color?.let {
            // Values without '#' are ignored, and a '#' value that matches none of the cases
            // leaves every button unchecked. initData relies on initView having filled the list,
            // or changeButtonChecked would go out of bounds.
            if (it.contains("#")){
                when(it){
                    "#3E2B0F" -> changeButtonChecked(5)
                    "#FFFFFF" -> changeButtonChecked(0)
                    "#5E4527" -> changeButtonChecked(4)
                    "#F2DA9E" -> changeButtonChecked(2)
                    "#BF915D" -> changeButtonChecked(3)
                    "#FCE8CD" -> changeButtonChecked(1)
                }
            }
        }
    }

    /**
     * Each radio button is routed to an explicit index so that only one button stays checked.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rb_light_yellow -> {
                checkedButton(1)
            }
            R.id.rb_white -> {
                checkedButton(0)

            }
            R.id.rb_yellow -> {
                checkedButton(2)
            }
            R.id.rb_brown -> {
                checkedButton(4)
            }
            R.id.rb_light_brown -> {
                checkedButton(3)
            }
            R.id.rb_deep_brown -> {
                checkedButton(5)
            }

            R.id.tvSave -> {
                getCheckedSkin()
            }
            // Returns the SKIN_WHITE colour whatever button is checked, then closes.
            R.id.tvShip -> {
                val skinIntent = Intent()
                skinIntent.putExtra(SKIN, SkinEnum.SKIN_WHITE.color)
                setResult(RESULT_SKIN_CODE, skinIntent)
                finish()
            }
        }
    }

    /**
     * The first checked button wins. If none is checked, the index stays 0 and SKIN_WHITE is
     * returned; for example, after opening with an unmatched colour and pressing save at once.
     */
    private fun getCheckedSkin(){
        var radioButton = 0
        for (i in radioButtonList.indices) {
            if (radioButtonList[i].isChecked) {
                radioButton = i
                break
            }
        }

        val skinEnum = when(radioButton){
            0 -> SkinEnum.SKIN_WHITE
            1 -> SkinEnum.SKIN_LIGHT_YELLOW
            2 -> SkinEnum.SKIN_YELLOW
            3 -> SkinEnum.SKIN_LIGHT_BROWN
            4 -> SkinEnum.SKIN_BROWN
            5 -> SkinEnum.SKIN_DEEP_BROWN
            else -> {
                SkinEnum.SKIN_WHITE
            }
        }
        val skinIntent = Intent()
        skinIntent.putExtra(SKIN, skinEnum.color)
        setResult(RESULT_SKIN_CODE, skinIntent)
        finish()
    }

    /**
     * Values outside 0..5 match no branch and are ignored, so they never reach the list lookup.
     */
    private fun checkedButton(i: Int) {
        when(i){
            0 -> changeButtonChecked(0)
            1 -> changeButtonChecked(1)
            2 -> changeButtonChecked(2)
            3 -> changeButtonChecked(3)
            4 -> changeButtonChecked(4)
            5 -> changeButtonChecked(5)
        }
    }

    /**
     * Clearing every button before checking one keeps exactly one checked. The index must be in
     * 0..5 and the list already filled, or radioButtonList[i] throws IndexOutOfBoundsException.
     */
    private fun changeButtonChecked(i: Int) {
        for (radioButton in radioButtonList) {
            radioButton.isChecked = false
        }
        radioButtonList[i].isChecked = true
    }
}
