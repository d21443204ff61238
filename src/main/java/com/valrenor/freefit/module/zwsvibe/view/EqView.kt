/*
 * Defines the callbacks through which a presenter hands a screen its local user and device data,
 * firmware status and several server responses. Server results arrive wrapped in BaseResult.
 * Failures are reported either through the shared onDataFail or through fail callbacks specific to
 * one operation.
 */
package com.valrenor.freefit.module.zwsvibe.view

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.BindAiMacInfo
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList

interface EqView : BaseView {
    /**
     * Unlike ZwsvibeMeView, this parameter is non-null, so a caller must supply a profile object.
     */
    fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo)
    fun onGetSettingSuccess(freeFitDeviceSettings: FreeFitDeviceSettings)

    fun onGetNewFirmwareVersionSuccess(isNew:Boolean)

    fun onCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings)

    fun onDataFail(throwable: Throwable)

    fun onAccountInfoSuccess(userInfoBaseResult: BaseResult<UserBaseInfo>)

    fun onDeviceImageUrlSuccess(deviceImageUrl: DeviceImageUrl)

    fun onDeviceImageUrlFail(throwable: Throwable)

    fun onBindAiMacSuccess(bindAiMacInfoBaseResult: BaseResult<BindAiMacInfo>)

    /**
     * Receives a message that may be null instead of a Throwable, so implementations must handle
     * missing text.
     */
    fun onBindAiMacFail(msg:String?)

    fun onGetNeatestWatchFaceSuccess(watchFaceCentreListBaseResult: BaseResult<WatchFaceCentreList>)

    fun onGetNeatestWatchFaceFail(throwable: Throwable)
}
