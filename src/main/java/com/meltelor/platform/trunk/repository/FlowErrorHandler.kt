/*
 * Ends an AideConfig flow on failure: it prints the cause in debug builds, then rethrows it after
 * the repository's formatException converts it, so nothing is emitted.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.entity.AideConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 上游异常：调试模式下打印，并转换后抛出。
 */
internal class FlowErrorHandler(
    private val repository: ApiRepository,
) {
    suspend operator fun invoke(
        collector: FlowCollector<AideConfig?>,
        cause: Throwable,
    ) {
        if (BuildConfig.DEBUG) cause.printStackTrace()
        throw repository.formatException(cause)
    }
}
