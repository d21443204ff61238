/*
 * Runs the delete-all-word-history request on the IO dispatcher, then reports onStart, the raw
 * JSON and true (or an error), and always onFinish.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseRepository.BooleanResultCoroutine(listener: DCommonResultListener<Boolean>) {
            listener.onStart()
            try {
                val response = withContext(Dispatchers.IO) {
                    DeleteAllWordHistoryRequest(this@BooleanResultCoroutine)()
                }
                // A null response still counts as success and is sent as an empty JSON string.
                val json = if (response == null) "" else GsonHolder.gson.toJson(response)
                listener.onSourceResponse(json)
                listener.onResponse(true)
            } catch (e: CException) {
                listener.onError(e.code, getErrorMessage(e))
            } finally {
                listener.onFinish()
            }
        }
