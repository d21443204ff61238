/*
 * Callback contract with paired success and failure methods for three steps: password login,
 * fetching account info and saving user info. Most successes arrive wrapped in BaseResult.
 */
package com.valrenor.freefit.module.login.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;

public interface LoginEmailCodeView extends BaseView {
    void onLoginByPassword(BaseResult<LoginResponseBean> loginResponseBean);

    void onLoginByPasswordFail(Throwable e);

    void onAccountInfoSuccess(BaseResult<UserBaseInfo> data);

    void onAccountInfoFail(Throwable e);
    /**
     * The save step reports success as a plain Boolean, not as a BaseResult.
     */
    void onSaveUserInfoSuccess(Boolean saveUserDatabean);

    void onSaveUserInfoFail(Throwable e);
}
