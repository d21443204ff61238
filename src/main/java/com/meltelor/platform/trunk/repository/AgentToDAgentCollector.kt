package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.AIAgentList.AIAgent.Companion.toDAgent

import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each upstream [AIAgentList.AIAgent] into a [DAgent] (null stays null)
 * and forwards it to the downstream collector.
 */
internal class AgentToDAgentCollector(
    private val collector: FlowCollector<DAgent?>,
) : FlowCollector<AIAgentList.AIAgent?> {
    override suspend fun emit(value: AIAgentList.AIAgent?) {
        // Null upstream values are forwarded as null rather than dropped, so downstream sees one
        // emission per upstream value.
        val dAgent: DAgent? = if (value != null) value.toDAgent() else null
        collector.emit(dAgent)
    }
}
