/*
 * Error step for text-detection flows that always throws repository.formatException(e) and emits
 * nothing, after printing the stack trace in debug builds.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DTextDetect
import kotlinx.coroutines.flow.FlowCollector

class DetectTextErrorHandler(private val repository: ApiRepository) {
    suspend operator fun invoke(collector: FlowCollector<List<DTextDetect>>, e: Throwable) {
        if (BuildConfig.DEBUG) e.printStackTrace()
        throw repository.formatException(e)
    }
}
