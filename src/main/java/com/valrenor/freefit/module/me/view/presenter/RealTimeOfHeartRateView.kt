/*
 * Callbacks for RealTimeOfHeartRatePresenter: either the device settings or the error.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings

interface RealTimeOfHeartRateView: BaseView {
    fun onDeviceSetting(freeFitDeviceSettings: FreeFitDeviceSettings)
    fun onDeviceSettingFail(throwable: Throwable)
}
