// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota).
package com.jieli.jl_bt_ota.interfaces;

import android.bluetooth.BluetoothDevice;

public abstract class BtEventCallback {
    public void onConnection(BluetoothDevice device, int status) { }
}
