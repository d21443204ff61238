package com.meltelor.platform.trunk.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes null emissions downstream as an empty list. A non-null value that is not a List throws
 * ClassCastException.
 */
internal class NullToEmptyListCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        val cast = value as List<Any>?
        collector.emit(cast ?: emptyList<Any>())
    }
}
