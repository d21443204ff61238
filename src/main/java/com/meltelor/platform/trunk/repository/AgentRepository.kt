/*
 * Loads AI agents and education agent categories from the network in two styles: suspend methods
 * that run a task on the main dispatcher and report through a result listener, and cold Flows that
 * make the request on the IO dispatcher and map network entities to DAgent or DAgentSet. Both
 * paging variants share one request map from getEduAIAgentBody. Flow failures go to handlers that
 * receive the collector, so a failure can be turned into an emitted value. The category call
 * throws instead.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.entity.DAgentSet
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AIAgentCategory
import com.meltelor.platform.trunk.entity.AIAgentList
import com.meltelor.platform.trunk.entity.AIAgentList.AIAgent.Companion.toDAgent
import com.meltelor.platform.trunk.entity.AIAgentList.Companion.toDAgentSet
import app.network.ApiServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.reflect.full.isSubclassOf

class AgentRepository : BaseRepository() {

    /**
     * The caller stays suspended until fetchAgent returns on the main dispatcher.
     */
    suspend fun getAgentByCode(agentIdCode: String, listener: DCommonResultListener<DAgent>) {
        withContext(Dispatchers.Main) {
            this@AgentRepository.fetchAgent(listener as DCommonResultListener<DAgent?>, agentIdCode)
        }
    }

    suspend fun getAgentById(agentId: String, listener: DCommonResultListener<DAgent>) {
        withContext(Dispatchers.Main) {
            this@AgentRepository.fetchAgentById(listener as DCommonResultListener<DAgent?>, agentId)
        }
    }

    suspend fun getEduAllAIAgent(categoryId: String, pageSize: Int = 0,pageNum: Int = 8, listener: DCommonResultListener<DAgentSet>) {
        val body = getEduAIAgentBody(categoryId,pageSize, pageNum)
        withContext(Dispatchers.Main) {
            AgentListTask(listener as DCommonResultListener<DAgentSet?>, this@AgentRepository, body).invoke()
        }
    }

    /**
     * Nothing is requested until the flow is collected. Because flowOn comes after catch, both the
     * request and the error handler run on IO, while the map to DAgent runs in the collector's
     * context and keeps null as null.
     */
    fun getAgentByCode(agentIdCode: String): Flow<DAgent?> {
        return flow<AIAgentList.AIAgent?> {
            emitAgentByCode(agentIdCode)
        }.catch { e -> AgentListErrorHandler(this@AgentRepository).also { collector -> collector(this, e) } }
            .flowOn(Dispatchers.IO)
            .map { it?.toDAgent() }
    }

    fun getAgentById(agentId: String): Flow<DAgent?> {
        return flow<AIAgentList.AIAgent?> {
            emitAgentById(agentId)
        }.catch { e -> AgentListErrorHandler(this@AgentRepository).also { collector -> collector(this, e) } }
            .flowOn(Dispatchers.IO)
            .map { it?.toDAgent() }
    }

    /**
     * Errors go to agentErrorCollector rather than to a new handler. The body is built once per
     * call, so every collection of the returned flow resends the same paging values.
     */
    fun getEduAllAIAgent(categoryId: String, pageSize: Int = 0, pageNum: Int = 8): Flow<DAgentSet?> {
        val body = getEduAIAgentBody(categoryId,pageSize, pageNum)
        return flow<AIAgentList?> {
            EduAgentListLambda(body).invoke(this)
        }.catch { e -> agentErrorCollector(this, e) }
            .flowOn(Dispatchers.IO)
            .map { it?.toDAgentSet() }
    }

    /**
     * Every value is a string and onTop is fixed; category "7", pageSize 10 and pageNum 2 give
     * {category=7, onTop=0, pageSize=10, pageNum=2}.
     */
    private fun getEduAIAgentBody(classId:String,pageSize:Int, pageNum:Int):  Map<String, String> {
        val body = mapOf(
            "category" to classId,
            "onTop" to "0",
            "pageSize" to pageSize.toString(),
            "pageNum" to pageNum.toString()
        )
        return body
    }

    /**
     * Codes 0 and 200 mean success, and null data then yields an empty list. Any other code
     * becomes a CException, and every exception is printed in debug builds and passed through
     * formatException before it reaches the caller.
     */
    @Throws(CException::class)
    suspend fun getEduAIAgentCategory(): List<AIAgentCategory> {
        try {
            val response = ApiServiceProvider.obtainApiService().getEduAIAgentCategory(EDU_CATEGORY_HAS_CHILDREN, EDU_CATEGORY_BUSINESS_TYPE)
            val gift = response
            if (gift.code != 0 && gift.code != 200) {
                throw CException(gift)
            }
            val isList = List::class.isSubclassOf(List::class)
            return if (gift.data == null && isList) {
                emptyList()
            } else {
                gift.data!!
            }
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace()
            }
            throw formatException(e)
        }
    }

    private companion object {
        /** Query values of the category list: the flat education categories (no value is given elsewhere). */
        const val EDU_CATEGORY_HAS_CHILDREN = 0
        const val EDU_CATEGORY_BUSINESS_TYPE = 1
    }
}
