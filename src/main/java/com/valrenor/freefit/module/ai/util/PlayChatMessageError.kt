/*
 * Handles a failed chat message playback by showing a toast for platform CException codes.
 */
package com.valrenor.freefit.module.ai.util

import com.meltelor.platform.trunk.CException

suspend fun playChatMessageError(e: Throwable, callBack: AiViewModel.CallBack?) {
    if (e is CException) {
        println("trace------------textToSpeech.code==" + e.code + "--" + e.message)
        AiViewModel.showToast(e.code)
    }
    // Runs for every error, including those that are not CException, so an empty string always
    // reaches the callback.
    callBack?.callBack("")
}
