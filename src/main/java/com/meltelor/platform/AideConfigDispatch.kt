/*
 * Moves the aide config lookup onto Dispatchers.IO and suspends the caller until aideConfigLookup
 * returns, passing both arguments through unchanged.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DAideConfig
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun aideConfigDispatch(
    aidCode: String,
    listener: DCommonResultListener<DAideConfig>
) {
    withContext(Dispatchers.IO) { aideConfigLookup(aidCode, listener) }
}
