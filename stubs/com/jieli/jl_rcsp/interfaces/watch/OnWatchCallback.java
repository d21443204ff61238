// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp).
package com.jieli.jl_rcsp.interfaces.watch;

import android.bluetooth.BluetoothDevice;

public abstract class OnWatchCallback {
    public void onWatchSystemInit(int code) { }
    public void onResourceUpdateUnfinished(BluetoothDevice device) { }
    public void onMandatoryUpgrade(BluetoothDevice device) { }
    public void onConnectStateChange(BluetoothDevice device, int status) { }
    public void onCurrentWatchInfo(BluetoothDevice device, String path) { }
}
