/*
 * Function object for socket failures: stops the recognizer's mWebSocket with RECOGNIZE_FAIL and
 * the throwable's message, falling back to a localized unknown-error text.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings

internal class WebSocketErrorHandler(private val recognizer: AudioStreamRecognizer)
    : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        recognizer.errorStop(
            recognizer.mWebSocket,
            ResultCode.RECOGNIZE_FAIL,
            t.message ?: LocalizedStrings.unknownError()
        )
    }
}
