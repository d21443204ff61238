/*
 * Drives the home screen for a bound earphone, speaker or wearable. It shows connection state,
 * battery levels, the noise-control mode and a grid of feature tiles, and sends taps to the
 * matching screens. A background loop wakes every 20 seconds to reconnect a saved device, poll its
 * battery or gather nearby system-connected devices for binding. It hands that work to a
 * main-thread Handler as numbered messages. After a connection, EventBus replies from the device
 * step through an auto-sync chain, and each handler sends the next query only while SPUtils
 * reports auto-sync on.
 */
package com.valrenor.freefit.module.zwsvibe

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.core.BluetoothScanner
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.bluetoothlib.util.BleDeviceUtil
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.FragmentEqBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.home.activity.SearchDeviceActivity
import com.valrenor.freefit.module.home.util.GpsUtils
import com.valrenor.freefit.module.home.util.OtaUtils
import com.valrenor.freefit.module.home.util.WeatherUtil
import com.valrenor.freefit.module.zwsvibe.adapter.EqItemViewAdapter
import com.valrenor.freefit.module.zwsvibe.bean.EqFunctionBean
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.widget.BaseDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import android.graphics.BitmapFactory
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.valrenor.freefit.module.zwsvibe.adapter.GridSpacingItemDecoration
import com.valrenor.freefit.module.zwsvibe.home.util.HomeFunctionsUtil
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.valrenor.bluetoothlib.bean.ScanDeviceBean
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.core.jl.BluetoothHelper
import com.valrenor.bluetoothlib.listener.BluetoothScanListener
import com.valrenor.bluetoothlib.util.BluetoothUtil
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.bluetoothlib.util.BleUtil
import com.valrenor.freefit.module.other.GameUtil
import com.valrenor.freefit.utils.DataUtils
import com.valrenor.freefit.utils.DialogUtils
import com.permissionx.guolindev.PermissionX
import android.text.InputFilter
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.valrenor.freefit.module.home.activity.ScanActivity
import com.valrenor.freefit.module.me.view.ReceiptCodeActivity
import com.valrenor.freefit.module.me.watchFace.WatchFaceCenterActivity
import com.valrenor.freefit.notification.NotificationMonitor
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.PickerViewHelper
import java.nio.charset.StandardCharsets
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.bluetooth.BluetoothProfile
import com.blankj.utilcode.util.NotificationUtils
import com.valrenor.freefit.utils.ToastUtils
import android.annotation.SuppressLint
import com.valrenor.bluetoothlib.util.BoundUtils
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.module.home.util.HomeFragmentUtil
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import android.content.IntentFilter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valrenor.freefit.module.ifly.AiExplorationActivity
import com.valrenor.freefit.module.ifly.MobileEarphoneTranslationActivity
import com.valrenor.freefit.module.ifly.SimultaneousInterpretationReadyActivity
import com.valrenor.freefit.module.lark.LarkMobileEarphoneTranslationActivity
import com.valrenor.freefit.module.me.setting.SetAlarmNewActivity
import com.valrenor.freefit.module.me.setting.StickerActivity
import com.valrenor.freefit.module.zwsvibe.ai.AiMainActivity
import com.valrenor.freefit.module.zwsvibe.ai.TranslateActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.AudioModelSetActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.BarrageActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.BloodOxygenMeasurementActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.EqSetActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.FindHeadphonesActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.HealthAnalysisActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.HealthMonitoringActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.HeartRateMeasurementActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.KeyCodeSetActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.TranslationCommunicationActivity
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.BindAiMacInfo
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.utils.LanguageUtil
import java.util.ArrayList
import timber.log.Timber
import androidx.fragment.app.Fragment
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.me.udf.JieStartOtaActivity
import com.valrenor.freefit.module.zwsvibe.home.dialog.EqConnectDialogFragment
import com.valrenor.freefit.utils.DisplayUtil
import com.google.android.gms.ads.AdSize
import java.util.Locale
import android.Manifest
import android.hardware.SensorEvent
import androidx.core.app.ActivityCompat
import com.valrenor.freefit.module.zwsvibe.home.util.DateUtils
import com.valrenor.freefit.net.bean.response.UserBaseInfo

/**
 * One object serves as the presenter's view, the device state listener, the click handler for
 * buttons and grid tiles, and the step-sensor listener. All of these paths read and write the same
 * fields below, above all freeFitDevice, the battery levels and isSend.
 */
class EqFragment : BaseFragment<EqView, EqPresenter, ViewBinding>(), BluetoothDeviceStateListener, EqView,
    BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener, SensorEventListener {

    companion object {
        private const val TAG = "EqFragment"
    }

    /**
     * Time of the last disconnect in milliseconds. showFragmentDialog skips the connected-device
     * dialog within 10 seconds of it, so a quick drop and reconnect does not pop it up again. It
     * starts at 0, so the first connection always passes that check.
     */
    private var disconnectTime: Long = 0
    /**
     * Upper-case MACs of devices the system already has connected, filled by addBtMacs while no
     * device is bound. searchDevice keeps only scan hits whose embedded MAC is in this list, and
     * showDialog offers them one at a time from the head.
     */
    private val macs: MutableList<String> = ArrayList()
    private lateinit var viewBinding: FragmentEqBinding
    private var adapter: EqItemViewAdapter? = null

    /**
     * Polling loop, started once from initView and run off the main thread. Each pass takes one of
     * three routes and then sleeps 20 seconds. With a classic Bluetooth device saved, it retries
     * that link. With a BLE device saved, it polls battery or schedules a reconnect. With nothing
     * bound, it resets the battery labels and gathers candidates. UI and device work mostly goes
     * through handler messages. The loop ends when threadFlag is cleared or the activity goes
     * away, which it notices only at the start of a pass.
     */
    private val thread: Thread = Thread {
        while (threadFlag && activity != null && !requireActivity().isFinishing) {
            // is_bt_blue selects the classic Bluetooth path. Here only a reconnect attempt is
            // made, and its outcome comes back through callBack.
            if (Hawk.get("is_bt_blue", false)) {
                val deviceMac: String = Hawk.get("DEVICE", "")
                println("chong-----------IS_BT_BLUE--deviceMac==$deviceMac")
                // An empty MAC or the all-zero address counts as nothing bound, so no connection
                // is tried.
                if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00") {
                    if (!ConnectBlueDevice.isConnect()) {
                        // The saved MAC becomes a BluetoothDevice and is connected only while no
                        // classic link exists, so each pass retries until one does.
                        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                        if (remoteDevice != null) {
                            ConnectBlueDevice.connectBtBlue(requireActivity(), remoteDevice, callBack)
                        }
                    }
                }
            } else {
                // No BLE polling runs while an OTA page is open, and in that case the pass goes
                // straight to the weather refresh and sleep.
                if (!SPUtils.getISOTAPage()) {
                    val deviceMac: String = Hawk.get("DEVICE", "")
                    if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00") {

                        // Picks up a device that another screen registered with
                        // FirBluetoothManager. If the lookup or cast throws, the field stays null
                        // and the else branch below schedules a reconnect.
                        if (freeFitDevice == null) {
                            try {
                                freeFitDevice =
                                    FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Both the device object and BleDeviceUtil must report the link. An object
                        // that still says connected while the system link is gone falls to the
                        // reconnect branch.
                        if (freeFitDevice != null && freeFitDevice!!.isConnected && BleDeviceUtil.isBleConnected(
                                deviceMac,
                                activity
                            )
                        ) {
                            // Battery is polled only when more than five minutes have passed since
                            // the last reply, App.state is 0 and the app is in the foreground.
                            // lastTimeSyncBattery moves only in onBattery, so while replies stay
                            // away every 20-second pass sends another query.
                            if ((System.currentTimeMillis() - lastTimeSyncBattery > 5 * 60 * 1000) && App.state == 0
                                && App.getInstance().isInForeground
                            ) {
                                //查询电量后直接结束本次检查，否则重置连接检测
                                run {
                                    //是否允许自动同步数据
                                    if (!SPUtils.getAutoSyncData()) {
                                        if (!SPUtils.getISOTAPage()) {
                                            if (!SPUtils.getDeviceISOTA()) {
                                                if (freeFitDevice?.isSendDialing != true) {
                                                    if (freeFitDevice?.isSendSingle != true) {
                                                        if (Hawk.get("is_bt_blue", false)) {
                                                            SendDataUtil.queryZwsvibeBattery()
                                                        } else {
                                                            freeFitDevice?.queryBattery()
                                                        }
                                                        // Each query schedules checkConnection three seconds
                                                        // later. checkConnection disconnects once its count
                                                        // passes 3, and onBattery resets that count to 0, so
                                                        // steady replies keep it from climbing.
                                                        handler.sendEmptyMessageDelayed(5, 3000)
                                                        // return@run leaves only the run block and skips the
                                                        // reset below, so the check scheduled just above
                                                        // stays queued.
                                                        return@run
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when auto-sync, an OTA page, a device OTA, dial
                                    // sending or single sending blocks the query: any pending
                                    // check is dropped and checkConnectionCount restarts at 0.
                                    handler.removeMessages(5)
                                    checkConnectionCount = 0
                                }
                            }
                        } else {
                            // DEVICE_MODE_DIAL may be stored as any numeric type, hence the Number
                            // cast. A value that cannot be read is deleted, and 0 is used.
                            var deviceToDial = 0
                            try {
                                deviceToDial = (Hawk.get("DEVICE_MODE_DIAL", 0) as Number).toInt()
                            } catch (e: Exception) {
                                //保存的值类型不对时清除
                                Hawk.delete("DEVICE_MODE_DIAL")
                            }
                            // With dial mode 2, a DEVICE_ZK_MODE device and a device OTA still
                            // flagged, the pass resumes the OTA through OtaUtils instead of
                            // reconnecting.
                            if (deviceToDial == 2 && Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_ZK_MODE && SPUtils.getDeviceISOTA()) {
                                OtaUtils.getInstance(activity).initOta()
                            } else {
                                println("chong---------------isInForeground==" + App.getInstance().isInForeground)
                                // In the foreground, message 10 scans for the device through
                                // checkPermission(0). In the background, message 9 reconnects
                                // straight to the saved MAC through checkPermission(2). Either
                                // runs one second later.
                                if (App.getInstance().isInForeground) {
                                    handler.sendEmptyMessageDelayed(10, 1000)
                                } else {
                                    handler.sendEmptyMessageDelayed(9, 1000)
                                }
                            }
                        }
                    } else {
                        // Nothing is bound here. Message 8 runs refreshBattery, which shows dashes
                        // when nothing is connected, so it is sent only when one of the two device
                        // labels still shows something other than dashes.
                        if ("--" == viewBinding.musicDeviceBatteryTv.text.toString()) {
                            if ("--" != viewBinding.musicDeviceBattery2Tv.text.toString()) {
                                handler.sendEmptyMessage(8)
                            }
                        } else {
                            handler.sendEmptyMessage(8)
                        }
                        // Gathers system-connected devices as binding candidates. It only acts
                        // while isFirst is set.
                        addBtMacs()
                    }
                }

            }

            // Auto-sync is bounded in time. If it was on when this pass began, isSyncData is
            // armed; unless onReady or refreshData clear it during the sleep, the flag is switched
            // off when the sleep ends. A sync started mid-sleep is therefore cleared 20 to 40
            // seconds later.
            val syncSeenBeforeSleep = SPUtils.getAutoSyncData()
            if (syncSeenBeforeSleep) {
                isSyncData = true
            }
            try {
                Thread.sleep(20000L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (syncSeenBeforeSleep && isSyncData) {
                isSyncData = false
                SPUtils.setAutoSyncData(false)
            }

            // Weather is fetched on this background thread on every pass. freshWeather then
            // repaints the weather views on the UI thread.
            WeatherUtil.getWeather(null, null, activity)
            freshWeather()
        }
    }
    /**
     * Cleared in onDestroy to end the polling loop. The loop reads it only at the start of a pass,
     * after its current sleep.
     */
    private var threadFlag = true

    /**
     * Marks that an auto-sync timeout is armed. connectSuccess and the polling loop set it;
     * onReady, refreshData and a finished timeout reset it.
     */
    private var isSyncData = false
    private var otaDialog: BaseDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var sensorManager: SensorManager? = null
    private var stepSensor //实例化类型传感器对象
            : Sensor? = null

    /**
     * Current BLE device object, shared by the loop, handler messages and event handlers. It is
     * looked up from FirBluetoothManager, replaced by reConnect and set to null by
     * disconnectDevice, so every use checks it for null first.
     */
    private var freeFitDevice: FreeFitDevice? = null

    /**
     * Today's phone steps, computed in onSensorChanged as the sensor total minus initialStep and
     * persisted in Hawk.
     */
    private var currentSteps //当前手机计步
            = 0
    /**
     * Step-counter total taken as today's zero. It can be negative after the reboot adjustment in
     * onSensorChanged.
     */
    private var initialStep //开始手机计步
            = 0
    /**
     * Dial type reported in onDialInfoOver or loaded from Hawk. With DEVICE_MODE it forms the key
     * for the image and watch-face requests. While it is 0, refresh asks for firmware or dial info
     * instead of the function list.
     */
    private var dialType = 0

    /**
     * Binding prompt from showDialog. Only one is shown at a time, and onStop dismisses and clears
     * it.
     */
    private var dialog: Dialog? = null
    /**
     * Set while a blue-name, ANC or volume change waits for its reply. The reply handlers use it
     * to decide whether to toast success. Message 12 clears it silently, and message 13 clears it
     * with a failure toast.
     */
    private var isSend = false
    /**
     * Last is_ienjoy_v2 value seen by initAd. onAdState compares the stored flag with it to
     * rebuild the ad area when it changes.
     */
    private var isIenjoyV2 = false
    /**
     * Firmware customer branch, refreshed in onSupportFunction. refresh asks for the supported
     * functions again while it is empty.
     */
    private var customerName = ""
    /**
     * Device image URL from the server or Hawk. While it is empty, showFragmentDialog does not
     * show.
     */
    private var imgUrl = ""
    /**
     * Battery percentages from the device. 0 means no reading yet and is shown as --. refreshData
     * and onBattery query the earbuds again while either side is 0.
     */
    private var leftBattery = 0
    private var rightBattery = 0
    private var battery = 0
    /**
     * Drive the visibility of the small icons beside the left and right battery labels. They are
     * set from each earbud report.
     */
    private var leftBatteryState = false
    private var rightBatteryState = false
    private var batteryState = false
    private var deviceMode = 0
    /**
     * Updated only when onBattery gets a reply, so the five-minute wait counts from the last
     * answer, not the last query.
     */
    private var lastTimeSyncBattery: Long = 0 //每过5分钟自动查询一次电池
    /**
     * Main-thread queue that turns numbered messages into work, so the polling thread and
     * callbacks can hand off UI and device calls. Messages are dropped once the activity is gone
     * or finishing. 0 refreshes data, 1 finishes a connection, 4 disconnects, 5 counts a
     * connection check, 6 steps the end-of-sync sequence, 7 shows the binding prompt and 8 redraws
     * battery. 9, 10 and 11 call checkPermission with 2, 0 and 1, and 12 and 13 end a pending
     * send.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message? ->
        if (activity == null || requireActivity().isFinishing) {
            return@Callback false
        }
        when (msg!!.what) {
            0 -> {
                refreshData()
            }
            1 -> {
                //连接成功
                connectSuccess()
            }
            4 -> {
                disconnectDevice()
            }
            5 -> {
                checkConnection()
            }
            6 -> {
                sendEndData()
            }
            7 -> {
                showDialog()
            }
            8 -> {
                refreshBattery()
            }
            9 -> {
                checkPermission(2)
            }
            10 -> {
                checkPermission(0)
            }
            11 -> {
                checkPermission(1)
            }
            12 -> {
                isSend = false
            }
            13 -> {
                isSend = false
                showToast(getString(R.string.qr_code_set_failed))
            }
        }
        // Returning false lets Handler go on to its own handleMessage, which does nothing for a
        // plain Handler.
        false
    })
    private val functions: MutableList<EqFunctionBean> = ArrayList()
    /**
     * Number of battery checks since the last reply or reset, counted by checkConnection.
     */
    private var checkConnectionCount = 0
    /**
     * Limits the firmware-update check to once per connection. onReady resets it.
     */
    private var isGetVersion = false
    /**
     * Set when a function list arrives, so refresh does not ask a classic Bluetooth device again.
     * connectSuccess clears it before a new request.
     */
    private var isGetFunction = false
    /**
     * Raw scan records keyed by formatted MAC. They let showDialog save the record of the
     * candidate it offers. A record is removed when the user confirms.
     */
    private var records: MutableMap<String, ByteArray> = HashMap()

    /**
     * Result of ConnectBlueDevice.connectBtBlue. GATT_SUCCESS runs the same onReady path as a BLE
     * connection, using the saved MAC. Any other code stamps disconnectTime, posts the state event
     * and redraws the labels.
     */
    private val callBack: ConnectBlueDevice.CallBack = ConnectBlueDevice.CallBack { code: Int ->
        if (code == BluetoothGatt.GATT_SUCCESS) {
            val deviceMac: String = Hawk.get("DEVICE", "")
            onReady(deviceMac)
        } else {
            disconnectTime = System.currentTimeMillis()
            EventBus.getDefault().post(EventManager.onDeviceStateChanged())
            changedConnectState()
        }
    }
    /**
     * BluetoothDevice found by the scan for each candidate MAC. showDialog needs an entry here
     * before it can prompt for that MAC.
     */
    private val maps: MutableMap<String, BluetoothDevice> = HashMap()
    /**
     * Receives the AI code scanned by ScanActivity. The code is bound through the presenter only
     * when a device is bound and connected. Without a bound device a toast asks for binding. If
     * the lookup or cast throws, the exception is printed and nothing is sent.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data ?: return@registerForActivityResult
            var aiId = ""
            var deviceMac: String? = Hawk.get("DEVICE", "")
            if (deviceMac == null || deviceMac.isEmpty() || deviceMac == "00:00:00:00:00") {
                showToast(getString(R.string.no_bind_device_please_bind))
                return@registerForActivityResult
            }
            try {
                val freeFitDevice = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                if (freeFitDevice.isConnected) {
                    // A result without an AI_ID extra ends the callback without a request.
                    aiId = intent.getStringExtra("AI_ID") ?: return@registerForActivityResult
                }
                if (aiId.isNotEmpty()) {
                    mPresenter?.bindAiMac(aiId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Picker choices 0 to 16, built in initData. The value at each position equals its index, so
     * the picked index is sent directly as the value.
     */
    private val volumes = ArrayList<Int>()
    /**
     * Current maximum-volume setting, used as the picker's preselected index. It is replaced
     * whenever the device reports a value.
     */
    private var volume = 10
    /**
     * Noise-control state last reported or sent. getIndex maps it to a radio button position.
     */
    private var ancIndex = 1
    /**
     * The lateinit viewBinding set here is what initView and every later view access read.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentEqBinding.inflate(
            inflater,
            container,
            false
        )
        return viewBinding
    }

    override fun createPresenter(): EqPresenter {
        return EqPresenter()
    }

    /**
     * Clears the OTA-page flag, sets up ads and click listeners, registers the Bluetooth receiver
     * and loads the saved state. The thread object can be started only once, hence the NEW check
     * when the view is rebuilt.
     */
    override fun initView(view: View) {
        SPUtils.setISOTAPage(false)
        initAd()
        if (App.getInstance().isEAngleEarphones) {
            viewBinding.llWeather.visibility = View.GONE
        } else {
            viewBinding.llWeather.visibility = View.VISIBLE
        }
        viewBinding.musicBlueNameSetTv.setOnClickListener(this)
        viewBinding.musicMotionSensingGame.setOnClickListener(this)
        viewBinding.musicAiExploration.setOnClickListener(this)
        viewBinding.musicBlueNameSetLl.setOnClickListener(this)
        viewBinding.musicAiVincentFigure.setOnClickListener(this)
        viewBinding.musicWatchFaceTv.setOnClickListener(this)
        viewBinding.musicDialRl.setOnClickListener(this)
        viewBinding.eqMyQrCode.setOnClickListener(this)
        viewBinding.eqReceiptCode.setOnClickListener(this)
        viewBinding.zwsvibeAncCloseRb.setOnClickListener(this)
        viewBinding.zwsvibeAncRb.setOnClickListener(this)
        viewBinding.zwsvibeAncTransparencyRb.setOnClickListener(this)
        viewBinding.musicAiCodeTv.setOnClickListener(this)
        registerBluetoothStateReceiver()
        initData()
        if (thread.state == Thread.State.NEW) {
            thread.start()
        }
    }

    /**
     * Step number for the sendEndData sequence, 0 to 5. It goes back to 0 after the last step.
     */
    private var index = 0

    /**
     * Lets addBtMacs gather candidates only once, until onInForeground sets it again while nothing
     * is bound.
     */
    private var isFirst = true

    /**
     * Device Bluetooth name as last saved or reported, persisted under ZWSVIBE_BLUE_NAME.
     * checked() enforces its byte limit on every device action.
     */
    private var blueName = ""
    /**
     * Listens for adapter on and off changes and for ACL disconnects. It is registered in
     * initView, and unRegisterBluetoothStateReceiver sets it to null.
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String = intent.action ?: return
            if ("android.bluetooth.adapter.action.STATE_CHANGED" == action) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                // 10 is BluetoothAdapter.STATE_OFF. The scan stops and the device is disconnected,
                // and the UI refresh and state event follow two seconds later.
                if (10 == state) {
                    //蓝牙断开了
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
                } else if (12 == state) {
                    //打开了蓝牙

                    if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) {
                        return
                    }
                    // 12 is BluetoothAdapter.STATE_ON. Unless the search screen is in front, any
                    // running scan stops and a fresh scan starts through checkPermission(0).
                    BluetoothScanner.stopScan()
                    checkPermission(0)
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
                // Only the saved classic Bluetooth MAC matters here. Its disconnect sets
                // App.isDisconnectedBt and asks GpsUtils to sync GPS info.
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
                val address = device.address
                // The saved BT MAC is the address as ConnectBlueDevice connected to it, colons
                // included.
                if (address == SPUtils.getBtMac()) {
                    App.getInstance().isDisconnectedBt = true
                    GpsUtils.getInstance(context).sysGpsInfo(null, null)
                }
            }
        }
    }

    private var currDate = ""


    /**
     * Loads saved settings into fields and views before any device reply arrives. It requests
     * account info, restores the volume cap and ANC radio selection, loads the image and dial type
     * of a bound device, then builds the function grid.
     */
    private fun initData() {
        mPresenter?.getAccountInfo()
        volume = Hawk.get("zwsvibe_volume_max_value", 10)
        // Adds the picker choices 0 to 16.
        for (i in 0..16) {
            volumes.add(i)
        }
        ancIndex = Hawk.get("ZWSVIBE_ANC_INDEX", 1)
        // Selects the radio button for the saved noise-control state, so the group is correct
        // before the device reports.
        val index = getIndex()
        (viewBinding.zwsvibeAncRg.getChildAt(index) as RadioButton).isChecked = true
        // Classic Bluetooth devices always show the bundled default image.
        if (Hawk.get("is_bt_blue", false)) {
            Glide.with(this)
                .load(BitmapFactory.decodeResource(resources, R.mipmap.zwsvibe_device_blue_default_img))
                .into(viewBinding.musicDeviceImg)
        }
        val address = Hawk.get("DEVICE", "")
        // Dial type, customer branch and image URL are read only for a bound device.
        if (!TextUtils.isEmpty(address) && address != "00:00:00:00:00") {
            dialType = Hawk.get("dial_type", 0)
            deviceMode = Hawk.get("DEVICE_MODE", 0)
            customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
            imgUrl = Hawk.get("eq_connect_img_url", "")
            if (imgUrl.isNotEmpty()) {
                Glide.with(this)
                    .load(imgUrl)
                    .error(R.mipmap.zwsvibe_device_default_img)
                    .into(viewBinding.musicDeviceImg)
            }
            println("chong---------dialType==$dialType--$deviceMode--$customerName--$imgUrl")
        }
        updateAdapter()
    }

    /**
     * Builds the two-column grid once. The 6 dp spacing is converted to pixels, e.g. 18 px at
     * density 3. The adapter wraps the functions list itself, so later rebuilds only need
     * notifyDataSetChanged.
     */
    private fun initFunctionAdapter() {
        val layoutManager = GridLayoutManager(context, 2)
        viewBinding.eqRecyclerView.layoutManager = layoutManager

        // 设置 Item 间距
        val horizontalSpacing = (6.toFloat() * resources.displayMetrics.density).toInt()
        val verticalSpacing = (6.toFloat() * resources.displayMetrics.density).toInt()
        viewBinding.eqRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                horizontalSpacing,
                verticalSpacing,
                false
            )
        )
        adapter = EqItemViewAdapter(App.getInstance(), functions)
        viewBinding.eqRecyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
        // Custom builds that are not EAngle earphones hide zwsvibeLl.
        if (App.getInstance().isCustom() && !App.getInstance().isEAngleEarphones()) {
            viewBinding.zwsvibeLl.visibility = View.GONE
        } else {
            viewBinding.zwsvibeLl.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the function list and the battery and ANC areas from Hawk flags. It runs from
     * initData, onSupportFunction, onUpdateUi and onAdState. functions is cleared before
     * HomeFunctionsUtil refills it, and the adapter sharing that list is notified only afterwards.
     */
    private fun updateAdapter() {
        functions.clear()
        // Glasses and screenless iEnjoy devices show left and right rows without the device row.
        // Wearing-headphones devices show only the device row. All others show all three rows.
        if (Hawk.get("IS_SUPPORT_GLASSES", false) || Hawk.get("is_support_ienjoy_not_screen", false)) {
            viewBinding.musicRightBatteryRl.visibility = View.VISIBLE
            viewBinding.musicLeftBatteryRl.visibility = View.VISIBLE
            viewBinding.musicDeviceBatteryDeviceRl.visibility = View.GONE
            setStartDrawable(
                viewBinding.musicDeviceBatteryTv,
                R.mipmap.zwsvibe_battery_device_icon
            )
        } else {
            if (Hawk.get("is_wearing_headphones", false)) {
                viewBinding.musicRightBatteryRl.visibility = View.GONE
                viewBinding.musicLeftBatteryRl.visibility = View.GONE
                viewBinding.musicDeviceBatteryDeviceRl.visibility = View.VISIBLE
                setStartDrawable(
                    viewBinding.musicDeviceBatteryTv,
                    R.mipmap.zwsvibe_battery_wearing_headphones_icon
                )
            } else {
                viewBinding.musicRightBatteryRl.visibility = View.VISIBLE
                viewBinding.musicLeftBatteryRl.visibility = View.VISIBLE
                viewBinding.musicDeviceBatteryDeviceRl.visibility = View.VISIBLE
                setStartDrawable(
                    viewBinding.musicDeviceBatteryTv,
                    R.mipmap.zwsvibe_battery_device_icon
                )
            }
        }
        // The AI-code entry appears only when AI codes are supported and none is stored yet. A
        // successful bind stores a code and posts onUpdateUi, which hides it.
        if (Hawk.get("is_support_ai_code", false)) {
            val aiCode = Hawk.get("ai_code", "")
            if (aiCode.isEmpty()) {
                viewBinding.musicAiCodeLl.visibility = View.VISIBLE
            } else {
                viewBinding.musicAiCodeLl.visibility = View.GONE
            }
        } else {
            viewBinding.musicAiCodeLl.visibility = View.GONE
        }
        updateAncUi()
        functions.addAll(HomeFunctionsUtil.addFunctions(viewBinding, requireActivity()))
        if (adapter == null) {
            initFunctionAdapter()
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Puts the icon at the start edge, which is the right side in right-to-left layouts.
     */
    private fun setStartDrawable(textView: TextView, drawableId: Int): Unit {

        val drawable = ContextCompat.getDrawable(textView.context, drawableId)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

    }

    /**
     * Shows the noise-control row when is_support_anc is set. For iEnjoy builds only, it relabels
     * the three buttons by anc_mode: 3 gives indoor, immersive and outdoor with no group
     * background; 2 hides the ANC button; 4 swaps the text of the second and third buttons; any
     * other value gives ANC, off and transparency. Visibility is restored first on each call, so a
     * mode switch leaves nothing hidden from before.
     */
    private fun updateAncUi() {
        if (Hawk.get("is_support_anc", false)) {
            viewBinding.noiseReductionModeLl.visibility = View.VISIBLE
            val ancMode = Hawk.get<Int>("anc_mode", 0)
            if (App.getInstance().isIenjoy()) {
                viewBinding.zwsvibeAncRb.visibility = View.VISIBLE
                viewBinding.zwsvibeAncRgBg.visibility = View.VISIBLE
                if (ancMode != null && ancMode == 3) {
                    viewBinding.zwsvibeAncRgBg.visibility = View.GONE
                    viewBinding.zwsvibeAncRb.setText(getString(R.string.noise_reduction_mode_ai_indoor))
                    viewBinding.zwsvibeAncCloseRb.setText(getString(R.string.noise_reduction_mode_ai_immersive))
                    viewBinding.zwsvibeAncTransparencyRb.setText(getString(R.string.noise_reduction_mode_ai_outdoor))

                    setTopDrawable(viewBinding.zwsvibeAncRb, R.drawable.zwsvibe_noise_indoor_icons)
                    setTopDrawable(
                        viewBinding.zwsvibeAncCloseRb,
                        R.drawable.zwsvibe_noise_immersive_icons
                    )
                    setTopDrawable(
                        viewBinding.zwsvibeAncTransparencyRb,
                        R.drawable.zwsvibe_noise_ai_outdoor_icons
                    )
                } else if (ancMode != null && ancMode == 2) {
                    viewBinding.zwsvibeAncRb.visibility = View.GONE
                    viewBinding.zwsvibeAncCloseRb.setText(getString(R.string.noise_reduction_mode_transparency))
                    viewBinding.zwsvibeAncTransparencyRb.setText(getString(R.string.noise_reduction_mode_ai_outdoor))

                    setTopDrawable(
                        viewBinding.zwsvibeAncCloseRb,
                        R.drawable.zwsvibe_noise_close_icons
                    )
                    setTopDrawable(
                        viewBinding.zwsvibeAncTransparencyRb,
                        R.drawable.zwsvibe_noise_transparency_icons
                    )
                } else if (ancMode != null && ancMode == 4) {
                    viewBinding.zwsvibeAncRb.setText(getString(R.string.noise_reduction_mode_anc))
                    viewBinding.zwsvibeAncCloseRb.setText(getString(R.string.noise_reduction_mode_transparency))
                    viewBinding.zwsvibeAncTransparencyRb.setText(getString(R.string.noise_reduction_mode_close))

                    setTopDrawable(viewBinding.zwsvibeAncRb, R.drawable.zwsvibe_noise_anc_icons)
                    setTopDrawable(
                        viewBinding.zwsvibeAncCloseRb,
                        R.drawable.zwsvibe_noise_transparency_icons
                    )
                    setTopDrawable(
                        viewBinding.zwsvibeAncTransparencyRb,
                        R.drawable.zwsvibe_noise_close_icons
                    )

                } else {
                    viewBinding.zwsvibeAncRb.setText(getString(R.string.noise_reduction_mode_anc))
                    viewBinding.zwsvibeAncCloseRb.setText(getString(R.string.noise_reduction_mode_close))
                    viewBinding.zwsvibeAncTransparencyRb.setText(getString(R.string.noise_reduction_mode_transparency))

                    setTopDrawable(viewBinding.zwsvibeAncRb, R.drawable.zwsvibe_noise_anc_icons)
                    setTopDrawable(
                        viewBinding.zwsvibeAncCloseRb,
                        R.drawable.zwsvibe_noise_close_icons
                    )
                    setTopDrawable(
                        viewBinding.zwsvibeAncTransparencyRb,
                        R.drawable.zwsvibe_noise_transparency_icons
                    )
                }
            }
        } else {
            viewBinding.noiseReductionModeLl.visibility = View.GONE
        }
    }

    /**
     * Puts the icon above the text of a radio button.
     */
    private fun setTopDrawable(textView: TextView,drawableId:Int){
        val drawable = ContextCompat.getDrawable(textView.context, drawableId)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Records the new state, marks a send as pending and arms message 13. Unless onZwsvibeAnc
     * answers within three seconds, message 13 reports failure. A connected classic link sends
     * through SendDataUtil. Otherwise the BLE device is used only if connected, and with neither
     * link the failure toast still fires.
     */
    private fun sendAncData(state: Int) {
        println("devlog-------------sendAncData--state=$state")
        ancIndex = state
        isSend = true
        handler.removeMessages(13)
        handler.sendEmptyMessageDelayed(13, 3000)
        if (Hawk.get("is_bt_blue", false) && ConnectBlueDevice.isConnect()) {
            SendDataUtil.setAnc(state)
            return
        }

        freeFitDevice?.let {
            if(!it.isConnected) return
            freeFitDevice?.setAnc(state)
        }

    }

    /**
     * Every connect attempt passes through here, and nothing happens while Bluetooth is off or the
     * activity is gone. Android 12 and later need the nearby-devices set, and earlier versions
     * need location. If all are granted, connectDevice(index) runs at once. Otherwise PermissionX
     * asks, and a refusal opens the app's system settings page.
     */
    private fun checkPermission(index: Int) {
        println("devlog---------------checkPermission--flag==${activity == null || requireActivity().isFinishing}--${BluetoothUtil.isBluetoothOn()}")
        if (activity != null && !requireActivity().isFinishing && BluetoothUtil.isBluetoothOn()) {
            val permissions: Array<String>
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissions =
                PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY
            else permissions =
                PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
            println("devlog---------------checkPermission--permissions")
            if (checkPermissions(permissions))
                connectDevice(index)
            else
                PermissionX.init(requireActivity())
                    .permissions(*permissions)
                    .request { allGranted, grantedList, deniedList ->
                        println("devlog---------------checkPermission--allGranted==$allGranted")
                        if (allGranted) {
                            connectDevice(index)
                        } else {
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts(
                                "package",
                                requireActivity().applicationContext.packageName,
                                null
                            )
                            intent.data = uri
                            startActivity(intent)
                        }
                    }
        }
    }

    /**
     * True only when every listed permission is granted. An empty list gives true.
     */
    private fun checkPermissions(requiredPermissionList: Array<String>): Boolean {
        val tempPermissionList = ArrayList<String>()
        for (element in requiredPermissionList) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(), element
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                tempPermissionList.add(element)
            }
        }
        return tempPermissionList.isEmpty()
    }

    /**
     * 0 scans for devices and 2 reconnects directly to the saved MAC. Other values do nothing.
     */
    private fun connectDevice(flag: Int) {
        when (flag) {
            0 -> {
                searchDevice()
            }

            2 -> {
                reConnect(
                    Hawk.get("DEVICE", "")
                )
            }
        }
    }

    /**
     * Skipped once the fragment is detached or the activity is finishing, because the polling
     * thread calls it on every pass.
     */
    private fun freshWeather() {
        if (activity != null && !requireActivity().isFinishing && isAdded && !isDetached)
            requireActivity().runOnUiThread {
                WeatherUtil.freshWeather(
                    activity,
                    viewBinding.tvTemperature,
                    viewBinding.tvWeather,
                    viewBinding.ivWeatherIcon
                )
            }
    }

    // Turns a plain hex string into an upper-case, colon-separated MAC address.
    private fun formatMacAddress(macStr: String): String {
        // Takes two characters per group, e.g. a1b2c3d4e5f6 gives A1:B2:C3:D4:E5:F6. searchDevice
        // always passes 12 characters.
        return java.lang.StringBuilder()
            .apply {
                var index = 0
                while (index < macStr.length) {
                    if (index > 0) append(":")
                    append(macStr.substring(index, index + 2))
                    index += 2
                }
            }.toString().uppercase(java.util.Locale.getDefault())
    }

    /**
     * Starts a BluetoothScanner scan unless the search screen is in front. Hits serve two cases.
     * With a device bound, seeing its address triggers a direct reconnect. With none bound, a
     * device whose scan record carries a MAC listed in macs is queued for the binding prompt.
     */
    private fun searchDevice() {
        println("devlog---------------searchDevice")
        if (App.getInstance().currentActivity != null && App.getInstance()
                .currentActivity.javaClass == SearchDeviceActivity::class.java
        ) {
            return
        }
        if (activity == null || requireActivity().isFinishing) return
        println("devlog---------startScan1")
        BluetoothScanner.startScan(
            requireActivity(),
            18,
            object : BluetoothScanListener {

                override fun onStartScan(result: Boolean) {

                }

                override fun onStopScan(scanResultList: List<ScanDeviceBean>?) {

                }

                override fun onDeviceFounded(
                    device: BluetoothDevice?,
                    rssi: Int,
                    scanRecord: ByteArray?,
                    deviceMode: Int
                ) {
                    // Devices with neither a system name nor an advertised name are ignored.
                    if (device == null || scanRecord == null) return
                    if (TextUtils.isEmpty(device.name)) {
                        val data = BleUtil.parseAdertisedData(scanRecord)
                        val name = data.name
                        if (name == null || name.isEmpty()) return
                    }
                    // The address match ignores case. While a device is bound, any other address
                    // is ignored.
                    if (!TextUtils.isEmpty(Hawk.get("DEVICE", "")) && Hawk.get("DEVICE","")!="00:00:00:00:00") {
                        if (Hawk.get<String>("DEVICE","").equals(device.address,true))
                            checkPermission(2)
                        return
                    } else {
                        val record = DataUtils.bytesToHex(scanRecord)
                        // A record shorter than 40 hex characters cannot hold the MAC field.
                        if (record.length < 40) return
                        // Hex characters 28..40 of the scan record hold the device MAC
                        val btMac = formatMacAddress(record.substring(28, 40))
                        println("devlog-----------btMac==$btMac--$record--${macs.contains(btMac)}")
                        // Only devices the system already has connected are offered for binding.
                        if (!macs.contains(btMac)) return
                        records[btMac] = scanRecord
                        maps[btMac] = device
                        // Removing a pending 7 first keeps a burst of scan hits from queuing
                        // several prompts.
                        handler.removeMessages(7)
                        handler.sendEmptyMessage(7)
                    }
                }

                override fun onRemove(errorMessage: String) {

                }

            })
    }

    /**
     * Prompts to bind the first candidate in macs. A candidate with no scanned BluetoothDevice yet
     * is dropped and the next one is tried, so the call ends with either a prompt or an empty
     * list. Confirm saves the device as DEVICE and reconnects. Cancel drops it and posts 7 to
     * prompt for the next one.
     */
    private fun showDialog() {
        if (dialog?.isShowing == true) return
        if (macs.isEmpty()) return
        val title:String=if (Hawk.get("is_speaker",false)) getString(R.string.speaker_eq_fragment_dialog_title) else getString(R.string.eq_fragment_dialog_title)
        val mac = macs[0]
        val device = maps[mac]
        if (device == null) {
            macs.removeAt(0)
            showDialog()
            return
        }
        // The candidate's raw scan record is saved through DataUtils before the prompt appears.
        DataUtils.saveRecords(records[mac])
        // The name comes from DataUtils.changedName applied to the advertised name and
        // DEVICE_MODE. On confirm it is also stored as DEVICE_NAME.
        val mode = DataUtils.changedName(device.name, Hawk.get("DEVICE_MODE", 0))
        var msg = mode + " " + device.address

        dialog = DialogUtils.showCenterDialog(
            requireActivity(),
            title,
            msg,
            false,
            getString(R.string.cancel),
            getString(R.string.confirm),
            object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    macs.remove(mac)
                    records.remove(mac)
                    // A new binding clears any device OTA flag before connecting.
                    SPUtils.setDeviceISOTA(false)
                    Hawk.put("DEVICE", device.address)
                    Hawk.put("DEVICE_NAME", mode)
                    reConnect(device.address)
                }

                override fun onCancel(view: View) {
                    // Cancel leaves the scan record in records. Only the MAC leaves the queue.
                    macs.remove(mac)
                    handler.removeMessages(7)
                    handler.sendEmptyMessage(7)
                }
            })
    }

    /**
     * Dismisses the binding prompt and drops the reference, so showDialog can prompt again later.
     */
    override fun onStop() {
        super.onStop()
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }

    /**
     * Rebuilds the BLE connection to curDevice from scratch. It refreshes the GATT cache, tears
     * down any JL watch connection and creates a new FreeFitDevice with the saved DEVICE_MODE. It
     * then registers this fragment for state changes and asks FirBluetoothManager to connect. The
     * outcome comes back to onStateChange. Nothing happens for an empty MAC or while the search
     * screen is in front.
     */
    fun reConnect(curDevice: String) {
        if (!TextUtils.isEmpty(curDevice)) {
            if (App.getInstance().currentActivity != null && App.getInstance()
                    .currentActivity.javaClass == SearchDeviceActivity::class.java
            ) {
                return
            }
            BluetoothUtil.refreshGattCache(
                BluetoothHelper.getInstance().getConnectedBluetoothGatt(
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(curDevice)
                )
            )
            BluetoothHelper.getInstance()
                .disconnectDeviceAll(WatchManager.getInstance().getConnectedDevice())
            WatchManager.getInstance().release()
            BluetoothHelper.getInstance()
                .disconnectJlDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(curDevice))
            BluetoothHelper.getInstance().destroy()
            freeFitDevice = FreeFitDevice()
            if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE) {
                WatchManager.getInstance()
            }
            freeFitDevice!!.removeBluetoothEventListener()
            freeFitDevice!!.addBluetoothEventListener()
            freeFitDevice!!.setDeviceMode(Hawk.get("DEVICE_MODE", 0))
            freeFitDevice!!.setBluetoothDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(curDevice)
            )
            freeFitDevice!!.addDeviceStateListener(this)
            if (freeFitDevice!!.isConnected()) {
                FirBluetoothManager.getInstance().disconnectAllDevice()
            }
            FirBluetoothManager.getInstance().connect(freeFitDevice)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        blueName = Hawk.get("ZWSVIBE_BLUE_NAME", "")
    }

    /**
     * Unregisters events and the Bluetooth receiver, stops the polling loop after its current
     * sleep, and releases the game helper and banner ad.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unRegisterBluetoothStateReceiver()
        threadFlag = false
        GameUtil.newInstance(requireActivity()).onDestroy()
        ChinaAdUtils.destroyBannerAd(EqFragment::class.java.name)
    }

    /**
     * Every button first passes checked(): a device must be connected and the stored name must fit
     * its limit. When that fails, a tapped noise-control button is undone by checking the button
     * for the current state again.
     */
    override fun onClick(v: View?) {
        if (!checked()) {
            when (v?.id) {
                R.id.zwsvibe_anc_close_rb,
                R.id.zwsvibe_anc_rb,
                R.id.zwsvibe_anc_transparency_rb -> {
                    val childAt = viewBinding.zwsvibeAncRg.getChildAt(getIndex()) as RadioButton
                    childAt.isChecked = true
                }
            }
            return
        }
        when (v?.id) {
            R.id.eq_receipt_code -> {
                ReceiptCodeActivity.newInstance(requireActivity(), 1)
            }
            R.id.eq_my_qr_code -> {
                ReceiptCodeActivity.newInstance(requireActivity(), 2)
            }
            R.id.music_motion_sensing_game -> {
                if (isLogin()) {
                    GameUtil.newInstance(requireActivity()).startActivity()
                }
            }
            R.id.music_blue_name_set_ll, R.id.music_blue_name_set_tv -> {
                showUsernameInputView()
            }
            R.id.music_dial_rl -> {
                WatchFaceCenterActivity.newInstance(requireActivity(), null)
            }
            R.id.music_ai_exploration -> {
                if (isLogin()) {
                    startAiActivity(3)
                }
            }
            R.id.music_ai_vincent_figure, R.id.music_watch_face_tv -> {
                if (isLogin() && !Hawk.get<Boolean>("hide_custom_dial", false)) {
                    startAiActivity(2)
                }
            }
            // The state sent depends on the tapped button and the old anc_mode. Nothing is sent
            // when the tapped button already matches getIndex(). For example, in mode 3 the ANC
            // button sends 4, the off button 5 and the transparency button 3. In mode 2 the ANC
            // button sends nothing.
            R.id.zwsvibe_anc_close_rb,
            R.id.zwsvibe_anc_rb,
            R.id.zwsvibe_anc_transparency_rb -> {
                val oldAncMode = Hawk.get<Int>("anc_mode", 0)
                when (v!!.id) {
                    R.id.zwsvibe_anc_rb -> {
                        // The position that counts as already selected depends on the build: 0 in
                        // the earphones app, 1 in FereFit.
                        if ((App.getInstance()
                                .isEarphonesApp && getIndex() != 0) || (App.getInstance()
                                .isFereFit && getIndex() != 1)
                        ) {
                            when (oldAncMode) {
                                0, 4, 1 -> sendAncData(1)
                                2 -> {

                                }
                                3 -> sendAncData(4)
                            }
                        }
                    }
                    R.id.zwsvibe_anc_close_rb -> {
                        if ((App.getInstance()
                                .isEarphonesApp && getIndex() != 1) || (App.getInstance()
                                .isFereFit && getIndex() != 0)
                        ) {
                            when (oldAncMode) {
                                0, 1 -> sendAncData(0)
                                2, 4 -> sendAncData(2)
                                3 -> sendAncData(5)
                            }
                        }
                    }
                    R.id.zwsvibe_anc_transparency_rb -> {
                        if (getIndex() != 2) {
                            when (oldAncMode) {
                                0, 1 -> sendAncData(2)
                                2, 3 -> sendAncData(3)
                                4 -> sendAncData(1)
                            }
                        }
                    }
                }
            }
            // The scanned AI code comes back through startForResult.
            R.id.music_ai_code_tv -> {
                startForResult.launch(Intent(requireActivity(), ScanActivity::class.java))
            }
        }
    }

    /**
     * Device report of the volume cap. If a change was pending, it clears the pending send and its
     * failure timeout and toasts success. The value is stored either way and becomes the picker's
     * preselection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryVolumeValue(data: EventManager.OnZwsvibeVolumeValue) {
        Log.e("EqFragment", "查询耳机音量上限 ")
        if (isSend) {
            isSend = false
            handler.removeMessages(13)
            showToast(getString(R.string.qr_code_set_success))
        }
        volume = data.volumeValue
        Hawk.put("zwsvibe_volume_max_value",volume)
    }

    /**
     * The chosen index is sent as the cap, since the choices are 0 to 16 at matching positions. A
     * pending send with a three-second failure timeout then waits for onQueryVolumeValue.
     */
    private fun showVolumeDialog() {
        val pvOptions = PickerViewHelper.setOptionsPicker(
                OptionsPickerBuilder(
                    requireActivity()
                ) { options1: Int, _: Int, _: Int, _: View? ->
                    isSend = true
                    handler.removeMessages(13)
                    handler.sendEmptyMessageDelayed(13, 3000)
                    freeFitDevice?.setVolumeMaxValue(options1)
                }.setOptionsSelectChangeListener { _: Int, _: Int, _: Int -> },
                resources.getString(R.string.zwsvibe_volume_max_note_title), requireActivity()
            )
        pvOptions.setPicker(volumes)
        pvOptions.setSelectOptions(volume)
        pvOptions.show()
    }

    /**
     * Gate for device actions. AppUtils.checked must pass, the active path must be connected, and
     * blueName must fit the byte limit in UTF-8. Classic Bluetooth uses the stored
     * max_blue_name_length, and others allow 31 bytes with is_support_blue_32 or 14 without.
     * Multibyte text counts by bytes, e.g. ten 3-byte characters count as 30. A name over the
     * limit is cut with getDataNoEnd, a toast is shown and false is returned.
     */
    private fun checked(): Boolean {
        if (!AppUtils.checked(requireActivity())) {
            return false
        }
        val isDeviceConnected: Boolean
        val maxBlueNameValue: Int
        if (Hawk.get<Boolean>("is_bt_blue", false)) {
            isDeviceConnected = ConnectBlueDevice.isConnect()
            maxBlueNameValue = Hawk.get("max_blue_name_length",  0)
        } else {
            isDeviceConnected = freeFitDevice?.isConnected ?: false
            maxBlueNameValue = if (Hawk.get<Boolean>("is_support_blue_32", false)) 31 else 14
        }
        if (!isDeviceConnected) {
            showToast(getString(R.string.device_not_connect))
            return false
        }
        if (blueName.toByteArray(StandardCharsets.UTF_8).size > maxBlueNameValue) {
            blueName = NotificationMonitor.getDataNoEnd(blueName, maxBlueNameValue)
            println("chong-------------blueName==$blueName--$maxBlueNameValue")
            showToast(getString(R.string.blue_name_set_max))
            return false
        }
        return true
    }

    /**
     * Reuses one bottom sheet, and each call refreshes its hint, text and both button listeners.
     * Save trims the name and refuses an empty one. If checked() passes, it sends the name and
     * marks a send as pending, and message 12 clears that flag silently after two seconds. The
     * sheet closes and the keyboard hides whether or not the name was sent.
     */
    private fun showUsernameInputView() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireActivity())
            val view: View = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_user_name, null, false)
            bottomSheetDialog!!.setContentView(view)
        }
        val etBlueName: EditText = bottomSheetDialog!!.findViewById(R.id.et_user_name)!!
        if (Hawk.get<Boolean>("is_speaker", false)) {
            etBlueName.hint = resources.getString(R.string.hint_speaker_blue_name_set)
        } else {
            etBlueName.hint = resources.getString(R.string.hint_blue_name_set)
        }
        etBlueName.setText(blueName)
        val inputFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (source[i].code > 127) {
                    showToast(getString(R.string.blue_name_set_error))
                    return@InputFilter ""
                }
            }
            null
        }
        val tvSave = bottomSheetDialog!!.findViewById<TextView>(R.id.tv_save)!!
        val tvCancel = bottomSheetDialog!!.findViewById<TextView>(R.id.tv_cancel)!!
        bottomSheetDialog!!.setCanceledOnTouchOutside(false)
        tvCancel.setOnClickListener {
            //输入法关闭
            hindKey(etBlueName)
            bottomSheetDialog!!.dismiss()
        }
        tvSave.setOnClickListener {
            //空格过滤
            val trimmedName = etBlueName.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(trimmedName)) {
                if (Hawk.get<Boolean>("is_speaker", false)) {
                    showToast(getString(R.string.hint_speaker_blue_name_set))
                } else {
                    showToast(getString(R.string.hint_blue_name_set))
                }
                return@setOnClickListener
            }
            // blueName is replaced before checked(), so the length check applies to the new name.
            blueName = trimmedName
            if (checked()) {
                isSend = true
                handler.removeMessages(12)
                handler.sendEmptyMessageDelayed(12, 2000)

                if (Hawk.get<Boolean>("is_bt_blue", false)) {
                    if (ConnectBlueDevice.isConnect()) {
                        // A disconnected classic link sends nothing and leaves the flag to the
                        // two-second timeout.
                        SendDataUtil.setBlueName(blueName)
                    }
                } else {
                    freeFitDevice?.setBlueName(blueName)
                }
            }
            //输入法关闭
            hindKey(etBlueName)
            bottomSheetDialog!!.dismiss()
        }
        bottomSheetDialog!!.show()
    }

    private fun hindKey(etBlueName: EditText) {
        //输入法关闭
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(etBlueName.windowToken, 0)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Log.e("onViewStateRestored", "onViewStateRestored")
    }

    /**
     * If a BLE device was registered while this fragment held none, it re-attaches the listeners,
     * removing them first so they are not added twice. It then runs onReady as if the device had
     * just connected. Weather, battery labels and device queries are refreshed on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (activity == null) {
            return
        }
        if (!Hawk.get<Boolean>("is_bt_blue", false) && freeFitDevice == null) {
            val device: String = Hawk.get("DEVICE", "")
            if (!TextUtils.isEmpty(device) && device != "00:00:00:00:00") {
                try {
                    freeFitDevice = FirBluetoothManager.getInstance().getDevice(device)
                        as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (freeFitDevice != null) {
                    if (freeFitDevice!!.isConnected) {
                        freeFitDevice!!.removeBluetoothEventListener()
                        freeFitDevice!!.removeDeviceStateListener(this)
                        freeFitDevice!!.addBluetoothEventListener()
                        freeFitDevice!!.addDeviceStateListener(this)
                        onReady(device)
                    }
                }
            }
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

    /**
     * Asks the connected device for what it has not yet reported. A classic Bluetooth device gets
     * a function-list request unless one already arrived or a sync is running. A BLE device gets
     * firmware info (JL with dial mode 0) or dial info while dialType is 0, and otherwise the
     * function list while customerName is empty. The connection labels are redrawn last in every
     * case.
     */
    private fun refresh() {
        if (Hawk.get<Boolean>("is_bt_blue", false)) {
            if (ConnectBlueDevice.isConnect()){
                if (!SPUtils.getAutoSyncData() && !isGetFunction){
                    SendDataUtil.getFunction()
                }
            }
        } else {
            if (freeFitDevice != null) {
                if (freeFitDevice!!.isConnected) {
                    if (dialType == 0) {
                        if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get(
                                "DEVICE_MODE_DIAL",
                                0
                            ) == 0
                        ) {
                            freeFitDevice!!.getFirmInfo()
                        } else {
                            freeFitDevice!!.getDialInfo()
                        }
                    } else {
                        if (TextUtils.isEmpty(customerName)) {
                            freeFitDevice!!.getAllSupportFunctions()
                        }

                    }
                }
            }
        }

        changedConnectState()
    }

    /**
     * Only warns with a toast when app notifications are disabled.
     */
    private fun startBleService(){
        if (!NotificationUtils.areNotificationsEnabled()){
            ToastUtils.showToast(getString(R.string.notificationOpenTips))
        }
    }

    /**
     * Redraws the battery area from the stored levels. With neither link connected, all labels
     * show -- and the side icons hide. When connected, a level of 0 still shows --. Custom
     * non-EAngle builds use level icons. Other builds choose icons by device type and style low
     * levels through setBatteryView.
     */
    private fun refreshBattery(){
        if ((freeFitDevice == null || !freeFitDevice!!.isConnected) && !ConnectBlueDevice.isConnect()) {
            viewBinding.musicLeftBatteryIv.visibility = View.INVISIBLE
            viewBinding.musicRightBatteryIv.visibility = View.INVISIBLE
            viewBinding.musicDeviceBatteryIv.visibility = View.INVISIBLE

            viewBinding.musicLeftBatteryLeftIv.visibility = View.GONE
            viewBinding.musicDeviceBatteryDeviceIv.visibility = View.GONE
            viewBinding.musicRightBatteryRightIv.visibility = View.GONE

            viewBinding.musicLeftBatteryTv.text = "--"
            viewBinding.musicRightBatteryTv.text = "--"
            viewBinding.musicDeviceBatteryTv.text = "--"
            viewBinding.musicDeviceBattery2Tv.text = "--"
            if(App.getInstance().isEarphonesApp()){
                viewBinding.musicDeviceBatteryTv.background = ContextCompat.getDrawable(App.getInstance(),R.drawable.bg_login_tv)
                viewBinding.musicLeftBatteryTv.background =ContextCompat.getDrawable(App.getInstance(),R.drawable.bg_login_tv)
                viewBinding.musicRightBatteryTv.background =ContextCompat.getDrawable(App.getInstance(),R.drawable.bg_login_tv)
            }
        } else {
            // A level of 0 means no reading yet, so it shows -- rather than 0%.
            viewBinding.musicDeviceBatteryTv.text = if (battery == 0) "--" else "$battery%"
            viewBinding.musicDeviceBattery2Tv.text = if (battery == 0) "--" else "$battery%"
            viewBinding.musicLeftBatteryTv.text = if (leftBattery == 0) "--" else "$leftBattery%"
            viewBinding.musicRightBatteryTv.text = if (rightBattery == 0) "--" else "$rightBattery%"
            if (App.getInstance().isCustom() && !App.getInstance().isEAngleEarphones()) {
                viewBinding.musicDeviceBatteryDeviceIv.visibility = if (battery == 0) View.GONE else View.VISIBLE
                viewBinding.musicLeftBatteryLeftIv.visibility = if (leftBattery == 0) View.GONE else View.VISIBLE
                viewBinding.musicRightBatteryRightIv.visibility = if (rightBattery == 0) View.GONE else View.VISIBLE
                // Level images are updated only once a left-earbud reading exists, and the device
                // and right images update together with it.
                if (leftBattery != 0) {
                    viewBinding.musicDeviceBatteryDeviceIv.setImageResource(getBatteryResId(battery))
                    viewBinding.musicLeftBatteryLeftIv.setImageResource(getBatteryResId(leftBattery))
                    viewBinding.musicRightBatteryRightIv.setImageResource(getBatteryResId(rightBattery))
                }
            } else {
                // Speakers show the speaker level icon on both device labels. Classic Bluetooth
                // hides the device row. Wearing-headphones devices show only the device row. All
                // others get low-battery styling on the device label.
                if (Hawk.get("is_speaker", false)) {
                    viewBinding.musicDeviceBattery2Tv.visibility = View.VISIBLE
                    var drawable =
                        ContextCompat.getDrawable(App.getInstance(), getSpeakerBatteryResId(battery))
                    viewBinding.musicDeviceBattery2Tv.setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                    viewBinding.musicDeviceBatteryTv.setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                } else if (Hawk.get("is_bt_blue", false)){
                    viewBinding.musicDeviceBatteryDeviceRl.visibility = View.GONE
                    viewBinding.musicDeviceBattery2Tv.visibility = View.GONE
                }
                else if (Hawk.get("is_wearing_headphones", false)){
                    viewBinding.musicDeviceBatteryDeviceRl.visibility = View.VISIBLE
                    viewBinding.musicLeftBatteryRl.visibility = View.GONE
                    viewBinding.musicRightBatteryRl.visibility = View.GONE
                } else {
                    val deviceBatteryIcon =  R.mipmap.zwsvibe_battery_device_icon
                    val deviceBatteryLowIcon = R.mipmap.zwsvibe_battery_device_low_icon
                    viewBinding.musicDeviceBattery2Tv.visibility = View.GONE
                    setBatteryView(viewBinding.musicDeviceBatteryTv, battery, deviceBatteryIcon, deviceBatteryLowIcon)
                }


                // Left and right labels are styled in every non-custom branch, even where their
                // rows are hidden.
                val leftBatteryIcon = R.mipmap.zwsvibe_battery_left_icon
                val leftBatteryLowIcon = R.mipmap.zwsvibe_battery_left_low_icon

                setBatteryView(viewBinding.musicLeftBatteryTv, leftBattery, leftBatteryIcon, leftBatteryLowIcon)

                val rightBatteryIcon = R.mipmap.zwsvibe_battery_right_icon
                val rightBatteryLowIcon = R.mipmap.zwsvibe_battery_right_low_icon
                setBatteryView(viewBinding.musicRightBatteryTv, rightBattery, rightBatteryIcon, rightBatteryLowIcon)

            }
            viewBinding.musicDeviceBatteryIv.visibility = if (batteryState) View.VISIBLE else View.INVISIBLE
            viewBinding.musicLeftBatteryIv.visibility = if (leftBatteryState) View.VISIBLE else View.INVISIBLE
            viewBinding.musicRightBatteryIv.visibility = if (rightBatteryState) View.VISIBLE else View.INVISIBLE

        }
    }

    /**
     * Counts 1 to 15 as low: 15 gets the low icon, while 16 and 0 get the normal one. The
     * earphones app also swaps the label background.
     */
    private fun setBatteryView(
        textView: TextView,
        battery: Int,
        normalIconRes: Int,
        lowIconRes: Int
    ) {
        val isLowBattery = (battery <= 15)&&battery!=0
        val icon = if (isLowBattery) lowIconRes else normalIconRes
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(App.getInstance(), icon), null, null, null
        )
        if (App.getInstance().isEarphonesApp()) {
            val background = if (isLowBattery) R.drawable.eq_battery_low_bg else R.drawable.bg_login_tv
            textView.background = ContextCompat.getDrawable(App.getInstance(), background)
        }
    }

    /**
     * Maps a percentage to five steps: above 80 gives 5, 61 to 80 gives 4, 41 to 60 gives 3, 21 to
     * 40 gives 2 and 20 or less gives 1. For example, 80 gives step 4.
     */
    private fun getBatteryResId(battery: Int): Int {
        return when {
            battery > 80 -> R.mipmap.device_batery_5
            battery > 60 -> R.mipmap.device_batery_4
            battery > 40 -> R.mipmap.device_batery_3
            battery > 20 -> R.mipmap.device_batery_2
            else -> R.mipmap.device_batery_1
        }
    }

    /**
     * Uses the same five steps as getBatteryResId, with the speaker icons.
     */
    private fun getSpeakerBatteryResId(battery: Int): Int {
        return when {
            battery > 80 -> R.mipmap.speaker_device_batery_5
            battery > 60 -> R.mipmap.speaker_device_batery_4
            battery > 40 -> R.mipmap.speaker_device_batery_3
            battery > 20 -> R.mipmap.speaker_device_batery_2
            else -> R.mipmap.speaker_device_batery_1
        }
    }

    /**
     * BLE state callback from FreeFitDevice. It is ignored for a null device or while an OTA page
     * is open. A disconnect stamps disconnectTime and starts a scan through checkPermission(0),
     * whose hit on the bound address reconnects. Every handled change is broadcast and redrawn.
     */
    override fun onStateChange(device: BluetoothDevice?, oldState: Int, newState: Int) {
        println("chong---------onStateChange==$newState--$oldState--$device")
        if (device == null || SPUtils.getISOTAPage()) {
            return
        }
        Log.e(
            "EqFragment",
            "Device state onStateChange --onStateChange-- newState:" + (if (BluetoothProfile.STATE_CONNECTED == newState) "连接" else "断开") + "--mac:" + device.address
        )
        // A new connection stops any running scan first.
        if (BluetoothProfile.STATE_CONNECTED == newState) {
            BluetoothScanner.stopScan()
            // Only JL-mode connections go to onReady here. Other modes reach it through the other
            // callers of onReady.
            if (Hawk.get("DEVICE_MODE",0)==FirNewDeviceConstant.DEVICE_JL_MODE) {
                onReady(device.address)
            }
        }else if(BluetoothProfile.STATE_DISCONNECTED==newState){
            disconnectTime=System.currentTimeMillis()
            checkPermission(0)
        }

        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
        changedConnectState()
    }

    /**
     * Common entry after any connection. It cancels a pending refresh, clears GPS_TIME and resets
     * the sync and version flags. It starts bonding for new JL devices and schedules
     * connectSuccess one second later. Then it redraws the labels and may show the
     * connected-device dialog.
     */
    override fun onReady(deviceMac: String) {
        handler.removeMessages(0)
        Hawk.delete("GPS_TIME")
        isSyncData = false
        isGetVersion = false
        SPUtils.setAutoSyncData(false)
        initBound()
        handler.sendEmptyMessageDelayed(1,1000L)
        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
        changedConnectState()
        showFragmentDialog()

    }

    /**
     * Sets the name and connection labels on the UI thread, so the polling thread and callbacks
     * may call it. Connected means a BLE device connected at both the object and system level, or
     * a classic Bluetooth link. Otherwise a bound MAC shows disconnected and closes the connected
     * dialog, and no MAC shows unbound.
     */
    private fun changedConnectState() {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        requireActivity().runOnUiThread {
            val deviceMac = Hawk.get("DEVICE", "")
            if ((freeFitDevice != null && freeFitDevice!!.isConnected && BleDeviceUtil.isBleConnected(
                    deviceMac, requireActivity()
                )
                        || ConnectBlueDevice.isConnect())
            ) {//已连接
                viewBinding.musicDeviceNameTv.text = Hawk.get("DEVICE_NAME", "")
                viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                viewBinding.musicDeviceConnectStateTv.text =
                    App.getInstance().resources.getString(R.string.has_connect)
                refreshBattery()
            } else if (!ConnectBlueDevice.isConnect()) {//未连接
                if (!TextUtils.isEmpty(deviceMac)) {//已绑定设备
                    viewBinding.musicDeviceNameTv.text = Hawk.get("DEVICE_NAME", "")
                    viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                    viewBinding.musicDeviceConnectStateTv.text =
                        App.getInstance().resources.getString(R.string.has_disconnect)
                    dismissFragmentDialog()
                    refreshBattery()
                } else {//无绑定设备
                    viewBinding.musicDeviceConnectStateTv.text = resources.getString(R.string.unBind)
                    viewBinding.musicDeviceNameTv.visibility = View.INVISIBLE
                    refreshBattery()
                }
            }
        }
    }

    /**
     * Only status 4 is acted on. For BLE, the device is looked up again by address. If it is
     * absent or not connected, message 4 tears it down; otherwise the listeners are re-attached
     * and onReady runs. Classic Bluetooth goes straight to onReady.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChange(bluetoothBondDevice: EventManager.onDeviceStateChange?) {
        println("chong---------onStateChange==state--${bluetoothBondDevice?.status ?: "null"}")
        bluetoothBondDevice ?: return
        Log.e(
            "EqFragment",
            "Device state onStateChange --onDeviceStateChange-- newState:${if (BluetoothProfile.STATE_CONNECTED == bluetoothBondDevice.status) "连接" else "断开"}--mac:${bluetoothBondDevice.device.address}"
        )

        if (4 == bluetoothBondDevice.status) {
            if (!Hawk.get("is_bt_blue", false)) {
                try {
                    // If the lookup or cast throws, the previous object stays in the field and is
                    // checked below.
                    freeFitDevice =
                        FirBluetoothManager.getInstance()
                            .getDevice(bluetoothBondDevice.device.address) as FreeFitDevice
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
            onReady(bluetoothBondDevice.device.address)
        }
    }

    /**
     * Applies only to isNewJL devices. It marks the device as bonding and runs BoundUtils.initBond
     * for the saved MAC on a new thread. connectSuccess keeps waiting while the bond state is
     * BOND_BONDING.
     */
    private fun initBound() {
        if (Hawk.get("isNewJL", false)) {
            if (freeFitDevice != null) {
                freeFitDevice!!.setBonding(true)
            }
            Thread {
                BoundUtils.getInstance(requireActivity())
                    ?.initBond((Hawk.get("DEVICE", "") as String))
            }.start()
        }
    }

    /**
     * The function list has arrived. It records that, refreshes customerName and moves the sync
     * on. Classic Bluetooth asks for its software version. BLE requests the device image and
     * nearest watch face with a mode-dialType key, e.g. DEVICE_MODE 3 and dialType 1 give 3-1, and
     * then asks for the version. The grid and the host's bottom bar are rebuilt, and the bar step
     * is skipped with a printed exception if the host is not MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportFunction(onSupportFunction: EventManager.OnSupportFunction) {
        Log.e(
            "EqFragment",
            "同步功能列表完成 ${SPUtils.getAutoSyncData()}--$freeFitDevice"
        )
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        isGetFunction = true
        customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
        if (Hawk.get("is_bt_blue", false)) {//蓝牙耳机走设备更新检测
            Glide.with(this)
                .load(BitmapFactory.decodeResource(resources, R.mipmap.zwsvibe_device_blue_default_img))
                .into(viewBinding.musicDeviceImg)
            if (SPUtils.getAutoSyncData() && ConnectBlueDevice.isConnect()) {
                SendDataUtil.querySoftwareVersion()
            }
        } else {
            mPresenter!!.getDeviceImageUrl("${Hawk.get("DEVICE_MODE", 0)}-${dialType}", customerName)
            mPresenter!!.getNeatestWatchFace("${Hawk.get("DEVICE_MODE", 0)}-${dialType}")
            if (SPUtils.getAutoSyncData()) {
                if (freeFitDevice != null) {
                    if (freeFitDevice!!.isConnected) {
                        freeFitDevice!!.setDeviceMode(Hawk.get("DEVICE_MODE", 0))
                        freeFitDevice!!.querySoftwareVersion()
                    }
                }
            }
        }
        this.updateAdapter()
        try {
            (requireActivity() as MainActivity).updateBottomNavBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes phone steps when mobile steps are supported. Type 0 does not push the count to the
     * device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMain(updateMain: EventManager.UpdateMain) {
        Log.e(
            "EqFragment",
            "刷新了主页面 --onUpdateMain-- ${SPUtils.getAutoSyncData()}"
        )
        // 更新手机步数
        if (Hawk.get("is_support_mobile_step", false)) {
            initStep(0)
        }
    }

    /**
     * Stores the reported version. Classic Bluetooth shows it, e.g. 1.0.3 appears as V1.0.3 after
     * the current-version text. During a sync it asks for ANC, else the blue name, else battery,
     * whichever is supported first. BLE hides the label, checks for new firmware once per
     * connection with a plate-firmware-branch key, and during a sync sets the clock format: 1 for
     * 24-hour, which is the default, or 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVersionInfo(version: EventManager.OnVersionInfo?) {
        version ?: return
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        Hawk.put("USER_DEVICE_VERSION", version.version)
        if (Hawk.get("is_bt_blue", false)) {
            viewBinding.musicDeviceVersionTv.visibility = View.VISIBLE
            viewBinding.musicDeviceVersionTv.text =
                "${getString(R.string.currentVersion)} V${version.version}"
            if (SPUtils.getAutoSyncData() && ConnectBlueDevice.isConnect()) {
                //查询蓝牙耳机名称和ANC功能和电量
                if (Hawk.get("is_support_anc", false)) {
                    SendDataUtil.queryAnc()
                } else {
                    val blueNameLength = Hawk.get("max_blue_name_length", 0)
                    if (blueNameLength != 0) {
                        SendDataUtil.queryBlueName()
                    } else {
                        SendDataUtil.queryZwsvibeBattery()
                    }
                }
            }
        } else {
            //增加日志信息
            println("chong----------version==${version.version}--==--${SPUtils.getDevicePlate()}-${SPUtils.getDevicePlateFirmware()}-${SPUtils.getDevicePlateFirmwareCustomerBranch()}")
            viewBinding.musicDeviceVersionTv.visibility = View.GONE
            if (!isGetVersion) {
                isGetVersion = true
                mPresenter!!.getNewFirmwareVersion(
                    version.version,
                    "${SPUtils.getDevicePlate()}-${SPUtils.getDevicePlateFirmware()}-${SPUtils.getDevicePlateFirmwareCustomerBranch()}"
                )
            }
            if (SPUtils.getAutoSyncData()) {
                if (freeFitDevice != null) {
                    if (freeFitDevice!!.isConnected) {
                        freeFitDevice!!.syncTime(
                            if (Hawk.get(
                                    "IS_24_HOUR",
                                    true
                                )
                            ) 1 else 2
                        )
                    }
                }
            }
        }
    }

    /**
     * Next sync step after the clock is set: a battery query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncTimeOver(onSyncTimeOver: EventManager.SyncTimeToDeviceOver?) {
        Log.e("EqFragment", "同步时间完成 ")
        if (SPUtils.getAutoSyncData()) {
            if (freeFitDevice != null) {
                if (freeFitDevice!!.isConnected) {
                    freeFitDevice!!.queryBattery()
                }
            }
        }
    }

    /**
     * Stores the device level, resets the poll timer and the connection check, and cancels a
     * pending disconnect. During a sync it continues with earbud levels when the device has them,
     * otherwise with firmware or dial info. Outside a sync it asks for earbud levels again only
     * while one side is still 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattery(data: EventManager.onBattery) {
        Log.e("EqFragment", "电量  battery==$battery")
        lastTimeSyncBattery = System.currentTimeMillis()
        battery = data.data
        SPUtils.setBattery(battery)//首页设备电量
        checkConnectionCount = 0
        handler.removeMessages(4)
        refreshBattery()
        if (freeFitDevice != null) {
            if (freeFitDevice!!.isConnected) {//只有连接状态才发送
                if (SPUtils.getAutoSyncData()) {
                    if (isHasEarphonesBattery()) {//耳机电量查询
                        freeFitDevice!!.queryZwsvibeBattery()
                    } else {
                        if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE
                            && Hawk.get("DEVICE_MODE_DIAL", 0) == 0
                        ) {
                            freeFitDevice!!.getFirmInfo()
                        } else {
                            freeFitDevice!!.getDialInfo()
                        }
                    }
                } else {
                    //同步状态关闭时查询一次耳机电池
                    if ((leftBattery == 0 || rightBattery == 0) && isHasEarphonesBattery()) {
                        freeFitDevice!!.queryZwsvibeBattery()
                    }
                }
            }
        }
    }

    //判断是否有耳机电量
    private fun isHasEarphonesBattery(): Boolean {
        // Also requires is_ienjoy_v2, on top of the exclusions noted inline.
        return (
                Hawk.get("is_ienjoy_v2", false) &&
                        !Hawk.get("is_bt_blue", false) && !Hawk.get("IS_SUPPORT_GLASSES", false) && !Hawk.get(
                    "is_speaker", false
                )//蓝牙耳机 眼镜 音响无耳机电量
                )
    }

    /**
     * Stores the earbud levels and side flags and redraws the battery area. During a BLE sync the
     * chain moves on to firmware or dial info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeBatteryData(bean: EventManager.OnZwsvibeBatteryData) {
        leftBattery = bean.leftBattery
        rightBattery = bean.rightBattery
        leftBatteryState = bean.leftBatteryState
        rightBatteryState = bean.rightBatteryState
        println("chong-----------leftBattery==$leftBattery--rightBattery==$rightBattery")
        refreshBattery()
        if (SPUtils.getAutoSyncData()) {
            if (freeFitDevice != null) {
                if (freeFitDevice!!.isConnected) {//只有连接状态才发送
                    if (Hawk.get(
                            "DEVICE_MODE",
                            0
                        ) == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get(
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
    }

    /**
     * Stores the dial type and requests the image and watch face again with the new key. During a
     * sync the next query is the blue name when renaming is supported, else ANC, else weather.
     * With no cached weather string the chain jumps to the end sequence through message 6;
     * otherwise the cached weather is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        dialType = onDialInfoOver.dialTYpe
        mPresenter!!.getDeviceImageUrl("${Hawk.get("DEVICE_MODE",0)}-${dialType}",customerName)
        mPresenter!!.getNeatestWatchFace("${Hawk.get("DEVICE_MODE",0)}-${dialType}")
        if (SPUtils.getAutoSyncData()) {
            if (freeFitDevice?.isConnected == true) {
                if (Hawk.get("is_ienjoy_v2_modify_blue_name",false)){
                    freeFitDevice!!.queryBlueName()
                }  else if (Hawk.get("is_support_anc",false)) {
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

    /**
     * A pending rename is confirmed with a centred toast, and the local name is kept. A report
     * with no rename pending replaces the local name. An open rename sheet is redrawn with the
     * result. During a sync, classic Bluetooth moves to battery and BLE to ANC or weather as in
     * onDialInfoOver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeBlueName(onZwsvibeBlueName: EventManager.OnZwsvibeBlueName) {
        if (isSend){
            isSend = false
            handler.removeMessages(12)
            showToast(layoutInflater.inflate(R.layout.toast_center, null),1)
        }else {
            blueName =  onZwsvibeBlueName.blueName
        }
        Hawk.put("ZWSVIBE_BLUE_NAME",blueName)
        // The sheet is null until it is created.
        if (bottomSheetDialog?.isShowing == true){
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

    /**
     * A reported state other than 3 is stored. A report of 3 is not stored: the saved index is
     * restored, and a pending send gets the pair-first toast instead of success. The radio group
     * then moves to match. During a sync, classic Bluetooth moves to the blue name or battery, and
     * BLE to weather.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeAnc(onZwsvibeAncIndex: EventManager.OnZwsvibeAncIndex) {
        if (onZwsvibeAncIndex.ancIndex != 3){
            ancIndex = onZwsvibeAncIndex.ancIndex
            Hawk.put("ZWSVIBE_ANC_INDEX",ancIndex)
        }else {
            ancIndex = Hawk.get("ZWSVIBE_ANC_INDEX",1)
        }
        if (isSend){
            isSend = false
            handler.removeMessages(13)
            if (onZwsvibeAncIndex.ancIndex == 3){
                showToast(getString(R.string.zwsvibe_please_pair_first))
            }else {
                showToast(getString(R.string.qr_code_set_success))
            }
        }
        viewBinding.zwsvibeAncRg.getChildAt(getIndex()).let {
            (it as RadioButton).isChecked = true
        }
        if (SPUtils.getAutoSyncData()) {
            if (Hawk.get("is_bt_blue",false)){
                if (ConnectBlueDevice.isConnect()){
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

    // Maps the stored ANC index to a radio button position for the current ANC mode, clamped to 0..2
    private fun getIndex() : Int{
        var index = ancIndex
        val ancMode : Int? = Hawk.get("anc_mode",0)
        println("kim----------ancMode==${ancMode}--${ancIndex}")
        // For anc_mode 0 or 1 in the earphones app, 0 and 1 swap places and 2 stays, e.g. 0 gives
        // 1. Elsewhere the index is ancIndex itself.
        if (ancMode == 0 || ancMode == 1){
            if (App.instance.isEarphonesApp){
                if (ancIndex < 2){
                    index = 1 - ancIndex
                }
            }
        }else if (ancMode == 2){
            // Mode 2 shifts values down by one, e.g. 3 gives 2 and 1 gives 0, with 4 fixed at 2.
            if (ancIndex == 4){
                index = 2
            }else {
                index  = ancIndex - 1
            }
        }else  if (ancMode == 3){
            // Mode 3 maps 5, 6 and 4 to 0, 1 and 2. Other values pass on to the clamp.
            if (ancIndex == 4){
                index = 2
            }else if (ancIndex == 5){
                index = 0
            }else if (ancIndex == 6){
                index = 1
            }

        }
        // The clamp always lands on one of the three buttons, e.g. -1 gives 0 and 6 gives 2.
        return if (index >= 0) {
            if (index > 2) 2 else index
        } else {
            0
        }
    }

    /**
     * Weather reply from the device. Message 0 (refreshData) is queued first. The sync check here
     * still sees auto-sync on, because refreshData has not run yet, so with state 0 message 6
     * queues behind it and starts the end sequence.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerWeather(onAnswerWeather: EventManager.OnAnswerWeather) {
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
        if (onAnswerWeather.state == 0 ) {
            if (SPUtils.getAutoSyncData()) {
                if (freeFitDevice?.isConnected == true) {
                    handler.sendEmptyMessage(6)
                }
            }
        }
    }

    /**
     * Answers the user-info request made in sendEndData. The data reaches the device only while
     * one is held.
     */
    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo) {
        freeFitDevice?.apply {
            setUserInfo(freeFitUserInfo)
        }
    }

    /**
     * Answers the settings request made in sendEndData. The settings are applied only to a held
     * device.
     */
    override fun onGetSettingSuccess(freeFitDeviceSettings: FreeFitDeviceSettings) {
        freeFitDevice?.apply {
            configDeviceSettings(freeFitDeviceSettings)
        }
    }

    /**
     * Answers the command-settings request made in sendEndData.
     */
    override fun onCMDSetSetting(freeFitCMDSetSettings: FreeFitCMDSetSettings) {
        freeFitDevice?.apply {
            setCMDSetSetting(freeFitCMDSetSettings)
        }
    }

    /**
     * Shows the OTA dialog when the server reports newer firmware. The dialog is kept so onOtaOk
     * can close it.
     */
    override fun onGetNewFirmwareVersionSuccess(isNew: Boolean) {
        if (isNew) {
            if (activity != null && !requireActivity().isFinishing) {
                otaDialog = HomeFragmentUtil.showOTADialog(freeFitDevice, activity)
            }
        }
    }

    /**
     * A non-empty image URL is stored along with its five extra images, loaded into the header and
     * announced by event. A null URL sets imgUrl to empty, which blocks the connected dialog, but
     * leaves the stored URL in Hawk.
     */
    override fun onDeviceImageUrlSuccess(bean: DeviceImageUrl) {
        if (activity != null && !requireActivity().isFinishing) {
           bean.backgroundSizeVO.imageUrl.let {
               imgUrl =it ?: ""
               if (imgUrl.isNotEmpty()) {
                   Hawk.put("eq_connect_img_url",imgUrl)
                   Hawk.put("eq_connect_img_url1",bean.backgroundSizeVO.extImageUrl1)
                   Hawk.put("eq_connect_img_url2",bean.backgroundSizeVO.extImageUrl2)
                   Hawk.put("eq_connect_img_url3",bean.backgroundSizeVO.extImageUrl3)
                   Hawk.put("eq_connect_img_url4",bean.backgroundSizeVO.extImageUrl4)
                   Hawk.put("eq_connect_img_url5",bean.backgroundSizeVO.extImageUrl5)
                  Glide.with(this).load(imgUrl).error(R.mipmap.zwsvibe_device_default_img).into(viewBinding.musicDeviceImg)
                  EventBus.getDefault().post(EventManager.onDeviceImageChanged())
               }
           }
        }
    }

    /**
     * Closes the OTA dialog when the update finishes. An exception from dismiss is printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onOtaOk(bean: EventManager.onOtaOk?) {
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

    /**
     * Tiles are matched by their localized title text, not by id. Health tiles open without a
     * device check. Health analysis needs a login and a connected AI SDK, and starts the SDK if it
     * is not connected. The phone-steps tile does nothing. Every other tile except find-headphones
     * must pass checked() before its title picks the screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (activity == null || requireActivity().isFinishing) return
        //健康监测
        if (requireActivity().resources.getString(R.string.zwsvibe_home_health_title) == functions[position].name) {
            HealthMonitoringActivity.newInstance(requireActivity())
        } else if (requireActivity().resources.getString(R.string.heart_rate) == functions[position].name) {
            HeartRateMeasurementActivity.newInstance(requireActivity())
        } else if (requireActivity().resources.getString(R.string.blood_oxygen) == functions[position].name) {
            BloodOxygenMeasurementActivity.newInstance(requireActivity())
        } else if (requireActivity().resources.getString(R.string.health_analysis_title) == functions[position].name) {
            if (!isLogin()) {
                return
            }
            if (App.aiIsConnected) {
                HealthAnalysisActivity.newInstance(requireActivity())
            } else {
                initAiSdk()
                showToast(getString(R.string.ifly_is_init_sdk))
            }
        } else if (requireActivity().resources.getString(R.string.wircass_mobile_step_title) == functions[position].name) {
            // no action for this item

        } else {
            if (getString(R.string.zwsvibe_find_headphones) == functions[position].name) {
                // finding the headphones skips the checked() gate

            } else if (!checked()) {
                return
            }
            val name = functions[position].name
            when (name) {
                requireActivity().resources.getString(R.string.motion_sensing_game) -> {//体感游戏
                    if (isLogin()) {
                        GameUtil.newInstance(requireActivity()).startActivity()
                    }
                }
                requireActivity().resources.getString(R.string.zwsvibe_title_blue_name_set) -> {//设置蓝牙名称
                    showUsernameInputView()
                }
                requireActivity().resources.getString(R.string.zwsvibe_ai_translate) -> {//ai实时翻译
                    if (!isLogin()) {
                        return
                    }
                    startAiActivity(0)
                }
                requireActivity().resources.getString(R.string.ifly_ai_exploration_title) -> {//ai探索
                    if (!isLogin()) {
                        return
                    }
                    startAiActivity(3)
                }
                requireActivity().resources.getString(R.string.music_watch_face_title) -> {//AI生成表盘
                    if (!isLogin() || Hawk.get("hide_custom_dial", false)) {
                        return
                    }
                    startAiActivity(2)
                }
                requireActivity().resources.getString(R.string.zwsvibe_find_headphones) -> {//找耳机
                    FindHeadphonesActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.zwsvibe_audio_mode) -> {//场景模式
                    AudioModelSetActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.title_eq_set) -> {//均衡器
                    EqSetActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.title_keycode_set) -> {//按键设置
                    KeyCodeSetActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.barrage_title) -> {//弹幕
                    BarrageActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.zwsvibe_volume_max_note_title) -> {//音量调整
                    showVolumeDialog()
                }
                requireActivity().resources.getString(R.string.zwsvibe_clock_title) -> {//闹钟
                    SetAlarmNewActivity.newInstance(requireActivity())
                }
                requireActivity().resources.getString(R.string.ifly_ai_face_to_face_translation_title) -> {//面对面翻译
                    if (!isLogin()) {
                        return
                    }
                    startAiActivity(1)
                }
                requireActivity().resources.getString(R.string.receipt_code) -> {
                    ReceiptCodeActivity.newInstance(requireActivity(), 1)
                }
                requireActivity().resources.getString(R.string.my_qr_code) -> {
                    ReceiptCodeActivity.newInstance(requireActivity(), 2)
                }
                requireActivity().resources.getString(R.string.watch_face_store_title) -> {
                    WatchFaceCenterActivity.newInstance(requireActivity(), null)
                }
                requireActivity().resources.getString(R.string.zwsvibe_ai_translate_communication) -> {
                    if(isLogin()) {
                        TranslationCommunicationActivity.newInstance(requireActivity())
                    }
                }
                requireActivity().resources.getString(R.string.sticker_title) -> {
                    StickerActivity.newInstance(requireActivity())
                }
                else -> {
                }
            }
        }
    }

    /**
     * Login is judged only by HAS_TOKEN. Without it, a toast asks the user to log in.
     */
    private fun isLogin(): Boolean {
        if (Hawk.get("HAS_TOKEN", false)) {
            return true
        }
        showToast(R.string.loginFirstOfAllTip)
        return false
    }

    private fun initAiSdk() {
        App.getInstance().initAiSdk()
    }

    /**
     * Chooses the screen set from ai_mode. 2, or 1 inside China, uses startIflyActivity. 3, or 1
     * outside China, uses startLarkActivity. Any other value uses startDanaActivity. Until
     * App.aiIsConnected is true, the SDK is started and a toast is shown instead.
     */
    private fun startAiActivity(type: Int) {
        if (App.aiIsConnected) {
            val mode = Hawk.get("ai_mode", 0)
            if ((mode == 1 && LanguageUtil.getInstance().isInChina) || mode == 2) {//讯飞
                startIflyActivity(type)
            } else if ((mode == 1 && !LanguageUtil.getInstance().isInChina) || mode == 3) {
                startLarkActivity(type)
            } else {
                startDanaActivity(type)
            }
        } else {
            initAiSdk()
            showToast(getString(R.string.ifly_is_init_sdk))
        }
    }

    private fun startIflyActivity(type: Int) {
        when (type) {
            0 -> {//同声传译
                SimultaneousInterpretationReadyActivity.newInstance(requireActivity())
            }
            1 -> {//面对面翻译
                MobileEarphoneTranslationActivity.newInstance(requireActivity())
            }
            2 -> {//AI生成表盘
                WatchFaceCenterActivity.newInstance(requireActivity(),getString(R.string.music_watch_face_title))
            }
            3 -> {//AI探索
                AiExplorationActivity.newInstance(requireActivity())
            }
        }
    }

    private fun startLarkActivity(type: Int) {
        when (type) {
            0 -> {//同声传译
                SimultaneousInterpretationReadyActivity.newInstance(requireActivity())
            }
            1 -> {//面对面翻译
                LarkMobileEarphoneTranslationActivity.newInstance(requireActivity())
            }
            2 -> {//AI生成表盘
                WatchFaceCenterActivity.newInstance(requireActivity(),getString(R.string.music_watch_face_title))
            }
            3 -> {//AI探索
                AiExplorationActivity.newInstance(requireActivity())
            }
        }
    }

    /**
     * Only types 0 and 3 open a screen here. Types 1 and 2 do nothing.
     */
    private fun startDanaActivity(type: Int) {
        when (type) {
            0 -> {//同声传译
                TranslateActivity.newInstance(requireActivity())
            }
            3 -> {//AI探索
                AiMainActivity.newInstance(requireActivity())
            }
            else -> {
            }
        }
    }

    /**
     * Loads up to three previews in order. Views without a matching entry keep their current
     * image, and a failed load shows the numbered default icon.
     */
    override fun onGetNeatestWatchFaceSuccess(result: BaseResult<WatchFaceCentreList>) {
        if (result.resultStatus) {
            val background = result.resultData.backgroundList
            if (!background.isEmpty()) {
                Glide.with(App.getInstance())
                    .load(background[0].url)
                    .error(R.mipmap.watch_face_default_icon1)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding!!.watchFaceDefaultIv1)
            }
            if (background.size > 1) {
                Glide.with(App.getInstance())
                    .load(background[1].url)
                    .error(R.mipmap.watch_face_default_icon2)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding!!.watchFaceDefaultIv2)
            }
            if (background.size > 2) {
                Glide.with(App.getInstance())
                    .load(background[2].url)
                    .error(R.mipmap.watch_face_default_icon3)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding!!.watchFaceDefaultIv3)
            }
        }
    }

    /**
     * A successful bind stores the AI feature flags and the code, starts the SDK and posts
     * onUpdateUi, which hides the AI-code entry. A refusal clears is_support_ai_code, and error
     * codes 23004 and 23002 get their own messages.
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
            if("23004" == info.errorCode){
                showToast(getString(R.string.the_device_no_support_this_function))
            }else if("23002" == info.errorCode) {
                showToast(getString(R.string.bind_ai_failed_ai_binded))
            } else {
                showToast(getString(R.string.bind_ai_failed))
            }
        }
    }

    /**
     * A failed request clears the flag the same way a refused bind does.
     */
    override fun onBindAiMacFail(msg: String?) {
        hideLoading()
        Hawk.put("is_support_ai_code", false)
        showToast(getString(R.string.bind_ai_failed))
    }

    private fun registerBluetoothStateReceiver() {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        requireActivity().registerReceiver(receiver, filter)
    }

    /**
     * Sets receiver to null after unregistering, so a second call does nothing. If unregistering
     * throws, the exception is printed and the receiver stays set.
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
     * Shows the connected-device dialog with the device image only when several conditions hold:
     * an image URL is known, the search screen is not in front, a BLE device object exists, and
     * more than 10 seconds have passed since the last disconnect. For example, a drop at 0 s and a
     * reconnect at 6 s show nothing.
     */
    private fun showFragmentDialog() {
        if (activity == null
            || requireActivity().isFinishing
            || requireActivity().isDestroyed
        ) {
            return
        }
        if (imgUrl.isEmpty()) {
            return
        }

        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) {
            return
        }

        if (System.currentTimeMillis() - disconnectTime > 10 * 1000) {
            freeFitDevice?.let {
                EqConnectDialogFragment.newInstance(
                    requireActivity(),
                    it.name ?: "",
                    imgUrl
                )
            }
        }
    }

    /**
     * Finds the dialog by its class-name tag. Allowing state loss lets it close even after the
     * activity has saved its state.
     */
    private fun dismissFragmentDialog() {
        val fragment: Fragment? = requireActivity().supportFragmentManager.findFragmentByTag(
            EqConnectDialogFragment::class.java.name
        )
        if (fragment is EqConnectDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Back in the foreground, a bound BLE device that is disconnected and not in OTA triggers a
     * scan. With nothing bound, isFirst is set so addBtMacs gathers candidates afresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInForeground(isInForeground: EventManager.OnInForeground?) {
        val mac = Hawk.get("DEVICE", "")
        val isBtBlue = Hawk.get("is_bt_blue", false)
        if (!TextUtils.isEmpty(mac) && mac != "00:00:00:00:00" && !isBtBlue) {
            if (freeFitDevice != null) {
                if (!freeFitDevice!!.isConnected && !SPUtils.getDeviceISOTA() && !SPUtils.getISOTAPage()) {
                    checkPermission(0)
                    return
                }
            }
        }
        if (TextUtils.isEmpty(mac) || mac == "00:00:00:00:00") {
            isFirst = true
            addBtMacs()
        }
    }

    // Collects the upper-case MACs of devices already connected to the system
    private fun addBtMacs() {
        // Only a non-empty system list clears isFirst, so an empty result is tried again on the
        // next call. Duplicate MACs are skipped. Message 10 then starts the scan that matches them
        // against advertisements.
        if (isFirst) {
            macs.clear()
            maps.clear()
            val systemConnectedDevice = BleDeviceUtil.getSystemConnectedDevice()
            if (systemConnectedDevice!!.isNotEmpty()) {
                isFirst = false
                for (device in systemConnectedDevice) {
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
     * Runs for message 0, after a weather answer or a factory OTA launch. It ends the sync,
     * refreshes queries and labels, and fills in unread battery levels. A BLE device gets the
     * device level first, and then earbud levels on iEnjoy v2. A classic link asks only for earbud
     * levels.
     */
    private fun refreshData() {

        initBound()
        isSyncData = false
        SPUtils.setAutoSyncData(false)
        refresh()
        if (freeFitDevice != null) {
            if (freeFitDevice!!.isConnected) {
                if (battery == 0) {
                    freeFitDevice!!.queryBattery()
                } else {
                    if (leftBattery == 0 || rightBattery == 0) {
                        if (Hawk.get("is_ienjoy_v2", false)) {
                            freeFitDevice!!.queryZwsvibeBattery()
                        }
                    }
                }
                return
            }
        }
        if (Hawk.get("is_bt_blue", false)) {
            if (ConnectBlueDevice.isConnect()) {
                if (leftBattery == 0 || rightBattery == 0) {
                    SendDataUtil.queryZwsvibeBattery()
                }
            }
        }
    }

    /**
     * 连接成功
     * */
    private fun connectSuccess() {
        // Classic Bluetooth starts its sync at once with a function-list request.
        if (Hawk.get("is_bt_blue", false)) {
            isSyncData = true
            isGetFunction = false
            SPUtils.setAutoSyncData(true)
            SendDataUtil.getFunction()
            return
        }
        if (freeFitDevice != null) {
            if (freeFitDevice!!.isConnected) {
                // While bonding is in progress, this step is retried every second.
                if (freeFitDevice!!.bluetoothDevice.bondState == BluetoothDevice.BOND_BONDING) {
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 1000)
                    return
                }
                startBleService()
                val mode = Hawk.get("DEVICE_MODE", 0)
                val modeDial = Hawk.get("DEVICE_MODE_DIAL", 0)
                // A flagged JL device OTA outside dial mode 2 opens the factory OTA screen instead
                // of syncing, and message 0 refreshes data.
                if (!SPUtils.getISOTAPage() && SPUtils.getDeviceISOTA() && mode == FirNewDeviceConstant.DEVICE_JL_MODE && modeDial != 2) {
                    val intent = Intent(context, JieStartOtaActivity::class.java)
                    intent.putExtra(
                        "firmwareFileUrl", Hawk.get(
                            "firmwareFileUrl",
                            ""
                        )
                    )
                        .putExtra("isFacOTA", true)
                    requireActivity().startActivity(intent)
                    handler.removeMessages(0)
                    handler.sendEmptyMessage(0)
                } else {
                    // Otherwise auto-sync starts. The chain begins with the function list and ends
                    // in sendEndData.
                    isSyncData = true
                    SPUtils.setAutoSyncData(true)
                    freeFitDevice!!.getAllSupportFunctions()
                }

            }
        }
    }

    /*
     * 断开设备
     * */
    private fun disconnectDevice() {
        // JL devices are torn down through the watch helpers, and others are removed from
        // FirBluetoothManager. Listeners are detached before disconnect. The field is then nulled,
        // so the polling loop looks the device up again.
        if (freeFitDevice != null) {
            if (freeFitDevice!!.deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE) {
                BluetoothHelper.getInstance()
                    .disconnectDeviceAll(WatchManager.getInstance().connectedDevice)
                WatchManager.getInstance().release()
                BluetoothHelper.getInstance()
                    .disconnectJlDevice(freeFitDevice!!.bluetoothDevice)
                BluetoothHelper.getInstance().destroy()
            } else {
                FirBluetoothManager.getInstance()
                    .remove(freeFitDevice!!.deviceMac)
                FirBluetoothManager.getInstance().disconnectAllDevice()
            }
            freeFitDevice!!.removeBluetoothEventListener()
            freeFitDevice!!.removeDeviceStateListener(this)
            freeFitDevice!!.disconnect()
            freeFitDevice = null
        }
    }

    /**
     * The fourth increment since the last reset posts message 4 and starts the count over.
     * onBattery also resets it to 0.
     */
    private fun checkConnection() {
        checkConnectionCount++
        if (checkConnectionCount > 3) {
            checkConnectionCount = 0
            handler.sendEmptyMessage(4)
        }
    }

    /**
     * Runs one step per message 6, 100 ms apart, while the device stays connected: user info,
     * settings, unit switch, command settings and a volume query. After those, real-time step
     * upload is turned on and index returns to 0. The three presenter requests finish later in
     * their callbacks. A disconnect partway through stops the chain and leaves index where it was.
     */
    private fun sendEndData() {
        if (freeFitDevice != null) {
            if (freeFitDevice!!.isConnected) {
                if (index == 0) {
                    mPresenter.getUserInfo()
                } else if (index == 1) {
                    mPresenter.getSetting()
                } else if (index == 2) {
                    freeFitDevice!!.switchUnit()
                } else if (index == 3) {
                    mPresenter.getCMDSetSetting()

                } else if (index == 4) {
                    freeFitDevice!!.queryVolumeValue()
                } else {
                    index = 0
                    freeFitDevice!!.configRealTimeStepUpload(true)
                    return
                }
                handler.sendEmptyMessageDelayed(6, 100)
                index++
            }
        }
    }

    /**
     * For iEnjoy v2, a change of the flag rebuilds the ads through initAd. Otherwise the event
     * shows or hides the ad area and, inside China, loads the banner again. When openAiStatus is
     * set, the grid is also rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        if (Hawk.get("is_ienjoy_v2", false)) {
            if (isIenjoyV2 != Hawk.get("is_ienjoy_v2", false)) {
                isIenjoyV2 = Hawk.get("is_ienjoy_v2", false)
                initAd()
            } else {
                if (!adState.isShowAd) {
                    viewBinding.adViewLl.visibility = View.GONE
                } else {
                    viewBinding.adViewLl.visibility = View.VISIBLE
                    if (LanguageUtil.getInstance().isInChina) {
                        loadBannerAd()
                    }
                }
            }
        }

        if (Hawk.get("openAiStatus", false)) {
            updateAdapter()
        }
    }

    /**
     * Ads are shown only for iEnjoy v2. If the app is not initialized, and not already allowed to
     * show ads in China, a background thread waits for initialization and then shows the banner on
     * the UI thread. An exception there is printed.
     */
    private fun initAd() {
        isIenjoyV2 = Hawk.get("is_ienjoy_v2", false)
        if (isIenjoyV2) {
            if (App.getInstance().isInitialized || (App.getInstance().isShowAd && LanguageUtil.getInstance().isInChina)) {
                viewBinding.adViewLl.visibility = View.VISIBLE
                loadBannerAd()
            } else {
                viewBinding.adViewLl.visibility = View.GONE
                Thread {
                    try {
                        App.getInstance().waitForInitialization()
                        requireActivity().runOnUiThread {
                            viewBinding.adViewLl.visibility = View.VISIBLE
                            loadBannerAd()
                        }
                    } catch (e: Exception) {
                        println("chong-----" + e.message)
                    }
                }.start()
            }
        }
    }

    /**
     * Inside China, ChinaAdUtils gets the screen width minus 30 dp, and the ad area's views are
     * replaced with the returned banner. Elsewhere AbroadBannerUtils adds a large banner and
     * observes this fragment's lifecycle. Exceptions are printed.
     */
    private fun loadBannerAd() {
        try {
            if (LanguageUtil.getInstance().isInChina) {
                ChinaAdUtils.showBannerAd(
                    requireActivity(),
                    DisplayUtil.getScreenWidthDp(requireActivity()) - 30,
                    EqFragment::class.java.name
                ) {
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(it)
                }
            } else {
                val abroadBannerUtils = AbroadBannerUtils()
                abroadBannerUtils.addBannerView(
                    activity,
                    viewBinding.adViewLl,
                    AdSize.LARGE_BANNER
                )
                lifecycle.removeObserver(abroadBannerUtils)
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Device request for phone steps. Type 1 also pushes the current count to the device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetStep(onGetStep: EventManager.OnGetStep?) {
        println("chong--------initStep")
        initStep(1)
    }

    /**
     * Needs the activity-recognition permission; without it, the request is made and this call
     * returns. It loads the saved baseline, count and date and finds the step-counter sensor once,
     * returning if the phone has none. It then shows the count, pushes it when type is 1, and
     * registers for updates.
     */
    private fun initStep(type: Int) {
        println("chong--------initStep----" + requestPermission())
        if (!requestPermission()) {
            return
        }
        initialStep = Hawk.get("initialStep", 0)
        currentSteps = Hawk.get("currentSteps", 0)
        currDate = Hawk.get("currDate", "")
        if (sensorManager == null) {
            sensorManager =
                requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (stepSensor == null) {
            stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        }
        if (stepSensor == null) {
            println("chong--------initStep--设备不支持计步")
            return
        }
        updateCurrentSteps()
        if (type == 1) {
            if (freeFitDevice != null) {
                freeFitDevice!!.setSteps(type, currentSteps)
            }
        }

        stepSensor?.let {
            val flag = sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            println("chong--------initStep--registerListener---flag==$flag")
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        println("chong--------initStep---onSensorChanged")
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        println("chong--------initStep---onSensorChanged=" + event?.sensor?.type)
        if (event?.sensor == null) {
            return
        }
        if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
            val oldSteps = event.values[0]
            val date = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            // A new day starts counting from the sensor's current total
            if (currDate != date) {
                initialStep = oldSteps.toInt()
                currDate = date
                Hawk.put("initialStep", initialStep)
                Hawk.put("currDate", currDate)
                currentSteps = 0
            } else {
                // A sensor total below the stored baseline means the phone restarted and its
                // counter began again from zero, so the steps already counted today stay counted.
                if (initialStep > oldSteps) {
                    initialStep = -currentSteps
                    Hawk.put("initialStep", initialStep)
                }
                // For example, a baseline of 5000 and a total of 5300 give 300 steps. After a
                // reboot at 300 steps, a total of 120 sets the baseline to -300, which gives 420.
                currentSteps = (oldSteps - initialStep).toInt()
            }
            Hawk.put("currentSteps", currentSteps)
            println("chong--------initStep---currentSteps=$currentSteps")
            updateCurrentSteps()
            // Each change is pushed to a connected device with type 0.
            if (freeFitDevice != null && freeFitDevice!!.isConnected) {
                freeFitDevice?.setSteps(0, currentSteps)
            }
        }
    }

    /**
     * Updates only the phone-steps tile, found by its title, and notifies that single item. If the
     * grid has no such tile, nothing changes.
     */
    private fun updateCurrentSteps() {
        val todayStepsPosition =
            functions.indexOfFirst { it.name == getString(R.string.wircass_mobile_step_title) }

        if (todayStepsPosition >= 0) {
            functions[todayStepsPosition].content = currentSteps.toString()
            adapter?.notifyItemChanged(todayStepsPosition)
        }
    }

    /**
     * Below API 29 the counter needs no runtime permission, so the result is true. Otherwise a
     * missing grant starts a request with code 1001, and this call still returns false.
     */
    private fun requestPermission(): Boolean {
        var hasPermission = true
        if (Build.VERSION.SDK_INT >= 29) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
            ) {
                hasPermission = false
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ),
                    1001
                )
            }
        }
        return hasPermission
    }

    override fun onAccountInfoSuccess(userBaseInfoBaseResult: BaseResult<UserBaseInfo>) {

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onConnectTimeout(deviceMac: String) {
    }

    override fun onDeviceImageUrlFail(throwable: Throwable) {
    }

    override fun onDiscoverServicesError(deviceMac: String, errorMessage: String) {
    }

    override fun onGetNeatestWatchFaceFail(throwable: Throwable) {
    }

    override fun requestData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeFindHeadphones(onZwsvibeFindHeadphones: EventManager.OnZwsvibeFindHeadphones) {

    }
}
