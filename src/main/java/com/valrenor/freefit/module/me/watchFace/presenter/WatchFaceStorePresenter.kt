/*
 * Requests the watch-face store's dial list and its category list from the app repository, sending
 * the size type with the stored firmware customer branch and the project id as a string. Each
 * request runs through the shared scheduler transformer and is bound to the view's lifecycle. Its
 * subscription is handed to addDisposable, and results or errors return through the matching
 * WatchFaceStoreView callbacks.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.utils.RxSchedulers

class WatchFaceStorePresenter : BasePresenter<WatchFaceStoreView>() {

    fun getWatchFaceStoreList(sizeType: String, pageNo: Int, pageSize: Int, typeId: Int){
        // The branch is asserted non-null, so with no stored branch this throws before any request
        // is built.
        val version = SPUtils.getDevicePlateFirmwareCustomerBranch()
        val pid = App.instance.getProjectId().toString()
        var publisher =
            App.instance.repository.getDialCentreList(sizeType, pageNo, pageSize, typeId, version!!, pid).compose(
                RxSchedulers.rxSchedulerObservableHelper()
            )
                .compose(mView?.bindToLifecycle())

        addDisposable(
            publisher.subscribe(
                { result -> mView!!.onGetWatchFaceStoreListSuccess(result) },
                { e -> mView!!.onGetWatchFaceStoreListFail(e) }
            )
        )
    }


    fun getWatchFaceTypeList(sizeType: String){
        val version = SPUtils.getDevicePlateFirmwareCustomerBranch()
        val pid = App.instance.getProjectId().toString()
        println("chong---------getWatchFaceTypeList--"+sizeType+"--"+version+"--"+pid)
        var publisher =
            App.instance.repository.getWatchFaceTypeList(sizeType, version!!, pid).compose(
                RxSchedulers.rxSchedulerObservableHelper()
            )
                .compose(mView?.bindToLifecycle())

        // Unlike the store list, the type list is unwrapped here. A result whose resultStatus is
        // false reaches neither the success nor the fail callback.
        addDisposable(
            publisher.subscribe(
                { result ->
                    if(result.resultStatus){
                        mView!!.onGetWatchFaceTypeListSuccess(result.resultData)
                    }
                },
                { e -> mView!!.onGetWatchFaceTypeListFail(e) }
            )
        )
    }

}
