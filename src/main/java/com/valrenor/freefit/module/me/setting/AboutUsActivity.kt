/*
 * Shows the about screen: the installed version, agreement and policy links opened in
 * WebViewUtilActivity, a filing-record link and an update check. initData fills the labels and
 * asks AboutUsPresenter for the latest version. The presenter answers through
 * onGetNewVersionSuccess or onGetNewVersionFail, and a success reporting a higher remote version
 * sets needToUpdate and shows a badge. That flag decides whether tapping the update row opens the
 * store dialog or just shows a toast. A tap before the response arrives therefore behaves as if no
 * update exists.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityAboutUsBinding
import com.valrenor.freefit.module.me.setting.presenter.AboutUsPresenter
import com.valrenor.freefit.module.me.setting.view.AboutUsView
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.AppVersionInfo
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.MarketUtil
import com.valrenor.freefit.utils.ToastUtils

class AboutUsActivity : BaseActivity<AboutUsView, AboutUsPresenter, ViewBinding>(), AboutUsView,
    View.OnClickListener {
    /**
     * Only ever set to true, by a successful check that finds a newer version, and it stays true
     * for the activity's lifetime.
     */
    private var needToUpdate = false
    private lateinit var binding: ActivityAboutUsBinding

    override fun getViewBinding(): ViewBinding {
        // binding is lateinit, so this must run before initView and initData, which both
        // dereference it.
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): AboutUsPresenter {
        return AboutUsPresenter()
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.aboutUsUserAgreementTv.setOnClickListener(this)
        binding.aboutUsPolicyTv.setOnClickListener(this)
        binding.aboutUsUpdateVersionTv.setOnClickListener(this)
        binding.aboutUsIpcTv.setOnClickListener(this)

    }

    override fun initData() {
        // If getAppVersion fails it returns an empty string, so only the label prefix shows.
        binding.aboutUsAppVersionTv.text = getString(R.string.currentVersion)+getAppVersion(this)
        // Outside China the filing row is hidden. Inside China, when isFereFit is set, every '6'
        // in its text is replaced with '4'.
        if(!LanguageUtil.getInstance().isInChina){
            binding.aboutUsIpcTv.visibility = View.GONE
        }else if (App.getInstance().isFereFit){
            binding.aboutUsIpcTv.text = getString(R.string.about_us_icp_ip).replace("6","4")
        }
        mPresenter.getNewVersion(getAppVersion(this))
    }


    override fun onGetNewVersionSuccess(result: BaseResult<AppVersionInfo>) {
        if (result.resultStatus) {
            // A null resultData or versionsNo is treated as empty, which shows a toast and
            // returns, leaving needToUpdate false.
            val nV = result.resultData?.versionsNo ?: ""
            if (nV.isEmpty()){
                showToast("versionsNo is empty")
                return
            }
            val currentVersion = AppUtils.getVersionName(this)
            // The versions are compared part by part, each dot-separated part as a number. A null
            // local version never sets the flag.
            if (currentVersion != null && AppUtils.compareVersions(currentVersion, nV) < 0) {
                needToUpdate = true
                binding.ivAppNeedUpdate.visibility = View.VISIBLE
            }
        } else {
            showToast(result.errorMessage)
        }
    }

    /**
     * Failures are ignored, so needToUpdate stays false and the update row shows the
     * curLeastVersion toast.
     */
    override fun onGetNewVersionFail(throwable: Throwable) {

    }

    /**
     * Returns an empty string, never null, if the package lookup throws or versionName is null.
     */
    private fun getAppVersion(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }


    companion object {
        /**
         * Only starts the activity; it returns nothing, despite its name.
         */
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, AboutUsActivity::class.java))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The agreement page receives the app name, company name and language as query
            // parameters, all taken from string resources.
            R.id.about_us_user_agreement_tv -> {
                //用户协议
                var html = "https://static.vendor.example/oss/html/Agreement.html?appName=" + getString(
                    R.string.app_name
                ) + "&companyName=" + getString(R.string.company_name)+"&lang="+getString(R.string.app_language)
                WebViewUtilActivity.newInstance(
                    this,
                    html,
                    getString(R.string.user_agreement)
                )
            }

            R.id.about_us_policy_tv -> {
                var url = "https://static.vendor.example/oss/html/old/Policy.html?appName=" + getString(
                    R.string.app_name
                ) + "&companyName=" + getString(R.string.company_name)+"&lang="+getString(R.string.app_language)
                // When the app name equals one specific literal, the policy URL is replaced by a
                // fixed page with no query parameters.
                if(getString(R.string.app_name) == "e angle earphones"){
                    url = "https://static.vendor.example/oss/e_angle_earphones/Policy.html"
                }
                WebViewUtilActivity.newInstance(
                    this,
                    url,
                    getString(R.string.privacyPolicy)
                )
            }

            R.id.about_us_update_version_tv -> {
                if (needToUpdate) {
                    showUpdateDialog()
                } else {
                    ToastUtils.showToast(getString(R.string.curLeastVersion))
                }

            }

            // Opens the filing site through ACTION_VIEW in an external app rather than in the
            // in-app web view.
            R.id.about_us_ipc_tv -> {
                //备案
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
            }
        }
    }


    private fun showUpdateDialog() {
        val desc = getString(R.string.updateDesc)
        // Confirming opens the app market through MarketUtil. Cancelling does nothing here and
        // leaves needToUpdate set, so the dialog can be opened again.
        DialogUtils.showCenterDialog(
            this,
            getString(R.string.findNewVersion),
            desc,
            false,
            getString(R.string.noUpgrade),
            getString(R.string.upgradeNow),
            object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    MarketUtil.openMarket(this@AboutUsActivity)
                }

                override fun onCancel(view: View) {

                }

            }

        )
    }


}
