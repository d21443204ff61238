/*
 * Fetches one agent by id from the API service and emits it into the calling flow. Responses whose
 * code is neither 0 nor 200 abort the flow with a CException, and otherwise the raw response data
 * is emitted as a nullable agent.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<AIAgentList.AIAgent?>.emitAgentById(agentId: String) {
    val response = ApiServiceProvider.obtainApiService().getAgentById(agentId)
    // Both 0 and 200 count as success; any other code, such as 404, throws before anything is
    // emitted.
    if (response.code != 0 && response.code != 200) {
        throw CException(response)
    }

    val isList = AIAgentList.AIAgent::class.isSubclassOf(List::class)
    // The unwrapped value only takes part in the null check below, while the value emitted later
    // comes from response.data.
    val unwrapped = ResponseDataHelper.unwrapData(
        BuildConfig.DEBUG,
        "DEBUG",
        response
    )

    // Without unwrapped data a list-typed result falls back to an empty list cast to the agent type.
    if (unwrapped == null && isList) {
        emit(emptyList<AIAgentList.AIAgent>() as? AIAgentList.AIAgent)
        return
    }

    AIAgentList.AIAgent::class.isSubclassOf(Boolean::class)
    @Suppress("UNCHECKED_CAST")
    emit(response.data as AIAgentList.AIAgent?)
}
