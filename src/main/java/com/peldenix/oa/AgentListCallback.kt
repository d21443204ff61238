/*
 * Maps a get-all-agents response into one page of AgentInfo objects, with the same field mapping
 * as the agent-detail callback. With code 0, every config is converted in response order and
 * handed over with the current and total page numbers exactly as the server sent them. A nonzero
 * code forwards the server's code and info. A transport failure is logged and reported with the
 * fixed unable-to-access-server code.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass
import com.peldenix.oa.core.agent.data.AgentInfo
import com.peldenix.oa.core.data.ErrorCode
import com.peldenix.oa.core.data.convertFromAgentConfigMessageTypeToInputType
import com.peldenix.oa.core.data.convertFromAgentConfigType
import com.peldenix.oa.core.data.convertFromAgentPayType

internal class AgentListCallback(
    private val onSuccess: (currentPage: Int, totalPage: Int, agents: List<AgentInfo>) -> Unit,
    private val onFailure: (code: Int, description: String) -> Unit,
) : (Result<AgentConfigOuterClass.GetAllAgentRes>) -> Unit {
    override fun invoke(result: Result<AgentConfigOuterClass.GetAllAgentRes>) {
        result.onSuccess { res ->
            if (res.code == 0) {
                // Presized to the config count. An empty config list still reaches onSuccess as an
                // empty list.
                val agents = ArrayList<AgentInfo>(res.agentConfigsList.size)
                
                res.agentConfigsList.forEach { config ->
                    agents.add(
                        AgentInfo(
                            config.agentCode,
                            config.agentName,
                            config.icon,
                            config.presetGreet,
                            config.presetQuizList,
                            config.inputList.map { it.convertFromAgentConfigMessageTypeToInputType() },
                            config.agentType.convertFromAgentConfigType(),
                            config.payMark,
                            config.payType.convertFromAgentPayType(),
                        )
                    )
                }

                DebugLog.log(TAG, "load agents success ")
                // Logging happens before the callback, so the success line appears even if
                // onSuccess throws.
                onSuccess(res.currentPage, res.totalPage, agents)
            } else {
                onFailure(res.code, res.info)
            }
        }.onFailure { error ->
            DebugLog.log(TAG, "Failed load agents", error)
            // Only the log keeps the original error.
            onFailure(ErrorCode.UNABLE_TO_ACCESS_SERVER_CODE, "Unable to access server")
        }
    }

    private val TAG = AgentManager.TAG
}
