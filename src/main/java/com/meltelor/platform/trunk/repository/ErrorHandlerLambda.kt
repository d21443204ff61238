/*
 * Rethrows a flow error after converting it with ApiRepository.formatException, printing the stack
 * trace first in debug builds. Nothing is emitted to the collector.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.entity.DetectionImgTranslateResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 错误处理类
 */
class ErrorHandlerLambda internal constructor(
    private val repository: ApiRepository
) {

    suspend operator fun invoke(
        collector: FlowCollector<DetectionImgTranslateResult>,
        error: Throwable
    ) {
        if (BuildConfig.DEBUG) {
            error.printStackTrace()
        }
        throw repository.formatException(error)
    }
}
