/*
 * Creates a WordOnlineQuery for the word and runs execute on the IO dispatcher.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DWordInfo
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun wordSearchLauncher(word: String, listener: DCommonResultListener<DWordInfo?>) {
    withContext(Dispatchers.IO) {
        // A new query object is built on each call.
        WordOnlineQuery(word, listener).execute()
    }
}
