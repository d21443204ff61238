/*
 * Runs wordHistoryDeleter on the IO dispatcher, passing only the listener.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resultListenerLauncher(listener: DCommonResultListener<*>) {
    withContext(Dispatchers.IO) {
        wordHistoryDeleter(listener)
    }
}
