/*
 * Connects the white-noise activity view to the repository for two requests: changing an item's
 * collected state and loading a page of collected items. Each method builds a repository
 * Observable, applies the schedulers from RxSchedulers, binds it to the view's lifecycle and
 * registers the subscription with addDisposable. Results return through view callbacks read with
 * mView?., so nothing is delivered once the view is gone.
 */
package com.valrenor.freefit.module.whiteNoise.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.module.whiteNoise.view.WhiteNoiseActivityView
import com.valrenor.freefit.net.bean.request.WhiteNoiseCollectedRequest
import com.valrenor.freefit.utils.RxSchedulers

class WhiteNoiseActivityPresenter : BasePresenter<WhiteNoiseActivityView>() {
    fun changeCollectStatus(
        id: Int,
        collectStatus: Boolean
    ) {
        val request = App.getInstance().repository.changeCollectStatus(
            WhiteNoiseCollectedRequest(
                id, collectStatus
            )
        ).compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView?.bindToLifecycle())
        // Only success reaches the view here, because the error handler is empty and errors
        // produce no callback.
        addDisposable(
            request.subscribe(
                { result ->
                    mView?.onchangeCollectStatusSuccess(
                        result
                    )
                },
                {
                }
            )
        )
    }

    /**
     * 请求收藏数据
     * @param pageNo Int
     * @param pageSize Int
     */
    fun getWhiteNoiseCollectData(
        pageNo: Int,
        pageSize: Int
    ) {
        // The language is read from app resources on each call, so it follows whichever
        // app_language value the current configuration resolves.
        var language = App.getInstance().getString(R.string.app_language)
        val request = App.getInstance().repository.getWhiteNoiseCollectData(
            pageNo, pageSize, language
        ).compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView?.bindToLifecycle())
        // Unlike changeCollectStatus above, errors here are forwarded to the view's fail callback.
        addDisposable(
            request.subscribe(
                { result ->
                    mView?.onGetWhiteNoiseCollectDataSuccess(
                        result
                    )
                },
                { e ->
                    mView?.onGetWhiteNoiseCollectDataFail(
                        e
                    )
                }
            )
        )
    }
}
