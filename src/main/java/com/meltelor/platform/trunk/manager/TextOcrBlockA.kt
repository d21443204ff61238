/*
 * Provides a FlowCollector<DImageOCR> extension that emits nothing and always throws a CException
 * carrying ResultCode.INVALID_FILE_PATH.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DImageOCR
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DImageOCR>.textOcrBlockA() {
    throw CException(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
}
