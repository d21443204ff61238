/*
 * Turns the result of an agent-detail request into either one AgentInfo or an error code and text
 * for the caller. A response with code 0 is mapped field by field, converting the input, agent and
 * pay types through the conversion extensions. A nonzero code passes the server's code and info
 * through unchanged. A failed Result is reported with the fixed unable-to-access-server code.
 */
package com.peldenix.oa

import agentConfig.AgentConfigOuterClass
import com.peldenix.oa.core.agent.data.AgentInfo
import com.peldenix.oa.core.data.ErrorCode
import com.peldenix.oa.core.data.convertFromAgentConfigMessageTypeToInputType
import com.peldenix.oa.core.data.convertFromAgentConfigType
import com.peldenix.oa.core.data.convertFromAgentPayType

internal class AgentDetailCallback(
    private val onSuccess: (agent: AgentInfo) -> Unit,
    private val onFailure: (code: Int, description: String) -> Unit,
) : (Result<AgentConfigOuterClass.AgentDetailedRes>) -> Unit {
    override fun invoke(result: Result<AgentConfigOuterClass.AgentDetailedRes>) {
        result.onSuccess { res ->
            if (res.code == 0) {
                DebugLog.log(TAG, "load agent detail success ")

                val inputList = res.agentDetailed.inputList.map {
                    it.convertFromAgentConfigMessageTypeToInputType()
                }

                // Arguments are positional, so this order must match the AgentInfo constructor and
                // the identical mapping in the list callback.
                onSuccess(
                    AgentInfo(
                        res.agentDetailed.agentCode,
                        res.agentDetailed.agentName,
                        res.agentDetailed.icon,
                        res.agentDetailed.presetGreet,
                        res.agentDetailed.presetQuizList,
                        inputList,
                        res.agentDetailed.agentType.convertFromAgentConfigType(),
                        res.agentDetailed.payMark,
                        res.agentDetailed.payType.convertFromAgentPayType(),
                    )
                )
            } else {
                onFailure(res.code, res.info)
            }
        }.onFailure { error ->
            DebugLog.log(TAG, "Failed load agent detail", error)
            // The underlying error goes only to the log; the caller sees the fixed code and
            // message.
            onFailure(ErrorCode.UNABLE_TO_ACCESS_SERVER_CODE, "Unable to access server")
        }
    }

    private val TAG = AgentManager.TAG
}
