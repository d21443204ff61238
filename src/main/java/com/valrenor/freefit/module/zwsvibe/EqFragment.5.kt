package com.valrenor.freefit.module.zwsvibe

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.hardware.SensorEventListener
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NotificationUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.core.BluetoothScanner
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.FragmentEqBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.utils.ToastUtils
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus

class EqFragment : BaseFragment<EqView, EqPresenter, ViewBinding>(), BluetoothDeviceStateListener, EqView,
    BaseQuickAdapter.OnItemClickListener, View.OnClickListener, SensorEventListener {
    private lateinit var viewBinding: FragmentEqBinding
    private var freeFitDevice: FreeFitDevice? = null


    private var dialType = 0
    private var isGetFunction: Boolean = false
    private var customerName: String=""

    private var disconnectTime:Long=0L
    private var batteryState: Boolean = false
    private var leftBatteryState: Boolean = false
    private var rightBatteryState: Boolean = false
    private var battery: Int = 0
    private var leftBattery: Int = 0
    private var rightBattery: Int = 0




    private fun refresh() {
        // The is_bt_blue flag picks the link. ConnectBlueDevice is used when it is set,
        // freeFitDevice otherwise.
        if (Hawk.get<Boolean>("is_bt_blue", false)) {
            if (ConnectBlueDevice.isConnect()){
                // The function query is skipped when auto sync is on or the functions were already
                // fetched.
                if (!SPUtils.getAutoSyncData() && !isGetFunction){
                    SendDataUtil.getFunction()
                }
            }
        } else {
            if (freeFitDevice != null) {
                if (freeFitDevice!!.isConnected) {
                    if (dialType == 0) {
                        // In JL mode with DEVICE_MODE_DIAL still 0, firmware info is requested
                        // instead of dial info.
                        if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get(
                                "DEVICE_MODE_DIAL",
                                0
                            ) == 0
                        ) {
                            freeFitDevice!!.firmInfo
                        } else {
                            freeFitDevice!!.dialInfo
                        }
                    } else {
                        // Supported functions are fetched only while customerName is empty.
                        if (TextUtils.isEmpty(customerName)) {
                            freeFitDevice!!.allSupportFunctions
                        }

                    }
                }
            }
        }

        // The connection UI refreshes on every call, whether or not a request was sent.
        changedConnectState()
    }
    private fun startBleService(){
        if (!NotificationUtils.areNotificationsEnabled()){
            ToastUtils.showToast(getString(R.string.notificationOpenTips))
        }
    }


    private fun refreshBattery(){
        // Placeholders appear only when both links are down. If either is connected, the stored
        // levels are shown.
        if ((freeFitDevice == null || !freeFitDevice!!.isConnected) && !ConnectBlueDevice.isConnect()) {
            viewBinding.musicLeftBatteryIv.visibility = View.INVISIBLE
            viewBinding.musicRightBatteryIv.visibility = View.INVISIBLE
            viewBinding.musicDeviceBatteryIv.visibility = View.INVISIBLE

            // Level icons collapse with GONE. The state icons above use INVISIBLE, so they keep
            // their layout space.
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
            // A level of 0 is taken as not yet reported and shows "--" rather than "0%".
            viewBinding.musicDeviceBatteryTv.text = if (battery == 0) "--" else "$battery%"
            viewBinding.musicDeviceBattery2Tv.text = if (battery == 0) "--" else "$battery%"
            viewBinding.musicLeftBatteryTv.text = if (leftBattery == 0) "--" else "$leftBattery%"
            viewBinding.musicRightBatteryTv.text = if (rightBattery == 0) "--" else "$rightBattery%"
            if (App.getInstance().isCustom() && !App.getInstance().isEAngleEarphones()) {
                viewBinding.musicDeviceBatteryDeviceIv.visibility = if (battery == 0) View.GONE else View.VISIBLE
                viewBinding.musicLeftBatteryLeftIv.visibility = if (leftBattery == 0) View.GONE else View.VISIBLE
                viewBinding.musicRightBatteryRightIv.visibility = if (rightBattery == 0) View.GONE else View.VISIBLE
                // All three level icons are set only once a left level has arrived. Until then the
                // device icon keeps its previous image even if the device level is known.
                if (leftBattery != 0) {
                    viewBinding.musicDeviceBatteryDeviceIv.setImageResource(getBatteryResId(battery))
                    viewBinding.musicLeftBatteryLeftIv.setImageResource(getBatteryResId(leftBattery))
                    viewBinding.musicRightBatteryRightIv.setImageResource(getBatteryResId(rightBattery))
                }
            } else {
                // The speaker case draws the same icon on both device text views.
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
                    // Only the device row is hidden here. The left and right levels below are
                    // still updated.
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


                val leftBatteryIcon = R.mipmap.zwsvibe_battery_left_icon
                val leftBatteryLowIcon = R.mipmap.zwsvibe_battery_left_low_icon

                setBatteryView(viewBinding.musicLeftBatteryTv, leftBattery, leftBatteryIcon, leftBatteryLowIcon)

                val rightBatteryIcon = R.mipmap.zwsvibe_battery_right_icon
                val rightBatteryLowIcon = R.mipmap.zwsvibe_battery_right_low_icon
                setBatteryView(viewBinding.musicRightBatteryTv, rightBattery, rightBatteryIcon, rightBatteryLowIcon)

            }
            // These run for every layout branch and follow the stored state flags, not the levels.
            viewBinding.musicDeviceBatteryIv.visibility = if (batteryState) View.VISIBLE else View.INVISIBLE
            viewBinding.musicLeftBatteryIv.visibility = if (leftBatteryState) View.VISIBLE else View.INVISIBLE
            viewBinding.musicRightBatteryIv.visibility = if (rightBatteryState) View.VISIBLE else View.INVISIBLE

        }
    }

    private fun setBatteryView(
        textView: TextView,
        battery: Int,
        normalIconRes: Int,
        lowIconRes: Int
    ) {
        // Zero counts as no reading, so it never gets the low icon. Only 1 to 15 is low: 15 is
        // low, 16 and 0 are normal.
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
     * Each band's lower bound is exclusive. 81 to 100 gives level 5, 61 to 80 gives 4, 41 to 60
     * gives 3, 21 to 40 gives 2, and anything at or below 20, including 0 and negatives, gives 1.
     * So 80 maps to 4.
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
     * Same bands as getBatteryResId, using the speaker icon set.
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
    override fun onStateChange(device: BluetoothDevice?, oldState: Int, newState: Int) {
        println("chong---------onStateChange==$newState--$oldState--$device")
        // A null device or the OTA page flag drops the callback entirely. No event is posted and
        // the connection UI is not refreshed.
        if (device == null || SPUtils.getISOTAPage()) {
            return
        }
        Log.e(
            "EqFragment",
            "Device state onStateChange --onStateChange-- newState:" + (if (2 == newState) "连接" else "断开") + "--mac:" + device.address
        )
        // 2 is BluetoothProfile.STATE_CONNECTED. A new connection stops any running scan first.
        if (2 == newState) {
            BluetoothScanner.stopScan()
            // onReady runs here only when DEVICE_MODE is 6. Other modes do nothing extra on
            // connect.
            if (Hawk.get("DEVICE_MODE",0)==6) {
                onReady(device.address)
            }
        }else if(BluetoothProfile.STATE_DISCONNECTED==newState){
            // The time is stored before checkPermission runs, so that call sees the new disconnect
            // time.
            disconnectTime=System.currentTimeMillis()
            checkPermission(0)
        }

        // The event is posted for every state that passes the early return, including intermediate
        // states that are neither connected nor disconnected.
        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
        changedConnectState()
    }

}
