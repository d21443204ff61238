/*
 * Callbacks that SetTargetPresenter invokes: account fetch and modify results from the server,
 * plus the local user-info read and its Boolean update result. Each success callback is paired
 * with a failure callback.
 */
package com.valrenor.freefit.module.me.setting.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;

public interface SetTargetView extends BaseView {
    void onAccountInfoSuccess(BaseResult<UserBaseInfo> res);

    void onAccountInfoFail(Throwable e);

    void onModifyAccountInfoSuccess(BaseResult<UserBaseInfo> res);

    void onModifyAccountInfoFail(Throwable e);

    void onUserInfoSuccess(FreeFitUserInfo freeFitUserInfo);

    void onUserInfoFail(Throwable e);

    void onUpdateUserInfoSuccess(Boolean res);

    void onUpdateUserInfoFail(Throwable e);
}
