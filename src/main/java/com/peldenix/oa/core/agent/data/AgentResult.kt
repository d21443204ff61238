/*
 * Holds one agent reply, with its raw payload bytes and metadata. equals and hashCode are written
 * out because ByteArray's own equality compares references. Without them, two replies with
 * identical bytes would not be equal.
 */
package com.peldenix.oa.core.agent.data

import com.peldenix.oa.core.data.OutputFormat
import com.peldenix.oa.core.data.OutputType
import com.peldenix.oa.core.data.SourceType

/**
 * @param messageId 智能体回传消息的消息ID
 * @param sourceType 内容来源归属
 * @param outputType 内容类型
 * @param outputFormat 内容数据的格式
 * @param data 回传的响应数据
 * @param contextId 上下文ID
 * @param status 回复状态
 * @param lid 大模型日志ID
 * @param utteranceId 本轮会话标识
 * @param durationMs 生成耗时
 */
data class AgentResult(
    val messageId: String,
    val sourceType: SourceType,
    val outputType: OutputType,
    val outputFormat: OutputFormat,
    val data: ByteArray,
    val contextId: String,
    val status: Int,
    val lid: String,
    val utteranceId: String,
    val durationMs: Long
) {
    // data 按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AgentResult

        // Primitive fields are checked before strings and the array. The order changes only how
        // soon a mismatch is found, never the result.
        if (status != other.status) return false
        if (durationMs != other.durationMs) return false
        if (messageId != other.messageId) return false
        if (sourceType != other.sourceType) return false
        if (outputType != other.outputType) return false
        if (outputFormat != other.outputFormat) return false
        // Two separate arrays holding [1, 2] compare equal here. Plain != on arrays would call
        // them different.
        if (!data.contentEquals(other.data)) return false
        if (contextId != other.contextId) return false
        if (lid != other.lid) return false
        if (utteranceId != other.utteranceId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 * result + hash, in the same field set that equals checks.
        var result = status
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + outputType.hashCode()
        result = 31 * result + outputFormat.hashCode()
        // Hashing the array by content keeps the hash consistent with equals. Results with equal
        // bytes then land in the same bucket in hash sets and maps.
        result = 31 * result + data.contentHashCode()
        result = 31 * result + contextId.hashCode()
        result = 31 * result + lid.hashCode()
        result = 31 * result + utteranceId.hashCode()
        return result
    }
}
