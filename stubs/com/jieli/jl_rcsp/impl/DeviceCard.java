// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp): the watch it works with is the one the system lists as connected over GATT, and that watch's storage card is a folder the stand-in keeps under the app's files dir.
package com.jieli.jl_rcsp.impl;

import android.app.ActivityThread;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.io.File;
import java.util.List;

/** The connected watch and its card, shared by the JieLi stand-ins (file browsing, transfers, OTA). */
public final class DeviceCard {
    /** The card's index among the watch's storage devices. */
    public static final int INDEX = 1;

    private DeviceCard() {
    }

    public static Context context() {
        return ActivityThread.currentApplication();
    }

    /** The first device the system lists as connected over GATT, or null. */
    public static BluetoothDevice connectedDevice() {
        Application app = ActivityThread.currentApplication();
        BluetoothManager manager = app == null ? null : (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        List<BluetoothDevice> devices = manager == null ? null : manager.getConnectedDevices(BluetoothProfile.GATT);
        return devices == null || devices.isEmpty() ? null : devices.get(0);
    }

    /** The handle the device's card is addressed by. */
    public static int handler(BluetoothDevice device) {
        return device.getAddress().hashCode() & 0x7FFFFFFF;
    }

    /** The folder that holds the device's card. */
    public static File root(BluetoothDevice device) {
        return new File(context().getFilesDir(), "jieli-card/" + device.getAddress().replace(":", ""));
    }

    /** Present on the card while a firmware update to the device is under way, and after one broke off. */
    public static File updateMark(BluetoothDevice device) {
        return new File(root(device), "UPDATE.TMP");
    }
}
