// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse).
package com.jieli.jl_filebrowse.interfaces;

import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;

import java.util.List;

public class SimpleFileObserver implements FileObserver {
    @Override public void onFileReceiver(List<FileStruct> fileStructs) { }
    @Override public void onFileReadStop(boolean isEnd) { }
    @Override public void onFileReadStart() { }
    @Override public void onFileReadFailed(int reason) { }
    @Override public void onSdCardStatusChange(List<SDCardBean> onLineCards) { }
    @Override public void OnFlayCallback(boolean success) { }
}
