/*
 * Screen where the user types a verification code sent to a phone number or email address. On
 * start it reads the target and optional third-party id and type from the launch intent, asks the
 * presenter to send a code and starts a resend countdown. The complete button calls the
 * presenter's thirdBinding when both third-party values are non-empty, and loginByPhone otherwise.
 * Results come back through the InputCodeView callbacks. A successful login stores the returned
 * profile and token with Hawk, saves a FreeFitUserInfo through the presenter, and opens
 * ConfigActivity for new users or MainActivity for returning ones.
 */
package com.valrenor.freefit.module.login.view.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.App
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityInputCodeBinding
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.module.login.presenter.InputCodePresenter
import com.valrenor.freefit.module.login.view.InputCodeView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.LoginResponseBean
import com.valrenor.freefit.utils.Utils
import com.valrenor.freefit.widget.code.VerificationCodeInputView
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class InputCodeActivity : BaseActivity<InputCodeView, InputCodePresenter, ViewBinding>(),
    InputCodeView {
    /**
     * Countdown length used by countDown. With 59, the label shows "58 s" down to "1 s" before
     * resending is offered again.
     */
    private val codeTimes: Long = 59

    /**
     * Assigned only in getViewBinding, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityInputCodeBinding

    private var telephone: String? = null

    //third id and type
    private var thirdId: String? = null
    /**
     * When both thirdId and thirdType are non-empty, the complete button binds the account instead
     * of logging in.
     */
    private var thirdType: String? = null

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityInputCodeBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): InputCodePresenter {
        return InputCodePresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { v: View? -> finish() }
    }

    override fun initData() {
        // Holds either a phone number or an email address, and is null if the activity was started
        // without the extra.
        telephone = intent.getStringExtra(BIND_PHONE_TELEPHONE_EXTRA)
        //third id and type
        thirdId = intent.getStringExtra("thirdId")
        thirdType = intent.getStringExtra("thirdType")
        // The first code is requested as soon as the screen loads, before the countdown begins.
        mPresenter?.getCode(telephone, App.getInstance().projectId.toString())
        val isEmail = Utils.isEmail(telephone)
        if (isEmail) {
            viewBinding.tvNumTip.text = getString(R.string.email_verification_tip)
        } else {
            viewBinding.tvNumTip.text = String.format(getString(R.string.bind_phone), telephone)
        }

        // onComplete enables the button once every digit is filled in. onInput checks the length
        // against inputNumber again, so deleting a digit disables the button.
        viewBinding.vcInputView.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String) {
                viewBinding.rcbComplete.isEnabled = true
            }

            override fun onInput() {
                viewBinding.rcbComplete.isEnabled =
                    viewBinding.vcInputView.code.length == viewBinding.vcInputView
                        .inputNumber
            }
        })

        viewBinding.tvCountDown.setOnClickListener { v ->
            val string = viewBinding.tvCountDown.text.toString()
            // Resending works only once the label reads the recapture text, which is set when a
            // countdown completes. While the label shows "N s", taps do nothing.
            if (getString(R.string.recapture) == string) {
                mPresenter?.getCode(telephone, App.getInstance().projectId.toString())
                // Starts a new countdown, so another resend is blocked for the next cycle.
                countDown()
            }
        }
        viewBinding.rcbComplete.setOnClickListener { v: View? ->
            //third-party binding
            if (!TextUtils.isEmpty(thirdId) && !TextUtils.isEmpty(thirdType)) {
                mPresenter?.thirdBinding(
                    thirdId,
                    thirdType,
                    telephone,
                    viewBinding.vcInputView.code
                )
            } else {//phone or email login
                loginByCode()
            }
        }
        //countdown
        countDown()
    }

    /**
     * The login type is "EMAIL" or "PHONE" depending on Utils.isEmail, and the same telephone
     * value serves as the account in both cases.
     */
    private fun loginByCode() {
        mPresenter?.loginByPhone(
            telephone, "VALIDATE_CODE", viewBinding.vcInputView.code,
            "30days",
            if (Utils.isEmail(telephone)) "EMAIL" else "PHONE"
        )
    }

    /**
     * countdown
     */
    private fun countDown() {
        // interval emits 0, 1, 2 and so on, one per second starting at once. take(58) keeps 0 to
        // 57, and the map turns them into 59-0-1=58 down to 59-57-1=1. Values are delivered on the
        // main thread because they update the label.
        val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(codeTimes - 1)
            .map { aLong -> codeTimes - aLong - 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }

        observable.subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                // The subscription is passed to the base class through addDisposable.
                addDisposable(d)
            }

            override fun onNext(aLong: Long) {
                viewBinding.tvCountDown.text = "$aLong s"
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {
                // Runs right after the last value, 1, is shown, which turns the label back into
                // the resend trigger.
                viewBinding.tvCountDown.setText(R.string.recapture)
            }
        })
    }

    override fun onGetCodeSuccess(loginBeanBaseResult: BaseResult<String>) {
        Log.e(TAG, "onGetCodeSuccess")
        // A transport success can still carry a failed result, and only that case is reported to
        // the user.
        if (!loginBeanBaseResult.resultStatus) {
            showToast(loginBeanBaseResult.errorMessage)
        }
    }

    override fun onGetCodeFail(throwable: Throwable) {
        Log.e(TAG, "onGetCodeFail")
        showToast(throwable.toString())
    }

    override fun onLoginByCode(loginBeanBaseResult: BaseResult<LoginResponseBean>) {
        Log.e("onLoginByCode", "onLoginByCode")
        if (loginBeanBaseResult.resultStatus) {
            val loginResponseBean = loginBeanBaseResult.resultData
            val avatar = loginResponseBean.avatar
            val accessToken = loginResponseBean.accessToken
            val newUser = loginResponseBean.newUser
            val nickname = loginResponseBean.nickname
            val gender = loginResponseBean.gender
            val email = loginResponseBean.email
            val phoneNumber = loginResponseBean.phoneNumber
            val app = App.getInstance()
            // BLE data is cleared before the new account's token and profile are written.
            app.clearBleData()
            Hawk.put("HAS_TOKEN", true)
            Hawk.put("accessToken", accessToken)
            Hawk.put("USER_NICK_NAME", nickname)
            Hawk.put("GENDER", gender)
            Hawk.put("EMAIL", email)
            Hawk.put("AVATAR", avatar)
            Hawk.put("PHONE", phoneNumber)
            val freeFitUserInfo = FreeFitUserInfo()
            freeFitUserInfo.nickName = nickname
            freeFitUserInfo.headImageUrl = avatar
            // The user id is always set to 1, whatever account logged in.
            freeFitUserInfo.userId = 1
            mPresenter?.saveUserInfo(freeFitUserInfo)
            finish()
            // The newUser flag from the server chooses between the setup screen and the main
            // screen.
            if (newUser) {
                ConfigActivity.newInstance(this)
            } else {
                MainActivity.newInstance(this, 0)
            }
            finish()
        } else {
            // The server's error message is shown, and the user stays on this screen to try again.
            showToast(loginBeanBaseResult.errorMessage)
        }
    }

    override fun onLoginByCodeFail(throwable: Throwable) {
        showToast(throwable.toString())
    }

    override fun onSaveUserInfoSuccess(isSuccess: Boolean) {
    }

    override fun onSaveUserInfoFail(throwable: Throwable) {
    }

    companion object {
        /**
         * The same key is written by both newInstance overloads and read in initData.
         */
        private const val BIND_PHONE_TELEPHONE_EXTRA = "bind_phone_telephone_extra"

        /**
         * start InputCodeActivity from [activity]
         */
        @JvmStatic
        fun newInstance(activity: Activity, number: String?) {
            // Only the phone or email extra is set, so the complete button takes the login path.
            val intent = Intent(activity, InputCodeActivity::class.java)
            intent.putExtra(BIND_PHONE_TELEPHONE_EXTRA, number)
            activity.startActivity(intent)
        }

        /**
         * @param thirdId third binding id
         * @param thirdType third binding type
         */
        @JvmStatic
        fun newInstance(activity: Activity, number: String?, thirdId: String?, thirdType: String?) {
            // Also passes the third-party id and type. When both are non-empty, the complete
            // button calls thirdBinding with the entered code.
            val intent = Intent(activity, InputCodeActivity::class.java)
            intent.putExtra(BIND_PHONE_TELEPHONE_EXTRA, number)
            intent.putExtra("thirdId", thirdId)
            intent.putExtra("thirdType", thirdType)
            activity.startActivity(intent)
        }
    }
}
