/*
 * Calls the approximate-word endpoint for one word and returns its list. Response codes 0 and 200
 * count as success, and any other code or any exception is rethrown through the repository's
 * formatException.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DWord
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.CResponse
import app.network.ApiServiceProvider

/**
 * 获取相似词
 */
class ApproximateWordLambda internal constructor(
    private val repository: BaseRepository,
    private val word: String
) {

    suspend operator fun invoke(): List<DWord> = try {
        ApiServiceProvider.obtainApiService().getApproximateWord(
            word
        ).let {
            if (it.code != 0 && it.code != 200) {
                throw CException(it)
            } else {
                // A success response with no data yields an empty list instead of null.
                it.data ?: emptyList()
            }
        }
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) {
            e.printStackTrace()
        }
        throw repository.formatException(e)
    }
}
