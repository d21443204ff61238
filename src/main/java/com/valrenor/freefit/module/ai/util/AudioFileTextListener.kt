/*
 * Adapts a speech-to-text file result listener so that each text response reaches the optional
 * AiViewModel callback unchanged.
 */
package com.valrenor.freefit.module.ai.util

import com.meltelor.platform.intef.DCommonResultListener

class AudioFileTextListener(private val callBack: AiViewModel.CallBack?) :
    DCommonResultListener<String> {
    override fun onResponse(data: String) {
        callBack?.callBack(data)
    }
}
