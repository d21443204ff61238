/*
 * Drives the email login screen: it requests a verification code, logs in with that code, and
 * stores the user profile locally. Each request runs through RxSchedulers, is bound to the view's
 * lifecycle, and reports only through InputEmailCodeView callbacks. getCode and loginByPhone
 * register their subscriptions with addDisposable. saveUserInfo instead returns its Disposable, so
 * the caller holds it.
 */
package com.valrenor.freefit.module.login.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.LoginResponseBean
import com.valrenor.freefit.utils.RxSchedulers
import com.orhanobut.hawk.Hawk
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class InputEmailCodePresenter : BasePresenter<InputEmailCodeView>() {

    /**
     * 获取验证码
     */
    fun getCode(phone: String, projectId: String) {
        // The channel argument is fixed to "EMAIL", and phone is passed on unchanged as the
        // account value.
        addDisposable(
            App.getInstance().repository
                .getCode(phone, "EMAIL", projectId)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe(
                    { getCodeResult: BaseResult<String> -> mView.onGetCodeSuccess(getCodeResult) }
                ) { throwable: Throwable -> mView.onGetCodeFail(throwable) }
        )
    }

    /**
     * 邮箱登录
     */
    fun loginByPhone(
        telephone: String,
        loginMode: String,
        loginParam: String,
        companyPackageName: String
    ) {
        // Loading is shown before the request and hidden in both the success and the error branch,
        // so it clears whichever way the call ends.
        mView.showLoading("")
        addDisposable(
            App.getInstance().repository
                .loginByPhone(
                    telephone,
                    loginMode,
                    loginParam,
                    companyPackageName,
                    "EMAIL",
                    App.getInstance().projectId.toString()
                )
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({ loginBeanBaseResult: BaseResult<LoginResponseBean> ->
                    mView.hideLoading()
                    // Any BaseResult that arrives goes here without its status being checked, so
                    // the view decides whether the login worked. Stream errors such as network
                    // failures go to onLoginByCodeFail instead.
                    mView.onLoginByCode(loginBeanBaseResult)
                }) { throwable: Throwable ->
                    mView.hideLoading()
                    mView.onLoginByCodeFail(throwable)
                }
        )
    }

    /**
     * The insertOrReplace call sits inside flatMap, so it runs only when the Flowable is
     * subscribed, under the threading that rxSchedulerFlowableHelper applies. Its Boolean result
     * reaches onSaveUserInfoSuccess. USER_ID is read from Hawk with a default of 1.
     */
    fun saveUserInfo(userInfo: FreeFitUserInfo): Disposable {
        return Flowable.just(
            Hawk.get(
                "USER_ID",
                1.toLong()
            )
        )
            .flatMap { userId: Long? -> Flowable.just(DBManager.mFreeFitUserInfoManager.insertOrReplace(userInfo)) }
            .compose(RxSchedulers.rxSchedulerFlowableHelper())
            .compose(mView.bindToLifecycle())
            .subscribe({ success: Boolean -> mView.onSaveUserInfoSuccess(success) }) { throwable: Throwable ->
                mView.onSaveUserInfoFail(
                    throwable
                )
            }
    }
}
