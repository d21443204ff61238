/*
 * Drives a result listener around a speaker fetch. It calls onStart, runs the fetch on the IO
 * dispatcher, then reports the JSON text and the parsed list, and calls onFinish whatever the
 * outcome.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.SpeakerEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SpeakersRequestLambda(
    private val listener: DCommonResultListener<List<SpeakerEntity?>?>,
    private val repository: BaseRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        listener.onStart()
        try {
            val speakers = withContext(Dispatchers.IO) {
                FetchSpeakersLambda(repository, null).invoke(this)
            }
            // A null result is reported as an empty source string, and onResponse then receives
            // null.
            listener.onSourceResponse(speakers?.let { GsonHolder.gson.toJson(it) } ?: "")
            listener.onResponse(speakers)
        } catch (ce: CException) {
            listener.onError(ce.getCode(), repository.getErrorMessage(ce))
        } finally {
            listener.onFinish()
        }
    }
}
