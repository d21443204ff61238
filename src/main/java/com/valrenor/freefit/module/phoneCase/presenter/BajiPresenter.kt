/*
 * Loads user, device-setting and server data for a BajiView and reports each result back through
 * the view's callbacks. Every method builds an RxJava chain, applies the shared scheduler helper
 * and binds the chain to the view's lifecycle. Local reads wrap database work in a Flowable seeded
 * from the Hawk "USER_ID" value; remote calls go through the app repository. Hawk is also the
 * shared state between methods: getAiCode stores "ai_mode", which bindAiMac later reads.
 * getAccountInfo writes the fetched profile through saveUserInfo, which stores the record that
 * getUserInfo reads back.
 */
package com.valrenor.freefit.module.phoneCase.presenter

import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BasePresenter
import com.valrenor.freefit.base.mvp.BaseView
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.request.BindAiMacRequest
import com.valrenor.freefit.net.bean.response.BindAiMacInfo
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls
import com.valrenor.freefit.net.bean.response.FirmwareVersionInfo
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.utils.RxSchedulers
import com.elvishew.xlog.XLog
import com.orhanobut.hawk.Hawk
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class BajiPresenter : BasePresenter<BajiPresenter.BajiView>(){
    /**
     * Callbacks this presenter drives, mostly in success/failure pairs; onDataFail is shared by
     * the local reads and the account fetch.
     */
    interface BajiView : BaseView {
        fun onDeviceImageUrlSuccess(bean: DeviceImageUrl)
        fun onDeviceImageUrlFail(throwable: Throwable)
        fun onDataFail(throwable: Throwable)
        fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo)
        fun onGetSettingSuccess(freeFitDeviceSettings: FreeFitDeviceSettings)
        fun onCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings)
        fun onAccountInfoSuccess(userBaseInfoBaseResult: BaseResult<UserBaseInfo>)
        fun onGetNewFirmwareVersionSuccess(b: Boolean)
        fun onGetWatchFaceRecommendSuccess(result: BaseResult<DeviceRecommendImageUrls>)
        fun onGetWatchFaceThumbnailFail(throwable: Throwable)
        fun onBindAiMacSuccess(info: BaseResult<BindAiMacInfo>)
        fun onBindAiMacFail(throwable: String?)
    }

    /**
     * The Disposable is returned instead of passed to addDisposable, so the caller decides when to
     * dispose it. Only resultData reaches the view.
     */
    fun getDeviceImageUrl(sizeType: String,customerName:String):Disposable{
        return App.getInstance().repository.getDeviceImageUrl(sizeType,customerName).compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle()).subscribe({
                mView.onDeviceImageUrlSuccess(it.resultData)
            },{
                mView.onDeviceImageUrlFail(it)
            })
    }

    fun getUserInfo():Disposable{
        // The user id comes from Hawk and defaults to 1 when no value has been stored yet.
        return Flowable.just(Hawk.get("USER_ID",1L))
            .flatMap {
                val freeFitUserInfo = DBManager.mFreeFitUserInfoManager.queryByUserId(it)
                // A missing record becomes a NullPointerException error, which the subscriber
                // sends to onDataFail instead of onUserInfoSuccess.
                freeFitUserInfo ?:return@flatMap Flowable.error(NullPointerException())
                // Missing height, weight and stride are filled with 170, 70 and 70 before the
                // record reaches the view.
                freeFitUserInfo.height ?: run { freeFitUserInfo.height = 170.0f}
                freeFitUserInfo.weight ?: run { freeFitUserInfo.weight = 70.0f}
                freeFitUserInfo.stepWidth ?: run { freeFitUserInfo.stepWidth = 70.0f}
                // A stored stride of 0.0 is also replaced with 70.0. A height or weight of zero is
                // left as it is.
                if (freeFitUserInfo.stepWidth == 0.0f) freeFitUserInfo.stepWidth = 70.0f
                return@flatMap Flowable.just(freeFitUserInfo)
            }
            .compose(RxSchedulers.rxSchedulerFlowableHelper())
            .compose(mView.bindToLifecycle())
            .subscribe({
                      mView.onUserInfoSuccess(it)
            },{
                mView.onDataFail(it)
            })

    }

    fun getAccountInfo() {
        addDisposable(App.getInstance().repository.getAccountInfo().compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
            .subscribe({ userBaseInfoBaseResult ->
                mView.onAccountInfoSuccess(userBaseInfoBaseResult)
                // The view gets the raw result first. The mapped record is built afterwards, and
                // if resultData is null an empty FreeFitUserInfo is still saved.
                val freeFitUserInfo = FreeFitUserInfo()
                userBaseInfoBaseResult.resultData?.let { userInfo ->
                    freeFitUserInfo.age = userInfo.age
                    freeFitUserInfo.headImageUrl = userInfo.avatar
                    // The user id is fixed to 1, the same value the Hawk default gives the local
                    // reads.
                    freeFitUserInfo.userId = 1
                    freeFitUserInfo.weight = userInfo.weight.toFloat()
                    freeFitUserInfo.stepWidth = userInfo.strideWidth.toFloat()
                    freeFitUserInfo.height = userInfo.height.toFloat()
                    freeFitUserInfo.birthday = userInfo.dateBirth
                    freeFitUserInfo.stepGoal = userInfo.stepAims
                    freeFitUserInfo.nickName = userInfo.nickname
                    // The comparison ignores case, so "female" and "FEMALE" both map to 0. Any
                    // other gender string maps to 1.
                    freeFitUserInfo.sex = if (userInfo.gender.equals("FEMALE", true)) 0 else 1
                    freeFitUserInfo.signature = userInfo.signature
                }
                println("applog----------userInfo==$freeFitUserInfo")
                // The save runs as its own chain after the view has already been notified, so the
                // view does not wait for it.
                saveUserInfo(freeFitUserInfo)
            }, { throwable ->
                mView.onDataFail(throwable)
            }))

    }

    fun getSetting(): Disposable{
        return Flowable.just(Hawk.get("USER_ID",1L))
            .flatMap { FreeFitDeviceSettingsManager ->
                val queryBuilder = DBManager.mFreeFitDeviceSettingsManager.queryBuilder
                // All settings rows are read and only the first one is used.
                val list = queryBuilder.list()
                // An empty table yields a default-constructed settings object, so the view always
                // receives a value unless the query throws.
                return@flatMap if (list.size == 0){
                    Flowable.just(FreeFitDeviceSettings())
                }else Flowable.just(list[0])
            }
            .compose(RxSchedulers.rxSchedulerFlowableHelper())
            .compose(mView.bindToLifecycle())
            .subscribe({
                mView.onGetSettingSuccess((it))
            },{
                mView.onDataFail(it)
            })
    }

    fun getCMDSetSetting(): Disposable{
        return Flowable.just(Hawk.get("USER_ID",1L))
            .flatMap { FreeFitDeviceSettingsManager ->
                val queryBuilder = DBManager.mFreeFitCmdSetSettingsManager.loadAll()
                // A null result and an empty list are treated the same way: both give a new
                // default FreeFitCMDSetSettings.
                return@flatMap when {
                    queryBuilder == null -> {
                        Flowable.just(FreeFitCMDSetSettings())
                    }
                    queryBuilder.size == 0 -> {
                        Flowable.just(FreeFitCMDSetSettings())
                    }
                    else -> {
                        Flowable.just(queryBuilder[0])
                    }
                }
            }
            .compose(RxSchedulers.rxSchedulerFlowableHelper())
            .compose(mView.bindToLifecycle())
            .subscribe({
                mView.onCMDSetSetting((it))
            },{
                mView.onDataFail(it)
            })
    }

    /**
     * The boolean from insertOrReplace and any error are only logged. Neither reaches the view.
     */
    fun saveUserInfo(userInfo:FreeFitUserInfo):Disposable{
        return Flowable.just(Hawk.get("USER_ID",1L))
            .flatMap {
                val flag: Boolean = DBManager.mFreeFitUserInfoManager.insertOrReplace(userInfo)
                return@flatMap Flowable.just(flag)
            }.compose(RxSchedulers.rxSchedulerFlowableHelper())
            .compose(mView.bindToLifecycle())
            .subscribe({
                XLog.e("code:--saveUserInfo--accept:$it")
            },{
                XLog.e("code:--saveUserInfo--accept:$it")
            })
    }

    fun getNewFirmwareVersion(firmwareNo: String, bluetoothName: String) {
        addDisposable(App.getInstance().repository.getNewFirmwareVersion(firmwareNo, bluetoothName)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
            .subscribe({ firmwareVersionResult ->
                try {
                    if (firmwareVersionResult.resultStatus) {
                        // Versions are split on dots, and trailing empty pieces are dropped, so
                        // "1.2." becomes ["1","2"].
                        val firmwareNoArray: Array<String?> = firmwareNo.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val latestFirmwareNo = (firmwareVersionResult.resultData as FirmwareVersionInfo).firmwareNo
                        val latestFirmwareNoArray: Array<String?> = latestFirmwareNo.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Newer means any of these: a higher first part; an equal first part and a
                        // higher second part; or both versions having at least three parts, with
                        // equal first two and a higher third. For example, "1.2.3" against "1.3.0"
                        // is newer because 3 > 2. "1.2" against "1.2.5" is not newer, since the
                        // third part is only compared when both versions have one.
                        if (latestFirmwareNoArray[0]!!.toInt() > firmwareNoArray[0]!!.toInt() ||
                            latestFirmwareNoArray[0]!!.toInt() == firmwareNoArray[0]!!.toInt() && latestFirmwareNoArray[1]!!.toInt() > firmwareNoArray[1]!!.toInt() ||
                            latestFirmwareNoArray.size > 2 && firmwareNoArray.size > 2 && latestFirmwareNoArray[0]!!.toInt() == firmwareNoArray[0]!!.toInt() &&
                            latestFirmwareNoArray[1]!!.toInt() == firmwareNoArray[1]!!.toInt() && latestFirmwareNoArray[2]!!.toInt() > firmwareNoArray[2]!!.toInt()) {
                            // The view is told only when the version is newer and
                            // forceUpdateStatus is "1". In every other case no callback fires.
                            if ((firmwareVersionResult.resultData as FirmwareVersionInfo).forceUpdateStatus == "1") {
                                mView.onGetNewFirmwareVersionSuccess(true)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A non-numeric part, or a version with fewer than two parts, throws here and
                    // is only printed.
                    e.printStackTrace()
                }
            }) { throwable: Throwable ->
                XLog.e("getNewFirmwareVersion:-----  throwable:$throwable")
            })
    }

    fun getRecommendBg(sizeType:String) {
        // Fixed query values are passed to the repository alongside the customer branch stored by
        // SPUtils.
        val quality = 1
        val isRecommend = 3
        val customer = SPUtils.getDevicePlateFirmwareCustomerBranch()
        addDisposable(App.getInstance().repository.geRecommendBg(sizeType,quality,isRecommend,customer)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView.bindToLifecycle())
            .subscribe({ result ->
                mView.onGetWatchFaceRecommendSuccess(result)
            }) { e ->
                mView.onGetWatchFaceThumbnailFail(e)
            })
    }

    fun getAiCode() {
        println("devlog-------getAiCode==")
        // The device MAC comes from Hawk, with an empty string when none is stored.
        val mac = Hawk.get("DEVICE", "")
        val firmwareVersion = try {
            val version = SPUtils.getDevicePlateFirmware()
            // The stored firmware value is parsed as an Int, masked to its low 16 bits and printed
            // as four lowercase, zero-padded hex digits. For example, 300 becomes "012c" and 70000
            // becomes "1170".
            String.format("%04x", version.toInt() and 0x0000FFFF)
        } catch (e: Exception) {
            // If parsing fails, the method returns without making a request.
            return
        }
          addDisposable(App.getInstance()
              .repository.getAiCode(mac, firmwareVersion)
              .compose(RxSchedulers.rxSchedulerObservableHelper())
              .compose(mView.bindToLifecycle())
              .subscribe({
                  println("devlog-------getAiCode--resultStatus==${it.resultStatus}")
                  // On success, each capability flag, the code and the mode are written to Hawk
                  // before initAiSdk is called and the update event is posted. A false status or
                  // an error reaches no view callback, because the error handler below is empty.
                  if (it.resultStatus) {
                      val result = it.resultData as BindAiMacInfo
                      Hawk.put("is_support_ai_conversation", result.aiExplore)
                      Hawk.put("is_support_ai_create_bitmap", result.aiToImage)
                      Hawk.put("is_support_ai_translation", result.aiTranslation)
                      Hawk.put("is_support_ai_send_translation", result.sendTranslation)
                      Hawk.put("is_support_ai_code", true)
                      Hawk.put("ai_code", result.aiCode)
                      // bindAiMac reads this mode back when it builds its request.
                      Hawk.put("ai_mode", result.aiType)
                      App.getInstance().initAiSdk()
                      EventBus.getDefault().post(EventManager.onUpdateUi())
                  }
              }){
              })
    }

    fun bindAiMac(aiCode: String) {
        val mac = Hawk.get("DEVICE", "")
        val firmwareVersion = try {
            val version = SPUtils.getDevicePlateFirmware()
            String.format("%04x", version.toInt() and 0x0000FFFF)
        } catch (e: Exception) {
            return
        }
        // Falls back to 3 when getAiCode has never stored a mode.
        val aiMode = Hawk.get("ai_mode", 3)
        // The MAC and hex firmware string are derived exactly as in getAiCode, and appType is
        // fixed to 1.
        val request=BindAiMacRequest(aiCode = aiCode, macCode = mac, projectCode = firmwareVersion,
            appType = 1, aiType = aiMode)
        // The view is accessed with safe calls here, so the result callbacks are skipped when
        // mView is null.
        addDisposable(App.getInstance().repository.bindAiMac(request)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(mView?.bindToLifecycle())
            .subscribe({ result ->
                mView?.onBindAiMacSuccess(result)
            }){ throwable ->
                mView?.onBindAiMacFail(throwable.message)
            })
    }

}
