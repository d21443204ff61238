/*
 * Loads data for the watch face detail screen and creates purchase orders. Each method builds one
 * repository Observable, applies the RxSchedulers helper and the view's lifecycle binding,
 * registers the subscription with addDisposable, and passes the outcome to the matching success or
 * fail callback on WatchFaceDetailsView. The methods are independent, so the view must match
 * responses to the requests it made.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.request.WatchFaceOrderRequest
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.net.bean.response.WatchFaceData
import com.valrenor.freefit.net.bean.response.WatchFaceDetail
import com.valrenor.freefit.net.bean.response.WatchFaceOrder
import com.valrenor.freefit.utils.RxSchedulers

class WatchFaceDetailsPresenter : BasePresenter<WatchFaceDetailsView>() {

    /**
     * Sends the app's projectId together with the background id.
     */
    fun getWatchFaceDetails(backgroundId: Int) {
        val observable = App.getInstance()
            .repository.getWatchFaceDetail(backgroundId, App.getInstance().projectId)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        addDisposable(
            observable.subscribe(
                { t: BaseResult<WatchFaceDetail> ->
                    mView.onGetWatchFaceDetailsSuccess(t)
                },
                { throwable: Throwable ->
                    mView.onGetWatchFaceDetailsFail(throwable)
                })
        )
    }
    /**
     * Unlike the details request, this one sends only the background id.
     */
    fun getWatchFaceData(backgroundId: Int) {
        val observable = App.getInstance()
            .repository.getWatchFaceData(backgroundId)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        addDisposable(
            observable.subscribe(
                { t: BaseResult<WatchFaceData> ->
                    mView.onGetWatchFaceDataSuccess(t)
                },
                { throwable: Throwable ->
                    mView.onGetWatchFaceDataFail(throwable)
                })
        )
    }

    /**
     * The region comes from SPUtils; the `!!` throws before the request if it is null.
     */
    fun getWatchFaceRecommend(sizeType: String, pageNo: Int, pageSize: Int) {
        val region = SPUtils.getDevicePlateFirmwareCustomerBranch()
        val observable = App.getInstance()
            .repository.getWatchFaceRecommendList(sizeType, pageNo, pageSize,region!!)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        addDisposable(
            observable.subscribe(
                { t: BaseResult<WatchFaceCentreList> ->
                    mView.onGetWatchFaceRecommendSuccess(t)
                },
                { throwable: Throwable ->
                    mView.onGetWatchFaceRecommendFail(throwable)
                })
        )
    }

    /**
     * The success callback receives the order the server created for this commodity.
     */
    fun createOrder(commodityId: Int) {
        // The order is tied to the app's projectId and always sent with orderPlatformType 1.
        val request =
            WatchFaceOrderRequest(
                commodityId = commodityId,
                projectId = App.getInstance().projectId,
                orderPlatformType = 1
            )
        // The request object is passed by the named argument orderRequest.
        val observable = App.getInstance()
            .repository.createOrder(orderRequest = request)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        addDisposable(
            observable.subscribe(
                { t: BaseResult<WatchFaceOrder> ->
                    mView.onCreateWatchFaceOrderSuccess(t)
                },
                { throwable: Throwable ->
                    mView.onCreateWatchFaceOrderFail(throwable)
                })
        )
    }
}
