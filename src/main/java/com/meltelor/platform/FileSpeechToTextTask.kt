/*
 * Forwards speech-to-text for a file path to the transfer manager in ManagerRegistry, with every
 * argument passed as received.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DSTTResultListener

internal suspend fun fileSpeechToTextTask(
    language: DLanguageType,
    listener: DSTTResultListener,
    filePath: String,
    timeout: Long
) {
    ManagerRegistry.transferManager.speechToText(language, listener, filePath, timeout)
}
