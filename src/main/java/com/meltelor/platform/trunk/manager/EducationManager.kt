/*
 * Exposes agent lookups and education agent listings in two forms: suspending calls that report
 * through a DCommonResultListener, and plain calls that return whatever AgentRepository returns.
 * Every call delegates to a single repository instance. Only the category queries add logic. They
 * map repository results to DAgentCategory and turn a null response into an empty list. One
 * absorbs every Exception into that empty list, and the other returns a DResult built by the
 * inherited getExceptionDResult when a CException occurs.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.trunk.entity.AIAgentCategory.Companion.toDAgentCategory

import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.entity.DAgentCategory
import com.meltelor.platform.entity.DAgentSet
import com.meltelor.platform.entity.DResult
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.AIAgentCategory
import com.meltelor.platform.trunk.repository.AgentRepository

/**
 * @描述 EducationManager 相关。 <br/>
 */
class EducationManager : BaseManager() {

    /**
     * One repository per manager, shared by the callback and coroutine variants, so both forms hit
     * the same data source.
     */
    private val repository = AgentRepository()

    // ==================
    // 回调方式调用（适用于Java）
    // ==================

    /**
     * 根据智能体code获取语言系统数字智能体 id
     * @param agentIdCode 智能体code
     */
    suspend fun getAgentByCode(agentIdCode: String, listener: DCommonResultListener<DAgent>) =
        repository.getAgentByCode(agentIdCode, listener)

    /**
     * 根据智能体id获取语言系统数字智能体info详情
     * @param agentId 智能体id
     */
    suspend fun getAgentById(agentId: String, listener: DCommonResultListener<DAgent>) =
        repository.getAgentById(agentId, listener)

    /**
     * 获取智能体列表(教育)
     * @param categoryId 智能体类型
     * @param pageSize 页数
     * @param pageNum 每页数据条数
     */
    suspend fun getEduAllAIAgent(
        categoryId: String,
        pageSize: Int = 0,
        pageNum: Int = 8,
        listener: DCommonResultListener<DAgentSet>
    ) =
        repository.getEduAllAIAgent(categoryId, pageSize, pageNum, listener)

    // ==================
    // 协程方式调用（适用于Kotlin）
    // ==================

    /**
     * 根据智能体code获取语言系统数字智能体 id
     * @param agentIdCode 智能体code
     */
    fun getAgentByCode(agentIdCode: String) =
        repository.getAgentByCode(agentIdCode)

    /**
     * 根据智能体id获取语言系统数字智能体info详情
     * @param agentId 智能体id
     */
    fun getAgentById(agentId: String) =
        repository.getAgentById(agentId)

    /**
     * 获取智能体列表(教育)
     * @param categoryId 智能体类型
     * @param pageSize 页数
     * @param pageNum 每页数据条数
     */
    fun getEduAllAIAgent(categoryId: String, pageSize: Int = 0, pageNum: Int = 8) =
        repository.getEduAllAIAgent(categoryId, pageSize, pageNum)

    /**
     * 获取智能体分类接口，出错时返回空列表
     */
    suspend fun getEduAIAgentCategory(): List<DAgentCategory> {
        return try {
            val response = repository.getEduAIAgentCategory()
            // A null repository response becomes an empty list, so this method never returns null.
            response?.map { it.toDAgentCategory() } ?: emptyList()
        } catch (e: Exception) {
            // Any Exception ends here, not only CException, so callers cannot tell a failed
            // request from an empty category list.
            emptyList()
        }
    }

    /**
     * 包装版：获取智能体分类接口
     * @return DResult<List<DAgentCategory>>
     */
    suspend fun getEduAIAgentCategoryForDResult() : DResult<List<DAgentCategory>> {
        return try {
            val response = repository.getEduAIAgentCategory()
            val children = response?.map { it.toDAgentCategory() } ?: emptyList()
            // On success the mapped list is wrapped as the DResult data, with an empty list when
            // the response was null.
            DResult(data = children)
        } catch (e: CException) {
            // Only CException is caught and other exceptions reach the caller; the inherited
            // helper's result is cast to the list-typed DResult, with an empty list as its
            // fallback data.
            getExceptionDResult(e, emptyList<DAgentCategory>()) as DResult<List<DAgentCategory>>
        }
    }
}
