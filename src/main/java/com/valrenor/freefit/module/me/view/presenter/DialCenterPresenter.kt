/*
 * Fetches one page of the dial-centre list from the app repository, using the given size type,
 * page and type id plus the firmware customer branch read from SPUtils. The request is composed
 * with RxSchedulers and the view's bindToLifecycle transformer, and the subscription goes to
 * addDisposable. A result is passed to the view only when its status is true. Every error reaches
 * onGetDialCentreListFail.
 */
package com.valrenor.freefit.module.me.view.presenter

import androidx.fragment.app.FragmentActivity
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.utils.RxSchedulers
import com.elvishew.xlog.XLog

class DialCenterPresenter : BasePresenter<DialCenterView>() {
    fun getDialCentreList(
        activity: FragmentActivity,
        sizeType: String,
        pageNo: Int,
        pageSize: Int,
        typeId: Int
    ) {
        println("zwzn---------type==" + sizeType)
        val firmwareCustomerBranch = SPUtils.getDevicePlateFirmwareCustomerBranch()
        val disposable = App.getInstance().repository
            .getDialCentreList(sizeType, pageNo, pageSize, typeId, firmwareCustomerBranch)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView!!.bindToLifecycle())
            .subscribe(
                { result ->
                    println("zwzn---------resultStatus==" + result.resultStatus)
                    // A false status calls neither view callback, so the view gets no notice of
                    // it.
                    if (result.resultStatus)
                        mView!!.onGetDialCentreListSuccess(result.resultData)
                }
            ) { throwable ->
                if (throwable.toString().contains("401")) loginOut(activity)
                println("zwzn---------result==" + throwable)
                XLog.e("WWWWWWWWW: " + throwable)
                // Only an expired login (an error naming 401) triggers loginOut, before the view is
                // told of the failure.
                mView!!.onGetDialCentreListFail(throwable)
            }
        addDisposable(disposable)
    }
}
