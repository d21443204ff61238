/*
 * Passes an aide config lookup by code to the standard manager in ManagerRegistry.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DAideConfig
import com.meltelor.platform.intef.DCommonResultListener

@Suppress("UNCHECKED_CAST")
internal suspend fun aideConfigLookup(
    aidCode: String,
    listener: DCommonResultListener<DAideConfig>
) {
    // Erasure leaves this cast to a nullable-result listener unchecked at runtime.
    ManagerRegistry.standardManager.getAideInfoByIdCode(aidCode, listener as DCommonResultListener<DAideConfig?>)
}
