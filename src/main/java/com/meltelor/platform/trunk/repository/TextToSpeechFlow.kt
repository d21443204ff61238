/*
 * Requests speech synthesis for content from the TTS URL resolved by the repository, with the
 * language's ISO code converted by the repository first. The returned byte stream is copied in
 * 1024-byte chunks into the file at filePath, and the flow emits that path. Any exception is
 * printed and rethrown. Both streams are closed in finally whether or not the copy succeeded.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.trunk.entity.STTBody
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiServiceProvider as ServiceLocator

suspend fun FlowCollector<String>.textToSpeechFlow(
    repository: AIChatRepository,
    content:String,
    speakerId:String,
    lengthScale: Float,
    language: DLanguageType,
    filePath:String
){
    val url = repository.getTTSRequestUrl("client/tts/synthesize")
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null

    try {
        val service = ServiceLocator.obtainApiService()
        val body = STTBody(content, speakerId, lengthScale, language = repository.convertLanguage(language.isoCode))
        val response = service.getTextToSpeech(url,body)
        inputStream = response.byteStream()
        // FileOutputStream replaces any existing file at filePath rather than appending to it.
        outputStream = FileOutputStream(filePath)
        val buffer = ByteArray(1024)
        var bytesRead: Int
        // Write the synthesized audio to the target file
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        outputStream.flush()
        // The path is emitted only after the copy loop ends and the stream is flushed, so the
        // collector receives it once every byte has been written.
        emit(filePath)
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    } finally {
        inputStream?.close()
        outputStream?.close()
    }
}
