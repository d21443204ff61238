/*
 * Works as a catch-style handler for a Flow of Boolean: it prints the trace in debug builds, then
 * always throws the formatted exception.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowErrorHandler(private val repository: ApiRepository) {

	suspend fun FlowCollector<Boolean>.invoke(e: Throwable): Nothing {
		if (BuildConfig.DEBUG) {
			e.printStackTrace()
		}
		throw repository.formatException(e)
	}
}
