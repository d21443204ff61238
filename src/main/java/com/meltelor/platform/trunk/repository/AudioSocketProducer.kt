/*
 * Connects a speech-recognition socket through the service, stores the socket and language on that
 * service, sends the whole audio buffer as one binary frame and then calls stopCommonSend. The
 * listener is built from the producer scope and the service, so socket callbacks can reach the
 * channel while invoke stays suspended in awaitClose.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okio.ByteString
import java.io.IOException

/**
 * Opens a recognition web socket for [language], sends the audio bytes and
 * keeps the producer open until its channel is closed.
 */
internal class AudioSocketProducer(
    private val service: AudioToTextService,
    private val language: DLanguageType,
    private val audioData: ByteArray,
) {
    suspend operator fun invoke(scope: ProducerScope<String>) {
        try {
            service.mWebSocket = service.createWebSocketConnection(
                language,
                true,
                AsrWebSocketListener(
                    NoOpStringHandler,
                    MessageForwarder(scope),
                    SocketErrorHandler(service),
                    StopSocketAction(service),
                    CloseAllLambda(service),
                ),
            )
            service.commolanguage = language
            try {
                val byteString = ByteString.of(*audioData)
                service.mWebSocket?.send(byteString)
                service.stopCommonSend(language)
            } catch (e: IOException) {
                // A send failure is reported through errorStop instead of being thrown, so
                // execution still reaches awaitClose and the channel stays open.
                e.printStackTrace()
                service.errorStop(
                    service.mWebSocket,
                    ResultCode.INVALID_AUDIO_FILE,
                    LocalizedStrings.invalidAudioFile(),
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other failure, including one from connection setup or from errorStop, becomes
            // this CException. The original exception is only printed.
            throw CException(
                ResultCode.RECORDING_CREATE_FAIL,
                LocalizedStrings.checkAudioAvailable(),
            )
        }
        scope.awaitClose(NoOpCloseBlock)
    }
}
