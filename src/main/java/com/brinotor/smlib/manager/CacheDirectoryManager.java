package com.brinotor.smlib.manager;

import android.content.Context;

import java.io.File;

/**
 * Where the SDK keeps files it hands to other apps (e.g. a photo for the game page).
 */
public class CacheDirectoryManager {

    public static String getExternCacheFileRootPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
