/*
 * Runs the image-generation call on the IO dispatcher and reports to the listener: onStart, then
 * the source JSON and the result or an error, and onFinish in every case.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.repository.GsonHolder as GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程发送文本请求，并通过 listener 回调开始、结果、错误和结束。
 */
internal suspend fun sendTextRequest(
    listener: DCommonResultListener<String?>,
    repository: BaseRepository,
    text: String,
    equipment: String,
) {
    listener.onStart()
    val data: String? = null
    try {
        val result: String?
        result =
            withContext(Dispatchers.IO) { repository.generateImageCoroutine(null, data, text, equipment) }
        // A null result reaches onSourceResponse as an empty string, while any other value goes
        // through Gson.
        val json = if(result==null) "" else GsonProvider.gson.toJson(result)
        listener.onSourceResponse(json)
        listener.onResponse(result)
    } catch (e: CException) {
        val errorMsg = repository.getErrorMessage(e)
        listener.onError(e.code, errorMsg)
    } finally {
        listener.onFinish()
    }
}
