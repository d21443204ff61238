// Stand-in for the JieLi FAT file-system SDK (com.jieli.jl_fatfs).
package com.jieli.jl_fatfs.utils;

public class FatUtil {
    /** The watch-side path of a file: "/" and its upper-case name. */
    public static String getFatFilePath(String filePath) {
        if (filePath == null) return null;
        return "/" + filePath.substring(filePath.lastIndexOf('/') + 1).toUpperCase();
    }

    public static String getFatFsErrorCodeMsg(int code) {
        return "FatFs error " + code;
    }
}
