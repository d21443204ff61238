/*
 * Handles a failure in a translate-message flow by printing the throwable in debug builds, then
 * rethrowing it in the form ApiRepository.formatException produces.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.entity.TranslateMessage
import kotlinx.coroutines.flow.FlowCollector

internal class TranslateFlowErrorHandler(
    private val repository: ApiRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<TranslateMessage>, throwable: Throwable) {
        if (BuildConfig.DEBUG) {
            throwable.printStackTrace()
        }
        // The flow therefore still ends in an error, now the formatted one.
        throw repository.formatException(throwable)
    }
}
