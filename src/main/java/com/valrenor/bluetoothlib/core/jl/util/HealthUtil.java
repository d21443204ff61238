package com.valrenor.bluetoothlib.core.jl.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for JieLi watch transfers: scaled watch-face backgrounds and upgrade files.
 */
public class HealthUtil {

    /**
     * Scales the picture at srcPath to width x height and saves it beside it as a JPEG of the
     * given quality; returns the new file's path, or null when the picture can't be read or saved.
     */
    public static String saveScaleBitmap(String srcPath, int width, int height, int quality) {
        Bitmap source = BitmapFactory.decodeFile(srcPath);
        if (source == null) return null;
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        File src = new File(srcPath);
        File target = new File(src.getParentFile(), "scale_" + width + "x" + height + "_" + src.getName());
        try (FileOutputStream out = new FileOutputStream(target)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return target.getPath();
    }

    /**
     * The app's external files folder dirName (created when missing).
     */
    public static String createFilePath(Context context, String dirName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, dirName);
        if (!dir.exists()) dir.mkdirs();
        return dir.getPath();
    }

    /**
     * The first file in dirPath whose name ends with suffix, or null.
     */
    public static String obtainUpdateFilePath(String dirPath, String suffix) {
        if (dirPath == null) return null;
        File[] files = new File(dirPath).listFiles();
        if (files == null) return null;
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(suffix)) {
                return file.getPath();
            }
        }
        return null;
    }

    public static String getFileNameByPath(String path) {
        if (path == null) return null;
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
