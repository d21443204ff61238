package com.valrenor.bluetoothlib.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BleDeviceUtil {

    /**
     * Bonded devices that the system reports connected (classic links such as SPP earbuds).
     */
    public static List<BluetoothDevice> getSystemConnectedDevice() {
        List<BluetoothDevice> result = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return result;
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                Method isConnected = BluetoothDevice.class.getMethod("isConnected");
                if ((Boolean) isConnected.invoke(device)) {
                    result.add(device);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isBleConnected(String deviceMac, Context context) {
        if (deviceMac == null || !BluetoothAdapter.checkBluetoothAddress(deviceMac)) return false;
        return isBleConnected(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac), context);
    }

    /**
     * Whether the system holds a GATT link to the device.
     */
    public static boolean isBleConnected(BluetoothDevice device, Context context) {
        if (device == null || context == null) return false;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        try {
            return manager != null && manager.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }
}
