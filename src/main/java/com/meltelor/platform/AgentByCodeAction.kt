/*
 * Fetches an agent by its code: the education manager call runs on the IO dispatcher, and the
 * result reaches the caller through the listener.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry as Managers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend  fun agentByCodeAction(
    agentIdCode:String,
    listener: DCommonResultListener<DAgent>
){
    withContext(Dispatchers.IO) {
        Managers.educationManager.getAgentByCode(agentIdCode,listener)
    }
}
