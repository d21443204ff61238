// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse); no device card is online here.
package com.jieli.jl_filebrowse;

import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.Folder;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.DeleteCallback;
import com.jieli.jl_filebrowse.interfaces.FileObserver;

import java.util.ArrayList;
import java.util.List;

public class FileBrowseManager {
    /** The code for "no such device card". */
    public static final int ERR_NO_DEVICE = 4097;
    private static FileBrowseManager instance;
    private final List<FileObserver> observers = new ArrayList<>();
    private int pageSize = 10;

    public static synchronized FileBrowseManager getInstance() {
        if (instance == null) instance = new FileBrowseManager();
        return instance;
    }

    public void addFileObserver(FileObserver observer) { observers.add(observer); }
    public void removeFileObserver(FileObserver observer) { observers.remove(observer); }
    public List<SDCardBean> getOnlineDev() { return new ArrayList<>(); }
    public Folder getCurrentReadFile(SDCardBean sdCardBean) { return null; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public boolean isReading() { return false; }
    public void cleanCache() { }
    public int loadMore(SDCardBean sdCardBean) { return ERR_NO_DEVICE; }
    public int appenBrowse(FileStruct fileStruct, SDCardBean sdCardBean) { return ERR_NO_DEVICE; }
    public int backBrowse(SDCardBean sdCardBean, boolean isNeedLoadMore) { return ERR_NO_DEVICE; }

    public void deleteFile(SDCardBean sdCardBean, List<FileStruct> list, boolean isBrowse, DeleteCallback callback) {
        for (FileStruct fileStruct : list) callback.onError(ERR_NO_DEVICE, fileStruct);
        callback.onFinish();
    }
}
