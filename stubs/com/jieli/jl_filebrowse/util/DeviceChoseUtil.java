// Stand-in for the JieLi file-browse SDK (com.jieli.jl_filebrowse); no device card is online here.
package com.jieli.jl_filebrowse.util;

import com.jieli.jl_filebrowse.bean.SDCardBean;

public class DeviceChoseUtil {
    public static SDCardBean getTargetDev() { return null; }
}
