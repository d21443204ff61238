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

class EqFragment : BaseFragment<EqView, EqPresenter, ViewBinding>(), BluetoothDeviceStateListener, EqView,
    BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener, SensorEventListener {

    companion object {
        private const val TAG = "EqFragment"
    }

    private var disconnectTime: Long = 0
    private val macs: MutableList<String> = ArrayList()
    private lateinit var viewBinding: FragmentEqBinding
    private var adapter: EqItemViewAdapter? = null

    /**
     * Polls every 20 s on a worker thread and stops once threadFlag is false, the fragment
     * detaches or the activity finishes; UI work goes through the main-looper handler by message
     * code.
     */
    private val thread: Thread = Thread {
        while (threadFlag && activity != null && !requireActivity().isFinishing) {
            if (Hawk.get("is_bt_blue", false)) {
                val deviceMac: String = Hawk.get("DEVICE", "")
                println("chong-----------IS_BT_BLUE--deviceMac==$deviceMac")
                // A saved MAC of "00:00:00:00:00" counts as no bound device, the same as an empty
                // one.
                if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00") {
                    if (!ConnectBlueDevice.isConnect()) {
                        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)
                        if (remoteDevice != null) {
                            ConnectBlueDevice.connectBtBlue(requireActivity(), remoteDevice, callBack)
                        }
                    }
                }
            } else {
                if (!SPUtils.getISOTAPage()) {
                    val deviceMac: String = Hawk.get("DEVICE", "")
                    if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00") {

                        if (freeFitDevice == null) {
                            // A failed lookup or cast leaves freeFitDevice null, so the next 20 s
                            // pass retries it.
                            try {
                                freeFitDevice =
                                    FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        if (freeFitDevice != null && freeFitDevice!!.isConnected && BleDeviceUtil.isBleConnected(
                                deviceMac,
                                activity
                            )
                        ) {
                            // The battery is queried only when the last sync is over 5 minutes old
                            // (5 * 60 * 1000 = 300000 ms), App.state is 0 and the app is in the
                            // foreground.
                            if ((System.currentTimeMillis() - lastTimeSyncBattery > 5 * 60 * 1000) && App.state == 0
                                && App.getInstance().isInForeground
                            ) {
                                //查询电量后直接结束本次检查，否则重置连接检测
                                run {
                                    //是否允许自动同步数据
                                    if (!SPUtils.getAutoSyncData()) {
                                        if (!SPUtils.getISOTAPage()) {
                                            if (!SPUtils.getDeviceISOTA()) {
                                                if (!freeFitDevice!!.isSendDialing) {
                                                    if (!freeFitDevice!!.isSendSingle) {
                                                        if (Hawk.get("is_bt_blue", false)) {
                                                            SendDataUtil.queryZwsvibeBattery()
                                                        } else {
                                                            freeFitDevice!!.queryBattery()
                                                        }
                                                        // Message 5 runs checkConnection 3 s after the
                                                        // query; return@run skips the cancel below so this
                                                        // check stays pending.
                                                        handler.sendEmptyMessageDelayed(5, 3000)
                                                        return@run
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when auto-sync, an OTA page, a device OTA, dial
                                    // sending or single sending blocks the query: any pending
                                    // check is dropped and outSize restarts at 0.
                                    handler.removeMessages(5)
                                    outSize = 0
                                }
                            }
                        } else {
                            var deviceToDial = 0
                            try {
                                // A stored value that is not a Number throws; the key is then
                                // deleted and deviceToDial stays 0.
                                deviceToDial = (Hawk.get("DEVICE_MODE_DIAL", 0) as Number).toInt()
                            } catch (e: Exception) {
                                //保存的值类型不对时清除
                                Hawk.delete("DEVICE_MODE_DIAL")
                            }
                            // Resumes OTA only for dial mode 2 with device mode 7 while the device
                            // OTA flag is still set.
                            if (deviceToDial == 2 && Hawk.get("DEVICE_MODE", 0) == 7 && SPUtils.getDeviceISOTA()) {
                                OtaUtils.getInstance(activity).initOta()
                            } else {
                                println("chong---------------isInForeground==" + App.getInstance().isInForeground)
                                // In the foreground message 10 runs checkPermission(0); in the
                                // background message 9 runs checkPermission(2); both wait 1 s.
                                if (App.getInstance().isInForeground) {
                                    handler.sendEmptyMessageDelayed(10, 1000)
                                } else {
                                    handler.sendEmptyMessageDelayed(9, 1000)
                                }
                            }
                        }
                    } else {
                        // Message 8 (refreshBattery) is sent unless both battery labels already
                        // show "--".
                        if ("--" == viewBinding.musicDeviceBatteryTv.text.toString()) {
                            if ("--" != viewBinding.musicDeviceBattery2Tv.text.toString()) {
                                handler.sendEmptyMessage(8)
                            }
                        } else {
                            handler.sendEmptyMessage(8)
                        }
                        addBtMacs()
                    }
                }

            }

            // The auto-sync flag is kept through one 20 s sleep and cleared afterwards, so an
            // auto-sync request blocks the battery query for at most one pass.
            if (SPUtils.getAutoSyncData()) {
                isSyncData = true
            }
            try {
                Thread.sleep(20000L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isSyncData) {
                isSyncData = false
                SPUtils.setAutoSyncData(false)
            }

            WeatherUtil.getWeather(null, null, activity)
            freshWeather()
        }
    }
    /**
     * Declared after thread, but the lambda reads it only at run time, and the thread starts in
     * initView, after all property initializers have run.
     */
    private var threadFlag = true

    private var isSyncData = false
    private var otaDialog: BaseDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var sensorManager: SensorManager? = null
    private var stepSensor //实例化类型传感器对象
            : Sensor? = null

    private var freeFitDevice: FreeFitDevice? = null

    private var currentSteps //当前手机计步
            = 0
    private var initialStep //开始手机计步
            = 0
    private var dialType = 0

    private var dialog: Dialog? = null
    private var isSend = false
    private var isIenjoyV2 = false
    private var customerName = ""
    private var imgUrl = ""
    private var leftBattery = 0
    private var rightBattery = 0
    private var battery = 0
    private var leftBatteryState = false
    private var rightBatteryState = false
    private var batteryState = false
    private var deviceMode = 0
    private var lastTimeSyncBattery: Long = 0 //每过5分钟自动查询一次电池
    /**
     * Messages from the worker thread are handled on the main thread and dropped once the activity
     * is gone or finishing; returning false lets the Handler continue its own dispatch.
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
        false
    })
    private val functions: MutableList<EqFunctionBean> = ArrayList()
    private var outSize = 0
    private var isGetVersion = false
    private var isGetFunction = false
    private var records: MutableMap<String, ByteArray> = HashMap()

    /**
     * On GATT_SUCCESS the saved MAC is passed to onReady; any other code stamps disconnectTime and
     * posts a device state change before the UI updates.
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
    private val maps: MutableMap<String, BluetoothDevice> = HashMap()
    /**
     * Registered as a property initializer because activity-result launchers have to be registered
     * before the fragment is started.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data ?: return@registerForActivityResult
            var aiId = ""
            var deviceMac: String? = Hawk.get("DEVICE", "")
            // Without a bound device the result is ignored and a toast asks the user to bind one.
            if (deviceMac == null || deviceMac.isEmpty() || deviceMac == "00:00:00:00:00") {
                showToast(getString(R.string.no_bind_device_please_bind))
                return@registerForActivityResult
            }
            try {
                val freeFitDevice = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                if (freeFitDevice.isConnected) {
                    // AI_ID is read only while the device is connected; a missing extra ends the
                    // callback without binding.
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
    private val volumes = ArrayList<Int>()
    private var volume = 10
    private var ancIndex = 1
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

    override fun initView(view: View) {
        // Clears the OTA page flag, which the polling loop checks before any BLE work.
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
        // Started last so the first pass sees initData's state and the registered receiver.
        thread.start()
    }

    private var index = 0

    private var isFirst = true

    private var blueName = ""
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String = intent.action ?: return
            if ("android.bluetooth.adapter.action.STATE_CHANGED" == action) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                // 10 is BluetoothAdapter.STATE_OFF: scanning stops and the device is disconnected,
                // and the UI state changes 2 s later.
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
                    BluetoothScanner.stopScan()
                    checkPermission(0)
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
                val address = device.address
                // The saved BT MAC has no colons, so the broadcast address is compared with its
                // colons removed.
                if (address.replace(":", "") == SPUtils.getBtMac()) {
                    App.getInstance().isDisconnectedBt = true
                    GpsUtils.getInstance(context).sysGpsInfo(null, null)
                }
            }
        }
    }

    private var currDate = ""

}
