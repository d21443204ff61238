/*
 * Emits one null value into the AgentMappingCollector on each call.
 */
package com.meltelor.platform.trunk.repository

class FlowEmitNullContinuation(
    private val collector: AgentMappingCollector
) {
    suspend fun invokeSuspend() {
        collector.emit(null)
    }
}
