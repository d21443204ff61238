/*
 * Always throws the INVALID_FILE_PATH error with the localized invalid-file-path message, so the
 * collector passed in never receives an image-translate value.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DImageTranslate
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun invalidFilePathAction6(collector: FlowCollector<DImageTranslate>) {
    throw CException(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
}
