package com.valrenor.freefit.module.zwsvibe

import android.hardware.SensorEventListener
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.FragmentEqBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.home.util.HomeFragmentUtil
import com.valrenor.freefit.module.home.util.WeatherUtil
import com.valrenor.freefit.module.other.GameUtil
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.widget.BaseDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EqFragment : BaseFragment<EqView, EqPresenter, ViewBinding>(), BluetoothDeviceStateListener,
    EqView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, SensorEventListener {

    private var freeFitDevice: FreeFitDevice? = null
    private lateinit var viewBinding: FragmentEqBinding

    var otaDialog : BaseDialog?=null

    private lateinit var bottomSheetDialog: BottomSheetDialog

    private var isSend = false

    private var dialType = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        dialType = onDialInfoOver.dialTYpe
        // The key joins the stored device mode and the dial type, e.g. mode 3 and dial 2 give
        // "3-2".
        mPresenter!!.getDeviceImageUrl("${Hawk.get("DEVICE_MODE",0)}-${dialType}",customerName)
        mPresenter!!.getNeatestWatchFace("${Hawk.get("DEVICE_MODE",0)}-${dialType}")
        // Each step here queries one thing, and its reply event continues the chain: blue name,
        // then ANC, then weather. Nothing runs unless auto sync is on and the device is connected.
        if (SPUtils.getAutoSyncData()) {
            if (freeFitDevice?.isConnected == true) {
                if (Hawk.get("is_ienjoy_v2_modify_blue_name",false)){
                    freeFitDevice!!.queryBlueName()
                }  else if (Hawk.get("is_support_anc",false)) {
                    freeFitDevice!!.queryAnc()
                } else {
                    // Weather is pushed only when a cached weather string exists. Otherwise
                    // message 6 is posted to the handler.
                    if (TextUtils.isEmpty(Hawk.get("weatherStr_sp",""))){
                        handler.sendEmptyMessage(6)
                    }else {
                        WeatherUtil.syncWeather(freeFitDevice)
                    }
                }
            }
        }
    }

    private var blueName:String?=null

    private var customerName = ""

    private var imgUrl = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeBlueName(onZwsvibeBlueName: EventManager.OnZwsvibeBlueName) {
        // When isSend is set, this event answers a rename sent from here. The pending message 12
        // is cancelled and the local blueName is kept instead of taking the event's value.
        if (isSend){
            isSend = false
            handler.removeMessages(12)
            showToast(layoutInflater.inflate(R.layout.toast_center, null),1)
        }else {
            blueName =  onZwsvibeBlueName.blueName
        }
        Hawk.put("ZWSVIBE_BLUE_NAME",blueName)
        // The sheet is lateinit, so the check avoids touching it before it is created.
        if (::bottomSheetDialog.isInitialized && bottomSheetDialog.isShowing){
            showUsernameInputView()
        }
        if (SPUtils.getAutoSyncData()) {
            if (Hawk.get("is_bt_blue",false)){
                if (ConnectBlueDevice.isConnect()){
                    SendDataUtil.queryZwsvibeBattery()
                }
            }else {
                if (freeFitDevice?.isConnected == true) {
                    if (Hawk.get("is_support_anc",false)) {
                        freeFitDevice!!.queryAnc()
                    } else {
                        if (TextUtils.isEmpty(Hawk.get("weatherStr_sp",""))){
                            handler.sendEmptyMessage(6)
                        }else {
                            WeatherUtil.syncWeather(freeFitDevice)
                        }
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeAnc(onZwsvibeAncIndex: EventManager.OnZwsvibeAncIndex) {
        // Index 3 is never stored. It falls back to the last saved index, which defaults to 1.
        if (onZwsvibeAncIndex.ancIndex != 3){
            ancIndex = onZwsvibeAncIndex.ancIndex
            Hawk.put("ZWSVIBE_ANC_INDEX",ancIndex)
        }else {
            ancIndex = Hawk.get("ZWSVIBE_ANC_INDEX",1)
        }
        if (isSend){
            isSend = false
            handler.removeMessages(13)
            // Index 3 also makes a pending set report "please pair first" instead of success.
            if (onZwsvibeAncIndex.ancIndex == 3){
                showToast(getString(R.string.zwsvibe_please_pair_first))
            }else {
                showToast(getString(R.string.qr_code_set_success))
            }
        }
        // getIndex is clamped to 0..2, so the radio group must hold at least three buttons.
        viewBinding.zwsvibeAncRg.getChildAt(getIndex()).let {
            (it as RadioButton).isChecked = true
        }
        if (SPUtils.getAutoSyncData()) {
            if (Hawk.get("is_bt_blue",false)){
                if (Hawk.get("max_blue_name_length",0) != 0 && ConnectBlueDevice.isConnect() ){
                    if (Hawk.get("max_blue_name_length",0) != 0){
                        SendDataUtil.queryBlueName()
                    }else {
                        SendDataUtil.queryZwsvibeBattery()
                    }
                }
            }else {
                if (freeFitDevice?.isConnected == true) {
                    if (TextUtils.isEmpty(Hawk.get("weatherStr_sp",""))){
                        handler.sendEmptyMessage(6)
                    }else {
                        WeatherUtil.syncWeather(freeFitDevice)
                    }
                }
            }
        }
    }

    private var ancIndex = 0

    // Maps the stored ANC index to a radio button position for the current ANC mode, clamped to 0..2
    private fun getIndex() : Int{
        var index = ancIndex
        val ancMode : Int? = Hawk.get("anc_mode",0)
        println("kim----------ancMode==${ancMode}--${ancIndex}")
        // In the earphones app, 0 and 1 swap (0→1, 1→0). Higher values pass through to the clamp.
        if (ancMode == 0 || ancMode == 1){
            if (App.instance.isEarphonesApp){
                if (ancIndex < 2){
                    index = 1 - ancIndex
                }
            }
        }else if (ancMode == 2){
            // In mode 2, index 4 goes to the last button and others shift down by one, e.g. 1→0
            // and 3→2.
            if (ancIndex == 4){
                index = 2
            }else {
                index  = ancIndex - 1
            }
        }else  if (ancMode == 3){
            // In mode 3, 4→2, 5→0 and 6→1. Any other value passes through unchanged.
            if (ancIndex == 4){
                index = 2
            }else if (ancIndex == 5){
                index = 0
            }else if (ancIndex == 6){
                index = 1
            }

        }
        // Out-of-range results are clamped, e.g. -1→0 and 5→2.
        return if (index >= 0) {
            if (index > 2) 2 else index
        } else {
            0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerWeather(onAnswerWeather: EventManager.OnAnswerWeather) {
        // Removing before sending keeps at most one message 0 queued.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
        // State 0 posts message 6 again while auto sync is on and the device is connected.
        if (onAnswerWeather.state == 0 ) {
            if (SPUtils.getAutoSyncData()) {
                if (freeFitDevice?.isConnected == true) {
                    handler.sendEmptyMessage(6)
                }
            }
        }
    }

    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo) {
        freeFitDevice?.apply {
            setUserInfo(freeFitUserInfo)
        }
    }

    override fun onGetSettingSuccess(freeFitDeviceSettings: FreeFitDeviceSettings) {
        freeFitDevice?.apply {
            configDeviceSettings(freeFitDeviceSettings)
        }
    }

    override fun onCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings) {
        freeFitDevice?.apply {
            setCMDSetSetting(freeFitCMDSetSettings)
        }
    }

    override fun onGetNewFirmwareVersionSuccess(flag: Boolean) {
        if (flag) {
            // The activity is checked first because requireActivity throws once the fragment is
            // detached.
            if (activity != null && !requireActivity().isFinishing) {
                otaDialog = HomeFragmentUtil.showOTADialog(freeFitDevice, activity)
            }
        }
    }

    override fun onDeviceImageUrlSuccess(bean: DeviceImageUrl) {
        if (activity != null && !requireActivity().isFinishing) {
           bean.backgroundSizeVO.imageUrl.let {
               // A null URL becomes empty, and then nothing is saved or loaded. The extra URLs are
               // stored only alongside a non-empty main URL.
               imgUrl =it ?: ""
               if (imgUrl.isNotEmpty()) {
                   Hawk.put("eq_connect_img_url",imgUrl)
                   Hawk.put("eq_connect_img_url1",bean.backgroundSizeVO.extImageUrl1)
                   Hawk.put("eq_connect_img_url2",bean.backgroundSizeVO.extImageUrl2)
                   Hawk.put("eq_connect_img_url3",bean.backgroundSizeVO.extImageUrl3)
                   Hawk.put("eq_connect_img_url4",bean.backgroundSizeVO.extImageUrl4)
                   Hawk.put("eq_connect_img_url5",bean.backgroundSizeVO.extImageUrl5)
                  // If loading fails, the default device image is shown.
                  Glide.with(this).load(imgUrl).error(R.mipmap.zwsvibe_device_default_img).into(viewBinding.musicDeviceImg)
                  EventBus.getDefault().post(EventManager.onDeviceImageChanged())
               }
           }
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread instead of calling this inside the poster's
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onOtaOk(bean: EventManager.onOtaOk?) {
        // Exceptions from dismissing the dialog are printed and not rethrown.
        try {
            otaDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDataFail(throwable: Throwable) {
        Log.e(
            "EqFragment",
            "onLastRecordDataFail:" + throwable.message
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameData(data: EventManager.onGameData) {
        GameUtil.onGameData(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSwitch(data: EventManager.onGameSwitch) {
        GameUtil.onGameSwitch(data)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUi(data: EventManager.onUpdateUi) {
        updateAdapter()
    }
}
