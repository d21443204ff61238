/*
 * Declares a flat set of event types nested in one singleton object, and the object itself holds
 * no state or behaviour. Each nested class is either a field-less marker, distinguished only by
 * its type, or a small holder for values such as device beans, ints, bytes, arrays or a bitmap.
 * None is a data class, so equality between two instances is by identity, not by the values they
 * carry.
 */
package com.valrenor.freefit.event

import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap

import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitClockInfo
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart1Bean
import com.valrenor.freefit.device.bean.FreeFitRealTimeDataPart2Bean
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate
import com.valrenor.freefit.device.bean.FreeFitSportBean
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.device.bean.FreeFitStepsBean
import com.valrenor.freefit.device.bean.QRCodeBean
import com.valrenor.freefit.module.other.bean.game.GameDataBean
import com.valrenor.freefit.module.zwsvibe.bean.BarrageBean

/**
 * The nested classes are not inner, so they are built without an outer instance, e.g.
 * EventManager.onUpdateUi().
 */
object EventManager {
    /**
     * A marker type with no fields; its class alone is the signal.
     */
    class onDeviceChanged
    class onUpdateUi

    /**
     * device is a plain constructor parameter copied into the mutable property in the body, so
     * status, device and deviceMode can all be reassigned after construction.
     */
    class onDeviceStateChange (var status :Int,device: BluetoothDevice,var deviceMode :Int){
        var device = device
    }
    class onDeviceStateChanged
    class UpdateMain()
    /**
     * The list reference is stored as passed, so later changes to the caller's underlying mutable
     * list remain visible through ml.
     */
    class onRealTimeAlarmData(var ml : List<FreeFitClockInfo>)
    class SyncTimeOver


    class onOtaOk

    class onRealTimeRaiseData(var data : FreeFitDeviceSettings)

    class onBarrageData(var barrages : List<BarrageBean>){

    }

    class onGameSwitch(var data :Int)
    class onGameData(var bean:GameDataBean)
    class onBattery(var data :Int)

    class onDeviceTimeChanged
    class onDeviceImageChanged
    class RealTimeSteps (var freeFitStepsBean: FreeFitStepsBean)
    class DayTotalSteps (var freeFitStepsBean: FreeFitStepsBean)

    /**
     * The record is nullable, so a reader must handle an event that carries no record.
     */
    class RealTimeSportOverData(var freeFitSportRecord: FreeFitSportRecord?)
    class SyncHistoryRecordOver ()
    class OnGetStep ()

    class OnRealTimeSport(var freeFitSportBean: FreeFitSportBean)

    class OnSportStatus(var sportStatus: Int)
    /**
     * Unlike OnSportStatus, this pairs an Int status with a Boolean sportStatus.
     */
    class OnSportStatusM(var status: Int,var sportStatus : Boolean)
    class OnInForeground()

    class OnCollectedChanged(var id :Int,var icCollected: Boolean)
    class OnAddDeviceImgSuccess()

    class OnAddChinaAd()
    class OnStartSportRes(var status :Boolean,var sportTypeName : String)
    class OnFreeFitRealTimeDataPart1Bean(var freeFitRealTimeDataPart1Bean: FreeFitRealTimeDataPart1Bean)
    class OnFreeFitRealTimeDataPart2Bean(var freeFitRealTimeDataPart2Bean: FreeFitRealTimeDataPart2Bean)
    class OnDialType(var dialTYpe : Byte)
    class OnDialTypeZk(var dialTYpe : Byte)
    class OnVersionInfo(var version : String)
    class RealTimeHeartRateData(var realTimeHeartRate: FreeFitRealTimeHeartRate)
    class SleepDataOver(var timeInMillis: Long)

    /**
     * Both temperatures are Float, and the timestamp is a Long in milliseconds as its name gives.
     */
    class OnBodyTempRes(var ambTemp: Float , var bodyTemp:Float, var currentTimeMillis: Long)
    class OnBodyTempOver(var isStartOrEnd: Int, var responseRes: Int)
    class OnLowBattery()
    class OnMeasurement(var mode: Int,var state: Int, var value :Int)

    class OnDialSyncOver()
    class OnDialSyncOverzk()

    class OnDialSyncFailedzk()

    class RealTimeHeartRateOver(var type: Int)

    /**
     * Carries the same payload twice, once as text and once as raw bytes, and the array is held by
     * reference.
     */
    class OnGPSInfoReceived(var dataStr :String,var data: ByteArray)
    class OnSyncPhone(var status :Int)
    class OnInstalledDialInfoOver(var state: Int)
    class OnDialInfoState(var state: Int)
    class OnDialInfoOver(var dialTYpe: Int)
    class OnIsOtaState(var state: Int)
    class OnAiPcmData(var state:Int,var type: Int,var model:Int,var datas: String)
    class OnSticker(var id: Int)
    class OnShareImgSaveComplete(var bitmap: Bitmap)
    class OnSetSticker(var result: Int)
    class MeasureDetailOver(var timeInMillis: Long)
    class getCommonParametInfo(var commonParametResult: Int)
    /**
     * Holds a LongArray reference, so its elements stay writable by whoever else holds that array.
     */
    class onHealthDiagnosisUpLoadData(var data: LongArray)
    class onHealthDiagnosisState(var data: Byte)
    class onHealthDiagnosisResult(var data: Byte)
    class onFindBand(var data: Int)
    class OnWXCodeReceived(var code: String)

    class OnPhoneCaseProductState()
    class OnZwsvibeBlueName(var blueName: String)
    /**
     * The byte payload is nullable, unlike OnZwsvibeCameraData, so readers must handle null.
     */
    class OnZwsvibeEqData(var data: ByteArray?)
    class OnZwsvibeAncIndex(var ancIndex: Int)
    class OnZwsvibeCameraData(var data: ByteArray)


    class OnZwsvibeVolumeValue(var volumeValue:Int)
    class OnZwsvibeAudioModel(var model:Int)
    class OnZwsvibeSetEqData()
    /**
     * Carries separate battery values and Boolean states for the left and right sides.
     */
    class OnZwsvibeBatteryData(var leftBattery: Int,var rightBattery: Int,var leftBatteryState:Boolean,var rightBatteryState:Boolean)
    class OnZwsvibeKeyCodeData(var data: ByteArray?)

    class SetQRCodeInfo(var setQRCodeResult: Int)
    class GetQRCodeInfo(var qrCodeBean: QRCodeBean)
    class OnAnswerWeather(var state: Int)
    class OnPictureBarrage()
    class OnAdState(var isShowAd: Boolean)

    class OnWeatherService()
    class OnSupportFunction()
    class OnPrayerTime()
    class OnPrayerSwitch(var isOpen: Boolean)
    class onRealTimeCMDSetData(var data : FreeFitCMDSetSettings)



    class OnZwsvibeFindHeadphones(var state: Int)
    class SyncTimeToDeviceOver

    /**
     * progress is a val, so it cannot change after construction, unlike the var fields of most
     * other events.
     */
    class OnWatchFaceProgress(val progress: Float)

    /**
     * All three values are vals: a state code plus x and y as Float coordinates.
     */
    class OnAiConversationTouch(val state: Int, val x: Float, val y: Float)
}
