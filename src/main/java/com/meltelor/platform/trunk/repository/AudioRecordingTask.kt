package com.meltelor.platform.trunk.repository

import app.device.LogUtils as AppLogger
import com.meltelor.platform.intef.DSTTResultListener
import okio.ByteString
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Streams microphone audio to the recognizer's socket and, if filePath is set, also appends it to
 * a file whose header is patched on stop.
 */
internal class AudioRecordingTask(
    private val recognizer: AudioStreamRecognizer,
    private val filePath: String?,
    private val listener: DSTTResultListener
) {
    suspend fun run() {
        recognizer.audioRecord?.startRecording()
        val buffer = ByteArray(1920)

        if (filePath != null) {
            recognizer.fileOutputStream = recognizer.getFileOutputStream(filePath)
        }
        var audioData = 0L
        // Runs until isRecognizing turns false. Reads of zero or fewer bytes are neither saved nor
        // sent.
        while (recognizer.isRecognizing) {
            val readbytes = recognizer.audioRecord?.read(buffer, 0, buffer.size) ?: 0
            if (readbytes > 0) {
                if (filePath != null) {
                    try {
                        // Counted only after a successful write, so the header lengths match the
                        // bytes actually in the file; a read that ends after closeAll dropped the
                        // stream writes nothing and is not counted.
                        recognizer.fileOutputStream?.let {
                            it.write(buffer, 0, readbytes)
                            audioData += readbytes
                        }
                    } catch (e: Exception) {
                        // 写文件失败时忽略, 继续识别
                    }
                }
                // The buffer is reused on every read, so only the first readbytes bytes are copied
                // out and sent.
                recognizer.mWebSocket?.send(ByteString.of(*buffer.copyOf(readbytes)))
            }
        }

        AppLogger.debug("while end")
        if (filePath != null) {
            val randomFile = RandomAccessFile(File(filePath), "rw")
            val fileChannel = randomFile.channel

            // 回写 wav 头偏移 4 处的长度字段
            val chunkSizeOffset = 4
            val totalAudioLen = audioData.toInt()

            // Header fields are 4-byte little-endian integers. For example, 1920 bytes written
            // gives 1956 at offset 4 and 1920 at offset 40.
            fileChannel.position(chunkSizeOffset.toLong())
            fileChannel.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(totalAudioLen + 36).apply { flip() })

            // 回写 wav 头偏移 40 处的 pcm 数据长度
            val subChunk2SizeOffset = 40
            val subChunk2Size = audioData.toInt()

            fileChannel.position(subChunk2SizeOffset.toLong())
            fileChannel.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(subChunk2Size).apply { flip() })
            // Closed only after both header fields are written. onCompleted fires only when a file
            // was recorded.
            fileChannel.close()
            randomFile.close()
            recognizer.fileOutputStream?.close()
            listener.onCompleted(filePath)
        }

    }
}
