package com.valrenor.freefit.module.zwsvibe

import android.annotation.SuppressLint
import android.bluetooth.BluetoothProfile
import android.graphics.BitmapFactory
import android.hardware.SensorEventListener
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.bluetoothlib.util.BleDeviceUtil
import com.valrenor.bluetoothlib.util.BoundUtils
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.FragmentEqBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("LogNotTimber")
class EqFragment : BaseFragment<EqView, EqPresenter, ViewBinding>(), BluetoothDeviceStateListener,
    EqView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, SensorEventListener {

    private lateinit var viewBinding: FragmentEqBinding
    private var freeFitDevice: FreeFitDevice? = null
    //这个是用来判断是否获取过电量了的。
    private var leftBattery = 0
    /**
     * A value of 0 means this side has not been received yet (see onBattery).
     */
    private var rightBattery = 0
    private var battery = 0
    private var leftBatteryState = false
    private var rightBatteryState = false
    private var isSyncData = false
    private var isGetFunction = false//是否同步过功能列表
    private var customerName = ""//客户名称
    private var isGetVersion = false//这个是用来判断是否获取过版本了的。
    //最后一次同步得电量的时间
    private var lastTimeSyncBattery: Long = 0
    private var dialType = 0

    private var outSize = 0

    override fun onReady(deviceMac: String) {
        // Drops any pending message 0, then message 1 is posted one second later.
        handler.removeMessages(0)
        Hawk.delete("GPS_TIME")
        isSyncData = false
        isGetVersion = false
        // Every step of the sync chain (function list, version, time, battery, earphone battery,
        // firmware or dial info) checks this flag, so while it is false none of them sends the
        // next query.
        SPUtils.setAutoSyncData(false)
        initBound()
        handler.sendEmptyMessageDelayed(1,1000L)
        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
        changedConnectState()
        showFragmentDialog()

    }

    private fun changedConnectState() {
        // activity is null once the fragment is detached, and requireActivity() would then throw,
        // so stop here before touching any views.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // onReady() may be called off the main thread, so view updates are posted to the UI
        // thread.
        requireActivity().runOnUiThread {
            val uBind = Hawk.get("DEVICE", "")
            // Counts as connected if the FreeFitDevice link and the bound MAC both report
            // connected, or if the ConnectBlueDevice link is connected.
            if ((freeFitDevice != null && freeFitDevice!!.isConnected && BleDeviceUtil.isBleConnected(
                    uBind, requireActivity()
                )
                        || ConnectBlueDevice.isConnect())
            ) {//已连接
                viewBinding.musicDeviceNameTv.text = Hawk.get("DEVICE_NAME", "")
                viewBinding.musicDeviceNameTv.visibility = View.VISIBLE
                viewBinding.musicDeviceConnectStateTv.text =
                    App.getInstance().resources.getString(R.string.has_connect)
                refreshBattery()
            } else if (!ConnectBlueDevice.isConnect()) {//未连接
                if (!TextUtils.isEmpty(uBind)) {//已绑定设备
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

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChange(bluetoothBondDevice: EventManager.onDeviceStateChange?) {
        println("chong---------onStateChange==state--${bluetoothBondDevice?.status ?: "null"}")
        bluetoothBondDevice ?: return
        Log.e(
            "EqFragment",
            "Device state onStateChange --onDeviceStateChange-- newState:${if (BluetoothProfile.STATE_CONNECTED == bluetoothBondDevice.status) "连接" else "断开"}--mac:${bluetoothBondDevice.device.address}"
        )

        // Only status 4 goes on to set up the device; any other status is only logged.
        if (4 == bluetoothBondDevice.status) {
            if (!Hawk.get("is_bt_blue", false)) {
                try {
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
                // Removing before adding keeps the listeners from being registered twice when this
                // event repeats.
                freeFitDevice!!.removeBluetoothEventListener()
                freeFitDevice!!.removeDeviceStateListener(this)
                freeFitDevice!!.addBluetoothEventListener()
                freeFitDevice!!.addDeviceStateListener(this)
            }
            // Also runs for is_bt_blue earphones, which have no FreeFitDevice here.
            onReady(bluetoothBondDevice.device.address)
        }
    }

    private fun initBound() {
        if (Hawk.get("isNewJL", false)) {
            if (freeFitDevice != null) {
                // Marks the device as bonding before the bond is started on a background thread.
                freeFitDevice!!.setBonding(true)
            }
            Thread {
                BoundUtils.getInstance(requireActivity())
                    ?.initBond((Hawk.get("DEVICE", "") as String))
            }.start()
        }
    }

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
            // The key is DEVICE_MODE and dialType joined by a dash, e.g. mode 3 with dialType 0
            // gives "3-0".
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
        // Wrapped in try because the host activity may not be a MainActivity.
        try {
            (requireActivity() as MainActivity).updateBottomNavBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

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
                    // ANC support takes priority. Otherwise the name is queried if a maximum name
                    // length is set, and the battery is queried if it is not.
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
            // The firmware update check runs once per connection; onReady() resets isGetVersion.
            if (!isGetVersion) {
                isGetVersion = true
                // The second argument joins plate, firmware and customer branch, e.g. "A-B-C".
                mPresenter!!.getNewFirmwareVersion(
                    version.version,
                    "${SPUtils.getDevicePlate()}-${SPUtils.getDevicePlateFirmware()}-${SPUtils.getDevicePlateFirmwareCustomerBranch()}"
                )
            }
            if (SPUtils.getAutoSyncData()) {
                if (freeFitDevice != null) {
                    if (freeFitDevice!!.isConnected) {
                        // 1 means the 24-hour clock and 2 the 12-hour clock; 24-hour is used when
                        // nothing is stored.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBattery(data: EventManager.onBattery) {
        Log.e("EqFragment", "电量  battery==$battery")
        lastTimeSyncBattery = System.currentTimeMillis()
        battery = data.data
        SPUtils.setBattery(battery)//首页设备电量
        // A battery reply cancels any pending message 4, which is posted when no connected device
        // is found.
        outSize = 0
        handler.removeMessages(4)
        refreshBattery()
        if (freeFitDevice != null) {
            if (freeFitDevice!!.isConnected) {//只有连接状态才发送
                if (SPUtils.getAutoSyncData()) {
                    if (isHasEarphonesBattery()) {//耳机电量查询
                        freeFitDevice!!.queryZwsvibeBattery()
                    } else {
                        // Only JL mode with DEVICE_MODE_DIAL 0 reads firmware info; every other
                        // case reads dial info.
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
        // True only for is_ienjoy_v2 devices that are not Bluetooth earphones, glasses or
        // speakers, since those have no earphone battery.
        return (
                Hawk.get("is_ienjoy_v2", false) &&
                        !Hawk.get("is_bt_blue", false) && !Hawk.get("IS_SUPPORT_GLASSES", false) && !Hawk.get(
                    "is_speaker", false
                )//蓝牙耳机 眼镜 音响无耳机电量
                )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeBatteryData(bean: EventManager.OnZwsvibeBatteryData) {
        // Sides and charging states are stored before refreshBattery() so the display shows the
        // new values.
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

}
