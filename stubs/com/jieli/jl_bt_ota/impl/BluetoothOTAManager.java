// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota); no JieLi device is attached here. Every OTA step reports that no device is connected.
package com.jieli.jl_bt_ota.impl;

import android.content.Context;

import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.model.response.TargetInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class BluetoothOTAManager {
    public static final int ERR_DEVICE_NOT_CONNECTED = 12289;
    protected final Context context;
    private final BluetoothOTAConfigure configure = new BluetoothOTAConfigure();
    private final List<BtEventCallback> callbacks = new ArrayList<>();

    public BluetoothOTAManager(Context context) { this.context = context; }

    public BluetoothOTAConfigure getBluetoothOption() { return configure; }
    public void registerBluetoothCallback(BtEventCallback callback) { callbacks.add(callback); }
    public void unregisterBluetoothCallback(BtEventCallback callback) { callbacks.remove(callback); }
    public boolean isOTA() { return false; }
    public TargetInfoResponse getDeviceInfo() { return null; }

    public void queryMandatoryUpdate(IActionCallback<TargetInfoResponse> callback) {
        callback.onError(new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected"));
    }

    public void startOTA(IUpgradeCallback callback) {
        callback.onError(new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected"));
    }

    public void cancelOTA() { }

    public void release() { callbacks.clear(); }
}
