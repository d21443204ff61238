/*
 * Callback contract for the main login screen, covering password login, fetching a WeChat openId,
 * loading account info and saving user info, each with success and failure methods.
 */
package com.valrenor.freefit.module.login.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;

public interface LoginView extends BaseView {
   /**
    * Unlike the other login views, the success callback also receives the number and verif strings
    * along with the result.
    */
   void onLoginByPassword(BaseResult<LoginResponseBean> data, final String number, final String verif);

    void onLoginByPasswordFail(Throwable e);

    void onWXOpenIdSuccess(String openId);

    void onWXOpenIdFail(Throwable e);

    void onAccountInfoSuccess(BaseResult<UserBaseInfo> data);

    void onAccountInfoFail(Throwable e);
    void onSaveUserInfoSuccess(Boolean saveUserDatabean);

    void onSaveUserInfoFail(Throwable e);

}
