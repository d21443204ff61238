package com.valrenor.bluetoothlib.core;

import com.bravino.fitble.utils.BleLruHashMap;

import java.util.ArrayList;

/**
 * Keeps the devices the app has connected, by MAC, and opens and closes their links. The map
 * holds at most MAX_DEVICES; the one used longest ago is released when another comes in.
 */
public class FirBluetoothManager {
    private static final int MAX_DEVICES = 5;
    private static FirBluetoothManager instance;
    private final BleLruHashMap<String, BluetoothLEDevice> devices = new BleLruHashMap<>(MAX_DEVICES);

    public static synchronized FirBluetoothManager getInstance() {
        if (instance == null) {
            instance = new FirBluetoothManager();
        }
        return instance;
    }

    public synchronized void connect(BluetoothLEDevice device) {
        if (device == null || device.getDeviceMac() == null) return;
        BluetoothLEDevice old = devices.get(device.getDeviceMac());
        if (old != null && old != device) {
            old.release();
        }
        devices.put(device.getDeviceMac(), device);
        device.connect();
    }

    public synchronized BluetoothLEDevice getDevice(String mac) {
        return mac == null ? null : devices.get(mac);
    }

    /**
     * Releases the device with this MAC and forgets it.
     */
    public synchronized void remove(String mac) {
        if (mac == null) return;
        BluetoothLEDevice device = devices.remove(mac);
        if (device != null) {
            device.release();
        }
    }

    public synchronized void removeAll() {
        for (BluetoothLEDevice device : new ArrayList<>(devices.values())) {
            device.release();
        }
        devices.clear();
    }

    public void cancelScan() {
        BluetoothScanner.stopScan();
    }

    /**
     * Ends every link; the devices stay known for a later connect.
     */
    public synchronized void disconnectAllDevice() {
        for (BluetoothLEDevice device : new ArrayList<>(devices.values())) {
            device.disconnect();
        }
    }
}
