/*
 * Callbacks from WatchFaceDetailsPresenter to the watch face detail screen.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.net.bean.response.WatchFaceData
import com.valrenor.freefit.net.bean.response.WatchFaceDetail
import com.valrenor.freefit.net.bean.response.WatchFaceOrder

/**
 * Each request has a success and fail pair.
 */
interface WatchFaceDetailsView : BaseView {

    /**
     * Called for getWatchFaceDetails.
     */
    fun onGetWatchFaceDetailsSuccess(result: BaseResult<WatchFaceDetail>)

    fun onGetWatchFaceDetailsFail(throwable: Throwable)

    /**
     * Called for getWatchFaceData.
     */
    fun onGetWatchFaceDataSuccess(result: BaseResult<WatchFaceData>)

    fun onGetWatchFaceDataFail(throwable: Throwable)

    /**
     * Called for getWatchFaceRecommend.
     */
    fun onGetWatchFaceRecommendSuccess(result: BaseResult<WatchFaceCentreList>)

    fun onGetWatchFaceRecommendFail(throwable: Throwable)

    /**
     * Called for createOrder.
     */
    fun onCreateWatchFaceOrderSuccess(result: BaseResult<WatchFaceOrder>)

    fun onCreateWatchFaceOrderFail(throwable: Throwable)
}
