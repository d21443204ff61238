/*
 * Callback contract for a code-based login screen, with paired success and failure methods for
 * requesting a code, logging in with it, and saving user info.
 */
package com.valrenor.freefit.module.login.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;

public interface InputCodeView extends BaseView {
    void onGetCodeSuccess(BaseResult<String> data);

    void onGetCodeFail(Throwable e);

    void onLoginByCode(BaseResult<LoginResponseBean> data);

    void onLoginByCodeFail(Throwable e);
    void onSaveUserInfoSuccess(Boolean saveUserDatabean);

    void onSaveUserInfoFail(Throwable e);
}
