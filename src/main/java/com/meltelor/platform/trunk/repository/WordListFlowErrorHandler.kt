package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DWord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow error handler: prints the stack trace in debug builds and rethrows
 * the error in the repository's formatted form.
 */
internal class WordListFlowErrorHandler(
    private val apiRepository: ApiRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<List<DWord>?>, error: Throwable) {
        if (BuildConfig.DEBUG) {
            error.printStackTrace()
        }
        // Never emits to the collector; the flow always ends with the formatted exception.
        throw apiRepository.formatException(error)
    }
}
