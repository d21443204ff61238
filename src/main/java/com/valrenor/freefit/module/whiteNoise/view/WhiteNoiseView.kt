/*
 * These are the same collect-status callbacks as in WhiteNoiseActivityView, but the fetch here
 * delivers a MusicList instead of a CollectList.
 */
package com.valrenor.freefit.module.whiteNoise.view

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.MusicList

interface WhiteNoiseView : BaseView {
    fun onGetWhiteNoiseDataSuccess(result: BaseResult<MusicList>)
    fun onGetWhiteNoiseDataFail(throwable: Throwable)

    fun onchangeCollectStatusSuccess(result: BaseResult<String>)
    fun onchangeCollectStatusFail(throwable: Throwable)
}
