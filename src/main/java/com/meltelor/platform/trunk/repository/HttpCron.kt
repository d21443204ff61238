package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.google.gson.Gson
import com.meltelor.platform.entity.DTranslateMessage
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.TranslateMessage.Companion.toDTranslateMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Runs the translation request (edu-api/chat_message/aiTranslate) and keeps the last answer.
 */
object HttpCron {

    private val task = TranslateTask()

    fun getTask(): TranslateTask = task

    class TranslateTask {

        /** The last translation that came back. */
        var translateCache: DTranslateMessage? = null
            private set

        /**
         * Sends the text (or its audio, Base64) with both language codes; true when the server
         * answered with a translation, which is then in translateCache.
         */
        suspend fun translate(
            content: String,
            audioContent: String,
            originalCode: String,
            targetCode: String,
            useAudio: Boolean,
            sound: String,
            lengthScale: Float
        ): Boolean = withContext(Dispatchers.IO) {
            val data: MutableMap<String, Any?> = LinkedHashMap()
            data["originalText"] = content
            data["originalTextAudio"] = audioContent
            data["originalCode"] = originalCode
            data["targetCode"] = targetCode
            data["audioModel"] = useAudio
            data["speakerId"] = sound
            data["lengthScale"] = lengthScale
            val body = Gson().toJson(data).toRequestBody("application/json; charset=utf-8".toMediaType())
            val response = ApiServiceProvider.obtainApiService().getTranslateMessage(body)
            if (response.code != 0 && response.code != 200) throw CException(response)
            val message = response.data ?: return@withContext false
            translateCache = message.toDTranslateMessage()
            true
        }
    }
}
