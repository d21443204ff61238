package com.valrenor.freefit.module.me.watchFace

import com.jieli.bmp_convert.ConvertResult
import com.jieli.bmp_convert.OnConvertListener

/**
 * Starts making the video dial once bitmap conversion stops; type is the dial type sent with it.
 */
class BitmapConvertListener(private val fragment: WatchFaceVideoCustomFragment, private val type: Int) : OnConvertListener {
    override fun onStart(inFilePath: String) {
        println("dev--------------bitmapConvert---$inFilePath")
    }

    override fun onStop(convertSuccess: Boolean, outFilePath: String) {
        println("dev--------------bitmapConvert---$convertSuccess--$outFilePath")
        fragment.device?.enterMakeDial(
            fragment.dialBitmap,
            fragment.reqWidth,
            fragment.reqHeight,
            fragment.transColorTo565,
            fragment.timeTextDirection,
            fragment.scrBfBitmap,
            type,
            fragment.viewBinding.dateSwitchCompat.isChecked
        )
    }

    override fun onStop(result: ConvertResult?, outFilePath: String?) {
        println("dev--------------bitmapConvert---${result?.isConvertSuccess}--${result?.result}--$outFilePath")
    }
}
