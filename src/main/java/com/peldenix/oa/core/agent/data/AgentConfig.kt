package com.peldenix.oa.core.agent.data

data class AgentConfig(
    val agentCode: String,
    val inputLanguage: String
)
