/*
 * Turns any failure in the agent-list flow into the repository's formatted exception, printing the
 * stack trace first in debug builds.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlinx.coroutines.flow.FlowCollector

class AgentListErrorHandler(private val repository: ApiRepository) {
    suspend operator fun invoke(
        collector: FlowCollector<AIAgentList.AIAgent?>,
        e: Throwable,
    ) {
        if (BuildConfig.DEBUG) e.printStackTrace()
        throw repository.formatException(e)
    }
}
