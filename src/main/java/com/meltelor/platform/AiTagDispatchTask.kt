/*
 * Runs an AI tag request on the IO dispatcher by handing its parameters and listener to AiTagTask.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiTagDispatchTask(
    private val parameters: List<Any?>,
    private val listener: DCommonResultListener<Any?>
) {
    suspend operator fun invoke() {
        // The caller suspends until the wrapped task's invoke returns.
        withContext(Dispatchers.IO) {
            AiTagTask(parameters, listener).invoke()
        }
    }
}
