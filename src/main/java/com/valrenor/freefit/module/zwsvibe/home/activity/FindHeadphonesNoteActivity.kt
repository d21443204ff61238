/*
 * Static help screen for finding headphones. It inflates its layout, makes the toolbar back arrow
 * finish the activity and loads no data. EmptyPresenter only fills the base class's presenter
 * slot.
 */
package com.valrenor.freefit.module.zwsvibe.home.activity

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityFindHeadphonesNoteBinding
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter

// 寻找耳机 使用说明Activity
class FindHeadphonesNoteActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyPresenter.EmptyView{

    companion object {
        fun newInstance(activity : Activity){
            val intent = Intent(activity,FindHeadphonesNoteActivity::class.java)
            // No extras are put on the intent, and none are read by this screen.
            activity.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityFindHeadphonesNoteBinding
    override fun getViewBinding(): ViewBinding {
        // Kept in the lateinit field because initView uses it for the toolbar.
        viewBinding = ActivityFindHeadphonesNoteBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * This screen loads nothing.
     */
    override fun initData() {

    }
}
