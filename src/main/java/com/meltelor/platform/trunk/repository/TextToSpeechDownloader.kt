/*
 * Requests synthesized speech for a text and streams the returned body into a file, reporting the
 * outcome through a DCommonResultListener. The language's ISO code is mapped by
 * AIChatRepository.convertLanguage before it is placed in the STTBody.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.ResultCode
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.entity.STTBody
import java.io.FileOutputStream
import java.io.InputStream
import app.network.ApiServiceProvider
import app.device.LocalizedStrings

internal object TextToSpeechDownloader {
    suspend fun download(
        url: String,
        content: String,
        speakerId: String,
        lengthScale: Float,
        chat: AIChatRepository,
        language: DLanguageType,
        filePath: String,
        listener: DCommonResultListener<String>
    ) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val service = ApiServiceProvider.obtainApiService()
            val sTTBody = STTBody(
                text = content, speakerId = speakerId, lengthScale = lengthScale,
                language = chat.convertLanguage(language.isoCode)
            )
            val responseBody = service.getTextToSpeech(url, sTTBody);
            inputStream = responseBody.byteStream()
            // 保存到文件
            outputStream = FileOutputStream(filePath)
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // Copies in chunks of up to 1024 bytes; read returns -1 at end of stream, and only
            // bytesRead bytes of each chunk are written.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()
            outputStream.close()
            listener.onResponse(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception is reported with ResultCode.FAIL and its message, or with a localized
            // text when the message is null.
            listener.onError(ResultCode.FAIL, e.message ?: LocalizedStrings.conversionFailure())
        }finally {
            inputStream?.close()
            outputStream?.close()
            // onFinish runs after either onResponse or onError.
            listener.onFinish()
        }
    }
}
