/*
 * Forwards streaming speech-to-text responses to the optional callback and signals completion by
 * passing null on finish.
 */
package com.valrenor.freefit.module.ai.util

import com.meltelor.platform.intef.DSTTResultListener

class AudioStreamTextListener(private val callBack: AiViewModel.CallBack?) :
    DSTTResultListener {
    override fun onResponse(data: String) {
        callBack?.callBack(data)
    }

    override fun onFinish() {
        // Null marks the end of the stream, so the callback must accept null to tell completion
        // apart from text.
        callBack?.callBack(null)
    }
}
