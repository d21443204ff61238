/*
 * Callbacks for FirmwareUpdatePresenter. The success callback receives the raw BaseResult, so any
 * status check happens in the view.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo

interface FirmwareUpdateView: BaseView {
    fun onGetNewFirmwareVersionSuccess(firmwareVersionResult: BaseResult<FirmwareVersionInfo>)
    fun onGetNewFirmwareVersionFail(throwable: Throwable)
}
