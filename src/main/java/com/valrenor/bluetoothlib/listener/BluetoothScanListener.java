package com.valrenor.bluetoothlib.listener;

import android.bluetooth.BluetoothDevice;

import com.valrenor.bluetoothlib.bean.ScanDeviceBean;

import java.util.List;

/**
 * Hears a BluetoothScanner scan: its start, each accepted device with its mode, its end with the
 * devices found, and classic devices whose MAC turns up inside an advertisement.
 */
public interface BluetoothScanListener {
    void onStartScan(boolean result);

    void onDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecord, int deviceMode);

    void onStopScan(List<ScanDeviceBean> scanResultList);

    void onRemove(String mac);
}
