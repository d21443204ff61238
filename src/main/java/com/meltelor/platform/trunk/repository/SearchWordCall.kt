/*
 * Looks up approximate words for a search term on IO and reports the results through a result
 * listener, always bracketed by onStart and onFinish.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.repository.GsonHolder.gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchWordCall(
    private val listener: DCommonResultListener<Any>,
    private val owner: BaseRepository,
    private val word: String
) {
    suspend operator fun invoke() {
        listener.onStart()
        try {
            try {
                val approximateWord =
                    withContext(Dispatchers.IO) { ApproximateWordLambda(owner,word).invoke() }
                // A null lookup gives an empty raw string and an empty list. Otherwise the JSON
                // form goes to onSourceResponse and the same object goes to onResponse as a list.
                val result =
                    if (approximateWord == null) "" else gson.toJson(approximateWord)
                listener.onSourceResponse(result)
                val list = approximateWord as List<Any?>?
                listener.onResponse(list ?: emptyList<Any>())
            } catch (e: CException) {
                listener.onError(e.code, owner.getErrorMessage(e))
            }
        } finally {
            listener.onFinish()
        }
    }
}
