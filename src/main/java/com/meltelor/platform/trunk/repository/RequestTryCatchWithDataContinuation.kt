/*
 * Calls the two-argument launchRequestTryCatch with both arguments null and returns its result.
 */
package com.meltelor.platform.trunk.repository

class RequestTryCatchWithDataContinuation(
    private val repository: ApiRepository
) {
    suspend fun invokeSuspend(): Any? {
        return repository.launchRequestTryCatch(null, null)
    }
}
