/*
 * Fetches the installed watch face list for a size type and a set of ids from the repository. It
 * uses the same scheduler and lifecycle chain as the other watch face presenters and sends the
 * outcome to WatchFaceManageView.
 */
package com.valrenor.freefit.module.me.watchFace.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceInstalled
import com.valrenor.freefit.utils.RxSchedulers

class WatchFaceManagePresenter : BasePresenter<WatchFaceManageView>() {

    /**
     * ids is passed as a single String exactly as the caller formats it; this method neither
     * splits nor checks it.
     */
    fun getInstalledWatchFaceList(sizeType: String, ids: String) {

        val observable = App.getInstance()
            .repository.getInstalledWatchFaceList(
                sizeType, ids
            )
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        // Success and failure go to the StoreList callbacks on WatchFaceManageView.
        addDisposable(
            observable.subscribe(
                { t: BaseResult<List<WatchFaceInstalled>> ->
                    mView.onGetWatchFaceStoreListSuccess(
                        t
                    )
                },
                { throwable: Throwable ->
                    mView.onGetWatchFaceStoreListFail(
                        throwable
                    )
                })
        )
    }
}
