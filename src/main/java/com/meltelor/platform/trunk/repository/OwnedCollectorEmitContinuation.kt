/*
 * Suspends to emit null through the owning OwnedTransformCollector.
 */
package com.meltelor.platform.trunk.repository

internal class OwnedCollectorEmitContinuation(private val owner: OwnedTransformCollector) {
    suspend fun resumeEmit() {
        owner.emit(null)
    }
}
