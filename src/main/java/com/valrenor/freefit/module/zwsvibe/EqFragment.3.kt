package com.valrenor.freefit.module.zwsvibe

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.SensorEventListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.bean.ScanDeviceBean
import com.valrenor.bluetoothlib.core.BluetoothScanner
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.core.jl.BluetoothHelper
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.bluetoothlib.listener.BluetoothScanListener
import com.valrenor.bluetoothlib.util.BluetoothUtil
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.blue.SendDataUtil
import com.valrenor.freefit.databinding.FragmentEqBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.home.activity.SearchDeviceActivity
import com.valrenor.freefit.module.home.util.BleUtil
import com.valrenor.freefit.module.home.util.WeatherUtil
import com.valrenor.freefit.module.other.GameUtil
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.valrenor.freefit.utils.DataUtils
import com.valrenor.freefit.utils.DialogUtils
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus

class EqFragment : BaseFragment<EqView, EqPresenter, ViewBinding>(),
    BluetoothDeviceStateListener, EqView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener,
    SensorEventListener {

    private var freeFitDevice: FreeFitDevice? = null
    private var isSend = false
    private lateinit var viewBinding: FragmentEqBinding
    private var threadFlag = true
    private val macs = mutableListOf<String>()
    private val maps = mutableMapOf<String, BluetoothDevice>()
    private var records = mutableMapOf<String, ByteArray>()
    private var ancIndex = 0
    private var blueName = ""
    private var dialog: Dialog? = null

    private fun sendAncData(state: Int) {
        println("devlog-------------sendAncData--state=$state")
        ancIndex = state
        isSend = true
        // Removing any pending message 13 first restarts the 3000 ms timeout, so only one is ever
        // queued.
        handler.removeMessages(13)
        handler.sendEmptyMessageDelayed(13, 3000)
        // With the classic Bluetooth link connected the command goes there only; otherwise it goes
        // to freeFitDevice, and is dropped if that is null or not connected.
        if (Hawk.get("is_bt_blue", false) && ConnectBlueDevice.isConnect()) {
            SendDataUtil.setAnc(state)
            return
        }

        freeFitDevice?.let {
            if(!it.isConnected) return
            freeFitDevice?.setAnc(state)
        }

    }

    private fun checkPermission(index: Int) {
        println("devlog---------------checkPermission--flag==${activity == null || requireActivity().isFinishing}--${BluetoothUtil.isBluetoothOn()}")
        // Nothing happens unless the activity is alive and Bluetooth is on.
        if (activity != null && !requireActivity().isFinishing && BluetoothUtil.isBluetoothOn()) {
            val permissions: Array<String>
            // Android 12 (API 31) and later use a different permission list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) permissions =
                PermissionUtil.getInstance().REQUIRED_PERMISSION_LIST3_2_NEW
            else permissions =
                PermissionUtil.getInstance().REQUIRED_PERMISSION_LIST3_3_NEW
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
                            // When any permission is denied the user is sent to this app's system
                            // settings page instead of connecting.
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
        // True only when every permission is granted; an empty list also returns true.
        return tempPermissionList.isEmpty()
    }

    private fun connectDevice(flag: Int) {
        // Flag 0 scans for devices, 2 reconnects the saved address; other values do nothing.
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
        // Input must have an even length, e.g. "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6";
        // upper-casing uses the default locale.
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

    private fun searchDevice() {
        println("devlog---------------searchDevice")
        // Scanning is skipped while SearchDeviceActivity is the current activity.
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
                    if (device == null || scanRecord == null) return
                    // A device without a system name is kept only if its advertised data carries a
                    // non-empty name.
                    if (TextUtils.isEmpty(device.name)) {
                        val data = BleUtil.parseAdertisedData(scanRecord)
                        val name = data.name
                        if (name == null || name.isEmpty()) return
                    }
                    // With a saved address that is neither empty nor the all-zero placeholder,
                    // only that device counts: a match reconnects through the permission check,
                    // and every other device is ignored.
                    if (!TextUtils.isEmpty(Hawk.get("DEVICE", "")) && Hawk.get("DEVICE","")!="00:00:00:00:00") {
                        if (Hawk.get<String>("DEVICE","").equals(device.address,true))
                            checkPermission(2)
                        return
                    } else {
                        val record = DataUtils.bytesToHex(scanRecord)
                        // substring(28, 40) below needs at least 40 hex characters, so shorter
                        // records are dropped.
                        if (record.length < 40) return
                        // Hex characters 28..40 of the scan record hold the device MAC
                        val btMac = formatMacAddress(record.substring(28, 40))
                        println("devlog-----------btMac==$btMac--$record--${macs.contains(btMac)}")
                        // Only addresses already queued in macs are kept; their scan record and
                        // device are stored under the formatted MAC.
                        if (!macs.contains(btMac)) return
                        records[btMac] = scanRecord
                        maps[btMac] = device
                        // Removing first collapses a burst of scan hits into one pending message
                        // 7.
                        handler.removeMessages(7)
                        handler.sendEmptyMessage(7)
                    }
                }

                override fun onRemove(errorMessage: String) {

                }

            })
    }

    private fun showDialog() {
        if (macs.isEmpty()) return
        val title:String=if (Hawk.get("is_speaker",false)) getString(R.string.speaker_eq_fragment_dialog_title) else getString(R.string.eq_fragment_dialog_title)
        val mac = macs[0]
        val device = maps[mac]
        // A queued address with no found device is dropped and the next one tried; recursion ends
        // once macs is empty.
        if (device == null) {
            macs.removeAt(0)
            showDialog()
            return
        }
        DataUtils.saveRecords(records[mac])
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
                // Confirming removes the address from the queue, stores it with its display name,
                // clears the OTA flag and reconnects.
                override fun onDone(view: View) {
                    macs.remove(mac)
                    records.remove(mac)
                    SPUtils.setDeviceISOTA(false)
                    Hawk.put("DEVICE", device.address)
                    Hawk.put("DEVICE_NAME", mode)
                    reConnect(device.address)
                }

                // The record entry is kept on cancel; only the address leaves the queue before
                // message 7 is re-posted.
                override fun onCancel(view: View) {
                    macs.remove(mac)
                    handler.removeMessages(7)
                    handler.sendEmptyMessage(7)
                }
            })
    }

    override fun onStop() {
        super.onStop()
        // The dialog is dismissed and cleared so it never stays up after the fragment stops.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }

    fun reConnect(curDevice: String) {
        // An empty address does nothing; SearchDeviceActivity in front also blocks reconnecting.
        if (!TextUtils.isEmpty(curDevice)) {
            if (App.getInstance().currentActivity != null && App.getInstance()
                    .currentActivity.javaClass == SearchDeviceActivity::class.java
            ) {
                return
            }
            // Teardown runs in a fixed order: refresh the GATT cache of the target, drop every
            // watch connection, release WatchManager, disconnect the target, destroy the helper,
            // and only then build a fresh FreeFitDevice.
            BluetoothUtil.refreshGattCache(
                BluetoothHelper.getInstance().getConnectedBluetoothGatt(
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(curDevice)
                )
            )
            BluetoothHelper.getInstance()
                .disconnectDeviceAll(WatchManager.getInstance().getConnectedDevice())
            WatchManager.getInstance().release()
            BluetoothHelper.getInstance()
                .disconnectDevice2(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(curDevice))
            BluetoothHelper.getInstance().destroy()
            freeFitDevice = FreeFitDevice()
            // After release(), WatchManager is touched again only in JL mode.
            if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE) {
                WatchManager.getInstance()
            }
            // Removing before adding keeps the event listener from being registered twice when
            // reConnect runs again.
            freeFitDevice!!.removeBluetoothEventListener()
            freeFitDevice!!.addBluetoothEventListener()
            freeFitDevice!!.setDeviceMode(Hawk.get("DEVICE_MODE", 0))
            freeFitDevice!!.setBluetoothDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(curDevice)
            )
            freeFitDevice!!.addDeviceStateListener(this)
            // Any existing connection held by FirBluetoothManager is dropped before connect is
            // called.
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
        // Registered here and unregistered in onDestroy, so the pairing spans the whole fragment
        // lifetime.
        EventBus.getDefault().register(this)
        blueName = Hawk.get("ZWSVIBE_BLUE_NAME", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unRegisterBluetoothStateReceiver()
        threadFlag = false
        GameUtil.newInstance(requireActivity()).onDestroy()
        ChinaAdUtils.destroyBannerAd(EqFragment::class.java.name)
    }

}
