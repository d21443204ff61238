/*
 * Maps a nullable list of LanguageType to DLanguageType values and forwards the result to a
 * wrapped collector.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.trunk.entity.LanguageType
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将[LanguageType]转变为[DLanguageType]
 */
class LanguageListMapper(
    private val collector: FlowCollector<List<DLanguageType>>,
    private val service: PlatformRepository
) :
    FlowCollector<List<LanguageType>?> {

    override suspend fun emit(value: List<LanguageType>?) {
        // A null input becomes an empty list, so the collector never receives null. The base
        // request URL is fetched once for each element.
        val result =
            value?.map {
                LanguageType.toDLanguageType(
                    it,
                    service.getBaseRequestUrl("")
                )
            } ?: emptyList()
        collector.emit(result)
    }
}
