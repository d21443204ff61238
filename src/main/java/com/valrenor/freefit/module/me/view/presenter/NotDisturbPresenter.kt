/*
 * Reads and writes two locally stored settings objects, device settings and command set settings,
 * through DBManager, and reports each result to a NotDisturbView. Every method wraps its database
 * work in a one-item Flowable, applies the shared scheduler helper and lifecycle binding, then
 * calls back onDeviceSetting or onCMDSetSetting. Any error goes to onSettingFail. Loads and saves
 * use the same success callbacks, so the view refreshes the same way after either.
 */
package com.valrenor.freefit.module.me.view.presenter

import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.utils.RxSchedulers
import com.orhanobut.hawk.Hawk
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class NotDisturbPresenter : BasePresenter<NotDisturbView>() {

    /**
     * Returns the Disposable instead of passing it to addDisposable, so the caller holds the
     * subscription. Only the first stored row is used.
     */
    fun getDeviceSetting(): Disposable {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { it: Long ->
                    val deviceSettings = DBManager.mFreeFitDeviceSettingsManager.loadAll()
                    // A null or empty table yields a new default FreeFitDeviceSettings object.
                    // That object is not written to the database until updateDeviceSetting is
                    // called.
                    if (deviceSettings == null || deviceSettings.isEmpty()) {
                        Flowable.just(FreeFitDeviceSettings())
                    } else {
                        Flowable.just(deviceSettings[0])
                    }
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({
                    mView.onDeviceSetting(it)
                }, {
                    mView.onSettingFail(it)
                })
    }

    /**
     * Same pattern as getDeviceSetting, but for the command set table. A null or empty result
     * becomes a fresh FreeFitCMDSetSettings object.
     */
    fun getCMDSetSetting(): Disposable {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { it: Long ->
                    val freeFitCMDSetSettings = DBManager.mFreeFitCmdSetSettingsManager.loadAll()
                    if (freeFitCMDSetSettings == null || freeFitCMDSetSettings.isEmpty()) {
                        Flowable.just(FreeFitCMDSetSettings())
                    } else {
                        Flowable.just(freeFitCMDSetSettings[0])
                    }
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({
                    mView.onCMDSetSetting(it)
                }, {
                    mView.onSettingFail(it)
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
                    mView.onSettingFail(it)
                })
    }

    /**
     * Unlike updateDeviceSetting, this does not set an id, so which row insertOrReplace writes
     * depends on the id already on the passed object.
     */
    fun updateCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings): Disposable {
        return Flowable.just(Hawk.get("USER_ID", 1L))
                .flatMap { it: Long ->
                    DBManager.mFreeFitCmdSetSettingsManager.insertOrReplace(freeFitCMDSetSettings)
                    Flowable.just(freeFitCMDSetSettings)
                }
                .compose(RxSchedulers.rxSchedulerFlowableHelper())
                .compose(mView.bindToLifecycle())
                .subscribe({
                    mView.onCMDSetSetting(it)
                }, {
                    mView.onSettingFail(it)
                })
    }

}
