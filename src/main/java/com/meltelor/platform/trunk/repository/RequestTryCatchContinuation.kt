/*
 * Delegates to repository.launchRequestTryCatch with one null argument, returning its result.
 */
package com.meltelor.platform.trunk.repository

class RequestTryCatchContinuation(
    private val repository: ApiRepository
) {
    suspend fun invokeSuspend(): Any? {
        return repository.launchRequestTryCatch(null)
    }
}
