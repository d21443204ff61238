/*
 * Wraps the path in a File and asks the standard manager for OCR text.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DImageOCR
import com.meltelor.platform.intef.DCommonResultListener
import java.io.File

@Suppress("UNCHECKED_CAST")
internal suspend fun fileTextOcrTask(filePath: String, listener: DCommonResultListener<*>) {
    // Erasure leaves this listener cast unchecked at runtime.
    ManagerRegistry.standardManager.getTextOcr(File(filePath), listener as DCommonResultListener<DImageOCR?>)
}
