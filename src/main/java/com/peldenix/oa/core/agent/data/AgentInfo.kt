package com.peldenix.oa.core.agent.data

import com.peldenix.oa.core.data.AgentType
import com.peldenix.oa.core.data.InputType
import com.peldenix.oa.core.data.PayType

/**
 * @param agentCode 智能体编码
 * @param agentName 智能体名称
 * @param icon 智能体图标
 * @param presetGreet 预设的问候
 * @param presetQuiz 预设的常见问题
 * @param inputTypes 智能体支持的输入类型
 * @param agentType 智能体类型
 * @param payMark 智能体角标
 * @param payType 智能体付费标签
 */
data class AgentInfo(
    val agentCode: String,
    val agentName: String,
    val icon: String,
    val presetGreet: String,
    val presetQuiz: List<String>,
    val inputTypes: List<InputType>,
    val agentType: AgentType,
    val payMark: String,
    val payType: PayType
)
