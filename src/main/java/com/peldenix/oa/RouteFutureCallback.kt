/*
 * Adapts a Guava FutureCallback to a Kotlin function, so a completed route future becomes
 * Result.success with the response and a failed one becomes Result.failure with its Throwable.
 */
package com.peldenix.oa

import com.google.common.util.concurrent.FutureCallback
import router.RouterOuterClass.RouterChoiceRes

/**
 * FutureCallback implementation for route requests
 */
internal class RouteFutureCallback(
    private val callback: (Result<RouterChoiceRes>) -> Unit,
) : FutureCallback<RouterChoiceRes> {
    override fun onSuccess(result: RouterChoiceRes) {
        callback(Result.success(result))
    }

    override fun onFailure(t: Throwable) {
        callback(Result.failure(t))
    }
}
