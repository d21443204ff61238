/*
 * Forwards every emission as true, so a false incoming value is never passed on.
 */
package com.meltelor.platform.trunk.repository

import kotlinx.coroutines.flow.FlowCollector

class TrueEmitCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = collector.emit(true)
}
