/*
 * Submits a word and its result to the repository's history on the IO dispatcher and reports to
 * the listener in the same order: onStart, then a response or an error, then onFinish.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.repository.GsonHolder as GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程提交单词结果，并通过 listener 回调开始、结果、错误和结束。
 */
internal suspend fun submitWordResult(
    listener: DCommonResultListener<Boolean>,
    repository: BaseRepository,
    word: String,
    result: String,
) {
    listener.onStart()
    try {
        val response: Boolean?
        response = withContext(Dispatchers.IO) { repository.addWordHistoryCoroutine(null, word, result) }
        val json = if(response==null) "" else GsonProvider.gson.toJson(response)
        listener.onSourceResponse(json)
        // onResponse gets true whenever the call returns without CException, even if the
        // repository returned null or false.
        listener.onResponse(true)
    } catch (e: CException) {
        val errorMsg = repository.getErrorMessage(e)
        listener.onError(e.code, errorMsg)
    } finally {
        listener.onFinish()
    }
}
