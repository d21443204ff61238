/*
 * Sends the word and its result as a map body to the API service's addWordHistory call and returns
 * the response data as a Boolean. A response code other than 0 or 200 becomes a CException. Every
 * exception, including that one, is rethrown through formatException.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

/**
 * 添加单词查询历史
 */
internal suspend fun BaseRepository.addWordHistory(
    word: String, result: String
): Boolean? {
    return try {
        val body = mapOf(
            "word" to word,
            "result" to result
        )
        val response = ApiServiceProvider.obtainApiService()
            .addWordHistory(body)

        // Both 0 and 200 count as success.
        if (response.code != 0 && response.code != 200) {
            throw CException(response)
        }

        // 返回类型为列表时，空数据以空列表代替
        val isListType = Boolean::class.isSubclassOf(List::class)
        var result: Boolean? = null
        if (response.data == null && isListType) {
            result = Collections.EMPTY_LIST as? Boolean
        } else {
            // Data of any other type fails this cast, and the catch below handles the failure.
            result = response.data as Boolean?
        }
        result
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) {
            e.printStackTrace()
        }
        throw this.formatException(e)
    }
}
