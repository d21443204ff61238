/*
 * Flow error handler that prints the stack trace in debug builds, then rethrows
 * repository.formatException(e). Nothing is emitted.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import kotlinx.coroutines.flow.FlowCollector

class ExceptionFormatLambda(private val repository: BaseRepository) {
    suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        if (BuildConfig.DEBUG) e.printStackTrace()
        throw repository.formatException(e)
    }
}
