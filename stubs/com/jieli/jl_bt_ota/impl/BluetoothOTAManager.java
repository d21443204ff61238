// Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota): it updates the watch the system lists as connected over GATT (see com.jieli.jl_rcsp.impl.DeviceCard). The firmware file goes to the watch's OTA characteristic through the Bluetrum stand-in's writer (com.bluetrum.fota.bluetooth.BleOtaManager), where the stand-in watch keeps it.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bluetrum.fota.bluetooth.BleOtaManager;
import com.bluetrum.fota.bluetooth.OtaError;
import com.bluetrum.fota.bluetooth.OtaManager;
import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.model.response.TargetInfoResponse;
import com.jieli.jl_rcsp.impl.DeviceCard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class BluetoothOTAManager {
    public static final int ERR_DEVICE_NOT_CONNECTED = 12289;
    /** The firmware file could not be read. */
    public static final int ERR_FILE = 4097;
    /** The watch refused the firmware. */
    public static final int ERR_DEVICE = 20485;
    protected final Context context;
    private final BluetoothOTAConfigure configure = new BluetoothOTAConfigure();
    private final List<BtEventCallback> callbacks = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The update under way, and who hears of it. */
    private BleOtaManager transfer;
    private IUpgradeCallback upgrade;

    public BluetoothOTAManager(Context context) { this.context = context; }

    public BluetoothOTAConfigure getBluetoothOption() { return configure; }

    /** The callback hears that the link is up when the system lists a connected watch. */
    public void registerBluetoothCallback(BtEventCallback callback) {
        callbacks.add(callback);
        BluetoothDevice device = DeviceCard.connectedDevice();
        if (device != null) main.post(() -> { if (callbacks.contains(callback)) callback.onConnection(device, 1); });
    }

    public void unregisterBluetoothCallback(BtEventCallback callback) { callbacks.remove(callback); }
    public boolean isOTA() { return transfer != null; }
    public TargetInfoResponse getDeviceInfo() { return null; }

    public void queryMandatoryUpdate(IActionCallback<TargetInfoResponse> callback) {
        callback.onError(new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected"));
    }

    /** Writes the configured firmware file to the watch, with its progress; the watch's card carries a mark until the last byte. */
    public void startOTA(IUpgradeCallback callback) {
        BluetoothDevice device = DeviceCard.connectedDevice();
        if (device == null) {
            callback.onError(new BaseError(ERR_DEVICE_NOT_CONNECTED, ERR_DEVICE_NOT_CONNECTED, "device not connected"));
            return;
        }
        byte[] firmware;
        File mark = DeviceCard.updateMark(device);
        try {
            firmware = Files.readAllBytes(Paths.get(configure.getFirmwareFilePath()));
            mark.getParentFile().mkdirs();
            mark.createNewFile();
        } catch (IOException | RuntimeException e) {
            callback.onError(new BaseError(ERR_FILE, ERR_FILE, "firmware file not readable"));
            return;
        }
        upgrade = callback;
        transfer = new BleOtaManager(context, device, new OtaManager.EventListener() {
            @Override public void onOtaReady() { if (transfer != null) transfer.startOTA(); }
            @Override public void onOtaStart() { callback.onStartOTA(); }
            @Override public void onOtaProgress(int progress) { callback.onProgress(0, progress); }

            @Override
            public void onOtaAllFinish() {
                end();
                mark.delete();
                callback.onStopOTA();
            }

            @Override
            public void onOtaError(OtaError error) {
                end();
                int code = error == OtaError.NOT_CONNECTED ? ERR_DEVICE_NOT_CONNECTED : ERR_DEVICE;
                callback.onError(new BaseError(code, code, error.getDescription()));
            }

            @Override public void onOtaStop() { }
            @Override public void onOtaOneFinish() { }
            @Override public void onOtaPause() { }
            @Override public void onOtaContinue() { }
            @Override public void onTWSDisconnected() { }
            @Override public void onReceiveVersion(int version) { }
            @Override public void onReceiveIsTWS(boolean isTWS) { }
            @Override public void onReceiveTWSConnected(boolean isTWSConnected) { }
            @Override public void onReceiveChannel(boolean isLeftChannel) { }
        });
        transfer.init();
        transfer.setOtaData(firmware);
    }

    private void end() {
        if (transfer != null) transfer.release();
        transfer = null;
        upgrade = null;
    }

    public void cancelOTA() {
        IUpgradeCallback callback = upgrade;
        if (transfer == null) return;
        end();
        callback.onCancelOTA();
    }

    public void release() {
        end();
        callbacks.clear();
    }
}
