/*
 * Callback contract with paired success and failure methods for password login, account info
 * retrieval and saving user info. Save success is reported as a Boolean rather than a BaseResult.
 */
package com.valrenor.freefit.module.login.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;

public interface LoginPassView extends BaseView {
    void onLoginByPassword(BaseResult<LoginResponseBean> data);

    void onLoginByPasswordFail(Throwable e);

    void onAccountInfoSuccess(BaseResult<UserBaseInfo> data);

    void onAccountInfoFail(Throwable e);
    void onSaveUserInfoSuccess(Boolean saveUserDatabean);

    void onSaveUserInfoFail(Throwable e);
}
