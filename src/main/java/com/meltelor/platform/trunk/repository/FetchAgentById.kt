/*
 * Fetches one agent by id on the IO dispatcher, gives the listener the raw response JSON and then
 * the converted DAgent, with onStart first and onFinish in finally.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.AIAgentList.AIAgent.Companion.toDAgent

import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseRepository.fetchAgentById(listener: DCommonResultListener<DAgent?>, agentId: String) {
            listener.onStart()
            try {
                val response = withContext(Dispatchers.IO) {
                    AgentByIdRequest(this@fetchAgentById, agentId = agentId)()
                }
                val json = if (response == null) "" else GsonHolder.gson.toJson(response)
                listener.onSourceResponse(json)
                // A null response gives a null DAgent rather than an error, so callers must handle
                // null.
                val dAgent = response?.let { it.toDAgent() }
                listener.onResponse(dAgent)
            } catch (e: CException) {
                // Only CException is caught; other exceptions propagate after onFinish runs.
                listener.onError(e.code, e.getErrorMessage())
            } finally {
                listener.onFinish()
            }
        }
