/*
 * A configuration step whose only lasting effect is to save three device flags with Hawk when it
 * pauses inside ConfigActivity, based on the checked radio button. The presenter is empty and no
 * data is requested, so the binding set in getViewBinding exists only so that onPause can read the
 * choice.
 */
package com.valrenor.freefit.module.login.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentSelectDeviceBinding
import com.valrenor.freefit.module.login.view.activity.ConfigActivity
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.orhanobut.hawk.Hawk

class SelectDeviceFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyView {

    /**
     * Set in getViewBinding; onPause reads it, so the view must have been inflated before the
     * fragment pauses.
     */
    private lateinit var viewBinding: FragmentSelectDeviceBinding

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentSelectDeviceBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun requestData() {
    }

    override fun initView(view: View) {

    }

    override fun onPause() {
        super.onPause()
        // Under any other host activity the flags are left unchanged.
        if (activity is ConfigActivity) {
            // Only rb_male gives all false; any other state, including no button checked, takes
            // the else branch.
            if (viewBinding.radioGroup.checkedRadioButtonId == R.id.rb_male) {
                Hawk.put("is_support_ienjoy", false)
                Hawk.put("is_ienjoy_v2", false)
                Hawk.put("is_speaker", false)
            } else {
                Hawk.put("is_support_ienjoy", true)
                // is_ienjoy_v2 follows App.isCustom(), while is_speaker is false on both branches.
                if (App.getInstance().isCustom()) {
                    Hawk.put("is_ienjoy_v2", true)
                } else {
                    Hawk.put("is_ienjoy_v2", false)
                }
                Hawk.put("is_speaker", false)
            }
        }
    }
}
