/*
 * Emits one null value into the TrueBooleanCollector on each call.
 */
package com.meltelor.platform.trunk.repository

class FlowEmitStateContinuation(
    private val collector: TrueBooleanCollector
) {
    suspend fun invokeSuspend() {
        collector.emit(null)
    }
}
