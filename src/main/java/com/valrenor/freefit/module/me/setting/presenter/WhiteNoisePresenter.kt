/*
 * Requests one page of white noise data from the app repository and passes the result to the
 * attached WhiteNoiseView. The call runs through the shared scheduler helper and is tied to the
 * view's lifecycle, and addDisposable keeps its subscription. The view is reached through safe
 * calls, so a callback is dropped when no view is attached.
 */
package com.valrenor.freefit.module.me.setting.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.module.me.setting.view.WhiteNoiseView
import com.valrenor.freefit.utils.RxSchedulers

class WhiteNoisePresenter : BasePresenter<WhiteNoiseView>() {
    fun getWhiteNoiseData(pageNo: Int, pageSize: Int) {
        addDisposable(
            App.getInstance().repository.getWhiteNoiseData(pageNo, pageSize, 1)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView?.bindToLifecycle())
                .subscribe({
                    mView?.onGetWhiteNoiseDataSuccess(it)
                }, {
                    mView?.onGetWhiteNoiseDataFail(it)

                }))
    }
}
