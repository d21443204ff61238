/*
 * Asks the API to clear the whole word history and returns the response's Boolean payload, or null
 * when the server sends none.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import kotlin.reflect.full.isSubclassOf

internal class DeleteAllWordHistoryRequest(private val baseRepository: BaseRepository) {
    suspend operator fun invoke(): Boolean? {
        return try {
            val apiService =
                ApiServiceProvider.obtainApiService()
            val result = apiService.deleteAllWordHistory()
            // Any code other than 0 or 200 (for example 401) becomes a CException and then passes
            // through formatException below, like any other exception.
            if (result.code == 0 || result.code == 200) {
                val isList = Boolean::
                    class
                    .isSubclassOf(List::class)
                if (result.data == null && isList) {
                    arrayListOf<Any>() as? Boolean
                } else {
                    result.data
                }
            } else {
                throw CException(result)
            }
        } catch (e: java.lang.Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            throw baseRepository.formatException(e)
        }
    }
}
