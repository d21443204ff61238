// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse): the device a transfer goes to is the first online one.
package com.jieli.jl_filebrowse.util;

import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.SDCardBean;

import java.util.List;

public class DeviceChoseUtil {
    public static SDCardBean getTargetDev() {
        List<SDCardBean> online = FileBrowseManager.getInstance().getOnlineDev();
        return online.isEmpty() ? null : online.get(0);
    }
}
