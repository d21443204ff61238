package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import app.device.LocalizedStrings
import okio.ByteString
import java.io.IOException

/*
 * Opens a WebSocket for the language, sends the bytes over it and stops sending;
 * an IOException is reported as an invalid audio file (10015).
 */
internal class SendAudioBytes(private val service: AudioToTextService, private val language: DLanguageType, private val listener: DCommonResultListener<String>, private val bytes: ByteArray) {
    suspend operator fun invoke() {
        // The socket is stored on the service before sending, so errorStop below receives this
        // socket.
        service.mWebSocket = service.createCommonWebSocket(language, true, listener)
        service.commolanguage = language
        try {
            val byteString = ByteString.of(*bytes)
            // If socket creation returned null, nothing is sent but stopCommonSend still runs.
            service.mWebSocket?.send(byteString)
            service.stopCommonSend(language)
        } catch (exception: IOException) {
            exception.printStackTrace()
            service.errorStop(service.mWebSocket, ResultCode.INVALID_AUDIO_FILE, LocalizedStrings.invalidAudioFile())
        }
    }
}
