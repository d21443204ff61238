/*
 * Lists Bluetooth devices currently connected to the phone in two ways. The first asks
 * BluetoothManager for GATT connections. The second checks each bonded device through non-public
 * framework methods called by reflection. Both catch exceptions: one returns null on failure, the
 * other returns whatever it had gathered.
 */
package app.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context

/**
 * **蓝牙工具类**
 *
 */
object BluetoothDeviceUtils {
    /**
     * 获取通过BLE连接的手机的蓝牙设备
     *
     * @param bleContext
     */
    fun getBleConnectedDevice(bleContext: Context): List<BluetoothDevice>? {
        // Stays null when the service lookup or the GATT query throws, so callers must handle null
        // as well as an empty list.
        var devices: List<BluetoothDevice>? = null
        try {
            val manager = bleContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            devices = manager.getConnectedDevices(BluetoothProfile.GATT)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return devices
    }



    /**
     * 获取通过SYSTEM连接的手机的蓝牙设备
     * @return result
     */
    fun getSystemConnectedDevice(): List<BluetoothDevice> {
        val result: MutableList<BluetoothDevice> = mutableListOf()
        val adapter =
            BluetoothAdapter.getDefaultAdapter()
        try {
            // getConnectionState is not public on BluetoothAdapter, so it is invoked by
            // reflection. Bonded devices are examined only when the adapter reports
            // STATE_CONNECTED.
            val methodCheck =
                BluetoothAdapter::class.java.getDeclaredMethod("getConnectionState")
            methodCheck.isAccessible = true
            if (methodCheck.invoke(adapter) as Int == BluetoothAdapter.STATE_CONNECTED) {
                for (device in adapter.bondedDevices) {
                    val isConnectedMethod =
                        BluetoothDevice::class.java.getDeclaredMethod("isConnected")
                    isConnectedMethod.isAccessible = true
                    val isConnected = isConnectedMethod.invoke(device) as Boolean
                    if (isConnected) {
                        // Keeps classic, LE and dual-mode devices, dropping those whose type is
                        // DEVICE_TYPE_UNKNOWN.
                        if (device.type == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.type == BluetoothDevice.DEVICE_TYPE_LE || device.type == BluetoothDevice.DEVICE_TYPE_DUAL) {
                            result.add(device)
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure, including a null adapter on hardware without Bluetooth, ends the scan
            // and returns the devices found so far.
            e.printStackTrace()
        }
        return result
    }
}
