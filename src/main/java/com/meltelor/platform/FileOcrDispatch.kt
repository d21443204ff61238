/*
 * Moves OCR of a file path onto Dispatchers.IO, suspending the caller until fileTextOcrTask
 * returns.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fileOcrDispatch(filePath: String, listener: DCommonResultListener<*>) {
    withContext(Dispatchers.IO) { fileTextOcrTask(filePath, listener) }
}
