/*
 * Email-and-password login screen. initView sets the icons and masks the password, and initData
 * builds the agreement text and adds input watchers that keep the submit button's enabled state
 * current. A submit click validates the input, hashes the password and asks the presenter to log
 * in. The presenter's callbacks then store the profile, save user info, fetch account info and
 * finally open the main screen. viewBinding is assigned only in getViewBinding, so that must run
 * before any other member reads it.
 */
package com.valrenor.freefit.module.login.view.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.SpanUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityLoginPassBinding
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.module.login.view.LoginPassView
import com.valrenor.freefit.module.me.user.ForgetActivity
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.user.presenter.LoginPassPresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.LoginResponseBean
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.utils.EncryptionUtil
import com.valrenor.freefit.utils.Utils
import com.orhanobut.hawk.Hawk

/**
 * <p>邮箱登录</p>
 *
 */
class LoginPassActivity : BaseActivity<LoginPassView, LoginPassPresenter, ViewBinding>(), LoginPassView, View.OnClickListener {
    /**
     * Set from the login response in onLoginByPassword and written to Hawk under "PHONE".
     */
    private var phoneNumber: String? = null
    /**
     * Set from the response's newUser flag on a successful login.
     */
    private var newUser: Boolean = false
    /**
     * Reading this before getViewBinding runs throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityLoginPassBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityLoginPassBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): LoginPassPresenter {
        return LoginPassPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.ivAccount.setImageResource(R.mipmap.login_icon_email)
        viewBinding.ivPassWord.setImageResource(R.mipmap.login_icon_password)
        viewBinding.ivUserSee.setImageResource(R.mipmap.login_icon_hidden)
        // The tag records which icon is showing so the toggle in onClick can read the state back.
        // onClick casts the tag to Int, so it must be set here before the first click.
        viewBinding.ivUserSee.tag = R.mipmap.login_icon_hidden
        viewBinding.etAccount.setHint(R.string.input_email)
        // The password starts masked, matching the hidden-eye icon set above.
        viewBinding.etUserPass.transformationMethod = PasswordTransformationMethod.getInstance()

        viewBinding.tvSkipLogin.setOnClickListener(this)
        // Ticking or unticking the agreement box re-evaluates the button, just as the text
        // watchers do.
        viewBinding.checkBox.setOnCheckedChangeListener { _, _ ->
            btnEnable()
        }
        viewBinding.rcbComplete.setOnClickListener(this)
        viewBinding.codeLogin.setOnClickListener(this)
        viewBinding.ivUserSee.setOnClickListener(this)
        viewBinding.forgetPass.setOnClickListener(this)
    }

    override fun initData() {
        // Builds grey lead-in text followed by two clickable spans in the deep colour. Each span
        // opens a web view whose query carries the app name, company name and language string
        // resources.
        SpanUtils.with(findViewById(R.id.user_agreement_policy))
            .append(getString(R.string.i_read_agree)).setForegroundColor(getColor(R.color.grey))
            .append(getString(R.string.user_agreement1)).setClickSpan(
                getColor(R.color.deep),
                false
            ) { _: View? ->
                val url = "https://static.vendor.example/oss/html/Agreement.html?appName=" +
                        getString(R.string.app_name) + "&companyName=" +
                        getString(R.string.company_name) + "&lang=" + getString(R.string.app_language)
                WebViewUtilActivity.newInstance(this, url, getString(R.string.user_agreement))
            }
            .append(getString(R.string.privacy_policy1))
            .setClickSpan(
                getColor(R.color.deep),
                false
            ) { _: View? ->
                val url = "https://static.vendor.example/oss/html/old/Policy.html?appName=" +
                        getString(R.string.app_name) + "&companyName=" +
                        getString(R.string.company_name) + "&lang=" + getString(R.string.app_language)
                WebViewUtilActivity.newInstance(
                    this,
                    url,
                    getString(R.string.privacyPolicy)
                )
            }.create()
        // Both watchers call btnEnable after every edit. The other two callbacks are empty because
        // TextWatcher requires them.
        viewBinding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                btnEnable()
            }
        })
        viewBinding.etUserPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                btnEnable()
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Skipping login opens MainActivity with 0 and closes this screen.
            R.id.tvSkipLogin -> {
                MainActivity.newInstance(this, 0)
                finish()
            }
            R.id.rcb_complete -> {
                // The keyboard is hidden before validation, so any toast raised by checked is not
                // hidden behind it.
                hideInput()
                val passWord = viewBinding.etUserPass.text.toString()
                val userName: String = viewBinding.etAccount.text.toString()
                // checked is stricter than btnEnable: it adds the minimum-length rule and shows a
                // toast for the first rule that fails.
                if (checked(userName, passWord)) {
                    // Only the MD5 hash of the password is sent. The email goes in as the user
                    // name, with "PASSWORD" and "30days" passed as fixed arguments.
                    val encode = EncryptionUtil.getMD5(passWord)
                    mPresenter?.loginByPhone(userName, "PASSWORD", encode, "30days")
                }
            }

            // This screen is finished, so Back from the code-login screen does not return here.
            R.id.code_login -> {
                LoginEmailCodeActivity.newInstance(this)
                finish()
            }

            R.id.iv_user_see -> {
                // If the tag says hidden, the password is revealed and the icon switches to show.
                // Otherwise the icon goes back to hidden and the password is masked again.
                val drawable = viewBinding.ivUserSee.tag as Int
                if (drawable == R.mipmap.login_icon_hidden) {
                    viewBinding.ivUserSee.setImageResource(R.mipmap.login_icon_show)
                    viewBinding.ivUserSee.tag = R.mipmap.login_icon_show
                    viewBinding.etUserPass.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    viewBinding.ivUserSee.setImageResource(R.mipmap.login_icon_hidden)
                    viewBinding.ivUserSee.tag = R.mipmap.login_icon_hidden
                    viewBinding.etUserPass.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }

            // This screen is not finished here, so returning from ForgetActivity lands back on
            // login.
            R.id.forget_pass -> {
                ForgetActivity.newInstance(this)
            }
        }
    }

    /**
     * <p>校验账号密码输入是否合法</p>
     */
    private fun checked(userName: String, passWord: String): Boolean {
        // The rules are checked in order: agreement, email format, length, legality. For example,
        // a valid email with "12345" fails the length check (5 < 6) and shows passwordLengthDes.
        if (!viewBinding.checkBox.isChecked) {
            showToast(R.string.policyAndTerms)
            return false
        }
        if (!Utils.isEmail(userName)) {
            showToast(R.string.showWrongPhoneInput)
            return false
        }
        if (TextUtils.isEmpty(passWord) || passWord.length < 6) {
            showToast(R.string.passwordLengthDes)
            return false
        }
        if (!Utils.isPassWordLegal(passWord)) {
            showToast(R.string.input_password_tip)
            return false
        }
        return true
    }

    /**
     * <p>登录按钮是否可用</p>
     */
    private fun btnEnable() {
        // All three conditions must hold for the button to be enabled. The minimum length is
        // enforced only in checked, so an enabled button can still be rejected on click.
        if (Utils.isEmail(viewBinding.etAccount.text.toString())
            && Utils.isPassWordLegal(viewBinding.etUserPass.text.toString())
            && viewBinding.checkBox.isChecked
        ) {
            viewBinding.rcbComplete.isEnabled = true
            return
        }
        viewBinding.rcbComplete.isEnabled = false
    }

    override fun onLoginByPassword(loginBeanBaseResult: BaseResult<LoginResponseBean>) {
        // A false status skips all storage and shows the server's error message.
        if (loginBeanBaseResult.resultStatus) {
            val loginResponseBean = loginBeanBaseResult.resultData
            val avatar = loginResponseBean.avatar
            val accessToken = loginResponseBean.accessToken
            newUser = loginResponseBean.newUser
            val nickname = loginResponseBean.nickname
            val gender = loginResponseBean.gender
            val email = loginResponseBean.email
            phoneNumber = loginResponseBean.phoneNumber
            // BLE data is cleared before the new session's values are written to Hawk.
            App.getInstance().clearBleData()
            // These Hawk keys hold the session flag, token and profile fields from the response.
            Hawk.put("HAS_TOKEN", true)
            Hawk.put("accessToken", accessToken)
            Hawk.put("USER_NICK_NAME", nickname)
            Hawk.put("GENDER", gender)
            Hawk.put("EMAIL", email)
            Hawk.put("AVATAR", avatar)
            Hawk.put("PHONE", phoneNumber)

            val freeFitUserInfo = FreeFitUserInfo()
            freeFitUserInfo.nickName = nickname
            // "MALE" maps to 1, and any other value, including null, maps to 0.
            freeFitUserInfo.sex = if ("MALE" == gender) 1 else 0
            freeFitUserInfo.headImageUrl = avatar
            // The local user id is always the constant 1.
            freeFitUserInfo.userId = 1L
            // Save and account fetch are started one after the other. Navigation waits only for
            // the account-info callback, not for the save result.
            mPresenter?.saveUserInfo(freeFitUserInfo)
            mPresenter?.getAccountInfo()
        } else {
            showToast(loginBeanBaseResult.errorMessage)
        }
    }

    override fun onLoginByPasswordFail(throwable: Throwable) {
        // Shows throwable.toString(), which includes the exception class name as well as its
        // message.
        showToast(throwable.toString())
    }

    /**
     * A successful save is only logged and does not affect navigation.
     */
    override fun onSaveUserInfoSuccess(b: Boolean) {
        Log.e(TAG, "onSaveUserInfoSuccess")
    }

    /**
     * A failed save is only logged, and login continues through getAccountInfo.
     */
    override fun onSaveUserInfoFail(throwable: Throwable) {
        Log.e(TAG, "onSaveUserInfoFail")
    }

    override fun onAccountInfoSuccess(loginBeanBaseResult: BaseResult<UserBaseInfo>) {
        if (loginBeanBaseResult.resultStatus) {
            // The main screen opens only when the account lookup reports success. The screen
            // finishes in either case, so a false status closes login without opening main.
            MainActivity.newInstance(this, 0)
        }
        finish()
    }

    /**
     * On a failed account fetch the screen stays open and no message is shown.
     */
    override fun onAccountInfoFail(throwable: Throwable) {}

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            // Starts this screen and finishes the calling activity, so Back does not return to the
            // caller.
            val intent = Intent(activity, LoginPassActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
