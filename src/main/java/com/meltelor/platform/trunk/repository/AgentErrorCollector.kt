/*
 * Handles an agent-list failure: logs the stack trace in debug builds, then throws whatever
 * formatException builds from the error.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlinx.coroutines.flow.FlowCollector

suspend fun ApiRepository.agentErrorCollector(flowCollector: FlowCollector<AIAgentList>, e: Throwable) {
    if (BuildConfig.DEBUG) {
        e.printStackTrace()
    }
    throw formatException(e)
}
