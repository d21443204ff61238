/*
 * Shows a screen with a toolbar whose back button closes it and a share text that opens
 * StravaAuthCallbackActivity. It uses the empty presenter, since the screen loads no data of its
 * own.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityShareDataBinding
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView

class ShareDataActivity : BaseActivity<EmptyView, EmptyPresenter, ViewBinding>(),EmptyView {

    companion object{
        @JvmStatic
        fun newInstance(activity: Activity){
            activity.startActivity(Intent(activity,ShareDataActivity::class.java))
        }
    }

    private lateinit var viewBinding:ActivityShareDataBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityShareDataBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        viewBinding.shareDataTv.setOnClickListener{
            // Each tap starts a new StravaAuthCallbackActivity on top of this screen, which stays
            // on the back stack.
            StravaAuthCallbackActivity.newInstance(this)
        }
    }
}
