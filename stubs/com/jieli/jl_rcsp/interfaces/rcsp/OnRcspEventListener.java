// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp).
package com.jieli.jl_rcsp.interfaces.rcsp;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;

public abstract class OnRcspEventListener {
    public void onHealthSettingChange(BluetoothDevice device, HealthSettingInfo healthSettingInfo) { }
}
