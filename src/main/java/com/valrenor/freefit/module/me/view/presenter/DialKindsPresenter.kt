/*
 * Fetches the dial kinds list for a size type and count from the app repository and reports the
 * outcome to a DialKindsView. The request also carries the device board's saved customer branch.
 */
package com.valrenor.freefit.module.me.view.presenter

import androidx.fragment.app.FragmentActivity
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.utils.RxSchedulers
import com.elvishew.xlog.XLog

class DialKindsPresenter : BasePresenter<DialKindsView>() {

    fun getDialKindsList(activity: FragmentActivity, sizeType: String, count: Int) {
        println("zwzn---------type==" + sizeType)
        //设备板子固件客户分支
        val devicePlateFirmwareCustomerBranch =
            SPUtils.getDevicePlateFirmwareCustomerBranch()
        // The saved branch is forced non-null with !!. A null value therefore throws here, before
        // any request starts, and never reaches onGetDialKindsListFail.
        addDisposable(App.getInstance().repository.getDialKindsList(sizeType, count,devicePlateFirmwareCustomerBranch!!)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
            .subscribe({ result ->
                println("zwzn---------resultStatus==" + result.resultStatus)
                // When resultStatus is false, the view gets neither callback. Only stream errors
                // reach the fail path.
                if (result.resultStatus) {
                    val dialKindsList = result.resultData
                    mView.onGetDialKindsListSuccess(dialKindsList)
                }
            }, { result ->
                println("zwzn---------result==" + result)
                XLog.e("WWWWWWWWW: $result")
                mView.onGetDialKindsListFail(result)
            }))
    }
}
