// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp). The health settings are not read from or written to the watch here: each request fails as with no device connected.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.health.IHealthSettingToAttr;

public class HealthOpImpl {
    private final RcspOpImpl rcspOp;

    public HealthOpImpl(RcspOpImpl rcspOp) { this.rcspOp = rcspOp; }

    public RcspOpImpl getRcspOp() { return rcspOp; }

    public BluetoothDevice getConnectedDevice() { return rcspOp.getConnectedDevice(); }

    public void readHealthSettings(BluetoothDevice device, int mask, OnOperationCallback<Boolean> callback) {
        callback.onFailed(new BaseError(RcspOpImpl.ERR_DEVICE_NOT_CONNECTED, "device not connected"));
    }

    public void configHealthSettings(BluetoothDevice device, IHealthSettingToAttr settings, OnOperationCallback<Boolean> callback) {
        callback.onFailed(new BaseError(RcspOpImpl.ERR_DEVICE_NOT_CONNECTED, "device not connected"));
    }
}
