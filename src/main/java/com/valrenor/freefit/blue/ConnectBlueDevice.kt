/*
 * Keeps one process-wide RFCOMM connection to a Bluetooth device and moves bytes over it.
 * connectBtBlue works on a new thread. It checks that the activity is alive, Bluetooth is on and
 * the needed permissions are granted, and shows a dialog on the UI thread when one of these fails.
 * It then opens the socket, stores its streams, caches the MAC and starts receiveData, which reads
 * in a loop and hands each chunk to one of two parsers. sendData writes through the same stored
 * stream on a coroutine. The connected flag is mirrored into BlueApplication.isConnectBlue and
 * cleared by a failed read or write, by disconnectBtBlue, or by the ACL disconnect broadcast
 * registered in init.
 */
package com.valrenor.freefit.blue

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.valrenor.bluetoothlib.app.BlueApplication
import com.valrenor.bluetoothlib.util.BluetoothUtil
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.utils.ByteUtil
import com.valrenor.freefit.utils.DialogUtils
import com.permissionx.guolindev.PermissionX
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ConnectBlueDevice {


    @JvmStatic
    val MY_UUID = "00001101-0000-1000-8000-00805f9b34fb"
    private var outputStream: OutputStream? = null
    private var inputStream: InputStream? = null
    /**
     * Counts only together with an open socket, because isConnect requires both; a true flag left
     * over after the socket drops still reads as disconnected.
     */
    private var isConnected = false
    /**
     * Listener from the latest connectBtBlue call; disconnectBtBlue reports 1 to whichever
     * listener was stored last.
     */
    private var callBack: CallBack? = null

    private var socket: BluetoothSocket? = null
    private const val TAG="ConnectBlueDevice"

    @JvmStatic
    fun init(context: Activity) {
        // 注册广播接收器监听蓝牙设备断开事件
        val filter = IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        context.registerReceiver(bluetoothReceiver, filter)
    }

    @JvmStatic
    fun connectBtBlue(context: FragmentActivity?, device: BluetoothDevice, callBack: CallBack?) {
        // Stored before the thread starts, so a later disconnectBtBlue reaches this listener even
        // while the connect is still running.
        this.callBack = callBack
        Thread {
            try {
                if (judgeIsBluetoothOn(context)) {
                    println("chong----------Bluetooth Device connected: " + device.name + "--" + isConnect() )
                   // Already connected: reports success (0) without opening a second socket.
                   if (isConnect()){
                       callBack?.callBack(0)
                       return@Thread
                   }
                    // Any earlier socket is closed, with errors ignored, before the field is
                    // replaced.
                    runCatching { socket?.close() }
                    socket = device.createRfcommSocketToServiceRecord(UUID.fromString(MY_UUID))
                    // connect blocks until the link is up or throws IOException, which is why this
                    // runs off the UI thread; on a throw the catch below reports 1 and closes the
                    // socket.
                    socket?.connect()
                    outputStream = socket?.outputStream
                    inputStream = socket?.inputStream
                    isConnected = true
                    BlueApplication.isConnectBlue= true
                    //缓存当前的MAC地址
                    SPUtils.setBtMac(device.address)
                    println("chong----------Bluetooth Device connected: " + device.name + "--" + isConnect())
                    // The reader thread starts before the callback, so data can already be parsed
                    // when the caller hears 0.
                    receiveData()
                    callBack?.callBack(0)
                }
            } catch (e: IOException) {
                callBack?.callBack(1)
                isConnected = false
                BlueApplication.isConnectBlue=false
                runCatching { socket?.close() }
                println("chong----------Bluetooth Error connecting to device --" + device.name + "--" + device.address)
                e.printStackTrace()
            }
        }.start()
    }

    @JvmStatic
    fun isConnect(): Boolean {
        // Checks both the socket's own state and the flag; a null socket means not connected.
        if (socket != null && socket!!.isConnected ) {
            return isConnected
        }
        return false
    }

    @JvmStatic
    fun disconnectBtBlue() {
        // The listener hears 1 before the socket closes; the reader thread then fails its read or
        // sees isConnect false and ends.
        callBack?.callBack(1)
        socket?.close()
        isConnected = false
        BlueApplication.isConnectBlue=false
        inputStream = null
        outputStream = null
    }


    private val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Disconnects of other devices are ignored by the address comparison; the socket stays
            // open here, and only the flags change.
            val receivedDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            // Only an ACL disconnect of the device behind the current socket clears the state.
            if (BluetoothDevice.ACTION_ACL_DISCONNECTED == intent.action &&
                receivedDevice?.address == socket?.remoteDevice?.address) {
                // 蓝牙设备断开连接
                isConnected = false
                BlueApplication.isConnectBlue=false
                Log.e(TAG,"蓝牙设备断开："+receivedDevice?.address)
            }
        }
    }

    private  fun judgeIsBluetoothOn(context: FragmentActivity?): Boolean {
        // A finishing activity blocks connecting without any dialog. A null context skips this
        // check and the dialogs below, but the checks can still return false.
        if (null != context && context.isFinishing()) {
            return false
        }
        if (!BluetoothUtil.isBluetoothOn()) {
            context?.runOnUiThread {
                showBlueSwitch(context)
            }
            return false
        }
        var blueArray = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        // From API 31 the nearby-devices set is checked instead of the location set;
        // showBlueDialog and requestBluePermission make the same choice.
        if (Build.VERSION.SDK_INT >= 31) {
            blueArray = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY
        }
        var hasNoAuth = ArrayList<String?>()
        for (s in blueArray) {
            if (ContextCompat.checkSelfPermission(App.getInstance(), s) != PackageManager.PERMISSION_GRANTED) {
                hasNoAuth.add(s)
            }
        }
        // A single missing permission is enough to refuse the connect and show the explanation
        // dialog.
        if (hasNoAuth.isNotEmpty()) {
            context?.runOnUiThread {
                showBlueDialog(context)
            }
            return false
        }
        return true
    }

    private fun showBlueSwitch(context: Activity) {
        DialogUtils.showCenterDialog(context, context.getString(R.string.bluetooth), context.getString(R.string.bluetooth_not_open), false, context.getString(R.string.bluetooth_cancel), context.getString(R.string.bluetooth_open))
        { dialog, view ->
            if (context.isFinishing()) {
                // The activity may finish while the dialog is open; in that case confirming does
                // nothing.
                return@showCenterDialog
            }
            BluetoothUtil.openBluetooth(context)
            dialog.dismiss()
        }
    }

    private fun showBlueDialog(context: FragmentActivity) {
        var content = context.getString(R.string.location_permission)
        if (Build.VERSION.SDK_INT >= 31) {
            content = context.getString(R.string.near_device_permission)
        }

        content = content.replace("Fere fit", context.getString(R.string.app_name))
        DialogUtils.showCenterDialog(context, context.getString(R.string.permission_dialog_title), content, false, context.getString(R.string.cancel), context.getString(R.string.confirm), object : DialogUtils.MyDialogListener {
            override fun onDone(view: View) {
                requestBluePermission(context)
            }

            override fun onCancel(view: View) {
            }
        })
    }

    fun requestBluePermission(context: FragmentActivity) {
        var requestPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        if (Build.VERSION.SDK_INT >= 31) {
            requestPermission = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY
        }
        // If any permission is refused, this opens the app's system settings page so the user can
        // grant it there. A full grant triggers nothing further, and no connect is retried here.
        PermissionX.init(context).permissions(*requestPermission)
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", context.applicationContext.packageName, null)
                    context.startActivity(intent)
                }
            }
    }
    @JvmStatic
    fun sendData(data: ByteArray) {
        // Data is dropped without notice when not connected. A write failure only clears the flags
        // and leaves the socket as it is.
        GlobalScope.launch {
            println("chong--------发送数据：${ByteUtil.bytesToHex(data)}")
            try {
                if (isConnect()) {
                    outputStream?.write(data)
                    outputStream?.flush()
                }
            } catch (e: Exception) {
                println("chong----Bluetooth-----连接已断开，停止发送数据")
                isConnected = false
                BlueApplication.isConnectBlue=false
            }

        }
    }

    // 监听接收数据
    @JvmStatic
    fun receiveData() {
        Thread {
            while (isConnect()) {
                try {
                    // A new buffer on each pass keeps the copied chunk independent of the next
                    // read.
                    val buffer = ByteArray(1024)
                    // read blocks until bytes arrive. A null stream counts as -1, so the loop ends
                    // as if the device had disconnected.
                    val bytesRead = inputStream?.read(buffer) ?: -1
                    if (bytesRead > 0) {
                        // 处理接收到的数据
                        val receivedData = buffer.copyOf(bytesRead)
                        println("chong--------Bluetooth---Received data: ${ByteUtil.bytesToHex(receivedData)}")
                        if (App.getInstance().isWircass()) {
                            ZKParseDataUtil.parseData(receivedData)
                        } else {
                            ParseDataUtil.parseData(receivedData)
                        }

                    } else if (bytesRead == -1) {
                        println("chong----Bluetooth-----设备断开，停止接收数据")
                        isConnected = false
                        BlueApplication.isConnectBlue=false
                        break
                    }
                } catch (e: Exception) {
                    println("chong----Bluetooth-----连接已断开，停止接收数据")
                    isConnected = false
                    BlueApplication.isConnectBlue=false
                    break
                }
                // Short pause before the next read.
                Thread.sleep(5)
            }
        }.start()
    }

    /**
     * type 0 means connected or already connected; 1 means the connect failed or disconnectBtBlue
     * was called.
     */
    fun interface CallBack {
        fun callBack(type: Int)
    }
}
