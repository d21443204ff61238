/*
 * Switches to the IO dispatcher and runs deleteWordHistoryRunner for one word, suspending the
 * caller until it returns.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteWordHistoryLauncher(word: String, listener: DCommonResultListener<*>) {
    withContext(Dispatchers.IO) {
        deleteWordHistoryRunner(word, listener)
    }
}
