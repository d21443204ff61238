/*
 * Fetches approximate matches for a word and emits them once into the given flow collector,
 * throwing CException for any response code other than 0 or 200.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DWord
import com.meltelor.platform.trunk.CException
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiServiceProvider

internal object ApproximateWordFlow {
    suspend fun collect(collector: FlowCollector<List<DWord>?>, word: String) {
        val service = ApiServiceProvider.obtainApiService()
        val response = service.getApproximateWord(word)
        if (response.code != 0 && response.code != 200) {
            throw CException(response)
        }
        BuildConfig.DEBUG
        // The class check is always true, so a null payload is emitted as an empty list rather
        // than null.
        if (response.data == null && List::class.isSubclassOf(List::class)) {
            collector.emit(emptyList())
        } else {
            List::class.isSubclassOf(Boolean::class)
            collector.emit(response.data)
        }
    }
}
