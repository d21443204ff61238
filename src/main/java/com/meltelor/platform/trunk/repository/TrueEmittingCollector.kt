package com.meltelor.platform.trunk.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits `true` downstream for every upstream value, whatever that value is.
 */
internal class TrueEmittingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // The value is ignored, so a null or false upstream still yields true.
        collector.emit(true)
    }
}
