// Stand-in for the Bluetrum OTA SDK (com.bluetrum.fota); the update talks to no device here, so it reports an error.
package com.bluetrum.fota.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class BleOtaManager extends OtaManager {
    private final BluetoothDevice device;

    public BleOtaManager(Context context, BluetoothDevice device, EventListener listener) {
        super(listener);
        this.device = device;
    }
}
