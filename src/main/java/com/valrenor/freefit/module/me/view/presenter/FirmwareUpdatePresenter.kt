/*
 * Requests firmware version info from the repository for a firmware number and Bluetooth name. It
 * passes the whole BaseResult, or the error, to a FirmwareUpdateView.
 */
package com.valrenor.freefit.module.me.view.presenter

import android.app.Activity
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo
import com.valrenor.freefit.utils.RxSchedulers

class FirmwareUpdatePresenter: BasePresenter<FirmwareUpdateView>() {
    fun getNewFirmwareVersion(firmwareNo: String, bluetoothName: String, activity: Activity) {
        // Unlike the dial list request, the result is not checked before it reaches the view, so
        // the view must read its status. The subscription is handed to addDisposable.
        addDisposable(
            App.getInstance().repository.getNewFirmwareVersion(
                firmwareNo,
                bluetoothName
            ).compose(RxSchedulers.rxSchedulerObservableHelper<BaseResult<FirmwareVersionInfo>>())
                .compose(mView.bindToLifecycle())
                .subscribe({ result ->
                    mView.onGetNewFirmwareVersionSuccess(result)
                }, { throwable ->
                    mView.onGetNewFirmwareVersionFail(throwable)
                })
        )
    }
}
