/*
 * Like textOcrBlockA, this FlowCollector<DImageOCR> extension never emits and always throws
 * CException with ResultCode.INVALID_FILE_PATH and its localized message.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DImageOCR
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DImageOCR>.textOcrBlockB() {
    throw CException(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
}
