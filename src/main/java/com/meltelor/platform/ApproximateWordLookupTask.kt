/*
 * Runs approximateWordLookup on the IO dispatcher and suspends until it returns. The result or
 * error reaches the caller through the listener.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DWord
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asynchronous threads for obtaining approximate words
 */
suspend fun approximateWordLookupTask(
    word: String,
    listener: DCommonResultListener<List<DWord?>?>
) {
    // This keeps the translate manager call off the caller's thread.
    withContext(Dispatchers.IO) {
        approximateWordLookup(
            word,
            listener
        )
    }
}
