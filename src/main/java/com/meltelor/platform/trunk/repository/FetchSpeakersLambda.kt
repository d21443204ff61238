/*
 * Fetches the speaker model list from the API service and returns its data when the response code
 * is 0 or 200, with missing data returned as an empty list. Any other code is thrown as a
 * CException. Every failure, including that one, passes through repository.formatException before
 * it is rethrown.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.SpeakerEntity
import app.network.ApiServiceProvider
import kotlin.reflect.full.isSubclassOf

class FetchSpeakersLambda(
    private val repository: BaseRepository
) {
    suspend fun invoke(): List<SpeakerEntity?>? {
        try {
            val networkSource = ApiServiceProvider.obtainApiService()
            val response = networkSource.getModelList()
            val code = 200
            if (response.code == 0 || response.code == code) {
                val isDList: Boolean =
                    kotlin.collections.List::class.isSubclassOf(kotlin.collections.List::class)
                if (response.data == null && isDList) {
                    return emptyList<SpeakerEntity>()
                } else {
                    return response.data
                }

            } else {
                throw CException(response)

            }
        } catch (e: Exception) {
            // Stack traces are printed only in debug builds.
            if (BuildConfig.DEBUG) {
                e.printStackTrace()
            }
            throw repository.formatException(e)
        }
    }
}
