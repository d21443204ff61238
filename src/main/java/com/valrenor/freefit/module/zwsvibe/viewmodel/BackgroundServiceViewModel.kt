/*
 * Keeps a saved wearable connected in the background. startTask starts a coroutine that repeats
 * every 20 seconds, and each pass reads the saved MAC and flags from Hawk and SPUtils to pick a
 * status code. When the classic Bluetooth flag is set, a disconnected device is reconnected
 * through ConnectBlueDevice. Its callback then publishes the device name and connection state
 * through LiveData, a replaying SharedFlow and an EventBus post. On the BLE path, each pass
 * refreshes isConnected and asks the device for its battery at most once every five minutes.
 * stopTaskJob ends the loop and drops the result callback.
 */
package com.valrenor.freefit.module.zwsvibe.viewmodel

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.util.BleDeviceUtil
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.EventBus

class BackgroundServiceViewModel : ViewModel() {
    //定时任务
    private var taskJob: Job? = null

    /**
     * Set by startTask and cleared by stopTaskJob; it is invoked from the polling loop on the IO
     * dispatcher, not the main thread.
     */
    private var callBackState: ((Result) -> Unit)? = null

    //数据同步
    private var isSyncData = false

    /**
     * The only instance built here is Result(1, 9), sent when the auto-sync flag was found set
     * during a pass.
     */
    data class Result(var type: Int, var state: Int)

    sealed class ConnectEvent {
        data class Connected(val deviceName: String) : ConnectEvent()
        data class Disconnected(val deviceName: String) : ConnectEvent()
    }

    private var record: String? = null

    private var lastTimeSyncBattery: Long = 0

    private var disconnectTime: Long = 0
    private var _isConnected = MutableLiveData<Boolean>()
    val isConnected: LiveData<Boolean> get() = _isConnected

    private val _showDialogEvent = MutableLiveData<Boolean>()
    val showDialogEvent: LiveData<Boolean> get() = _showDialogEvent

    /**
     * With replay 1, a collector that subscribes later still receives the most recent Connected or
     * Disconnected event.
     */
    private val _connectEvent = MutableSharedFlow<ConnectEvent>(replay = 1)  // replay 为 1,等同于StickyEvent。EvenBus
    /**
     * Read-only view of the same flow, so only this class can emit.
     */
    val connectEvent: SharedFlow<ConnectEvent> = _connectEvent.asSharedFlow()  //replay 为 0,等同于普通Event

    private val _deviceName = MutableLiveData<String>()
    val deviceName: LiveData<String> get() = _deviceName


    // state 为 0 表示已连接，其他值表示断开
    private val callBack = ConnectBlueDevice.CallBack { state ->
        if (state == 0) {
            // A new connection resets the sync state: the stored GPS time is removed and both the
            // local and persisted auto-sync flags are cleared.
            Hawk.delete("GPS_TIME")
            isSyncData = false
            SPUtils.setAutoSyncData(false)
        } else {
            disconnectTime = System.currentTimeMillis()
        }
        val name = Hawk.get("DEVICE_NAME", "");
        _deviceName.value = name
        // The name is read again from Hawk, so the LiveData and the flow event carry whatever name
        // is stored when the callback runs.
        updateConnection(state)
        EventBus.getDefault().post(EventManager.onDeviceStateChanged())
    }

    private fun updateConnection(state: Int) {
        val name = Hawk.get("DEVICE_NAME", "");
        // Emitting inside viewModelScope lets the suspending emit run from the non-suspending
        // callback, and the launch is cancelled together with the ViewModel.
        viewModelScope.launch {
            if (state == 0) {
                _connectEvent.emit(ConnectEvent.Connected(name!!))
            } else {
                _connectEvent.emit(ConnectEvent.Disconnected(name!!))
            }
        }
    }

    //是否第一次连接
    private var isFirst = true
    private val macs = mutableListOf<String>()
    private val maps = mutableMapOf<String, BluetoothDevice>()


    fun triggerDialog() {
        _showDialogEvent.value = true
    }

    //开启定时任务 每 20秒 执行一次
    fun startTask(context: FragmentActivity?, onResult: (Result) -> Unit): Job {
        callBackState = onResult
            // The previous loop is cancelled first, so repeated calls leave a single polling loop,
            // and the newest onResult replaces the old one.
            taskJob?.cancel()
            taskJob = viewModelScope.launch(Dispatchers.IO) {
                while (isActive) {
                    val result = doBackgroundService(context)
                    withContext(Dispatchers.Main) {
                        parseResult(result)
                    }
                    // The flag is read before the 20-second wait and acted on after it. A sync
                    // request is therefore reported to the callback about 20 seconds later, and
                    // the flag is cleared so it is reported only once.
                    isSyncData = SPUtils.getAutoSyncData()
                    delay(20000)
                    if (isSyncData) {
                        SPUtils.setAutoSyncData(false)
                        callBackState?.invoke(Result(1, 9))
                    }
                }
            }
            // The non-null assertion holds because taskJob was assigned just above.
            return taskJob!!
    }

    private suspend fun doBackgroundService(
        context: FragmentActivity?
    ): Int {
        // Two paths, chosen by the stored is_bt_blue flag. The classic path returns 0 only when it
        // starts a reconnect. The BLE path returns 1, 2, 3, 4, 5 or 6 as described below. Every
        // other case falls through to 8.
        if (Hawk.get("is_bt_blue", false)) {
            val deviceMac: String = Hawk.get("DEVICE", "")
            println("chong-----------IS_BT_BLUE--deviceMac==${deviceMac}")

            if (!TextUtils.isEmpty(deviceMac) && deviceMac != "00:00:00:00:00" && !ConnectBlueDevice.isConnect()) {
                val bluetoothAdapter = getBluetoothAdapter()
                // The adapter can be null (see getBluetoothAdapter); then no device is built and
                // the pass returns 8.
                val remoteDevice: BluetoothDevice? = bluetoothAdapter?.getRemoteDevice(deviceMac)
                if (remoteDevice != null) {
                    ConnectBlueDevice.connectBtBlue(
                        context,
                        remoteDevice,
                        callBack
                    )
                    return 0
                }
            }
        } else {
            // While the OTA page flag is set, the BLE path is skipped and the pass returns 8.
            if (!SPUtils.getISOTAPage()) {
                val deviceMac: String = Hawk.get("DEVICE","")
                println("chong-----------deviceMac==${deviceMac}")

                if (TextUtils.isEmpty(deviceMac) || deviceMac == "00:00:00:00:00") {
                    return 6
                }
                var bluetoothDevice: FreeFitDevice? = null
                // If the lookup throws or the cast fails, bluetoothDevice stays null, which counts
                // as disconnected below.
                try {
                    bluetoothDevice =
                        FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Setting the LiveData value needs the main thread, so this step switches to Main
                // before the value is read back on the next line.
                withContext(Dispatchers.Main) {
                    _isConnected.value =
                        bluetoothDevice != null && bluetoothDevice!!.isConnected()
                }
                // Either check failing counts as disconnected: the device object's own state or
                // the system's BLE connection state for that MAC.
                if (!_isConnected.value!! || !BleDeviceUtil.isBleConnected(
                        deviceMac,
                        App.getInstance()
                    )
                ) {
                    var dialMode: Int = 0;
                    try {
                        dialMode = Hawk.get(
                            "DEVICE_MODE_DIAL", 0
                        )
                    } catch (exception: Exception) {
                        // If reading the key fails, the key is deleted so the next pass reads the
                        // default 0.
                        Hawk.delete("DEVICE_MODE_DIAL")
                    }
                    if (dialMode == 2) {
                        val deviceMode: Int? = Hawk.get(
                            "DEVICE_MODE", 0
                        )
                        // Returns 1 only when dial mode is 2, the device mode equals
                        // DEVICE_ZK_MODE and the device OTA flag is set. Otherwise the result
                        // depends on the app: 2 in the foreground, 3 in the background.
                        if (deviceMode != null && deviceMode == FirNewDeviceConstant.DEVICE_ZK_MODE) {
                            if (SPUtils.getDeviceISOTA()) {
                                return 1
                            }
                        }
                    }
                    println("chong---------------isInForeground==${App.getInstance().isInForeground}")
                    if (App.getInstance().isInForeground) {
                        return 2
                    }
                    return 3
                }

                // 1000 * 60 * 5 = 300000 ms. Since lastTimeSyncBattery starts at 0, the first
                // connected pass in the foreground with App.state 0 queries at once. Later passes
                // wait five minutes.
                if (System.currentTimeMillis() - lastTimeSyncBattery > 1000 * 60 * 5 && App.state == 0 && App.getInstance().isInForeground
                ) {
                    // Reaching this point means bluetoothDevice was non-null and connected; a null
                    // device returns earlier. That makes the non-null assertions here hold.
                    if (!SPUtils.getAutoSyncData() && !SPUtils.getISOTAPage() && !SPUtils.getDeviceISOTA()
                        && !bluetoothDevice!!.isSendDialing && !bluetoothDevice!!.isSendSingle
                    ) {
                        //查询电量
                        if (Hawk.get("is_bt_blue", false)) {
                            SendDataUtil.queryZwsvibeBattery()
                        } else {
                            bluetoothDevice!!.queryBattery()
                        }
                        lastTimeSyncBattery = System.currentTimeMillis()
                        return 4
                    } else {
                        // The timestamp is not updated here, so a query that was skipped because
                        // of a sync, OTA or send in progress is tried again on the next pass.
                        return 5
                    }

                }
            }
        }
        return 8
    }


    private fun addBtMacs() {
        if (isFirst) {
            macs.clear()
            maps.clear()
            val systemConnectedDevice = BleDeviceUtil.getSystemConnectedDevice()
            if (systemConnectedDevice.isNotEmpty()) {
                isFirst = false
                val size = systemConnectedDevice.size
                for (i in 0 until size) {
                    val bluetoothDevice: BluetoothDevice = systemConnectedDevice[i]
                    val address = bluetoothDevice.address
                    if (!macs.contains(address)) {
                        macs.add(address)
                    }
                }
            }
        }
    }

    private fun getBluetoothAdapter(): BluetoothAdapter? {
        // From API 31 the adapter comes from the BluetoothManager system service. The safe cast
        // yields null if the service is not a BluetoothManager.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {  // API 31以上
            val bluetoothManager: BluetoothManager? = App.getInstance()
                .getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            bluetoothManager?.adapter
        } else {
            BluetoothAdapter.getDefaultAdapter()//过期
        }
    }


    //处理后台任务结果，当前为空实现
    private fun parseResult(int:Int){

    }


    fun stopTaskJob() {
        // Clearing callBackState as well means no Result reaches the old callback after stopping.
        taskJob?.cancel()
        taskJob = null
        callBackState = null
    }

}
