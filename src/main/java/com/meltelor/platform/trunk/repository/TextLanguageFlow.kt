/*
 * Asks the language_sign endpoint to detect the language of a text and emits the result once as a
 * Flow; codes 0 and 200 succeed and any other code throws CException.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DTextDetect
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf

fun PlatformRepository.TextLanguageFlow(
    text: String
): Flow<List<DTextDetect>?> = flow {
    val url = getTTSRequestUrl("client/lang_tools/language_sign")
    val params = mapOf(
        "text" to text
    )
    // No dispatcher is switched here, so the call runs in the collector's context.
    val response = ApiServiceProvider.obtainApiService().getTextLanguage(
        url,
        params
    )

    if (response.code == 0 || response.code == 200) {
        val targetType = List::class
        val unbox = ResponseDataHelper.unwrapData(
            BuildConfig.DEBUG,
            "DEBUG",
            response
        )
        // targetType is always List, so a null payload always becomes an empty list and the
        // Boolean branch is never taken.
        if (unbox == null && targetType.isSubclassOf(List::class)) {
            emit(emptyList())
        }else if (targetType.isSubclassOf(Boolean::class)) {
            emit(response.data)
        }else {
            emit(response.data)
        }
    }else{
        throw CException(response)
    }
}
