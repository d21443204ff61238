package com.peldenix.oa.core.agent

import com.peldenix.oa.core.agent.data.AgentError
import com.peldenix.oa.core.agent.data.AgentResult

interface AgentCallback {
    fun onResult(result: AgentResult)
    fun onError(error: AgentError)
    fun onRecognitionStopped()
}
