/*
 * Keeps one bound Bluetooth device, whose MAC is stored in Hawk under "DEVICE", connected and
 * synced, and shows its name, MAC, connection state, battery, firmware version and product image
 * on this screen. A background thread wakes every 20 seconds to reconnect, rescan or probe the
 * battery. It posts numbered messages to a main-looper handler, which runs the matching step on
 * the UI thread. When "is_bt_blue" is set, the work goes through ConnectBlueDevice and
 * SendDataUtil; otherwise it goes through a FreeFitDevice taken from FirBluetoothManager. After
 * onReady, connectSuccess turns on the SPUtils auto-sync flag, and each EventBus subscriber issues
 * the next query while that flag stays on, until refreshData clears it. Presenter callbacks feed
 * server data (images, firmware check, settings, AI binding) back into the views and the device.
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
import android.content.res.Resources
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
import com.valrenor.freefit.databinding.FragmentBajiDeviceBinding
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
import com.valrenor.freefit.module.me.watchFace.WatchFaceCenterActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceCustomActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceRecommendBgActivity
import com.valrenor.freefit.module.me.watchFace.util.MapOfWatchFaceType
import com.valrenor.freefit.module.other.GameUtil
import com.valrenor.freefit.module.phoneCase.presenter.BajiPresenter
import com.valrenor.freefit.module.zwsvibe.ai.AiMainActivity
import com.valrenor.freefit.module.zwsvibe.ai.TranslateActivity
import com.valrenor.freefit.module.zwsvibe.home.dialog.EqConnectDialogFragment
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.BindAiMacInfo
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls
import com.valrenor.freefit.net.bean.response.UserBaseInfo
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

class BajiDeviceFragment : BaseFragment<BajiPresenter.BajiView, BajiPresenter, ViewBinding>(), BluetoothDeviceStateListener,
    BajiPresenter.BajiView, View.OnClickListener {

    companion object {
        private const val TAG = "EqFragment"
    }

    /**
     * corners, reqWidth and reqHeight are filled from MapOfWatchFaceType.dialConfigMap for the
     * current dialType when the dial entry is tapped. radius is derived from them and passed to
     * WatchFaceRecommendBgActivity.
     */
    private var corners = 0
    private var reqWidth = 0
    private var reqHeight = 0
    private var radius = 0
    /**
     * Assigned in getViewBinding. View access from the polling thread or from callbacks depends on
     * initView having run first, and initView is also where that thread is started.
     */
    private lateinit var viewBinding: FragmentBajiDeviceBinding

    /**
     * Dial type of the device. It is read from Hawk "dial_type" in initData and replaced by each
     * OnDialInfoOver event. It serves as the dialConfigMap key and as part of the "mode-dialType"
     * key sent to the presenter.
     */
    private var dialType = 0
    private var deviceMode = 0
    /**
     * Firmware customer branch from SPUtils. While it is empty and the dial type is known,
     * refresh() asks the device for its support functions again.
     */
    private var customerName = ""
    /**
     * URL of the device's product image. While it is empty, showFragmentDialog shows nothing.
     */
    private var imgUrl = ""
    /**
     * Counts battery probes that were followed by a checkConnection run without a reply. onBattery
     * resets it to 0, and more than three misses queue a disconnect.
     */
    private var outSize = 0
    /**
     * Last main battery percent. A value of 0 is treated as unknown: it is shown as "--" and makes
     * refreshData query again.
     */
    private var battery = 0
    /**
     * Earbud levels from OnZwsvibeBatteryData. If either is 0, onBattery and refreshData ask for
     * them again.
     */
    private var leftBattery = 0
    private var rightBattery = 0

    private var leftBatteryState = false
    private var rightBatteryState = false

    /**
     * Time of the last battery reply. The polling thread probes again once this is more than
     * 300000 ms in the past.
     */
    private var lastTimeSyncBattery = 0L

    /**
     * Written from the polling thread, the handler, EventBus subscribers and reConnect. It stays
     * null until a FirBluetoothManager lookup succeeds, and becomes null again after
     * disconnectDevice.
     */
    private var freeFitDevice: FreeFitDevice? = null
    /**
     * Step counter for sendEndData. It runs from 0 to 5 and is reset to 0 at the last step.
     */
    private var index = 0

    /**
     * The bind-confirmation dialog currently shown, so showDialog does not stack a second one. It
     * is cleared in onStop.
     */
    private var dialog: Dialog? = null

    /**
     * Local twin of the SPUtils auto-sync flag. The polling thread sets it when it sees sync on;
     * if it is still set one sleep later, the thread clears both.
     */
    private var isSyncData = false
    /**
     * Last read value of Hawk "is_ienjoy_v2". onAdState compares against it to decide whether the
     * ad area must be set up again.
     */
    private var isIenjoyV2 = false
    /**
     * Set once the function list has arrived, so refresh() on the "is_bt_blue" path does not ask
     * again. connectSuccess clears it for each new connection on that path.
     */
    private var isGetFunction = false
    /**
     * Firmware update dialog from HomeFragmentUtil, kept so onOtaOk can dismiss it.
     */
    var otaDialog: BaseDialog? = null


    /**
     * Runs numbered steps on the main thread: 1 connectSuccess, 0 refreshData, 5 checkConnection,
     * 4 disconnectDevice, 6 sendEndData, 7 showDialog, 8 refreshBattery, 9 checkPermission(2)
     * which reconnects, 10 checkPermission(0) which scans, 11 checkPermission(1). Messages
     * arriving after the activity is gone or finishing are dropped, and other codes do nothing.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (null == activity || requireActivity().isFinishing) return@Handler false
        when (msg.what) {
            1 -> connectSuccess()
            0 -> refreshData()
            5 -> checkConnection()
            4 -> disconnectDevice()
            6 -> sendEndData()
            7 -> showDialog()
            8 -> refreshBattery()
            9 -> checkPermission(2)
            10 -> checkPermission(0)
            11 -> checkPermission(1)
        }
        false
    }


    /**
     * Cleared in onDestroy. The loop notices the change only after its current 20-second sleep
     * ends.
     */
    private var threadFlag = true
    /**
     * Polling loop started once from initView. It runs while threadFlag is set and the activity
     * exists and is not finishing. Each pass does one connection check, sleeps 20 seconds, then
     * fetches weather and refreshes the weather views.
     */
    private val thread = Thread {
        while (threadFlag && activity != null && !requireActivity().isFinishing) {
            // On the "is_bt_blue" path the loop only reconnects: a bound MAC that
            // ConnectBlueDevice reports as not connected is connected again, and callBack receives
            // the result.
            if (Hawk.get("is_bt_blue", false)) {
                val deviceMac = Hawk.get("DEVICE", "")
                println("alex-----------IS_BT_BLUE--deviceMac==$deviceMac")
                // Both an empty MAC and "00:00:00:00:00" count as no bound device, here and in the
                // other checks of this class.
                if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00" && !ConnectBlueDevice.isConnect()) {
                    val adapter = BluetoothAdapter.getDefaultAdapter()
                    val device = adapter.getRemoteDevice(deviceMac)
                    if (device != null) {
                        ConnectBlueDevice.connectBtBlue(requireActivity(), device, callBack)
                    }
                }
            } else {
                // While the OTA page flag is set, the pass does nothing but the sleep and weather
                // steps.
                if (!SPUtils.getISOTAPage()) {
                    val deviceMac = Hawk.get("DEVICE", "")
                    if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00") {
                        // A failed lookup or cast throws and is caught. freeFitDevice then stays
                        // null, so the else branch below treats the device as disconnected.
                        if (freeFitDevice == null) {
                            try {
                                freeFitDevice =
                                    FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The device counts as connected only when both the device object and
                        // BleDeviceUtil agree. The probe further needs App.state 0 and the app in
                        // the foreground.
                        if (freeFitDevice != null && freeFitDevice!!.isConnected && BleDeviceUtil.isBleConnected(
                                deviceMac, activity
                            )
                        ) {
                            // 超过5分钟未同步电量时查询电量，3秒后检查是否有回复
                            if (System.currentTimeMillis() - lastTimeSyncBattery > 300000L
                                && App.state == 0 && App.getInstance().isInForeground
                            ) {
                                // While auto-sync, OTA, or a dial or single transfer is running,
                                // no probe is sent. Instead any pending check is dropped and the
                                // miss counter reset, so these busy periods never count towards a
                                // disconnect.
                                if (!SPUtils.getAutoSyncData() && !SPUtils.getISOTAPage() && !SPUtils.getDeviceISOTA()
                                    && freeFitDevice?.isSendDialing != true && freeFitDevice?.isSendSingle != true
                                ) {
                                    if (Hawk.get("is_bt_blue", false)) {
                                        SendDataUtil.queryZwsvibeBattery()
                                    } else {
                                        freeFitDevice?.queryBattery()
                                    }
                                    // Example: with no replies, each pass 20 seconds apart probes
                                    // and queues a check, and outSize goes 1, 2, 3, 4. On the
                                    // fourth checkConnection, message 4 is queued. Any onBattery
                                    // in between resets the count and cancels that message.
                                    handler.sendEmptyMessageDelayed(5, 3000)
                                } else {
                                    handler.removeMessages(5)
                                    outSize = 0
                                }
                            }
                        } else {
                            // Reading the value throws when the stored entry has an unexpected
                            // type. The entry is then deleted and 0 is used.
                            val dialSyncType = try {
                                Hawk.get(
                                    "DEVICE_MODE_DIAL",
                                    0
                                )
                            } catch (e: Exception) {
                                Hawk.delete("DEVICE_MODE_DIAL")
                                0
                            }
                            val mode: Int? = Hawk.get("DEVICE_MODE", 0)
                            // With dial sync type 2, mode 7 and the device OTA flag set, OtaUtils
                            // resumes the update instead of reconnecting.
                            if (dialSyncType == 2 && mode != null && mode == 7 && SPUtils.getDeviceISOTA()) {
                                OtaUtils.getInstance(activity).initOta()
                            } else {
                                println("alex---------------isInForeground==${App.getInstance().isInForeground}")
                                // In the foreground a scan starts through message 10. In the
                                // background the stored MAC is reconnected directly through
                                // message 9. Both wait one second.
                                if (App.getInstance().isInForeground) {
                                    handler.sendEmptyMessageDelayed(10, 1000)
                                } else {
                                    handler.sendEmptyMessageDelayed(9, 1000)
                                }
                            }
                        }
                    } else {
                        // Without a bound device, the battery text is reset to "--" through the
                        // handler so the view is touched on the main thread. System-connected
                        // devices are then gathered as bind candidates.
                        if ("--" != viewBinding.musicDeviceBattery2Tv.text.toString()) {
                            handler.sendEmptyMessage(8)
                        }
                        addBtMacs()
                    }
                }
            }

            // If auto-sync was on before the sleep and neither onReady nor refreshData cleared
            // isSyncData during it, the flag is switched off after the sleep. A sync started
            // during the sleep gets one more pass.
            val syncSeenBeforeSleep = SPUtils.getAutoSyncData()
            if (syncSeenBeforeSleep) {
                isSyncData = true
            }
            try {
                Thread.sleep(1000 * 20L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (syncSeenBeforeSleep && isSyncData) {
                isSyncData = false
                SPUtils.setAutoSyncData(false)
            }
            // Runs on every pass, bound device or not. freshWeather then posts the view update to
            // the UI thread.
            WeatherUtil.getWeather(null, null, activity)
            freshWeather()
        }
    }

    /**
     * State 0 from ConnectBlueDevice counts as connected and runs onReady with the stored MAC. Any
     * other state counts as a disconnect and stamps disconnectTime, which holds back the connected
     * dialog for 10 seconds.
     */
    private val callBack = object : ConnectBlueDevice.CallBack {
        override fun callBack(state: Int) {
            if (state == 0) {
                val mac: String = Hawk.get("DEVICE", "")
                onReady(mac)
            } else {
                disconnectTime = System.currentTimeMillis()
                EventBus.getDefault().post(EventManager.onDeviceStateChanged())
                changedConnectState()
            }
        }
    }

    /**
     * Raw scan record per formatted MAC. It is handed to DataUtils.saveRecords when its dialog is
     * shown and dropped on confirm.
     */
    private val records = mutableMapOf<String, ByteArray>()

    /**
     * Queue of candidate MACs in upper-case colon form, filled by addBtMacs. showDialog offers the
     * head entry.
     */
    private val macs = mutableListOf<String>()
    /**
     * BluetoothDevice per candidate MAC, added only when a scan finds that MAC. showDialog drops a
     * candidate that has no entry here.
     */
    private val maps = mutableMapOf<String, BluetoothDevice>()


    /**
     * Result from WatchFaceRecommendBgActivity. An OK result with an "imageUrl" extra opens the
     * custom watch face editor in type 1 with that image; anything else is ignored.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        println("alex------------registerForActivityResult--result.resultCode==${result.resultCode}")
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val imageUrl = data.getStringExtra("imageUrl")
                if (imageUrl != null) {
                    println("alex------------imageUrl==$imageUrl")
                    if (null != activity) {
                        WatchFaceCustomActivity.newInstance(requireActivity(), 1, imageUrl)
                    }
                }
            }
        }
    }

    /**
     * Result from ScanActivity. The scanned "AI_ID" is bound through the presenter only when a
     * device is bound and connected. With no bound device a toast asks the user to bind; the other
     * failures end silently.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 处理扫描成功后的数据
                val data: Intent = result.data ?: return@registerForActivityResult
                val mac = Hawk.get<String>("DEVICE", "")
                if (mac.isNullOrEmpty() || mac == "00:00:00:00:00") {
                    showToast(getString(R.string.no_bind_device_please_bind))
                    return@registerForActivityResult
                }
                try {
                    val device = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
                    if (!device.isConnected) return@registerForActivityResult
                    val aiId: String = data.getStringExtra("AI_ID") ?: ""
                    if (aiId.isEmpty()) return@registerForActivityResult
                    mPresenter?.bindAiMac(aiId)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }


    /**
     * Keeps the typed binding in viewBinding so the rest of the class can reach its views.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentBajiDeviceBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): BajiPresenter {
        return BajiPresenter()
    }

    /**
     * The SPUtils OTA page flag is cleared before the thread starts, so the first pass is not
     * skipped. A Thread object can be started only once, so a recreated view of the same fragment
     * instance does not start the loop again.
     */
    override fun initView(view: View) {
        SPUtils.setISOTAPage(false)
        initFreeFitDevice()
        initAd()
        viewBinding.musicDialLl.setOnClickListener(this)
        viewBinding.watchFacePhotoTv.setOnClickListener(this)
        viewBinding.searchDeviceIv.setOnClickListener(this)
        registerBluetoothStateReceiver()
        initData()
        if (thread.state == Thread.State.NEW) {
            thread.start()
        }
    }

    /**
     * Resolves the bound device by the stored MAC. If it is already connected, this fragment's
     * listeners are removed and added back on it, and onReady runs. A failed lookup is caught and
     * leaves the field null.
     */
    private fun initFreeFitDevice() {
        val mac = Hawk.get("DEVICE", "") ?: ""
        if (mac.isNotEmpty()) {
            if (freeFitDevice == null) {
                try {
                    freeFitDevice = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (freeFitDevice != null && freeFitDevice!!.isConnected) {
                freeFitDevice?.removeDeviceStateListener(this)
                freeFitDevice?.removeBluetoothEventListener()
                freeFitDevice?.addDeviceStateListener(this)
                freeFitDevice?.addBluetoothEventListener()
                onReady(mac)
            }
        }

    }

    /**
     * Asks the presenter for account info, then shows a placeholder image on the "is_bt_blue"
     * path. For a bound device it restores dial type, mode, branch and the cached image URL from
     * storage.
     */
    private fun initData() {
        mPresenter?.getAccountInfo()
        val isBlue = Hawk.get("is_bt_blue", false)
        if (isBlue) {
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.zwsvibe_device_blue_default_img)
            Glide.with(this).load(bitmap).into(
                viewBinding.musicDeviceImg
            )
        }
        val mac = Hawk.get("DEVICE", "") ?: ""
        if (!TextUtils.isEmpty(mac) && mac != "00:00:00:00:00") {
            dialType = Hawk.get("dial_type", 0) ?: 0
            deviceMode = Hawk.get("DEVICE_MODE", 0) ?: 0
            customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
            imgUrl = Hawk.get("eq_connect_img_url", "")
            if (imgUrl.isNotEmpty()) {
                Glide.with(this).load(imgUrl).error(R.mipmap.zwsvibe_device_default_img)
                    .into(
                        viewBinding.musicDeviceImg
                    )
            }
        }
    }

    /**
     * Flag 0 scans, 2 reconnects the stored MAC, and 1 only passes the permission checks. Nothing
     * happens while Bluetooth is off; the receiver calls checkPermission(0) again once it turns
     * on. From Android 12 (API 31) the nearby-devices set is needed, before that the location set.
     * A refusal sends the user to this app's system settings page.
     */
    private fun checkPermission(flag: Int) {
        if (null == activity || requireActivity().isFinishing) return
        if (!BluetoothUtil.isBluetoothOn()) {
            return
        }
        val requiredPermissionList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY
            else PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        if (checkPermissions(requiredPermissionList)) {
            connectDevice(flag)
        } else {
            PermissionX.init(requireActivity())
                .permissions(*requiredPermissionList)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        connectDevice(flag)
                    } else {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.setData(
                            Uri.fromParts(
                                "package",
                                requireActivity().applicationContext.packageName,
                                null
                            )
                        )
                        startActivity(intent)
                    }
                }
        }
    }

    /**
     * Returns true when every permission is already granted, which includes an empty array.
     */
    private fun checkPermissions(permissions: Array<String>): Boolean {
        val deniedPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
        return deniedPermissions.isEmpty()
    }

    /**
     * Flag 1 matches no branch and does nothing.
     */
    private fun connectDevice(flag: Int) {
        when (flag) {
            0 -> {
                searchDevice()
            }

            2 -> {
                val mac = Hawk.get("DEVICE", "")
                reConnect(mac)
            }

        }
    }

    /**
     * Called from the polling thread. The view update is posted to the UI thread and skipped while
     * the fragment is not attached.
     */
    private fun freshWeather() {
        if (activity != null && !requireActivity().isFinishing && isAdded && !isDetached) {
            requireActivity().runOnUiThread {
                WeatherUtil.freshWeather(
                    activity,
                    viewBinding.tvTemperature,
                    viewBinding.tvWeather,
                    viewBinding.ivWeatherIcon
                )
            }
        }
    }


    /**
     * Inserts a colon after every two characters and upper-cases the result; for example
     * "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". The input length must be even, or the last
     * substring runs past the end.
     */
    private fun formatMacAddress(macStr: String): String = buildString {
        for (i in macStr.indices step 2) {
            if (i > 0) append(":")
            append(macStr.substring(i, i + 2))
        }
    }.uppercase(Locale.getDefault())

    /**
     * Skipped while SearchDeviceActivity is the current activity or the host activity is gone.
     * Only onDeviceFounded acts on results; the other listener methods are empty.
     */
    private fun searchDevice() {
        println("alex---------------searchDevice")
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) return
        if (activity == null || requireActivity().isFinishing) return
        println("alex---------startScan1")
        BluetoothScanner.startScan(
            requireActivity(),
            18,
            object : BluetoothScanListener {
                override fun onStartScan(result: Boolean) {
                }

                override fun onStopScan(scanResultList: List<ScanDeviceBean>) {
                }

                override fun onRemove(errorMessage: String) {
                }

                override fun onDeviceFounded(
                    device: BluetoothDevice?,
                    rssi: Int,
                    scanRecord: ByteArray?,
                    deviceMode: Int
                ) {
                    // Devices with neither a system name nor a name in their advertising data are
                    // ignored.
                    if (device != null && scanRecord != null) {
                        if (TextUtils.isEmpty(device.name)) {
                            val name =
                                BleUtil.parseAdertisedData(scanRecord).getName()
                            if (name == null || name.isEmpty()) return
                        }
                        // Here the variable holds the bound MAC. While one is set, the scan serves
                        // only to find it again and start a reconnect, and every other device is
                        // ignored.
                        val name = Hawk.get("DEVICE", "") ?: ""
                        if (!TextUtils.isEmpty(name) && name != "00:00:00:00:00") {
                            if (name.equals(device.address, true)) {
                                checkPermission(2)
                            }
                            return
                        }
                        // Unbound case: the record as hex must reach 40 characters (20 bytes).
                        // Characters 28 to 39, that is bytes 14 to 19, are formatted as a MAC.
                        // Only MACs already queued in macs are kept. Message 7 is replaced rather
                        // than stacked, so a burst of results leads to one showDialog.
                        val msg = DataUtils.bytesToHex(scanRecord)
                        if (msg.length < 40) return
                        var btMac = msg.substring(28, 40)
                        btMac = formatMacAddress(btMac)
                        println(
                            "alex-----------btMac==" + btMac + "--" + msg + "--" + macs.contains(
                                btMac
                            )
                        )
                        if (macs.contains(btMac)) {
                            records[btMac] = scanRecord
                            maps[btMac] = device
                            handler.removeMessages(7)
                            handler.sendEmptyMessage(7)
                        }
                    }
                }
            }
        )
    }


    /**
     * Offers the head of macs for binding, one dialog at a time. A head with no scanned device is
     * dropped and the next one tried. The recursion ends when macs empties or a scanned entry is
     * found.
     */
    private fun showDialog() {
        if (dialog?.isShowing == true) return
        if (macs.isNotEmpty()) {
            val title = getString(R.string.eq_fragment_dialog_title)
            var dialogTitle = title
            // Speaker products use their own title text.
            val isSpeaker = Hawk.get<Boolean>("is_speaker", false) ?: false
            if (isSpeaker) {
                dialogTitle = getString(R.string.speaker_eq_fragment_dialog_title)
            }
            val mac = macs[0]
            val device = maps[mac]
            if (null == device) {
                macs.removeAt(0)
                showDialog()
                return
            }
            DataUtils.saveRecords(records[mac])
            val content = device.name
            val mode = Hawk.get("DEVICE_MODE", 0) ?: 0
            // The dialog text is the name from DataUtils.changedName for the current mode,
            // followed by the device address.
            val changedName = DataUtils.changedName(content, mode)
            var addressContent = "$changedName ${device.address}"
            dialog = DialogUtils.showCenterDialog(
                requireActivity(),
                dialogTitle,
                addressContent,
                false,
                getString(R.string.cancel),
                getString(R.string.confirm),
                object : DialogUtils.MyDialogListener {
                    // On confirm, the candidate leaves the queue and the device OTA flag is
                    // cleared. MAC and name are stored before reConnect, since the polling thread
                    // and onReady read the stored MAC.
                    override fun onDone(v: View) {
                        macs.remove(mac)
                        records.remove(mac)
                        SPUtils.setDeviceISOTA(false)
                        Hawk.put("DEVICE", device.address)
                        Hawk.put("DEVICE_NAME", changedName)
                        reConnect(device.address)
                    }

                    // On cancel, this candidate is dropped and message 7 is queued so the next one
                    // is offered.
                    override fun onCancel(v: View) {
                        macs.remove(mac)
                        handler.removeMessages(7)
                        handler.sendEmptyMessage(7)
                    }
                }
            )
        }
    }


    /**
     * Any open bind dialog is closed when the fragment stops. The reference is cleared so
     * showDialog can open a new one later.
     */
    override fun onStop() {
        super.onStop()
        dialog?.let {
            if (it.isShowing) it.dismiss()
            dialog = null
        }
    }

    /**
     * Tears down existing connections, then builds a new FreeFitDevice. The GATT cache for the
     * target is refreshed, and JL watch and helper connections are closed and released. The new
     * object gets the stored mode, the remote device and this fragment as listener, and
     * FirBluetoothManager connects it. An empty MAC, or SearchDeviceActivity in front, makes this
     * a no-op. getRemoteDevice throws IllegalArgumentException for a malformed MAC.
     */
    fun reConnect(deviceMac: String?) {
        if (TextUtils.isEmpty(deviceMac)) return
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) return
        BluetoothUtil.refreshGattCache(
            BluetoothHelper.getInstance().getConnectedBluetoothGatt(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
            )
        )
        BluetoothHelper.getInstance().disconnectDeviceAll(WatchManager.getInstance().connectedDevice)
        WatchManager.getInstance().release()
        BluetoothHelper.getInstance()
            .disconnectJlDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac))
        BluetoothHelper.getInstance().destroy()
        freeFitDevice = FreeFitDevice()
        val mode = Hawk.get("DEVICE_MODE", 0) ?: 0
        // For JL mode, WatchManager.getInstance is called again after the release above; its
        // result is discarded.
        if (mode == FirNewDeviceConstant.DEVICE_JL_MODE) {
            WatchManager.getInstance()
        }
        freeFitDevice?.removeBluetoothEventListener()
        freeFitDevice?.addBluetoothEventListener()
        freeFitDevice?.deviceMode = Hawk.get("DEVICE_MODE", 0) ?: 0
        freeFitDevice?.bluetoothDevice = BluetoothAdapter.getDefaultAdapter()
            .getRemoteDevice(deviceMac)
        freeFitDevice?.addDeviceStateListener(this)
        // If the new object already reports a connection, every device is disconnected before
        // connect.
        if (freeFitDevice?.isConnected!!) {
            FirBluetoothManager.getInstance().disconnectAllDevice()
        }
        FirBluetoothManager.getInstance().connect(freeFitDevice)
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so subscribers also fire while the
     * fragment is stopped or its view is being rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Stops the polling loop and the Bluetooth receiver along with EventBus. threadFlag takes
     * effect only after the loop's current sleep.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unRegisterBluetoothStateReceiver()
        threadFlag = false
        GameUtil.newInstance(requireActivity()).onDestroy()
        ChinaAdUtils.destroyBannerAd(BajiDeviceFragment::class.java.name)
    }

    /**
     * Gate for every click except the search icon. AppUtils.checked must pass and the device must
     * be connected on the active path; otherwise a toast is shown and false is returned.
     */
    private fun checked(): Boolean {
        if (!AppUtils.checked(requireActivity())) {
            return false
        }
        val isBlue = Hawk.get("is_bt_blue", false)
        val isConnect: Boolean
        if (isBlue) {
            isConnect = ConnectBlueDevice.isConnect()
        } else {
            isConnect =
                !(freeFitDevice == null || freeFitDevice?.isConnected == false)
        }
        if (!isConnect) {
            showToast(getString(R.string.device_not_connect))
            return false
        }
        return true
    }

    override fun onClick(v: View?) {
        // Reads as (search icon) or checked(). For the search icon, checked() is not evaluated, so
        // searching works without a connection.
        if (!(v != null && v.id == R.id.searchDeviceIv || checked())) return
        when (v?.id) {
            R.id.music_dial_ll -> {

                // Dial config for the current dialType. If the map has no entry, the previous
                // values stay.
                MapOfWatchFaceType.dialConfigMap[dialType]?.let { (width, height, cornerSize) ->
                    reqWidth = width
                    reqHeight = height
                    corners = cornerSize
                }
                // The preview radius scales the device corner by the smaller of two ratios.
                // Example with density 3 on a 1080 px screen, width 240 and height 280: rate1 =
                // (1080 - 180) / 3 / 240 = 1.25 and rate2 = 360 / 280 ≈ 1.29. With corners 40 this
                // gives radius 50.
                val rate1 =
                    (DisplayUtil.getScreenWidthPx(requireActivity()) - getDp(60)) / 3 / reqWidth
                val rate2 = getDp(120) / reqHeight
                radius = (corners * Math.min(rate1, rate2)).toInt()
                println("alex----------radius==$radius---${getDp(1)}--${rate2}--${rate1}")
                WatchFaceRecommendBgActivity.newInstance(requireActivity(), radius, launcher)
            }

            // The AI entries need login. Position 3 opens exploration; position 2 opens the watch
            // face center unless "hide_custom_dial" is set.
            R.id.music_ai_exploration -> if (isLogin()) startAiActivity(3)
            R.id.music_ai_vincent_figure, R.id.music_watch_face_tv -> {
                if (isLogin() && !Hawk.get<Boolean>("hide_custom_dial", false)) {
                    startAiActivity(2)
                }
            }
            R.id.watch_face_photo_tv -> WatchFaceCustomActivity.newInstance(requireActivity(), 1)
            R.id.watch_faces_custom_tv -> WatchFaceCustomActivity.newInstance(requireActivity(), 2)
            R.id.watch_face_video_tv -> WatchFaceCustomActivity.newInstance(requireActivity(), 3)
            // The scan result comes back through startForResult.
            R.id.music_ai_code_tv -> startForResult.launch(Intent(requireActivity(), ScanActivity::class.java))
            R.id.searchDeviceIv -> SearchDeviceActivity.newInstance(requireActivity())
        }
    }

    /**
     * Uses the system display density, not the fragment's own resources.
     */
    private fun getDp(dp: Int): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    private fun hindKey(et_blue_name: EditText) {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et_blue_name.windowToken, 0) //隐藏键盘
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Log.e("onViewStateRestored", "onViewStateRestored")
    }

    /**
     * Each resume refreshes the weather views, the battery display and the device queries in
     * refresh().
     */
    override fun onResume() {
        super.onResume()
        if (activity == null) return
        WeatherUtil.freshWeather(
            activity,
            viewBinding.tvTemperature,
            viewBinding.tvWeather,
            viewBinding.ivWeatherIcon
        )
        refreshBattery()
        refresh()
    }

    /**
     * On the "is_bt_blue" path the function list is requested once per connection, and not while
     * auto-sync runs. On the FreeFit path, with a known dial type and non-zero jpegMaxSize, only a
     * missing branch triggers getAllSupportFunctions. Otherwise JL mode with dial sync type 0 asks
     * for firmware info, and every other case asks for dial info. The connection views are updated
     * at the end in every case.
     */
    private fun refresh() {
        val isBlue = Hawk.get("is_bt_blue", false)
        if (isBlue) {
            if (ConnectBlueDevice.isConnect() && !SPUtils.getAutoSyncData() && !isGetFunction) {
                SendDataUtil.getFunction()
            }
        } else {
            if (freeFitDevice?.isConnected == true) {
                if (dialType != 0 && FreeFitDevice.jpegMaxSize != 0) {
                    if (customerName.isEmpty()) {
                        freeFitDevice!!.getAllSupportFunctions()
                    }
                } else {
                    val mode = Hawk.get("DEVICE_MODE", 0)
                    if (mode == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get("DEVICE_MODE_DIAL", 0) == 0) {
                        freeFitDevice!!.getFirmInfo()
                    } else {
                        freeFitDevice!!.getDialInfo()
                    }
                }
            }
        }
        changedConnectState()
    }


    /**
     * Only checks whether notifications are enabled and shows a hint toast when they are not.
     */
    private fun startBleService() {
        if (!NotificationUtils.areNotificationsEnabled()) ToastUtils.showToast(getString(R.string.notificationOpenTips))
    }

    /**
     * Shows "--" with no icon when neither path is connected or battery is 0. Otherwise it shows
     * the percent with the speaker battery icon.
     */
    private fun refreshBattery() {
        if (freeFitDevice?.isConnected != true && !ConnectBlueDevice.isConnect()) {
            viewBinding.musicDeviceBattery2Tv.text = "--"
            viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        } else {
            viewBinding.musicDeviceBattery2Tv.text = if (battery != 0) "${battery}%" else "--"
            if (battery == 0) {
                viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            } else {
                val drawable = ContextCompat.getDrawable(App.getInstance(), getSpeakerBatteryResId(battery))
                viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }
    }

    /**
     * Five icon levels with exclusive lower bounds: 81 and up is level 5, 61–80 level 4, 41–60
     * level 3, 21–40 level 2. 20 or less, including 0 and negatives, is level 1.
     */
    private fun getSpeakerBatteryResId(battery: Int): Int {
        var drawable = R.mipmap.speaker_device_batery_1
        drawable = when {
            battery > 80 -> R.mipmap.speaker_device_batery_5
            battery > 60 -> R.mipmap.speaker_device_batery_4
            battery > 40 -> R.mipmap.speaker_device_batery_3
            battery > 20 -> R.mipmap.speaker_device_batery_2
            else -> R.mipmap.speaker_device_batery_1
        }
        return drawable
    }

    /**
     * Same thresholds as getSpeakerBatteryResId, using the device icon set.
     */
    private fun getBatteryResId(battery: Int): Int {
        var drawable = R.mipmap.device_batery_1
        drawable = when {
            battery > 80 -> R.mipmap.device_batery_5
            battery > 60 -> R.mipmap.device_batery_4
            battery > 40 -> R.mipmap.device_batery_3
            battery > 20 -> R.mipmap.device_batery_2
            else -> R.mipmap.device_batery_1
        }
        return drawable
    }


    /**
     * Ignored while the OTA page is open. On connect, any scan is stopped, and only mode 6 runs
     * onReady from here. On disconnect, disconnectTime is stamped and the scan flow restarts. Both
     * cases post a state-changed event and update the views.
     */
    override fun onStateChange(device: BluetoothDevice?, oldState: Int, newState: Int) {
        println("alex---------onStateChange==$newState--$oldState--$device")
        if (device == null || SPUtils.getISOTAPage()) return
        Log.e(
            TAG, "Device state onStateChange --onStateChange-- newState:" +
                    (if (BluetoothProfile.STATE_CONNECTED == newState) "连接" else "断开") + "--mac:" + device.address
        )
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            BluetoothScanner.stopScan()
            val mode: Int? = Hawk.get("DEVICE_MODE", 0)
            if (mode != null && mode == 6) {
                onReady(device.address)
            }
        } else if (BluetoothProfile.STATE_DISCONNECTED == newState) {
            disconnectTime = System.currentTimeMillis()
            checkPermission(0)
        }
        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
        changedConnectState()
    }

    /**
     * Cancels a queued refreshData and resets the sync flags before message 1 runs connectSuccess,
     * which turns sync on again. The views, other subscribers and the connected dialog are updated
     * right away.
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
     * Treats the device as disconnected only if the FreeFit check fails (no object, object not
     * connected, or BleDeviceUtil not connected) and ConnectBlueDevice is not connected either.
     * When disconnected with a bound MAC, it shows the stored name and MAC with the disconnected
     * text and closes the connected dialog. With no MAC, the name and MAC rows are hidden and the
     * unbound text is shown.
     */
    private fun changedConnectState() {
        if (activity == null || requireActivity().isFinishing) return
        requireActivity().runOnUiThread {
            val deviceMac = Hawk.get<String>(
                "DEVICE"
            ) ?: ""
            if ((freeFitDevice == null || !freeFitDevice!!.isConnected || !BleDeviceUtil.isBleConnected(
                    deviceMac,
                    requireActivity()
                )
                        ) && !ConnectBlueDevice.isConnect()
            ) {
                if (!TextUtils.isEmpty(deviceMac)) {
                    viewBinding.musicDeviceNameTv.text = Hawk.get(
                        "DEVICE_NAME", ""
                    )
                    viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                    viewBinding.musicDeviceMacTv.text = "MAC: " + Hawk.get(
                        "DEVICE", ""
                    )
                    viewBinding.musicDeviceMacTv.visibility = View.VISIBLE
                    viewBinding.musicDeviceConnectStateTv.text =
                        App.getInstance().resources.getString(
                            R.string.has_disconnect
                        )
                    dismissFragmentDialog()
                    refreshBattery()
                } else {
                    viewBinding.musicDeviceNameTv.visibility = View.INVISIBLE
                    viewBinding.musicDeviceMacTv.visibility = View.INVISIBLE
                    viewBinding.musicDeviceConnectStateTv.text =
                        resources.getString(
                            R.string.unBind
                        )
                    refreshBattery()
                }
            } else {
                viewBinding.musicDeviceNameTv.text = Hawk.get("DEVICE_NAME", "")
                viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                viewBinding.musicDeviceMacTv.text = "MAC: " + Hawk.get(
                    "DEVICE", ""
                )
                viewBinding.musicDeviceMacTv.visibility = View.VISIBLE
                viewBinding.musicDeviceConnectStateTv.text =
                    App.getInstance().resources.getString(
                        R.string.has_connect
                    )
                refreshBattery()
            }
        }
    }


    /**
     * Only status 4 is acted on. On the FreeFit path the device is looked up again: when it is
     * missing or not connected, message 4 tears it down; otherwise its listeners are rebound to
     * this fragment. Both paths then run onReady.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChange(state: EventManager.onDeviceStateChange?) {
        println("alex---------onStateChange==state--${state?.status}")
        if (null == state) return
        Log.e(
            TAG,
            "Device state onStateChange --onDeviceStateChange-- newState:" + (if (BluetoothProfile.STATE_CONNECTED == state.status) "连接" else "断开") + "--mac:" + state.device.address
        )
        if (4 == state.status) {
            if (!Hawk.get<Boolean>("is_bt_blue", false)) {
                try {
                    freeFitDevice = FirBluetoothManager.getInstance()
                        .getDevice(state.device.address) as FreeFitDevice
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                freeFitDevice ?: run {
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
     * Acts only when "isNewJL" is set: it marks the device as bonding and runs BoundUtils.initBond
     * for the stored MAC on a new thread.
     */
    private fun initBound() {
        if (Hawk.get("isNewJL", false)) {
            freeFitDevice?.setBonding(true)
            Thread {
                val instance = BoundUtils.getInstance(
                    requireActivity()
                )
                instance?.initBond(
                    Hawk.get("DEVICE", "") ?: ""
                )
            }.start()
        }
    }


    /**
     * 同步支持功能项完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportFunction(onSupportFunction: EventManager.OnSupportFunction?) {
        // Function list received: the flag and branch are refreshed. On the "is_bt_blue" path a
        // placeholder image is shown. Otherwise the presenter is asked for the image and
        // recommended backgrounds keyed "mode-dialType"; for example, DEVICE_MODE 6 and dialType 3
        // give "6-3". During auto-sync, the software version query comes next.
        Log.e(TAG, "同步功能列表完成 " + SPUtils.getAutoSyncData() + "--" + freeFitDevice)
        if (activity == null || requireActivity().isFinishing) return
        isGetFunction = true
        customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
        val isBlue = Hawk.get("is_bt_blue", false)
        if (isBlue) {
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.zwsvibe_device_blue_default_img)
            Glide.with(this).load(bitmap).into(viewBinding.musicDeviceImg)
            if (SPUtils.getAutoSyncData() && ConnectBlueDevice.isConnect()) {
                SendDataUtil.querySoftwareVersion()
            }
        } else {
            (mPresenter as BajiPresenter).getDeviceImageUrl(
                "${Hawk.get("DEVICE_MODE", 0)}-${dialType}", customerName
            )
            (mPresenter as BajiPresenter).getRecommendBg(
                "${Hawk.get("DEVICE_MODE", 0)}-${dialType}"
            )
            if (SPUtils.getAutoSyncData() && freeFitDevice?.isConnected == true) {
                freeFitDevice!!.deviceMode = Hawk.get(
                    "DEVICE_MODE",
                    0
                )
                freeFitDevice!!.querySoftwareVersion()
            }
        }
        // Refreshes the bottom bar. The cast throws if the host is not MainActivity, and the
        // exception is caught.
        try {
            val activity: MainActivity = requireActivity() as MainActivity
            activity.updateBottomNavBar()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 返回版本信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVersionInfo(versionInfo: EventManager.OnVersionInfo?) {
        // Stores the reported version. On the "is_bt_blue" path the version is shown, and during
        // auto-sync ANC is queried if supported. Otherwise the battery is queried when
        // "max_blue_name_length" is 0, else the device name. The other path hides the version,
        // asks the presenter about newer firmware using the version plus "plate-firmware-branch",
        // and during auto-sync syncs time next.
        versionInfo ?: return
        if (activity != null && !requireActivity().isFinishing) {
            Hawk.put("USER_DEVICE_VERSION", versionInfo.version)
            val isBlue = Hawk.get("is_bt_blue", false)
            if (isBlue) {
                viewBinding.musicDeviceVersionTv.visibility = View.VISIBLE
                viewBinding.musicDeviceVersionTv.text =
                    getString(R.string.currentVersion) + " V${versionInfo.version}"
                if (SPUtils.getAutoSyncData() && ConnectBlueDevice.isConnect()) {
                    //发送同步指令
                    if (Hawk.get<Boolean>(
                            "is_support_anc",
                            false
                        ) == true
                    ) { //有降噪功能
                        SendDataUtil.queryAnc()
                    } else {
                        val maxBlueNameLength: Int? = Hawk.get("max_blue_name_length", 0)
                        if (maxBlueNameLength != null && maxBlueNameLength == 0) { //没有修改蓝牙名称的功能
                            SendDataUtil.queryZwsvibeBattery()
                        } else {
                            SendDataUtil.queryBlueName()
                        }
                    }
                }
            } else {
                println(
                    "alex----------version==" + versionInfo.version + "--==--" +
                            "${SPUtils.getDevicePlate()}-${SPUtils.getDevicePlateFirmware()}-${SPUtils.getDevicePlateFirmwareCustomerBranch()}"
                )
                viewBinding.musicDeviceVersionTv.visibility = View.GONE
                val version =
                    "${SPUtils.getDevicePlate()}-${SPUtils.getDevicePlateFirmware()}-${SPUtils.getDevicePlateFirmwareCustomerBranch()}"
                (mPresenter as BajiPresenter).getNewFirmwareVersion(
                    versionInfo.version,
                    version
                )
                if (SPUtils.getAutoSyncData() && freeFitDevice?.isConnected == true) {
                    // Unit is 1 for 24-hour time, the default, and 2 when "IS_24_HOUR" is false.
                    var unit = 1
                    val is24Hour: Boolean? = Hawk.get("IS_24_HOUR", true)
                    if (is24Hour == false) {
                        unit = 2
                    }
                    //发送同步时间指令
                    freeFitDevice!!.syncTime(unit)
                }
            }
        }
    }

    /**
     * During auto-sync, the battery query follows the time sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncTimeOver(syncTimeOver: EventManager.SyncTimeToDeviceOver?) {
        Log.e(TAG, "同步时间完成 ")
        if (SPUtils.getAutoSyncData() && freeFitDevice?.isConnected == true) {
            freeFitDevice!!.queryBattery()
        }
    }

    /**
     * 电量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattery(data: EventManager.onBattery) {
        // A reply resets the miss counter and cancels a disconnect queued by checkConnection.
        // During auto-sync the next step is earbud battery when isHasEarphonesBattery is true,
        // else firmware info for JL mode with dial sync type 0, else dial info. Outside auto-sync,
        // earbud battery is requested only while either side reads 0.
        Log.e(TAG, "电量  battery==" + battery)
        lastTimeSyncBattery = System.currentTimeMillis()
        battery = data.data
        SPUtils.setBattery(battery)
        outSize = 0
        handler.removeMessages(4)
        refreshBattery()
        if (freeFitDevice?.isConnected == true) {
            if (SPUtils.getAutoSyncData()) {
                if (isHasEarphonesBattery()) {
                    freeFitDevice!!.queryZwsvibeBattery()
                } else if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get(
                        "DEVICE_MODE_DIAL",
                        0
                    ) == 0
                ) {
                    freeFitDevice!!.getFirmInfo()
                } else {
                    freeFitDevice!!.getDialInfo()
                }
            } else {
                if ((leftBattery == 0 || rightBattery == 0) && isHasEarphonesBattery()
                ) {
                    freeFitDevice!!.queryZwsvibeBattery()
                } else if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get(
                        "DEVICE_MODE_DIAL",
                        0
                    ) == 0
                ) {
                    freeFitDevice!!.getFirmInfo()
                } else {
                    freeFitDevice!!.getDialInfo()
                }
            }
        }
    }

    /**
     * True only when "is_ienjoy_v2" is set and none of "is_bt_blue", "is_phone_case_project",
     * "IS_SUPPORT_GLASSES" or "is_speaker" is.
     */
    private fun isHasEarphonesBattery(): Boolean {
        return Hawk.get(
            "is_ienjoy_v2", false
        ) == true && !Hawk.get("is_bt_blue", false) && !Hawk.get(
            "is_phone_case_project",
            false
        ) && !Hawk.get("IS_SUPPORT_GLASSES", false) && !Hawk.get(
            "is_speaker",
            false
        )
    }


    /**
     * Stores both earbud levels and states. During auto-sync the firmware or dial info query
     * follows, chosen as in onBattery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeBatteryData(state: EventManager.OnZwsvibeBatteryData) {
        leftBattery = state.leftBattery
        rightBattery = state.rightBattery
        leftBatteryState = state.leftBatteryState
        rightBatteryState = state.rightBatteryState
        println("alex-----------leftBattery==$leftBattery--rightBattery==$rightBattery")
        refreshBattery()
        if (SPUtils.getAutoSyncData()) {
            if (freeFitDevice?.isConnected == true) {
                if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get(
                        "DEVICE_MODE_DIAL",
                        0
                    ) == 0
                ) {
                    freeFitDevice!!.getFirmInfo()
                } else {
                    freeFitDevice!!.getDialInfo()
                }
            }
        }
    }

    /**
     * 表盘信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        // A new dial type changes the "mode-dialType" key, so the image and backgrounds are
        // requested again. During auto-sync the next step is the device name query, else ANC, else
        // weather. Without cached weather, message 6 skips straight to sendEndData.
        dialType = onDialInfoOver.dialTYpe
        (mPresenter as BajiPresenter).getDeviceImageUrl(
            "${Hawk.get("DEVICE_MODE", 0)}-${dialType}", customerName
        )
        (mPresenter as BajiPresenter).getRecommendBg(
            "${Hawk.get("DEVICE_MODE", 0)}-${dialType}"
        )
        if (SPUtils.getAutoSyncData()) {
            if (freeFitDevice?.isConnected == true) {
                if (Hawk.get<Boolean>("is_ienjoy_v2_modify_blue_name", false)
                ) {
                    freeFitDevice!!.queryBlueName()
                } else if (Hawk.get<Boolean>("is_support_anc", false)) {
                    freeFitDevice!!.queryAnc()
                } else  if (Hawk.get<String>("weatherStr_sp", "").isNullOrEmpty()) {
                    handler.sendEmptyMessage(6)
                } else {
                    WeatherUtil.syncWeather(freeFitDevice)
                }
            }
        }
    }

    /**
     * Queues refreshData, which ends auto-sync. The check below runs before that message is
     * handled, so a state 0 reply still queues message 6, which then runs after refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerWeather(onAnswerWeather: EventManager.OnAnswerWeather) {
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
        if (onAnswerWeather.state == 0 && SPUtils.getAutoSyncData()) {
            if (freeFitDevice?.isConnected == true) {
                handler.sendEmptyMessage(6)
            }
        }
    }

    /**
     * Each presenter result is passed on to the device unchanged, and dropped when no device is
     * held.
     */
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
     * Shown only when the server reports newer firmware. The dialog is kept in otaDialog for
     * onOtaOk.
     */
    override fun onGetNewFirmwareVersionSuccess(haveNewFirm: Boolean) {
        if (haveNewFirm && activity != null && !requireActivity().isFinishing) {
            otaDialog =
                HomeFragmentUtil.showOTADialog(freeFitDevice, requireActivity())
        }
    }

    /**
     * Fills up to three preview slots from the list in order, each with its own fallback icon. A
     * failed result or an empty list changes nothing. Glide is bound to the application context
     * here.
     */
    override fun onGetWatchFaceRecommendSuccess(result: BaseResult<DeviceRecommendImageUrls>) {
        if (result.resultStatus) {
            val list = result.resultData.backgroundList
            if (list.isNotEmpty()) {
                Glide.with(App.getInstance()).load(list[0].backgroundUrl)
                    .error(R.mipmap.watch_face_default_icon1)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(viewBinding.watchFaceDefaultIv1)
            }
            if (list.size > 1) {
                Glide.with(App.getInstance()).load(list[1].backgroundUrl)
                    .error(R.mipmap.watch_face_default_icon2)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(viewBinding.watchFaceDefaultIv2)
            }
            if (list.size > 2) {
                Glide.with(App.getInstance()).load(list[2].backgroundUrl)
                    .error(R.mipmap.watch_face_default_icon3)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(viewBinding.watchFaceDefaultIv3)
            }
        }
    }

    /**
     * A non-empty image URL is stored with its five extra URLs, loaded into the device image and
     * announced through onDeviceImageChanged. An empty URL leaves the stored values and the view
     * unchanged, but still clears imgUrl.
     */
    override fun onDeviceImageUrlSuccess(bean: DeviceImageUrl) {
        if (activity != null && !requireActivity().isFinishing) {
            val imageUrl: String = bean.backgroundSizeVO.imageUrl ?: ""
            imgUrl = imageUrl
            println("alex---------imgUrl==$imageUrl")
            if (imgUrl.isNotEmpty()) {
                Hawk.put("eq_connect_img_url", imgUrl)
                Hawk.put("eq_connect_img_url1", bean.backgroundSizeVO.extImageUrl1)
                Hawk.put("eq_connect_img_url2", bean.backgroundSizeVO.extImageUrl2)
                Hawk.put("eq_connect_img_url3", bean.backgroundSizeVO.extImageUrl3)
                Hawk.put("eq_connect_img_url4", bean.backgroundSizeVO.extImageUrl4)
                Hawk.put("eq_connect_img_url5", bean.backgroundSizeVO.extImageUrl5)
                Glide.with(this).load(imgUrl)
                    .error(R.mipmap.zwsvibe_device_default_img).into(viewBinding.musicDeviceImg)
                EventBus.getDefault().post(EventManager.onDeviceImageChanged())
            }
        }
    }

    /**
     * Closes the firmware dialog after an OTA finishes. Exceptions from dismiss are caught.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onOtaOk(bean: EventManager.onOtaOk?) {
        try {
            if (otaDialog != null) otaDialog!!.dismiss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Failures are only logged.
     */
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

    /**
     * Login is read from Hawk "HAS_TOKEN". Without it, a toast asks the user to log in.
     */
    private fun isLogin(): Boolean {
        return if (Hawk.get("HAS_TOKEN", false)!!) {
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
     * If the AI SDK is not connected, it is initialised and the user is told; the tap does nothing
     * else. "ai_mode" picks the activity set: 2, or 1 inside China, uses the ifly set; 3, or 1
     * outside China, uses the lark set; any other value uses the dana set. For example, mode 1
     * outside China opens the lark set.
     */
    private fun startAiActivity(position: Int) {
        if (!App.aiIsConnected) {
            initAiSdk()
            showToast(getString(R.string.ifly_is_init_sdk))
            return
        }
        val type: Int? = Hawk.get("ai_mode", 0)
        if ((type == 1 && LanguageUtil.getInstance().isInChina())
            || type == 2
        ) {
            startIflyActivity(position)
        } else if ((type == 1 && !LanguageUtil.getInstance().isInChina())
            || type == 3
        ) {
            startLarkActivity(position)
        } else {
            startDanaActivity(position)
        }
    }

    /**
     * Position 0 opens interpretation, 1 earphone translation, 2 the watch face center with its
     * title, and 3 exploration.
     */
    private fun startIflyActivity(position: Int) {
        when (position) {
            0 -> SimultaneousInterpretationReadyActivity.newInstance(
                requireActivity()
            )

            1 -> MobileEarphoneTranslationActivity.newInstance(
                requireActivity()
            )

            2 -> WatchFaceCenterActivity.newInstance(
                requireActivity(),
                getString(R.string.music_watch_face_title)
            )

            3 -> AiExplorationActivity.newInstance(
                requireActivity()
            )
        }
    }

    /**
     * Same positions as startIflyActivity, except that 1 opens the lark earphone translation.
     */
    private fun startLarkActivity(position: Int) {
        when (position) {
            0 -> SimultaneousInterpretationReadyActivity.newInstance(requireActivity())

            1 -> LarkMobileEarphoneTranslationActivity.newInstance(requireActivity())

            2 -> WatchFaceCenterActivity.newInstance(requireActivity(), getString(R.string.music_watch_face_title))

            3 -> AiExplorationActivity.newInstance(requireActivity())
        }
    }

    /**
     * Only positions 0 and 3 open something; 1 and 2 do nothing.
     */
    private fun startDanaActivity(position: Int) {
        when (position) {
            0 -> TranslateActivity.newInstance(requireActivity())


            3 -> AiMainActivity.newInstance(requireActivity())
        }
    }

    /**
     * On success, each AI feature flag and the code are stored, the AI SDK starts, and onUpdateUi
     * is posted. A failed result clears "is_support_ai_code". Error codes "23004" and "23002" get
     * their own toasts; any other code gets the generic failure toast.
     */
    override fun onBindAiMacSuccess(info: BaseResult<BindAiMacInfo>) {
        hideLoading()
        if (info.resultStatus) {
            Hawk.put("is_support_ai_conversation", info.resultData.aiExplore)
            Hawk.put("is_support_ai_create_bitmap", info.resultData.aiToImage)
            Hawk.put("is_support_ai_translation", info.resultData.aiTranslation)
            Hawk.put("is_support_ai_send_translation", info.resultData.sendTranslation)
            Hawk.put("is_support_ai_code", true)
            Hawk.put("ai_code", info.resultData.aiCode)
            App.getInstance().initAiSdk()
            EventBus.getDefault().post(EventManager.onUpdateUi())
            showToast(getString(R.string.bind_ai_success))
        } else {
            Hawk.put("is_support_ai_code", false)
            val code = info.errorCode
            if ("23004" == code) {
                showToast(getString(R.string.the_device_no_support_this_function))
                return
            } else if ("23002" == code) {
                showToast(getString(R.string.bind_ai_failed_ai_binded))
                return
            }
            showToast(getString(R.string.bind_ai_failed))
        }
    }

    /**
     * A request failure gets the same flag reset and toast as a failed result.
     */
    override fun onBindAiMacFail(throwable: String?) {
        hideLoading()
        Hawk.put("is_support_ai_code", false)
        showToast(getString(R.string.bind_ai_failed))
    }

    override fun onAccountInfoSuccess(userBaseInfoBaseResult: BaseResult<UserBaseInfo>) {}

    /**
     * Nullable so that unregister happens once. When Bluetooth turns off, scan callbacks stop and
     * the device is disconnected; two seconds later the views, disconnectTime and the state event
     * follow. When Bluetooth turns on, unless SearchDeviceActivity is in front, any running scan
     * is stopped and the scan flow restarts through checkPermission(0).
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null && action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                if (BluetoothAdapter.STATE_OFF == state) { //手机的蓝牙被用户关闭
                    println("alex---------------断开蓝牙")
                    BluetoothScanner.stopScanCallBack()
                    if (null != freeFitDevice && freeFitDevice!!.isConnected) {
                        freeFitDevice!!.disconnect()
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        changedConnectState()
                        disconnectTime = System.currentTimeMillis()
                        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
                    }, 2000)
                } else if (BluetoothAdapter.STATE_ON == state) { //蓝牙已被用户打开
                    if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) return
                    BluetoothScanner.stopScan()
                    checkPermission(0)
                }
            }
        }
    }

    /**
     * Registered on the host activity, so it must be unregistered from the same activity.
     */
    private fun registerBluetoothStateReceiver() {
        val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        requireActivity().registerReceiver(receiver, intentFilter)
    }

    /**
     * Exceptions from unregisterReceiver are caught. receiver is set to null only after success,
     * so a later call can try again.
     */
    private fun unRegisterBluetoothStateReceiver() {
        if (receiver != null) {
            try {
                requireActivity().unregisterReceiver(receiver)
                receiver = null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Time of the last disconnect. showFragmentDialog holds back the connected dialog for 10 s
     * after it.
     */
    private var disconnectTime = 0L

    /**
     * Shows the connected dialog only with a live activity, a known image and SearchDeviceActivity
     * not in front. Example: after a disconnect at t, a reconnect at t + 8 s shows nothing, while
     * a reconnect at t + 12 s shows the dialog. While disconnectTime is still 0, the time check
     * always passes.
     */
    private fun showFragmentDialog() {
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed || imgUrl.isEmpty()) return
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) return
        if (System.currentTimeMillis() - disconnectTime > 10000) {
            freeFitDevice?.let {
                EqConnectDialogFragment.newInstance(
                    requireActivity(), it.name ?: "", imgUrl
                )
            }
        }
    }

    /**
     * Found by its class-name tag. dismissAllowingStateLoss also works after the activity state is
     * saved.
     */
    private fun dismissFragmentDialog() {
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(EqConnectDialogFragment::class.java.name)
        if (fragment is EqConnectDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInForeground(isInForeground: EventManager.OnInForeground?) {
        // A bound, not-connected FreeFit device outside OTA triggers a scan; a null device does
        // not match this check. With no bound MAC, isFirst is reset so addBtMacs collects
        // candidates again.
        val deviceMac = Hawk.get("DEVICE", "")
        val bool = Hawk.get("is_bt_blue", false)
        if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00"
            && !bool && freeFitDevice?.isConnected == false
            && !SPUtils.getDeviceISOTA() && !SPUtils.getISOTAPage()
        ) {
            checkPermission(0)
        } else if (TextUtils.isEmpty(deviceMac) || deviceMac == "00:00:00:00:00") {
            isFirst = true
            addBtMacs()
        }
    }

    /**
     * Gate for addBtMacs. It is cleared once the system reports at least one connected device.
     */
    private var isFirst = true

    /**
     * Replaces the candidate queue with the system's connected devices, upper-cased and without
     * duplicates. It then queues a scan in one second to find their scan records. An empty result
     * leaves isFirst set, so the next call tries again.
     */
    private fun addBtMacs() {
        if (isFirst) {
            macs.clear()
            maps.clear()
            val connectedDevice = BleDeviceUtil.getSystemConnectedDevice()
            if (connectedDevice.isNotEmpty()) {
                isFirst = false
                for (device in connectedDevice) {
                    val mac = device.address.uppercase(Locale.getDefault())
                    if (!macs.contains(mac)) {
                        macs.add(mac)
                    }
                }
                handler.sendEmptyMessageDelayed(10, 1000)
            }
        }
    }

    /**
     * Ends auto-sync, runs the bonding step and refresh(), then fills gaps in battery data. The
     * main battery is queried first if it is 0, else the earbuds when either side is 0. On the
     * "is_bt_blue" path only the earbuds are queried.
     */
    private fun refreshData() {
        initBound()
        isSyncData = false
        SPUtils.setAutoSyncData(false)
        refresh()
        if (freeFitDevice?.isConnected == true) {
            if (battery == 0) {
                freeFitDevice!!.queryBattery()
            } else if (( leftBattery == 0 || rightBattery == 0) && Hawk.get(
                    "is_ienjoy_v2",
                    false
                ) == true
            ) {
                freeFitDevice!!.queryZwsvibeBattery()
            }
        } else if (Hawk.get("is_bt_blue", false) && ConnectBlueDevice.isConnect()
            && (leftBattery == 0 || rightBattery == 0)
        ) {
            SendDataUtil.queryZwsvibeBattery()
        }
    }

    /**
     * On the "is_bt_blue" path, sync starts with the function list. On the FreeFit path, the step
     * is retried every second while the device is bonding. Mode 6 with a pending device OTA and a
     * dial sync type other than 2 opens JieStartOtaActivity with the stored firmware URL and
     * queues refreshData. Otherwise auto-sync starts with getAllSupportFunctions.
     */
    private fun connectSuccess() {
        if (Hawk.get("is_bt_blue", false)) {
            isSyncData = true
            isGetFunction = false
            SPUtils.setAutoSyncData(true)
            SendDataUtil.getFunction()
            return
        }
        if (freeFitDevice?.isConnected == true) {
            if (freeFitDevice!!.bluetoothDevice.bondState == BluetoothDevice.BOND_BONDING) {
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 1000)
                return
            }
            startBleService()
            val mode: Int? = Hawk.get("DEVICE_MODE", 0)
            val dialSyncType: Int? = Hawk.get("DEVICE_MODE_DIAL", 0)
            if (!SPUtils.getISOTAPage() && SPUtils.getDeviceISOTA() && mode != null && mode == 6
                && dialSyncType != 2
            ) {
                val intent = Intent(this.context, JieStartOtaActivity::class.java)
                intent.putExtra("firmwareFileUrl", Hawk.get("firmwareFileUrl", ""))
                intent.putExtra("isFacOTA", true)
                requireActivity().startActivity(intent)
                handler.removeMessages(0)
                handler.sendEmptyMessage(0)
            } else {
                isSyncData = true
                SPUtils.setAutoSyncData(true)
                freeFitDevice!!.getAllSupportFunctions()
            }
        }
    }

    /**
     * JL mode closes the helper and WatchManager connections; other modes remove the device from
     * FirBluetoothManager and disconnect all. The field is then set to null, so the polling thread
     * looks the device up again.
     */
    private fun disconnectDevice() {
        if (freeFitDevice == null) return
        if (freeFitDevice!!.deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE) {
            BluetoothHelper.getInstance().disconnectDeviceAll(WatchManager.getInstance().connectedDevice)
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

    override fun onDeviceImageUrlFail(throwable: Throwable) {

    }

    override fun onConnectTimeout(deviceMac: String) {

    }

    override fun onDiscoverServicesError(deviceMac: String, errorMessage: String) {

    }

    override fun onGetWatchFaceThumbnailFail(throwable: Throwable) {

    }

    override fun requestData() {

    }

    /**
     * Example: the fourth call without an onBattery in between gives outSize 4 > 3. The counter
     * resets to 0 and message 4 is queued to disconnect.
     */
    private fun checkConnection() {
        outSize += 1
        if (outSize > 3) {
            outSize = 0
            handler.sendEmptyMessage(4)
        }
    }

    /**
     * Runs one step per call, chained 100 ms apart: 0 user info, 1 settings, 2 unit switch, 3
     * command settings, 4 volume, then real-time step upload with index back to 0. A disconnect
     * stops the chain with index unchanged, so the next run resumes at that step.
     */
    private fun sendEndData() {
        if (freeFitDevice?.isConnected != true) return
        when (index) {
            0 -> (mPresenter as BajiPresenter).getUserInfo()
            1 -> (mPresenter as BajiPresenter).getSetting()
            2 -> {
                freeFitDevice!!.switchUnit()
            }
            3 -> (mPresenter as BajiPresenter).getCMDSetSetting()
            4 -> {
                freeFitDevice!!.queryVolumeValue()
            }
            else -> {
                index = 0
                freeFitDevice!!.configRealTimeStepUpload(true)
                return
            }
        }
        index += 1
        handler.sendEmptyMessageDelayed(6, 100)
    }

    /**
     * Acts only for "is_ienjoy_v2" products. A changed flag re-runs initAd; otherwise the event
     * shows or hides the ad area, and a banner is reloaded only inside China.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        if (Hawk.get("is_ienjoy_v2", false)) {
            if (isIenjoyV2 != Hawk.get("is_ienjoy_v2", false)) {
                isIenjoyV2 = Hawk.get("is_ienjoy_v2", false)
                initAd()
            } else if (!adState.isShowAd) {
                viewBinding.adViewLl.visibility = View.GONE
            } else {
                viewBinding.adViewLl.visibility = View.VISIBLE
                if (LanguageUtil.getInstance().isInChina()) loadBannerAd()
            }
        }
    }

    /**
     * If the app is not initialised and ads are off or the user is outside China, the ad area
     * stays hidden. Once App.waitForInitialization returns on a worker thread, the area is shown
     * and the banner loads; exceptions from the wait are printed. Otherwise the banner loads
     * immediately.
     */
    private fun initAd() {
        isIenjoyV2 = Hawk.get("is_ienjoy_v2", false)
        if (isIenjoyV2) {
            if (!App.getInstance().isInitialized && (!App.getInstance().isShowAd() || !LanguageUtil.getInstance().isInChina())) {
                viewBinding.adViewLl.visibility = View.GONE
                Thread {
                    try {
                        App.getInstance().waitForInitialization()
                        requireActivity().runOnUiThread {
                            viewBinding.adViewLl.visibility = View.VISIBLE
                            loadBannerAd()
                        }
                    } catch (e: java.lang.Exception) {
                        println("alex-----" + e.message)
                    }

                }.start()
            } else {
                viewBinding.adViewLl.visibility = View.VISIBLE
                loadBannerAd()
            }
        }
    }

    /**
     * In China, the banner width is the screen width in dp minus 30, and each delivered view
     * replaces the area's contents. Elsewhere a large banner is added and its helper is attached
     * to this fragment's lifecycle. Exceptions are printed.
     */
    private fun loadBannerAd() {
        try {
            if (LanguageUtil.getInstance().isInChina()) {
                val size = DisplayUtil.getScreenWidthDp(requireActivity()) - 30
                ChinaAdUtils.showBannerAd(requireActivity(), size, BajiDeviceFragment::class.java.name) {
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(it)
                }
            } else {
                val abroadBannerUtils = AbroadBannerUtils()
                abroadBannerUtils.addBannerView(activity, viewBinding.adViewLl, AdSize.LARGE_BANNER)
                lifecycle.removeObserver(abroadBannerUtils)
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
