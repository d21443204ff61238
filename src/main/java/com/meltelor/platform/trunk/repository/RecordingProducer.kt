/*
 * Streams microphone audio to the recognition WebSocket from inside a channel producer. It marks
 * the shared recognizer as busy, opens an AudioRecord in AsrSocketClient's 16 kHz mono 16-bit
 * format, and connects with listener callbacks that hold this scope and the recognizer. It then
 * sends each buffer it reads as a binary frame.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import android.annotation.SuppressLint
import android.media.AudioRecord
import android.media.MediaRecorder
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.isActive
import okio.ByteString
import app.device.LocalizedStrings

internal class RecordingProducer(
    private val recognizer: AudioStreamRecognizer,
    private val language: DLanguageType,
) {
    @SuppressLint("MissingPermission")
    suspend fun ProducerScope<String>.produceRecording() {
        // The shared isRecognizing flag lets only one recording run per recognizer; a second call
        // fails here without touching the microphone.
        if (recognizer.isRecognizing) {
            throw CException(ResultCode.IS_RECOGNIZING, LocalizedStrings.recognizeNotRepeat())
        }
        recognizer.isRecognizing = true
        var audioRecord: AudioRecord? = null
        try {
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC, AsrSocketClient.SAMPLE_RATE,
                AsrSocketClient.CHANNEL, AsrSocketClient.AUDIO_FORMAT,
                AsrSocketClient.SEND_SIZE
            )
            if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
                throw CException(
                    ResultCode.RECORDING_CREATE_FAIL,
                    LocalizedStrings.checkAudioAvailable()
                )
            }

            // Passing true selects the offline-mode parameter message in AsrSocketClient.
            recognizer.mWebSocket = recognizer.createWebSocketConnection(
                language,
                true,
                AsrWebSocketListener(
                    onSourceMessageReceived = NoOpStringCallback,
                    onMessageReceived = CallbackMessageSender(this),
                    onError = WebSocketErrorHandler(recognizer),
                    onStop = StopSocketLambda(recognizer),
                    onClose = CloseRecognizerLambda(recognizer)
                )
            )
            recognizer.commolanguage = language
            audioRecord.startRecording()
            val audioBuffer = ByteArray(AsrSocketClient.SEND_SIZE)
            // The loop runs until isRecognizing is cleared elsewhere, for example by the stop
            // action given to the listener, or until the producer scope is cancelled.
            while (recognizer.isRecognizing && isActive) {
                // read blocks until data arrives, so cancellation is only noticed between reads. A
                // zero or negative result is skipped.
                val length = audioRecord.read(audioBuffer, 0, audioBuffer.size)
                if (length > 0) {
                    // Only the bytes actually read are copied, so a short read never sends stale
                    // data from an earlier buffer.
                    val sendData = audioBuffer.copyOf(length)
                    val byteString = ByteString.of(*sendData)
                    recognizer.mWebSocket?.send(byteString)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw CException(ResultCode.RECORDING_CREATE_FAIL, LocalizedStrings.checkAudioAvailable())
        } finally {
            audioRecord?.stop()
            audioRecord?.release()
            recognizer.fileOutputStream?.close()
            recognizer.mWebSocket?.close(1000, null)
            recognizer.isRecognizing = false
        }

        // This point is reached only when the loop ends without an exception. It suspends until
        // the channel closes and then runs StopRecordingAction.
        awaitClose(StopRecordingAction(audioRecord, recognizer))
    }
}
