/*
 * Stops the service's socket with RECOGNIZE_FAIL, using the error message or else a localized
 * unknown-error text, then closes everything.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings

private fun audioToTextErrorHandler(service: AudioToTextService, error: Throwable) {
    service.errorStop(service.mWebSocket, ResultCode.RECOGNIZE_FAIL, error.message ?: LocalizedStrings.unknownError())
    service.closeAll()
}
