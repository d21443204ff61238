/*
 * Matches a Flow catch block for agents and never emits. In debug builds it prints the stack
 * trace, then always throws the repository-formatted exception.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlinx.coroutines.flow.FlowCollector

class AgentFlowErrorHandler(private val repository: ApiRepository) {

	suspend fun FlowCollector<AIAgentList.AIAgent>.invoke(e: Throwable): Nothing {
		if (BuildConfig.DEBUG) {
			e.printStackTrace()
		}
		throw repository.formatException(e)
	}
}
