/*
 * Serves the white-noise list view by loading a page of items for a type and by toggling an item's
 * collected state. Both methods follow the same chain: a repository Observable, RxSchedulers
 * threading, view-lifecycle binding, then addDisposable for the subscription. Success and failure
 * are both passed back to the view.
 */
package com.valrenor.freefit.module.whiteNoise.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.module.whiteNoise.view.WhiteNoiseView
import com.valrenor.freefit.net.bean.request.WhiteNoiseCollectedRequest
import com.valrenor.freefit.utils.RxSchedulers

class WhiteNoisePresenter: BasePresenter<WhiteNoiseView>() {

    fun getWhiteNoiseData(
        pageNo: Int, pageSize: Int, typeId: Int
    ) {
        var language = App.getInstance().getString(R.string.app_language)
        // The fourth argument is fixed at 1 on every call, so only page, size, typeId and language
        // vary.
        val request = App.getInstance().repository.getWhiteNoiseData(
            pageNo, pageSize, 1, typeId, language
        ).compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView?.bindToLifecycle())
        addDisposable(request.subscribe({ result ->
            mView?.onGetWhiteNoiseDataSuccess(result)
        }, { e ->
            mView?.onGetWhiteNoiseDataFail(e)
        }))
    }

    fun changeCollectStatus(
        id: Int, collectStatus: Boolean
    ) {
        val request = App.getInstance().repository.changeCollectStatus(
            WhiteNoiseCollectedRequest(
                id, collectStatus
            )
        ).compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView?.bindToLifecycle())
        // Failures are reported here through onchangeCollectStatusFail.
        addDisposable(
            request.subscribe(
                { result -> mView?.onchangeCollectStatusSuccess(result) },
                { e -> mView?.onchangeCollectStatusFail(e) })
        )
    }
}
