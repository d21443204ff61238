/*
 * Logs the stack trace in debug builds only. It then always throws the exception as mapped by
 * ApiRepository.formatException, so the collector never receives a value.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DWord
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<DWord>>.exceptionFormatter(
    repository:ApiRepository,
    e:Throwable
){
    if (BuildConfig.DEBUG) e.printStackTrace()
    throw repository.formatException(e)
}
