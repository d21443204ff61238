/*
 * First screen of email login: it collects an email address, checks the terms checkbox and the
 * email format, and passes the address to InputEmailCodeActivity for the code step. btnEnable
 * controls the complete button. Both the text watcher and the checkbox listener call it, and the
 * click handler checks the same two conditions again. The class also implements the password-login
 * callbacks: a successful result stores the session fields in Hawk, saves a FreeFitUserInfo and
 * requests account info. That request's callback opens the main screen and closes this one. Other
 * links lead to skipping login, the forgotten-password screen, password login and the agreement
 * pages.
 */
package com.valrenor.freefit.module.login.view.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SpanUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityLoginEmailCodeBinding
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.module.login.presenter.LoginEmailCodePresenter
import com.valrenor.freefit.module.login.view.LoginEmailCodeView
import com.valrenor.freefit.module.me.user.ForgetActivity
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.LoginResponseBean
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.utils.Utils
import com.orhanobut.hawk.Hawk

class LoginEmailCodeActivity : BaseActivity<LoginEmailCodeView, LoginEmailCodePresenter, ViewBinding>(), LoginEmailCodeView {

    override fun onSaveUserInfoSuccess(isSuccess: Boolean) {
        Log.e(TAG, "onSaveUserInfoSuccess")
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, LoginEmailCodeActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP brings back an existing instance and removes the
            // activities above it instead of stacking a second login screen.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        }
    }

    private var newUser = false
    private lateinit var loginBinding: ActivityLoginEmailCodeBinding

    override fun getViewBinding(): ViewBinding {
        loginBinding = ActivityLoginEmailCodeBinding.inflate(layoutInflater)
        return loginBinding
    }

    override fun createPresenter(): LoginEmailCodePresenter = LoginEmailCodePresenter()

    override fun initView() {
        // The agreement text is one TextView whose two clickable spans open separate pages in
        // WebViewUtilActivity.
        val userAndPolicy = findViewById<TextView>(R.id.user_agreement_policy)
        SpanUtils.with(userAndPolicy)
            .append(getString(R.string.i_read_agree))
            .setForegroundColor(getColor(R.color.grey))
            .append(getString(R.string.user_agreement1))
            .setClickSpan(getColor(R.color.deep), false) {
                // Adds appName, companyName and lang query values from string resources, so the
                // page follows the current app name and language.
                val url = ("https://static.appvendor.example/oss/html/Agreement.html?appName=" + getString(R.string.app_name)
                        + "&companyName=" + getString(R.string.company_name) + "&lang=" + getString(R.string.app_language))
                WebViewUtilActivity.newInstance(this, url, getString(R.string.user_agreement))
            }.append(getString(R.string.privacy_policy1))
            .setClickSpan(getColor(R.color.deep), false) {
                val url = ("https://static.appvendor.example/oss/html/old/Policy.html?appName=" + getString(R.string.app_name)
                        + "&companyName=" + getString(R.string.company_name) + "&lang=" + getString(R.string.app_language))
                WebViewUtilActivity.newInstance(this, url, getString(R.string.privacyPolicy))
            }.create()

        // Skipping login opens the main screen on index 0 without storing any session.
        loginBinding.tvSkipLogin.setOnClickListener {
            MainActivity.newInstance(this, 0)
            finish()
        }

        loginBinding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The button state is recomputed after every edit, so clearing the field or making
                // the address invalid disables it again.
                btnEnable()
            }
        })

        loginBinding.forgetPass.setOnClickListener { ForgetActivity.newInstance(this@LoginEmailCodeActivity) }

        loginBinding.rcbComplete.setOnClickListener {
            // The conditions are checked in order, terms first, so an unticked box reports the
            // terms message even when the address is also invalid.
            if (!loginBinding.checkBox.isChecked) {
                showToast(R.string.policyAndTerms)
            } else if (!Utils.isEmail(loginBinding.etAccount.text.toString())) {
                showToast(R.string.showWrongEmailInput)
            } else {
                val intent = Intent(this, InputEmailCodeActivity::class.java)
                // This key must match INPUT_EMAIL_EXTRA in InputEmailCodeActivity, or that screen
                // receives no email.
                intent.putExtra("input_email_extra", loginBinding.etAccount.text.toString())
                startActivity(intent)
            }
        }
        loginBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            btnEnable()
        }
        loginBinding.codeLogin.setOnClickListener {
            LoginPassActivity.newInstance(this)
        }
    }

    private fun btnEnable() {
        // Both conditions are required. A valid address with the box unticked leaves the button
        // disabled, and so does a ticked box with a bad address.
        if (Utils.isEmail(loginBinding.etAccount.text.toString()) && loginBinding.checkBox.isChecked) {
            loginBinding.rcbComplete.isEnabled = (true)
        } else {
            loginBinding.rcbComplete.isEnabled = (false)
        }
    }

    override fun initData() {
    }

    override fun onLoginByPassword(loginBeanBaseResult: BaseResult<LoginResponseBean>) {
        if (loginBeanBaseResult.resultStatus) {
            val loginResponseBean = loginBeanBaseResult.resultData
            val avatar = loginResponseBean.avatar
            val accessToken = loginResponseBean.accessToken
            newUser = loginResponseBean.newUser
            val nickname = loginResponseBean.nickname
            val gender = loginResponseBean.gender
            val email = loginResponseBean.email
            val phoneNumber = loginResponseBean.phoneNumber
            App.instance.clearBleData()
            Hawk.put<Boolean>("HAS_TOKEN", true)
            Hawk.put<String>("accessToken", accessToken)
            Hawk.put<String>("USER_NICK_NAME", nickname)
            Hawk.put<String>("GENDER", gender)
            Hawk.put<String>("EMAIL", email)
            Hawk.put<String>("AVATAR", avatar)
            Hawk.put<String>("PHONE", phoneNumber)
            val userInfo = FreeFitUserInfo()
            userInfo.nickName = nickname
            // Only the exact string "MALE" maps to 1. Any other value, including null (which
            // TextUtils.equals accepts), maps to 0.
            userInfo.sex = if (TextUtils.equals("MALE", gender)) 1 else 0
            userInfo.headImageUrl = avatar
            userInfo.userId = 1L
            mPresenter!!.saveUserInfo(userInfo)
            // Account info is requested right after the save call is issued, without waiting for
            // onSaveUserInfoSuccess. Navigation happens in onAccountInfoSuccess.
            mPresenter!!.getAccountInfo()
        } else {
            showToast(loginBeanBaseResult.errorMessage)
        }
    }

    override fun onLoginByPasswordFail(throwable: Throwable) {
        showToast(throwable.toString())
    }

    override fun onSaveUserInfoFail(throwable: Throwable) {
        Log.e(TAG, "onSaveUserInfoFail")
    }

    override fun onAccountInfoSuccess(loginBeanBaseResult: BaseResult<UserBaseInfo>) {
        if (loginBeanBaseResult.resultStatus) {
            MainActivity.newInstance(this, 0)
        }
        // The screen finishes even when resultStatus is false; in that case no other screen is
        // started here.
        finish()
    }

    override fun onAccountInfoFail(throwable: Throwable) {

    }
}
