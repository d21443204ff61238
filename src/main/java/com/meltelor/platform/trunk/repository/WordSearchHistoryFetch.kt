/*
 * Fetches the word search history from the API service and returns it as a list of words, throwing
 * the repository's formatted exception on any failure.
 */
package com.meltelor.platform.trunk.repository

import app.network.ApiServiceProvider
import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DWord
import com.meltelor.platform.trunk.CException
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.CoroutineScope

class WordSearchHistoryFetch(
    private val repository: BaseRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<DWord>? = try {
        val api = ApiServiceProvider.obtainApiService()
        val response = api.getWordSearchHistory()
        // Codes 0 or 200 count as success. Any other code becomes a CException, which the catch
        // below also passes through formatException.
        if (response.code == 0 || response.code == 200) {
            // This class check is always true, so a null data field yields an empty list instead
            // of null.
            if (response.data == null && List::class.isSubclassOf(List::class)) {
                @Suppress("UNCHECKED_CAST")
                val emptyList = Collections.EMPTY_LIST as? List<DWord>? // Safe cast to avoid ClassCastException
                emptyList
            } else {
                response.data
            }
        } else throw CException(response)
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) e.printStackTrace()
        throw repository.formatException(e)
    }
}
