// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp): its device is the watch the system lists as connected over GATT, with the card the stand-in keeps for it (see DeviceCard). The device info and a resource update work on that card; the watch-face operations report that no device is connected.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_bt_ota.util.FileUtil;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.ZipUtil;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.interfaces.watch.OnUpdateResourceCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.NotificationMsg;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class RcspOpImpl {
    /** The code a JieLi operation fails with when no device is connected. */
    public static final int ERR_DEVICE_NOT_CONNECTED = 12289;
    /** The code a resource update fails with when its file is no resource package. */
    public static final int ERR_NO_RESOURCE = 20484;
    private final List<OnWatchCallback> watchCallbacks = new ArrayList<>();
    private final List<OnRcspEventListener> rcspEventListeners = new ArrayList<>();

    protected static BaseError notConnected() {
        return new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected");
    }

    public BluetoothDevice getConnectedDevice() { return DeviceCard.connectedDevice(); }

    public DeviceInfo getDeviceInfo() { return getDeviceInfo(getConnectedDevice()); }

    /** The connected watch's info: an update that broke off (its mark on the card) makes the next one mandatory. */
    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        if (device == null || !device.equals(getConnectedDevice())) return null;
        return new DeviceInfo(0, new HealthSettingInfo(), DeviceCard.updateMark(device).exists(), 0);
    }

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

    /**
     * A resource package is a zip: its files go to the card's root, one by one with their progress,
     * and the firmware (.ufw) in it is handed back at the stop, for the OTA manager.
     */
    public void updateWatchResource(String path, OnUpdateResourceCallback callback) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            callback.onError(ERR_DEVICE_NOT_CONNECTED, "device not connected");
            return;
        }
        File unpacked = new File(path + ".res");
        FileUtil.deleteFile(unpacked);
        File[] files;
        try {
            ZipUtil.unZipFolder(path, unpacked.getPath());
            files = unpacked.listFiles();
        } catch (IOException e) {
            files = null;
        }
        if (files == null || files.length == 0) {
            callback.onError(ERR_NO_RESOURCE, "not a resource package");
            return;
        }
        String firmware = null;
        List<File> resources = new ArrayList<>();
        for (File file : files) {
            if (file.getName().endsWith(".ufw")) firmware = file.getPath();
            else if (file.isFile()) resources.add(file);
        }
        callback.onStart(path, resources.size());
        File card = DeviceCard.root(device);
        card.mkdirs();
        for (int i = 0; i < resources.size(); i++) {
            File resource = resources.get(i);
            try {
                Files.copy(resource.toPath(), new File(card, resource.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                callback.onError(ERR_NO_RESOURCE, String.valueOf(e.getMessage()));
                return;
            }
            callback.onProgress(i, resource.getPath(), 100f);
        }
        callback.onStop(firmware);
    }

    public void release() {
        watchCallbacks.clear();
        rcspEventListeners.clear();
    }
}
