/*
 * Loads the list of supported languages. Codes 0 and 200 count as success; any other code, or any
 * exception, is rethrown through repo.formatException.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.LanguageType

private suspend fun fetchMultiLanguage(repo: BaseRepository): List<LanguageType>? {
    return try {
        val apiService = ApiServiceProvider.obtainApiService()
        val response = apiService.getMultiLanguage()
        when (response.code) {
            0,
            200 -> {}
            else -> {
                throw CException(response)
            }
        }
        if (BuildConfig.DEBUG) {
        }
        // Null data becomes an empty list, so a successful call never yields null.
        response.data ?: emptyList()
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) {
            e.printStackTrace()
        }
        throw repo.formatException(e)
    }
}
