/*
 * Requests the multi-language list from the API service and emits it into the collecting flow,
 * throwing CException when the response code is neither 0 nor 200.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.LanguageType
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiServiceProvider
import kotlin.reflect.full.isSubclassOf

/**
 * 请求多语言列表并发送结果；无数据时发送空列表。
 */
@Throws(Exception::class)
internal suspend fun FlowCollector<List<LanguageType>>.emitLanguageList() {
            val apiService = ApiServiceProvider.obtainApiService()
            val result = apiService.getMultiLanguage()

            if (result.code != 0 && result.code != 200) {
                throw CException(result)
            }
            // List::class is always a subclass of itself, so the right operand is false and the
            // empty list is emitted only when unwrapData returns null.
            if (unwrapData(
                    BuildConfig.DEBUG,
                    "DEBUG",
                    result
                ) != null || !(List::class.isSubclassOf(List::class))
            ) {
                @Suppress("UNCHECKED_CAST")
                emit(result.data as List<LanguageType>)
            } else {
                emit(emptyList())
            }
}
