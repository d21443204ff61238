/*
 * Bitmap-conversion listener tied to one fragment. When the boolean onStop fires, it starts dial
 * making on the device with the fragment's current bitmaps, size, colour mode, text direction,
 * type and date switch. The ConvertResult onStop only logs.
 */
package com.valrenor.freefit.module.me.watchFace

import com.jieli.bmp_convert.ConvertResult
import com.jieli.bmp_convert.OnConvertListener

class WatchFaceCustomAllFragmentSaveBitmapListener(private val fragment: WatchFaceCustomAllFragment) : OnConvertListener {
    override fun onStart(inFilePath: String) {
        println("dev--------------bitmapConvert---$inFilePath")
    }

    override fun onStop(convertSuccess: Boolean, outFilePath: String) {
        println("dev--------------bitmapConvert---$convertSuccess--$outFilePath")
        // Runs even when convertSuccess is false, and does nothing when the device is null.
        fragment.device?.enterMakeDial(
            fragment.dialBitmap,
            fragment.reqWidth,
            fragment.reqHeight,
            fragment.transColorTo565,
            fragment.timeTextDirection,
            fragment.scrBfBitmap,
            fragment.type,
            fragment.viewBinding.dateSwitchCompat.isChecked
        )
    }

    override fun onStop(result: ConvertResult?, outFilePath: String?) {
        println("dev--------------bitmapConvert---${result?.isConvertSuccess}--${result?.result}--$outFilePath")
    }
}
