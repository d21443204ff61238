/*
 * Forwards a parameter list and listener to the transfer manager's AI summary call, narrowing both
 * to String types.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.intef.DCommonResultListener

class AiSummaryTask(
    private val parameters: List<Any?>,
    private val listener: DCommonResultListener<Any?>
) {
    /**
     * These casts are unchecked, so callers must pass only String parameters and a listener that
     * accepts String results.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        ManagerRegistry.transferManager.getAISummary(parameters as List<String>, listener as DCommonResultListener<String>)
    }
}
