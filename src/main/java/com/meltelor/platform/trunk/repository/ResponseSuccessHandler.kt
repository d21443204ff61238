/*
 * Hands the data of an already successful response to the optional onSuccess callback; when no
 * callback is given the call has no effect.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.CResponse
import java.util.Collections
import kotlin.reflect.full.isSubclassOf

internal class ResponseSuccessHandler(
    private val response: CResponse<Any>,
    private val onSuccess: ((Any?) -> Unit)?
) {
    suspend operator fun invoke() {

        val isEmptyList = (Any::class.isSubclassOf(List::class))

        if (response.data == null && isEmptyList) {
            onSuccess?.invoke(Collections.emptyList<Any>())
        } else {
            // Null data reaches the callback as null.
            onSuccess?.invoke(response.data)
        }
    }
}
