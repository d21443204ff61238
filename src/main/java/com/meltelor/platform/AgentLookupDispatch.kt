/*
 * Runs agentByIdLookup inside withContext on Dispatchers.IO, so the suspending caller resumes only
 * after that lookup returns.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DAgent
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun agentLookupDispatch(
    agentId: String,
    listener: DCommonResultListener<DAgent>
) {
    withContext(Dispatchers.IO) { agentByIdLookup(agentId, listener) }
}
