/*
 * Keeps one Bluetooth accessory bound, connected and synchronised, and shows its name, state,
 * battery, image, weather, watch faces and ads. A polling thread wakes every 20 seconds to
 * reconnect, poll the battery or gather system-connected devices, and hands UI and protocol steps
 * to the main-thread handler as numbered messages. After a connection is ready, message 1 starts a
 * sync chain in which each EventBus reply triggers the next device query, and message 0 ends it.
 * Two paths run side by side, chosen by the Hawk flag is_bt_blue: ConnectBlueDevice with
 * SendDataUtil, or the FreeFitDevice in freeFitDevice.
 */
package com.valrenor.freefit.module.phoneCase

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NotificationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valrenor.bluetoothlib.bean.ScanDeviceBean
import com.valrenor.bluetoothlib.core.BluetoothLEDevice
import com.valrenor.bluetoothlib.core.BluetoothScanner
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.core.jl.BluetoothHelper
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.bluetoothlib.listener.BluetoothScanListener
import com.valrenor.bluetoothlib.util.BleDeviceUtil
import com.valrenor.bluetoothlib.util.BluetoothUtil
import com.valrenor.bluetoothlib.util.BoundUtils
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.FragmentLedDeviceBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.home.activity.ScanActivity
import com.valrenor.freefit.module.home.activity.SearchDeviceActivity
import com.valrenor.bluetoothlib.util.BleUtil
import com.valrenor.freefit.module.home.util.GpsUtils
import com.valrenor.freefit.module.home.util.HomeFragmentUtil
import com.valrenor.freefit.module.home.util.OtaUtils
import com.valrenor.freefit.module.home.util.WeatherUtil
import com.valrenor.freefit.module.ifly.AiExplorationActivity
import com.valrenor.freefit.module.ifly.MobileEarphoneTranslationActivity
import com.valrenor.freefit.module.ifly.SimultaneousInterpretationReadyActivity
import com.valrenor.freefit.module.lark.LarkMobileEarphoneTranslationActivity
import com.valrenor.freefit.module.me.udf.JieStartOtaActivity
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceCenterActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceCustomActivity
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceViewModel
import com.valrenor.freefit.module.other.GameUtil
import com.valrenor.freefit.module.phoneCase.adapter.LedDeviceBannerAdapter
import com.valrenor.freefit.module.zwsvibe.ai.AiMainActivity
import com.valrenor.freefit.module.zwsvibe.ai.TranslateActivity
import com.valrenor.freefit.module.zwsvibe.home.dialog.EqConnectDialogFragment
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.BindAiMacInfo
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.MusicBgList
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DataUtils
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.freefit.widget.BaseDialog
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Locale

/**
 * One instance serves as the device state listener, the EqView for presenter results and the click
 * handler for the header and watch-face buttons, so it is registered with the device, the
 * presenter and the views at the same time.
 */
class LedDeviceFragment : BaseFragment<EqView, EqPresenter, ViewBinding>(), BluetoothDeviceStateListener, EqView, View.OnClickListener {

    /**
     * Assigned in getViewBinding; every later view access goes through it, including the one made
     * from the polling thread.
     */
    private lateinit var viewBinding :FragmentLedDeviceBinding
    /**
     * Firmware customer branch; it is sent with the device-image request, and while it is empty
     * refresh() asks the device for its support functions again.
     */
    private var customerName: String = ""
    /**
     * The current BLE device; it is taken from FirBluetoothManager or created by reConnect, and
     * only handler message 4 sets it back to null.
     */
    private var freeFitDevice: FreeFitDevice? = null
    /**
     * Cached device image address; while it is empty, showFragmentDialog shows no connect dialog.
     */
    private var imgUrl = ""
    private val datas = mutableListOf<MusicBgList>()
    private var adapter :LedDeviceBannerAdapter?=null

    /**
     * Main-thread dispatcher for numbered steps: 0 ends a sync, 1 starts one, 4 tears down the
     * connection, 5 counts battery polls, 6 runs the user-setting sequence, 7 shows the next
     * pending-device dialog, 8 redraws the battery, and 9, 10 and 11 call checkPermission with
     * types 2, 0 and 1. Returning false passes the message on to the Handler's own handleMessage,
     * which does nothing here.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        // Messages that arrive after the host activity is gone or finishing are dropped.
        if (activity == null || requireActivity().isFinishing) return@Handler false
        when (it.what) {
            0 -> {
                // Message 0 closes a sync: the flags are cleared before refresh() so that, on the
                // classic path, refresh() may ask for the function list again.
                initBound()
                isSyncData = false
                SPUtils.setAutoSyncData(false)
                refresh()
                if (freeFitDevice != null && freeFitDevice!!.isConnected) {
                    // A total battery of 0 means no reading yet, so it is requested; if the total
                    // is known but either earbud reads 0 and is_ienjoy_v2 is set, the earbud
                    // levels are requested instead.
                    if (battery == 0) freeFitDevice!!.queryBattery()
                    else if (leftBattery == 0 || rightBattery == 0) {
                        if (Hawk.get("is_ienjoy_v2", false)) freeFitDevice!!.queryZwsvibeBattery()
                    }
                } else if (Hawk.get("is_bt_blue", false)) {
                    if (ConnectBlueDevice.isConnect() && (leftBattery == 0 || rightBattery == 0)) SendDataUtil.queryZwsvibeBattery()
                }
            }
            1 -> {
                // Classic path: marking the sync as running and clearing isGetFunction lets
                // onSupportFunction go on to the version query when the function list arrives.
                if (Hawk.get("is_bt_blue", false)) {
                    isSyncData = true
                    isGetFunction = false
                    SPUtils.setAutoSyncData(true)
                    SendDataUtil.getFunction()
                } else if (freeFitDevice != null && freeFitDevice!!.isConnected) {
                    // While the system still reports bonding, the sync is put off: any queued 1 is
                    // removed and a new one is sent one second later, so only one retry is ever
                    // pending.
                    if (freeFitDevice!!.bluetoothDevice.bondState == BluetoothDevice.BOND_BONDING) {
                        handler.removeMessages(1)
                        handler.sendEmptyMessageDelayed(1, 1000)
                        return@Handler false
                    }
                    startBleService()
                    val deviceMode = Hawk.get("DEVICE_MODE", 0)
                    val dialType = Hawk.get("DEVICE_MODE_DIAL", 0)
                    // For a JL-mode device with an OTA pending, the OTA page not open and a dial
                    // flag other than 2, the OTA screen opens with the stored firmware URL instead
                    // of a sync, and message 0 then ends the sync at once.
                    if (!SPUtils.getISOTAPage() && SPUtils.getDeviceISOTA() && null != deviceMode && deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE && (dialType == null || dialType != 2)) {
                        val intent = Intent(context, JieStartOtaActivity::class.java)
                        intent.putExtra("firmwareFileUrl", Hawk.get<String>("firmwareFileUrl", ""))
                            .putExtra("isFacOTA", true)
                        requireActivity().startActivity(intent)
                        handler.removeMessages(0)
                        handler.sendEmptyMessage(0)
                    } else {
                        // Otherwise the sync starts, and the reply arrives in onSupportFunction.
                        isSyncData = true
                        SPUtils.setAutoSyncData(true)
                        freeFitDevice!!.getAllSupportFunctions()
                    }
                }
                return@Handler false
            }
            4 -> {
                // Message 4 releases the device. JL-mode devices are disconnected through
                // BluetoothHelper and WatchManager, others are removed from FirBluetoothManager.
                // The listeners are then removed and the field is cleared, so later steps see no
                // device.
                if (freeFitDevice != null) {
                    if (freeFitDevice!!.deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE) {
                        BluetoothHelper.getInstance()
                            .disconnectDeviceAll(WatchManager.getInstance().connectedDevice)
                        WatchManager.getInstance().release()
                        BluetoothHelper.getInstance().disconnectJlDevice(freeFitDevice!!.bluetoothDevice)
                        BluetoothHelper.getInstance().destroy()
                    } else {
                        FirBluetoothManager.getInstance().remove(freeFitDevice!!.deviceMac)
                        FirBluetoothManager.getInstance().disconnectAllDevice()
                    }
                    freeFitDevice!!.removeBluetoothEventListener()
                    freeFitDevice!!.removeDeviceStateListener(this)
                    freeFitDevice!!.disconnect()
                    freeFitDevice = null
                }
            }
            5 -> {
                // Message 5 is posted 3 seconds after each poll and counts polls, and onBattery
                // resets the count to 0. With no reply the thread polls on every 20-second pass,
                // so after four silent polls the count reaches 4, which is above 3; it goes back
                // to 0 and message 4 disconnects the device.
                outSize++
                if (outSize > 3) {
                    outSize = 0
                    handler.sendEmptyMessage(4)
                }
            }
            6 -> {
                // Message 6 walks index 0 to 4, one request per step (user info, settings, unit
                // switch, command settings, volume), 100 ms apart; presenter answers arrive in
                // onUserInfoSuccess, onGetSettingSuccess and onCMDSetSetting. At index 5 the
                // counter returns to 0 and real-time step upload is switched on, which ends the
                // sequence. If the device drops partway, index keeps its value for the next run.
                if (freeFitDevice != null && freeFitDevice!!.isConnected) {
                    if (index == 0) {
                        (mPresenter!!).getUserInfo()
                    } else if (index == 1) {
                        (mPresenter!!).getSetting()
                    } else if (index == 2) {
                        freeFitDevice!!.switchUnit()
                    } else if (index == 3) {
                        (mPresenter!!).getCMDSetSetting()
                    } else if (index == 4) freeFitDevice!!.queryVolumeValue()
                    else {
                        index = 0
                        //功能完成，开启实时计步数据
                        freeFitDevice!!.configRealTimeStepUpload(true)
                        return@Handler false
                    }
                    index++
                    handler.sendEmptyMessageDelayed(6, 100)
                }
            }
            7 -> {
                // Shows the confirm dialog for the first address in macs; see showDialog.
                showDialog()
                return@Handler false
            }
            8 -> {
                refreshBattery()
                return@Handler false
            }
            9->{
                // The types follow connectDevice: 2 reconnects to the stored address and 0 scans.
                // Type 1 has no branch there, so message 11 only checks permissions.
                checkPermission(2)
                return@Handler false
            }
            10->{
                checkPermission(0)
                return@Handler false
            }
            11->{
                checkPermission(1)
                return@Handler false
            }
        }
        false
    }
    /**
     * The pending-device confirm dialog; at most one is shown at a time, and onStop dismisses it.
     */
    private var dialog: Dialog? = null
    /**
     * Dial type from the last OnDialInfoOver, also read from Hawk in initData; a value of 0 makes
     * refresh() ask the device for dial or firmware info.
     */
    private var dialType = 0
    private var deviceMode = 0
    private var rightBatteryState = false
    private var leftBatteryState = false
    /**
     * Earbud levels from OnZwsvibeBatteryData; a level of 0 counts as unknown and makes message 0
     * and onBattery ask again.
     */
    private var rightBattery = 0
    private var leftBattery = 0
    /**
     * Number of battery polls since the last reply; see message 5.
     */
    private var outSize = 0
    /**
     * Last total battery level; 0 is shown as "--".
     */
    private var battery = 0
    /**
     * Current step of the message-6 sequence.
     */
    private var index = 0
    /**
     * Cleared in onDestroy, which ends the polling loop after its current sleep.
     */
    private var threadFlag = true
    /**
     * Set while a sync runs; the polling thread clears a sync that is still flagged after a whole
     * 20-second sleep.
     */
    private var isSyncData = false
    /**
     * Set once the classic-path function list has arrived, so refresh() does not request it again.
     */
    private var isGetFunction = false
    /**
     * Time of the last battery reply; the next poll comes no sooner than 5 minutes after it.
     */
    private var lastTimeSyncBattery = 0L
    /**
     * Time of the last disconnect; showFragmentDialog skips the connect dialog within 10 seconds
     * of it.
     */
    private var disconnectTime = 0L
    /**
     * The is_ienjoy_v2 value last applied by initAd; onAdState compares against it to detect a
     * change.
     */
    private var isIenjoyV2 = false
    /**
     * The firmware-update dialog, kept so that onOtaOk can dismiss it.
     */
    private var otaDialog: BaseDialog? = null
    /**
     * Polling loop, started once in initView, that repeats every 20 seconds until threadFlag is
     * cleared or the activity goes away. It talks to the device directly only for battery queries
     * and the classic connect; every other step goes through the handler.
     */
    private val thread = Thread {
        while (threadFlag && activity != null && !requireActivity().isFinishing) {
            // Classic path: a connect is tried only when an address is stored and the link is
            // down.
            if (Hawk.get("is_bt_blue", false)) {
                val deviceMac = Hawk.get("DEVICE", "")
                println("chong-----------IS_BT_BLUE--deviceMac==$deviceMac")
                if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00" && !ConnectBlueDevice.isConnect()) {
                    val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                    if(null != remoteDevice) ConnectBlueDevice.connectBtBlue(requireActivity(), remoteDevice, callBack)
                }
            } else if(!SPUtils.getISOTAPage()) {
                val deviceMac = Hawk.get("DEVICE", "")
                if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00") {
                    // The device is looked up again because message 4 may have cleared it; a
                    // failed lookup or cast leaves it null.
                    if (freeFitDevice == null) {
                        try {
                            freeFitDevice = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (freeFitDevice != null && freeFitDevice!!.isConnected && BleDeviceUtil.isBleConnected(deviceMac, activity)) {
                        // A poll is due when the last battery reply is older than 5*60*1000 =
                        // 300000 ms, App.state is 0 and the app is in the foreground.
                        if (System.currentTimeMillis() - lastTimeSyncBattery > 5*60*1000 && App.state == 0 && App.getInstance().isInForeground) {
                            // No poll is sent while a sync, an OTA or a dial transfer is running;
                            // instead the pending message 5 is cancelled and the count reset, so a
                            // busy device is not counted as silent.
                            if (!SPUtils.getAutoSyncData() && !SPUtils.getISOTAPage() && !SPUtils.getDeviceISOTA() && freeFitDevice?.isSendDialing != true && freeFitDevice?.isSendSingle != true) {
                                if (Hawk.get("is_bt_blue", false)) SendDataUtil.queryZwsvibeBattery()
                                else freeFitDevice?.queryBattery()
                                // Message 5, three seconds later, counts this poll.
                                handler.sendEmptyMessageDelayed(5, 3000)
                            } else {
                                handler.removeMessages(5)
                                outSize = 0
                            }
                        }
                    } else {
                        // Not connected: a stored dial flag that is not an Int makes the cast
                        // throw, so the key is deleted and 0 is used.
                        var dialModeFlag = 0
                        dialModeFlag = try {
                            Hawk.get("DEVICE_MODE_DIAL", 0) as Int
                        } catch (e: Exception) {
                            Hawk.delete("DEVICE_MODE_DIAL")
                            0
                        }
                        val mode: Int? = Hawk.get("DEVICE_MODE", 0)
                        // A dial flag of 2, mode 7 and a pending OTA start the OTA helper instead
                        // of a reconnect.
                        if (dialModeFlag == 2 && mode == 7 && SPUtils.getDeviceISOTA()) {
                            OtaUtils.getInstance(activity).initOta()
                        } else {
                            println("chong---------------isInForeground==${App.getInstance().isInForeground}")
                            // In the foreground, message 10 scans for the device; in the
                            // background, message 9 reconnects straight to the stored address.
                            if (App.getInstance().isInForeground) {
                                handler.sendEmptyMessageDelayed(10, 1000)
                            } else {
                                handler.sendEmptyMessageDelayed(9, 1000)
                            }
                        }
                    }
                }else{
                    // No device stored: message 8 resets the battery text if it still shows a
                    // value, and addBtMacs gathers system-connected devices for the pick dialog.
                    if(viewBinding.musicDeviceBattery2Tv.text.toString() != "--"){
                        handler.sendEmptyMessage(8)
                    }
                    addBtMacs()
                }
            }
            // Sync-flag watchdog: if auto-sync was set before the sleep and isSyncData is still
            // true after it (onReady and message 0 set it false), both flags are cleared so the
            // next battery poll is not held back.
            val syncSeenBeforeSleep = SPUtils.getAutoSyncData()
            if (syncSeenBeforeSleep) isSyncData = true
            try {
                Thread.sleep(20000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (syncSeenBeforeSleep && isSyncData) {
                isSyncData = false
                SPUtils.setAutoSyncData(false)
            }
            //更新天气和时间
            WeatherUtil.getWeather(null, null, activity)
            // Redraws, on the UI thread, the weather fetched just above; this runs on every pass
            // whatever the connection state.
            freshWeather()
        }
    }
    /**
     * Result of a classic connect: 0 runs the same onReady path as a BLE connection, and any other
     * value is treated as a disconnect, which is timed, broadcast and redrawn.
     */
    private val callBack = ConnectBlueDevice.CallBack { state ->
        if (state == 0) onReady(Hawk.get("DEVICE", ""))
        else {
            disconnectTime = System.currentTimeMillis()
            EventBus.getDefault().post(EventManager.onDeviceStateChanged())
            changedConnectState()
        }
    }

    /**
     * Keeps the typed binding in viewBinding and returns the same object to the base class.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentLedDeviceBinding.inflate(inflater,container,false)
        return viewBinding
    }

    /**
     * The OTA-page flag is cleared first because the polling thread and onStateChange ignore the
     * BLE device while it is set. The receiver is registered before polling begins, and the thread
     * is started only from NEW because a Java thread cannot be started twice.
     */
    override fun initView(view: View) {
        SPUtils.setISOTAPage(false)
        initFreeFitDevice()
        initAd()
        viewBinding.musicDialLl.setOnClickListener{this.onClick(it)}
        viewBinding.watchFacePhotoTv.setOnClickListener(this@LedDeviceFragment)
        viewBinding.watchFaceVideoTv.setOnClickListener(this@LedDeviceFragment)
        viewBinding.watchFacesCustomTv.setOnClickListener(this@LedDeviceFragment)
        viewBinding.searchDeviceIv.setOnClickListener(this@LedDeviceFragment)
        viewBinding.musicProductNewTv.setOnClickListener(this@LedDeviceFragment)
        viewBinding.musicProductIntroduceTv.setOnClickListener(this@LedDeviceFragment)
        registerBluetoothStateReceiver()
        initData()
        if (thread.state == Thread.State.NEW) {
            thread.start()
        }
        initIds()
        updateWatchFaceAdapter()
    }

    /**
     * Picks up a device that is already connected when the view is built. The listeners are
     * removed before being added so each is registered once, then onReady starts a sync as after a
     * fresh connection.
     */
    private fun initFreeFitDevice() {
        val deviceMac = Hawk.get("DEVICE", "")
        if (!deviceMac.isNullOrEmpty()) {
            if (freeFitDevice == null) {
                try {
                    freeFitDevice = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (freeFitDevice != null && freeFitDevice!!.isConnected) {
                //连接状态
                freeFitDevice!!.removeDeviceStateListener(this)
                freeFitDevice!!.removeBluetoothEventListener()
                freeFitDevice!!.addDeviceStateListener(this@LedDeviceFragment)
                freeFitDevice!!.addBluetoothEventListener()
                onReady(deviceMac)
            }
        }
    }

    /**
     * Fills the header from stored values: the default image on the classic path, then dial type,
     * mode, customer branch and the cached device image when an address is stored.
     */
    private fun initData() {
        initProductInfo()
        mPresenter?.getAccountInfo()
        if (Hawk.get("is_bt_blue", false)) {
            Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.zwsvibe_device_blue_default_img)).into(viewBinding.musicDeviceImg)
        }
        val deviceMac = Hawk.get("DEVICE", "")
        if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00") {
            dialType = Hawk.get("dial_type", 0)
            deviceMode = Hawk.get("DEVICE_MODE", 0)
            customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
            imgUrl = Hawk.get("eq_connect_img_url", "")
            if (imgUrl.isNotEmpty()) {
                Glide.with(this).load(imgUrl).error(R.mipmap.zwsvibe_device_default_img).into(
                    viewBinding.musicDeviceImg
                )
            }
        }
    }

    /**
     * Gate in front of every connect: nothing happens while the activity is gone or Bluetooth is
     * off. From SDK level S the nearby-devices set is requested, below it the location set. If all
     * are granted, connectDevice(type) runs; if any is refused, the app's system settings page
     * opens.
     */
    private fun checkPermission(type:Int) {
        if (activity == null || requireActivity().isFinishing) return
        if (!BluetoothUtil.isBluetoothOn()) return
        var requiredPermissionList = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requiredPermissionList = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY
        }
        if (checkPermissions(requiredPermissionList)) {
            connectDevice(type)
        } else {
            PermissionX.init(requireActivity())
                .permissions(*requiredPermissionList)
                .request{ allGranted, _, _ ->
                    if (allGranted) {
                        connectDevice(type)
                    } else {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", requireActivity().applicationContext.packageName, null)
                        startActivity(intent)
                    }
                }
        }
    }

    /**
     * True when none of the given permissions is missing, so an empty list counts as granted.
     */
    private fun checkPermissions(requiredPermissionList: Array<String>): Boolean {
        val permissionList: MutableList<String> = ArrayList()
        for (permission in requiredPermissionList) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionList.add(permission)
            }
        }
        return permissionList.isEmpty()
    }

    /**
     * 0 starts the background scan and 2 reconnects to the stored address; any other type does
     * nothing.
     */
    private fun connectDevice(type: Int) {
        when (type) {
            0 -> searchDevice()
            2 -> reConnect(Hawk.get("DEVICE", ""))
        }
    }

    //天气 时间
    private fun freshWeather() {
        // Returns early when the activity or the fragment is gone, since the polling thread calls
        // this after each sleep; the views are then updated on the UI thread.
        if (activity == null || requireActivity().isFinishing) return
        if (!isAdded || isDetached) return
        requireActivity().runOnUiThread {
            WeatherUtil.freshWeather(activity, viewBinding.tvTemperature, viewBinding.tvWeather, viewBinding.ivWeatherIcon)
        }
    }

    /**
     * Puts a colon between each pair of characters and upper-cases the result; for example
     * "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". It expects an even length, and its only caller
     * passes 12 characters.
     */
    private fun formatMacAddress(macStr: String): String {
        val formattedMac = StringBuilder()
        var i = 0
        while (i < macStr.length) {
            if (i > 0) formattedMac.append(":")
            formattedMac.append(macStr.substring(i, i + 2))
            i += 2
        }
        return formattedMac.toString().uppercase(Locale.getDefault())
    }

    /**
     * Upper-case addresses of system-connected devices, collected by addBtMacs; the scan offers a
     * dialog only for these.
     */
    private val macs = mutableListOf<String>()
    /**
     * Scanned device for each address in macs, filled in by the scan callback.
     */
    private val maps = mutableMapOf<String, BluetoothDevice>()
    /**
     * Starts a scan that feeds no list and only serves reconnects; it is skipped while the search
     * page is on top. With an address stored, a matching result reconnects through
     * checkPermission(2); with none, each scan record is checked for one of the addresses in macs.
     */
    private fun searchDevice() {
        println("chong---------------searchDevice")
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) return
        if (activity == null || requireActivity().isFinishing) return
        //开启扫描并不会显示到扫描列表，用来自动重连
        println("chong---------startScan1")
        BluetoothScanner.startScan(requireActivity(), 18, object : BluetoothScanListener {
            override fun onDeviceFounded(bluetoothDevice: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?, deviceMode: Int) {
                if (bluetoothDevice == null || scanRecord == null) return
                // Devices with neither a system name nor an advertised name are ignored.
                if (TextUtils.isEmpty(bluetoothDevice.name)) {
                    val name = BleUtil.parseAdertisedData(scanRecord).name
                    if (name == null || name.isEmpty()) return
                }
                val deviceMac = Hawk.get("DEVICE", "")
                if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00") {
                    // The address match ignores case.
                    if (deviceMac.equals(bluetoothDevice.address, true)) checkPermission(2)
                } else {
                    // Unbound case: the record is turned into hex, and characters 28 to 39 (bytes
                    // 14 to 19) are read as an address. Records shorter than 40 hex characters (20
                    // bytes) are skipped.
                    val hours = DataUtils.bytesToHex(scanRecord)
                    if (hours.length < 40) return
                    val btMac = formatMacAddress(hours.substring(28, 40))
                    println("chong-----------btMac==$btMac--$hours--${macs.contains(btMac)}")
                    // Only addresses already in macs count. The record and device are stored, and
                    // message 7 is re-queued so that several hits in a row show a single dialog.
                    if (macs.contains(btMac)) {
                        records[btMac] = scanRecord
                        maps[btMac] = bluetoothDevice
                        handler.removeMessages(7)
                        handler.sendEmptyMessage(7)
                    }
                }
            }
            override fun onRemove(errorMessage: String) {

            }
            override fun onStartScan(result: Boolean) {}
            override fun onStopScan(scanResultList: List<ScanDeviceBean>?) {}
        })
    }

    /**
     * Raw scan record for each address, saved through DataUtils when its dialog appears.
     */
    private var records = mutableMapOf<String, ByteArray>()
    /**
     * Offers the first entry of macs. If the scan has not yet seen that address, the entry is
     * dropped and the next one tried, recursively, until one has a device or the list is empty.
     * Confirming stores address and name, clears the OTA flag and reconnects; cancelling drops the
     * address and queues message 7 for the next one.
     */
    private fun showDialog() {
        if (dialog?.isShowing == true) return
        if (macs.isNotEmpty()) {
            //先保存记录
            var title = getString(R.string.eq_fragment_dialog_title)
            // Speaker products get their own title.
            if (Hawk.get("is_speaker", false)) {
                title = getString(R.string.speaker_eq_fragment_dialog_title)
            }
            val mac = macs[0]
            val device = maps[mac] ?: let {
                macs.removeAt(0)
                showDialog()
                return
            }
            DataUtils.saveRecords(records[mac])
            val name = device.name
            val mode = Hawk.get("DEVICE_MODE", 0)
            // The message shows a display name, built from the system name and the stored mode,
            // followed by the address.
            val deviceName = DataUtils.changedName(name, mode)
            val msg: String = deviceName + " " + device.address
            dialog = DialogUtils.showCenterDialog(requireActivity(), title, msg, false, getString(R.string.cancel), getString(R.string.confirm), object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    //连接设备
                    macs.remove(mac)
                    records.remove(mac)
                    SPUtils.setDeviceISOTA(false)
                    Hawk.put("DEVICE", device.address)
                    Hawk.put("DEVICE_NAME", deviceName)
                    reConnect(device.address)
                }

                override fun onCancel(view: View) {
                    macs.remove(mac)
                    handler.removeMessages(7)
                    handler.sendEmptyMessage(7)
                }
            })
        }
    }

    /**
     * Dismisses and forgets the pending-device dialog so showDialog can build a fresh one later.
     */
    override fun onStop() {
        super.onStop()
        if (dialog != null) {
            if (dialog!!.isShowing) dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * Rebuilds the connection from scratch. Any connected GATT for the address has its cache
     * refreshed, JL connections are closed and BluetoothHelper is destroyed. A new FreeFitDevice
     * gets the stored mode, the remote device and this fragment as state listener before
     * FirBluetoothManager connects it. Nothing happens for an empty address or while the search
     * page is on top.
     */
    fun reConnect(deviceMac: String?) {
        if (TextUtils.isEmpty(deviceMac)) return
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) return
        val bluetoothGatt = BluetoothHelper.getInstance().getConnectedBluetoothGatt(
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
        )
        BluetoothUtil.refreshGattCache(bluetoothGatt)
        //杰里的设备
        BluetoothHelper.getInstance().disconnectDeviceAll(WatchManager.getInstance().connectedDevice)
        WatchManager.getInstance().release()
        BluetoothHelper.getInstance().disconnectJlDevice(
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
                deviceMac
            )
        )
        BluetoothHelper.getInstance().destroy()
        freeFitDevice = FreeFitDevice()
        val deviceMode = Hawk.get("DEVICE_MODE", 0)
        val jlMode = FirNewDeviceConstant.DEVICE_JL_MODE
        //是杰里的设备
        if (deviceMode != null && deviceMode == jlMode) WatchManager.getInstance()
        freeFitDevice!!.removeBluetoothEventListener()
        freeFitDevice!!.addBluetoothEventListener()
        val saveMode = Hawk.get("DEVICE_MODE", 0)
        freeFitDevice!!.deviceMode = saveMode
        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
        freeFitDevice!!.bluetoothDevice = remoteDevice
        freeFitDevice!!.addDeviceStateListener(this)
        if (freeFitDevice!!.isConnected) FirBluetoothManager.getInstance().disconnectAllDevice()
        FirBluetoothManager.getInstance().connect(freeFitDevice as BluetoothLEDevice)
    }

    /**
     * Registering with EventBus here, paired with unregistering in onDestroy, lets events reach
     * the fragment for its whole life, even while its view is stopped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Stops the polling loop, which exits after its current sleep, and releases the receiver, the
     * game helper and the banner ad keyed by this class name.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unRegisterBluetoothStateReceiver()
        threadFlag = false
        GameUtil.newInstance(requireActivity()).onDestroy()
        ChinaAdUtils.destroyBannerAd(LedDeviceFragment::class.java.name)
    }

    /**
     * Every id except the search icon and the two product links must pass checked(), which
     * requires the app check and a connected device. The product links open pages under the app
     * base URL, the dial entries pass their mode number to the watch-face screens, and the AI
     * entries require a login.
     */
    override fun onClick(v: View?) {
        if (v != null && noConnectionRequired(v.id)) {
            if (!checked()) return
        }
        when (v?.id) {
            R.id.music_product_new_tv -> {
                val url = App.getInstance().baseUrl + "phone_case/recommend"
                val title = getString(R.string.phone_case_product_new_title)
                WebViewUtilActivity.newInstance(requireActivity(), url, title)
            }
            R.id.music_product_introduce_tv -> {
                val url = App.getInstance().baseUrl + "phone_case/intro"
                val title = getString(R.string.phone_case_product_introduce_title)
                WebViewUtilActivity.newInstance(requireActivity(), url, title)
            }
            R.id.music_dial_ll -> WatchFaceActivity.newInstance(requireActivity(), 0)
            R.id.watch_face_photo_tv -> WatchFaceCustomActivity.newInstance(requireActivity(), 1)
            R.id.watch_faces_custom_tv -> WatchFaceCustomActivity.newInstance(requireActivity(), 2)
            R.id.watch_face_video_tv -> WatchFaceCustomActivity.newInstance(requireActivity(), 3)
            R.id.music_watch_face_tv,R.id.music_ai_vincent_figure -> {
                // The AI watch-face entry also stays closed when hide_custom_dial is set.
                if(!isLogin() || Hawk.get("hide_custom_dial",false)) return
                startAiActivity(2)
            }
            R.id.music_ai_exploration -> {
                if(!isLogin()) return
                startAiActivity(3)
            }
            R.id.music_ai_code_tv -> {
                // The result comes back to startForResult, which binds the scanned AI id.
                startForResult.launch(Intent(requireActivity(), ScanActivity::class.java))
            }
            R.id.searchDeviceIv ->{
                SearchDeviceActivity.newInstance(requireActivity())
            }
        }
    }

    /**
     * True for ids that must pass checked(); false only for the three that work without a device.
     */
    private fun noConnectionRequired(id:Int):Boolean{
        return id != R.id.searchDeviceIv && id != R.id.music_product_new_tv && id != R.id.music_product_introduce_tv
    }

    /**
     * Connection state comes from ConnectBlueDevice on the classic path and from freeFitDevice
     * otherwise; with no device object it counts as not connected. A failing app check returns
     * false with no toast, while a missing connection shows one.
     */
    private fun checked(): Boolean {
        if (!AppUtils.checked(requireActivity())) {
            return false
        }
        var connect = false
        if (Hawk.get("is_bt_blue", false)) {
            connect = ConnectBlueDevice.isConnect()
        } else if (freeFitDevice != null) {
            connect = freeFitDevice!!.isConnected
        }
        if (!connect) {
            showToast(getString(R.string.device_not_connect))
            return false
        }
        return true
    }

    /**
     * Hides the soft keyboard attached to the window of the given field.
     */
    private fun hindKey(etBlueName: EditText) {
        val systemService = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
        (systemService as InputMethodManager).hideSoftInputFromWindow(etBlueName.windowToken, 0)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Log.e("onViewStateRestored", "onViewStateRestored")
    }

    override fun requestData() {}

    override fun createPresenter(): EqPresenter? {
        return EqPresenter()
    }

    /**
     * The views are refreshed on every return, since the device state can change while the screen
     * is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (activity == null) return
        WeatherUtil.freshWeather(activity, viewBinding.tvTemperature, viewBinding.tvWeather, viewBinding.ivWeatherIcon)
        refreshBattery()
        refresh()
    }

    /**
     * Requests whatever the device has not reported yet. Classic path: the function list, but not
     * during a sync or once it has arrived. BLE path: a dial type of 0 or an unknown JPEG size
     * means dial info is missing, which a JL device without dial support answers with firmware
     * info; once dial info is known, an empty customer branch requests the support functions. The
     * header is redrawn in every case.
     */
    private fun refresh() {
        if (Hawk.get("is_bt_blue", false)) {
            if (ConnectBlueDevice.isConnect() && !SPUtils.getAutoSyncData() && !isGetFunction) SendDataUtil.getFunction()
        } else if (freeFitDevice != null && freeFitDevice!!.isConnected) {
            if (dialType == 0 || FreeFitDevice.jpegMaxSize == 0) {
                val deviceMode = Hawk.get("DEVICE_MODE", 0)
                val jlMode = FirNewDeviceConstant.DEVICE_JL_MODE
                val dialModeFlag = Hawk.get("DEVICE_MODE_DIAL", 0)
                //是杰里的设备,表盘功能未支持
                if (deviceMode != null && deviceMode == jlMode && dialModeFlag != null && dialModeFlag == 0) freeFitDevice!!.getFirmInfo()
                else freeFitDevice!!.getDialInfo()
            } else if (TextUtils.isEmpty(customerName)) {
                freeFitDevice!!.getAllSupportFunctions()
            }
        }
        changedConnectState()
    }

    /**
     * Only warns when notifications are disabled; nothing is started here.
     */
    private fun startBleService() {
        if (!NotificationUtils.areNotificationsEnabled()) ToastUtils.showToast(
            getString(R.string.notificationOpenTips)
        )
    }

    /**
     * With neither link connected, the text is "--" with no icon. Otherwise a battery of 0 also
     * shows "--" with no icon, and any other value shows the percentage with a five-step icon.
     */
    private fun refreshBattery() {
        if (freeFitDevice == null || !freeFitDevice!!.isConnected) {
            if (!ConnectBlueDevice.isConnect()) {
                viewBinding.musicDeviceBattery2Tv.text = "--"
                viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                return
            }
        }
        viewBinding.musicDeviceBattery2Tv.text = if (battery != 0) "$battery%" else "--"
        if (battery == 0) viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        else {
            val drawable = ContextCompat.getDrawable(App.getInstance(), getSpeakerBatteryResId(battery))
            viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    /**
     * Maps a level to one of five icons using strict thresholds: above 80 gives 5, above 60 gives
     * 4, above 40 gives 3, above 20 gives 2, and the rest give 1. For example, 60 gives 3 and 61
     * gives 4.
     */
    private fun getSpeakerBatteryResId(battery: Int): Int {
        var resId = R.mipmap.speaker_device_batery_1
        if (battery > 80) {
            resId = R.mipmap.speaker_device_batery_5
        } else if (battery > 60) {
            resId = R.mipmap.speaker_device_batery_4
        } else if (battery > 40) {
            resId = R.mipmap.speaker_device_batery_3
        } else if (battery > 20) {
            resId = R.mipmap.speaker_device_batery_2
        }
        return resId
    }

    /**
     * Uses the same thresholds as getSpeakerBatteryResId, with the other icon set.
     */
    private fun getBatteryResId(battery: Int): Int {
        var resId = R.mipmap.device_batery_1
        if (battery > 80) {
            resId = R.mipmap.device_batery_5
        } else if (battery > 60) {
            resId = R.mipmap.device_batery_4
        } else if (battery > 40) {
            resId = R.mipmap.device_batery_3
        } else if (battery > 20) {
            resId = R.mipmap.device_batery_2
        }
        return resId
    }

    /**
     * Ignored without a device or while the OTA page is open. A connect stops the reconnect scan
     * and, for JL mode, calls onReady at once; a disconnect records the time and starts the
     * permission-gated scan. Every handled change is broadcast on EventBus and redrawn.
     */
    override fun onStateChange(bluetoothDevice: BluetoothDevice?, oldState: Int, newState: Int) {
        println("chong---------onStateChange==$newState--$oldState--$bluetoothDevice")
        if (null == bluetoothDevice) return
        if(SPUtils.getISOTAPage()) return
        Log.e(
            TAG,
            "Device state onStateChange --onStateChange-- newState:" + (if (BluetoothProfile.STATE_CONNECTED == newState) "连接" else "断开") + "--mac:" + bluetoothDevice.address
        )
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            BluetoothScanner.stopScan()
            val deviceMode = Hawk.get("DEVICE_MODE", 0)
            if (deviceMode != null && deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE) onReady(bluetoothDevice.address)
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            //断开连接
            disconnectTime = System.currentTimeMillis()
            checkPermission(0)
        }
        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
        changedConnectState()
    }

    /**
     * Entry point once a connection is usable, reached from the classic callback,
     * initFreeFitDevice, onStateChange and onDeviceStateChange. It cancels a pending sync end,
     * clears GPS_TIME and the sync flags, starts bonding when needed and schedules message 1 one
     * second later to start the sync. It then redraws the header and may show the connect dialog.
     */
    override fun onReady(deviceMac: String) {
        handler.removeMessages(0)
        Hawk.delete("GPS_TIME")
        isSyncData = false
        SPUtils.setAutoSyncData(false)

        initBound()
        handler.sendEmptyMessageDelayed(1, 1000)
        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
        changedConnectState()
        showFragmentDialog()
    }

    /**
     * Redraws name and state on the UI thread. It shows connected when both the BLE device and the
     * system BLE link are up, or when the classic link is up. It shows disconnected when an
     * address is stored, which also closes the connect dialog, and unbound when none is stored.
     * The battery is refreshed in every case.
     */
    private fun changedConnectState() {
        if (activity == null || requireActivity().isFinishing) return
        requireActivity().runOnUiThread {
            val deviceMac = Hawk.get("DEVICE", "")
            if (freeFitDevice != null && freeFitDevice!!.isConnected && BleDeviceUtil.isBleConnected(deviceMac, requireActivity())) {
                viewBinding.musicDeviceNameTv.text = Hawk.get("DEVICE_NAME", "")
                viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                viewBinding.musicDeviceConnectStateTv.text = App.getInstance().resources.getString(R.string.has_connect)
                refreshBattery()
            } else {
                if (!ConnectBlueDevice.isConnect()) {
                    if (!TextUtils.isEmpty(deviceMac)) {
                        viewBinding.musicDeviceNameTv.text = Hawk.get("DEVICE_NAME", "")
                        viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                        viewBinding.musicDeviceConnectStateTv.text =
                            App.getInstance().resources.getString(R.string.has_disconnect)
                        dismissFragmentDialog()
                        refreshBattery()
                    } else {
                        viewBinding.musicDeviceNameTv.visibility = View.INVISIBLE
                        viewBinding.musicDeviceConnectStateTv.text = resources.getString(R.string.unBind)
                        refreshBattery()
                    }
                } else {
                    viewBinding.musicDeviceNameTv.text = Hawk.get("DEVICE_NAME", "")
                    viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                    viewBinding.musicDeviceConnectStateTv.text =
                        App.getInstance().resources.getString(R.string.has_connect)
                    refreshBattery()
                }
            }
        }
    }

    /**
     * Only status 4 is acted on, as a ready event. On the BLE path the device is looked up for the
     * event's address; if it is missing or not connected, message 4 tears it down and onReady is
     * skipped. Otherwise the listeners are removed and re-added, so each is registered once,
     * before onReady.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChange(state: EventManager.onDeviceStateChange?) {
        println("chong---------onStateChange==state--${state?.status}")
        if (state == null) return
        Log.e(
            TAG,
            "Device state onStateChange --onDeviceStateChange-- newState:" + (if (BluetoothProfile.STATE_CONNECTED == state.status) "连接" else "断开") + "--mac:" + state.device.address
        )
        if (4 == state.status) {
            if (!Hawk.get("is_bt_blue", false)) {   //处理手表相关
                try {
                    freeFitDevice = FirBluetoothManager.getInstance().getDevice(state.device.address) as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (freeFitDevice == null) {
                    handler.sendEmptyMessage(4)
                    return
                }
                if (!freeFitDevice!!.isConnected) {
                    handler.sendEmptyMessage(4)
                    return
                }
                freeFitDevice!!.removeBluetoothEventListener()
                freeFitDevice!!.removeDeviceStateListener(this)
                freeFitDevice!!.addBluetoothEventListener()
                freeFitDevice!!.addDeviceStateListener(this)
            }
            onReady(state.device.address)
        }
    }

    /**
     * Only for isNewJL devices: the device is marked as bonding and BoundUtils.initBond runs on
     * its own thread for the stored address, while message 1 checks the system bond state before
     * syncing.
     */
    private fun initBound() {
        if (Hawk.get("isNewJL", false)) {
            if (freeFitDevice != null) freeFitDevice!!.setBonding(true)
            Thread {
                val boundUtils = BoundUtils.getInstance(requireActivity())
                boundUtils?.initBond(Hawk.get("DEVICE", ""))
            }.start()
        }
    }

    //同步功能列表完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportFunction(onSupportFunction: EventManager.OnSupportFunction?) {
        // Support-function reply, the first step of a sync. The classic path asks for the software
        // version when syncing. The BLE path requests the device image and newest watch faces with
        // the key "mode-dialType" (mode 3, dial type 1 gives "3-1") and, when syncing, sets the
        // mode and asks for the version. The bottom bar is updated last, inside a guard in case
        // the host is not MainActivity.
        Log.e(
            "EqFragment",
            "同步功能列表完成 " + SPUtils.getAutoSyncData() + "--" + freeFitDevice
        )
        if (activity == null || requireActivity().isFinishing) return
        isGetFunction = true
        customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
        if (Hawk.get("is_bt_blue", false)) {
            Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.zwsvibe_device_blue_default_img)).into(viewBinding.musicDeviceImg)
            if (SPUtils.getAutoSyncData() && ConnectBlueDevice.isConnect()) SendDataUtil.querySoftwareVersion()
        } else {
            mPresenter!!.getDeviceImageUrl("${Hawk.get("DEVICE_MODE", 0)}-${dialType}", customerName)
            mPresenter!!.getNeatestWatchFace("${Hawk.get("DEVICE_MODE", 0)}-${dialType}")
            if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice!!.isConnected) {
                freeFitDevice!!.setDeviceMode(Hawk.get("DEVICE_MODE", 0))
                //查询固件版本
                freeFitDevice!!.querySoftwareVersion()
            }
        }
        try {
            (requireActivity() as MainActivity).updateBottomNavBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //版本信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVersionInfo(versionInfo: EventManager.OnVersionInfo?) {
        // Version reply; the version is stored under USER_DEVICE_VERSION. The classic path shows
        // it and, when syncing, goes on with ANC, else the blue name when a maximum name length is
        // stored, else earbud battery. The BLE path hides the text, asks the presenter about newer
        // firmware for the plate string and, when syncing, sends the time with mode 1 for 24-hour
        // or 2 for 12-hour.
        if (versionInfo == null || activity == null || requireActivity().isFinishing) return
        Hawk.put("USER_DEVICE_VERSION", versionInfo.version)
        if (Hawk.get("is_bt_blue", false)) {
            viewBinding.musicDeviceVersionTv.visibility = View.VISIBLE
            val currentVersion = getString(R.string.currentVersion)
            val tv = viewBinding.musicDeviceVersionTv
            tv.text = "${currentVersion} V${versionInfo.version}"
            if (SPUtils.getAutoSyncData() && ConnectBlueDevice.isConnect()) {
                if (Hawk.get("is_support_anc", false)) SendDataUtil.queryAnc()
                else if (Hawk.get<Int?>("max_blue_name_length", 0) != 0) SendDataUtil.queryBlueName()
                else SendDataUtil.queryZwsvibeBattery()
            }
        } else {
            println("chong----------version==" + versionInfo.version + "--==--" + SPUtils.getDevicePlate() + "-" + SPUtils.getDevicePlateFirmware() + "-" + SPUtils.getDevicePlateFirmwareCustomerBranch())
            viewBinding.musicDeviceVersionTv.visibility = View.GONE
            val plate = SPUtils.getDevicePlate() + "-" + SPUtils.getDevicePlateFirmware() + "-" + SPUtils.getDevicePlateFirmwareCustomerBranch()
            mPresenter!!.getNewFirmwareVersion(versionInfo.version, plate)
            if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice!!.isConnected) {
                val timeMode = if (!Hawk.get("IS_24_HOUR", true)) 2 else 1
                freeFitDevice!!.syncTime(timeMode)
            }
        }
    }

    //同步时间成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncTimeOver(syncTimeOver: EventManager.SyncTimeToDeviceOver?) {
        // Time sync reply; during a sync the next step is the battery query.
        Log.e("EqFragment", "同步时间完成 ")
        if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice!!.isConnected) {
            //获取电量
            freeFitDevice!!.queryBattery()
        }
    }

    //电量
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattery(data: EventManager.onBattery) {
        // Battery reply, from either a sync or a poll. It records the time, stores the level and
        // redraws. During a sync it continues with earbud battery or dial info; outside a sync it
        // asks for earbud battery while either earbud reads 0, and otherwise for dial or firmware
        // info.
        Log.e("EqFragment", "电量  battery==$battery")
        lastTimeSyncBattery = System.currentTimeMillis()
        //更新电量
        battery = data.data
        //保存电量
        SPUtils.setBattery(battery)
        // A reply shows the link is working, so the silent-poll count starts over and any queued
        // message 4 is removed.
        outSize = 0
        handler.removeMessages(4)
        refreshBattery()
        if (freeFitDevice != null && freeFitDevice!!.isConnected) {
            if (SPUtils.getAutoSyncData()) {
                if (isHasEarphonesBattery()) freeFitDevice!!.queryZwsvibeBattery()
                else {
                    val deviceMode = Hawk.get("DEVICE_MODE", 0)
                    val jlMode = FirNewDeviceConstant.DEVICE_JL_MODE
                    val dialModeFlag = Hawk.get("DEVICE_MODE_DIAL", 0)
                    //是杰里的设备,表盘功能未支持
                    if (deviceMode != null && deviceMode == jlMode && dialModeFlag != null && dialModeFlag == 0) freeFitDevice!!.getFirmInfo()
                    else freeFitDevice!!.getDialInfo()
                }
            } else if (leftBattery == 0 || rightBattery == 0) {
                if (isHasEarphonesBattery()) freeFitDevice!!.queryZwsvibeBattery()
                else {
                    val deviceMode = Hawk.get("DEVICE_MODE", 0)
                    val jlMode = FirNewDeviceConstant.DEVICE_JL_MODE
                    val dialModeFlag = Hawk.get("DEVICE_MODE_DIAL", 0)
                    //是杰里的设备,表盘功能未支持
                    if (deviceMode != null && deviceMode == jlMode && dialModeFlag != null && dialModeFlag == 0) freeFitDevice!!.getFirmInfo()
                    else freeFitDevice!!.getDialInfo()
                }
            } else {
                val deviceMode = Hawk.get("DEVICE_MODE", 0)
                val jlMode = FirNewDeviceConstant.DEVICE_JL_MODE
                val dialModeFlag = Hawk.get("DEVICE_MODE_DIAL", 0)
                //是杰里的设备,表盘功能未支持
                if (deviceMode != null && deviceMode == jlMode && dialModeFlag != null && dialModeFlag == 0) freeFitDevice!!.getFirmInfo()
                else freeFitDevice!!.getDialInfo()
            }
        }
    }

    //是否有蓝牙耳机电池
    private fun isHasEarphonesBattery(): Boolean {
        // True only for is_ienjoy_v2 products on the BLE path that are not phone-case, glasses or
        // speaker projects.
        return (Hawk.get("is_ienjoy_v2", false) && !Hawk.get("is_bt_blue", false)
                && !Hawk.get("is_phone_case_project", false)
                && !Hawk.get("IS_SUPPORT_GLASSES", false) && !Hawk.get("is_speaker", false))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeBatteryData(state: EventManager.OnZwsvibeBatteryData) {
        // Earbud levels are stored; during a sync the next step is dial info, or firmware info for
        // a JL device without dial support.
        leftBattery = state.leftBattery
        rightBattery = state.rightBattery
        leftBatteryState = state.leftBatteryState
        rightBatteryState = state.rightBatteryState
        println("chong-----------leftBattery==$leftBattery--rightBattery==$rightBattery")
        refreshBattery()
        if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice!!.isConnected) {
            val deviceMode = Hawk.get("DEVICE_MODE", 0)
            val jlMode = FirNewDeviceConstant.DEVICE_JL_MODE
            val dialModeFlag = Hawk.get("DEVICE_MODE_DIAL", 0)
            //是杰里的设备,表盘功能未支持
            if (deviceMode != null && deviceMode == jlMode && dialModeFlag != null && dialModeFlag == 0) freeFitDevice!!.getFirmInfo()
            else freeFitDevice!!.getDialInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        // Dial info reply: the dial type is stored, and the cloud image and watch faces are
        // requested again with the new key. During a sync it goes on with the blue name, else ANC,
        // else weather. With no stored weather it skips straight to message 6; otherwise
        // syncWeather runs, and its reply arrives in onAnswerWeather.
        dialType = onDialInfoOver.dialTYpe
        //获取云端最新的表盘图片
        mPresenter!!.getDeviceImageUrl("${Hawk.get("DEVICE_MODE", 0)}-${dialType}", customerName)
        mPresenter!!.getNeatestWatchFace("${Hawk.get("DEVICE_MODE", 0)}-${dialType}")
        if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice!!.isConnected) {
            if (Hawk.get("is_ienjoy_v2_modify_blue_name", false)) freeFitDevice!!.queryBlueName()
            else if (Hawk.get("is_support_anc", false)) {
                freeFitDevice!!.queryAnc()
            } else if(TextUtils.isEmpty(Hawk.get("weatherStr_sp",""))){
                handler.sendEmptyMessage(6)
            }else WeatherUtil.syncWeather(freeFitDevice)
        }
    }

    //回复天气状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerWeather(onAnswerWeather: EventManager.OnAnswerWeather) {
        // Queues message 0 to end the sync. The message runs only later, so the auto-sync flag
        // read below still holds its old value, and a state of 0 also queues the message-6
        // settings sequence.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
        if (onAnswerWeather.state == 0 && SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice!!.isConnected) {
            handler.sendEmptyMessage(6)
        }
    }

    //用户信息指令
    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo) {
        // Presenter answers for steps 0, 1 and 3 of message 6 are passed on to the device when one
        // is set.
        if (freeFitDevice != null) freeFitDevice!!.setUserInfo(freeFitUserInfo)
    }

    //默认设置指令
    override fun onGetSettingSuccess(freeFitDeviceSettings: FreeFitDeviceSettings) {
        if (freeFitDevice != null) freeFitDevice!!.configDeviceSettings(freeFitDeviceSettings)
    }

    //配置手表默认设置
    override fun onCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings) {
        if (freeFitDevice != null) freeFitDevice!!.setCMDSetSetting(freeFitCMDSetSettings)
    }

    /**
     * Read and replaced from outside, so other code works with the same OTA dialog.
     */
    fun getOtaDialog(): BaseDialog? {
        return otaDialog
    }

    fun setOtaDialog(otaDialog: BaseDialog?) {
        this.otaDialog = otaDialog
    }

    //最新版本信息
    override fun onGetNewFirmwareVersionSuccess(isHaveNewVersion: Boolean) {
        // The OTA dialog is shown only when newer firmware exists and the activity is alive.
        if (isHaveNewVersion && activity != null && !requireActivity().isFinishing) {
            otaDialog = HomeFragmentUtil.showOTADialog(freeFitDevice, activity)
        }
    }

    //获取设备图片
    override fun onDeviceImageUrlSuccess(deviceImageUrl: DeviceImageUrl) {
        if (activity != null && !requireActivity().isFinishing) {
            // An empty image address leaves the cache untouched. Otherwise the main address and
            // five extra addresses are cached, the image is loaded, and other screens are told
            // through onDeviceImageChanged.
            imgUrl = deviceImageUrl.backgroundSizeVO.imageUrl ?: ""
            println("chong---------imgUrl==$imgUrl")
            if (imgUrl.isNotEmpty()) {
                Hawk.put("eq_connect_img_url", imgUrl)
                Hawk.put("eq_connect_img_url1", deviceImageUrl.backgroundSizeVO.extImageUrl1)
                Hawk.put("eq_connect_img_url2", deviceImageUrl.backgroundSizeVO.extImageUrl2)
                Hawk.put("eq_connect_img_url3", deviceImageUrl.backgroundSizeVO.extImageUrl3)
                Hawk.put("eq_connect_img_url4", deviceImageUrl.backgroundSizeVO.extImageUrl4)
                Hawk.put("eq_connect_img_url5", deviceImageUrl.backgroundSizeVO.extImageUrl5)
                Glide.with(this).load(imgUrl).error(R.mipmap.zwsvibe_device_default_img).into(
                    viewBinding.musicDeviceImg
                )
                EventBus.getDefault().post(EventManager.onDeviceImageChanged())
            }
        }
    }

    override fun onDeviceImageUrlFail(throwable: Throwable) {}

    override fun onAccountInfoSuccess(userBaseInfoBaseResult: BaseResult<UserBaseInfo>) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onOtaOk(bean: EventManager.onOtaOk?) {
        // Closes the OTA dialog once an update finishes; any error from dismissing it is only
        // printed.
        try {
            if (otaDialog != null) otaDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDataFail(throwable: Throwable) {
        Log.e("EqFragment", "onLastRecordDataFail:" + throwable.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameData(data: EventManager.onGameData) {
        // Game events are passed straight to GameUtil.
        GameUtil.onGameData(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSwitch(data: EventManager.onGameSwitch) {
        GameUtil.onGameSwitch(data)
    }

    /**
     * Logged in when HAS_TOKEN is set; otherwise a login hint is shown and false returned.
     */
    private fun isLogin(): Boolean {
        if (Hawk.get("HAS_TOKEN", false)) return true
        showToast(R.string.loginFirstOfAllTip)
        return false
    }

    private fun initAiSdk() {
        App.getInstance().initAiSdk()
    }

    /**
     * Chooses the AI screen family by ai_mode: 2, or 1 in China, goes to startIflyActivity; 3, or
     * 1 outside China, goes to startLarkActivity; anything else goes to startDanaActivity. For
     * example, mode 1 outside China opens the Lark set. Without an AI connection, the SDK is
     * started and a toast is shown instead.
     */
    private fun startAiActivity(type:Int){
        if (App.aiIsConnected) {
            val aiMode: Int? = Hawk.get("ai_mode",0)
            if(aiMode == 1 && LanguageUtil.getInstance().isInChina() || aiMode == 2) startIflyActivity(type)
            else if(aiMode == 1 && !LanguageUtil.getInstance().isInChina() || aiMode == 3) {
                startLarkActivity(type)
            }else startDanaActivity(type)
        } else {
            initAiSdk()
            showToast(getString(R.string.ifly_is_init_sdk))
        }
    }

    /**
     * Type 0 opens interpretation, 1 earphone translation, 2 the watch-face centre and 3 AI
     * exploration.
     */
    private fun startIflyActivity(type:Int){
        when(type){
            0-> SimultaneousInterpretationReadyActivity.newInstance(requireActivity())
            1-> MobileEarphoneTranslationActivity.newInstance(requireActivity())
            2->{val title = getString(R.string.music_watch_face_title)
                WatchFaceCenterActivity.newInstance(requireActivity(), title)}
            3->AiExplorationActivity.newInstance(requireActivity())
        }
    }

    /**
     * Same as startIflyActivity, except that type 1 opens the Lark translation screen.
     */
    private fun startLarkActivity(type:Int){
        when(type){
            0-> SimultaneousInterpretationReadyActivity.newInstance(requireActivity())
            1-> LarkMobileEarphoneTranslationActivity.newInstance(requireActivity())
            2->{val title = getString(R.string.music_watch_face_title)
                WatchFaceCenterActivity.newInstance(requireActivity(), title)}
            3->AiExplorationActivity.newInstance(requireActivity())
        }
    }

    /**
     * Only types 0 and 3 lead anywhere here; types 1 and 2 open nothing.
     */
    private fun startDanaActivity(type:Int){
        when(type){
            0-> TranslateActivity.newInstance(requireActivity())
            3-> AiMainActivity.newInstance(requireActivity())
        }
    }

    override fun onGetNeatestWatchFaceSuccess(result: BaseResult<WatchFaceCentreList>) {
        // Up to the first three watch faces replace the default previews, and each image falls
        // back to its own default icon on error.
        if (result.resultStatus) {
            val list = result.resultData.backgroundList
            if(list.isEmpty().not()) {
                Glide.with(App.getInstance()).load(list[0].url).error(R.mipmap.watch_face_default_icon1)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(viewBinding.watchFaceDefaultIv1)
            }
            if(list.size > 1) {
                Glide.with(App.getInstance()).load(list[1].url).error(R.mipmap.watch_face_default_icon2)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(viewBinding.watchFaceDefaultIv2)
            }
            if(list.size > 2) Glide.with(App.getInstance()).load(list[2].url).error(R.mipmap.watch_face_default_icon3)
                .transition(DrawableTransitionOptions.withCrossFade()).into(viewBinding.watchFaceDefaultIv3)
        }
    }

    override fun onGetNeatestWatchFaceFail(throwable: Throwable) {

    }

    override fun onBindAiMacSuccess(info: BaseResult<BindAiMacInfo>) {
        // On success, the server flag for each AI feature and the AI code are stored, the SDK is
        // started and other screens are told to update. On failure, AI code support is switched
        // off and two error codes get their own messages.
        hideLoading()
        if(info.resultStatus){
            Hawk.put("is_support_ai_conversation",info.resultData.aiExplore)
            Hawk.put("is_support_ai_create_bitmap",info.resultData.aiToImage)
            Hawk.put("is_support_ai_translation",info.resultData.aiTranslation)
            Hawk.put("is_support_ai_send_translation",info.resultData.sendTranslation)
            Hawk.put("is_support_ai_code",true)
            Hawk.put("ai_code",info.resultData.aiCode)
            App.getInstance().initAiSdk()
            EventBus.getDefault().post(EventManager.onUpdateUi())
            showToast(getString(R.string.bind_ai_success))
        }else{
            Hawk.put("is_support_ai_code",false)
            when(info.errorCode){
                "23004" -> showToast(getString(R.string.the_device_no_support_this_function))
                "23002" -> showToast(getString(R.string.bind_ai_failed_ai_binded))
                else -> showToast(getString(R.string.bind_ai_failed))
            }
        }
    }

    override fun onBindAiMacFail(throwable: String?) {
        // Network failure: the loading view is hidden, AI code support is switched off and a
        // generic failure toast is shown.
        hideLoading()
        Hawk.put("is_support_ai_code",false)
        showToast(getString(R.string.bind_ai_failed))
    }

    override fun onConnectTimeout(deviceMac: String) {

    }

    override fun onDiscoverServicesError(deviceMac: String, errorMessage: String) {

    }

    /**
     * Registered when the fragment is constructed. An OK result binds the AI_ID extra only if a
     * device is stored, it resolves to a connected FreeFitDevice and the id is not empty; a failed
     * lookup or cast is only printed.
     */
    private val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result->
        if(result.resultCode == Activity.RESULT_OK){
            val data = result.data ?: return@registerForActivityResult
            val deviceMac = Hawk.get("DEVICE","")
            if(deviceMac.isNullOrEmpty() || deviceMac == "00:00:00:00:00"){
                showToast(getString(R.string.no_bind_device_please_bind))
                return@registerForActivityResult
            }
            try {
                val device = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                if(!device.isConnected) return@registerForActivityResult
                val aiMac = data.getStringExtra("AI_ID") ?: ""
                if(aiMac.isNotEmpty()) mPresenter?.bindAiMac(aiMac)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Watches the adapter and ACL links. Turning Bluetooth off stops scan callbacks, disconnects
     * the device and, two seconds later, redraws and broadcasts the state. Turning it on starts a
     * fresh permission-gated scan, unless the search page is on top.
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                if (BluetoothAdapter.STATE_OFF == state) {
                    println("chong---------------断开蓝牙")
                    BluetoothScanner.stopScanCallBack()
                    if (freeFitDevice != null && freeFitDevice!!.isConnected) {
                        freeFitDevice!!.disconnect()
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        changedConnectState()
                        disconnectTime = System.currentTimeMillis()
                        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
                    }, 2000)
                } else if (BluetoothAdapter.STATE_ON == state) {
                    if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) return
                    BluetoothScanner.stopScan()
                    checkPermission(0)
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {   //蓝牙断开
                val bluetoothDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
                val mac = bluetoothDevice.address
                // The address without colons ("AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF") is
                // compared with SPUtils.getBtMac(); a match sets isDisconnectedBt and syncs GPS
                // info.
                val deviceMac = mac.replace(":", "")
                if (deviceMac == SPUtils.getBtMac()) {
                    App.getInstance().isDisconnectedBt = true
                    GpsUtils.getInstance(context).sysGpsInfo(null, null)
                }
            }
        }
    }

    /**
     * Registered on the activity, so it stays active until unRegisterBluetoothStateReceiver runs
     * in onDestroy.
     */
    private fun registerBluetoothStateReceiver() {
        val mFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        mFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        requireActivity().registerReceiver(receiver, mFilter)
    }

    /**
     * Clearing receiver after a successful unregister makes a second call do nothing; if
     * unregistering throws, the error is printed and receiver is kept.
     */
    private fun unRegisterBluetoothStateReceiver() {
        if (receiver != null) {
            try {
                requireActivity().unregisterReceiver(receiver)
                receiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the connect dialog with the device name and cached image only when an image is known,
     * the search page is not on top and more than 10 seconds have passed since the last
     * disconnect. For example, a disconnect at 0 s followed by a ready event at 4 s shows nothing,
     * while one at 12 s shows the dialog.
     */
    private fun showFragmentDialog(){
        if(activity == null || requireActivity().isFinishing || requireActivity().isDestroyed || imgUrl.isEmpty()) return
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) return
        if(System.currentTimeMillis() - disconnectTime > 10000){
            freeFitDevice?.let {
                val deviceName = it.name
                EqConnectDialogFragment.newInstance(requireActivity(),deviceName ?: "",imgUrl)
            }
        }
    }

    private fun dismissFragmentDialog(){
        // Found by its class name used as tag and dismissed allowing state loss, since this can
        // run after the activity has saved its state.
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(EqConnectDialogFragment::class.java.name)
        if(fragment is EqConnectDialogFragment) fragment.dismissAllowingStateLoss()
    }

    /**
     * True until addBtMacs finds system-connected devices; onInForeground sets it again while
     * nothing is bound.
     */
    private var isFirst = true
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInForeground(isInForeground: EventManager.OnInForeground?) {
        // On return to the foreground with a BLE device stored but disconnected, and no OTA
        // running, a scan starts and the method stops there. With nothing bound, collecting
        // system-connected devices is allowed again.
        val deviceMac = Hawk.get("DEVICE", "")
        val isOta = Hawk.get("is_bt_blue", false)
        if(!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00" && !isOta){
            if(freeFitDevice != null && !freeFitDevice!!.isConnected){
                if(!SPUtils.getDeviceISOTA() && !SPUtils.getISOTAPage()){
                    checkPermission(0)
                    return
                }
            }
        }
        if(TextUtils.isEmpty(deviceMac) || deviceMac == "00:00:00:00:00"){
            isFirst = true
            addBtMacs()
        }
    }

    /**
     * Runs only while isFirst is set. It clears earlier candidates, and if the system reports
     * connected devices it stores each upper-case address once and queues message 10, a scan, one
     * second later. With no device connected, isFirst stays set so the polling thread tries again.
     */
    private fun addBtMacs() {
        if(isFirst){
            macs.clear()
            maps.clear()
            val connectedDevices = BleDeviceUtil.getSystemConnectedDevice()
            if(connectedDevices.isNotEmpty()) {
                isFirst = false
                connectedDevices.forEach {
                    val btMac = it.address.uppercase(Locale.getDefault())
                    if(!macs.contains(btMac)) macs.add(btMac)
                }
                handler.sendEmptyMessageDelayed(10,1000)
            }
        }
    }

    //安装完成表盘信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInstalledDialInfoOver(result: EventManager.OnInstalledDialInfoOver) {
        println("chong-------------OnInstalledDialInfoOver--"+result.state)
        // States 0 and 4 reload the dial id lists.
        if(result.state == 0 || result.state == 4) initIds()
    }

    //所有删除表盘 id
    private var ids = ""
    private var watchFaceViewModels = arrayListOf<WatchFaceViewModel>()
    /**
     * Joins the non-deletable ids with the deletable ones, or uses the deletable ones alone when
     * the first string is empty; when both are empty, the models are cleared and the adapter
     * updated.
     */
    private fun initIds(){
        ids = Hawk.get("not_support_delete_ids", "")
        if (ids.isEmpty()){
            ids = Hawk.get("is_support_delete_ids", "")
        } else {
            val isSupportDeleteIds = Hawk.get("is_support_delete_ids","")
            if(isSupportDeleteIds.isNotEmpty()){
                ids += isSupportDeleteIds
            }
        }

        if (ids.length <= 0) {
            watchFaceViewModels.clear()
            updateWatchFaceAdapter()
        }
    }

    private fun updateWatchFaceAdapter(){
        // Asks the device for its dial ids only when checked() passes, and that check shows a
        // not-connected toast when the device is down.
        if (checked()) freeFitDevice?.getAllDialIds()
        if(adapter == null) viewBinding.viewPagerBanner.adapter = adapter
        else adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(phoneCaseProductState: EventManager.OnPhoneCaseProductState) {
        // Product-link visibility follows the stored flags.
        initProductInfo()
    }

    private fun initProductInfo() {
        // Both links default to visible when no flag is stored; hidden links use INVISIBLE, so the
        // layout keeps their space.
        val isNewProductRecommend = Hawk.get("isNewProductRecommend", true)
        val isProductIntro = Hawk.get("isProductIntro", true)
        if (isNewProductRecommend) viewBinding.musicProductNewTv.visibility = View.VISIBLE
        else viewBinding.musicProductNewTv.visibility = View.INVISIBLE
        if (isProductIntro) viewBinding.musicProductIntroduceTv.visibility = View.VISIBLE
        else viewBinding.musicProductIntroduceTv.visibility = View.INVISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        // Ads apply only to is_ienjoy_v2 products. If the flag has changed since initAd, ads are
        // set up again; otherwise the container follows isShowAd and, in China, a banner is loaded
        // when it is shown.
        if (Hawk.get("is_ienjoy_v2", false)) {
            if (isIenjoyV2 != Hawk.get("is_ienjoy_v2", false)) {
                isIenjoyV2 = Hawk.get("is_ienjoy_v2", false)
                initAd()
            } else{
                if (!adState.isShowAd) {
                    viewBinding.adViewLl.visibility = View.GONE
                } else {
                    viewBinding.adViewLl.visibility = View.VISIBLE
                    if (LanguageUtil.getInstance().isInChina()) {
                        loadBannerAd()
                    }
                }
            }
        }
    }

    /**
     * If ad setup is not done and ads are off or the region is not China, the container is hidden
     * and a worker thread waits for app initialization, then shows it and loads a banner on the UI
     * thread. Otherwise the container is shown and the banner loaded at once.
     */
    private fun initAd() {
        isIenjoyV2 = Hawk.get("is_ienjoy_v2", false)
        if (isIenjoyV2) {
            val isInitialized = App.getInstance().isInitialized
            if (!isInitialized && (!App.getInstance().isShowAd() || !LanguageUtil.getInstance()
                    .isInChina())
            ) {
                viewBinding.adViewLl.visibility = View.GONE
                Thread {
                    try {
                        App.getInstance().waitForInitialization()
                        requireActivity().runOnUiThread(Runnable {
                            viewBinding.adViewLl.visibility = View.VISIBLE
                            loadBannerAd()
                        })
                    } catch (e: Exception) {
                        println("chong-----" + e.message)
                    }
                }.start()
            } else {
                viewBinding.adViewLl.visibility = View.VISIBLE
                loadBannerAd()
            }
        }
    }

    private fun loadBannerAd() {
        try {
            if (LanguageUtil.getInstance().isInChina()) {
                // The China banner is the screen width in dp minus 30, and each loaded view
                // replaces the container's children.
                val width = DisplayUtil.getScreenWidthDp(requireActivity()) - 30
                ChinaAdUtils.showBannerAd(requireActivity() as Activity, width, LedDeviceFragment::class.java.name) { adView ->
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(adView)
                }
            } else {
                // Elsewhere a large banner is added and its helper follows the fragment lifecycle;
                // removing it before adding it leaves it registered once.
                val abroadBannerUtils = AbroadBannerUtils()
                abroadBannerUtils.addBannerView(activity, viewBinding.adViewLl, AdSize.LARGE_BANNER)
                lifecycle.removeObserver(abroadBannerUtils)
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Tag for this class's log lines.
         */
        private const val TAG = "EqFragment"
    }
}
