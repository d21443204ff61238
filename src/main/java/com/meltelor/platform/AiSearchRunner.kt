/*
 * Forwards the search text and listener to the instruct manager's AI search.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DSemantics
import com.meltelor.platform.intef.DCommonResultListener

/**
 * Callers must pass a listener that accepts DSemantics, because this cast is not checked at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
suspend fun aiSearchRunner(content: String, listener: DCommonResultListener<*>) {
    ManagerRegistry.instructManager.searchByAI(content, listener as DCommonResultListener<DSemantics>)
}
