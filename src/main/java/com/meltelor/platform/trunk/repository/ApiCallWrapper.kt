/*
 * Runs one deferred network call and unwraps its CResponse payload as the requested type, routing
 * every failure through the owning BaseRepository.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.CResponse
import kotlin.reflect.full.isSubclassOf

internal class ApiCallWrapper(
    private val base: BaseRepository,
    private val apiCall: suspend () -> CResponse<Any?>,
) {
    @Throws(CException::class)
    internal suspend inline fun <reified T : Any> call(): T? {
        return try {
            val response = apiCall()
            if (response.code != 0 && response.code != 200) {
                // This exception is also caught by the handler below, so callers receive it only
                // after base.formatException has processed it.
                throw CException(response)
            }
            BuildConfig.DEBUG
            // Null data with T = List<DWord> yields emptyList(); with T = User it yields null.
            if (response.data == null && T::class.isSubclassOf(List::class)) {
                emptyList<Any>() as? T
            } else {
                response.data as T?
            }
        } catch (e: Exception) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace()
            }
            throw base.formatException(e)
        }
    }
}
