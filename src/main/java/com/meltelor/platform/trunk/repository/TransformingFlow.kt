/*
 * Collecting this flow collects the wrapped upstream flow once. Every value passes through a new
 * SemanticsMappingCollector, which is given the downstream collector, the repository and the
 * response type.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DResponseType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow decorator that transforms emitted values according to
 * the provided response type.
 */
internal class TransformingFlow(
    private val flow: Flow<Any?>,
    private val repository: SemanticsRepository,
    private val responseType: DResponseType,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            SemanticsMappingCollector(
                collector = collector,
                repository = repository,
                responseType = responseType,
            ),
        )
    }
}
