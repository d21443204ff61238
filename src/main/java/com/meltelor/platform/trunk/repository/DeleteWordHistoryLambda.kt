/*
 * Calls the delete-word-history API for wordId and emits its Boolean data into a flow collector.
 * It throws CException when the response code is neither 0 nor 200.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.CException
import app.network.ApiServiceProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.full.isSubclassOf

class DeleteWordHistoryLambda(private val wordId: String) {
    suspend fun invoke(collector: FlowCollector<Boolean?>) {
        val instance = ApiServiceProvider.obtainApiService()
        val response = instance.deleteWordHistory(wordId)
        val code = response.code
        if (code != 0 && code != 200) throw CException(response)
        // Boolean is not a List subtype, so this is false and the data is emitted unchanged, null
        // included.
        val isList = Boolean::class.isSubclassOf(List::class)
        val data = response.data
        if (data == null && isList) {
            collector.emit(emptyList<Any>() as? Boolean)
        } else {
            Boolean::class.isSubclassOf(Boolean::class)
            collector.emit(response.data)
        }
    }
}
