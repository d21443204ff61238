package com.meltelor.platform.trunk.repository

import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.CResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [apiCall] on the IO dispatcher and reports start, raw JSON, transformed result,
 * API errors and finish to [listener].
 */
internal suspend fun apiCallCoroutine(
    listener: DCommonResultListener<Any?>,
    transform: (Any?) -> Any?,
    repo: BaseRepository,
    apiCall: suspend () -> CResponse<*>
) {
    listener.onStart()
    try {
        val result = withContext(Dispatchers.IO) { ApiCallWrapper(repo, apiCall).call<Any>() }
        // A null result is reported as an empty string instead of being serialized by Gson.
        listener.onSourceResponse(if (result != null) GsonHolder.gson.toJson(result) else "")
        listener.onResponse(transform(result))
    } catch (e: CException) {
        // Only CException is caught, so any other exception propagates to the caller, but onFinish
        // still runs.
        listener.onError(e.code, repo.getErrorMessage(e))
    } finally {
        listener.onFinish()
    }
}
