/*
 * Callbacks a view implements to receive the outcome of two requests: fetching a CollectList and
 * changing a collect status.
 */
package com.valrenor.freefit.module.whiteNoise.view

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.CollectList

interface WhiteNoiseActivityView : BaseView {
    fun onGetWhiteNoiseCollectDataSuccess(result: BaseResult<CollectList>)
    fun onGetWhiteNoiseCollectDataFail(throwable: Throwable)

    /**
     * A status change reports success as a BaseResult wrapping a String; failure arrives as the
     * Throwable below.
     */
    fun onchangeCollectStatusSuccess(result: BaseResult<String>)
    fun onchangeCollectStatusFail(throwable: Throwable)
}
