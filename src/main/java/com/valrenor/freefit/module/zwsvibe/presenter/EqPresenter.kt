/*
 * Loads data for the EQ view from the app repository and the local database, hands each result to
 * the attached view, and saves some results to Hawk or the database. Each chain calls
 * bindToLifecycle on mView while it is being built, so a view must be attached before any method
 * runs; most methods use mView!! and would throw without one. getAccountInfo passes the account it
 * receives to saveUserInfo. getAiCode saves the AI mode under ai_mode, and bindAiMac reads it
 * back.
 */
package com.valrenor.freefit.module.zwsvibe.presenter

import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.request.BindAiMacRequest
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo
import com.valrenor.freefit.utils.RxSchedulers
import com.elvishew.xlog.XLog
import com.orhanobut.hawk.Hawk
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class EqPresenter: BasePresenter<EqView>() {

    /**
     * 获取设备图片图片
     */
    fun getDeviceImageUrl(sizeType: String, customerName: String): Disposable {
        return App.getInstance().repository.getDeviceImageUrl(sizeType, customerName)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView!!.bindToLifecycle())
                .subscribe({
                    mView!!.onDeviceImageUrlSuccess(it.resultData)
                }, {

                    mView!!.onDeviceImageUrlFail(it)
                }
                )
    }

    /**
     * Looks up the user row for the id stored under USER_ID in Hawk, using 1 if none is stored,
     * and returns the subscription.
     */
    fun getUserInfo() =
            Flowable.just(Hawk.get<Long>("USER_ID", 1))
                    .flatMap {
                        var userInfo = DBManager.mFreeFitUserInfoManager.queryByUserId(it)
                        // When no row exists, the stream fails with a NullPointerException, so the
                        // view gets onDataFail and not onUserInfoSuccess.
                        if (userInfo == null) {
                            return@flatMap Flowable.error<FreeFitUserInfo>(NullPointerException())
                        } else {
                            // Fills missing body values so the view always gets numbers: height
                            // 170, weight 70, step width 70.
                            if (userInfo!!.height == null) {
                                userInfo!!.height = 170f

                            }
                            if (userInfo!!.weight == null) {
                                userInfo!!.weight = 70f
                            }
                            if (userInfo!!.stepWidth == null) {
                                userInfo!!.stepWidth = 70f
                            }
                            // Step width is also replaced when it is 0. Height and weight of 0 are
                            // passed on as they are.
                            if (userInfo!!.stepWidth == 0f) {
                                userInfo!!.stepWidth = 70f
                            }
                            return@flatMap Flowable.just(userInfo)
                        }
                    }
                    .compose(RxSchedulers.rxSchedulerFlowableHelper())
                    .compose(mView!!.bindToLifecycle())
                    .subscribe({
                        mView!!.onUserInfoSuccess(it)
                    }, {
                        mView!!.onDataFail(it)
                    })


    /**
     * Fetches the remote account, gives the raw result to the view, then maps it to a local user
     * record and saves it.
     */
    fun getAccountInfo() {
        addDisposable(App.getInstance().repository.getAccountInfo()
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView!!.bindToLifecycle())
                .subscribe({
                    mView!!.onAccountInfoSuccess(it)
                    // When resultData is null, the let block is skipped and an empty
                    // FreeFitUserInfo is still passed to saveUserInfo.
                    var userInfo = FreeFitUserInfo()
                    it.resultData?.let { accountInfo ->
                        userInfo!!.age = accountInfo.age
                        userInfo!!.headImageUrl = accountInfo.avatar
                        // Fixed to 1, which is the same default id that getUserInfo uses when
                        // USER_ID is not in Hawk.
                        userInfo!!.userId = 1L
                        userInfo!!.weight = accountInfo.weight.toFloat()
                        userInfo!!.stepWidth = accountInfo.strideWidth.toFloat()
                        userInfo!!.height = accountInfo.height.toFloat()
                        userInfo!!.birthday = accountInfo.dateBirth
                        userInfo!!.stepGoal = accountInfo.stepAims
                        userInfo!!.nickName = accountInfo.nickname
                        // The match ignores case, so "female" or "FEMALE" gives 0, and any other
                        // gender string, including "MALE", gives 1.
                        userInfo!!.sex = if (accountInfo.gender.equals("FEMALE", true)) 0 else 1
                        userInfo!!.signature = accountInfo.signature
                    }
                    println("zwzn----------userInfo==$userInfo")
                    // Runs after onAccountInfoSuccess, so the view is notified before the local
                    // save starts.
                    saveUserInfo(userInfo)

                }, {
                    mView!!.onDataFail(it)
                })
        )
    }

    /**
     * The userId from Hawk is not used. The first row of all stored device settings is returned,
     * or a new default FreeFitDeviceSettings when the table is empty.
     */
    fun getSetting() =
            Flowable.just(Hawk.get<Long>("USER_ID", 1))
                    .flatMap { userId ->
                        var settings = DBManager.mFreeFitDeviceSettingsManager.queryBuilder.list()
                        if (settings.size == 0) {
                            return@flatMap Flowable.just(FreeFitDeviceSettings())
                        } else {
                            return@flatMap Flowable.just(settings[0])
                        }
                    }
                    .compose(RxSchedulers.rxSchedulerFlowableHelper())
                    .compose(mView!!.bindToLifecycle())
                    .subscribe({
                        mView!!.onGetSettingSuccess(it)

                    }, {
                        mView!!.onDataFail(it)
                    }
                    )
    /**
     * Same pattern as getSetting for command settings. A null result from loadAll and an empty
     * list both give a default FreeFitCMDSetSettings.
     */
    fun getCMDSetSetting() =
            Flowable.just(Hawk.get<Long>("USER_ID", 1))
                    .flatMap { userId ->
                        var settings = DBManager.mFreeFitCmdSetSettingsManager.loadAll()
                        if (settings == null) {
                            return@flatMap Flowable.just(FreeFitCMDSetSettings())
                        } else {
                            if (settings.size == 0) {
                                return@flatMap Flowable.just(FreeFitCMDSetSettings())
                            } else {
                                return@flatMap Flowable.just(settings[0])
                            }

                        }
                    }
                    .compose(RxSchedulers.rxSchedulerFlowableHelper())
                    .compose(mView!!.bindToLifecycle())
                    .subscribe({
                        mView!!.onCMDSetSetting(it)
                    }, {
                        mView!!.onDataFail(it)
                    }
                    )

    /**
     * Writes the record with insertOrReplace, so saving a user with an existing key replaces that
     * row. The USER_ID value read from Hawk is ignored.
     */
    fun saveUserInfo(userInfo: FreeFitUserInfo) =
            Flowable.just(Hawk.get<Long>("USER_ID", 1L))
                    .flatMap {
                        return@flatMap Flowable.just(DBManager.mFreeFitUserInfoManager.insertOrReplace(userInfo))
                    }
                    .compose(RxSchedulers.rxSchedulerFlowableHelper())
                    .compose(mView!!.bindToLifecycle())
                    .subscribe({
                        // Success and failure log the same text, so only the value after accept:
                        // tells them apart.
                        XLog.e("code:--saveUserInfo--accept:$it")
                    }, {
                        XLog.e("code:--saveUserInfo--accept:$it")
                    })


    /**
     * Asks the server for the latest firmware and notifies the view only when that firmware is
     * newer than firmwareNo and is marked as a forced update.
     */
    fun getNewFirmwareVersion(firmwareNo: String, bluetoothName: String) {
        addDisposable(App.getInstance().repository.getNewFirmwareVersion(firmwareNo, bluetoothName)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView!!.bindToLifecycle<BaseResult<FirmwareVersionInfo>>())
                .subscribe({ firmwareVersionResult ->
                    try {
                        // When resultStatus is false, nothing is sent to the view.
                        if (firmwareVersionResult.resultStatus) {
                            //当前版本
                            val currentFirmwareNoSplit = firmwareNo.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            //需要更新的版本
                            val needUpdateFirmwareNo = (firmwareVersionResult.resultData as FirmwareVersionInfo).firmwareNo
                            // Versions are split on dots and compared as numbers. Example: current
                            // 1.2.3 and server 1.2.4 have equal first and second parts, both have
                            // more than two parts, and 4 > 3, so an update is needed. Current 1.2
                            // and server 1.3 need an update because 3 > 2.
                            val needUpdateFirmwareNoSplit = needUpdateFirmwareNo.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            //判断需要升级的版本号是否高于当前版本号
                            val isNeedUpdate = Integer.parseInt(needUpdateFirmwareNoSplit[0]) > Integer.parseInt(currentFirmwareNoSplit[0]) || Integer.parseInt(needUpdateFirmwareNoSplit[0]) == Integer.parseInt(currentFirmwareNoSplit[0]) && Integer.parseInt(needUpdateFirmwareNoSplit[1]) > Integer.parseInt(currentFirmwareNoSplit[1]) || (needUpdateFirmwareNoSplit.size > 2 && currentFirmwareNoSplit.size > 2
                                    && Integer.parseInt(needUpdateFirmwareNoSplit[0]) == Integer.parseInt(currentFirmwareNoSplit[0])
                                    && Integer.parseInt(needUpdateFirmwareNoSplit[1]) == Integer.parseInt(currentFirmwareNoSplit[1])
                                    && Integer.parseInt(needUpdateFirmwareNoSplit[2]) > Integer.parseInt(currentFirmwareNoSplit[2]))
                            //是否需要强制更新
                            val isForceUpdate = (firmwareVersionResult.resultData as FirmwareVersionInfo).forceUpdateStatus == "1"
                            // Only one callback is possible, with true. An update that is not
                            // forced, or no update at all, leaves the view without any call.
                            if (isNeedUpdate && isForceUpdate) {
                                mView!!.onGetNewFirmwareVersionSuccess(true)
                            }
                        }
                    } catch (e: Exception) {
                        // A version with fewer than two parts, or with a part that is not a
                        // number, throws during parsing and ends here without notifying the view.
                        e.printStackTrace()
                    }
                }, { throwable -> XLog.e("getNewFirmwareVersion:-----  throwable:$throwable") }))
    }

    /**
     * 获取最新表盘
     */
    fun getNeatestWatchFace(sizeType: String) {
        // Must not be null; the !! in the request below throws if it is.
        val mCustomerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
        val projectId = App.getInstance().projectId.toString()+""
        // Requests the dial list for this size type, customer branch and project id, and passes
        // the whole result to the view.
        addDisposable(App.getInstance().repository.getDialCentreList(sizeType, 1, 3, 102, mCustomerName!!, projectId)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView!!.bindToLifecycle())
                .subscribe({
                             mView!!.onGetNeatestWatchFaceSuccess(it)
                }, {
                    mView!!.onGetNeatestWatchFaceFail(it)
                }
                ))
    }

    /**
     * 获取ai码
     */
    fun getAiCode(){
        println("chong-------getAiCode==")
        // Falls back to an empty device string when DEVICE is not stored in Hawk.
        val DEVICE = Hawk.get("DEVICE", "")

        // 获取设备固件版本号并转换为四位十六进制字符串
        val versionCode: String
        try {
            // The firmware value is parsed as an int, cut to its low 16 bits and written as four
            // lowercase hex digits. For example, "300" becomes 0x12c, written "012c".
            versionCode = String.format("%04x", (SPUtils.getDevicePlateFirmware().toInt() and 0xFFFF)).toString()
        } catch (e: Exception) {
            // Firmware text that is not a number ends the call here, so no request is sent.
            return
        }
        addDisposable(App.getInstance().repository.getAiCode(DEVICE!!,versionCode)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView!!.bindToLifecycle())
                .subscribe({
                    println("chong-------getAiCode--resultStatus==${it.resultStatus}")
                    // When resultStatus is false, or the request fails, nothing is stored and
                    // nothing is reported.
                    if (it.resultStatus){
                        val data = it.resultData
                        // The flags are written before initAiSdk and the update event run, so the
                        // values are already stored when those steps start.
                        Hawk.put("is_support_ai_conversation", data.aiExplore)
                        Hawk.put("is_support_ai_create_bitmap", data.aiToImage)
                        Hawk.put("is_support_ai_translation", data.aiTranslation)
                        Hawk.put("is_support_ai_send_translation", data.sendTranslation)
                        Hawk.put("is_support_ai_code", true)
                        Hawk.put("ai_code", data.aiCode)
                        // bindAiMac reads this value back later, using 3 if it was never stored.
                        Hawk.put("ai_mode",data.aiType)
                        //init sdk
                        App.getInstance().initAiSdk()
                        //更新设置
                        EventBus.getDefault().post(EventManager.onUpdateUi())
                    }

                }, {

                }
                ))
    }

    /**
     * 绑定ai码
     */
    fun bindAiMac(aiCode:String) {

        // Builds the device and version code the same way as getAiCode and also returns early when
        // the firmware text is not a number.
        val DEVICE = Hawk.get("DEVICE", "")
        // 获取设备固件版本号并转换为四位十六进制字符串
        val versionCode: String
        try {
            versionCode = String.format("%04x", (SPUtils.getDevicePlateFirmware().toInt() and 0xFFFF)).toString()
        } catch (e: Exception) {
            return
        }

        val type = Hawk.get<Int>("ai_mode", 3)
        // The request carries the AI code, device, hex version code, a fixed 1 and the stored AI
        // mode.
        val request = BindAiMacRequest(aiCode,DEVICE!!,versionCode,1,type!!)
        addDisposable(App.getInstance().repository.bindAiMac(request)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(mView?.bindToLifecycle())
                .subscribe({
                    // Unlike the other methods, this one uses safe calls on mView, so a missing
                    // view skips the callback instead of throwing. The result itself is still
                    // forced non-null.
                    mView?.onBindAiMacSuccess(it!!)
                }, {
                    mView?.onBindAiMacFail(it.message)
                }
                ))
    }
}
