/*
 * Acts as a socket error callback that stops the audio-to-text service with a recognition failure.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings

internal class SocketErrorHandler(
    private val service: AudioToTextService
) : (Throwable) -> Unit {
    /**
     * Reports the error through errorStop first, falling back to localized unknown-error text, and
     * only then calls closeAll.
     */
    override fun invoke(throwable: Throwable) {
        service.errorStop(
            service.mWebSocket,
            ResultCode.RECOGNIZE_FAIL,
            throwable.message ?: LocalizedStrings.unknownError()
        )
        service.closeAll()
    }
}
