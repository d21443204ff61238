/*
 * Fetches one AI agent by its code through the API service. Response codes 0 and 200 count as
 * success; any other code throws a CException.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AIAgentList

internal suspend fun fetchAgentByCode(
    repo: BaseRepository,
    agentIdCode: String
): AIAgentList.AIAgent? {
    return try {
        val apiService = ApiServiceProvider.obtainApiService()
        val response = apiService.getAgentByCode(agentIdCode)
        when (response.code) {
            0,
            200 -> {}
            else -> {
                throw CException(response)
            }
        }
        if (BuildConfig.DEBUG) {
        }
        // On success this returns the data as it is, which can be null, and any exception goes
        // through repo.formatException before it is rethrown.
        response.data
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) {
            e.printStackTrace()
        }
        throw repo.formatException(e)
    }
}
