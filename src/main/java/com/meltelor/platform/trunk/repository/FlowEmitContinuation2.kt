package com.meltelor.platform.trunk.repository

class FlowEmitContinuation2(
    private val collector: AgentMappingCollector
) {
    /**
     * Emits a single null value into the collector, then completes.
     */
    suspend fun invokeSuspend() {
        collector.emit(null)
    }
}
