/*
 * Callbacks for StravaPresenter. The success callback gets the raw BaseResult of String.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult

interface StravaView: BaseView {

    fun onCancelAuthorizationSuccess(result: BaseResult<String>)

    fun onCancelAuthorizationFail(throwable: Throwable)
}
