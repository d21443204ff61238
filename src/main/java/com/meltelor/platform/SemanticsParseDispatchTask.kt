/*
 * Parses the semantics of a file on the IO dispatcher by passing the file, response type, scene id
 * and listener to SemanticsParseTask.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DResponseType
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SemanticsParseDispatchTask(
    private val file: File,
    private val responseType: DResponseType,
    private val sceneId: String,
    private val listener: DCommonResultListener<Any?>
) {
    suspend operator fun invoke() {
        // Switching to IO keeps the parse call off the calling thread, and the caller suspends
        // until it returns.
        withContext(Dispatchers.IO) {
            SemanticsParseTask(file, responseType, sceneId, listener).invoke()
        }
    }
}
