package com.valrenor.bluetoothlib.listener;

/**
 * System Bluetooth events a device follows while it is registered: the adapter turning off ends
 * its link.
 */
public interface BluetoothEventListener {
    void onBluetoothOff();
}
