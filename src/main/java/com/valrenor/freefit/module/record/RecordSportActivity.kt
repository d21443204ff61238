/*
 * Screen that inflates the sport record layout and attaches an EmptyPresenter. Its initView and
 * initData hooks are empty, so it shows only what the layout defines. newInstance starts it from a
 * given activity.
 */
package com.valrenor.freefit.module.record

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySportRecordBinding
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView

class RecordSportActivity : BaseActivity<EmptyView, EmptyPresenter, ViewBinding>(){
    /**
     * Set in getViewBinding, the same object handed back to the base class.
     */
    private lateinit var viewBinding : ActivitySportRecordBinding

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, RecordSportActivity::class.java)
            activity.startActivity(intent)
        }
    }
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySportRecordBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {

    }

    override fun initData() {

    }
}
