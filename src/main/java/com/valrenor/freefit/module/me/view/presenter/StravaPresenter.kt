/*
 * Sends an access token to the repository's cancelStrava call and reports the BaseResult or the
 * error to a StravaView.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.utils.RxSchedulers

class StravaPresenter: BasePresenter<StravaView>() {

    fun cancelAuthorization(accessToken: String) {
        // The result is passed on unchecked, so the view decides from its status whether
        // cancelling succeeded.
        addDisposable(App.getInstance().repository.cancelStrava(accessToken).compose(RxSchedulers.rxSchedulerObservableHelper<BaseResult<String>>()).compose(mView.bindToLifecycle()).subscribe({ result ->
            mView.onCancelAuthorizationSuccess(result)
        }, { throwable ->
            mView.onCancelAuthorizationFail(throwable)
        }))
    }
}
