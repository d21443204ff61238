/*
 * Runs imageDetectionRunner on the IO dispatcher, handing over the context, image uri and listener
 * unchanged.
 */
package com.meltelor.platform

import android.content.Context
import android.net.Uri
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun imageDetectionLauncher(context: Context, uri: Uri, listener: DCommonResultListener<*>) {
    withContext(Dispatchers.IO) {
        imageDetectionRunner(context, uri, listener)
    }
}
