/*
 * Runs the word search history fetch on the IO dispatcher and reports to the listener in a fixed
 * order: onStart, then onSourceResponse and onResponse, or onError for a CException, and onFinish
 * last in every case.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DWord
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.meltelor.platform.trunk.repository.GsonHolder

class FetchListLambda(
    private val listener: DCommonResultListener<List<DWord>?>,
    private val repository: BaseRepository
) {
    suspend fun invoke() {
        listener.onStart()
        try {
            val result = withContext(Dispatchers.IO) {
                WordSearchHistoryFetch(repository).invoke()
            }
            val json =
                if (result == null) "" else GsonHolder.gson.toJson(result)
            listener.onSourceResponse(json)
            listener.onResponse(result ?: emptyList())
        } catch (e: CException) {
            listener.onError(e.getCode(), repository.getErrorMessage(e))
        } finally {
            listener.onFinish()
        }
    }
}
