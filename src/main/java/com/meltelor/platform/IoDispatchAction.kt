/*
 * Runs any suspend action on the IO dispatcher and suspends the caller until it finishes.
 */
package com.meltelor.platform

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IoDispatchAction(private val action: suspend () -> Unit) {
    suspend fun execute() {
        withContext(Dispatchers.IO) { action() }
    }
}
