/*
 * Presenter for custom dials that fetches one page of the custom dial list and the device
 * thumbnail URL through the repository. It passes each result or error to DialCustomView.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.utils.RxSchedulers
import com.elvishew.xlog.XLog

class DialCustomPresenter : BasePresenter<DialCustomView>() {

    /**
     * 筛选表盘列表
     */
    fun getDialCentreList(sizeType: String, pageNo: Int, pageSize: Int) {
        addDisposable(App.getInstance().getRepository().getDialCentreListCustom(sizeType, pageNo, pageSize)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({ result ->
                    if (result.resultStatus)
                        // A result whose resultStatus is false reaches neither the success nor the
                        // fail callback.
                        mView.onGetDialCentreListSuccess(result.resultData)
                }) { throwable ->
                    XLog.e(""+throwable)
                    // The error is logged before the view receives it.
                    mView.onGetDialCentreListFail(throwable)
                })
    }
    /**
     * 获取表盘缩略url
     */
    fun getWatchFaceThumbnail(sizeType: String) {
        val deviceFirmwareCustomerBranch = SPUtils.getDevicePlateFirmwareCustomerBranch()
        // The stored customer branch must be non-null, or the !! throws before any request is
        // made.
        addDisposable(App.getInstance().getRepository().getDeviceImageUrl(sizeType, deviceFirmwareCustomerBranch!!)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({ result -> mView.onGetWatchFaceThumbnailSuccess(result) })
                { throwable -> mView.onGetWatchFaceThumbnailFail(throwable) })
    }

}
