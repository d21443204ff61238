/*
 * Callbacks through which WatchFaceOrderPresenter returns order pages or errors to the order list
 * screen.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceOrders

interface WatchFaceOrderView : BaseView {
    /**
     * Callbacks for getWatchFaceOrders.
     */
    fun onGetWatchFaceOrdersSuccess(result: BaseResult<WatchFaceOrders>)
    /**
     * Receives any error from the orders request.
     */
    fun onGetWatchFaceOrdersFail(throwable: Throwable)
}
