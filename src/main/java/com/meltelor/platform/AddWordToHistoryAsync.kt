/*
 * Hands a word and its result to the translate manager's history call on the IO dispatcher; any
 * outcome reaches the caller only through listener.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry as Managers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addWordToHistoryAsync(
    word: String,
    result: String,
    listener: DCommonResultListener<Boolean>
) {
    withContext(Dispatchers.IO) {
        Managers.translateManager.addWordToHistory(word, result, listener)
    }
}
