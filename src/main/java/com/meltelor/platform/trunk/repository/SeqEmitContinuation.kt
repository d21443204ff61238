/*
 * Suspends to emit null through the owning SeqTransformCollector.
 */
package com.meltelor.platform.trunk.repository

internal class SeqEmitContinuation(private val owner: SeqTransformCollector) {
    suspend fun resumeEmit() {
        owner.emit(null)
    }
}
