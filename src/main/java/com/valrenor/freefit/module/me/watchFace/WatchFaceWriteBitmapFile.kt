package com.valrenor.freefit.module.me.watchFace

import android.graphics.Bitmap

/**
 * Writes the dial picture as the JPEG that BmpConvert reads (multi-image and video dials).
 */
fun writeBitmapFile(path: String, bitmap: Bitmap) {
    saveBitmapToFile(path, bitmap)
}
