// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse): the connected watch's card is online (see com.jieli.jl_rcsp.impl.DeviceCard); it browses the card's folders a page at a time, telling its observers on the main thread, and deletes files from them.
package com.jieli.jl_filebrowse;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.Folder;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.DeleteCallback;
import com.jieli.jl_filebrowse.interfaces.FileObserver;
import com.jieli.jl_rcsp.impl.DeviceCard;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileBrowseManager {
    /** The code for "no such device card". */
    public static final int ERR_NO_DEVICE = 4097;
    /** The entry to browse into is not a folder, or the file to delete is not there. */
    public static final int ERR_NO_FILE = 4098;
    /** A read is under way. */
    public static final int ERR_READING = 16385;
    /** The folder has been read to its end. */
    public static final int ERR_LOAD_FINISHED = 16386;
    private static FileBrowseManager instance;
    private final List<FileObserver> observers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int pageSize = 10;
    private boolean reading;
    /** The card the folders below were read from, and the folder being browsed. */
    private File root;
    private Folder current;

    public static synchronized FileBrowseManager getInstance() {
        if (instance == null) instance = new FileBrowseManager();
        return instance;
    }

    public void addFileObserver(FileObserver observer) { observers.add(observer); }
    public void removeFileObserver(FileObserver observer) { observers.remove(observer); }

    /** The connected watch's card, or nothing. */
    public List<SDCardBean> getOnlineDev() {
        BluetoothDevice device = DeviceCard.connectedDevice();
        List<SDCardBean> online = new ArrayList<>();
        if (device != null) online.add(new SDCardBean(DeviceCard.INDEX, DeviceCard.handler(device)));
        return online;
    }

    /** The folder being browsed on the card, from its root; null when the card is not online. */
    public Folder getCurrentReadFile(SDCardBean sdCardBean) {
        File card = card(sdCardBean);
        if (card == null) return null;
        if (!card.equals(root)) {
            root = card;
            cleanCache();
        }
        return current;
    }

    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public boolean isReading() { return reading; }

    /** Drops what was read: browsing starts again at the card's root. */
    public void cleanCache() {
        current = new Folder(new FileStruct("/", false, 0, (byte) DeviceCard.INDEX), null, 0);
    }

    public int loadMore(SDCardBean sdCardBean) {
        Folder folder = getCurrentReadFile(sdCardBean);
        if (folder == null) return ERR_NO_DEVICE;
        if (reading) return ERR_READING;
        if (folder.isLoadFinished(false)) return ERR_LOAD_FINISHED;
        read(folder);
        return 0;
    }

    public int appenBrowse(FileStruct fileStruct, SDCardBean sdCardBean) {
        Folder folder = getCurrentReadFile(sdCardBean);
        if (folder == null) return ERR_NO_DEVICE;
        if (reading) return ERR_READING;
        if (fileStruct.isFile()) return ERR_NO_FILE;
        current = new Folder(fileStruct, folder, folder.getLevel() + 1);
        read(current);
        return 0;
    }

    public int backBrowse(SDCardBean sdCardBean, boolean isNeedLoadMore) {
        Folder folder = getCurrentReadFile(sdCardBean);
        if (folder == null) return ERR_NO_DEVICE;
        if (reading) return ERR_READING;
        if (folder.getParent() == null) return ERR_NO_FILE;
        current = folder.getParent();
        if (isNeedLoadMore && !current.isLoadFinished(false)) read(current);
        return 0;
    }

    public void deleteFile(SDCardBean sdCardBean, List<FileStruct> list, boolean isBrowse, DeleteCallback callback) {
        Folder folder = getCurrentReadFile(sdCardBean);
        for (FileStruct fileStruct : list) {
            File file = folder == null ? null : new File(dir(folder), fileStruct.getName());
            if (folder == null) {
                callback.onError(ERR_NO_DEVICE, fileStruct);
            } else if (fileStruct.isFile() && file.isFile() && file.delete()) {
                folder.getChildFileStructs().remove(fileStruct);
                callback.onSuccess(fileStruct);
            } else {
                callback.onError(ERR_NO_FILE, fileStruct);
            }
        }
        callback.onFinish();
    }

    private File card(SDCardBean sdCardBean) {
        BluetoothDevice device = DeviceCard.connectedDevice();
        if (device == null || sdCardBean == null || sdCardBean.getDevHandler() != DeviceCard.handler(device)) return null;
        return DeviceCard.root(device);
    }

    private File dir(Folder folder) {
        return folder.getParent() == null ? root : new File(dir(folder.getParent()), folder.getName());
    }

    /** Reads the folder's next page (folders first, then files, each by name) and tells the observers. */
    private void read(Folder folder) {
        reading = true;
        main.post(() -> {
            for (FileObserver observer : new ArrayList<>(observers)) observer.onFileReadStart();
            File[] entries = dir(folder).listFiles();
            List<File> files = entries == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(entries));
            Collections.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareTo(b.getName()));
            List<FileStruct> children = folder.getChildFileStructs();
            int end = Math.min(files.size(), children.size() + pageSize);
            for (File file : files.subList(children.size(), end)) {
                children.add(new FileStruct(file.getName(), file.isFile(), file.getPath().hashCode() & 0x7FFFFFFF, (byte) DeviceCard.INDEX));
            }
            folder.setLoadFinished(end == files.size());
            reading = false;
            for (FileObserver observer : new ArrayList<>(observers)) observer.onFileReceiver(new ArrayList<>(children));
            for (FileObserver observer : new ArrayList<>(observers)) observer.onFileReadStop(folder.isLoadFinished(false));
        });
    }
}
