/*
 * Ends an image-detection flow on failure: in debug builds it prints the stack trace, then always
 * throws the repository's formatted exception without emitting.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.entity.DetectionImgResult
import kotlinx.coroutines.flow.FlowCollector

internal class DetectionErrorHandler(private val repository: ApiRepository) {
    suspend fun handle(
        collector: FlowCollector<DetectionImgResult>,
        e: Throwable
    ): Nothing {
        if (BuildConfig.DEBUG) {
            e.printStackTrace()
        }
        throw repository.formatException(e)
    }

}
