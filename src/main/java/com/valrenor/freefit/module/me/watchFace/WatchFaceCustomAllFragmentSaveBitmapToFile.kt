/*
 * Writes a bitmap as a quality-100 JPEG to the path, replacing any file there. An IOException is
 * printed, and the path is logged either way.
 */
package com.valrenor.freefit.module.me.watchFace

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun saveBitmapToFile(path: String, bitmap: Bitmap) {
    val file = File(path)
    try {
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    println("dev--------------bitmapConvert--file.path==${file.path}")
}
