package com.valrenor.bluetoothlib.core.jl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;

/**
 * The JieLi side's view of the GATT links: a JieLi watch talks over the same BluetoothLEDevice
 * link that FirBluetoothManager keeps, so this finds and ends links there.
 */
public class BluetoothHelper {
    private static BluetoothHelper instance;

    public static synchronized BluetoothHelper getInstance() {
        if (instance == null) {
            instance = new BluetoothHelper();
        }
        return instance;
    }

    private BluetoothLEDevice find(BluetoothDevice device) {
        return device == null ? null : FirBluetoothManager.getInstance().getDevice(device.getAddress());
    }

    public BluetoothGatt getConnectedBluetoothGatt(BluetoothDevice device) {
        BluetoothLEDevice leDevice = find(device);
        return leDevice != null && leDevice.isConnected() ? leDevice.getBluetoothGatt() : null;
    }

    /**
     * Ends the device's link when it is a JieLi (RCSP) one.
     */
    public void disconnectJlDevice(BluetoothDevice device) {
        BluetoothLEDevice leDevice = find(device);
        if (leDevice != null && leDevice.getDeviceMode() == FirNewDeviceConstant.DEVICE_JL_MODE) {
            leDevice.disconnect();
        }
    }

    /**
     * Ends the device's link whatever its mode.
     */
    public void disconnectDeviceAll(BluetoothDevice device) {
        BluetoothLEDevice leDevice = find(device);
        if (leDevice != null) {
            leDevice.disconnect();
        }
    }

    /**
     * Drops this helper; the next getInstance makes a new one.
     */
    public void destroy() {
        synchronized (BluetoothHelper.class) {
            if (instance == this) instance = null;
        }
    }
}
