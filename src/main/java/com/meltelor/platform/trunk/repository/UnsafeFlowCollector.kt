/*
 * Adapts a Boolean collector to nullable input, forwarding true for every value, including null or
 * false.
 */
package com.meltelor.platform.trunk.repository

import kotlinx.coroutines.flow.FlowCollector

internal class UnsafeFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        collector.emit(true)
    }
}
