/*
 * Clears DanaManager's connecting flag, then rethrows the same error to the flow.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DUser
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DUser?>.connectionErrorHandler(e: Throwable) {
    DanaManager.isConnecting = false
    throw e
}
