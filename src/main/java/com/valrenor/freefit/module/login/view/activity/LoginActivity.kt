/*
 * A login screen offering password login, a hand-off to a verification-code screen, and
 * third-party sign-in through WeChat, QQ and Weibo, with every login action gated by an agreement
 * checkbox. Text watchers on the input fields re-check which buttons are enabled, and onClick
 * routes each tap by view id. Third-party flows first obtain an open id (WeChat through an
 * EventBus event, QQ and Weibo through listener callbacks) and pass it to the presenter's
 * getLoginThird. A successful login result stores the session and profile in Hawk, saves user info
 * and requests account info, and onAccountInfoSuccess then picks the next screen using the newUser
 * flag. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.valrenor.freefit.module.login.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.SpanUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.base.constant.AppConstants
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityLoginBinding
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.login.view.LoginView
import com.valrenor.freefit.module.me.user.BindPhoneActivity
import com.valrenor.freefit.module.me.user.ForgetActivity
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.user.presenter.LoginPresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.LoginResponseBean
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.utils.EncryptionUtil
import com.valrenor.freefit.utils.Utils
import com.elvishew.xlog.XLog
import com.orhanobut.hawk.Hawk
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teltatec.qq.QQLoginUtils
import com.teltatec.weibo.WBLoginUtils

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity<LoginView, LoginPresenter, ViewBinding>(), LoginView, QQLoginUtils.OnSuccessLoginListener,
    WBLoginUtils.OnWBSuccessLoginListener, View.OnClickListener {

    /**
     * Assigned only in getViewBinding, so every member that reads it depends on getViewBinding
     * having run first; reading a lateinit before that throws.
     */
    private lateinit var viewBinding: ActivityLoginBinding

    override fun getViewBinding(): ViewBinding {
        // The binding is kept in the typed field as well as returned, so the rest of the class can
        // reach the ActivityLoginBinding views directly.
        viewBinding = ActivityLoginBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): LoginPresenter = LoginPresenter()
    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        // All of these views share this activity as listener, and onClick tells them apart by view
        // id.
        viewBinding.switchUsername.setOnClickListener(this)
        viewBinding.codeLogin.setOnClickListener(this)
        viewBinding.rcbCompleteCode.setOnClickListener(this)
        viewBinding.rcbLogin.setOnClickListener(this)
        viewBinding.forgetPass.setOnClickListener(this)
        viewBinding.loginIconQq.setOnClickListener(this)
        viewBinding.loginIconWechat.setOnClickListener(this)
        viewBinding.loginIconSina.setOnClickListener(this)

        viewBinding.tvSkipLogin.setOnClickListener(this)
        viewBinding.tvSkipLogin2.setOnClickListener(this)

        // After every edit to the phone field, the code-login button's enabled state is
        // recomputed.
        viewBinding.etTelephone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                btnEnable()
            }
        })

        // Neither btnEnable nor btnLoginEnable reads the checkbox, so toggling it only re-runs the
        // field checks; agreement itself is enforced at click time by checkedBox.
        viewBinding.checkBox.setOnCheckedChangeListener { _, _ ->
            btnEnable()
            btnLoginEnable()
        }

        viewBinding.etUserPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }


            override fun afterTextChanged(s: Editable) {
                btnLoginEnable()
            }
        })

        viewBinding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                btnLoginEnable()
            }
        })

        // Needed before a WeChat auth code can arrive in OnWXCodeReceived; paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)

        // The tag has to be set here because the click handler casts it to Int, and a null tag
        // would make that cast throw.
        viewBinding.ivUserSee.setImageResource(R.mipmap.login_icon_hidden)
        viewBinding.ivUserSee.tag = R.mipmap.login_icon_hidden
        // Toggles password visibility; the tag holds the icon currently shown
        viewBinding.ivUserSee.setOnClickListener {
            // Hidden goes to shown with plain text, and any other tag goes back to hidden with
            // password masking, so each tap flips the state.
            when (viewBinding.ivUserSee.tag as Int) {
                R.mipmap.login_icon_hidden -> {
                    viewBinding.ivUserSee.setImageResource(R.mipmap.login_icon_show)
                    viewBinding.ivUserSee.tag = R.mipmap.login_icon_show
                    viewBinding.etUserPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                else -> {
                    viewBinding.ivUserSee.setImageResource(R.mipmap.login_icon_hidden)
                    viewBinding.ivUserSee.tag = R.mipmap.login_icon_hidden
                    viewBinding.etUserPass.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }

        if(App.getInstance().isLyne_Wearables || App.getInstance().isIenjoy){
            // INVISIBLE rather than GONE, so the third-party row and its divider keep their space
            // in the layout.
            viewBinding.thirtyLayout.visibility = View.INVISIBLE
            viewBinding.thirtyLayoutLine.visibility = View.INVISIBLE
        }
    }

    /**
     * Enabled only when the account passes the phone check or the e-mail check and the password
     * passes isPassWordLegal; an account failing both checks disables the button whatever the
     * password is.
     */
    private fun btnLoginEnable() {
        val rcbLogin = viewBinding.rcbLogin

        // Account may be a phone number or an e-mail address
        rcbLogin.isEnabled = if(Utils.isChinaPhoneLegal(viewBinding.etAccount.text.toString())||Utils.isEmail(viewBinding.etAccount.text.toString())){
            Utils.isPassWordLegal(viewBinding.etUserPass.text.toString())
        }else{
            false
        }
    }

    override fun initData() {
        // The second skip link is removed for these three app flags.
        if (App.getInstance().isFereFit || App.getInstance().isHomieFit || App.getInstance().isLyne_Wearables) {
            viewBinding.tvSkipLogin2.visibility = View.GONE
        }
        // If construction throws, the stack trace is printed and the helper not yet assigned stays
        // null; for example, a QQ failure leaves both helpers null.
        try {
            val qqAppId =
                if (App.getInstance().isHomieFit) "QQ_APP_ID_HOMIE" else "QQ_APP_ID"
            qqLoginUtils = QQLoginUtils(qqAppId, this)
            qqLoginUtils!!.setOnSuccessLoginListener(this)

            // The Weibo helper receives an app key, a redirect URL, a comma-separated scope list
            // and this activity.
            wbLoginUtils = WBLoginUtils(
                "WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write",
                this
            )
            wbLoginUtils!!.setOnSuccessLoginListener(this)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Builds the agreement sentence: grey lead-in text followed by two clickable spans, each
        // opening WebViewUtilActivity on a page whose query carries the app name, company name and
        // language strings.
        SpanUtils.with(findViewById<TextView>(R.id.user_agreement_policy))
            .append(getString(R.string.i_read_agree))
            .setForegroundColor(getColor(R.color.grey))
                .append(getString(R.string.user_agreement1))
                .setClickSpan(getColor(R.color.deep), false) {
                    val url = "https://static.vendor.example/oss/html/Agreement.html?appName=" +
                            getString(R.string.app_name) + "&companyName=" +
                            getString(R.string.company_name) + "&lang=" +
                            getString(R.string.app_language)
                    WebViewUtilActivity.newInstance(
                        this,
                        url,
                        getString(R.string.user_agreement)
                    )
                }
                .append(getString(R.string.privacy_policy1))
                .setClickSpan(getColor(R.color.deep), false) {
                    val url = "https://static.vendor.example/oss/html/old/Policy.html?appName=" +
                            getString(R.string.app_name) + "&companyName=" +
                            getString(R.string.company_name) +
                            "&lang=" + getString(R.string.app_language)
                    WebViewUtilActivity.newInstance(this, url, getString(R.string.privacyPolicy))
                }.create()
    }

    /**
     * Enables the code-login button when the phone field passes either the phone check or the
     * e-mail check; the checkbox plays no part here.
     */
    private fun btnEnable() {
        val rcbCompleteCode = viewBinding.rcbCompleteCode

        // Phone number or e-mail address
        rcbCompleteCode.isEnabled = Utils.isChinaPhoneLegal(viewBinding.etTelephone.text.toString()) || Utils.isEmail(viewBinding.etTelephone.text.toString());
    }

    /**
     * Every action except switching input groups and opening forget-password first requires
     * checkedBox to return true.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSkipLogin, R.id.tvSkipLogin2 -> if (checkedBox()) {
                // Skipping login opens MainActivity with 0 and closes this screen.
                MainActivity.newInstance(this, 0)
                finish()
            }
            R.id.switch_username -> {
                // Each of the two switch buttons shows one input group and hides the other, so
                // exactly one group is visible after a tap.
                viewBinding.llPhoneRoot.visibility = View.VISIBLE
                viewBinding.llCodeRoot.visibility = View.GONE
            }

            R.id.code_login -> {
                viewBinding.llPhoneRoot.visibility = View.GONE
                viewBinding.llCodeRoot.visibility = View.VISIBLE
            }

            R.id.rcb_complete_code -> {
                if(checkedBox()) jumpCodeActivity()
            }

            R.id.rcbLogin -> {
                if(checkedBox()) login()
            }

            R.id.forget_pass -> {
                ForgetActivity.newInstance(this)
            }

            R.id.login_icon_wechat -> {
                if (checkedBox()) {
                    // Sends a WeChat auth request with the user-info scope; the returned code
                    // comes back later as an EventBus OnWXCodeReceived event.
                    val api = WXAPIFactory.createWXAPI(this, AppConstants.getWxAppId(), true)
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    api.sendReq(req)
                }
            }
            R.id.login_icon_qq -> {
                // Starts QQ login; the open id comes back through onQQSuccessOpenId.
                if (checkedBox()) qqLoginUtils!!.setLogin()
            }
            R.id.login_icon_sina -> {
                // Starts the Weibo flow; the open id comes back through onWBSuccessOpenId.
                if (checkedBox()) wbLoginUtils!!.registerApp()
            }
        }
    }


    /**
     * Returns the checkbox state, showing the please-agree toast as a side effect when it is
     * unchecked.
     */
    private fun checkedBox(): Boolean {
        return if (viewBinding.checkBox.isChecked) {
            true
        } else {
            showToast(getString(R.string.please_read_and_agreed_first))
            false
        }
    }

    /**
     * Delivered on the main thread; the code is handed to the presenter's getWXAccessToken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnWXCodeReceived(code: EventManager.OnWXCodeReceived) {
        XLog.e("code:" + code.code)
        mPresenter?.getWXAccessToken(code.code)
    }


    private fun login() {
        // The password is sent as its MD5 digest from EncryptionUtil, not as typed text.
        val digestPass = EncryptionUtil.getMD5(viewBinding.etUserPass.text.toString())
        val account = viewBinding.etAccount.text.toString()

        // The password is checked again here even though the button is only enabled for a legal
        // one; the account is not checked again.
        if (Utils.isPassWordLegal(viewBinding.etUserPass.text.toString())) {
            mPresenter?.loginByPhone(account, LOGIN_PASSWORD, digestPass, "30days")
        } else {
            showToast(getString(R.string.input_password_tip))
        }
    }

    private fun jumpCodeActivity() {
        // The phone field is validated again at tap time, and an invalid value shows a toast
        // instead of opening InputCodeActivity.
        if(Utils.isChinaPhoneLegal(viewBinding.etTelephone.text.toString())||Utils.isEmail(viewBinding.etTelephone.text.toString())){
            val telephone = viewBinding.etTelephone.text.toString()
            InputCodeActivity.newInstance(this, telephone)
        }else{
            showToast(R.string.showWrongPhoneInput)
        }
    }

    /**
     * Written in onLoginByPassword and read in onAccountInfoSuccess, so it must be set before
     * account info is requested, as it is on the success path.
     */
    private var newUser = false

    companion object {
        /**
         * Login-type value passed to loginByPhone for password login.
         */
        const val LOGIN_PASSWORD = "PASSWORD"
        const val LOGIN_CODE = "VALIDATE_CODE"

        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            // If a LoginActivity is already in the back stack, the activities above it are cleared
            // and that instance is reused through onNewIntent instead of a new one being created.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }
    }

    override fun onLoginByPassword(loginBeanBaseResult: BaseResult<LoginResponseBean>, thirdId: String, thirdType: String) {
        // Navigation does not happen here; it waits until onAccountInfoSuccess.
        if (loginBeanBaseResult.resultStatus) {
            val resultData = loginBeanBaseResult.resultData
            val avatar = resultData.avatar
            val accessToken = resultData.accessToken
            newUser = resultData.newUser
            val nickname = resultData.nickname
            val gender = resultData.gender
            val email = resultData.email
            val phoneNumber = resultData.phoneNumber
            // BLE data is cleared before the new session's token and profile are written.
            App.getInstance().clearBleData()
            Hawk.put("HAS_TOKEN", true)
            Hawk.put("accessToken", accessToken)
            Hawk.put("USER_NICK_NAME", nickname)
            Hawk.put("GENDER", gender)
            Hawk.put("EMAIL", email)
            Hawk.put("AVATAR", avatar)
            Hawk.put("PHONE", phoneNumber)
            val info = FreeFitUserInfo()
            info.nickName = nickname
            // TextUtils.equals handles null, so "MALE" gives sex 1 while "FEMALE", null or any
            // other value gives 0.
            if (TextUtils.equals("MALE", gender)) {
                info.sex = 1
            } else {
                info.sex = 0
            }
            info.headImageUrl = avatar
            info.userId = 1L
            mPresenter?.saveUserInfo(info)
            // Requested only after newUser is stored, so onAccountInfoSuccess sees this login's
            // flag.
            mPresenter?.getAccountInfo()
        } else {
            // Third-party account not yet bound to a phone number
            if (TextUtils.equals(
                    loginBeanBaseResult.errorCode,
                    "200101"
                ) && !TextUtils.isEmpty(thirdId) && !TextUtils.isEmpty(
                    thirdType
                )
            ) {
                BindPhoneActivity.newInstance(this, thirdId, thirdType)
            } else {
                showToast(loginBeanBaseResult.errorMessage)
            }
        }
    }

    override fun onLoginByPasswordFail(throwable: Throwable) {
        // Shows the throwable's toString as the toast text.
        showToast(throwable.toString())
    }

    override fun onSaveUserInfoSuccess(success: Boolean) {
        Log.e(TAG, "onSaveUserInfoSuccess")
    }

    override fun onSaveUserInfoFail(throwable: Throwable) {
        Log.e(TAG, "onSaveUserInfoFail")
    }

    override fun onAccountInfoSuccess(loginBeanBaseResult: BaseResult<UserBaseInfo>) {
        // Success for an existing user opens MainActivity, success for a new user opens
        // ConfigActivity, failure opens nothing, and the screen finishes in all three cases.
        val success = loginBeanBaseResult.resultStatus
        if (success && !newUser) {
            MainActivity.newInstance(this, 0)
        } else if (success) {
            ConfigActivity.newInstance(this)
        }
        finish()
    }

    override fun onAccountInfoFail(throwable: Throwable) {

    }

    override fun onWXOpenIdSuccess(openId: String) {
        XLog.e("wxOpenId:$openId")
        // The open id is stored under "wxOpenId" before the third-party login starts with type
        // "WX".
        Hawk.put("wxOpenId", openId)

        mPresenter?.getLoginThird(openId, "WX")
    }

    override fun onWXOpenIdFail(throwable: Throwable) {
        Log.e(TAG, "onWXOpenIdFail")
    }

    private var qqLoginUtils: QQLoginUtils? = null

    override fun onQQSuccessLogin(messageJson: String, userJson: String) {

    }

    override fun onQQUserPicture(bitmap: Bitmap) {

    }

    override fun onQQSuccessOpenId(openId: String) {
        // The third-party type string for QQ is "QQ".
        mPresenter?.getLoginThird(openId, "QQ")
    }

    override fun onQQLogout() {

    }

    private var wbLoginUtils: WBLoginUtils? = null

    override fun onWBSuccessOpenId(openId: String?) {
        // The open id may be null here and is passed through unchanged with type "MICROBLOG".
        mPresenter?.getLoginThird(openId, "MICROBLOG")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to both SDK helpers, since either flow may have started an activity for
        // result.
        qqLoginUtils!!.onActivityResult(requestCode, resultCode, data)
        wbLoginUtils!!.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Scans the whole installed-package list and returns true if any package name equals the given
     * one, or false if none does; the loop keeps going after a match.
     */
    private fun hasApp(ctx: Context, packageName: String): Boolean {

        val packageManager = ctx.packageManager

        val pinfo = packageManager.getInstalledPackages(0)

        var flag = false

        for (i in pinfo.indices) {

            val pn = pinfo[i].packageName

            if (pn == packageName) {
                flag = true
            }

        }

        return flag
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in initView, so this activity stops receiving WeChat code
        // events once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
