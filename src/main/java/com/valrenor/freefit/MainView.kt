/*
 * Callback contract for the main screen's app-version lookup: one method receives the returned
 * result and the other receives the error.
 */
package com.valrenor.freefit

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.AppVersionInfo

interface MainView : BaseView {
    fun onGetNewVersionSuccess(getVersionResult: BaseResult<AppVersionInfo>)

    fun onGetNewVersionFail(throwable: Throwable)
}
