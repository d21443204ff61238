/*
 * Fetches the education agent list using the given body map and emits the response data to a flow
 * collector. Codes other than 0 and 200 raise CException.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AIAgentList
import app.network.ApiServiceProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf

class EduAgentListLambda(private val body: Map<String, String>) {
    suspend fun invoke(collector: FlowCollector<AIAgentList?>) {
        val instance = ApiServiceProvider.obtainApiService()
        val response = instance.getEduAIAgentList(body)
        val code = response.code
        if (code != 0 && code != 200) throw CException(response)
        val isList = AIAgentList::class.isSubclassOf(List::class)
        val data = response.data
        // This applies only to a null payload when AIAgentList is List-based. The as? cast emits
        // null if the empty list is not an AIAgentList.
        if (data == null && isList) {
            collector.emit(emptyList<Any>() as? AIAgentList)
        } else {
            AIAgentList::class.isSubclassOf(Boolean::class)
            collector.emit(response.data)
        }
    }
}
