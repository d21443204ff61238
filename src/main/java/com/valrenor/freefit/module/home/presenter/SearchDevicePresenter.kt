/*
 * Fetches the newest firmware version for a firmware number and Bluetooth name from the app
 * repository, and hands the result or the error to the attached view.
 */
package com.valrenor.freefit.module.home.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.utils.RxSchedulers

class SearchDevicePresenter : BasePresenter<SearchDeviceView>() {

    fun getNewFirmwareVersion(firmwareNo: String, bluetoothName: String) {
        val observable = App.getInstance().repository.getNewFirmwareVersion(firmwareNo, bluetoothName)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())

        addDisposable(observable.subscribe(
                { t -> mView.onGetNewFirmwareVersionSuccess(t) }
        ) { t ->
            mView.onGetNewFirmwareVersionFail(t)
        })
    }
}
