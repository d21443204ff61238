/*
 * Sends a delete-account request through the repository on RxSchedulers threads, bound to the
 * view's lifecycle, and tells AccountSecurityView whether it succeeded. The result value is not
 * passed on, and addDisposable keeps the subscription.
 */
package com.valrenor.freefit.module.me.setting.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.module.me.setting.view.AccountSecurityView
import com.valrenor.freefit.utils.RxSchedulers

class AccountSecurityPresenter : BasePresenter<AccountSecurityView>() {

    fun deleteAccount() {
        val observable = App.getInstance().repository.deleteAccount()
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
        addDisposable(observable.subscribe({
            mView.onDeleteAccountSuccess()
        }, {
            mView.onDeleteAccountFail(it)
        }))
    }
}
