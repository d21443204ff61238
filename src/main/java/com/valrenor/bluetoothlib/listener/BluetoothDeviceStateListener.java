package com.valrenor.bluetoothlib.listener;

import android.bluetooth.BluetoothDevice;

/**
 * Connection state of a BluetoothLEDevice. States are BluetoothProfile.STATE_*; onReady follows
 * once the services are found and the notifications are on.
 */
public interface BluetoothDeviceStateListener {
    void onStateChange(BluetoothDevice device, int oldState, int newState);

    void onReady(String deviceMac);

    void onDiscoverServicesError(String deviceMac, String errorMessage);

    void onConnectTimeout(String deviceMac);
}
