package com.valrenor.freefit.module.sport.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;

/**
 * Callbacks for InMotionPresenter. onSaveSportDataSuccess fires whenever the write completes
 * without throwing, and its flag may still be false. An empty feature table arrives as
 * onFreeFitSupportFunctionFail.
 */
public interface InMotionView extends BaseView {

    /**
     * 保存运动数据的成功返回
     *
     * @param success 是否保存成功
     */
    void onSaveSportDataSuccess(Boolean success);

    /**
     * 保存运动数据的失败返回
     *
     * @param throwable 错误日志
     */
    void onSaveSportDataFail(Throwable throwable);


    /**
     * 获取手表支持的功能列表 成功返回
     *
     * @param aFreeFitSupportFunction
     */
    void onFreeFitSupportFunctionSuccess(FreeFitSupportFunction aFreeFitSupportFunction);

    /**
     * 获取手表支持的功能列表 失败返回
     *
     * @param throwable
     */
    void onFreeFitSupportFunctionFail(Throwable throwable);

    /**
     * 获取用户详细信息
     *
     * @param userInfo UserBaseInfo
     */
    void onUserInfoSuccess(UserBaseInfo userInfo);

    /**
     *获取用户详细信息失败
     *
     * @param throwable 错误日志
     */
    void onUserInfoFail(Throwable throwable);
}
