/*
 * Loads the sticker list for the stored device firmware and the app language, then hands the whole
 * BaseResult, or the error, to the nested StickerView. The request goes through the repository,
 * RxSchedulers, lifecycle binding and addDisposable, and it needs an attached view.
 */
package com.valrenor.freefit.module.me.setting.presenter

import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.StickerInfo
import com.valrenor.freefit.utils.RxSchedulers

class StickerPresenter : BasePresenter<StickerPresenter.StickerView>() {

    fun getStickers() {
        // The language comes from the app_language string resource, so it follows the resources of
        // the current locale.
        val deviceFirmware = SPUtils.getDevicePlateFirmware()
        val type: String = App.getInstance().getString(R.string.app_language)
        println("chong--------onGetStickers---$deviceFirmware--$type")
        val observable = App.getInstance().repository.getStickers(deviceFirmware, type)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        addDisposable(observable.subscribe({
            mView.onGetStickersSuccess(it)
        }, {
            mView.onGetStickersFail(it)
        }))
    }

    interface StickerView : BaseView {
        fun onGetStickersFail(it: Throwable)
        fun onGetStickersSuccess(backsResult: BaseResult<List<StickerInfo>>)
    }
}
