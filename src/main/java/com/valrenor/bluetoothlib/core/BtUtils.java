package com.valrenor.bluetoothlib.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import com.valrenor.bluetoothlib.app.BlueApplication;

/**
 * Opens the A2DP and headset profile proxies at start, so the classic audio links of earbuds are
 * bound to the app; the proxies are kept while connected.
 */
public class BtUtils {
    private static BtUtils instance;
    private BluetoothProfile a2dp;
    private BluetoothProfile headset;

    public static synchronized BtUtils getInstance() {
        if (instance == null) {
            instance = new BtUtils();
        }
        return instance;
    }

    public void getProfileProxy() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return;
        BluetoothProfile.ServiceListener listener = new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile == BluetoothProfile.A2DP) a2dp = proxy;
                else if (profile == BluetoothProfile.HEADSET) headset = proxy;
            }

            @Override
            public void onServiceDisconnected(int profile) {
                if (profile == BluetoothProfile.A2DP) a2dp = null;
                else if (profile == BluetoothProfile.HEADSET) headset = null;
            }
        };
        adapter.getProfileProxy(BlueApplication.getApplication(), listener, BluetoothProfile.A2DP);
        adapter.getProfileProxy(BlueApplication.getApplication(), listener, BluetoothProfile.HEADSET);
    }
}
