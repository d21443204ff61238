/*
 * Wraps a collector of DAgent so it can collect AIAgentList.AIAgent items, converting each one
 * with toDAgent and passing it on.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.AIAgentList.AIAgent.Companion.toDAgent

import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlinx.coroutines.flow.FlowCollector

// AIAgent 到 DAgent 的映射
class AIAgentMapper(private val collector: FlowCollector<DAgent?>) :
    FlowCollector<AIAgentList.AIAgent?> {
    override suspend fun emit(value: AIAgentList.AIAgent?) {
        // A null item is forwarded as null and is not skipped.
        collector.emit(value?.let { it.toDAgent() })
    }
}
