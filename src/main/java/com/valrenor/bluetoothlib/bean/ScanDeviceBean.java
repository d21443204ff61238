/*
 * Holds one Bluetooth device found by a scan: the device handle, raw scan record bytes, address,
 * RSSI and name as public fields, plus two private ints reached only through accessors; it has no
 * logic of its own.
 */
package com.valrenor.bluetoothlib.bean;

import android.bluetooth.BluetoothDevice;

/**
 * 搜索到的设备实体类
 */
public class ScanDeviceBean {
    public BluetoothDevice device;
    /**
     * The setter stores the caller's array reference, not a copy, so later writes to that array
     * show up here.
     */
    public byte[] scanRecords;
    public String deviceMac;
    public int deviceRssi;
    public String deviceName;
    /**
     * Kept apart from deviceRssi; setSignal never updates deviceRssi, so the two values can
     * differ.
     */
    private int signal;
    private int deviceMode;
    /**
     * Public field with no accessor; starts false.
     */
    public boolean isBlue = false;

    public ScanDeviceBean() {
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public byte[] getScanRecords() {
        return scanRecords;
    }

    public void setScanRecords(byte[] scanRecords) {
        this.scanRecords = scanRecords;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public int getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(int deviceMode) {
        this.deviceMode = deviceMode;
    }
}
