/*
 * Wraps a collector of non-null lists so that a flow of nullable lists can be collected into it.
 */
package com.meltelor.platform.trunk.repository

import kotlinx.coroutines.flow.FlowCollector

// 将 null 列表替换为空列表后再发射给下游
class TypedNullToEmptyListCollector<T>(
    private val collector: FlowCollector<List<T>>
) : FlowCollector<List<T>?> {
    override suspend fun emit(value: List<T>?) {
        collector.emit(value ?: emptyList())
    }
}
