/*
 * Callbacks through which SearchDevicePresenter reports the firmware version lookup.
 */
package com.valrenor.freefit.module.home.view.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo

interface SearchDeviceView : BaseView {
    fun onGetNewFirmwareVersionSuccess(firmwareVersionResult: BaseResult<FirmwareVersionInfo>)
    /**
     * Receives the error that the Rx stream raises.
     */
    fun onGetNewFirmwareVersionFail(throwable: Throwable?)
}
