/*
 * Requests custom watch face images from the repository for a given size type: one thumbnail
 * request and one paged recommended-background request. Both read the stored firmware customer
 * region, run on the schedulers set by RxSchedulers, are tied to the view's lifecycle, and pass
 * the result or error to WatchFaceCustomView.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls
import com.valrenor.freefit.utils.RxSchedulers

class WatchFaceCustomPresenter : BasePresenter<WatchFaceCustomView>() {

    fun getWatchFaceThumbnail(sizeType: String) {
        // The `!!` on region throws before any request starts if no branch has been stored.
        val region = SPUtils.getDevicePlateFirmwareCustomerBranch()
        // bindToLifecycle links the stream to the view's lifecycle.
        val observable = App.getInstance()
            .repository.getDeviceImageUrl(sizeType, region!!)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        // The subscription is registered through addDisposable so the base presenter can dispose
        // of it.
        addDisposable(
            observable.subscribe(
                { t: BaseResult<DeviceImageUrl> ->
                    mView.onGetWatchFaceThumbnailSuccess(t)
                },
                { throwable: Throwable ->
                    mView.onGetWatchFaceThumbnailFail(throwable)
                })
        )
    }

    /**
     * pageNo and pageSize go to the repository unchanged.
     */
    fun getRecommendBg(sizeType: String, pageNo: Int, pageSize: Int) {
        val region = SPUtils.getDevicePlateFirmwareCustomerBranch()
        val observable = App.getInstance()
            .repository.geRecommendBg(sizeType, pageNo, pageSize, region!!)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        // Errors here go to onGetWatchFaceThumbnailFail, the same callback the thumbnail request
        // uses.
        addDisposable(
            observable.subscribe(
                { t: BaseResult<DeviceRecommendImageUrls> ->
                    mView.onGetWatchFaceRecommendSuccess(t)
                },
                { throwable: Throwable ->
                    mView.onGetWatchFaceThumbnailFail(throwable)
                })
        )
    }

}
