package com.valrenor.freefit.module.me.syncmusic;

import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the watch's "download" folder, where songs sent to the watch land.
 */
public class Util {
    private static final String DOWNLOAD_DIR = "download";

    /** The listing without the unfinished ".TMP" transfers. */
    public static List<FileStruct> filter(List<FileStruct> fileStructs) {
        List<FileStruct> list = new ArrayList<>();
        if (fileStructs == null) {
            return list;
        }
        for (FileStruct fileStruct : fileStructs) {
            if (fileStruct.getName() != null && fileStruct.getName().endsWith(".TMP")) {
                continue;
            }
            list.add(fileStruct);
        }
        return list;
    }

    /** The "download" folder among the given entries, or null. */
    public static FileStruct getDownloadDir(List<FileStruct> fileStructs) {
        if (fileStructs == null) {
            return null;
        }
        for (FileStruct fileStruct : fileStructs) {
            if (!fileStruct.isFile() && DOWNLOAD_DIR.equalsIgnoreCase(fileStruct.getName())) {
                return fileStruct;
            }
        }
        return null;
    }

    /** Drops the cached listings of the device, so the download folder is read again after a transfer. */
    public static void cleanDownloadDir(SDCardBean sdCardBean) {
        if (sdCardBean == null) {
            return;
        }
        FileBrowseManager.getInstance().cleanCache();
    }
}
