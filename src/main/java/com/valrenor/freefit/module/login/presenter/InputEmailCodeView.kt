/*
 * Holds the callbacks through which InputEmailCodePresenter reports back. There is a success and
 * failure pair for fetching the code, for logging in and for saving user info locally, and each
 * failure carries the stream's Throwable.
 */
package com.valrenor.freefit.module.login.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.LoginResponseBean

interface InputEmailCodeView : BaseView {
    /**
     * 获取验证码成功
     */
    fun onGetCodeSuccess(getCodeResult: BaseResult<String>)

    /**
     * 获取验证码失败
     */
    fun onGetCodeFail(throwable: Throwable)

    /**
     * 账号登录接口
     */
    fun onLoginByCode(loginBeanBaseResult: BaseResult<LoginResponseBean>)

    /**
     * 登录接口失败返回
     */
    fun onLoginByCodeFail(throwable: Throwable)

    /**
     * 保存本地用户信息
     */
    fun onSaveUserInfoSuccess(success: Boolean)

    /**
     * 保存本地用户信息失败
     */
    fun onSaveUserInfoFail(throwable: Throwable)
}
