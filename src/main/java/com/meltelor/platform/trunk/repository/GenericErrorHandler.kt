/*
 * Handles errors for flows of any type by printing the trace in debug builds and rethrowing the
 * formatted exception.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import kotlinx.coroutines.flow.FlowCollector

class GenericErrorHandler(private val repository: ApiRepository) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        if (BuildConfig.DEBUG) e.printStackTrace()
        throw repository.formatException(e)
    }
}
