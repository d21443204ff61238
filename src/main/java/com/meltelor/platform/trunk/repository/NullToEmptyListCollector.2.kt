package com.meltelor.platform.trunk.repository

import kotlinx.coroutines.flow.FlowCollector

class NullToEmptyListCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * Null is emitted as an empty list. A non-null value that is not a List throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) = collector.emit((value as List<*>?) ?: emptyList<Any?>())
}
