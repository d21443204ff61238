/*
 * Asks the repository for the newest firmware version of a device and reports the outcome to
 * SearchDeviceView. The request runs on the schedulers from RxSchedulers and is tied to the view's
 * lifecycle.
 */
package com.valrenor.freefit.module.home.view.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo
import com.valrenor.freefit.utils.RxSchedulers
import io.reactivex.Observable

class SearchDevicePresenter : BasePresenter<SearchDeviceView>() {

    /**
     * 获取最新固件版本
     */
    fun getNewFirmwareVersion(firmwareNo: String, bluetoothName: String) {
        // bindToLifecycle ends the stream when the view's lifecycle ends, so no callback arrives
        // for a dead view.
        val observable: Observable<BaseResult<FirmwareVersionInfo>> =
            App.getInstance().getRepository().getNewFirmwareVersion(firmwareNo, bluetoothName)
                .compose(RxSchedulers.rxSchedulerObservableHelper<BaseResult<FirmwareVersionInfo>>())
                .compose(mView.bindToLifecycle<BaseResult<FirmwareVersionInfo>>())
        // The subscription goes to addDisposable so the presenter can dispose it. The full
        // BaseResult reaches the view unwrapped, and errors go to the fail callback.
        addDisposable(
            observable.subscribe(
                { firmwareVersionInfo -> mView.onGetNewFirmwareVersionSuccess(firmwareVersionInfo) },
                { throwable -> mView.onGetNewFirmwareVersionFail(throwable) })
        )
    }
}
