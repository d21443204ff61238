/*
 * Drives the second step of email login: it requests a verification code for the email passed in
 * the intent, runs a resend countdown and submits the code the user types. The presenter answers
 * through the InputEmailCodeView callbacks below. A successful login stores the session in Hawk,
 * saves a FreeFitUserInfo through the presenter and routes to setup or the main screen. The email
 * field is set once in initData and reused for every resend and for the login call. The listeners
 * read the lateinit binding, so they depend on getViewBinding having run first.
 */
package com.valrenor.freefit.module.login.view.activity

import android.util.Log
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.App
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityInputEmailCodeBinding
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.manager.ActivityManager
import com.valrenor.freefit.module.login.presenter.InputEmailCodePresenter
import com.valrenor.freefit.module.login.presenter.InputEmailCodeView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.LoginResponseBean
import com.valrenor.freefit.widget.code.VerificationCodeInputView
import com.elvishew.xlog.XLog
import com.orhanobut.hawk.Hawk
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class InputEmailCodeActivity : BaseActivity<InputEmailCodeView, InputEmailCodePresenter, ViewBinding>(), InputEmailCodeView {
    private lateinit var inputEmailCodeBinding: ActivityInputEmailCodeBinding

    /**
     * The launching screen puts the address under the literal "input_email_extra" (see
     * LoginEmailCodeActivity), so the two strings must stay equal.
     */
    private val INPUT_EMAIL_EXTRA = "input_email_extra"
    private var email = ""
    /**
     * Countdown length in seconds. countDown displays codeTimes - 1 down to 1, which is 58 to 1
     * for 59.
     */
    private val codeTimes = 59L

    override fun getViewBinding(): ViewBinding {
        inputEmailCodeBinding = ActivityInputEmailCodeBinding.inflate(layoutInflater)
        return inputEmailCodeBinding
    }

    override fun createPresenter(): InputEmailCodePresenter  = InputEmailCodePresenter()

    override fun initView() {
        inputEmailCodeBinding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Without an email no code is requested and no listeners are attached, so only the toast
     * appears.
     */
    override fun initData() {
        val inputEmail = intent.getStringExtra(INPUT_EMAIL_EXTRA)
        if (!inputEmail.isNullOrEmpty()) {
            email = inputEmail
            // Requests the first code at once; the matching countdown starts at the end of this
            // branch.
            mPresenter.getCode(email, App.instance.projectId.toString())
            inputEmailCodeBinding.vcInputView.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
                override fun onInput() {
                    // Enables the complete button only when the typed length equals the number of
                    // input boxes, for example 6 of 6, and disables it again after a deletion.
                    inputEmailCodeBinding.rcbComplete.isEnabled = inputEmailCodeBinding.vcInputView.code.length == inputEmailCodeBinding.vcInputView.getInputNumber()
                }

                override fun onComplete(code: String) {
                    inputEmailCodeBinding.rcbComplete.isEnabled = true
                }
            })
            inputEmailCodeBinding.tvCountDown.setOnClickListener {
                // The label equals the recapture text only after a countdown has completed, so
                // taps while it is counting are ignored.
                if (getString(R.string.recapture) == inputEmailCodeBinding.tvCountDown.text.toString()) {
                    mPresenter.getCode(email, App.instance.projectId.toString())
                    countDown()
                }
            }
            inputEmailCodeBinding.rcbComplete.setOnClickListener {
                loginByCode()
            }
            countDown()
        } else {
            showToast(getString(R.string.emptyEmail))
        }
    }

    private fun loginByCode() {
        val code = inputEmailCodeBinding.vcInputView.code
        mPresenter.loginByPhone(email, "VALIDATE_CODE", code, "30days")
    }

    private fun countDown() {
        // interval emits at once and then once a second. take(codeTimes - 1) keeps t = 0..57, and
        // the map turns these into 58..1 (t = 0 gives 59 - 0 - 1 = 58).
        val observable = Observable.interval(0, 1, TimeUnit.SECONDS).take(codeTimes - 1)
        observable
                .map { t -> codeTimes - t - 1 }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                }
                .subscribe(object : Observer<Long> {
                    override fun onNext(aLong: Long) {
                        inputEmailCodeBinding.tvCountDown.text = "$aLong s"
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Hands the subscription to the base class so it is tracked with the
                        // screen's other disposables.
                        addDisposable(d)
                    }

                    override fun onComplete() {
                        // Putting the recapture text back is what makes the resend tap active
                        // again.
                        inputEmailCodeBinding.tvCountDown.setText(R.string.recapture)
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    override fun onGetCodeSuccess(loginBeanBaseResult: BaseResult<String>) {
        Log.e(TAG, "onGetCodeSuccess")
        // A delivered response can still report failure; only that case shows the server message.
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
            // Positional destructuring uses the first seven componentN values of
            // LoginResponseBean, so this order must match that class's declared property order.
            val (accessToken, avatar, email, gender, newUser, nickname, phone) = loginBeanBaseResult.resultData
            App.instance.clearBleData()
            // These Hawk keys are the same ones LoginEmailCodeActivity writes after password
            // login.
            Hawk.put("HAS_TOKEN", true)
            Hawk.put("accessToken", accessToken)
            Hawk.put("USER_NICK_NAME", nickname)
            Hawk.put("GENDER", gender)
            Hawk.put("EMAIL", email)
            Hawk.put("AVATAR", avatar)
            Hawk.put("PHONE", phone)
            val userInfo = FreeFitUserInfo()
            userInfo.nickName = (nickname)
            userInfo.headImageUrl = (avatar)
            userInfo.userId = (1L)
            mPresenter.saveUserInfo(userInfo)
            // Clears the activities tracked by ActivityManager before the next screen starts, so
            // back navigation does not land on the login flow.
            ActivityManager.getInstance().removeAllActivity()
            if (newUser) {
                ConfigActivity.newInstance(this)
            } else {
                MainActivity.newInstance(this, 0)
            }
            finish()
        } else {
            showToast(loginBeanBaseResult.errorMessage)
        }
    }

    override fun onLoginByCodeFail(throwable: Throwable) {
        showToast(throwable.toString())
    }

    override fun onSaveUserInfoSuccess(isSuccess: Boolean) {
        XLog.e("")
    }

    override fun onSaveUserInfoFail(throwable: Throwable) {
        XLog.e("")
    }
}
