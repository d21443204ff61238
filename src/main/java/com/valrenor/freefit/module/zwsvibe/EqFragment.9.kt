package com.valrenor.freefit.module.zwsvibe

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.core.jl.BluetoothHelper
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.bluetoothlib.util.BleDeviceUtil
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.FragmentEqBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.home.activity.SearchDeviceActivity
import com.valrenor.freefit.module.me.udf.JieStartOtaActivity
import com.valrenor.freefit.module.zwsvibe.home.dialog.EqConnectDialogFragment
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EqFragment : BaseFragment<EqView?, EqPresenter, ViewBinding?>(), BluetoothDeviceStateListener, EqView,
    BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener, SensorEventListener {

    private lateinit var viewBinding: FragmentEqBinding
    private var disconnectTime: Long = 0
    private val maps: MutableMap<String, BluetoothDevice> = HashMap()
    private var imgUrl: String = ""
    private var freeFitDevice: FreeFitDevice? = null
    private var leftBattery = 0
    private var rightBattery = 0
    private var battery = 0
    private var isSyncData = false
    private val macs: MutableList<String> = ArrayList()
    private var outSize = 0
    private var index = 0
    private var isFirst = false
    private var isIenjoyV2 = false
    private var isGetFunction = false


    private fun showFragmentDialog() {
        if (activity == null
            || requireActivity().isFinishing
            || requireActivity().isDestroyed
        ) {
            return
        }
        // Without an image URL the dialog is not built at all.
        if (imgUrl.isEmpty()) {
            return
        }

        // No dialog while the search screen is in front.
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.javaClass == SearchDeviceActivity::class.java) {
            return
        }

        // Shows the dialog only if more than 10 s (10 * 1000 ms) have passed since disconnectTime,
        // so a quick drop and reconnect does not bring it up.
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

    private fun dismissFragmentDialog() {
        val fragment: Fragment? = requireActivity().supportFragmentManager.findFragmentByTag(
            EqConnectDialogFragment::class.java.name
        )
        if (fragment is EqConnectDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInForeground(isInForeground: EventManager.OnInForeground?) {
        val mac = Hawk.get("DEVICE", "")
        val isBtBlue = Hawk.get("is_bt_blue", false)
        // An empty MAC and "00:00:00:00:00" both mean no saved device. The reconnect path is taken
        // only for a saved, non-BT-blue device that is known but disconnected.
        if (!TextUtils.isEmpty(mac) && mac != "00:00:00:00:00" && !isBtBlue) {
            if (freeFitDevice != null) {
                // A reconnect is never started while an OTA is running or its page is open.
                if (!freeFitDevice!!.isConnected && !SPUtils.getDeviceISOTA() && !SPUtils.getISOTAPage()) {
                    checkPermission(0)
                    return
                }
            }
        }
        if (TextUtils.isEmpty(mac) || mac == "00:00:00:00:00") {
            // isFirst must be set before addBtMacs, which does nothing otherwise.
            isFirst = true
            addBtMacs()
        }
    }

    // Collects the upper-case MACs of devices already connected to the system
    private fun addBtMacs() {
        if (isFirst) {
            macs.clear()
            maps.clear()
            val systemConnectedDevice = BleDeviceUtil.getSystemConnectedDevice()
            if (systemConnectedDevice!!.isNotEmpty()) {
                // isFirst is cleared only when at least one device was found, so an empty result
                // lets the next foreground event scan again.
                isFirst = false
                for (device in systemConnectedDevice) {
                    // MACs are upper-cased before the contains check so the same address in
                    // different case is stored once.
                    val mac = device.address.uppercase(Locale.getDefault())
                    if (!macs.contains(mac)) {
                        macs.add(mac)
                    }
                }
                handler.sendEmptyMessageDelayed(10, 1000)
            }
        }
    }

    private fun refreshData() {

        initBound()
        isSyncData = false
        SPUtils.setAutoSyncData(false)
        refresh()
        if (freeFitDevice != null) {
            if (freeFitDevice!!.isConnected) {
                // A battery of 0 is treated as not yet known, which triggers a query. The
                // per-earbud query runs only once the overall value is set.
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
        if (Hawk.get("is_bt_blue", false)) {
            isSyncData = true
            isGetFunction = false
            SPUtils.setAutoSyncData(true)
            SendDataUtil.getFunction()
            return
        }
        if (freeFitDevice != null) {
            if (freeFitDevice!!.isConnected) {
                // While bonding is in progress, setup is retried through message 1 after 1 s. The
                // earlier pending message is removed first so only one retry is queued.
                if (freeFitDevice!!.bluetoothDevice.bondState == BluetoothDevice.BOND_BONDING) {
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 1000)
                    return
                }
                startBleService()
                val mode = Hawk.get("DEVICE_MODE", 0)
                val modeDial = Hawk.get("DEVICE_MODE_DIAL", 0)
                // The factory OTA screen opens only when an OTA is flagged but its page is not
                // already open, and only for mode 6 with a dial mode other than 2.
                if (!SPUtils.getISOTAPage() && SPUtils.getDeviceISOTA() && mode == 6 && modeDial != 2) {
                    val it = Intent(context, JieStartOtaActivity::class.java)
                    it.putExtra(
                        "firmwareFileUrl", Hawk.get(
                            "firmwareFileUrl",
                            ""
                        )
                    )
                        .putExtra("isFacOTA", true)
                    requireActivity().startActivity(it)
                    // The message is removed before it is re-sent so at most one message 0 is
                    // pending.
                    handler.removeMessages(0)
                    handler.sendEmptyMessage(0)
                } else {
                    // Sync is flagged on before the function query, so replies arriving afterwards
                    // see isSyncData set.
                    isSyncData = true
                    SPUtils.setAutoSyncData(true)
                    freeFitDevice!!.allSupportFunctions
                }

            }
        }
    }

    /*
     * 断开设备
     * */
    private fun disconnectDevice() {
        if (freeFitDevice != null) {
            // JL-mode devices are torn down through the JL helpers. Other devices are removed from
            // FirBluetoothManager instead.
            if (freeFitDevice!!.deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE) {
                BluetoothHelper.getInstance()
                    .disconnectDeviceAll(WatchManager.getInstance().connectedDevice)
                WatchManager.getInstance().release()
                BluetoothHelper.getInstance()
                    .disconnectDevice2(freeFitDevice!!.bluetoothDevice)
                BluetoothHelper.getInstance().destroy()
            } else {
                FirBluetoothManager.getInstance()
                    .remove(freeFitDevice!!.deviceMac)
                FirBluetoothManager.getInstance().disconnectAllDevice()
            }
            // Listeners are detached before disconnect, so this fragment gets no state callback
            // for its own disconnect. The field is then cleared.
            freeFitDevice!!.removeBluetoothEventListener()
            freeFitDevice!!.removeDeviceStateListener(this)
            freeFitDevice!!.disconnect()
            freeFitDevice = null
        }
    }

    private fun checkConnection() {
        // Only every fourth call acts: calls 1 to 3 just count, and the 4th sends message 4 and
        // resets the count.
        outSize++
        if (outSize > 3) {
            outSize = 0
            handler.sendEmptyMessage(4)
        }
    }

    /**
     * Steps through one request per call. Indexes 0 to 4 each send a request and then queue
     * message 6 after 100 ms. At index 5 it resets to 0, enables real-time step upload and stops.
     * If the device is disconnected, nothing is sent and index keeps its value.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        if (Hawk.get("is_ienjoy_v2", false)) {
            // The ads are rebuilt only when the stored flag differs from the cached one. Otherwise
            // only visibility follows the event.
            if (isIenjoyV2 != Hawk.get("is_ienjoy_v2", false)) {
                isIenjoyV2 = Hawk.get("is_ienjoy_v2", false)
                initAd()
            } else {
                if (!adState.isShowAd) {
                    viewBinding.adViewLl.visibility = View.GONE
                } else {
                    viewBinding.adViewLl.visibility = View.VISIBLE
                    if (LanguageUtil.getInstance().isInChina) {
                        loadInterstitialAd()
                    }
                }
            }
        }

        if (Hawk.get("openAiStatus", false)) {
            updateAdapter()
        }
    }


    private fun initAd() {
        isIenjoyV2 = Hawk.get("is_ienjoy_v2", false)
        if (isIenjoyV2) {
            if (App.getInstance().isInitialized || (App.getInstance().isShowAd && LanguageUtil.getInstance().isInChina)) {
                viewBinding.adViewLl.visibility = View.VISIBLE
                loadInterstitialAd()
            } else {
                viewBinding.adViewLl.visibility = View.GONE
                // Waits for initialization off the main thread so the UI is not blocked. If the
                // fragment is detached by then, requireActivity throws and the catch swallows it.
                Thread {
                    try {
                        App.getInstance().waitForInitialization()
                        requireActivity().runOnUiThread {
                            viewBinding.adViewLl.visibility = View.VISIBLE
                            loadInterstitialAd()
                        }
                    } catch (e: Exception) {
                        println("chong-----" + e.message)
                    }
                }.start()
            }
        }
    }


    private fun loadInterstitialAd() {
        try {
            if (LanguageUtil.getInstance().isInChina) {
                ChinaAdUtils.showBannerAd(
                    requireActivity(),
                    DisplayUtil.getScreenWidthDp(requireActivity()) - 30,
                    EqFragment::class.java.name
                ) {
                    // Earlier views are cleared so the container holds a single banner.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetStep(onGetStep: EventManager.OnGetStep?) {
        println("chong--------initStep")
        initStep(1)
    }

    private var sensorManager: SensorManager? = null
    private var stepSensor: Sensor? = null
    private var currentSteps = 0
    private var initialStep = 0
    private var currDate: String? = null

    /**
     * Only type 1 pushes the current step count to the device.
     */
    private fun initStep(type: Int) {
        println("chong--------initStep----" + requestPermission())
        if (!requestPermission()) {
            return
        }
        // Restores the persisted counters before any new sensor reading updates them.
        initialStep = Hawk.get("initialStep", 0)
        currentSteps = Hawk.get("currentSteps", 0)
        currDate = Hawk.get("currDate", "")
        // The manager and sensor are looked up once and reused on later calls.
        if (sensorManager == null) {
            sensorManager =
                requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (stepSensor == null) {
            stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        }
        // Without a step counter sensor nothing is registered and the device is not updated.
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

}
