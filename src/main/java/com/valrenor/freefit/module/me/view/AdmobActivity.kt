/*
 * A settings screen with a single switch that turns ad personalisation on or off. The choice is
 * kept in Hawk under the "admob_personalise" key.
 */
package com.valrenor.freefit.module.me.view

import androidx.viewbinding.ViewBinding

import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityAdmobBinding
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.orhanobut.hawk.Hawk

class AdmobActivity : BaseActivity<EmptyView, EmptyPresenter, ViewBinding>() {
    private lateinit var viewBinding: ActivityAdmobBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAdmobBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // With no stored value the switch starts on. The listener is attached only afterwards, so
        // restoring the state does not write it back.
        viewBinding.switchAdmob.isChecked = Hawk.get<Boolean>("admob_personalise", true)
        // Each toggle is saved at once, with no separate save step.
        viewBinding.switchAdmob.setOnCheckedChangeListener { _, isChecked ->
            Hawk.put("admob_personalise", isChecked)
        }
    }

}
