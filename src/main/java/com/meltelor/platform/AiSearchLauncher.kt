/*
 * Runs aiSearchRunner on the IO dispatcher, suspending the caller until the search call returns.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun aiSearchLauncher(content: String, listener: DCommonResultListener<*>) {
    withContext(Dispatchers.IO) {
        aiSearchRunner(content, listener)
    }
}
