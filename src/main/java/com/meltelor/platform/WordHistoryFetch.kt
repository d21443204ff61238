/*
 * Hands the listener to the translate manager's word-history request and runs in the caller's
 * current dispatcher.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DWord
import com.meltelor.platform.intef.DCommonResultListener

/**
 * Fetches the word history.
 */
suspend fun wordHistoryFetch(listener: DCommonResultListener<List<DWord>?>) {
    ManagerRegistry.translateManager.getWordHistory(listener)
}
