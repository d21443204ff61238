/*
 * Callbacks that AboutSoftwarePresenter calls, one success and one fail method for each of its
 * three requests: the stored support-function record, the app version check and the firmware
 * version check.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.device.bean.FreeFitSupportFunction
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.AppVersionInfo
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo

interface AboutSoftwareView:BaseView{

    /**
     * Receives the stored record with the highest Id.
     */
    fun onFreeFitSupportFunctionSuccess(freeFitSupportFunction: FreeFitSupportFunction)

    fun onFreeFitSupportFunctionFail(throwable: Throwable)

    fun onGetNewVersionSuccess(getVersionResult: BaseResult<AppVersionInfo>)

    fun onGetNewVersionFail(throwable: Throwable)

    fun onGetNewFirmwareVersionSuccess(firmwareVersionResult: BaseResult<FirmwareVersionInfo>)

    fun onGetNewFirmwareVersionFail(throwable: Throwable)


}
