/*
 * Fetches one agent by its id through the shared API service and returns the response payload,
 * which may be null. A response code of 0 or 200 counts as success, and any other code becomes a
 * CException built from the whole response.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlin.reflect.full.isSubclassOf

internal class AgentByIdRequest(
    private val baseRepository: BaseRepository,
    private val agentId: String,
) {
    suspend operator fun invoke(): AIAgentList.AIAgent? {
        return try {
            val apiService =
                ApiServiceProvider.obtainApiService()
            val result =
                apiService.getAgentById(agentId)
            if (result.code == 0 || result.code == 200) {
                val isList =
                    AIAgentList.AIAgent::class.isSubclassOf(
                        List::class,
                    )
                if (result.data == null && isList) {
                    arrayListOf<Any>() as? AIAgentList.AIAgent
                } else {
                    result.data
                }
            } else {
                throw CException(result)
            }
        } catch (e: java.lang.Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            // The CException thrown above is caught here too, so every failure, whether from the
            // network or from a business code, leaves through formatException.
            throw baseRepository.formatException(e)
        }
    }
}
