/*
 * Callbacks a presenter uses to report a firmware version lookup: the wrapped result on success,
 * or the thrown error on failure.
 */
package com.valrenor.freefit.module.home.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo

interface SearchDeviceView : BaseView {

    fun onGetNewFirmwareVersionSuccess(firmwareVersionResult: BaseResult<FirmwareVersionInfo>)
    fun onGetNewFirmwareVersionFail(throwable: Throwable)

}
