package com.valrenor.bluetoothlib.listener;

import com.valrenor.bluetoothlib.bean.BluetoothDeviceData;

/**
 * Data of a BluetoothLEDevice: notified frames, reads, and the outcome of each write (status 0 is
 * success).
 */
public interface BluetoothDeviceDataCallback {
    void onDataChanged(BluetoothDeviceData deviceData);

    void onDataRead(BluetoothDeviceData deviceData, int statusCode);

    void onDataWrite(BluetoothDeviceData deviceData, int statusCode);

    void onWriteError(String callbackTag, String serviceUuid, String characteristicUuid, String errorCodeAndMessage);

    void onReadError(String callbackTag, String serviceUuid, String characteristicUuid, String errorCodeAndMessage);
}
