/*
 * Queries a word online and returns its DWordInfo, or null when the response carries no data.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DWordInfo
import com.meltelor.platform.trunk.CException
import app.network.ApiServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.full.isSubclassOf

class QueryWordOnlineLambda(private val repository: WordRepository, private val word: String) {
    suspend fun invoke(scope: CoroutineScope): DWordInfo? {
        return try {
            val instance = ApiServiceProvider.obtainApiService()
            val response = instance.queryWordOnline(word)
            val code = response.code
            // This CException is caught below too, so every exception raised in the try, including
            // this one, leaves as the result of repository.formatException.
            if (code != 0 && code != 200) throw CException(response)
            val isList = DWordInfo::class.isSubclassOf(List::class)
            val data = response.data
            // This returns from invoke directly. The cast gives null unless the empty list is a
            // DWordInfo.
            if (data == null && isList) return emptyList<Any>() as? DWordInfo
            response.data
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) e.printStackTrace()
            throw repository.formatException(e)
        }
    }
}
