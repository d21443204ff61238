// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp); no JieLi watch is attached here. With no device attached, queries answer null and operations report failure.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.interfaces.watch.OnUpdateResourceCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.NotificationMsg;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;

import java.util.ArrayList;
import java.util.List;

public class RcspOpImpl {
    /** The code a JieLi operation fails with when no device is connected. */
    public static final int ERR_DEVICE_NOT_CONNECTED = 12289;
    private final List<OnWatchCallback> watchCallbacks = new ArrayList<>();
    private final List<OnRcspEventListener> rcspEventListeners = new ArrayList<>();

    protected static BaseError notConnected() {
        return new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected");
    }

    public BluetoothDevice getConnectedDevice() { return null; }

    public DeviceInfo getDeviceInfo() { return getDeviceInfo(getConnectedDevice()); }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) { return null; }

    public ExternalFlashMsgResponse getExternalFlashMsg(BluetoothDevice device) { return null; }

    public void registerOnWatchCallback(OnWatchCallback callback) { watchCallbacks.add(callback); }

    public void unregisterOnWatchCallback(OnWatchCallback callback) { watchCallbacks.remove(callback); }

    public void registerOnRcspEventListener(OnRcspEventListener listener) { rcspEventListeners.add(listener); }

    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) { callback.onFailed(notConnected()); }

    public void getCurrentWatchInfo(OnWatchOpCallback<FatFile> callback) { callback.onFailed(notConnected()); }

    public void enableCurrentWatch(String path, OnWatchOpCallback<FatFile> callback) { if (callback != null) callback.onFailed(notConnected()); }

    public void enableWatchCustomBg(String path, OnWatchOpCallback<FatFile> callback) { callback.onFailed(notConnected()); }

    public void pushMessageInfo(NotificationMsg msg, OnWatchOpCallback<Boolean> callback) { callback.onFailed(notConnected()); }

    public void addFatFile(String path, boolean isNoNeedCheck, OnFatFileProgressListener listener) { listener.onStop(ERR_DEVICE_NOT_CONNECTED); }

    public void replaceWatchFile(String path, OnFatFileProgressListener listener) { listener.onStop(ERR_DEVICE_NOT_CONNECTED); }

    public void deleteWatchFile(String path, OnFatFileProgressListener listener) { listener.onStop(ERR_DEVICE_NOT_CONNECTED); }

    public void updateWatchResource(String path, OnUpdateResourceCallback callback) { callback.onError(ERR_DEVICE_NOT_CONNECTED, "device not connected"); }

    public void release() {
        watchCallbacks.clear();
        rcspEventListeners.clear();
    }
}
