/*
 * Requests one page of education AI agents for a category from the education manager, handing it
 * the listener that is typed for agent sets.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DAgentSet
import com.meltelor.platform.intef.DCommonResultListener

class EduAgentPageTask(
    private val categoryId: String,
    private val pageSize: Int,
    private val pageNum: Int,
    private val listener: DCommonResultListener<DAgentSet>
) {
    suspend operator fun invoke() {
        // The listener type already matches, so no cast is needed.
        ManagerRegistry.educationManager.getEduAllAIAgent(categoryId, pageSize, pageNum, listener)
    }
}
