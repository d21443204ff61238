/*
 * Queries a word online through translateManager without switching dispatchers; the listener's
 * DWordInfo result may be null.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DWordInfo
import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry

internal class WordOnlineQuery(
    private val word: String,
    private val listener: DCommonResultListener<DWordInfo?>
) {
    suspend fun execute() {
        ManagerRegistry.translateManager.queryWordOnline(word, listener)
    }
}
