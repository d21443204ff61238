/*
 * Forwards an agent lookup by id to the education manager in ManagerRegistry, passing the listener
 * unchanged.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.intef.DCommonResultListener

internal suspend fun agentByIdLookup(
    agentId: String,
    listener: DCommonResultListener<DAgent>
) {
    ManagerRegistry.educationManager.getAgentById(agentId, listener)
}
