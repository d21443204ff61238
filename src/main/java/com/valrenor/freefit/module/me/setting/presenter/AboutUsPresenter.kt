/*
 * Asks the repository for the newest app version for versionsNo, with threads switched by
 * RxSchedulers and the stream tied to the view's lifecycle. It reports the result or the error to
 * AboutUsView, and addDisposable keeps the subscription.
 */
package com.valrenor.freefit.module.me.setting.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.module.me.setting.view.AboutUsView
import com.valrenor.freefit.utils.RxSchedulers

class AboutUsPresenter : BasePresenter<AboutUsView>() {

    fun getNewVersion(versionsNo: String) {
        val observable = App.getInstance().repository.getNewVersion(versionsNo)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        addDisposable(observable.subscribe({
            mView.onGetNewVersionSuccess(it)
        }, {
            mView.onGetNewVersionFail(it)
        }))
    }
}
