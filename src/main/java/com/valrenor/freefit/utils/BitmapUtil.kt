/*
 * Saves a bitmap as a quality-100 JPEG in the app's first external media directory and returns the
 * file; I/O errors reach the caller.
 */
package com.valrenor.freefit.utils

import android.graphics.Bitmap
import com.valrenor.freefit.App
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapUtil {
    companion object {
        @Throws(IOException::class)
        fun bitmap2File(bitmap: Bitmap): File {
            // Files are named by the current millisecond, so calls within the same millisecond
            // share one path.
            val file = File(App.getInstance().externalMediaDirs.first(), "${System.currentTimeMillis()}.jpg")
            val bos = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
            bos.close()
            return file
        }
    }
}
