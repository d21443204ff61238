/*
 * Passes a Context and Uri to the standard manager's OCR call; the listener already expects
 * DImageOCR?, so no cast is needed.
 */
package com.meltelor.platform

import android.content.Context
import android.net.Uri
import app.device.ManagerRegistry
import com.meltelor.platform.entity.DImageOCR
import com.meltelor.platform.intef.DCommonResultListener

internal suspend fun uriTextOcrTask(context: Context, uri: Uri, listener: DCommonResultListener<DImageOCR?>) {
    ManagerRegistry.standardManager.getTextOcr(context, uri, listener)
}
