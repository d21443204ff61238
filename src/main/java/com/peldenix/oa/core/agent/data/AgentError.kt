package com.peldenix.oa.core.agent.data

data class AgentError(
    val messageId: String,
    val code: Int,
    val message: String
)
