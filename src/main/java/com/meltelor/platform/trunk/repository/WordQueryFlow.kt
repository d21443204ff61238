/*
 * Adds an extension that lets a flow builder emit the result of an online lookup for one word. It
 * uses the same 0-or-200 success rule and CException as the repository calls.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DWordInfo
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.remote.ApiService
import java.util.Collections
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.FlowCollector
import app.network.ApiServiceProvider as ApiClient

// 单词查询Flow的相关扩展方法
internal suspend fun FlowCollector<DWordInfo?>.emitWordQuery(word: String) {
    val apiService: ApiService = ApiClient.obtainApiService()
    val response = apiService.queryWordOnline(word)
    if (response.code != 0 && response.code != 200) throw CException(response)
    // When DWordInfo is not a List subtype, null data is emitted as null. The Boolean check only
    // chooses between as? and a plain nullable cast of the data.
    if (response.data == null && DWordInfo::class.isSubclassOf(List::class)) emit(
        Collections.emptyList<Any>() as? DWordInfo
    ) else {
        emit(
            if (DWordInfo::class.isSubclassOf(Boolean::class)) response.data as? DWordInfo else response.data as DWordInfo?
        )
    }
}
