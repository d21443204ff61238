/*
 * Shows the bound wearable's name, MAC, connection state, battery, device image and watch-face
 * previews, and keeps that device connected and synced. A background thread wakes every 20 seconds
 * and reads the stored MAC and mode flags from Hawk. It then either reconnects a classic link
 * through ConnectBlueDevice, asks the main-thread handler to scan or reconnect over BLE, or polls
 * the battery. Once a device is ready, onReady posts handler message 1, which starts a chain of
 * EventBus callbacks: support functions, version, time sync, battery, dial info and weather. While
 * the SPUtils auto-sync flag is set, each callback triggers the next query, and the chain ends in
 * the paced sendEndData steps. Threads and callbacks share state through freeFitDevice, battery,
 * dialType and the Hawk keys "DEVICE", "DEVICE_MODE" and "is_bt_blue".
 */
package com.valrenor.freefit.module.wifi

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
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NotificationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valrenor.bluetoothlib.bean.ScanDeviceBean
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
import com.valrenor.freefit.databinding.FragmentPhoneCaseDeviceBinding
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
import com.valrenor.freefit.module.home.util.HomeFragmentUtil
import com.valrenor.freefit.module.home.util.OtaUtils
import com.valrenor.freefit.module.home.util.WeatherUtil
import com.valrenor.freefit.module.ifly.AiExplorationActivity
import com.valrenor.freefit.module.ifly.MobileEarphoneTranslationActivity
import com.valrenor.freefit.module.ifly.SimultaneousInterpretationReadyActivity
import com.valrenor.freefit.module.lark.LarkMobileEarphoneTranslationActivity
import com.valrenor.freefit.module.me.udf.JieStartOtaActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceCenterActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceCustomActivity
import com.valrenor.freefit.module.other.GameUtil
import com.valrenor.freefit.module.zwsvibe.ai.AiMainActivity
import com.valrenor.freefit.module.zwsvibe.ai.TranslateActivity
import com.valrenor.freefit.module.zwsvibe.home.dialog.EqConnectDialogFragment
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.BindAiMacInfo
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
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
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the presenter's EqView for server results, as the BLE device state listener, and as
 * the click listener for the watch-face and search entries.
 */
class WifiDeviceFragment : BaseFragment<EqView, EqPresenter, ViewBinding>(),
    BluetoothDeviceStateListener, EqView, View.OnClickListener {

    companion object {
        /**
         * Log tag used by the Log.e calls in the state, sync and failure callbacks.
         */
        private const val TAG = "EqFragment"
    }

    /**
     * Stores the inflated binding in the lateinit field so the rest of the fragment can reach the
     * views; any view access before this runs throws UninitializedPropertyAccessException.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentPhoneCaseDeviceBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): EqPresenter {
        return EqPresenter()
    }
    /**
     * Device image URL, taken from Hawk in initData or from onDeviceImageUrlSuccess;
     * showFragmentDialog does nothing while it is empty.
     */
    private var imgUrl = ""
    /**
     * Customer branch read from SPUtils; refresh asks the device for its support functions again
     * while this is still empty.
     */
    private var customerName = ""
    /**
     * Last battery percentage reported through onBattery; 0 means no reading yet, and the view
     * then shows "--".
     */
    private var battery = 0
    /**
     * Left and right earphone levels from onZwsvibeBatteryData; a 0 on either side counts as
     * missing and triggers another earphone battery query.
     */
    private var leftBattery = 0
    private var rightBattery = 0
    private var leftBatteryState  = false
    private var rightBatteryState  = false
    private var deviceMode = 0
    /**
     * Dial type from onDialInfoOver, joined with the device mode as "mode-dialType" when
     * requesting the device image and watch faces.
     */
    private var dialType = 0
    /**
     * Set once onSupportFunction has arrived; on the classic path refresh only asks for the
     * function list again while this is false.
     */
    private var isGetFunction = false
    /**
     * Local mirror of the auto-sync flag; the polling thread uses it to spot a sync that stays
     * flagged across a full 20-second sleep.
     */
    private var isSyncData = false
    /**
     * Time of the last disconnect; showFragmentDialog suppresses the connect dialog for 10 seconds
     * after it.
     */
    private var disconnectTime = 0L
    /**
     * Current BLE device wrapper. The polling thread and main-thread callbacks read it, reConnect
     * and onDeviceStateChange replace it, and disconnectDevice sets it back to null.
     */
    private var freeFitDevice :FreeFitDevice?= null
    private lateinit var viewBinding: FragmentPhoneCaseDeviceBinding
    /**
     * Pairing confirmation dialog from showDialog; onStop dismisses it and clears the reference.
     */
    private var dialog: Dialog? = null

    /**
     * The OTA-page flag is cleared first because the polling thread skips all BLE reconnect work
     * while it is set. The device is attached before initData reads the cached image.
     */
    override fun initView(view: View) {
        SPUtils.setISOTAPage(false)
        initFreeFitDevice()
        initAd()
        viewBinding.musicDialLl.setOnClickListener(this)
        viewBinding.watchFacePhotoTv.setOnClickListener(this)
        viewBinding.watchFaceVideoTv.setOnClickListener(this)
        viewBinding.watchFacesCustomTv.setOnClickListener(this)
        viewBinding.searchDeviceIv.setOnClickListener(this)
        registerBluetoothStateReceiver()
        initData()
        // A Thread can only be started once, so the state check keeps a second initView on the
        // same fragment instance from throwing IllegalThreadStateException.
        if (thread.state == Thread.State.NEW) {
            thread.start()
        }
    }

    /**
     * Picks up a device that the manager already connected before this fragment existed, so the
     * sync chain still runs through onReady; if it is not connected, the polling thread handles it
     * later.
     */
    private fun initFreeFitDevice() {
        val mac = Hawk.get("DEVICE", "")
        if(mac.isNotEmpty()){
            if (null == freeFitDevice) {
                // A missing device or a wrapper of another type ends up here, and the field stays
                // null.
                try {
                    freeFitDevice = FirBluetoothManager.getInstance()
                        .getDevice(mac) as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if(null!= freeFitDevice){
                if(freeFitDevice!!.isConnected){
                    // Listeners are removed before they are added, so a repeated call cannot
                    // register this fragment twice on the same wrapper.
                    freeFitDevice!!.removeDeviceStateListener(this)
                    freeFitDevice!!.removeBluetoothEventListener()
                    freeFitDevice!!.addDeviceStateListener(this)
                    freeFitDevice!!.addBluetoothEventListener()
                    onReady(mac)
                }
            }
        }
    }

    /**
     * Requests account info and shows the last known device image. Classic-link devices use the
     * bundled blue image, and BLE devices use the cached URL with a default image on error.
     */
    private fun initData(){
        mPresenter?.getAccountInfo()
        val isBtBlue = Hawk.get("is_bt_blue", false)
        if(isBtBlue){
            Glide.with(this).load(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.mipmap.zwsvibe_device_blue_default_img
                )
            ).into(viewBinding.musicDeviceImg)
        }
        val deviceMac = Hawk.get("DEVICE", "")
        // An empty MAC and "00:00:00:00:00" both count as having no bound device, so the dial
        // type, mode, branch and image are only restored for a real address.
        if (!TextUtils.isEmpty(deviceMac) && "00:00:00:00:00" != deviceMac) {
            dialType = Hawk.get("dial_type",0)
            deviceMode = Hawk.get("DEVICE_MODE",0)
            customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
            imgUrl = Hawk.get("eq_connect_img_url","")
            if(imgUrl.isNotEmpty()){
                Glide.with(this).load(imgUrl).error(R.mipmap.zwsvibe_device_default_img).
                    into(viewBinding.musicDeviceImg)
            }
        }
    }
    /**
     * Cleared in onDestroy; the loop checks it only at the top, so it ends after the current sleep
     * of up to 20 seconds.
     */
    private var threadFlag = true
    /**
     * Supervisor loop that runs while the activity exists and is not finishing. Each pass does one
     * connection or battery step, sleeps 20 seconds, then refreshes the weather.
     */
    private val thread = Thread {
        while (threadFlag && null != activity && !requireActivity().isFinishing) {
            val isZwsBt = Hawk.get("is_bt_blue", false)
            // Classic-link devices reconnect directly through ConnectBlueDevice; the result comes
            // back through callBack.
            if(isZwsBt){
                val deviceMac = Hawk.get("DEVICE", "")
                System.out.println("trace-----------IS_BT_BLUE--deviceMac==$deviceMac")
                if (!TextUtils.isEmpty(deviceMac) && "00:00:00:00:00" != deviceMac) {
                    if(!ConnectBlueDevice.isConnect()){
                        val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                        if(null!= device){
                            ConnectBlueDevice.connectBtBlue(requireActivity(),device,callBack)
                        }
                    }
                }
            }else{
                // The whole BLE branch is skipped while an OTA page is open, so an update is not
                // interrupted by reconnect attempts.
                if(!SPUtils.getISOTAPage()){
                    val deviceMac = Hawk.get("DEVICE", "")
                    if (!TextUtils.isEmpty(deviceMac) && "00:00:00:00:00" != deviceMac) {
                        // The wrapper is fetched lazily, because disconnectDevice sets it to null
                        // and the manager may have created a new one.
                        if (null == freeFitDevice) {
                            try {
                                freeFitDevice = FirBluetoothManager.getInstance()
                                    .getDevice(deviceMac) as FreeFitDevice
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The device counts as disconnected if there is no wrapper, if the wrapper
                        // reports disconnected, or if the system BLE check fails.
                        if(null== freeFitDevice || !freeFitDevice!!.isConnected || !BleDeviceUtil.isBleConnected(deviceMac,activity)){
                            // If the stored value has an unexpected type, Hawk.get throws; the key
                            // is then deleted and 0 is used, so later passes read cleanly.
                            val deviceModeDial = try {
                                Hawk.get("DEVICE_MODE_DIAL", 0)
                            } catch (e: Exception) {
                                Hawk.delete("DEVICE_MODE_DIAL")
                                0
                            }
                            // When an OTA was pending on a ZK-mode device with dial mode 2, the
                            // OTA is resumed through OtaUtils instead of a normal reconnect.
                            if(deviceModeDial==2 && Hawk.get("DEVICE_MODE", 0)==FirNewDeviceConstant.DEVICE_ZK_MODE
                                && SPUtils.getDeviceISOTA(
                                )){
                                OtaUtils.getInstance(this.activity).initOta()
                            }else{
                                System.out.println("trace---------------isInForeground==" + App.getInstance().isInForeground)
                                // In the foreground, message 10 calls checkPermission(0), which
                                // scans for the device. In the background, message 9 calls
                                // checkPermission(2), which reconnects to the stored MAC without
                                // scanning.
                                if(App.getInstance().isInForeground){
                                    handler.sendEmptyMessageDelayed(10, 1000L)
                                }else{
                                    handler.sendEmptyMessageDelayed(9, 1000L)
                                }
                            }
                        }else{
                            // The battery is polled at most once every 300000 ms (5 minutes), and
                            // only when App.state is 0 and the app is in the foreground.
                            // lastTimeSyncBattery starts at 0, so the first eligible pass polls at
                            // once.
                            if(System.currentTimeMillis()-lastTimeSyncBattery>300000 && App.state==0 && App.getInstance().isInForeground){
                                // While a sync, an OTA or a dial or single send is running, any
                                // pending timeout check is cancelled and the counter reset, so a
                                // busy link is not counted as silent.
                                if(SPUtils.getAutoSyncData() || SPUtils.getISOTAPage() || SPUtils.getDeviceISOTA()
                                    || freeFitDevice?.isSendDialing == true || freeFitDevice?.isSendSingle == true
                                ){
                                    handler.removeMessages(5)
                                    outSize = 0
                                }else{
                                    if(Hawk.get("is_bt_blue", false)){
                                        SendDataUtil.queryZwsvibeBattery()
                                    }else{
                                        freeFitDevice?.queryBattery()
                                    }
                                    // Message 5 fires 3 seconds later and calls checkConnection.
                                    // An answer in onBattery resets outSize, so only replies that
                                    // keep failing to arrive push the count past 3.
                                    handler.sendEmptyMessageDelayed(5,3000)
                                }
                            }
                        }
                    }else{
                        // With no bound device, the battery label is cleared through message 8 on
                        // the main thread, then already-connected system devices are offered for
                        // binding.
                        if ("--" != viewBinding.musicDeviceBattery2Tv.text.toString()) {
                            handler.sendEmptyMessage(8)
                        }
                        addBtMacs()
                    }
                }
            }
            // If auto-sync is still flagged after the sleep and nothing reset isSyncData meanwhile
            // (onReady and refreshData clear it), the sync counts as stuck and both flags are
            // cleared. Otherwise the check at 242 would block battery polling forever.
            val syncSeenBeforeSleep = SPUtils.getAutoSyncData()
            if (syncSeenBeforeSleep) {
                isSyncData = true
            }
            try {
                Thread.sleep(20000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (syncSeenBeforeSleep && isSyncData) {
                isSyncData = false
                SPUtils.setAutoSyncData(false)
            }
            // The weather is fetched on this thread, then freshWeather moves the view update onto
            // the UI thread.
            WeatherUtil.getWeather(null,null,activity)
            freshWeather()
        }
    }

    /**
     * Type 0 scans and type 2 reconnects the stored MAC (see connectDevice). Nothing happens
     * without an activity or with Bluetooth off.
     */
    private fun checkPermission(type:Int) {
        if (null == activity || requireActivity().isFinishing || !BluetoothUtil.isBluetoothOn()) {
            return
        }
        // API 31 and later need the nearby-devices permissions for scanning and connecting; older
        // versions need the location permissions instead.
        val permissions = if(Build.VERSION.SDK_INT>=31){
            PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY
        }else{
            PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        }
        if (checkPermissions(permissions)) {
            connectDevice(type)
        } else {
            PermissionX.init(this.requireActivity())
                .permissions(*permissions)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        connectDevice(type)
                    } else {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data =
                            Uri.fromParts(
                                "package",
                                requireActivity().applicationContext.packageName,
                                null
                            )
                        startActivity(intent)
                    }
                }
        }
    }

    /**
     * Collects every permission not yet granted and returns true only when none are missing; an
     * empty input array also returns true.
     */
    private fun checkPermissions(requiredPermissionList: Array<String>): Boolean {
        val permissionList = java.util.ArrayList<String>()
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
     * Only types 0 and 2 act; any other value, such as the 1 sent by handler message 11, does
     * nothing.
     */
    private fun connectDevice(type: Int) {
        when (type) {
            0 -> {
                searchDevice()
            }
            2 -> {
                reConnect(Hawk.get("DEVICE", ""))
            }
        }
    }

    /**
     * Called from the polling thread, so the guards run first and the view update is posted to the
     * UI thread, because views may only be changed there.
     */
    private fun freshWeather() {
        if(null== activity || requireActivity().isFinishing || !isAdded || isDetached) return
        requireActivity().runOnUiThread {
            WeatherUtil.freshWeather(activity,viewBinding.tvTemperature,
                viewBinding.tvWeather,viewBinding.ivWeatherIcon)
        }
    }

    /**
     * Joins the input two characters at a time with colons and uppercases the result, for example
     * "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". The input must have an even length, which the 12
     * hex characters passed by searchDevice satisfy.
     */
    private  fun formatMacAddress(macStr: String): String {
        val formattedMac = StringBuilder()
        var i = 0
        while (i < macStr.length) {
            if (i > 0) {
                formattedMac.append(":")
            }
            formattedMac.append(macStr.substring(i, i + 2))
            i += 2
        }
        return formattedMac.toString().uppercase(Locale.getDefault())
    }

    /**
     * Follows the Bluetooth adapter state. Turning it off stops scanning, drops the BLE link and
     * marks the device disconnected after 2 seconds. Turning it on restarts the scan. The field is
     * nullable so unregistering can clear it.
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null) {
                if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    val state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )
                    if (BluetoothAdapter.STATE_OFF == state) {
                        System.out.println("trace---------------断开蓝牙")
                        BluetoothScanner.stopScanCallBack()
                        if(null!= freeFitDevice && freeFitDevice!!.isConnected){
                            freeFitDevice!!.disconnect()
                        }
                        // The UI update, disconnectTime stamp and state event run 2 seconds later
                        // on the main looper, because this handler posts back to the main thread.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            changedConnectState()
                            disconnectTime = System.currentTimeMillis()
                            EventBus.getDefault().post(EventManager.onDeviceStateChanged())
                        }, 2000)
                    } else if (BluetoothAdapter.STATE_ON == state) {
                        // When SearchDeviceActivity is in front, no scan is started here.
                        if(null!= App.getInstance().currentActivity &&
                            App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java){
                            return
                        }
                        BluetoothScanner.stopScan()
                        checkPermission(0)
                    }
                }
            }
        }
    }

    /**
     * Handles the result of ScanActivity, launched from the AI code entry. A result without data
     * is ignored, and the "AI_ID" extra is sent for binding only while the stored device is
     * connected.
     */
    private val register = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return@registerForActivityResult
            val mac = Hawk.get("DEVICE", "")
            var code = ""
            if (mac.isNotEmpty() && "00:00:00:00:00" != mac) {
                try {
                    val mFreeFitDevice = FirBluetoothManager.getInstance()
                        .getDevice(mac) as FreeFitDevice
                    if (mFreeFitDevice.isConnected) {
                        code = data.getStringExtra("AI_ID") ?: ""
                        if (code.isNotEmpty()) {
                            mPresenter?.bindAiMac(code)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showToast(getString(R.string.no_bind_device_please_bind))
            }
        }
    }


    /**
     * Runs for classic-link results. A disconnect stamps disconnectTime, which keeps the connect
     * dialog from reopening for 10 seconds, and updates the UI.
     */
    private val callBack = ConnectBlueDevice.CallBack { type ->
        // 0 means connected, any other value is handled as a disconnect
        if(type==0){
            val deviceMac = Hawk.get("DEVICE", "")
            onReady(deviceMac)
        }else{
            disconnectTime = System.currentTimeMillis()
            EventBus.getDefault().post(EventManager.onDeviceStateChanged())
            changedConnectState()
        }
    }

    /**
     * Scans for nearby devices. Devices without a name, either from the system or from the
     * advertising data, are skipped. With a bound MAC, only that address triggers a reconnect.
     * Otherwise the scan record is matched against the queued system-connected MACs and a pairing
     * dialog is offered.
     */
    private fun searchDevice() {
        System.out.println("trace---------------searchDevice")
        if(null!= App.getInstance().currentActivity &&
            App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java){
            return
        }
        if(null== activity || requireActivity().isFinishing) return
        System.out.println("trace---------startScan1")
        // The meaning of the 18 is left to BluetoothScanner; results arrive in onDeviceFounded.
        BluetoothScanner.startScan(
            requireActivity(),
            18,
            object : BluetoothScanListener{
                override fun onDeviceFounded(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?, deviceMode: Int) {
                    device?.let { bluetoothDevice ->
                        scanRecord ?: return
                        if(TextUtils.isEmpty(device.name)){
                            val name = BleUtil.parseAdertisedData(scanRecord).name
                            if(null == name || name.isEmpty()){
                                return
                            }
                        }
                        val mac = Hawk.get("DEVICE", "")
                        if (!TextUtils.isEmpty(mac) && "00:00:00:00:00" != mac) {
                            // The match ignores case, because the stored MAC and the scanned
                            // address may differ in case.
                            if(mac.equals(device.address,true)){
                                checkPermission(2)
                            }
                        }else{
                            val recordHex = DataUtils.bytesToHex(scanRecord)
                            // The record must give at least 40 hex characters, that is 20 bytes,
                            // for the substring below to stay in range.
                            if(recordHex.length<40){
                                return
                            }
                            // Hex characters 28 to 39 (record bytes 14 to 19) are read as a MAC.
                            // formatMacAddress then produces the uppercase colon form used in
                            // macs.
                            val oui = recordHex.substring(28,40)
                            val btMac = formatMacAddress(oui)
                            System.out.println("trace-----------btMac==$btMac--$recordHex--"+macs.contains(btMac))
                            if(macs.contains(btMac)){
                                records[btMac] = scanRecord
                                maps[btMac] = bluetoothDevice
                                // The pending message is removed first, so several matches in a
                                // row lead to a single showDialog call.
                                handler.removeMessages(7)
                                handler.sendEmptyMessage(7)
                            }
                        }
                    }
                }


                override fun onStartScan(isScanning: Boolean) {
                }

                override fun onStopScan(scanDevices: MutableList<out ScanDeviceBean>?) {
                }

                override fun onRemove(address: String) {
                }
            }
        )
    }

    /**
     * Offers the first queued MAC that the scan has matched to a device. Confirming binds and
     * connects it. Cancelling drops it and re-sends message 7, so the next queued MAC is offered
     * until the queue is empty.
     */
    private fun showDialog(){
        if(dialog?.isShowing == true) return
        if(macs.isNotEmpty()){
            val title = resources.getString(R.string.eq_fragment_dialog_title)
            val msg = if(Hawk.get("is_speaker",false)) getString(R.string.speaker_eq_fragment_dialog_title) else title
            val mac = macs[0]
            // A MAC that is queued but not yet seen in a scan has no device, so no dialog is shown
            // until the scan finds it.
            val device = maps[mac] ?: return
            DataUtils.saveRecords(records[mac])
            val name = DataUtils.changedName(device.name, Hawk.get("DEVICE_MODE", 0))
            dialog = DialogUtils.showCenterDialog(requireActivity(),
                msg,name + " " + device.address,false, getString(R.string.cancel),
                getString(R.string.confirm),
                object : DialogUtils.MyDialogListener {
                    override fun onDone(view: View) {
                        // Confirming removes the MAC from the queue, clears any pending OTA flag,
                        // stores the address and display name as the bound device, and reconnects
                        // to it.
                        macs.remove(mac)
                        records.remove(mac)
                        SPUtils.setDeviceISOTA(false)
                        Hawk.put("DEVICE", device.address)
                        Hawk.put("DEVICE_NAME", name)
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
     * The pairing dialog is closed once the fragment is no longer visible. Clearing the reference
     * lets showDialog build a new one later.
     */
    override fun onStop() {
        super.onStop()
        dialog?.let {
            if(it.isShowing){
                it.dismiss()
            }
            dialog = null
        }
    }

    /**
     * Skipped for an empty MAC or while SearchDeviceActivity is in front. It tears down every
     * existing link and connects a new FreeFitDevice to the given address.
     */
    fun reConnect(deviceMac: String?) {
        if (!TextUtils.isEmpty(deviceMac)) {
            if ((null == App.getInstance().currentActivity ||
                        App.getInstance().currentActivity.javaClass != SearchDeviceActivity::class.java)
            ) {
                // The GATT cache is refreshed and every link held by BluetoothHelper and
                // WatchManager is dropped before the new wrapper is built.
                BluetoothUtil.refreshGattCache(
                    BluetoothHelper.getInstance().getConnectedBluetoothGatt(
                        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                    )
                )
                BluetoothHelper.getInstance().disconnectDeviceAll(
                    WatchManager.getInstance().connectedDevice
                )
                WatchManager.getInstance().release()

                BluetoothHelper.getInstance().disconnectJlDevice(
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                )
                BluetoothHelper.getInstance().destroy() //销毁服务

                // A new wrapper is built instead of reusing the old one, so listeners, mode and
                // BluetoothDevice all come from the current stored values.
                freeFitDevice = FreeFitDevice()
                if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE){
                    WatchManager.getInstance()
                }
                // Removing before adding keeps the event listener registered only once on the new
                // wrapper.
                freeFitDevice!!.removeBluetoothEventListener()
                freeFitDevice!!.addBluetoothEventListener()
                freeFitDevice!!.deviceMode = Hawk.get("DEVICE_MODE", 0)
                freeFitDevice!!.bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                freeFitDevice!!.addDeviceStateListener(this)
                // If the new wrapper already reports connected, the manager drops all devices
                // first, so connect starts from a clean state.
                if (freeFitDevice!!.isConnected) {
                    FirBluetoothManager.getInstance().disconnectAllDevice()
                }
                FirBluetoothManager.getInstance().connect(freeFitDevice)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Unregisters the broadcast receiver and lets the polling loop end at its next check.
        unRegisterBluetoothStateReceiver()
        threadFlag = false
        GameUtil.newInstance(requireActivity()).onDestroy()
        ChinaAdUtils.destroyBannerAd(WifiDeviceFragment::class.java.name)
    }

    /**
     * Every entry except the search icon first requires checked(), that is, the app check plus a
     * connected device. The AI entries also require a login.
     */
    override fun onClick(v: View?) {
        if(v?.id!=R.id.searchDeviceIv){
            if(!checked()){
                return
            }
        }
        when (v?.id) {
            R.id.music_dial_ll -> {
                WatchFaceActivity.newInstance(requireActivity(), 0)
            }
            // The number passed selects the custom watch-face variant: 1 for photo, 2 for custom,
            // 3 for video.
            R.id.watch_face_photo_tv -> {
                WatchFaceCustomActivity.newInstance(requireActivity(),1)
            }
            R.id.watch_faces_custom_tv -> {
                WatchFaceCustomActivity.newInstance(requireActivity(),2)
            }
            R.id.watch_face_video_tv -> {
                WatchFaceCustomActivity.newInstance(requireActivity(),3)
            }
            R.id.music_ai_exploration->{
                if(isLogin()){
                    startAiActivity(3)
                }
            }
            R.id.music_ai_vincent_figure,R.id.music_watch_face_tv->{
                // The watch-face centre entry is also hidden behind the "hide_custom_dial" flag;
                // while it is set the click does nothing.
                if (isLogin() && !Hawk.get("hide_custom_dial", false)) {
                    startAiActivity(2)
                }
            }
            R.id.music_ai_code_tv->{
                // The scan result comes back through register, which binds the AI code.
                register.launch(Intent(requireActivity(), ScanActivity::class.java))
            }
            R.id.searchDeviceIv -> {
                SearchDeviceActivity.newInstance(requireActivity())
            }
        }
    }

    /**
     * Returns false, with a toast where needed, when the app check fails or the device is not
     * connected. Connection is checked on the classic link or on freeFitDevice, depending on
     * "is_bt_blue".
     */
    private fun checked():Boolean{
        if(!AppUtils.checked(this.requireActivity())){
            return false
        }
        val connect = if(Hawk.get("is_bt_blue", false)){
            ConnectBlueDevice.isConnect()
        }else{
            val deviceMac = if(null==freeFitDevice) false else freeFitDevice!!.isConnected
            deviceMac
        }
        if(!connect){
            showToast(getString(R.string.device_not_connect))
            return false
        }
        return true
    }

    /**
     * Hides the soft keyboard using the window token of the given EditText.
     */
    private fun hindKey(etBlueName:EditText){
        val imm = this.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //隐藏软键盘
        imm.hideSoftInputFromWindow(etBlueName.windowToken, 0)
    }

    override fun requestData() {
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Log.e("onViewStateRestored","onViewStateRestored")
    }

    /**
     * Redraws the weather, battery and connection state each time the fragment becomes visible,
     * and resumes any step of the function or dial fetch that is still missing.
     */
    override fun onResume() {
        super.onResume()
        if (null == activity) return
        WeatherUtil.freshWeather(activity,viewBinding.tvTemperature,
            viewBinding.tvWeather,viewBinding.ivWeatherIcon)
        refreshBattery()
        refresh()
    }


    /**
     * On the classic path, the function list is requested only when connected, not already syncing
     * and not yet received. On the BLE path, a device with a known dial type and JPEG size only
     * refetches functions when the customer branch is still empty; any other device re-asks for
     * firmware or dial info.
     */
    private fun refresh() {
        val isBtBlue = Hawk.get("is_bt_blue", false)
        if(isBtBlue){
            if(ConnectBlueDevice.isConnect()){
                if(!SPUtils.getAutoSyncData()){
                    if(!isGetFunction){
                        SendDataUtil.getFunction()
                    }
                }
            }
        }else{
            if (null != freeFitDevice) {
                if (freeFitDevice!!.isConnected) {
                    if (dialType != 0 && FreeFitDevice.jpegMaxSize != 0
                    ) {
                        //再次进来时 如果获取功能列表失败 则再次获取
                        if (customerName.isEmpty()) {
                            freeFitDevice!!.getAllSupportFunctions()
                        }
                    } else {
                        // JL devices with dial mode 0 take getFirmInfo, and all others take
                        // getDialInfo; the same rule is used in onBattery and
                        // onZwsvibeBatteryData.
                        if(Hawk.get("DEVICE_MODE", 0)
                            ==FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get("DEVICE_MODE_DIAL",0)==0
                        ){
                            freeFitDevice!!.getFirmInfo()
                        }else{
                            freeFitDevice!!.getDialInfo()
                        }
                    }
                }
            }
        }
        changedConnectState()
    }

    /**
     * Only shows a toast when notifications are turned off; it starts no service itself.
     */
    private fun startBleService() {
        if (!NotificationUtils.areNotificationsEnabled()) {
            ToastUtils.showToast(getString(R.string.notificationOpenTips))
        }
    }

    /**
     * Shows "--" with no icon unless one of the two links is connected. A connected device with
     * battery 0 also shows "--". For example, 57 shows "57%" with the third speaker icon.
     */
    private fun refreshBattery() {
        if ((null == freeFitDevice || !freeFitDevice!!.isConnected) &&
            !ConnectBlueDevice.isConnect()
        ) {
            viewBinding.musicDeviceBattery2Tv.text = "--"
            viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
            return
        }
        viewBinding.musicDeviceBattery2Tv.text =
            if (battery!=0) "$battery%" else "--"
        if (battery == 0) {
            viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        } else {
            val drawable = ContextCompat.getDrawable(
                App.getInstance(),
                getSpeakerBatteryResId(battery)
            )
            viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
            )
        }
    }

    /**
     * Maps a percentage to one of five icons with strict greater-than thresholds, so 80 gives
     * level 4, 81 gives level 5, and 20 or below gives level 1.
     */
    private fun getSpeakerBatteryResId(battery: Int): Int {
        return when {
            battery > 80 -> {
                R.mipmap.speaker_device_batery_5
            }
            battery > 60 -> {
                R.mipmap.speaker_device_batery_4
            }
            battery > 40 -> {
                R.mipmap.speaker_device_batery_3
            }
            battery > 20 -> {
                R.mipmap.speaker_device_batery_2
            }
            else -> {
                R.mipmap.speaker_device_batery_1
            }
        }
    }

    /**
     * Uses the same thresholds as the speaker version but picks from the device_batery icon set.
     */
    private fun getBatteryResId(battery: Int): Int {
        return when {
            battery > 80 -> {
                R.mipmap.device_batery_5
            }
            battery > 60 -> {
                R.mipmap.device_batery_4
            }
            battery > 40 -> {
                R.mipmap.device_batery_3
            }
            battery > 20 -> {
                R.mipmap.device_batery_2
            }
            else -> {
                R.mipmap.device_batery_1
            }
        }
    }

    /**
     * Time of the last battery answer, set in onBattery and compared against the 5-minute poll
     * interval in the polling thread.
     */
    private var lastTimeSyncBattery = 0L
    /**
     * Ignores a null device and any change while an OTA page is open. A connect stops scanning and
     * readies JL-mode devices only. A disconnect stamps the time and starts a new scan.
     */
    override fun onStateChange(device: BluetoothDevice?, oldState: Int, newState: Int) {
        System.out.println("trace---------onStateChange==$newState--$oldState--$device")
        if(null== device || SPUtils.getISOTAPage()) return
        Log.e(
            TAG,
            "Device state onStateChange --onStateChange-- newState:" + (if (BluetoothProfile.STATE_CONNECTED == newState) "连接" else "断开") + "--mac:" + device.address
        )
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            BluetoothScanner.stopScan()
            val deviceMode = Hawk.get("DEVICE_MODE", 0)
            if (deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE) {
                val mac = device.address
                onReady(mac)
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            disconnectTime = System.currentTimeMillis()
            checkPermission(0)
        }
        // Every handled change is broadcast and redrawn, whichever way the state went.
        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
        changedConnectState()
    }

    /**
     * Reached from the device listener, the classic callBack, initFreeFitDevice and
     * onDeviceStateChange. The sync flags are cleared so connectSuccess, run through message 1,
     * can set them fresh, and any queued refresh is cancelled.
     */
    override fun onReady(deviceMac: String) {
        handler.removeMessages(0)
        Hawk.delete("GPS_TIME")
        isSyncData = false
        SPUtils.setAutoSyncData(false)
        initBound()
        handler.sendEmptyMessage(1)
        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
        changedConnectState()
        showFragmentDialog()
    }

    /**
     * Called from the polling thread and the broadcast receiver as well as the main thread, so the
     * view work is posted to the UI thread.
     */
    private fun changedConnectState(){
        if(null== activity || requireActivity().isFinishing) return
        requireActivity().runOnUiThread {
            val deviceMac = Hawk.get("DEVICE", "")
            // The device counts as connected if either the classic link or all three BLE checks
            // report connected.
            if ((null == freeFitDevice || !freeFitDevice!!.isConnected ||
                        !BleDeviceUtil.isBleConnected(deviceMac,requireActivity())) &&
                !ConnectBlueDevice.isConnect()
            ) {
                // With no bound MAC, the name and MAC are hidden and the unbound text is shown.
                // With a bound but disconnected MAC, both are shown with the disconnected text,
                // and any open connect dialog is closed.
                if (TextUtils.isEmpty(deviceMac)) {
                    viewBinding.musicDeviceNameTv.visibility = View.INVISIBLE
                    viewBinding.musicDeviceMacTv.visibility = View.INVISIBLE
                    viewBinding.musicDeviceConnectStateTv.text =
                        resources.getString(R.string.unBind)
                } else {
                    viewBinding.musicDeviceNameTv.text = Hawk.get("DEVICE_NAME", "")
                        viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                        viewBinding.musicDeviceMacTv.text =
                            "MAC: " + Hawk.get("DEVICE", "")
                        viewBinding.musicDeviceMacTv.visibility = View.VISIBLE
                        viewBinding.musicDeviceConnectStateTv.text =
                            App.getInstance().resources.getString(R.string.has_disconnect)
                        dismissFragmentDialog()
                }
            } else {
                viewBinding.musicDeviceNameTv.text = Hawk.get("DEVICE_NAME", "")
                viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                viewBinding.musicDeviceMacTv.text = "MAC: " + Hawk.get("DEVICE", "")
                viewBinding.musicDeviceMacTv.visibility = View.VISIBLE
                viewBinding.musicDeviceConnectStateTv.text =
                    App.getInstance().resources.getString(R.string.has_connect)
            }
            refreshBattery()
        }
    }

    /**
     * MAIN_ORDERED queues the call on the main thread even when the event is posted from there.
     * Only status 4 leads to action; any other status is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChange(state: EventManager.onDeviceStateChange?) {
        System.out.println("trace---------onStateChange==state--"+state?.status)
        if (null == state) {
            return
        }
        Log.e(
            TAG,
            "Device state onStateChange --onDeviceStateChange-- newState:" + (if (2 == state.status) "连接" else "断开") + "--mac:" + state.device!!.address
        )
        if (4 == state.status) {
            // For BLE devices, the wrapper is re-fetched from the manager. If it is missing or not
            // connected, message 4 tears the link down instead of readying it.
            if(!Hawk.get("is_bt_blue",false)){
                try {
                    freeFitDevice = FirBluetoothManager.getInstance()
                        .getDevice(state.device.address) as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if(null==freeFitDevice){
                    handler.sendEmptyMessage(4)
                    return
                }
                if(!freeFitDevice!!.isConnected){
                    handler.sendEmptyMessage(4)
                    return
                }
                // Listeners are removed and added again so this fragment is attached exactly once
                // to the re-fetched wrapper.
                freeFitDevice!!.removeBluetoothEventListener()
                freeFitDevice!!.removeDeviceStateListener(this)
                freeFitDevice!!.addBluetoothEventListener()
                freeFitDevice!!.addDeviceStateListener(this)
            }
            val mac = state.device.address
            onReady(mac)
        }
    }

    /**
     * Main-looper dispatcher that lets background threads and callbacks run their work on the UI
     * thread. Messages are dropped once the activity is gone. Returning false also lets Handler's
     * own handleMessage run, which does nothing here.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        if (null == activity || requireActivity().isFinishing) {
            return@Handler false
        }
        // Messages: 0 refreshData, 1 connectSuccess, 4 disconnectDevice, 5 checkConnection, 6
        // sendEndData, 7 showDialog, 8 refreshBattery, and 9, 10 and 11 call checkPermission with
        // 2, 0 and 1.
        if (it.what == 0) {
            refreshData()
        }else if (it.what == 1) {
            connectSuccess()
        }else if(it.what==4){
            disconnectDevice()
        }else if(it.what==5){
            checkConnection()
        }else if(it.what==6){
            sendEndData()
        }else if(it.what==7){
            showDialog()
        }else if(it.what==8){
            refreshBattery()
        }else if(it.what==9){
            checkPermission(2)
        }else if(it.what==10){
            checkPermission(0)
        }else if(it.what==11){
            checkPermission(1)
        }
        return@Handler false
    }

    /**
     * Step counter for sendEndData. It persists between messages and returns to 0 only after the
     * last step.
     */
    private var index = 0
    /**
     * Final part of the sync, run one step per message 6, spaced 100 ms apart. Steps 0 to 4 ask
     * for user info, settings, unit switch, CMD settings and volume; presenter answers are
     * forwarded through onUserInfoSuccess and related callbacks. At index 5 the counter is reset
     * and real-time step upload is enabled.
     */
    private fun sendEndData() {
        val deviceMac = freeFitDevice
        // If the device drops mid-sequence, the chain stops and index keeps its value. The next
        // run resumes at that step instead of at 0.
        if (null != deviceMac && deviceMac.isConnected) {
            when (index) {
                0 -> {
                    mPresenter!!.getUserInfo()
                }
                1 -> {
                    mPresenter!!.getSetting()
                }
                2 -> {
                    freeFitDevice!!.switchUnit()
                }
                3 -> {
                    mPresenter!!.getCMDSetSetting()
                }
                4 -> {
                    freeFitDevice!!.queryVolumeValue()
                }
                else -> {
                    index = 0
                    freeFitDevice!!.configRealTimeStepUpload(true)
                    return
                }
            }
            index++
            handler.sendEmptyMessageDelayed(6, 100)
        }
    }

    /**
     * Runs through message 0 after a weather answer or an OTA launch. It clears the sync flags,
     * redraws, then fills in missing battery readings: the total first, then the earphone sides
     * for "is_ienjoy_v2" devices.
     */
    private fun refreshData() {
        initBound()
        isSyncData = false
        SPUtils.setAutoSyncData(false)
        refresh()
        val deviceMac = freeFitDevice
        if (null == deviceMac || !deviceMac.isConnected) {
            // With no BLE link, only a classic-link device that is missing one side's battery is
            // queried.
            if (Hawk.get("is_bt_blue", false) && ConnectBlueDevice.isConnect()) {
                if (leftBattery == 0 || rightBattery==0) {
                    SendDataUtil.queryZwsvibeBattery()
                }
            }
            return
        }
        if (battery == 0) {
            deviceMac.queryBattery()
        } else {
            if(leftBattery==0 || rightBattery==0){
                if (Hawk.get("is_ienjoy_v2", false))
                    deviceMac.queryZwsvibeBattery()
            }
        }
    }

    /**
     * Starts the sync chain once a device is ready. Classic links ask getFunction. BLE links wait
     * for bonding to finish, then either launch a pending JL OTA or set the sync flags and request
     * all support functions, whose answer arrives in onSupportFunction.
     */
    private fun connectSuccess() {
        if(Hawk.get("is_bt_blue", false)){
            isSyncData = true
            isGetFunction = false
            SPUtils.setAutoSyncData(true)
            SendDataUtil.getFunction()
        }else{
            val deviceMac = freeFitDevice
            if (null != deviceMac && deviceMac.isConnected) {
                // While the system is still bonding, the step is retried every second through
                // message 1, so queries do not start before bonding ends.
                val isAutoDevice = deviceMac.bluetoothDevice.bondState == BluetoothDevice.BOND_BONDING
                if (isAutoDevice) {
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 1000)
                    return
                }
                startBleService()
                val deviceMode = Hawk.get("DEVICE_MODE", 0)
                val dialModel = Hawk.get("DEVICE_MODE_DIAL", 0)
                // A JL device with a pending OTA, not on the OTA page and with dial model other
                // than 2, is sent to JieStartOtaActivity with the stored firmware URL, and no sync
                // runs.
                if (!SPUtils.getISOTAPage() && SPUtils.getDeviceISOTA()
                    && deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE && dialModel!=2) {
                    val intent = Intent(context, JieStartOtaActivity::class.java)
                    intent.putExtra("firmwareFileUrl",Hawk.get("firmwareFileUrl",""))
                        .putExtra("isFacOTA",true)
                    requireActivity().startActivity(intent)
                    handler.removeMessages(0)
                    handler.sendEmptyMessage(0)
                } else {
                    isSyncData = true
                    SPUtils.setAutoSyncData(true)
                    deviceMac.getAllSupportFunctions()
                }
            }
        }
    }

    /**
     * JL devices are torn down through BluetoothHelper and WatchManager, and others through
     * FirBluetoothManager. The wrapper then loses this fragment's listeners and the field is
     * cleared, so the polling thread fetches a fresh one.
     */
    private fun disconnectDevice(){
        val deviceMac = freeFitDevice
        if (null != deviceMac) {
            if(deviceMac.deviceMode== FirNewDeviceConstant.DEVICE_JL_MODE){
                BluetoothHelper.getInstance().disconnectDeviceAll(
                    WatchManager.getInstance()
                        .connectedDevice
                )
                WatchManager.getInstance().release()
                BluetoothHelper.getInstance().disconnectJlDevice(deviceMac.bluetoothDevice)
                BluetoothHelper.getInstance().destroy()
            }else{
                FirBluetoothManager.getInstance().remove(deviceMac.deviceMac)
                FirBluetoothManager.getInstance().disconnectAllDevice()
            }
            deviceMac.let {
                it.removeBluetoothEventListener()
                it.removeDeviceStateListener(this)
                it.disconnect()
                freeFitDevice = null
            }
        }
    }

    /**
     * Count of timeout checks since the last battery answer; onBattery and the busy branch of the
     * polling thread reset it to 0.
     */
    private var outSize = 0
    //disconnect after more than three battery queries without an answer
    private fun checkConnection() {
        // Example: four polls in a row without an answer take the count to 1, 2, 3 and 4; at 4 it
        // returns to 0 and message 4 disconnects.
        outSize++
        if(outSize>3){
            outSize = 0
            handler.sendEmptyMessage(4)
        }
    }

    /**
     * Only for devices flagged "isNewJL". The wrapper is marked as bonding, and bonding to the
     * stored MAC runs on a separate thread.
     */
    private fun initBound() {
        val isNew = Hawk.get("isNewJL", false)
        if (isNew) {
            freeFitDevice?.setBonding(true)
            Thread {
                val boundUtils: BoundUtils? =
                    BoundUtils.getInstance(requireActivity())
                boundUtils?.initBond(Hawk.get("DEVICE", ""))
            }.start()
        }
    }

    /**
     * Follows the support-function answer. It marks the list as received and reads the customer
     * branch. While syncing, it moves on to the version query, whose answer arrives in
     * onVersionInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportFunction(onSupportFunction: EventManager.OnSupportFunction?) {
        Log.e(TAG, "同步功能列表完成 " + SPUtils.getAutoSyncData()+"--"+freeFitDevice)
        if (null == activity || requireActivity().isFinishing) return
        isGetFunction = true
        customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
        if(Hawk.get("is_bt_blue", false)){
            Glide.with(this).load(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.mipmap.zwsvibe_device_blue_default_img
                )
            ).into(viewBinding.musicDeviceImg)
            if(SPUtils.getAutoSyncData() && ConnectBlueDevice.isConnect()){
                SendDataUtil.querySoftwareVersion()
            }
        }else{
            // The request key joins mode and dial type, for example mode 3 with dial type 2 gives
            // "3-2".
            mPresenter!!.getDeviceImageUrl(Hawk.get("DEVICE_MODE", 0)
                .toString() + "-" + dialType,customerName)
            mPresenter!!.getNeatestWatchFace(Hawk.get("DEVICE_MODE", 0)
                .toString() + "-" + dialType)
            if (SPUtils.getAutoSyncData()) {
                freeFitDevice?.let {
                    if(it.isConnected){
                        it.deviceMode = Hawk.get("DEVICE_MODE", 0)
                        it.querySoftwareVersion()
                    }
                }
            }
        }
        // The cast fails when the host activity is not MainActivity; the error is only logged.
        try {
            (requireActivity() as MainActivity).updateBottomNavBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the reported version. Classic-link devices show it and, while syncing, go on to ANC,
     * then Bluetooth name, then battery. BLE devices ask the server for newer firmware and, while
     * syncing, push the time format.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVersionInfo(versionInfo: EventManager.OnVersionInfo?) {
        if (null == versionInfo || null == activity || requireActivity().isFinishing) return
        Hawk.put("USER_DEVICE_VERSION", versionInfo.version)
        val isBtBlue = Hawk.get("is_bt_blue", false)
        if(isBtBlue){
            viewBinding.musicDeviceVersionTv.visibility = View.VISIBLE
            viewBinding.musicDeviceVersionTv.text =
                getString(R.string.currentVersion) + " V"+versionInfo.version
            if(SPUtils.getAutoSyncData()){
                if(ConnectBlueDevice.isConnect()){
                    if(Hawk.get("is_support_anc", false)){
                        SendDataUtil.queryAnc()
                    }else{
                        // A stored maximum name length of 0 means the Bluetooth name query is
                        // skipped and the battery is queried directly.
                        val maxLength = Hawk.get("max_blue_name_length", 0)
                        if (maxLength != 0) {
                            SendDataUtil.queryBlueName()
                        }else{
                            SendDataUtil.queryZwsvibeBattery()
                        }
                    }
                }
            }
        }else{
            println("trace----------version==${versionInfo.version}--==--${SPUtils.getDevicePlate()}-${SPUtils.getDevicePlateFirmware()}-${SPUtils.getDevicePlateFirmwareCustomerBranch()}")
            viewBinding.musicDeviceVersionTv.visibility = View.GONE
            // The firmware lookup uses plate, firmware and customer branch joined with dashes.
            val deviceName = SPUtils.getDevicePlate() + "-" + SPUtils.getDevicePlateFirmware() + "-" +
                    SPUtils.getDevicePlateFirmwareCustomerBranch()
            mPresenter!!.getNewFirmwareVersion(versionInfo.version,deviceName)
            if (SPUtils.getAutoSyncData()) {
                val mFreeFitDevice = freeFitDevice ?: return
                if (!mFreeFitDevice.isConnected) return
                //同步时间
                val TIME_TYPE_24_HOUR = 1
                val TIME_TYPE_12_HOUR = 2
                // 1 means a 24-hour clock and 2 a 12-hour clock; "IS_24_HOUR" defaults to true.
                // The device answers with SyncTimeToDeviceOver.
                val timeType =
                    if (Hawk.get("IS_24_HOUR", true)) TIME_TYPE_24_HOUR else TIME_TYPE_12_HOUR
                mFreeFitDevice.syncTime(timeType)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncTimeOver(syncTimeOver: EventManager.SyncTimeToDeviceOver?) {
        //after the time sync, query the battery
        Log.e(TAG, "同步时间完成 ")
        // Outside an auto-sync the event is ignored, so a time push made elsewhere does not
        // trigger a battery query; the answer arrives in onBattery.
        if (SPUtils.getAutoSyncData()) {
            val mFreeFitDevice = freeFitDevice ?: return
            if (!mFreeFitDevice.isConnected) return
            mFreeFitDevice.queryBattery()
        }
    }

    /**
     * Any battery answer records the time, resets the timeout counter and cancels a queued
     * disconnect. The next query then depends on whether a sync is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattery(data: EventManager.onBattery) {
        Log.e(TAG, "电量  battery==" + battery)
        lastTimeSyncBattery = System.currentTimeMillis()
        battery = data.data
        SPUtils.setBattery(battery)
        outSize = 0
        handler.removeMessages(4)
        refreshBattery()
        val mFreeFitDevice = freeFitDevice ?: return
        if (!mFreeFitDevice.isConnected) return
        if (SPUtils.getAutoSyncData()) {
            // During a sync, earphone devices query their side levels next, and all others go
            // straight to firmware or dial info.
            if(isHasEarphonesBattery()){
                mFreeFitDevice.queryZwsvibeBattery()
            }else{
                val deviceMode = Hawk.get("DEVICE_MODE", 0)
                if(deviceMode==FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get("DEVICE_MODE_DIAL",0)==0){
                    mFreeFitDevice.getFirmInfo()
                }else{
                    mFreeFitDevice.getDialInfo()
                }
            }
        } else {
            // Outside a sync, side levels are asked for only while one side is still 0.
            if((leftBattery==0 || rightBattery==0) && isHasEarphonesBattery()){
                mFreeFitDevice.queryZwsvibeBattery()
            }else {
                val deviceMode = Hawk.get("DEVICE_MODE", 0)
                if (deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get("DEVICE_MODE_DIAL", 0)==0) {
                    mFreeFitDevice.getFirmInfo()
                } else {
                    mFreeFitDevice.getDialInfo()
                }
            }
        }
    }

    /**
     * True only for "is_ienjoy_v2" devices that are not classic-link, phone-case, glasses or
     * speaker devices.
     */
    private fun isHasEarphonesBattery(): Boolean {
        val isHasEarphonesBattery =
            Hawk.get("is_ienjoy_v2", false) && !Hawk.get("is_bt_blue",false) &&
                    !Hawk.get("is_phone_case_project", false) &&
                    !Hawk.get("IS_SUPPORT_GLASSES", false) && !Hawk.get("is_speaker",false)
        return isHasEarphonesBattery
    }

    /**
     * Stores both sides and their state flags and redraws. During a sync it goes on to firmware or
     * dial info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeBatteryData(onBatteryResult: EventManager.OnZwsvibeBatteryData) {
        leftBattery = onBatteryResult.leftBattery
        rightBattery = onBatteryResult.rightBattery
        leftBatteryState = onBatteryResult.leftBatteryState
        rightBatteryState = onBatteryResult.rightBatteryState
        System.out.println("trace-----------leftBattery==$leftBattery--rightBattery==$rightBattery")
        refreshBattery()
        if (SPUtils.getAutoSyncData()) {
            val mFreeFitDevice = freeFitDevice ?: return
            if (!mFreeFitDevice.isConnected) return
            val deviceMode = Hawk.get("DEVICE_MODE", 0)
            if(deviceMode==FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get("DEVICE_MODE_DIAL",0)==0){
                mFreeFitDevice.getFirmInfo()
            }else{
                mFreeFitDevice.getDialInfo()
            }
        }
    }

    /**
     * Records the dial type and refreshes the image and watch faces for the new "mode-dialType"
     * key. During a sync it goes on to the Bluetooth name, ANC or weather, in that order of
     * preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        dialType = onDialInfoOver.dialTYpe
        mPresenter!!.getDeviceImageUrl(Hawk.get("DEVICE_MODE", 0)
            .toString() + "-" + dialType,customerName)
        mPresenter!!.getNeatestWatchFace(Hawk.get("DEVICE_MODE", 0)
                .toString() + "-" + dialType)
        if (SPUtils.getAutoSyncData()) {
            val mFreeFitDevice = freeFitDevice ?: return
            if (!mFreeFitDevice.isConnected) return
            if (Hawk.get("is_ienjoy_v2_modify_blue_name", false)) {
                mFreeFitDevice.queryBlueName()
            } else if(Hawk.get("is_support_anc", false)){
                mFreeFitDevice.queryAnc()
            }else{
                // With no cached weather text, the weather push is skipped and message 6 goes
                // straight to sendEndData.
                if(TextUtils.isEmpty(Hawk.get("weatherStr_sp", ""))){
                    handler.sendEmptyMessage(6)
                }else{
                    WeatherUtil.syncWeather(mFreeFitDevice)
                }
            }
        }
    }

    /**
     * Any weather answer schedules refreshData, collapsed to one message. Only a state of 0
     * continues the sync into sendEndData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerWeather(onAnswerWeather: EventManager.OnAnswerWeather) {
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
        if (onAnswerWeather.state != 0) return
        if (SPUtils.getAutoSyncData()) {
            val mFreeFitDevice = freeFitDevice ?: return
            if (!mFreeFitDevice.isConnected) return
            handler.sendEmptyMessage(6)
        }
    }

    /**
     * Presenter answer for step 0 of sendEndData, forwarded to the device if one is attached.
     */
    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo) {
        freeFitDevice?.setUserInfo(freeFitUserInfo)
    }

    override fun onAccountInfoSuccess(userBaseInfoBaseResult: BaseResult<UserBaseInfo>) {
    }

    /**
     * Presenter answer for step 1 of sendEndData, pushed as device settings.
     */
    override fun onGetSettingSuccess(freeFitDeviceSettings: FreeFitDeviceSettings) {
        freeFitDevice?.configDeviceSettings(freeFitDeviceSettings)
    }

    /**
     * Presenter answer for step 3 of sendEndData.
     */
    override fun onCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings) {
        freeFitDevice?.setCMDSetSetting(freeFitCMDSetSettings)
    }

    /**
     * The OTA dialog is kept in otaDialog so onOtaOk can close it later.
     */
    override fun onGetNewFirmwareVersionSuccess(hasNewFirmwareVersion: Boolean) {
        if(hasNewFirmwareVersion){
            if(null== activity || requireActivity().isFinishing) return
            otaDialog = HomeFragmentUtil.showOTADialog(freeFitDevice, requireActivity())
        }
    }

    var otaDialog:BaseDialog?=null

    /**
     * A non-empty URL is cached in Hawk with its five extra images, shown, and announced through
     * onDeviceImageChanged. initData reuses the cached URL on the next launch. An empty URL leaves
     * the previous cache unchanged.
     */
    override fun onDeviceImageUrlSuccess(deviceImageUrl: DeviceImageUrl) {
        if(null== activity || requireActivity().isFinishing) return
        imgUrl = deviceImageUrl.backgroundSizeVO.imageUrl ?:""
        if(imgUrl.isNotEmpty()){
            Hawk.put("eq_connect_img_url",imgUrl)
            Hawk.put("eq_connect_img_url1",deviceImageUrl.backgroundSizeVO.extImageUrl1)
            Hawk.put("eq_connect_img_url2",deviceImageUrl.backgroundSizeVO.extImageUrl2)
            Hawk.put("eq_connect_img_url3",deviceImageUrl.backgroundSizeVO.extImageUrl3)
            Hawk.put("eq_connect_img_url4",deviceImageUrl.backgroundSizeVO.extImageUrl4)
            Hawk.put("eq_connect_img_url5",deviceImageUrl.backgroundSizeVO.extImageUrl5)
            Glide.with(this).load(imgUrl).error(R.mipmap.zwsvibe_device_default_img).
                    into(viewBinding.musicDeviceImg)
            EventBus.getDefault().post(EventManager.onDeviceImageChanged())
        }
    }

    /**
     * Closes the OTA prompt after a successful update; an error from dismiss is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onOtaOk(bean: EventManager.onOtaOk?) {
        try {
            otaDialog?.dismiss()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onConnectTimeout(deviceMac: String) {
    }

    override fun onDataFail(throwable: Throwable) {
        Log.e(TAG, "onLastRecordDataFail:" + throwable.message)
    }

    override fun onDeviceImageUrlFail(throwable: Throwable) {
    }

    /**
     * Fills up to three preview slots from the returned list. Slots without an entry keep their
     * current image, and failed loads show that slot's default icon. The loads use the application
     * context, so they are not tied to this fragment's lifecycle.
     */
    override fun onGetNeatestWatchFaceSuccess(baseResult: BaseResult<WatchFaceCentreList>) {
        if(baseResult.resultStatus){
            val background = baseResult.resultData.backgroundList
            if(!background.isEmpty()){
                val glide = Glide.with(App.getInstance()).load(background[0].url)
                    .error(R.mipmap.watch_face_default_icon1).
                    transition(DrawableTransitionOptions.withCrossFade())
                glide.into(viewBinding.watchFaceDefaultIv1)
            }
            if(background.size>1){
                val glide = Glide.with(App.getInstance()).load(background[1].url)
                    .error(R.mipmap.watch_face_default_icon2).
                    transition(DrawableTransitionOptions.withCrossFade())
                glide.into(viewBinding.watchFaceDefaultIv2)
            }
            if(background.size>2){
                val glide = Glide.with(App.getInstance()).load(background[2].url)
                    .error(R.mipmap.watch_face_default_icon3).
                    transition(DrawableTransitionOptions.withCrossFade())
                glide.into(viewBinding.watchFaceDefaultIv3)
            }
        }
    }

    override fun onGetNeatestWatchFaceFail(throwable: Throwable) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameData(data: EventManager.onGameData) {
        GameUtil.onGameData(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSwitch(data: EventManager.onGameSwitch) {
        GameUtil.onGameSwitch(data)
    }

    override fun onDiscoverServicesError(deviceMac: String, errorMessage: String) {
    }

    /**
     * True when the "HAS_TOKEN" flag is set; otherwise a login prompt is shown and false is
     * returned.
     */
    private fun isLogin():Boolean{
        val isHasToken = Hawk.get("HAS_TOKEN", false)
        if(isHasToken){
            return true
        }
        showToast(R.string.loginFirstOfAllTip)
        return false
    }

    private fun initAiSdk() {
        App.getInstance().initAiSdk()
    }

    /**
     * If the AI SDK is not connected, it is started and a toast is shown; the user has to tap
     * again. Mode 2, or mode 1 inside China, uses the Ifly screens. Mode 3, or mode 1 outside
     * China, uses the Lark screens. Any other mode, such as 0, uses the Dana screens.
     */
    private fun startAiActivity(type: Int) {
        if(App.aiIsConnected){
            val mode = Hawk.get("ai_mode", 0)
            if((mode ==1  && LanguageUtil.getInstance().isInChina()) || mode == 2){
                startIflyActivity(type)
            }else if ((mode ==1  && !LanguageUtil.getInstance().isInChina()) || mode == 3){
                startLarkActivity(type)
            }else{
                startDanaActivity(type)
            }
        }else{
            initAiSdk()
            showToast(getString(R.string.ifly_is_init_sdk))
        }
    }

    /**
     * Type 0 opens simultaneous interpretation, 1 earphone translation, 2 the watch-face centre
     * and 3 AI exploration.
     */
    private fun startIflyActivity(type: Int){
        when(type){
            0->{
                SimultaneousInterpretationReadyActivity.newInstance(requireActivity())
            }
            1->{
                MobileEarphoneTranslationActivity.newInstance(requireActivity())
            }
            2->{
                val title = resources.getString(R.string.music_watch_face_title)
                WatchFaceCenterActivity.newInstance(requireActivity(),title)
            }
            3->{
                AiExplorationActivity.newInstance(requireActivity())
            }
        }
    }

    /**
     * Same routing as the Ifly version except type 1, which opens the Lark earphone translation
     * screen.
     */
    private fun startLarkActivity(type: Int){
        when(type){
            0->{
                SimultaneousInterpretationReadyActivity.newInstance(requireActivity())
            }
            1->{
                LarkMobileEarphoneTranslationActivity.newInstance(requireActivity())
            }
            2->{
                val title = resources.getString(R.string.music_watch_face_title)
                WatchFaceCenterActivity.newInstance(requireActivity(),title)
            }
            3->{
                AiExplorationActivity.newInstance(requireActivity())
            }
        }
    }

    /**
     * Only types 0 and 3 open a screen here; type 2 from the watch-face entry does nothing in this
     * mode.
     */
    private fun startDanaActivity(type: Int){
        when(type){
            0->{
                TranslateActivity.newInstance(requireActivity())
            }
            3->{
                AiMainActivity.newInstance(requireActivity())
            }
        }
    }

    /**
     * On success, the server's AI feature flags and code are stored, the SDK is restarted and
     * other screens are told to update. On failure the code is marked unsupported, and the error
     * codes "23004" and "23002" pick their own messages.
     */
    override fun onBindAiMacSuccess(aiMacInfo: BaseResult<BindAiMacInfo>) {
        hideLoading()
        if(aiMacInfo.resultStatus){
            Hawk.put("is_support_ai_conversation",aiMacInfo.resultData.aiExplore)
            Hawk.put("is_support_ai_create_bitmap",aiMacInfo.resultData.aiToImage)
            Hawk.put("is_support_ai_translation",aiMacInfo.resultData.aiTranslation)
            Hawk.put("is_support_ai_send_translation",aiMacInfo.resultData.sendTranslation)
            Hawk.put("is_support_ai_code",true)
            Hawk.put("ai_code",aiMacInfo.resultData.aiCode)
            App.getInstance().initAiSdk()
            EventBus.getDefault().post(EventManager.onUpdateUi())
            showToast(getString(R.string.bind_ai_success))
        }else{
            Hawk.put("is_support_ai_code",false)
            when(aiMacInfo.errorCode){
                "23004" -> {
                    showToast(getString(R.string.the_device_no_support_this_function))
                }
                "23002" -> {
                    showToast(getString(R.string.bind_ai_failed_ai_binded))
                }
                else -> {
                    showToast(getString(R.string.bind_ai_failed))
                }
            }
        }
    }

    /**
     * A failed request also marks the AI code as unsupported, so a stale flag from an earlier bind
     * is overwritten.
     */
    override fun onBindAiMacFail(throwable: String?) {
        hideLoading()
        Hawk.put("is_support_ai_code",false)
        showToast(getString(R.string.bind_ai_failed))
    }

    /**
     * True until addBtMacs finds at least one system-connected device; onInForeground sets it
     * again when no device is bound.
     */
    private var isFirst = true
    /**
     * Scan records of queued MACs, saved through DataUtils when a dialog is shown for that MAC.
     */
    private val records = mutableMapOf<String,ByteArray>()
    /**
     * Queue of uppercase MACs of devices the system reports as connected; showDialog always offers
     * the first one.
     */
    private val macs = mutableListOf<String>()
    /**
     * Scanned BluetoothDevice for each queued MAC, filled by searchDevice.
     */
    private val maps = mutableMapOf<String,BluetoothDevice>()

    /**
     * Builds the queue once: uppercased, without duplicates, so it matches formatMacAddress
     * output. A scan follows 1 second later through message 10. If the system reports no connected
     * devices, isFirst stays true and the polling thread retries every 20 seconds.
     */
    private fun addBtMacs(){
        if(isFirst){
            macs.clear()
            maps.clear()
            val connectedList = BleDeviceUtil.getSystemConnectedDevice()
            if(connectedList.isNotEmpty()){
                isFirst = false
                for (device in connectedList){
                    val mac = device.address.uppercase(Locale.getDefault())
                    if(!macs.contains(mac)){
                        macs.add(mac)
                    }
                }
                handler.sendEmptyMessageDelayed(10, 1000L)
            }
        }
    }

    /**
     * Registered on the activity, so onDestroy must unregister it from the same activity.
     */
    private fun registerBluetoothStateReceiver() {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        requireActivity().registerReceiver(receiver, filter)
    }

    /**
     * An unregister failure, such as a receiver that was never registered, is only logged, and the
     * receiver is cleared only after a successful call.
     */
    private fun unRegisterBluetoothStateReceiver() {
        if (null != receiver) {
            try {
                requireActivity().unregisterReceiver(receiver)
                receiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //shows the connect dialog unless the device only just disconnected
    private fun showFragmentDialog() {
        // Nothing is shown without an image URL, because the dialog displays that image.
        if (null == activity || requireActivity().isFinishing || requireActivity().isDestroyed || imgUrl.isEmpty()) return
        if(null!= App.getInstance().currentActivity &&
            App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java){
            return
        }
        // Example: a disconnect at time t followed by ready at t plus 4 seconds shows no dialog,
        // while ready at t plus 12 seconds shows it.
        if (System.currentTimeMillis() - disconnectTime > 10000L) {
            freeFitDevice?.let {
                val name = it.name
                EqConnectDialogFragment.newInstance(requireActivity(), name ?: "", imgUrl)
            }
        }
    }

    /**
     * Looks up the dialog by its class-name tag and closes it with state loss allowed, so the call
     * also works after the activity has saved its state.
     */
    private fun dismissFragmentDialog() {
        val fragment = requireActivity().supportFragmentManager
            .findFragmentByTag(EqConnectDialogFragment::class.java.name)
        if (fragment is EqConnectDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Only acts for "is_ienjoy_v2" devices. If the flag changed since initAd last ran, initAd runs
     * again. Otherwise the banner area is shown or hidden as the event says, and a banner is
     * loaded only inside China.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        if(Hawk.get("is_ienjoy_v2", false)) {
            if (isIenjoyV2 != Hawk.get("is_ienjoy_v2", false)) {
                isIenjoyV2 = Hawk.get("is_ienjoy_v2", false)
                initAd()
            } else {
                val showAd = adState.isShowAd
                if (!showAd) {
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
     * When the app has not finished initializing and either ads are off or the user is outside
     * China, the banner stays hidden. A background thread then waits for initialization and shows
     * and loads it on the UI thread; in every other case it loads at once.
     */
    private fun initAd(){
        isIenjoyV2 = Hawk.get("is_ienjoy_v2", false)
        if(isIenjoyV2){
            if(!App.getInstance().isInitialized &&
                (!App.getInstance().isShowAd() || !LanguageUtil.getInstance().isInChina())){
                viewBinding.adViewLl.visibility = View.GONE
                Thread{
                    try {
                        App.getInstance().waitForInitialization()
                        requireActivity().runOnUiThread {
                            viewBinding.adViewLl.visibility = View.VISIBLE
                            loadBannerAd()
                        }
                    } catch (e: Exception) {
                        println("trace-----" + e.message)
                    }
                }.start()
            }else{
                viewBinding.adViewLl.visibility = View.VISIBLE
                loadBannerAd()
            }
        }
    }

    /**
     * Cached "is_ienjoy_v2" flag, compared in onAdState to spot a change.
     */
    private var isIenjoyV2 = false

    /**
     * Inside China, a banner 30 dp narrower than the screen replaces whatever the container held.
     * Elsewhere a large banner is added and its helper is registered as a lifecycle observer of
     * this fragment. Any error is only logged.
     */
    private fun loadBannerAd(){
        try {
            if(LanguageUtil.getInstance().isInChina()){
                val width = DisplayUtil.getScreenWidthDp(requireActivity())-30
                ChinaAdUtils.showBannerAd(requireActivity(), width,
                    WifiDeviceFragment::class.java.name){
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(it)
                }
            }else{
                AbroadBannerUtils().apply {
                    this.addBannerView(this@WifiDeviceFragment.activity, viewBinding.adViewLl, AdSize.LARGE_BANNER)
                    lifecycle.removeObserver(this)
                    lifecycle.addObserver(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the app returns to the foreground, a bound BLE device that has a wrapper but is not
     * connected, with no OTA pending or open, triggers a scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInForeground(isIn: EventManager.OnInForeground?) {
        val deviceMac = Hawk.get("DEVICE", "")
        val isZwsBt = Hawk.get("is_bt_blue",false)
        if(!TextUtils.isEmpty(deviceMac) && "00:00:00:00:00" != deviceMac && !isZwsBt){
            //a bound device that is not connected gets reconnected
            if (null != freeFitDevice && !freeFitDevice!!.isConnected &&
                !SPUtils.getDeviceISOTA() && !SPUtils.getISOTAPage()) {
                checkPermission(0)
                return
            }
        }
        // With no bound device, isFirst is reset and the queue of system-connected candidates is
        // rebuilt.
        if(TextUtils.isEmpty(deviceMac) || "00:00:00:00:00" == deviceMac){
            isFirst = true
            addBtMacs()
        }
    }
}
