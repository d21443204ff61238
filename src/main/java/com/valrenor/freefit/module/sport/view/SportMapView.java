package com.valrenor.freefit.module.sport.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;

/**
 * onUserInfoSuccess may receive an empty FreeFitUserInfo when no local profile exists.
 */
public interface SportMapView extends BaseView {
    /**
     *查询本地用户个人资料 成功
     *
     * @param freeFitUserInfo 自建表
     */
    void onUserInfoSuccess(FreeFitUserInfo freeFitUserInfo);

    /**
     *查询本地用户个人资料 失败
     *
     * @param throwable 错误日志
     */
    void onUserInfoFail(Throwable throwable);
}
