/*
 * Callbacks that WatchFaceCustomPresenter uses to send results back to the custom watch face
 * screen.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls

interface WatchFaceCustomView : BaseView {

    /**
     * Receives the response of getWatchFaceThumbnail.
     */
    fun onGetWatchFaceThumbnailSuccess(result: BaseResult<DeviceImageUrl>)

    /**
     * Shared by the thumbnail and recommend requests.
     */
    fun onGetWatchFaceThumbnailFail(throwable: Throwable)

    /**
     * Receives the paged response of getRecommendBg.
     */
    fun onGetWatchFaceRecommendSuccess(result: BaseResult<DeviceRecommendImageUrls>)
}
