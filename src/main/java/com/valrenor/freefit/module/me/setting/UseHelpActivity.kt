/*
 * Shows help text about auto-start settings with the app's name put into it, plus a button that
 * opens the device settings screen.
 */
package com.valrenor.freefit.module.me.setting

import android.content.Intent
import android.provider.Settings
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityUseHelpBinding
import com.valrenor.freefit.module.me.view.presenter.UseHelpPresenter
import com.valrenor.freefit.module.me.view.presenter.UseHelpView

class UseHelpActivity : BaseActivity<UseHelpView, UseHelpPresenter, ViewBinding>() {
    private lateinit var viewBinding: ActivityUseHelpBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityUseHelpBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): UseHelpPresenter {
        return UseHelpPresenter()
    }

    override fun initView() {
        viewBinding.tvGoSet.setOnClickListener {
            openSetting()
        }
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Every literal occurrence of "Fere fit" in the resource text is replaced by the app_name
        // string before it is shown.
        viewBinding.useHelpContent.text = getString(R.string.autoStartSetContent).replace("Fere fit", getString(R.string.app_name))
    }

    fun openSetting() {
        val settingIntent = Intent()
        // ACTION_SETTINGS opens the system's top-level Settings screen, not the page for this app.
        settingIntent.action = Settings.ACTION_SETTINGS;
        startActivity(settingIntent)
    }


}
