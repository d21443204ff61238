/*
 * MVP view callbacks for the version lookup: wrapped AppVersionInfo on success, the Throwable on
 * failure.
 */
package com.valrenor.freefit.module.me.setting.view

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.AppVersionInfo

interface AboutUsView : BaseView {
    fun onGetNewVersionSuccess(result: BaseResult<AppVersionInfo>)
    fun onGetNewVersionFail(e: Throwable)
}
