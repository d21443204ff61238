/*
 * Callbacks that DialCustomPresenter calls with a custom dial list page and with the thumbnail URL
 * result, each paired with a failure callback.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DialCustomList

interface DialCustomView : BaseView{
    /**
     * Called only for results whose resultStatus is true.
     */
    fun onGetDialCentreListSuccess(dialCenterList: DialCustomList)

    fun onGetDialCentreListFail(throwable: Throwable)

    fun onGetWatchFaceThumbnailSuccess(result: BaseResult<DeviceImageUrl>)

    fun onGetWatchFaceThumbnailFail(throwable: Throwable)
}
