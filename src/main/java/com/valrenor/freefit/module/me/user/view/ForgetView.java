/*
 * Pairs a success and a failure callback for each of three requests: getting a code, checking it,
 * and resetting the password. Successes receive a BaseResult, and failures receive the raised
 * Throwable.
 */
package com.valrenor.freefit.module.me.user.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.ForgetPasswordResponse;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;

public interface ForgetView extends BaseView {

    /**
     * The code request's result payload is a plain String.
     */
    void onGetCodeSuccess(BaseResult<String> result);

    void onGetCodeFail(Throwable e);

    //验证码验证
    void onLoginByPassword(BaseResult<LoginResponseBean> result);

    /**
     * Failure side of the check above; it gets the Throwable instead of a wrapped result.
     */
    void onLoginByPasswordFail(Throwable e);


    //修改密码
    void onForgetPasswordSuccess(BaseResult<ForgetPasswordResponse> result);

    void onForgetPasswordFail(Throwable e);
}
