/*
 * Puts a speech recognition result into the fragment's text field. When isFinish is set, it also
 * stops recording, hides the sound animation and enables the field again. It changes views, so it
 * must run on the main thread.
 */
package com.valrenor.freefit.module.me.view

import android.view.View
import com.valrenor.freefit.module.ifly.util.PcmRecorder

// Shows recognized text; once recognition finishes, resets the recording UI and requests the image
internal class GetTextContentRunnable(
    private val fragment: DialCustomAutoCreateBitmapFragment,
    private val result: String,
    private val isFinish: Boolean
) :
    Runnable {
    override fun run() {
        fragment.viewBinding.iflyVincentFigureContentEt.setText(result)
        if (isFinish) {
            fragment.isSpeech = false
            fragment.viewBinding.iflyVincentFigureContentEt.isEnabled = true
            PcmRecorder.stopRecording()
            fragment.viewBinding.aiTranslateSoundGifWv.visibility = View.INVISIBLE
            // isStartError is a marker result: it clears the field instead of sending the text to
            // getAiBitmap.
            if (result == "isStartError") {
                fragment.viewBinding.iflyVincentFigureContentEt.setText("")
            } else {
                fragment.getAiBitmap(fragment.viewBinding.iflyVincentFigureContentEt.text.toString())
            }
        }
    }
}
