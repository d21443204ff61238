/*
 * Callbacks for WatchFaceManagePresenter's installed watch face request.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceInstalled

interface WatchFaceManageView : BaseView {
    fun onGetWatchFaceStoreListSuccess(result: BaseResult<List<WatchFaceInstalled>>)
    fun onGetWatchFaceStoreListFail(throwable: Throwable)
}
