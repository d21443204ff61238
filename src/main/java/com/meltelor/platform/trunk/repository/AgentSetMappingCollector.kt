/*
 * Adapts a collector of DAgentSet so it accepts AIAgentList values, converting each one with
 * toDAgentSet and passing null through as null.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.AIAgentList.Companion.toDAgentSet

import com.meltelor.platform.entity.DAgentSet
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlinx.coroutines.flow.FlowCollector

class AgentSetMappingCollector(
    private val collector: FlowCollector<DAgentSet?>,
) : FlowCollector<AIAgentList?> {
    override suspend fun emit(value: AIAgentList?) {
        collector.emit(value?.let { it.toDAgentSet() })
    }
}
