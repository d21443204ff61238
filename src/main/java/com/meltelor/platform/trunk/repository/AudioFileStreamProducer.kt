/*
 * Streams an audio file to a recognition web socket for a producer flow of strings. It opens the
 * socket with a listener, reads the file in fixed-size blocks, sends each block as binary and then
 * calls stopCommonSend. After that it suspends until the channel closes. A read error stops the
 * socket with INVALID_AUDIO_FILE, and any other failure is rethrown as a RECORDING_CREATE_FAIL
 * CException.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.trunk.CException
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okio.ByteString
import app.device.LocalizedStrings

internal suspend fun AudioToTextService.streamAudioFile(
    scope: ProducerScope<String>,
    language: DLanguageType,
    filePath: String
) {
    try {
        // Only onMessageReceived is given the producer scope. Source messages go to a consumer
        // that does nothing.
        val realTimeListener = AsrWebSocketListener(
            onSourceMessageReceived = NoOpStringConsumer,
            onMessageReceived = MessageChannelCallback(scope),
            onError = SocketErrorHandler(this),
            onStop = StopSocketAction(this),
            onClose = CloseAllAction(this)
        )
        mWebSocket = createWebSocketConnection(language, true, realTimeListener)
        commolanguage = language

        // 640 * 3 gives 1920 bytes per read and per send.
        val BUFFER_SIZE = 640 * 3
        val inputStream = FileInputStream(filePath)
        val outputStream = ByteArrayOutputStream()

        try {
            val data = ByteArray(BUFFER_SIZE)
            var len: Int = -1
            while (inputStream.read(data).also { len = it } != -1) {
                outputStream.write(data, 0, len)
                // Trims the buffer to the bytes actually read, so a short last block of 500 bytes
                // does not also send 1420 stale bytes.
                val www = data.copyOf(len)
                val byteString: ByteString = ByteString.of(*www.copyOf(www.size))
                mWebSocket?.send(byteString)
            }
            outputStream.close()

            // Reached only after the whole file has been sent without an IOException.
            stopCommonSend(language)
        } catch (e: IOException) {
            e.printStackTrace()
            errorStop(mWebSocket, ResultCode.INVALID_AUDIO_FILE, LocalizedStrings.invalidAudioFile())
        } finally {
            inputStream?.close()
        }
    } catch (e: Exception) {
        // 连接或音频文件不可用
        e.printStackTrace()
        throw CException(ResultCode.RECORDING_CREATE_FAIL, LocalizedStrings.checkAudioAvailable())
    } finally {
        fileOutputStream?.close()
    }

    // Suspends until the channel is closed or cancelled, then runs CloseStreamAction.
    scope.awaitClose(CloseStreamAction(this))
}
