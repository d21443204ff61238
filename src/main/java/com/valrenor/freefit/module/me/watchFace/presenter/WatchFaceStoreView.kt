/*
 * Callbacks through which WatchFaceStorePresenter returns the store dial list, the watch-face type
 * list, or the error that ended either request.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.net.bean.response.WatchFaceTypeList

interface WatchFaceStoreView : BaseView {
    fun onGetWatchFaceStoreListSuccess(result: BaseResult<WatchFaceCentreList>)
    fun onGetWatchFaceStoreListFail(throwable: Throwable)
    /**
     * Receives only resultData, which has already passed the resultStatus check.
     */
    fun onGetWatchFaceTypeListSuccess(dialCenterList: WatchFaceTypeList)
    fun onGetWatchFaceTypeListFail(throwable: Throwable)
}
