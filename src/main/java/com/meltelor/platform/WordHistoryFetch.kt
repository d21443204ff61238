package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.intef.DCommonResultListener

/**
 * Fetches the word history.
 */
suspend fun wordHistoryFetch(listener: DCommonResultListener<*>) {
    // Runs on the caller's context, and the result comes through the listener.
    ManagerRegistry.translateManager.getWordHistory(listener)
}
