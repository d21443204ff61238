/*
 * Deletes one word's history entry on the IO dispatcher and reports to the listener in a fixed
 * order. The order is onStart, then onSourceResponse with onResponse(true) or onError, then
 * onFinish. Codes 0 and 200 count as success.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.full.isSubclassOf

/**
 * 删除单词历史记录
 * @param listener DCommonResultListener
 * @param wordId 单词id String
 */
internal class DeleteWordHistoryTask(
    private val listener: DCommonResultListener,
    private val repository: BaseRepository,
    private val wordId: String
) {
    suspend operator fun invoke() {
        listener.onStart()
        try {
            val response = withContext(Dispatchers.IO) {
                try {
                    val apiService = ApiServiceProvider.obtainApiService()
                    val response = apiService.deleteWordHistory(wordId)
                    if (response.code == 0 || response.code == 200) {
                        // Boolean is not a List subtype, so this branch never returns and the data
                        // is passed through unchanged.
                        if (Boolean::class.isSubclassOf(List::class) && response.data == null) {
                            return@withContext (emptyList<Any>() as? Boolean)
                        }
                        return@withContext response.data
                    }
                    throw CException(response)
                } catch (e: Exception) {
                    if (BuildConfig.DEBUG) e.printStackTrace()
                    throw repository.formatException(e)
                }
            }
            // The raw JSON of the returned data is sent, or an empty string when the data is null.
            val raw = if (response == null) "" else GsonHolder.gson.toJson(response)
            listener.onSourceResponse(raw)
            // Success is reported as true whenever the call returns without throwing, whatever the
            // data holds.
            listener.onResponse(true)
        } catch (e: CException) {
            // Only a CException ends up here. Other exceptions from formatException skip onError
            // but still reach onFinish.
            listener.onError(e.code, repository.getErrorMessage(e))
        } finally {
            listener.onFinish()
        }
    }
}
