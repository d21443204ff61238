/*
 * Extension helpers that rotate a bitmap, scale and center-crop it to a target size with optional
 * rounded corners, and encode it as JPEG, optionally lowering quality until it fits a byte limit.
 * None of them writes to the receiver.
 */
package com.valrenor.freefit.camera.fragments.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.Log
import java.io.ByteArrayOutputStream

/**
 * An angle of 0 returns the receiver itself. Any other angle yields a new filtered bitmap sized to
 * the rotated bounds.
 */
inline fun Bitmap.rotaAngle(rotaAngle:Int): Bitmap {
    //处理不为0的情况
    return if (rotaAngle != 0) {
        val m = Matrix()
        m.postRotate(rotaAngle.toFloat());
        Bitmap.createBitmap(this, 0, 0, width, height, m, true);
    } else {
        this;
    }
}

inline fun Bitmap.centerCrop(targetWidth: Int, targetHeight: Int, corners: Int): Bitmap {
    var scaleX = 0f
    var scaleY = 0f
    var transX = 0f
    var transY = 0f
    // Cross-multiplying compares aspect ratios without division. For example, a 200x100 source and
    // a 100x100 target take this branch with scale 1 and transX = (100-200)*0.5 = -50, centering
    // the crop.
    if (this.width * targetHeight > this.height * targetWidth) {
        scaleY = targetHeight.toFloat() / this.height
        scaleX = scaleY
        transX = (targetWidth - this.width * scaleX) * .5f
    } else {
        scaleX = targetWidth.toFloat() / this.width
        scaleY = scaleX
        transY = (targetHeight - this.height * scaleY) * .5f
    }
    val matrix: Matrix = Matrix().apply {
        setScale(scaleX, scaleY)
        postTranslate(transX, transY)
    }
    // The config can be null, so ARGB_8888 is the fallback.
    val config = this.config
    var bitmap = Bitmap.createBitmap(targetWidth, targetHeight, config ?: Bitmap.Config.ARGB_8888)
    var canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    canvas.drawBitmap(this, matrix, paint)
    if (corners != 0) {
        // Draw the cropped bitmap through a shader into a rounded rect
        val rounded = Bitmap.createBitmap(targetWidth, targetHeight, config ?: Bitmap.Config.ARGB_8888)
        canvas = Canvas(rounded)
        // The shader samples the cropped bitmap, and corners serves as both radii of the rounded
        // rect.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        canvas.drawRoundRect(
            RectF(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat()),
            corners.toFloat(), corners.toFloat(), paint
        )
        bitmap = rounded
    }
    return bitmap
}

const val DEFAULT_PICTURE_QUALITY = 80
const val PICTURE_QUALITY_STEP = 10

inline fun Bitmap.toJpeg(pictureQuality: Int = DEFAULT_PICTURE_QUALITY,
                         qualityStep: Int = PICTURE_QUALITY_STEP,
                         limitedSize: Int? = null): ByteArray? {
    val stream = ByteArrayOutputStream()
    var quality = pictureQuality
    if (limitedSize != null) {
        var times = 0;
        var elapsed = 0L
        do {
            stream.reset()
            val start = System.currentTimeMillis()
            this.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            val data: ByteArray = stream.toByteArray()
            val duration = System.currentTimeMillis() - start
            times++
            elapsed += duration
            Log.d("toJpeg", "Try@$times#${quality}: ${duration} ms")
            // Quality drops right after each try, so the log and return refer to quality +
            // qualityStep.
            quality -= qualityStep
            if (data.size > limitedSize) {
                // This jumps to the while condition. With the defaults, tries run at 80 down to
                // 10, which is eight tries, before returning null.
                continue
            }
            Log.d("toJpeg", "Try~$times#${quality + qualityStep}: total ${elapsed} ms")
            return data
        } while (data.size > limitedSize && quality > 0)
        return null
    } else {
        this.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        return stream.toByteArray()
    }
}
