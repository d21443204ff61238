/*
 * View contract for editing profile data. Each operation has a success callback and a failure
 * callback that takes the Throwable: avatar upload, account fetch, account modify, reading and
 * updating local user info, and listing all local user info.
 */
package com.valrenor.freefit.module.me.setting.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;

import java.util.List;

public interface ModifyInfoView extends BaseView {

    void onUploadAvatarSuccess(String avatarUrl);

    void onUploadAvatarFail(Throwable e);

    void onAccountInfoSuccess(BaseResult<UserBaseInfo> res);

    void onAccountInfoFail(Throwable e);

    void onModifyAccountInfoSuccess(BaseResult<UserBaseInfo> res);

    void onModifyAccountInfoFail(Throwable e);

    void onUserInfoSuccess(FreeFitUserInfo freeFitUserInfo);

    void onUserInfoFail(Throwable e);

    void onUpdateUserInfoSuccess(Boolean res);

    void onUpdateUserInfoFail(Throwable e);

    /**
     * Receives the full list of stored user-info rows.
     */
    void onAllUserInfo(List<FreeFitUserInfo> list);

    void onAllUserInfoFail(Throwable e);
}
