/*
 * Fetches one agent by its code through the shared API service and emits it into the collecting
 * flow. A response code other than 0 or 200 throws CException instead, so the caller never
 * receives a value in that case.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiServiceProvider
import kotlin.reflect.full.isSubclassOf

/**
 * 按编码请求智能体并发送结果；无数据时发送 null。
 */
@Throws(Exception::class)
internal suspend fun FlowCollector<AIAgentList.AIAgent?>.emitAgentByCode(agentIdCode: String) {
            val apiService = ApiServiceProvider.obtainApiService()
            val result = apiService.getAgentByCode(agentIdCode)

            if (result.code != 0 && result.code != 200) {
                throw CException(result)
            }
            // result.data is emitted when unwrapData returns non-null or AIAgent is not a List
            // subtype, and that value may still be null; only otherwise is an explicit null
            // emitted.
            if (ResponseDataHelper.unwrapData(
                    BuildConfig.DEBUG,
                    "DEBUG",
                    result
                ) != null || !(AIAgentList.AIAgent::class.isSubclassOf(List::class))
            ) {
                @Suppress("UNCHECKED_CAST")
                emit(result.data as AIAgentList.AIAgent?)
            } else {
                emit(null)
            }
}
