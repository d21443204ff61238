/*
 * Fetches the speaker model list from the API service and emits it once to the collector. Any
 * response code other than 0 or 200 throws CException before anything is emitted. When unwrapData
 * yields null for the response, an empty list is emitted in place of response.data.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.SpeakerEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

internal class SpeakerListFlow {
    suspend fun collectSpeakers(collector: FlowCollector<List<SpeakerEntity>>) {
        val response = ServiceLocator.obtainApiService().getModelList()
        val code = response.code
        if (code != 0 && code != 200) {
            throw CException(response)
        }

        val isList = List::class.isSubclassOf(List::class)
        val emptyList = if (unwrapData(BuildConfig.DEBUG, "DEBUG", response) == null && isList) {
            Collections.emptyList<SpeakerEntity>()
        } else {
            List::class.isSubclassOf(Boolean::class)
            response.data
        }
        collector.emit(emptyList)
    }
}
