/*
 * Calls action in the current coroutine and suspends until it returns.
 */
package com.meltelor.platform

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runActionCoroutine(     action: suspend () -> Unit) {
    action()
}
