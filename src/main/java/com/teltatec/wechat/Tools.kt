package com.teltatec.wechat

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object Tools {

    /**
     * Compresses the bitmap to PNG bytes, the form WXMediaMessage.thumbData takes.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        return output.toByteArray()
    }
}
