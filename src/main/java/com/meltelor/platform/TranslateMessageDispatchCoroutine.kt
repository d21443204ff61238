/*
 * Shifts a translation request onto the IO dispatcher so a main-thread caller does not block on
 * it.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.entity.DTranslateMessage
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [TranslateMessageCoroutine] on the IO dispatcher.
 */
suspend fun TranslateMessageDispatchCoroutine(
    content: String,
    sourceType: DLanguageType,
    targetType: DLanguageType,
    audioModel: Boolean,
    listener: DCommonResultListener<DTranslateMessage?>
) {
    // withContext suspends the caller until the block completes, then resumes on the caller's
    // original context.
    return withContext(Dispatchers.IO) {
        TranslateMessageCoroutine(content, sourceType, targetType, audioModel, listener)
    }
}
