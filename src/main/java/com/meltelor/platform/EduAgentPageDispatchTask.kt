/*
 * Loads one page of education AI agents for a category on the IO dispatcher by delegating to
 * EduAgentPageTask.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DAgentSet
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EduAgentPageDispatchTask(
    private val categoryId: String,
    private val pageSize: Int,
    private val pageNum: Int,
    private val listener: DCommonResultListener<DAgentSet>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Page size and page number pass through unchecked, so any limits on their ranges are
            // left to the education manager.
            EduAgentPageTask(categoryId, pageSize, pageNum, listener).invoke()
        }
    }
}
