/*
 * Loads an agent by its code on the IO dispatcher and reports to the listener in order: onStart,
 * then the raw item's JSON through onSourceResponse, then the converted DAgent through onResponse,
 * and onFinish last. A CException goes to onError instead. Any other exception still propagates,
 * but only after onFinish has run.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.AIAgentList.AIAgent.Companion.toDAgent

import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AIAgentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取智能体
 */
suspend fun BaseRepository.fetchAgent(
    listener: DCommonResultListener<DAgent?>,
    agentIdCode: String
) {
    listener.onStart()
    try {
        /** 最终返回 */
        val item: AIAgentList.AIAgent? = withContext(Dispatchers.IO) {

            fetchAgentByCode(this@fetchAgent, agentIdCode)

        }

        // A null item gives an empty string here and null in onResponse.
        val sourceContent: String = item?.let { GsonHolder.gson.toJson(it) } ?: ""
        // 原数据监听返回
        listener.onSourceResponse(sourceContent)
        // 对外提供的转化后数据监听返回
        val destItem = item?.let { it.toDAgent() }
        listener.onResponse(destItem)
    } catch (we: CException) {
        listener.onError(we.code, we.getErrorMessage())
    } finally {
        listener.onFinish()
    }

}
