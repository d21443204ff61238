/*
 * Wraps filePath in a File and hands it to standardManager.getDetectionImage on the IO dispatcher;
 * results reach the listener, and execute itself returns nothing.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DetectionImageRunner(
    private val filePath: String,
    private val listener: DCommonResultListener<out Any?>
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            ManagerRegistry.standardManager.getDetectionImage(File(filePath), listener)
        }
    }
}
