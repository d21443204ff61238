/*
 * Holds the two presenter callbacks: one gets the wrapped MusicList result, the other the error
 * from the request.
 */
package com.valrenor.freefit.module.me.setting.view

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.MusicList

interface WhiteNoiseView : BaseView {

    fun onGetWhiteNoiseDataSuccess(result: BaseResult<MusicList>)

    fun onGetWhiteNoiseDataFail(throwable: Throwable)
}
