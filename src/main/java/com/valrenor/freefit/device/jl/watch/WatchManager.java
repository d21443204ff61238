package com.valrenor.freefit.device.jl.watch;

import com.valrenor.freefit.device.jl.bean.WatchInfo;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.impl.RcspOpImpl;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.ArrayList;
import java.util.List;

/**
 * The JieLi watch operations, one for the app, with the list of the watch's faces kept as
 * WatchInfo. A face is a file whose name starts with WATCH; its custom background is the file
 * BGP_W + the face's number (e.g. /WATCH5 and /BGP_W005).
 */
public class WatchManager extends RcspOpImpl {
    private static final String WATCH_PREFIX = "WATCH";
    private static final String CUSTOM_BG_PREFIX = "BGP_W";
    private static volatile WatchManager instance;
    private final List<WatchInfo> watchInfoList = new ArrayList<>();

    public static WatchManager getInstance() {
        if (instance == null) {
            synchronized (WatchManager.class) {
                if (instance == null) instance = new WatchManager();
            }
        }
        return instance;
    }

    @Override
    public void release() {
        super.release();
        synchronized (WatchManager.class) {
            watchInfoList.clear();
            if (instance == this) instance = null;
        }
    }

    /** The watch faces among the files. */
    public ArrayList<FatFile> getWatchList(List<FatFile> files) {
        ArrayList<FatFile> result = new ArrayList<>();
        if (files == null) return result;
        for (FatFile file : files) {
            if (file.getName() != null && file.getName().toUpperCase().startsWith(WATCH_PREFIX)) result.add(file);
        }
        return result;
    }

    /** Reads the file list and keeps each face with its custom background. */
    public void listWatchFileList(OnWatchOpCallback<ArrayList<WatchInfo>> callback) {
        listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> files) {
                ArrayList<WatchInfo> infos = new ArrayList<>();
                for (FatFile face : getWatchList(files)) {
                    infos.add(new WatchInfo(face, findCustomBg(face, files)));
                }
                synchronized (watchInfoList) {
                    watchInfoList.clear();
                    watchInfoList.addAll(infos);
                }
                callback.onSuccess(infos);
            }

            @Override
            public void onFailed(BaseError error) {
                callback.onFailed(error);
            }
        });
    }

    public void updateWatchFileListByDevice(OnWatchOpCallback<ArrayList<WatchInfo>> callback) {
        listWatchFileList(callback);
    }

    private static String findCustomBg(FatFile face, List<FatFile> files) {
        String number = face.getName().substring(WATCH_PREFIX.length());
        for (FatFile file : files) {
            String name = file.getName() == null ? "" : file.getName().toUpperCase();
            if (name.startsWith(CUSTOM_BG_PREFIX) && !number.isEmpty()
                    && name.substring(CUSTOM_BG_PREFIX.length()).replaceFirst("^0+", "").equals(number.replaceFirst("^0+", ""))) {
                return file.getPath();
            }
        }
        return null;
    }

    public WatchInfo getWatchInfoByPath(String path) {
        if (path == null) return null;
        synchronized (watchInfoList) {
            for (WatchInfo info : watchInfoList) {
                if (path.equalsIgnoreCase(info.getWatchFile().getPath())) return info;
            }
        }
        return null;
    }

    public WatchInfo getWatchInfoByFatFile(FatFile fatFile) {
        return fatFile == null ? null : getWatchInfoByPath(fatFile.getPath());
    }

    /** The face in use, as WatchInfo. */
    public void getCurrentWatchMsg(OnWatchOpCallback<WatchInfo> callback) {
        getCurrentWatchInfo(new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile fatFile) {
                callback.onSuccess(getWatchInfoByFatFile(fatFile));
            }

            @Override
            public void onFailed(BaseError error) {
                callback.onFailed(error);
            }
        });
    }

    public void enableCurrentWatch(String path) {
        enableCurrentWatch(path, null);
    }

    /** Switches to the face and then reads the face list again. */
    public void enableCurrentWatchAndRefreshList(String path, OnWatchOpCallback<FatFile> callback) {
        enableCurrentWatch(path, new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile fatFile) {
                listWatchFileList(new OnWatchOpCallback<ArrayList<WatchInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<WatchInfo> result) {
                        callback.onSuccess(fatFile);
                    }

                    @Override
                    public void onFailed(BaseError error) {
                        callback.onSuccess(fatFile);
                    }
                });
            }

            @Override
            public void onFailed(BaseError error) {
                callback.onFailed(error);
            }
        });
    }
}
