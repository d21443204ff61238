/*
 * Runs an AI summary request on the IO dispatcher by handing its parameters and listener to
 * AiSummaryTask.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiSummaryDispatchTask(
    private val parameters: List<Any?>,
    private val listener: DCommonResultListener<Any?>
) {
    suspend operator fun invoke() {
        // The caller suspends until the wrapped task's invoke returns.
        withContext(Dispatchers.IO) {
            AiSummaryTask(parameters, listener).invoke()
        }
    }
}
