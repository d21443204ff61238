/*
 * Runs the home screen for one bound device. It reads the bound MAC and the device-type flags from
 * Hawk and finds or creates a FreeFitDevice, or uses ConnectBlueDevice when is_bt_blue is set. It
 * keeps the name, MAC, state, battery, version and image views in step with the connection, and it
 * offers nearby system-connected devices for binding. After a connection, a chain of EventBus
 * handlers steps the device through function-list, version, time, battery, dial, weather and
 * settings queries while the SPUtils auto-sync flag is set. A main-looper Handler maps numeric
 * message codes to actions, and one background thread wakes every 20 seconds to reconnect, poll
 * battery, clear a stale sync flag and refresh weather.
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

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Plays two roles at once. It is the EqView that EqPresenter calls back with network results, and
 * it is the BluetoothDeviceStateListener that FreeFitDevice instances notify of connection
 * changes.
 */
class PhoneCaseDeviceFragment :
    BaseFragment<EqView, EqPresenter, ViewBinding>(),
    BluetoothDeviceStateListener,
    EqView,
    View.OnClickListener {

    companion object {
        private const val TAG = "EqFragment"
    }


    /**
     * Assigned only in getViewBinding, so any access before the view is inflated throws. The
     * background thread also reads from it.
     */
    private lateinit var viewBinding: FragmentPhoneCaseDeviceBinding

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentPhoneCaseDeviceBinding.inflate(inflater, container, false)
        return viewBinding
    }

    /**
     * Works together with the SPUtils auto-sync flag. The background thread clears that stored
     * flag only when this field stays true across one 20-second sleep. onReady and refreshData
     * reset it to false, which postpones that clearing by one cycle.
     */
    private var isSyncData = false
    /**
     * Dial type reported by the device, where 0 means not known yet. While it is 0, refresh asks
     * for firm or dial info. It is also the second half of the "mode-dialType" key sent to the
     * presenter.
     */
    private var dialType = 0

    /**
     * Set once the function list arrives. For the is_bt_blue type, refresh requests the function
     * list only while this is false, and connectSuccess clears it before asking again.
     */
    private var isGetFunction = false

    private var deviceMode = 0

    /**
     * Last main battery percentage from onBattery. A value of 0 counts as unknown: the label shows
     * "--" and refreshData queries the battery again.
     */
    private var battery = 0
    /**
     * Firmware customer branch from SPUtils. When it is empty, refresh requests the full function
     * list. It is also sent with every device-image request.
     */
    private var customerName = ""
    /**
     * Device image URL, restored from Hawk in initData and replaced by onDeviceImageUrlSuccess.
     * showFragmentDialog shows nothing while it is empty.
     */
    private var imgUrl = ""

    override fun createPresenter(): EqPresenter {
        return EqPresenter()
    }

    override fun requestData() {
    }

    /**
     * Message codes: 0 refreshData, 1 connectSuccess, 4 disconnectDevice, 5 checkConnection, 6
     * sendEndData, 7 showDialog, 8 refreshBattery, and 9, 10 and 11 call checkPermission with 2, 0
     * and 1. Because the handler uses the main looper, the background thread and device callbacks
     * can post here to do UI work.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        // Delayed messages can arrive after the host activity has gone. The null check must come
        // first, because requireActivity throws when there is no activity.
        if (activity == null || requireActivity().isFinishing) {
            return@Callback false
        }
        when (it.what) {
            0 -> refreshData()
            1 -> connectSuccess()
            4 -> disconnectDevice()
            5 -> checkConnection()
            6 -> sendEndData()
            7 -> showDialog()
            8 -> refreshBattery()
            9 -> checkPermission(2)
            10 -> checkPermission(0)
            11 -> checkPermission(1)
        }
        false
    })

    /**
     * Order matters here. Device listeners are attached first so onReady can run for an
     * already-connected device, then the receiver and click listeners are set, and cached data is
     * shown before the polling thread starts.
     */
    override fun initView(view: View) {
        SPUtils.setISOTAPage(false)

        initFreeFitDevice()
        initAd()
        registerBluetoothStateReceiver()
        viewBinding.musicDialLl.setOnClickListener(this)
        viewBinding.watchFacePhotoTv.setOnClickListener(this)
        viewBinding.watchFaceVideoTv.setOnClickListener(this)
        viewBinding.watchFacesCustomTv.setOnClickListener(this)
        viewBinding.searchDeviceIv.setOnClickListener(this)
        viewBinding.musicProductNewTv.setOnClickListener(this)
        viewBinding.musicProductIntroduceTv.setOnClickListener(this)
        initData()
        // A Thread object can be started only once. initView may run again when the view is
        // recreated, so the start is skipped unless the thread is still NEW.
        if (thread.state == Thread.State.NEW) {
            thread.start()
        }
    }

    private var freeFitDevice: FreeFitDevice? = null

    /**
     * 初始化设备连接监听
     */
    private fun initFreeFitDevice() {
        val deviceMac: String? = Hawk.get("DEVICE", "")
        // An empty DEVICE entry means nothing is bound, so no device is looked up and no listeners
        // are attached.
        if (deviceMac == null || deviceMac.isEmpty()) {
            return
        }

        //根据deviceMac得到对应的BLEDevice
        if (freeFitDevice == null) {
            // Casting a null or foreign result to FreeFitDevice throws. The catch then leaves
            // freeFitDevice null, and the background thread retries the lookup on its next tick.
            try {
                val map =
                    FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                freeFitDevice = map
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //检查BLEDevice是否已连接,如果是则移除所有监听，再添加新的监听
        val device = freeFitDevice
        if (device == null) {
            return
        }
        // Removing each listener before adding it keeps this fragment registered only once, even
        // when initView repeats. A device that is not yet connected is left for the background
        // thread to reconnect.
        if (device.isConnected) {
            freeFitDevice?.removeDeviceStateListener(this)
            freeFitDevice?.removeBluetoothEventListener()
            freeFitDevice?.addDeviceStateListener(this)
            freeFitDevice?.addBluetoothEventListener()
            onReady(deviceMac)
        }
    }

    private fun initData() {
        initProductInfo()
        mPresenter?.getAccountInfo()

        val isBtBlue: Boolean = Hawk.get<Boolean>("is_bt_blue", false)

        // Devices of the is_bt_blue type get the bundled blue image first. A saved image URL
        // loaded further down can replace it.
        if (isBtBlue) {
            Glide.with(this)
                .load(BitmapFactory.decodeResource(resources,R.mipmap.zwsvibe_device_blue_default_img))
                .into(viewBinding.musicDeviceImg)
        }

        val deviceMac: String? = Hawk.get("DEVICE", "")
        // With no bound MAC, the all-zero literal included, the cached dial type, mode, branch and
        // image URL are not loaded.
        if (deviceMac == null || deviceMac.isEmpty()) {
            return
        } else if (deviceMac == "00:00:00:00:00"){
            return
        }
        dialType = Hawk.get<Int>("dial_type", 0)
        deviceMode = Hawk.get<Int>("DEVICE_MODE", 0)
        customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
        imgUrl = Hawk.get<String>("eq_connect_img_url", "")
        if (imgUrl.isNotEmpty()) {
            Glide.with(this)
                .load(imgUrl)
                .error(R.mipmap.zwsvibe_device_default_img)
                .into(viewBinding.musicDeviceImg)
        }
    }

    /**
     * When the app comes to the foreground with a bound, known but disconnected watch-type device,
     * and no OTA is in progress, a scan starts and the method ends there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInForeground(isInForeground: EventManager.OnInForeground?) {
        val deviceMac: String? = Hawk.get("DEVICE", "")
        val isBtBlue: Boolean = Hawk.get<Boolean>("is_bt_blue", false)
        if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00" && !isBtBlue) {
            val device = freeFitDevice
            if (device != null && !device.isConnected && !SPUtils.getDeviceISOTA() && !SPUtils.getISOTAPage()) {
                checkPermission(0)
                return
            }
        }
        // With nothing bound, isFirst is reset so that addBtMacs rebuilds the list of
        // system-connected devices offered for binding.
        if (TextUtils.isEmpty(deviceMac) || deviceMac == "00:00:00:00:00") {
            isFirst = true
            addBtMacs()
        }
    }

    /**
     * Holds the value of is_ienjoy_v2 seen when initAd last ran. onAdState compares it with the
     * stored flag to decide whether to run initAd again.
     */
    private var isIenjoyV2 = false

    private fun initAd() {
        isIenjoyV2 = Hawk.get<Boolean>("is_ienjoy_v2", false)
        if (isIenjoyV2) {
            // If the App is not initialized and ads are off or the locale is outside China, the
            // banner stays hidden. It is revealed only after waitForInitialization returns.
            if (!App.getInstance().isInitialized && (!App.getInstance().isShowAd || !LanguageUtil.getInstance().isInChina)) {
                viewBinding.adViewLl.visibility = View.GONE
                // waitForInitialization blocks, so it runs on its own thread, and the view work
                // hops back through runOnUiThread. If the fragment has detached by then,
                // requireActivity throws and the catch only prints the error.
                Thread {
                    try {
                        App.getInstance().waitForInitialization()
                        requireActivity().runOnUiThread {
                            viewBinding.adViewLl.visibility = View.VISIBLE
                            loadBannerAd()
                        }
                    } catch (e: Exception) {
                        println("chong-----${e.message}")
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
            if (LanguageUtil.getInstance().isInChina) {
                // The banner width is the screen width in dp minus 30. The class name is the key
                // that destroyBannerAd uses in onDestroy to release the same banner.
                ChinaAdUtils.showBannerAd(requireActivity(),DisplayUtil.getScreenWidthDp(requireActivity()) - 30 ,this::class.java.name) {
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(it)
                }
            } else {
                val adUtils = AbroadBannerUtils()
                adUtils.addBannerView(
                    activity,
                    viewBinding.adViewLl,
                    AdSize.LARGE_BANNER
                )
                // Removing the observer before adding it stops a repeated loadBannerAd from
                // registering the same AbroadBannerUtils twice.
                lifecycle.removeObserver(adUtils)
                lifecycle.addObserver(adUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onClick(v: View?) {
        // Every view except the search icon and the two product pages must pass checked() before
        // its action runs.
        if (v != null && noConnectionRequired(v.id)) {
            if (!checked()) {
                return
            }
        }
        when (v?.id) {
            R.id.music_product_new_tv -> {
                // The page URL is the App base URL with a fixed path appended, and it opens in the
                // in-app web view with a localized title.
                val webViewUrl = App.getInstance().getBaseUrl() + "phone_case/recommend"
                val webViewTitle = getString(R.string.phone_case_product_new_title)
                WebViewUtilActivity.newInstance(
                    requireActivity(),
                    webViewUrl,
                    webViewTitle
                )
            }

            R.id.music_product_introduce_tv -> {
                val webViewUrl = App.getInstance().getBaseUrl() + "phone_case/intro"
                val webViewTitle = getString(R.string.phone_case_product_introduce_title)
                WebViewUtilActivity.newInstance(
                    requireActivity(),
                    webViewUrl,
                    webViewTitle
                )
            }

            R.id.music_dial_ll -> {
                //表盘
                WatchFaceActivity.newInstance(requireActivity(), 0)
            }

            R.id.watch_face_photo_tv -> {
                WatchFaceCustomActivity.newInstance(requireActivity(), 1)
            }

            R.id.watch_faces_custom_tv -> {
                WatchFaceCustomActivity.newInstance(requireActivity(), 2)
            }

            R.id.watch_face_video_tv -> {
                WatchFaceCustomActivity.newInstance(requireActivity(), 3)
            }

            R.id.music_ai_exploration -> {//AI探索
                if (isLogin()) {
                    startAiActivity(3)
                }
            }

            R.id.music_ai_vincent_figure, R.id.music_watch_face_tv -> {//AI表盘
                // The AI dial opens only for logged-in users and only while hide_custom_dial is
                // false.
                if (isLogin() && !Hawk.get<Boolean>("hide_custom_dial", false)) {
                    startAiActivity(2)
                }
            }

            R.id.music_ai_code_tv -> {//AI二维码绑定
                // The scanned result is handled in startForResult, which binds the AI code only
                // when a bound device is connected.
                startForResult.launch(Intent(requireActivity(), ScanActivity::class.java))

            }
            R.id.searchDeviceIv -> {
                // 跳转到扫描页面
                SearchDeviceActivity.newInstance(requireActivity())
            }
        }
    }

    /**
     * Returns true for every ID except searchDeviceIv and the two product links. A true result
     * sends the click through checked() first, so those three open without a device.
     */
    private fun noConnectionRequired(viewId: Int) =
        viewId != R.id.searchDeviceIv && viewId != R.id.music_product_new_tv && viewId != R.id.music_product_introduce_tv

    private fun checked(): Boolean {
        // AppUtils.checked runs first. When it fails, the method returns false without showing the
        // connection toast.
        if (!AppUtils.checked(requireActivity())) {
            return false
        }
        // The connection source follows the device type: ConnectBlueDevice for is_bt_blue,
        // otherwise the current FreeFitDevice. A null device counts as not connected.
        val isConnect =
            if (Hawk.get<Boolean>("is_bt_blue", false)) ConnectBlueDevice.isConnect() else freeFitDevice?.isConnected == true
        if (!isConnect) {
            showToast(getString(R.string.device_not_connect))
            return false
        }
        return true
    }

    private fun hindKey(etBlueName: EditText) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etBlueName.windowToken, 0)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Log.e("onViewStateRestored", "onViewStateRestored")
    }

    /**
     * Each resume refreshes weather and battery and runs refresh. For a connected device, that may
     * send a new info request.
     */
    override fun onResume() {
        super.onResume()
        if (activity == null) {
            return
        }
        WeatherUtil.freshWeather(
            activity,
            viewBinding.tvTemperature,
            viewBinding.tvWeather,
            viewBinding.ivWeatherIcon
        )
        refreshBattery()
        refresh()
    }

    private fun refresh() {
        if (Hawk.get<Boolean>("is_bt_blue", false)) {
            // For the is_bt_blue type, the function list is requested only when connected, not
            // already syncing, and not yet received.
            if (ConnectBlueDevice.isConnect() && !SPUtils.getAutoSyncData() && !isGetFunction) {
                SendDataUtil.getFunction()
            }
        } else {
            if (freeFitDevice != null && freeFitDevice?.isConnected == true) {
                // Example: just after connecting, dialType is 0. In JL mode with DEVICE_MODE_DIAL
                // 0 the code calls getFirmInfo, otherwise getDialInfo. Once both dialType and
                // jpegMaxSize are non-zero, only an empty customerName triggers a new
                // function-list request.
                if (dialType == 0 || FreeFitDevice.jpegMaxSize == 0) {
                    val currentMode: Int? = Hawk.get("DEVICE_MODE", 0)
                    if (currentMode == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get<Int?>(
                            "DEVICE_MODE_DIAL",
                            0
                        ) == 0)
                        freeFitDevice!!.getFirmInfo()
                    else
                        freeFitDevice!!.getDialInfo()
                } else {
                    if (TextUtils.isEmpty(customerName)) {
                        freeFitDevice!!.getAllSupportFunctions()
                    }
                }
            }
        }
        // The connection views are updated in every case, including when no device is connected.
        changedConnectState()
    }

    /**
     * 通知权限未开启时提示
     */
    private fun startBleService() {
        // Only warns through a toast when notifications are disabled; it starts nothing.
        if (!NotificationUtils.areNotificationsEnabled()) {
            ToastUtils.showToast(getString(R.string.notificationOpenTips))
        }
    }

    /**
     * 刷新电量
     */
    private fun refreshBattery() {
        // With neither the FreeFitDevice nor ConnectBlueDevice connected, the label shows "--"
        // with no icon, whatever battery holds.
        if ((freeFitDevice == null || !freeFitDevice!!.isConnected) && !ConnectBlueDevice.isConnect()) {
            viewBinding.musicDeviceBattery2Tv.text = "--"
            viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            // Example: a battery of 57 shows "57%" with the level-3 icon, while 0 shows "--" and
            // clears the icon.
            viewBinding.musicDeviceBattery2Tv.text =
                if (battery != 0) "${battery}%" else "--"

            if (battery == 0) {
                viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                val drawable = ContextCompat.getDrawable(App.getInstance(), getSpeakerBatteryResId(battery))
                viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(
                    drawable, null, null, null
                )
            }
        }
    }

    /**
     * The thresholds are strict "greater than" checks: 81 and above gives level 5, 61–80 level 4,
     * 41–60 level 3, 21–40 level 2, and anything lower, including 0, level 1. So 60 maps to 3 and
     * 61 to 4.
     */
    private fun getSpeakerBatteryResId(battery: Int): Int {
        var batteryResId = R.mipmap.speaker_device_batery_1
        batteryResId = if (battery > 80) {
            R.mipmap.speaker_device_batery_5
        } else if (battery > 60) {
            R.mipmap.speaker_device_batery_4
        } else if (battery > 40) {
            R.mipmap.speaker_device_batery_3
        } else if (battery > 20) {
            R.mipmap.speaker_device_batery_2
        } else {
            R.mipmap.speaker_device_batery_1
        }
        return batteryResId
    }

    private fun getBatteryResId(battery: Int): Int {
        var batteryResId = R.mipmap.device_batery_1
        batteryResId = if (battery > 80) {
            R.mipmap.device_batery_5
        } else if (battery > 60) {
            R.mipmap.device_batery_4
        } else if (battery > 40) {
            R.mipmap.device_batery_3
        } else if (battery > 20) {
            R.mipmap.device_batery_2
        } else {
            R.mipmap.device_batery_1
        }
        return batteryResId
    }

    override fun onStateChange(bluetoothDevice: BluetoothDevice?, oldState: Int, newState: Int) {
        println("chong---------onStateChange==${newState}--${oldState}--${bluetoothDevice}")
        // Changes are ignored while the OTA page is open, so that page alone handles reconnection
        // during an update.
        if (bluetoothDevice == null || SPUtils.getISOTAPage()) {
            return
        }
        Log.e(
            TAG, "Device state onStateChange " +
                    "--onStateChange-- newState:${if (BluetoothProfile.STATE_CONNECTED == newState) "连接" else "断开"}" +
                    "--mac:${bluetoothDevice.address}"
        )
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            // A completed connection stops any scan. Only in JL mode does this callback start the
            // sync through onReady.
            BluetoothScanner.stopScan()
            if (Hawk.get<Int?>("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE) {
                onReady(bluetoothDevice.address)
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // The time stamp holds back the connect dialog for 10 seconds, and checkPermission(0)
            // starts scanning again to find the device.
            disconnectTime = System.currentTimeMillis()
            checkPermission(0)
        }
        // The event and the UI refresh run for every state change that gets this far, not only
        // connect and disconnect.
        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
        changedConnectState()
    }

    /**
     * Starts a fresh sync. It drops any pending refreshData, clears GPS_TIME and the sync flags,
     * starts bonding when isNewJL is set, and schedules connectSuccess one second later.
     * connectSuccess then re-posts itself while the device is still bonding.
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

    private fun changedConnectState() {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // Device callbacks may arrive off the main thread, so all view changes are posted through
        // runOnUiThread.
        requireActivity().runOnUiThread {
            val localMacAddress: String? = Hawk.get("DEVICE", "")
            // A watch-type device counts as connected only when the library flag and BleDeviceUtil
            // both agree. A connected is_bt_blue device also counts.
            val isConnectedAndBonded =
                freeFitDevice?.isConnected == true && BleDeviceUtil.isBleConnected(
                    localMacAddress,
                    requireActivity()
                )
            if (isConnectedAndBonded || ConnectBlueDevice.isConnect()) { // 判断设备真实绑定状态
                viewBinding.musicDeviceNameTv.text = Hawk.get<String?>("DEVICE_NAME", "")
                viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                viewBinding.musicDeviceMacTv.text = "MAC: " + Hawk.get<String?>("DEVICE", "")
                viewBinding.musicDeviceMacTv.visibility = View.VISIBLE
                viewBinding.musicDeviceConnectStateTv.text =
                    App.getInstance().resources.getString(R.string.has_connect)
                refreshBattery()
            } else {
                if (!TextUtils.isEmpty(localMacAddress)) { // 已绑定，但没连接
                    viewBinding.musicDeviceNameTv.text = Hawk.get<String?>("DEVICE_NAME", "")
                    viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                    viewBinding.musicDeviceMacTv.text =
                        "MAC: " + Hawk.get<String?>("DEVICE", "")
                    viewBinding.musicDeviceMacTv.visibility = View.VISIBLE
                    viewBinding.musicDeviceConnectStateTv.text =
                        App.getInstance().resources.getString(R.string.has_disconnect)
                    // A device that is bound but not connected also closes any open connect
                    // dialog.
                    dismissFragmentDialog()
                    refreshBattery()
                } else {// 未绑定
                    viewBinding.musicDeviceNameTv.visibility = View.INVISIBLE
                    viewBinding.musicDeviceMacTv.visibility = View.INVISIBLE
                    viewBinding.musicDeviceConnectStateTv.text =
                        resources.getString(R.string.unBind)
                    refreshBattery()
                }
            }
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread instead of running inline in the poster's
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChange(event: EventManager.onDeviceStateChange?) {
        println("chong---------onStateChange==state--${event?.status}")
        if (event == null) {
            return
        }
        Log.e(
            TAG, "Device state onStateChange " +
                    "--onDeviceStateChange-- newState:${if (2 == event.status) "连接" else "断开"}" +
                    "--mac:${event.device.address}"
        )
        // Only status 4 is acted on. For is_bt_blue the device lookup is skipped and onReady runs
        // directly.
        if (4 == event.status) {
            if (!Hawk.get<Boolean>("is_bt_blue", false)) {
                //根据deviceMac得到对应的BLEDevice
                try {
                    val map =
                        FirBluetoothManager.getInstance()
                            .getDevice(event.device.address) as FreeFitDevice
                    freeFitDevice = map
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //检查BLEDevice是否已连接,如果是则移除所有监听，再添加新的监听
                if (freeFitDevice == null || !freeFitDevice!!.isConnected) {
                    handler.sendEmptyMessage(4)
                    return
                }
                // Listeners are removed before being added again, so this fragment is registered
                // only once.
                freeFitDevice!!.removeBluetoothEventListener()
                freeFitDevice!!.removeDeviceStateListener(this)
                freeFitDevice!!.addBluetoothEventListener()
                freeFitDevice!!.addDeviceStateListener(this)
            }
            onReady(event.device.address)
        }
    }

    private fun initBound() {
        // Runs only when isNewJL is set. The device is marked as bonding before initBond starts on
        // its own thread.
        if (Hawk.get<Boolean>("isNewJL", false)) {
            if (freeFitDevice != null) {
                freeFitDevice!!.setBonding(true)
            }
            Thread {
                BoundUtils.getInstance(requireActivity())
                    ?.initBond(Hawk.get<String?>("DEVICE", ""))
            }.start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportFunction(onSupportFunction: EventManager.OnSupportFunction?) {
        Log.e(TAG, "同步功能列表完成 " + SPUtils.getAutoSyncData() + "--" + freeFitDevice)
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // Setting this flag stops refresh from asking for the function list again for the
        // is_bt_blue type.
        isGetFunction = true
        this.customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
        //刷新显示设备图片
        if (Hawk.get<Boolean>("is_bt_blue", false)) {
            Glide.with(this)
                .load(BitmapFactory.decodeResource(resources,R.mipmap.zwsvibe_device_blue_default_img))
                .into(viewBinding.musicDeviceImg)
            if (SPUtils.getAutoSyncData() && ConnectBlueDevice.isConnect()) {
                SendDataUtil.querySoftwareVersion()
            }
        } else {
            // Example: with DEVICE_MODE 3 and dialType 1, both requests use the key "3-1". The
            // image request also sends customerName.
            this.mPresenter.getDeviceImageUrl(
                "" + Hawk.get<Int?>("DEVICE_MODE", 0) + "-" + dialType,
                this.customerName
            )
            this.mPresenter.getNeatestWatchFace(
                "" + Hawk.get<Int?>("DEVICE_MODE", 0) + "-" + dialType
            )
            // While auto-sync is on, the chain continues by setting the mode and querying the
            // software version.
            if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice?.isConnected!!) {
                freeFitDevice?.setDeviceMode(Hawk.get<Int>("DEVICE_MODE", 0))
                freeFitDevice?.querySoftwareVersion()
            }
        }
        // The cast throws when the host is not MainActivity, and the catch only prints the error.
        try {
            (requireActivity() as MainActivity).updateBottomNavBar()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVersionInfo(onVersionInfo: EventManager.OnVersionInfo?) {
        if (onVersionInfo == null) {
            return
        }
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // The reported version is saved under USER_DEVICE_VERSION before either branch runs.
        Hawk.put("USER_DEVICE_VERSION", onVersionInfo.version)
        val isBtBlue: Boolean = Hawk.get<Boolean>("is_bt_blue", false)
        if (isBtBlue) {
            //蓝牙版本号
            viewBinding.musicDeviceVersionTv.visibility = View.VISIBLE
            viewBinding.musicDeviceVersionTv.text =
                getString(R.string.currentVersion) + " V" + onVersionInfo.version
            // Example: with is_support_anc set, the next step is queryAnc. Without it, a
            // max_blue_name_length of 0 leads to queryZwsvibeBattery, and any other value, or a
            // missing one, leads to queryBlueName.
            if (SPUtils.getAutoSyncData() && ConnectBlueDevice.isConnect()) {
                if (Hawk.get<Boolean>("is_support_anc", false)) {
                    SendDataUtil.queryAnc()
                } else {
                    val bleNameLength: Int? = Hawk.get("max_blue_name_length", 0)
                    if (bleNameLength == null || bleNameLength != 0) {
                        SendDataUtil.queryBlueName()
                    } else {
                        SendDataUtil.queryZwsvibeBattery()
                    }
                }
            }
        } else {
            println("chong----------version==${onVersionInfo.version}--==--${SPUtils.getDevicePlate()}-${SPUtils.getDevicePlateFirmware()}" +
                    "-${SPUtils.getDevicePlateFirmwareCustomerBranch()}")
            //手表版本号
            viewBinding.musicDeviceVersionTv.visibility = View.GONE
            // The firmware lookup key joins plate, plate firmware and customer branch with dashes.
            mPresenter.getNewFirmwareVersion(
                onVersionInfo.version,
                SPUtils.getDevicePlate() + "-" + SPUtils.getDevicePlateFirmware() + "-" + SPUtils.getDevicePlateFirmwareCustomerBranch()
            )
            if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice!!.isConnected) {
                // 1：24小时制，2：12小时制
                val calendar: Int =
                    if (Hawk.get<Boolean>("IS_24_HOUR", true)) 1 else 2
                freeFitDevice!!.syncTime(calendar)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncTimeOver(syncTimeToDeviceOver: EventManager.SyncTimeToDeviceOver?) {
        Log.e(TAG, "同步时间完成 ")
        // This step of the chain runs only while auto-sync is on and the device is connected.
        if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice!!.isConnected) {
            freeFitDevice!!.queryBattery()
        }
    }

    /**
     * Counts checkConnection ticks since the last battery reply. onBattery resets it to 0.
     */
    private var outSize: Int = 0
    /**
     * Time of the last battery reply. The background thread polls the battery once this is more
     * than five minutes old.
     */
    private var lastTimeSyncBattery = 0L

    /**
     * 电量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattery(battery: EventManager.onBattery) {
        Log.e(TAG, "电量  battery==" + this.battery)
        // A battery reply resets the watchdog: the counter goes back to 0 and any pending
        // disconnect (message 4) is cancelled.
        lastTimeSyncBattery = System.currentTimeMillis()
        this.battery = battery.data
        SPUtils.setBattery(this.battery)
        outSize = 0
        handler.removeMessages(4)
        refreshBattery()
        if (freeFitDevice == null || !freeFitDevice!!.isConnected) {
            return
        }
        //是否是同步数据
        if (SPUtils.getAutoSyncData()) {
            if (isHasEarphonesBattery()) {
                freeFitDevice!!.queryZwsvibeBattery()
            } else {
                if (Hawk.get<Int?>("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE &&
                    Hawk.get<Int?>("DEVICE_MODE_DIAL", 0) == 0
                ) {
                    freeFitDevice!!.getFirmInfo()
                } else {
                    freeFitDevice!!.getDialInfo()
                }
            }
        } else {
            // Outside a sync, a missing level for either earbud (0) leads to an earbud query
            // instead of firm or dial info.
            if (leftBattery == 0 || rightBattery == 0) {
                if (isHasEarphonesBattery()) {
                    freeFitDevice!!.queryZwsvibeBattery()
                    return
                }
            }
            if (Hawk.get<Int?>("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE &&
                Hawk.get<Int?>("DEVICE_MODE_DIAL", 0) == 0
            ) {
                freeFitDevice!!.getFirmInfo()
            } else {
                freeFitDevice!!.getDialInfo()
            }
        }
    }

    private fun isHasEarphonesBattery(): Boolean {
        // True only when is_ienjoy_v2 is set and none of the four other type flags is set.
        return Hawk.get<Boolean>("is_ienjoy_v2", false) && !Hawk.get<Boolean>(
            "is_bt_blue",
            false
        ) &&
                !Hawk.get<Boolean>("is_phone_case_project", false) && !Hawk.get<Boolean>("IS_SUPPORT_GLASSES", false) &&
                !Hawk.get<Boolean>("is_speaker", false)
    }

    /**
     * Earbud levels from onZwsvibeBatteryData, where 0 means not yet reported. They only decide
     * whether more queries are sent and are not displayed here.
     */
    private var leftBattery = 0
    private var rightBattery = 0
    private var leftBatteryState = false
    private var rightBatteryState = false

    /**
     * Stores all four values on every report. During auto-sync it then moves the chain on to firm
     * or dial info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeBatteryData(state: EventManager.OnZwsvibeBatteryData) {
        leftBattery = state.leftBattery
        rightBattery = state.rightBattery
        leftBatteryState = state.leftBatteryState
        rightBatteryState = state.rightBatteryState
        println("chong-----------leftBattery==${leftBattery}--rightBattery==${rightBattery}")
        refreshBattery()
        //是否是同步数据
        if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice!!.isConnected) {
            if (Hawk.get<Int?>("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE &&
                Hawk.get<Int?>("DEVICE_MODE_DIAL", 0) == 0
            ) {
                freeFitDevice!!.getFirmInfo()
            } else {
                freeFitDevice!!.getDialInfo()
            }
        }
    }

    /**
     * The image and watch-face requests use the new dialType whether or not a sync is running. The
     * remaining steps run only during auto-sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        this.dialType = onDialInfoOver.dialTYpe
        this.mPresenter.getDeviceImageUrl(
            "" + Hawk.get<Int>("DEVICE_MODE", 0) + "-" + this.dialType,
            this.customerName
        )
        this.mPresenter.getNeatestWatchFace(
            "" + Hawk.get<Int>("DEVICE_MODE", 0) + "-" + this.dialType
        )

        if (!SPUtils.getAutoSyncData() || freeFitDevice == null || !freeFitDevice!!.isConnected) {
            return
        }
        when {
            Hawk.get<Boolean>("is_ienjoy_v2_modify_blue_name", false) -> {
                freeFitDevice!!.queryBlueName()
            }
            Hawk.get<Boolean>("is_support_anc", false) -> {
                freeFitDevice!!.queryAnc()
            }
            TextUtils.isEmpty(Hawk.get<String>("weatherStr_sp", "")) -> {
                handler.sendEmptyMessage(6)
            }
            else -> {
                WeatherUtil.syncWeather(freeFitDevice)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerWeather(onAnswerWeather: EventManager.OnAnswerWeather) {
        // Any weather answer replaces a pending refreshData with an immediate one.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
        // Only state 0 during an active sync moves on to the settings sequence.
        if (onAnswerWeather.state != 0 || !SPUtils.getAutoSyncData() || freeFitDevice == null || !freeFitDevice!!.isConnected) {
            return
        }
        handler.sendEmptyMessage(6)
    }

    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo) {
        freeFitDevice?.setUserInfo(freeFitUserInfo)
    }

    override fun onGetSettingSuccess(freeFitDeviceSettings: FreeFitDeviceSettings) {
        freeFitDevice?.configDeviceSettings(freeFitDeviceSettings)
    }

    override fun onCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings) {
        freeFitDevice?.setCMDSetSetting(freeFitCMDSetSettings)
    }

    /**
     * Kept so that onOtaOk can close the update dialog once OTA finishes.
     */
    var otaDialog: BaseDialog? = null
    override fun onGetNewFirmwareVersionSuccess(isExitsNewFirmware: Boolean) {
        if (!isExitsNewFirmware || activity == null || requireActivity().isFinishing) {
            return
        }
        otaDialog = HomeFragmentUtil.showOTADialog(freeFitDevice, activity)
    }

    override fun onDeviceImageUrlSuccess(deviceImageUrl: DeviceImageUrl) {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // A null image URL becomes an empty string, which skips caching, loading and the change
        // event.
        imgUrl = deviceImageUrl.backgroundSizeVO.imageUrl ?: ""
        println("chong---------imgUrl==${imgUrl}")
        if (imgUrl.isNotEmpty()) {
            // The main URL and its five extra URLs are cached under eq_connect_img_url and
            // eq_connect_img_url1 to 5. initData reloads the main URL on the next start.
            Hawk.put("eq_connect_img_url", imgUrl)
            Hawk.put("eq_connect_img_url1", deviceImageUrl.backgroundSizeVO.extImageUrl1)
            Hawk.put("eq_connect_img_url2", deviceImageUrl.backgroundSizeVO.extImageUrl2)
            Hawk.put("eq_connect_img_url3", deviceImageUrl.backgroundSizeVO.extImageUrl3)
            Hawk.put("eq_connect_img_url4", deviceImageUrl.backgroundSizeVO.extImageUrl4)
            Hawk.put("eq_connect_img_url5", deviceImageUrl.backgroundSizeVO.extImageUrl5)
            Glide.with(this)
                .load(imgUrl)
                .error(R.mipmap.zwsvibe_device_default_img)
                .into(viewBinding.musicDeviceImg)
            EventBus.getDefault().post(EventManager.onDeviceImageChanged())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onOtaOk(ota: EventManager.onOtaOk?) {
        try {
            otaDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDeviceImageUrlFail(throwable: Throwable) {
    }

    override fun onDataFail(throwable: Throwable) {
        Log.e(TAG, "onLastRecordDataFail:" + throwable.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameData(data: EventManager.onGameData) {
        GameUtil.onGameData(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSwitch(data: EventManager.onGameSwitch) {
        GameUtil.onGameSwitch(data)
    }

    private fun isLogin(): Boolean {
        // Login is read from the HAS_TOKEN flag. When it is false, a toast asks the user to log in
        // first.
        return if (Hawk.get<Boolean>("HAS_TOKEN", false)) {
            true
        } else {
            showToast(R.string.loginFirstOfAllTip)
            false
        }
    }

    private fun initAiSdk() {
        App.getInstance().initAiSdk()
    }

    /**
     * 0:同传，1：手机翻译，2：AI表盘，3：AI探索
     */
    private fun startAiActivity(type: Int) {
        // Example: with ai_mode 1 inside China, or ai_mode 2, the ifly screens open. With ai_mode
        // 1 outside China, or 3, the lark screens open. Any other value falls through to
        // startDanaActivity.
        if (App.aiIsConnected) {
            val aiMode: Int? = Hawk.get("ai_mode", 0)
            if ((aiMode == 1 && LanguageUtil.getInstance().isInChina) || aiMode == 2) {
                startIflyActivity(type)
            } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina) || aiMode == 3) {
                startLarkActivity(type)
            } else {
                startDanaActivity(type)
            }
        } else {
            // While the AI SDK is not connected, this starts initialization and shows a toast; no
            // screen opens.
            initAiSdk()
            showToast(getString(R.string.ifly_is_init_sdk))
        }
    }

    private fun startIflyActivity(type: Int) {
        when (type) {
            0 -> {
                SimultaneousInterpretationReadyActivity.newInstance(requireActivity())
            }

            1 -> {
                MobileEarphoneTranslationActivity.newInstance(requireActivity())
            }

            2 -> {
                val webViewTitle = getString(R.string.music_watch_face_title)
                WatchFaceCenterActivity.newInstance(requireActivity(), webViewTitle)
            }

            3 -> {
                AiExplorationActivity.newInstance(requireActivity())
            }
        }
    }

    private fun startLarkActivity(type: Int) {
        when (type) {
            0 -> SimultaneousInterpretationReadyActivity.newInstance(requireActivity())
            1 -> LarkMobileEarphoneTranslationActivity.newInstance(requireActivity())
            2 -> {
                val webViewTitle = getString(R.string.music_watch_face_title)
                WatchFaceCenterActivity.newInstance(requireActivity(), webViewTitle)
            }

            3 -> AiExplorationActivity.newInstance(requireActivity())
        }
    }

    /**
     * Only types 0 and 3 have a screen here, so types 1 and 2 do nothing on this route.
     */
    private fun startDanaActivity(type: Int) {
        when (type) {
            0 -> TranslateActivity.newInstance(requireActivity())
            3 -> AiMainActivity.newInstance(requireActivity())
        }
    }

    /**
     * Fills up to three thumbnails in list order. Views beyond the list length keep their current
     * image. Loads use the application context, so they are not tied to this fragment's lifecycle.
     */
    override fun onGetNeatestWatchFaceSuccess(watchFaceCentreListBaseResult: BaseResult<WatchFaceCentreList>) {
        if (watchFaceCentreListBaseResult.resultStatus) {
            val backgroundList: List<WatchFaceCentreList.BackGround> =
                watchFaceCentreListBaseResult.resultData.backgroundList
            if (backgroundList.isNotEmpty()) {
                Glide.with(App.getInstance())
                    .load(backgroundList[0].url)
                    .error(R.mipmap.watch_face_default_icon1)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding.watchFaceDefaultIv1)
            }
            if (backgroundList.size > 1) {
                Glide.with(App.getInstance())
                    .load(backgroundList[1].url)
                    .error(R.mipmap.watch_face_default_icon2)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding.watchFaceDefaultIv2)
            }
            if (backgroundList.size > 2) {
                Glide.with(App.getInstance())
                    .load(backgroundList[2].url)
                    .error(R.mipmap.watch_face_default_icon3)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding.watchFaceDefaultIv3)
            }
        }
    }

    override fun onGetNeatestWatchFaceFail(throwable: Throwable) {
    }

    override fun onAccountInfoSuccess(userBaseInfoBaseResult: BaseResult<UserBaseInfo>) {
    }

    override fun onConnectTimeout(deviceMac: String) {
    }

    override fun onDiscoverServicesError(deviceMac: String, errorMessage: String) {
    }

    override fun onBindAiMacSuccess(bindAiMacInfoBaseResult: BaseResult<BindAiMacInfo>) {
        // On success, the four AI feature flags and the code are stored, the AI SDK is started
        // again, and other screens are told to update through onUpdateUi.
        hideLoading()
        if (bindAiMacInfoBaseResult.resultStatus) {
            Hawk.put(
                "is_support_ai_conversation",
                bindAiMacInfoBaseResult.resultData.aiExplore
            )
            Hawk.put(
                "is_support_ai_create_bitmap",
                bindAiMacInfoBaseResult.resultData.aiToImage
            )
            Hawk.put(
                "is_support_ai_translation",
                bindAiMacInfoBaseResult.resultData.aiTranslation
            )
            Hawk.put(
                "is_support_ai_send_translation",
                bindAiMacInfoBaseResult.resultData.sendTranslation
            )
            Hawk.put("is_support_ai_code", true)
            Hawk.put("ai_code", bindAiMacInfoBaseResult.resultData.aiCode)
            App.getInstance().initAiSdk()
            EventBus.getDefault().post(EventManager.onUpdateUi())
            showToast(getString(R.string.bind_ai_success))
        } else {
            Hawk.put("is_support_ai_code", false)
            // Each known error code picks its own message. Any other code shows the generic
            // bind-failed toast.
            val errorCode = bindAiMacInfoBaseResult.errorCode
            if ("23004" == errorCode) {
                showToast(getString(R.string.the_device_no_support_this_function))
            } else if ("23002" == errorCode) {
                showToast(getString(R.string.bind_ai_failed_ai_binded))
            } else {
                showToast(getString(R.string.bind_ai_failed))
            }
        }
    }

    override fun onBindAiMacFail(throwable: String?) {
        hideLoading()
        Hawk.put("is_support_ai_code", false)
        showToast(getString(R.string.bind_ai_failed))
    }

    /**
     * Time of the last disconnect. showFragmentDialog stays silent within 10 seconds of it.
     */
    private var disconnectTime = 0L
    /**
     * Upper-case MACs of devices the system reports as connected, with duplicates removed.
     * showDialog offers the first entry, and confirming or cancelling removes it.
     */
    private var macs: MutableList<String> = ArrayList()
    /**
     * Raw scan record per MAC. DataUtils.saveRecords stores it when that device is offered.
     */
    private var records: MutableMap<String, ByteArray?> = HashMap()
    /**
     * BLE device from the scan whose advertised classic address matched an entry in macs.
     */
    private var maps: MutableMap<String, BluetoothDevice?> = HashMap()

    /**
     * A type of 0 means connected and starts onReady with the bound MAC. Any other value is
     * handled as a disconnect.
     */
    private val callBack = ConnectBlueDevice.CallBack { type ->
        if (type == 0) {
            onReady(Hawk.get<String>("DEVICE", ""))
        } else {
            disconnectTime = System.currentTimeMillis()
            EventBus.getDefault().post(EventManager.onDeviceStateChanged())
            changedConnectState()
        }
    }
    private val thread = Thread {
        // The loop condition is checked once per 20-second cycle, so clearing threadFlag ends the
        // thread at the next check.
        while (threadFlag && activity != null && !requireActivity().isFinishing) {
            if (Hawk.get<Boolean>("is_bt_blue", false)) {
                //蓝牙类型
                val deviceMac: String = Hawk.get("DEVICE", "")
                println("chong-----------IS_BT_BLUE--deviceMac==${deviceMac}")
                // For the is_bt_blue type, every tick without a connection starts another
                // connectBtBlue attempt.
                if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00" && !ConnectBlueDevice.isConnect()) {
                    val bluetoothDevice =
                        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                    if (bluetoothDevice != null) {
                        //蓝牙
                        ConnectBlueDevice.connectBtBlue(
                            requireActivity(),
                            bluetoothDevice,
                            callBack
                        )
                    }
                }
            } else if (SPUtils.getISOTAPage()) {
                //是否处于OTA界面
            } else {
                //手表类型
                val deviceMac: String? = Hawk.get<String?>("DEVICE", "")
                if (deviceMac != null && deviceMac.isNotEmpty() && deviceMac != "00:00:00:00:00") {
                    //根据deviceMac得到对应的BLEDevice
                    if (freeFitDevice == null) {
                        // The lookup is retried on every tick until a FreeFitDevice is found.
                        try {
                            val map = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                            freeFitDevice = map
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    //检查BLEDevice是否已连接
                    val freeFitDevice = freeFitDevice
                    // Uses the same two-part connection test as changedConnectState.
                    val connectedAndBoooded = freeFitDevice != null && freeFitDevice.isConnected && BleDeviceUtil.isBleConnected(deviceMac, activity)
                    if (connectedAndBoooded) {
                        // The battery is polled only when the last reply is more than 5*60*1000 ms
                        // (300000) old, App.state is 0, and the app is in the foreground.
                        if (System.currentTimeMillis() - lastTimeSyncBattery > 5*60*1000 && App.state == 0 && App.getInstance().isInForeground) {
                            // While a sync or an OTA is running, the watchdog is reset instead of
                            // polled.
                            if (SPUtils.getAutoSyncData() || SPUtils.getISOTAPage() || SPUtils.getDeviceISOTA()) {
                                handler.removeMessages(5)
                                outSize = 0
                            } else if (!freeFitDevice!!.isSendDialing && !freeFitDevice.isSendSingle) {
                                if (Hawk.get<Boolean>("is_bt_blue", false)) {
                                    //耳机电量
                                    SendDataUtil.queryZwsvibeBattery()
                                } else {
                                    freeFitDevice.queryBattery()
                                }
                                // Example: if four polls in a row, about 20 seconds apart, get no
                                // battery reply, checkConnection raises outSize from 1 to 4. Going
                                // past 3 sends message 4 and tears down the connection.
                                handler.sendEmptyMessageDelayed(5, 3000)
                            } else {
                                handler.removeMessages(5)
                                outSize = 0
                            }
                        }
                    } else { //与设备没有连接
                        var dialType: Int
                        // If reading the stored value fails, the key is deleted and 0 is used.
                        try {
                            dialType = Hawk.get("DEVICE_MODE_DIAL", 0)
                        } catch (e: Exception) {
                            Hawk.delete("DEVICE_MODE_DIAL")
                            dialType = 0
                        }
                        // The ZK OTA path is taken only when DEVICE_MODE_DIAL is 2, the mode is
                        // ZK, and the OTA flag is set. Every other disconnected case goes to the
                        // regular reconnect.
                        if (dialType == 2 && Hawk.get<Int?>("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_ZK_MODE && SPUtils.getDeviceISOTA()) {
                            //连接ota
                            OtaUtils.getInstance(activity)!!.initOta()
                        } else { //常规连接蓝牙
                            println("chong---------------isInForeground==${App.getInstance().isInForeground}")
                            // In the foreground, code 10 starts a scan. In the background, code 9
                            // reconnects to the bound MAC directly. Both fire after one second.
                            if (App.getInstance().isInForeground) {
                                handler.sendEmptyMessageDelayed(10, 1000)
                            } else {
                                handler.sendEmptyMessageDelayed(9, 1000)
                            }
                        }
                    }
                } else {
                    // With nothing bound, a stale battery label is cleared on the main thread, and
                    // the list of connected system devices is built if isFirst allows it.
                    if ("--" != viewBinding.musicDeviceBattery2Tv.text.toString()) {
                        handler.sendEmptyMessage(8)
                    }
                    addBtMacs()
                }
            }
            // Example: connectSuccess sets the sync flag at t=0, and this tick reads it at t=5 and
            // marks isSyncData. If nothing resets isSyncData before t=25, the stored flag is
            // cleared then, so a stalled chain stops blocking battery polls.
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
            // Weather is fetched on every tick, and the weather views are then refreshed on the UI
            // thread.
            WeatherUtil.getWeather(
                null,
                null,
                activity
            )
            freshWeather()
        }
    }


    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without an action is ignored.
            when (intent.action ?: return) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    if (BluetoothAdapter.STATE_OFF == blueState) {
                        println("chong---------------断开蓝牙")
                        BluetoothScanner.stopScanCallBack()
                        // Turning the adapter off disconnects the watch device, and the state
                        // views refresh two seconds later.
                        if (freeFitDevice != null && freeFitDevice?.isConnected == true) {
                            freeFitDevice!!.disconnect()
                        }
                        Handler(Looper.getMainLooper()).postDelayed({
                            changedConnectState()
                            disconnectTime = System.currentTimeMillis()
                            EventBus.getDefault().post(EventManager.onDeviceStateChanged())
                        }, 2000)
                    } else if (BluetoothAdapter.STATE_ON == blueState) {
                        // While SearchDeviceActivity is on top, it handles scanning itself, so
                        // turning the adapter on starts no scan here.
                        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) {
                            return
                        }
                        BluetoothScanner.stopScan()
                        checkPermission(0)
                    }
                }
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    val bluetoothDevice =
                        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                            ?: return
                    //连接耳机的该蓝牙断开了
                    val disconnectedBtMac = bluetoothDevice.address
                    // The stored BT MAC has no colons, so the address is compared after removing
                    // them: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
                    if (disconnectedBtMac.replace(":","") == SPUtils.getBtMac()) {
                        App.getInstance().isDisconnectedBt = true
                        GpsUtils.getInstance(context).sysGpsInfo(null, null)
                    }
                }
            }
        }
    }

    private fun showFragmentDialog() {
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        // The dialog also needs an image URL, no SearchDeviceActivity on top, and a FreeFitDevice,
        // so is_bt_blue connections without one show nothing.
        if (imgUrl.isEmpty()) {
            return
        }
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) {
            return
        }
        // Example: a disconnect at time T followed by a reconnect at T+8 s shows no dialog, while
        // a reconnect at T+12 s does.
        if (System.currentTimeMillis() - disconnectTime <= 10000L) {
            return
        }
        val device = freeFitDevice ?: return
        EqConnectDialogFragment.newInstance(
            requireActivity(),
            device.name ?: "",
            imgUrl
        )
    }

    private fun dismissFragmentDialog() {
        // Looks the dialog up by its class name as the tag. Any other fragment found under that
        // tag is left alone.
        val fragment =
            requireActivity().supportFragmentManager.findFragmentByTag(EqConnectDialogFragment::class.java.name)
        if (fragment is EqConnectDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Cleared in onDestroy to end the polling loop.
     */
    private var threadFlag = true

    /**
     * Listens for the adapter turning on or off, and for ACL disconnects of the classic headset
     * link.
     */
    private fun registerBluetoothStateReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        requireActivity().registerReceiver(receiver, filter)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate means events can arrive before initView has set viewBinding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unRegisterBluetoothStateReceiver()
        // The thread notices this only after its current sleep, so it may run one more cycle.
        threadFlag = false
        GameUtil.newInstance(requireActivity()).onDestroy()
        ChinaAdUtils.destroyBannerAd(this::class.java.name)
    }

    /**
     * Setting receiver to null after unregistering makes a second call a no-op. An unregister
     * failure is caught and printed.
     */
    private fun unRegisterBluetoothStateReceiver() {
        if (receiver != null) {
            try {
                requireActivity().unregisterReceiver(
                    receiver
                )
                receiver = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Allows one collection of connected MACs. It becomes false only when that list is non-empty,
     * so an empty result is retried on the next call.
     */
    private var isFirst = true
    private fun addBtMacs() {
        if (isFirst) {
            macs.clear()
            maps.clear()
            val deviceList: List<BluetoothDevice> = BleDeviceUtil.getSystemConnectedDevice()
            if (deviceList.isNotEmpty()) {
                isFirst = false
                for (device in deviceList) {
                    // MACs are stored in upper case so they compare equal to the output of
                    // formatMacAddress.
                    val mac = device.address.uppercase(Locale.getDefault())
                    if (!macs.contains(mac)) {
                        macs.add(mac)
                    }
                }
            } else {
                return
            }
            // Code 10 starts a scan one second later, and the scan matches devices against this
            // list.
            handler.sendEmptyMessageDelayed(10, 1000)
        }
    }

    private var index = 0

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as registerForActivityResult requires.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                val deviceMac: String? = Hawk.get("DEVICE", "")
                // AI binding needs a bound device; with none, a toast asks the user to bind first.
                if (deviceMac.isNullOrEmpty() || deviceMac == "00:00:00:00:00") {
                    showToast(getString(R.string.no_bind_device_please_bind))
                    return@registerForActivityResult
                }
                try {
                    val map: FreeFitDevice? =
                        FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice?
                    val isConnected = map!!.isConnected
                    if (isConnected) {
                        val aiId: String = data.getStringExtra("AI_ID") ?: ""
                        if (aiId.isNotEmpty()) {
                            mPresenter?.bindAiMac(aiId)
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

    /**
     * Sends one settings step per call, 100 ms apart, in this order: user info, settings, unit
     * switch, CMD settings, volume query. The sixth call turns on real-time step upload, resets
     * index to 0 and stops rescheduling.
     */
    private fun sendEndData() {
        if (freeFitDevice == null || !freeFitDevice!!.isConnected) {
            return
        }
        // The presenter steps get their answers through onUserInfoSuccess, onGetSettingSuccess and
        // onCMDSetSetting, which forward them to the device.
        if (index == 0) {
            this.mPresenter.getUserInfo()
        } else if (index == 1) {
            this.mPresenter.getSetting()
        } else if (index == 2) {
            freeFitDevice!!.switchUnit()
        } else if (index == 3) {
            this.mPresenter.getCMDSetSetting()
        } else if (index == 4) {
            freeFitDevice!!.queryVolumeValue()
        } else {
            index = 0
            freeFitDevice!!.configRealTimeStepUpload(true)
            return
        }
        index++
        handler.sendEmptyMessageDelayed(6, 100)
    }

    private fun refreshData() {
        // Ends the sync: bonding runs again when isNewJL is set, both sync flags are cleared, and
        // refresh updates the views.
        initBound()
        isSyncData = false
        SPUtils.setAutoSyncData(false)
        refresh()
        if (freeFitDevice != null && freeFitDevice!!.isConnected) {
            // An unknown main battery (0) is queried first. Earbuds are queried only when one side
            // is still 0 and is_ienjoy_v2 is set.
            if (battery == 0) {
                freeFitDevice!!.queryBattery()
            } else {
                if (leftBattery != 0 && rightBattery != 0) {
                    return
                }
                if (Hawk.get("is_ienjoy_v2", false)) {
                    freeFitDevice!!.queryZwsvibeBattery()
                }
            }
        } else {
            if (Hawk.get<Boolean>("is_bt_blue", false) && ConnectBlueDevice.isConnect()) {
                if (leftBattery == 0 || rightBattery == 0) {
                    SendDataUtil.queryZwsvibeBattery()
                }
            }
        }
    }

    private fun connectSuccess() {
        // For is_bt_blue, both sync flags are set and the function list is requested. The rest of
        // the chain runs through SendDataUtil.
        if (Hawk.get<Boolean>("is_bt_blue", false)) {
            isSyncData = true
            isGetFunction = false
            SPUtils.setAutoSyncData(true)
            SendDataUtil.getFunction()
            return
        }

        if (freeFitDevice != null && freeFitDevice!!.isConnected) {
            // While the device is still bonding, this step retries every second, replacing any
            // pending retry.
            if (freeFitDevice!!.bluetoothDevice.bondState == BluetoothDevice.BOND_BONDING) {  //如果当前为配对状态，加延时重新刷数据
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 1000)
                return
            }
            startBleService()
            val deviceMode = Hawk.get<Int?>("DEVICE_MODE", 0)
            val dialMode = Hawk.get<Int?>("DEVICE_MODE_DIAL", 0)
            // A forced OTA opens the OTA screen with the stored firmware URL. It applies in JL
            // mode with the OTA flag set, outside the OTA page, and with DEVICE_MODE_DIAL other
            // than 2. refreshData then runs instead of the sync chain.
            if (!SPUtils.getISOTAPage() && SPUtils.getDeviceISOTA() && deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE && dialMode != 2) {
                //表示当前正处于强制ota更新状态
                val intent = Intent(
                    context,
                    JieStartOtaActivity::class.java
                )
                intent.putExtra(
                    "firmwareFileUrl",
                    Hawk.get<String>("firmwareFileUrl", "")
                )
                    .putExtra("isFacOTA", true)
                requireActivity().startActivity(intent)
                handler.removeMessages(0)
                handler.sendEmptyMessage(0)
            } else {
                isSyncData = true
                // Starting the function-list request with the sync flag set begins the chain in
                // onSupportFunction.
                SPUtils.setAutoSyncData(true) //正在同步数据
                freeFitDevice!!.getAllSupportFunctions()
            }
        }
    }

    private fun disconnectDevice() {
        if (freeFitDevice != null) {
            // JL devices are released through BluetoothHelper and WatchManager. Other modes are
            // removed from FirBluetoothManager, and all its devices are disconnected.
            if (freeFitDevice!!.deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE) {
                BluetoothHelper.getInstance()
                    .disconnectDeviceAll(WatchManager.getInstance().getConnectedDevice())
                WatchManager.getInstance().release()
                BluetoothHelper.getInstance().disconnectJlDevice(freeFitDevice!!.bluetoothDevice)
                BluetoothHelper.getInstance().destroy()
            } else {
                FirBluetoothManager.getInstance()
                    .remove(freeFitDevice!!.deviceMac)
                FirBluetoothManager.getInstance().disconnectAllDevice()
            }
            freeFitDevice!!.removeBluetoothEventListener()
            freeFitDevice!!.removeDeviceStateListener(this)
            freeFitDevice!!.disconnect()
            // Clearing the field makes the background thread look the device up again on its next
            // tick.
            freeFitDevice = null
        }
    }

    private fun checkConnection() {
        // Called three seconds after each battery poll. The fourth unanswered call in a row sends
        // message 4.
        outSize++
        if (outSize > 3) {
            outSize = 0
            handler.sendEmptyMessage(4)
        }
    }

    private fun checkPermission(flag: Int) {
        if (activity == null || requireActivity().isFinishing) return
        // Nothing happens while Bluetooth is off. The adapter-on broadcast calls this again.
        if (!BluetoothUtil.isBluetoothOn()) return
        var needs: Array<String>
        // On Android 12 and later, the nearby-device permissions are requested; earlier versions
        // ask for location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            needs = PermissionUtil.getInstance()!!.REQUIRED_PERMISSION_NEARBY
        } else {
            needs = PermissionUtil.getInstance()!!.REQUIRED_PERMISSION_LOCATION
        }
        if (checkPermissions(needs)) {
            connectDevice(flag)
        } else {
            PermissionX.init(requireActivity())
                .permissions(*needs)
                .request(
                    { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            connectDevice(flag)
                        } else {
                            // If any permission is refused, the app's system settings page opens
                            // instead of connecting.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data =
                                Uri.fromParts("package", requireActivity().applicationContext.packageName, null)
                            startActivity(intent)
                        }
                    }
                )
        }
    }

    /**
     * Returns true only when every listed permission is granted. An empty array also returns true.
     */
    private fun checkPermissions(requiredPermissionList: Array<String>): Boolean {
        val disablePermissionList = ArrayList<String>()
        for (permission in requiredPermissionList) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                disablePermissionList.add(permission)
            }
        }
        return disablePermissionList.isEmpty()
    }

    // 2：重连已绑定设备，0：扫描设备
    private fun connectDevice(flag: Int) {
        // Only flags 2 and 0 do anything, so flag 1 ends after the permission check.
        if (flag == 2) {
            val deviceMac: String? = Hawk.get("DEVICE", "")
            reConnect(deviceMac)
        } else if (flag == 0) {
            searchDevice()
        }
    }

    private fun freshWeather() {
        // Called from the background thread, so it also checks isAdded and isDetached before
        // touching views.
        if (activity == null || requireActivity().isFinishing || !isAdded || isDetached) {
            return
        }
        requireActivity().runOnUiThread {
            WeatherUtil.freshWeather(
                activity, viewBinding.tvTemperature,
                viewBinding.tvWeather, viewBinding.ivWeatherIcon
            )
        }
    }

    /**
     * Expects an even-length hex string. Example: "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". An
     * odd length makes the last substring call throw.
     */
    private fun formatMacAddress(macStr: String): String {
        val sb = StringBuilder()
        for (i in macStr.indices step 2) {
            if (i > 0) {
                sb.append(":")
            }
            sb.append(macStr.substring(i, i + 2))
        }
        return sb.toString().uppercase(Locale.getDefault())
    }

    private fun searchDevice() {
        println("chong---------------searchDevice")
        // No scan starts while SearchDeviceActivity is on top.
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) {
            return
        }
        if (activity == null || requireActivity().isFinishing) {
            return
        }

        println("chong---------startScan1")
        BluetoothScanner.startScan(
            requireActivity(), 18,
            object : BluetoothScanListener {
                override fun onStartScan(enable: Boolean) {}
                override fun onDeviceFounded(
                    bluetoothDevice: BluetoothDevice?,
                    rssi: Int,
                    scanRecord: ByteArray?,
                    deviceMode: Int
                ) {
                    if (bluetoothDevice == null || scanRecord == null) {
                        return
                    }
                    // Devices with no system name are kept only when their advertisement carries a
                    // name.
                    if (TextUtils.isEmpty(bluetoothDevice.name)) {
                        val data = BleUtil.parseAdertisedData(scanRecord)
                        if (data.name == null || data.name.isEmpty()) {
                            return
                        }
                    }
                    val deviceMac: String? = Hawk.get<String?>("DEVICE", "")
                    if (deviceMac.isNullOrEmpty() || deviceMac == "00:00:00:00:00") {
                        val record = DataUtils.bytesToHex(scanRecord)
                        // The record needs at least 40 hex characters. Characters 28 to 39, that
                        // is bytes 14 to 19, are read as the address.
                        if (record.length < 40) {
                            return
                        }
                        // 广播数据中携带的经典蓝牙地址
                        val macStr = record.substring(28, 40)
                        val btMac = formatMacAddress(macStr)
                        println("chong-----------btMac==${btMac}--${record}--${macs.contains(btMac)}")
                        // Only addresses in macs are kept. Message 7 is replaced, not queued, so a
                        // burst of matches shows one dialog.
                        if (macs.contains(btMac)) {
                            records[btMac] = scanRecord
                            maps[btMac] = bluetoothDevice
                            handler.removeMessages(7)
                            handler.sendEmptyMessage(7)
                        }
                        return
                    }
                    // When a device is bound, only a scan hit on that exact address leads to a
                    // reconnect, through the permission check with flag 2. Other devices are
                    // ignored.
                    if (deviceMac.equals(bluetoothDevice.address, ignoreCase = true)) {
                        checkPermission(2)
                        return
                    }
                }

                override fun onStopScan(scanResultList: List<ScanDeviceBean>?) {
                }
                override fun onRemove(result: String) {}
            }
        )
    }

    private fun showDialog() {
        // Only one dialog is shown at a time. onStop clears the reference so a new one can be
        // built later.
        if (dialog?.isShowing == true) return
        if (macs.isEmpty()) {
            return
        }
        var title = getString(R.string.eq_fragment_dialog_title)
        if (Hawk.get<Boolean>("is_speaker", false)) {
            title = getString(R.string.speaker_eq_fragment_dialog_title)
        }
        val macAddress = macs[0]
        // A MAC with no scanned device is dropped and the next one is tried. The recursion ends
        // when macs is empty or a device is found.
        val bluetoothDevice = maps[macAddress] ?: run {
            macs.removeAt(0)
            showDialog()
            return
        }
        DataUtils.saveRecords(records[macAddress])
        val name = bluetoothDevice.name
        val deviceName = DataUtils.changedName(name, Hawk.get<Int>("DEVICE_MODE", 0))
        val content: String =
            (deviceName
                + " " + bluetoothDevice.address)
        dialog = DialogUtils.showCenterDialog(
            requireActivity(), title, content, false,
            getString(R.string.cancel), getString(R.string.confirm),
            object : DialogUtils.MyDialogListener {
                // Confirming binds the device: the OTA flag is cleared, the MAC and the changed
                // name are stored, and a reconnect starts.
                override fun onDone(view: View) {
                    macs.remove(macAddress)
                    records.remove(macAddress)
                    SPUtils.setDeviceISOTA(false)
                    Hawk.put("DEVICE", bluetoothDevice.address)
                    Hawk.put("DEVICE_NAME", deviceName)
                    reConnect(bluetoothDevice.address)
                }

                // Cancelling drops this MAC and offers the next one through message 7.
                override fun onCancel(view: View) {
                    macs.remove(macAddress)
                    handler.removeMessages(7)
                    handler.sendEmptyMessage(7)
                }
            })
    }

    override fun onStop() {
        super.onStop()
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }

    private var dialog: Dialog? = null

    /**
     * 重新连接设备
     */
    fun reConnect(deviceMacAddress: String?) {
        // A null or empty MAC ends here, before it can reach getRemoteDevice, which rejects
        // invalid addresses.
        if (TextUtils.isEmpty(deviceMacAddress)) {
            return
        }
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) {
            return
        }

        // Existing links are torn down before the new device is created: the GATT cache is
        // refreshed, all JL connections are dropped, WatchManager is released, this device is
        // disconnected, and BluetoothHelper is destroyed.
        BluetoothUtil.refreshGattCache(
            BluetoothHelper.getInstance().getConnectedBluetoothGatt(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMacAddress)
            )
        )
        //断开之前的连接所有设备
        BluetoothHelper.getInstance()
            .disconnectDeviceAll(WatchManager.getInstance().getConnectedDevice())
        //释放连接资源
        WatchManager.getInstance().release()
        //断开之前的连接当前设备
        BluetoothHelper.getInstance().disconnectJlDevice(
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMacAddress)
        )
        //取消连接操作
        BluetoothHelper.getInstance().destroy()

        val map = FreeFitDevice()
        // A new FreeFitDevice replaces the field, so later state callbacks and polls use this
        // instance.
        freeFitDevice = map
        if (Hawk.get<Int?>("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE) {
            WatchManager.getInstance() //提前创建实例
        }
        map.removeBluetoothEventListener()
        map.addBluetoothEventListener()
        map.deviceMode = Hawk.get<Int>("DEVICE_MODE", 0)
        map.bluetoothDevice =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMacAddress)
        map.addDeviceStateListener(this)
        // A device that already reports connected makes FirBluetoothManager drop all devices
        // before connect is called.
        if (map.isConnected) {
            FirBluetoothManager.getInstance().disconnectAllDevice()
        }
        FirBluetoothManager.getInstance().connect(map)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adStateEvent: EventManager.OnPhoneCaseProductState) {
        initProductInfo()
    }

    private fun initProductInfo() {
        // Both product links default to visible. INVISIBLE keeps their layout space when hidden.
        val isNewProductRecommend: Boolean = Hawk.get("isNewProductRecommend", true)
        val isProductIntro: Boolean = Hawk.get("isProductIntro", true)
        if (isNewProductRecommend){
            viewBinding.musicProductNewTv.visibility = View.VISIBLE
        }else{
            viewBinding.musicProductNewTv.visibility = View.INVISIBLE
        }
        if (isProductIntro){
            viewBinding.musicProductIntroduceTv.visibility = View.VISIBLE
        }else{
            viewBinding.musicProductIntroduceTv.visibility = View.INVISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adStateEvent: EventManager.OnAdState) {
        // Runs only for is_ienjoy_v2. If the stored flag differs from the one initAd last saw,
        // initAd runs again. Otherwise the event's isShowAd sets visibility, and the banner
        // reloads only inside China.
        val isIenjoyV2: Boolean = Hawk.get("is_ienjoy_v2", false)
        if (isIenjoyV2) {
            if (this.isIenjoyV2 != Hawk.get<Boolean>("is_ienjoy_v2", false)) {
                this.isIenjoyV2 = Hawk.get<Boolean>("is_ienjoy_v2", false)
                initAd()
            } else {
                if (!adStateEvent.isShowAd) {    // 广告为隐藏状态
                    viewBinding.adViewLl.visibility = View.GONE
                } else {    // 广告为展示状态
                    viewBinding.adViewLl.visibility = View.VISIBLE
                    if (LanguageUtil.getInstance().isInChina) {
                        loadBannerAd()
                    }
                }
            }
        }
    }
}
