// Stand-in for the JieLi component library (com.jieli.component).
package com.jieli.component.utils;

import java.io.File;

public class FileUtil {
    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }
}
