/*
 * Submits text and audio content for semantic parsing on the IO dispatcher by passing every
 * argument, unchanged, to SemanticsParsingRunner.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DResponseType
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioContentSubmitTask(
    private val content: String,
    private val audioContent: String,
    private val responseType: DResponseType,
    private val sceneId: String,
    private val listener: DCommonResultListener<Any?>
) {
    suspend operator fun invoke() {
        // The runner's work stays off the calling thread, and the caller suspends until the
        // runner's invoke returns.
        withContext(Dispatchers.IO) {
            SemanticsParsingRunner(content, audioContent, responseType, sceneId, listener).invoke()
        }
    }
}
