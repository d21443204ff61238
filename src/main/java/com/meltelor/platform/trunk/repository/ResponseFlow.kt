/*
 * Wraps a suspending CResponse call in a cold Flow that emits the payload once for code 0 or 200
 * and throws CException otherwise.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.CResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.full.isSubclassOf

inline fun <reified T : Any> ResponseFlow(
    crossinline block: suspend () -> CResponse<T>,
): Flow<T?> = flow {
    val response = block()
    if (response.code == 0 || response.code == 200) {
        val targetType = T::class
        val unbox = ResponseDataHelper.unwrapData(
            BuildConfig.DEBUG,
            "DEBUG",
            response
        )
        // When T is a List and the data is null, an empty list is emitted instead of null; every
        // other case emits the data unchanged.
        if (unbox == null && targetType.isSubclassOf(List::class)) {
            emit(emptyList<Any?>() as? T)
        }else if (targetType.isSubclassOf(Boolean::class)) {
            emit(response.data)
        }else {
            emit(response.data)
        }
    }else{
        throw CException(response)
    }
}
