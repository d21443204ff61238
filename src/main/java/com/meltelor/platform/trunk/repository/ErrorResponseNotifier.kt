/*
 * Reports a non-success response to an optional error callback. With a null callback, the call
 * does nothing and throws nothing.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.CResponse

/**
 * 将 [CResponse] 包装为 [CException] 投递给错误回调。
 */
internal class ErrorResponseNotifier(
    private val onError: ((java.lang.Exception) -> Unit)?,
    private val response: CResponse<Any>,
) {
    suspend operator fun invoke() {
        onError?.invoke(CException(response))
    }
}
