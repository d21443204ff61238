/*
 * Fetches the AI agent list on the IO dispatcher and reports to the listener: first onStart, then
 * the raw JSON plus the converted DAgentSet, or an error. onFinish is called last in every case.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.entity.AIAgentList.Companion.toDAgentSet

import app.network.ApiServiceProvider
import com.meltelor.platform.entity.DAgentSet
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AIAgentList
import com.meltelor.platform.BuildConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.full.isSubclassOf

/**
 * 获取伴学AI智能体列表
 * @param listener DCommonResultListener
 * @param body Map<String, String> get学习智能体列表接口所需参数
 */
internal class AgentListTask(
        private val listener: DCommonResultListener<DAgentSet?>,
        private val repository: BaseRepository,
        private val body: Map<String, String>
) {
    suspend operator fun invoke() {
        var set: DAgentSet? = null
        listener.onStart()
        try {
            val response = withContext(Dispatchers.IO) {
                try {
                    val apiService = ApiServiceProvider.obtainApiService()
                    val response = apiService.getEduAIAgentList(body)
                    // Codes 0 and 200 both count as success. Any other code becomes a CException
                    // that carries the whole response.
                    if (response.code == 0 || response.code == 200) {
                        // This branch returns an empty list for null data only if AIAgentList is a
                        // List subtype. Otherwise the null data is returned as is.
                        if (AIAgentList::class.isSubclassOf(List::class) && response.data == null) {
                            return@withContext (emptyList<Any?>() as? AIAgentList)
                        }
                        return@withContext response.data
                    }
                    throw CException(response)
                } catch (e: Exception) {
                    if (BuildConfig.DEBUG) e.printStackTrace()
                    // Every failure in the IO block, including the CException thrown above, is
                    // rethrown after passing through formatException. Only a CException is caught
                    // below, so any other type propagates to the caller once onFinish has run.
                    throw repository.formatException(e)
                }
            }
            // Null data gives an empty raw string rather than the JSON text "null".
            val raw = if (response == null) "" else GsonHolder.gson.toJson(response)
            listener.onSourceResponse(raw)
            val it = response as? AIAgentList
            // Null data or data of another type leads to onResponse(null) instead of an error.
            set = if (it != null) it.toDAgentSet() else null
            listener.onResponse(set)
        } catch (e: CException) {
            listener.onError(e.code, with(repository) { e.getErrorMessage() })
        } finally {
            listener.onFinish()
        }
    }
}
