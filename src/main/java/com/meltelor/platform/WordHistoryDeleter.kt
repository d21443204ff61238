/*
 * Asks translateManager to delete all word history with a Boolean listener, staying in the
 * caller's coroutine context.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry

internal class WordHistoryDeleter(private val listener: DCommonResultListener<Boolean>) {
    suspend fun execute() {
        ManagerRegistry.translateManager.deleteAllWordHistory(listener)
    }
}
