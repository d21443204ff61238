/*
 * Acts as a catch handler for a DWordInfo flow: it prints the stack trace in debug builds, then
 * rethrows the owner-formatted exception.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DWordInfo
import kotlinx.coroutines.flow.FlowCollector

class ErrorFormattingCatch(private val owner: ApiRepository) {
    suspend operator fun invoke(collector: FlowCollector<DWordInfo>, e: Throwable) {
        if (BuildConfig.DEBUG) e.printStackTrace()
        throw owner.formatException(e)
    }
}
