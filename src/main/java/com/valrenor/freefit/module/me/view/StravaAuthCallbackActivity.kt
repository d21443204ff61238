/*
 * Shows whether the app is authorized with Strava and lets the user grant or revoke that, keeping
 * the authorization code in Hawk under "strava_code". initData loads the stored code. If the
 * activity was opened through a link carrying a "codeId" query parameter, that value replaces the
 * stored code. updateUI then picks the labels from whether the code is empty. The confirm button
 * either opens the authorization page or asks StravaPresenter to cancel with the current code. The
 * presenter answers through onCancelAuthorizationSuccess or onCancelAuthorizationFail, and only
 * success clears the code and its stored copy.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityStravaAuthCallBackBinding
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.view.presenter.StravaPresenter
import com.valrenor.freefit.module.me.view.presenter.StravaView
import com.valrenor.freefit.net.bean.BaseResult
import com.orhanobut.hawk.Hawk

class StravaAuthCallbackActivity : BaseActivity<StravaView, StravaPresenter, ViewBinding>(), StravaView, View.OnClickListener {

    /**
     * Assigned in getViewBinding, so that must run before initView, initData or onClick touch any
     * view.
     */
    private lateinit var viewBinding: ActivityStravaAuthCallBackBinding
    /**
     * An empty string means not authorized; updateUI and onClick branch on emptiness alone.
     */
    private var code: String = ""

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityStravaAuthCallBackBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): StravaPresenter {
        return StravaPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.stravaConfirmTv.setOnClickListener(this)
        viewBinding.stravaPrivacyPolicyLl.setOnClickListener(this)
    }

    override fun initData() {
        code = Hawk.get("strava_code", "")
        val uri: Uri? = intent?.data
        // A link parameter wins over the stored value and is saved, so reopening later without the
        // link still shows the authorized state; with no parameter the stored value is kept.
        uri?.getQueryParameter("codeId")?.let {
            code = it
            Hawk.put("strava_code", it)
            showToast(getString(R.string.ai_time_authorized))
        }
        updateUI()
    }

    private fun updateUI() {
        if (code.isNotEmpty()) {
            println("可以使用 Strava API")
            viewBinding.stravaNameStateTv.text = getString(R.string.strava_name_state1)
            viewBinding.stravaConfirmTv.text = getString(R.string.authorizationCancel)
        } else {
            viewBinding.stravaNameStateTv.text = getString(R.string.strava_name_state0)
            viewBinding.stravaConfirmTv.text = getString(R.string.common_agree)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.strava_confirm_tv -> {
                // Same emptiness test as updateUI, so the label and the action match: a non-empty
                // code shows the cancel label and triggers cancellation.
                if (code.isNotEmpty()) {
                    // Both presenter callbacks call hideLoading, so this indicator is dismissed
                    // whichever way the request ends.
                    showLoading("")
                    mPresenter.cancelAuthorization(code)
                } else {
                    authorization()
                }
            }
            R.id.strava_privacy_policy_ll -> {
                val lang = getString(R.string.app_language)
                val url = "https://static.vendor.example/oss/html/old/strava/Policy.html?lang=$lang"
                WebViewUtilActivity.newInstance(this, url, "")
            }
        }
    }

    private fun authorization() {
        val uri = Uri.parse("https://static.vendor.example/oss/html/old/strava/auth.html")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed app can handle ACTION_VIEW for this URI.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            // No app can open the link, so use the in-app web view instead
            val intent = Intent(this, WebViewUtilActivity::class.java)
            intent.putExtra("url", "https://static.vendor.example/oss/html/old/strava/auth.html")
            startActivity(intent)
        }
    }

    override fun onCancelAuthorizationSuccess(result: BaseResult<String>) {
        hideLoading()
        showToast(getString(R.string.deleteAuthorizationFails))
        // Clearing both the field and Hawk stops the next initData from restoring the revoked
        // code.
        code = ""
        Hawk.delete("strava_code")
        updateUI()
    }

    /**
     * The code and its stored copy are left as they were, so the screen stays authorized and the
     * user can try again.
     */
    override fun onCancelAuthorizationFail(throwable: Throwable) {
        hideLoading()
        showToast(getString(R.string.cancel_strava_fail))
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, StravaAuthCallbackActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
