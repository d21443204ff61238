/*
 * Fetches a page of watch face orders filtered by trade state. It uses the shared scheduler and
 * lifecycle chain and sends the outcome to WatchFaceOrderView.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceOrders
import com.valrenor.freefit.utils.RxSchedulers

class WatchFaceOrderPresenter : BasePresenter<WatchFaceOrderView>() {

    /**
     * pageNo, pageSize and tradeState go to the repository unchanged.
     */
    fun getWatchFaceOrders(pageNo: Int, pageSize: Int, tradeState: Int) {

        val observable = App.getInstance()
            .repository.getWatchFaceOrders(pageNo, pageSize, tradeState)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        addDisposable(
            observable.subscribe(
                { t: BaseResult<WatchFaceOrders> ->
                    mView.onGetWatchFaceOrdersSuccess(t)
                },
                { throwable: Throwable ->
                    mView.onGetWatchFaceOrdersFail(throwable)
                })
        )
    }
}
