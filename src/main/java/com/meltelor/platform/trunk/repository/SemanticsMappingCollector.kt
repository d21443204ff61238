/*
 * Adapts a string collector onto a DSemantics? flow. Each emitted string is converted by the
 * repository's processAISearchData using the fixed response type, then forwarded.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DResponseType
import com.meltelor.platform.entity.DSemantics
import kotlinx.coroutines.flow.FlowCollector

internal class SemanticsMappingCollector(
    private val collector: FlowCollector<DSemantics?>,
    private val repository: SemanticsRepository,
    private val responseType: DResponseType
) : FlowCollector<String> {
    override suspend fun emit(value: String) = collector.emit(repository.processAISearchData(value, responseType))
}
