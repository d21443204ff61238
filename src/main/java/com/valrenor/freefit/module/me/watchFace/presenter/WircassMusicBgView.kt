/*
 * Callbacks for WircassMusicBgPresenter. The music background list and the thumbnail URL arrive
 * still wrapped in BaseResult, so any status check falls to the implementer.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.MusicBgList

interface WircassMusicBgView : BaseView {
    fun onGetMusicBgSuccess(result: BaseResult<List<MusicBgList>>)
    fun onGetMusicBgFail(throwable: Throwable)
    fun onGetWatchFaceThumbnailSuccess(result: BaseResult<DeviceImageUrl>)
    fun onGetWatchFaceThumbnailFail(throwable: Throwable)
}
