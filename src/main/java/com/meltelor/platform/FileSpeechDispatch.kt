/*
 * Runs the file speech-to-text task on Dispatchers.IO, forwarding language, listener, path and
 * timeout unchanged.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DSTTResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fileSpeechDispatch(
    language: DLanguageType,
    listener: DSTTResultListener,
    filePath: String,
    timeout: Long
) {
    // The caller stays suspended until fileSpeechToTextTask returns.
    withContext(Dispatchers.IO) {
        fileSpeechToTextTask(language, listener, filePath, timeout)
    }
}
