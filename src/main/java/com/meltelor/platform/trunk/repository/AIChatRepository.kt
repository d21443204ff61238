/*
 * Fetches AI summaries and tags from one streaming chat endpoint and synthesizes speech into a
 * file. Each feature comes in two styles: a suspend function that reports to a
 * DCommonResultListener, or a function that returns a Flow of strings. Summary and tag requests
 * differ only in the "code" field of their JSON body. Both go through postRequestSteamByLineCall,
 * which gets a SourceResponseListener in the callback style and is wrapped in ChatStreamFlow in
 * the Flow style. Speech synthesis runs on Dispatchers.IO in both styles.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AIChatRepository : BaseRepository() {

    suspend fun getAISummary(
        parameters: List<String>,
        listener: DCommonResultListener<String>,
    ) {
        doRequest(getSummaryBody(parameters), listener)
    }

    suspend fun getAITag(
        parameters: List<String>,
        listener: DCommonResultListener<String>,
    ) {
        doRequest(getTag(parameters), listener)
    }

    suspend fun requestTTS(
        filePath: String,
        content: String,
        language: DLanguageType,
        speed: Float,
        speakerId: String,
        listener: DCommonResultListener<String>,
    ) {
        val url = getTTSRequestUrl("client/tts/synthesize")

        // onStart runs on the caller's dispatcher before the switch to IO, so the listener hears
        // it before any download work begins.
        listener.onStart()
        //withContext 是一个挂起函数，它会暂停当前协程，切换到指定的调度器执行代码块，执行完毕后再切换回来继续执行
        // 使用 Dispatchers.IO 确保网络请求在子线程执行
        withContext(Dispatchers.IO) {
            TextToSpeechDownloader.download(url, content, speakerId, speed, this@AIChatRepository, language, filePath, listener)
        }
    }

    /**
     * The body is built and postRequestSteamByLineCall is invoked as soon as this function is
     * called, not when the returned Flow is collected.
     */
    fun getAISummary(parameters: List<String>): Flow<String> =
        doFlow(getSummaryBody(parameters))

    fun getAITag(parameters: List<String>): Flow<String> =
        doFlow(getTag(parameters))

    fun requestTTS(
        filePath: String,
        content: String,
        language: DLanguageType,
        speed: Float,
        speakerId: String,
    ): Flow<String> = flow<String> {
        // flowOn moves this block and its emissions onto the IO dispatcher, while the collector
        // keeps its own context.
        textToSpeechFlow(this@AIChatRepository, content, speakerId, speed, language, filePath)
    }.flowOn(Dispatchers.IO)

    /**
     * The URL and headers are fixed; only the body separates summary from tag requests.
     */
    private fun doFlow(body: RequestBody): Flow<String> = ChatStreamFlow(
        postRequestSteamByLineCall(
            getBaseRequestUrl("ai-api/chat_message/sendByClueWord"),
            getHeader(),
            body
        )
    )

    private suspend fun doRequest(body: RequestBody, listener: DCommonResultListener<String>) {
        postRequestSteamByLineCall(
            getBaseRequestUrl("ai-api/chat_message/sendByClueWord"),
            getHeader(),
            body,
            SourceResponseListener(listener)
        )
    }

    private fun getSummaryBody(parameters: List<String>): RequestBody {
        // The parameters list is serialized as a JSON array, so listOf("a", "b") becomes
        // "parameters":["a","b"]; getTag builds the same map with a different code.
        val bodyJson = Gson().toJson(
            mapOf(
                "code" to "voice_note_summary",
                "stream" to true,
                "version" to "1",
                "parameters" to parameters
            )
        )
        return bodyJson.toRequestBody(mediaType)
    }

    private fun getTag(parameters: List<String>): RequestBody {
        val bodyJson = Gson().toJson(
            mapOf(
                "code" to "voice_note_tag",
                "stream" to true,
                "version" to "1",
                "parameters" to parameters
            )
        )
        return bodyJson.toRequestBody(mediaType)
    }
}
