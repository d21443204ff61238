/*
 * Queries a word online on the IO dispatcher and reports progress to a listener: onStart, then the
 * JSON form and the object, or an error code and message for a CException, and onFinish in every
 * case.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DWordInfo
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.repository.GsonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun wordRequestCoroutine(listener: DCommonResultListener<DWordInfo?>, baseRepository: BaseRepository, word: String) {
    listener.onStart()
    try {
        val wordInfo = withContext(Dispatchers.IO) { baseRepository.QueryWordOnline(word) }
        // A null result is reported as an empty string instead of JSON.
        listener.onSourceResponse(if (wordInfo == null) "" else GsonHolder.gson.toJson(wordInfo))
        listener.onResponse(wordInfo)
    } catch (exception: CException) {
        listener.onError(exception.code, baseRepository.getErrorMessage(exception))
    } finally {
        listener.onFinish()
    }
}
