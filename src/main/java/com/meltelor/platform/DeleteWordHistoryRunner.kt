/*
 * Forwards a word deletion to the translate manager; the listener must accept a Boolean, since the
 * cast below is unchecked.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.intef.DCommonResultListener

@Suppress("UNCHECKED_CAST")
suspend fun deleteWordHistoryRunner(word: String, listener: DCommonResultListener<*>) {
    ManagerRegistry.translateManager.deleteWordHistory(word, listener as DCommonResultListener<Boolean>)
}
