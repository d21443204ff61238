/*
 * Builds a translation payload through the word repository, posts it to the translate-message
 * endpoint and returns the decoded TranslateMessage instead of emitting it. Response codes 0 and
 * 200 count as success, and any other code throws a CException. Every exception raised inside the
 * try is logged in debug builds and rethrown through formatException.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.TranslateMessage
import app.network.ApiServiceProvider
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

/**
 * @Description:   获取翻译消息
 */
class TranslateMessageCall(
    private val repository: BaseRepository,
    private val wordRepository: WordTranslateRepository,
    private val content: String,
    private val audioBase64: String,
    private val sourceType: DLanguageType,
    private val targetType: DLanguageType,
    private val speakerId: String,
    private val lengthScale: Float,
    private val audioModel: Boolean
) {
    suspend operator fun invoke(): TranslateMessage? {
        try {
            // getTranslateData is passed every translation parameter, and its result is sent as a
            // body with the word repository's mediaType.
            return wordRepository.getTranslateData(content, audioBase64, sourceType, targetType,
                speakerId, lengthScale, audioModel).toRequestBody(wordRepository.mediaType).run {
                    val response = ApiServiceProvider.obtainApiService().getTranslateMessage(this)
                    if (response.code == 0 || response.code == 200) {
                        val subclassOf = TranslateMessage::class.isSubclassOf(List::class)
                        if (response.data == null && subclassOf) {
                            Collections.EMPTY_LIST as? TranslateMessage
                        } else {
                            response.data
                        }
                    } else {
                        throw CException(response)
                    }
                }
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            // Callers therefore receive the formatted exception, not the raw one.
            throw repository.formatException(e)
        }
    }
}
