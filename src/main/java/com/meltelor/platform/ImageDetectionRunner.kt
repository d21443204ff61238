/*
 * Asks the standard manager to run detection on the image at the given uri.
 */
package com.meltelor.platform

import android.content.Context
import android.net.Uri
import app.device.ManagerRegistry
import com.meltelor.platform.entity.DImageTranslate
import com.meltelor.platform.intef.DCommonResultListener

/**
 * The listener must accept a nullable DImageTranslate, because this cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
suspend fun imageDetectionRunner(context: Context, uri: Uri, listener: DCommonResultListener<*>) {
    ManagerRegistry.standardManager.getDetectionImage(context, uri, listener as DCommonResultListener<DImageTranslate?>)
}
