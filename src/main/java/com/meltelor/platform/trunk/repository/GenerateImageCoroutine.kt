/*
 * Sends the text and equipment as a map body to the API service's generateImage call and returns
 * the response data as a String. A response code other than 0 or 200 becomes a CException. Every
 * exception, including that one, is rethrown through formatException.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

/**
 * 生图功能
 */
internal suspend fun BaseRepository.generateImage(
    text: String, equipment: String
): String? {
    return try {
        val body = mapOf(
            "text" to text,
            "equipment" to equipment
        )
        val response = ApiServiceProvider.obtainApiService()
            .generateImage(body)

        // Both 0 and 200 count as success.
        if (response.code != 0 && response.code != 200) {
            throw CException(response)
        }

        // 返回类型为列表时，空数据以空列表代替
        val isListType = String::class.isSubclassOf(List::class)
        var result: String? = null
        if (response.data == null && isListType) {
            result = Collections.EMPTY_LIST as? String
        } else {
            // Non-string data fails this cast, and the catch below handles the failure.
            result = response.data as String?
        }
        result
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) {
            e.printStackTrace()
        }
        throw this.formatException(e)
    }
}
