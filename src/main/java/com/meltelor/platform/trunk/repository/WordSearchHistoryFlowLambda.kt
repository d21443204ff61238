/*
 * Fetches word search history from the API service and emits it once into the given flow
 * collector. Codes 0 and 200 count as success, and null data is emitted as an empty list. Any
 * other code throws CException without emitting.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DWord
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiServiceProvider
import kotlin.reflect.full.isSubclassOf

class WordSearchHistoryFlowLambda {
    suspend fun invoke(collector: FlowCollector<List<DWord>?>) {
        val networkSource = ApiServiceProvider.obtainApiService()
        val response = networkSource.getWordSearchHistory()
        val code = 200
        if (response.code == 0 || response.code == code) {
            val isDList: Boolean =
                kotlin.collections.List::class.isSubclassOf(kotlin.collections.List::class)
            if (response.data == null && isDList) {
                collector.emit(emptyList<DWord>())
            } else {
                val isBoolean: Boolean = kotlin.collections.List::class.isSubclassOf(Boolean::class)
                // Non-null data is emitted exactly as received.
                return collector.emit(response.data)
            }

        } else {
            throw CException(response)
        }
    }
}
