/*
 * Runs recogniseBytes with the language, bytes and star-typed listener on Dispatchers.IO,
 * suspending the caller until it returns.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun bytesSpeechTask(
    language: DLanguageType,
    bytes: ByteArray,
    listener: DCommonResultListener<*>
) {
    withContext(Dispatchers.IO) { recogniseBytes(language, bytes, listener) }
}
