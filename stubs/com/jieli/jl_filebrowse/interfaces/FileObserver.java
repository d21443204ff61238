// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse).
package com.jieli.jl_filebrowse.interfaces;

import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;

import java.util.List;

public interface FileObserver {
    void onFileReceiver(List<FileStruct> fileStructs);

    void onFileReadStop(boolean isEnd);

    void onFileReadStart();

    void onFileReadFailed(int reason);

    void onSdCardStatusChange(List<SDCardBean> onLineCards);

    void OnFlayCallback(boolean success);
}
