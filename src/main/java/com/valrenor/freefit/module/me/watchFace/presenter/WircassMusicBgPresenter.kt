/*
 * Fetches music background animations and the device thumbnail image URL for a size type, with
 * both requests keyed by the stored firmware customer branch. Each request runs on the shared
 * schedulers, is bound to the view lifecycle and is registered with addDisposable. Results reach
 * the view through safe calls, so nothing is delivered once mView is null.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.MusicBgList
import com.valrenor.freefit.utils.RxSchedulers

class WircassMusicBgPresenter : BasePresenter<WircassMusicBgView>() {

    fun getMusicGifList(sizeType: String) {
        // The language code comes from a string resource, so it follows whichever resource set the
        // app resolves for the current locale.
        val language = App.instance.getString(R.string.app_language)
        val deviceBranch = SPUtils.getDevicePlateFirmwareCustomerBranch()
        var publisher =
            App.instance.repository.getMusicGifList(sizeType, language, deviceBranch!!).compose(
                RxSchedulers.rxSchedulerObservableHelper<BaseResult<List<MusicBgList>>>()
            )
                .compose(mView?.bindToLifecycle())

        addDisposable(
            publisher.subscribe(
                { result -> mView?.onGetMusicBgSuccess(result) },
                { e -> mView?.onGetMusicBgFail(e) }
            )
        )
    }

    fun getWatchFaceThumbnail(sizeType: String) {
        // As in getMusicGifList, a missing branch makes the non-null assertion below throw before
        // the request starts.
        val deviceBranch = SPUtils.getDevicePlateFirmwareCustomerBranch()
        var publisher =
            App.instance.repository.getDeviceImageUrl(sizeType, deviceBranch!!).compose(
                RxSchedulers.rxSchedulerObservableHelper<BaseResult<DeviceImageUrl>>()
            )
                .compose(mView?.bindToLifecycle())

        addDisposable(
            publisher.subscribe(
                { result -> mView?.onGetWatchFaceThumbnailSuccess(result) },
                { e -> mView?.onGetWatchFaceThumbnailFail(e) }
            )
        )
    }
}
