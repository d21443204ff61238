/*
 * Fetches the education AI agent categories and passes the wrapped result straight to the
 * callback, in the caller's own coroutine context.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DAgentCategory
import com.meltelor.platform.entity.DResult

class EduAgentCategoryTask(
    private val callback: (DResult<List<DAgentCategory>>) -> Unit
) {
    suspend operator fun invoke() {
        callback(ManagerRegistry.educationManager.getEduAIAgentCategoryForDResult())
    }
}
