/*
 * Serves as a flow error handler that never emits: it prints the stack trace only in debug builds,
 * then rethrows whatever the repository's formatException turns the throwable into.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.entity.LanguageType
import kotlinx.coroutines.flow.FlowCollector

/**
 * @Description:   异常统一处理
 */
class ErrorFlowHandler(
    private val repository: ApiRepository
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        collector: FlowCollector<List<LanguageType>>,
        e: Throwable
    ) {
        if (BuildConfig.DEBUG) e.printStackTrace()
        throw repository.formatException(e)
    }
}
