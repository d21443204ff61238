/*
 * Rethrows any error from a Boolean-result flow as the repository's formatted exception, logging
 * its stack trace only in debug builds.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import kotlinx.coroutines.flow.FlowCollector

class BooleanErrorHandler(private val repository: ApiRepository) {
    suspend operator fun invoke(collector: FlowCollector<Boolean?>, e: Throwable) {
        if (BuildConfig.DEBUG) e.printStackTrace()
        throw repository.formatException(e)
    }
}
