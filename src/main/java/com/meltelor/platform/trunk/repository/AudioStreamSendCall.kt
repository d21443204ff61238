/*
 * Streams a local audio file to a speech-to-text socket. A new socket is opened on the owning
 * service and the language is recorded there, then the file is sent in chunks and the service is
 * told to stop sending once the file ends. A read failure ends the session through errorStop with
 * the invalid-audio-file code.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import app.device.LocalizedStrings
import okio.ByteString
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException

internal class AudioStreamSendCall(
    private val owner: AudioToTextService,
    private val language: DLanguageType,
    private val listener: DCommonResultListener<String>,
    private val filePath: String
) {
    suspend operator fun invoke() {
        owner.mWebSocket = owner.createCommonWebSocket(language, true, listener)
        owner.commolanguage = language
        val fileInputStream = FileInputStream(filePath)
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            // Each chunk holds at most 1920 bytes, and copyOf(len) trims a short final read so
            // stale bytes from the previous chunk are not sent; a 4000-byte file goes out as 1920,
            // 1920 and 160 bytes.
            val buffer = ByteArray(1920)
            while (true) {
                val len = fileInputStream.read(buffer)
                if (len == -1) {
                    break
                }
                byteArrayOutputStream.write(buffer, 0, len)
                owner.mWebSocket?.send(ByteString.of(*buffer.copyOf(len)))
            }
            byteArrayOutputStream.close()
            owner.stopCommonSend(language)
        } catch (e: IOException) {
            e.printStackTrace()
            owner.errorStop(
                webSocket = owner.mWebSocket,
                code = ResultCode.INVALID_AUDIO_FILE, reason = LocalizedStrings.invalidAudioFile()
            )
        } finally {
            fileInputStream.close()
        }
    }
}
