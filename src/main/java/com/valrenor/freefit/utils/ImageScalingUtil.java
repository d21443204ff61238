package com.valrenor.freefit.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps to files.
 */
public class ImageScalingUtil {

    /** Writes bitmap as a JPEG to path. */
    public static void saveBitmapFile(String path, Bitmap bitmap) {
        save(new File(path), bitmap, Bitmap.CompressFormat.JPEG);
    }

    /** Writes bitmap as a PNG named fileName in folder dir. */
    public static void saveQRBitmapFile(String dir, String fileName, Bitmap bitmap) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        save(new File(folder, fileName), bitmap, Bitmap.CompressFormat.PNG);
    }

    private static void save(File file, Bitmap bitmap, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
