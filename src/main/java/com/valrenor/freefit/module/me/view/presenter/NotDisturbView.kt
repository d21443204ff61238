/*
 * Callbacks for NotDisturbPresenter. There is one success callback for each settings type, and a
 * single failure callback is shared by all four calls.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings

interface NotDisturbView: BaseView {
    fun onDeviceSetting(freeFitDeviceSettings: FreeFitDeviceSettings)
    fun onCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings)
    fun onSettingFail(throwable: Throwable)
}
