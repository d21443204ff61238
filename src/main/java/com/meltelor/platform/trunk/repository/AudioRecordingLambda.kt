/*
 * Streams microphone audio to a recognition WebSocket while saving the same bytes to a WAV file,
 * then writes the size fields into that file's header once recording stops. The recorder, socket,
 * output stream and loop flag all live on the recognizer and are shared with it.
 */
package com.meltelor.platform.trunk.repository

import android.media.AudioRecord
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DSTTResultListener
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import okio.ByteString
import app.device.LogUtils as AppLogger

internal class AudioRecordingLambda(
    private val recognizer: AudioStreamRecognizer,
    private val language: DLanguageType,
    private val listener: DSTTResultListener?,
    private val filePath: String
) {
    suspend fun invoke() {
        // The socket is opened before recording starts, so the first chunk read already has
        // somewhere to go.
        recognizer.mWebSocket = recognizer.createCommonWebSocket(language, false, listener)
        recognizer.audioRecord?.startRecording()
        val buffer: ByteArray = ByteArray(1920)
        var length = 0L
        // Creates missing parent directories and an empty file, so the output stream can open the
        // path.
        if (!File(filePath).exists()) {
            File(File(filePath).parent!!).mkdirs()
            File(filePath).createNewFile()
        }
        recognizer.fileOutputStream = recognizer.getFileOutputStream(filePath)
        while (recognizer.isRecognizing) {
            // A null recorder counts as a 0-byte read, and any read of zero or fewer bytes is
            // neither written nor sent.
            val bufferReadResult: Int = recognizer.audioRecord?.read(buffer, 0, buffer.size) ?: 0
            if (bufferReadResult > 0) {
                // If the file write fails, the chunk is still counted and sent.
                try {
                    recognizer.fileOutputStream?.write(buffer, 0, bufferReadResult)
                } catch (e: Exception) {
                }
                length += bufferReadResult
                // Trims the chunk to the bytes just read, because buffer is reused and may hold
                // older bytes past bufferReadResult.
                val byteArray: ByteArray = buffer.copyOf(bufferReadResult)
                val byteString: ByteString = ByteString.of(*byteArray)
                recognizer.mWebSocket?.send(byteString)
            }
        }
        AppLogger.d("while end")
        // Patch the RIFF chunk size and data chunk size into the WAV header
        val randomAccessFile: RandomAccessFile = RandomAccessFile(File(filePath), "rw")
        val randomAccessFileChannel: FileChannel = randomAccessFile.channel
        // Example: 19200 audio bytes put 19236 at offset 4 (RIFF size, file length minus 8 for a
        // 44-byte header) and 19200 at offset 40 (data size).
        val totalLength: Int = length.toInt()
        randomAccessFileChannel.position(4)
        val headerWrittenBuffer: ByteBuffer =
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(totalLength + 44 - 8)
        headerWrittenBuffer.flip()
        randomAccessFileChannel.write(headerWrittenBuffer)
        randomAccessFileChannel.position(40)
        val dataSizeBuffer: ByteBuffer =
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(totalLength)
        dataSizeBuffer.flip()
        randomAccessFileChannel.write(dataSizeBuffer)
        randomAccessFileChannel.close()
        randomAccessFile.close()
        recognizer.fileOutputStream?.close()
    }
}
