/*
 * Sends a file with a response type and scene id to the instruct manager's semantics parser,
 * narrowing the listener to DSemantics results.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DResponseType
import com.meltelor.platform.entity.DSemantics
import com.meltelor.platform.intef.DCommonResultListener
import java.io.File

class SemanticsParseTask(
    private val file: File,
    private val responseType: DResponseType,
    private val sceneId: String,
    private val listener: DCommonResultListener<Any?>
) {
    /**
     * The cast is unchecked, so whoever supplies the listener must accept DSemantics values.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        ManagerRegistry.instructManager.semanticsParsing(file, responseType, sceneId, listener as DCommonResultListener<DSemantics>)
    }
}
