/*
 * Presenter for the about screen that loads the newest stored support-function record from the
 * local database and asks the repository whether newer app and firmware versions exist. Each chain
 * goes through the shared scheduler helper and the view's lifecycle binding, then reports to a
 * success or fail callback on AboutSoftwareView.
 */
package com.valrenor.freefit.module.me.view.presenter

import android.app.Activity
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.greendao.dao.FreeFitSupportFunctionDao
import com.orhanobut.hawk.Hawk
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class AboutSoftwarePresenter : BasePresenter<AboutSoftwareView>() {

    //获取功能列表
    fun getFreeFitSupportFunction(): Disposable {
        // The Disposable is returned to the caller instead of being registered with addDisposable.
        return Flowable.just(Hawk.get("USER_ID",1L))
                .flatMap({
                    val abstractDao = DBManager.mFreeFitSupportFunctionManager.abstractDao()
                    // Sorting by Id descending makes element 0 the record with the highest Id; an
                    // empty table becomes a NullPointerException that reaches
                    // onFreeFitSupportFunctionFail.
                    val findList = abstractDao.queryBuilder().orderDesc(FreeFitSupportFunctionDao.Properties.Id).list()
                    if(findList.size != 0)
                        Flowable.just(findList[0])
                    else Flowable.error(NullPointerException())
                })
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({ freeFitSupportFunction -> mView.onFreeFitSupportFunctionSuccess(freeFitSupportFunction) }) { throwable -> mView.onFreeFitSupportFunctionFail(throwable) }
    }

    // 获取新的APP版本号
    fun getNewVersion(versionsNo: String, activity: Activity) {
        addDisposable(App.getInstance().getRepository().getNewVersion(versionsNo)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({ getVersionResult -> mView.onGetNewVersionSuccess(getVersionResult) })
                { throwable -> mView.onGetNewVersionFail(throwable) })
    }
    // 获取新的固件版本号
    fun getNewFirmwareVersion(firmwareNo: String, bluetoothName: String, activity: Activity?) {
        addDisposable(App.getInstance().getRepository().getNewFirmwareVersion(firmwareNo, bluetoothName)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
            .subscribe({ firmwareVersionResult ->
                if (activity != null && !activity.isFinishing) {
                    // Results are dropped rather than delivered when no activity is passed or it
                    // is finishing; the fail path below does the same.
                    mView.onGetNewFirmwareVersionSuccess(firmwareVersionResult)
                }
            })
                { throwable ->
                    if (activity !=null && !activity.isFinishing) {
                        mView.onGetNewFirmwareVersionFail(throwable)
                    }
                })
    }


}
