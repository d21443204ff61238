/*
 * Fetches the education agent categories and passes the list to the callback, without switching
 * dispatchers.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DAgentCategory

suspend fun eduAgentCategoryLoader(callback: (List<DAgentCategory>) -> Unit) {
    val list = ManagerRegistry.educationManager.getEduAIAgentCategory()
    callback(list)
}
