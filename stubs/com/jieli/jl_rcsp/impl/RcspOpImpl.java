// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp): its device is the watch the system lists as connected over GATT, with the card the stand-in keeps for it (see DeviceCard). The device info, a resource update and the watch-face operations work on that card: the faces and backgrounds are the files in its root (a file being sent is NAME.TMP until its last byte, and UPDATE.TMP/CURRENT.TMP/NOTICES.TMP are the stand-in's marks, none of them listed), the current face's path is kept in CURRENT.TMP and the notices pushed to the watch in NOTICES.TMP.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_bt_ota.util.FileUtil;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RcspOpImpl {
    /** The code a JieLi operation fails with when no device is connected. */
    public static final int ERR_DEVICE_NOT_CONNECTED = 12289;
    /** The code a resource update fails with when its file is no resource package. */
    public static final int ERR_NO_RESOURCE = 20484;
    /** The codes a file operation on the card fails with: no such file, the name is taken, a file is being sent. */
    public static final int ERR_NO_FILE = 4;
    public static final int ERR_FILE_EXISTS = 8;
    public static final int ERR_BUSY = 17;
    /** The watch takes one file at a time: the part being sent, while it is on the card. */
    private File sending;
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

    /** The files in the card's root, by name, as the watch lists them ("/" and the name). */
    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            callback.onFailed(notConnected());
            return;
        }
        File[] files = DeviceCard.root(device).listFiles(f -> f.isFile() && !f.getName().endsWith(".TMP"));
        ArrayList<FatFile> list = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) list.add(new FatFile(file.getName(), "/" + file.getName()));
        }
        callback.onSuccess(list);
    }

    /** The face whose path the card keeps as current. */
    public void getCurrentWatchInfo(OnWatchOpCallback<FatFile> callback) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            callback.onFailed(notConnected());
            return;
        }
        String path;
        try {
            path = new String(Files.readAllBytes(currentMark(device).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            callback.onFailed(new BaseError(ERR_NO_FILE, "no current watch"));
            return;
        }
        if (onCard(device, path) == null) callback.onFailed(noFile(path));
        else callback.onSuccess(new FatFile(path.substring(1), path));
    }

    /** Makes a face on the card the current one and tells the watch callbacks. */
    public void enableCurrentWatch(String path, OnWatchOpCallback<FatFile> callback) {
        BluetoothDevice device = getConnectedDevice();
        BaseError error = device == null ? notConnected() : onCard(device, path) == null ? noFile(path) : null;
        if (error == null) {
            try {
                Files.write(currentMark(device).toPath(), path.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                error = new BaseError(ERR_NO_FILE, String.valueOf(e.getMessage()));
            }
        }
        if (error != null) {
            if (callback != null) callback.onFailed(error);
            return;
        }
        for (OnWatchCallback watchCallback : new ArrayList<>(watchCallbacks)) watchCallback.onCurrentWatchInfo(device, path);
        if (callback != null) callback.onSuccess(new FatFile(path.substring(1), path));
    }

    /** A background on the card for the current face (the face finds it by its name, see WatchManager). */
    public void enableWatchCustomBg(String path, OnWatchOpCallback<FatFile> callback) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) callback.onFailed(notConnected());
        else if (onCard(device, path) == null) callback.onFailed(noFile(path));
        else callback.onSuccess(new FatFile(path.substring(1), path));
    }

    /** The watch keeps each notice pushed to it, a line each, in NOTICES.TMP on its card. */
    public void pushMessageInfo(NotificationMsg msg, OnWatchOpCallback<Boolean> callback) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            callback.onFailed(notConnected());
            return;
        }
        try {
            DeviceCard.root(device).mkdirs();
            Files.write(new File(DeviceCard.root(device), "NOTICES.TMP").toPath(), (msg + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            callback.onFailed(new BaseError(ERR_NO_FILE, String.valueOf(e.getMessage())));
            return;
        }
        callback.onSuccess(true);
    }

    /** Sends a file to the card under its watch-side name; unless told not to check, a name already there refuses it. */
    public void addFatFile(String path, boolean isNoNeedCheck, OnFatFileProgressListener listener) {
        send(path, !isNoNeedCheck, listener);
    }

    /** Sends a file to the card over the one of the same name. */
    public void replaceWatchFile(String path, OnFatFileProgressListener listener) {
        send(path, false, listener);
    }

    public void deleteWatchFile(String path, OnFatFileProgressListener listener) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            listener.onStop(ERR_DEVICE_NOT_CONNECTED);
            return;
        }
        File file = onCard(device, path);
        listener.onStart(path);
        if (file == null || !file.delete()) {
            listener.onStop(ERR_NO_FILE);
            return;
        }
        listener.onProgress(100f);
        listener.onStop(0);
    }

    private static File currentMark(BluetoothDevice device) {
        return new File(DeviceCard.root(device), "CURRENT.TMP");
    }

    /** The card's file for a watch-side path ("/NAME"), or null when there is none. */
    private static File onCard(BluetoothDevice device, String path) {
        if (path == null || !path.startsWith("/") || path.endsWith(".TMP")) return null;
        File file = new File(DeviceCard.root(device), path.substring(1));
        return file.isFile() ? file : null;
    }

    private static BaseError noFile(String path) {
        return new BaseError(ERR_NO_FILE, "no file " + path);
    }

    /** Writes the file to the card as NAME.TMP, a piece per turn of the main thread with its progress, then names it. */
    private void send(String path, boolean refuseExisting, OnFatFileProgressListener listener) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            listener.onStop(ERR_DEVICE_NOT_CONNECTED);
            return;
        }
        String name = FatUtil.getFatFilePath(path).substring(1);
        File card = DeviceCard.root(device);
        File target = new File(card, name);
        File part = new File(card, name + ".TMP");
        boolean busy = sending != null && sending.exists();
        if (busy || refuseExisting && target.exists()) {
            listener.onStop(busy ? ERR_BUSY : ERR_FILE_EXISTS);
            return;
        }
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            card.mkdirs();
            sending = part;
            DeviceCard.write(data, part, target, new DeviceCard.Pieces() {
                @Override
                public void progress(float percent) {
                    listener.onProgress(percent);
                }

                @Override
                public void end(IOException fault) {
                    sending = null;
                    if (fault != null) {
                        listener.onStop(ERR_NO_FILE);
                        return;
                    }
                    listener.onProgress(100f);
                    listener.onStop(0);
                }
            });
        } catch (IOException e) {
            sending = null;
            listener.onStop(ERR_NO_FILE);
            return;
        }
        // The first piece goes on the main thread's next turn, after the start.
        listener.onStart(path);
    }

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
