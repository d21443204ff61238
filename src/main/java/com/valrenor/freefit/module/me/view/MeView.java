/*
 * Groups callbacks for data from device beans and for network responses. The device data covers
 * user info, device and command settings, supported functions and step records. The network data
 * covers account info, the device image URL and the newest watch faces. Most requests pair a
 * success method with a fail method that takes the Throwable. Device beans arrive bare, while
 * account info and watch faces come wrapped in BaseResult.
 */
package com.valrenor.freefit.module.me.view;

import com.valrenor.freefit.base.mvp.BaseView;
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.DeviceImageUrl;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList;

import java.util.List;

public interface MeView extends BaseView {

    /**
     * Device-side callbacks like this one receive the bean itself with no BaseResult wrapper.
     */
    void onUserInfoSuccess(FreeFitUserInfo freeFitUserInfo);

    void onUserInfoFail(Throwable e);

    void onDeviceSetting(FreeFitDeviceSettings freeFitDeviceSettings);

    void onDeviceSettingFail(Throwable e);

    void onCMDSetSetting(FreeFitCMDSetSettings freeFitCMDSetSettings);

    void onCMDSetSettingFail(Throwable e);

    void onFreeFitSupportFunctionSuccess(FreeFitSupportFunction freeFitSupportFunction);

    void onFreeFitSupportFunctionFail(Throwable e);

    /**
     * 获得用户基本信息
     */
    void onAccountInfoSuccess(BaseResult<UserBaseInfo> result);

    /**
     * The image URL arrives as a bare DeviceImageUrl, unlike the BaseResult-wrapped network
     * results in this interface.
     */
    void onDeviceImageUrlSuccess(DeviceImageUrl deviceImageUrl);

    void onDeviceImageUrlFail(Throwable e);

    /**
     *获取设备数据日 月 周 年
     * @param response
     */
    void onReachDaySuccess(List<FreeFitStepsBean> response);
    void onReachDayFail(Throwable e);

    /**
     * 获取日最佳值
     * @param freeFitStepsBean
     */
    void onBestDayStepsSuccess(FreeFitStepsBean freeFitStepsBean);
    void onBestDayStepsFail(Throwable e);

    /**
     * 获取最新的表盘
     * @param watchFaceCentreListBaseResult
     */
    void onGetNeatestWatchFaceSuccess(BaseResult<WatchFaceCentreList> watchFaceCentreListBaseResult);
    void onGetNeatestWatchFaceFail(Throwable e);
}
