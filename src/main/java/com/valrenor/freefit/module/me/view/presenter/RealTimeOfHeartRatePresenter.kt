/*
 * Loads and saves the device settings row for a RealTimeOfHeartRateView, using the same Flowable,
 * scheduler and lifecycle chain as NotDisturbPresenter. Both methods return their Disposable to
 * the caller and report success through onDeviceSetting.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.utils.RxSchedulers
import com.orhanobut.hawk.Hawk
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class RealTimeOfHeartRatePresenter: BasePresenter<RealTimeOfHeartRateView>() {

    fun getDeviceSetting(): Disposable {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { it: Long ->
                    val deviceSettings = DBManager.mFreeFitDeviceSettingsManager.loadAll()
                    // An empty table yields a fresh default settings object, which is not stored.
                    // Otherwise only the first row is emitted.
                    Flowable.just(if (deviceSettings.isEmpty()) FreeFitDeviceSettings() else deviceSettings[0])
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({
                    mView.onDeviceSetting(it)
                }, {
                    mView.onDeviceSettingFail(it)
                })
    }

    fun updateDeviceSetting(deviceSettings: FreeFitDeviceSettings): Disposable {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { it: Long ->
                    deviceSettings.id = 1L
                    DBManager.mFreeFitDeviceSettingsManager.insertOrReplace(deviceSettings)
                    Flowable.just(deviceSettings)
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({
                    mView.onDeviceSetting(it)
                }, {
                    mView.onDeviceSettingFail(it)
                })
    }
}
