/*
 * Sends a translation request built from text, audio, the source and target languages and voice
 * settings, then emits the result to a collector. A response code other than 0 or 200 throws
 * CException. Other errors are not caught here and reach the caller.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.TranslateMessage
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiServiceProvider
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 获取翻译结果
 * @param content 要翻译的text
 * @param sourceType 源类型（翻译前）
 * @param targetType 目标类型 (翻译后)
 * @param speakerId 发音人ID
 */
suspend fun WordTranslateRepository.translateMessage(
    collector: FlowCollector<TranslateMessage?>,
    content: String,
    audioBase64: String,
    sourceType: DLanguageType,
    targetType: DLanguageType,
    speakerId: String,
    lengthScale: Float,
    audioModel: Boolean

) {
    // getTranslateData builds the payload, which is sent with the repository's mediaType.
    val requestBody =
        getTranslateData(
            content,
            audioBase64,
            sourceType,
            targetType,
            speakerId,
            lengthScale, audioModel
        ).toRequestBody(mediaType)
    val response = ApiServiceProvider.obtainApiService().getTranslateMessage(requestBody)
    if (response.code != 0 && response.code != 200) {
        throw CException(response)
    }


    val resultCls = TranslateMessage::class
    val isList = resultCls.isSubclassOf(List::class)
    // Emits null only when unwrapData returns null and TranslateMessage is a List subtype.
    // Otherwise response.data is emitted.
    if (ResponseDataHelper.unwrapData(BuildConfig.DEBUG, "DEBUG", response) == null && isList) {
        collector.emit(null)
    } else {
        resultCls.isSubclassOf(Boolean::class)
        // The nullable cast passes null through but throws ClassCastException if the data is of
        // some other type.
        collector.emit(response.data as TranslateMessage?)
    }

}
