/*
 * Passes the text, audio content, response type and scene id unchanged to the instruct manager's
 * semantics parsing.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DResponseType
import com.meltelor.platform.entity.DSemantics
import com.meltelor.platform.intef.DCommonResultListener

/**
 * It takes a DSemantics listener directly, so no cast is needed, and it does not switch
 * dispatchers itself.
 */
suspend fun semanticsParsingRunner(
    content: String,
    audioContent: String,
    responseType: DResponseType,
    sceneId: String,
    listener: DCommonResultListener<DSemantics>
) {
    ManagerRegistry.instructManager.semanticsParsing(content, audioContent, responseType, sceneId, listener)
}
