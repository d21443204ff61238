/*
 * Runs translateAudioMessage on the IO dispatcher and suspends until it returns. The translation
 * result or error reaches the caller only through the untyped listener.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *Asynchronous threads for translating into audio
 */
suspend fun translateAudioTask(
    audioBase64: String,
    sourceType: DLanguageType,
    targetType: DLanguageType,
    audioModel: Boolean,
    listener: DCommonResultListener<*>
) {
    // The IO dispatcher keeps the speaker and speed lookup and the translate call off the caller's
    // thread.
    withContext(Dispatchers.IO) {
        translateAudioMessage(
            audioBase64,
            sourceType,
            targetType,
            audioModel,
            listener
        )
    }
}
