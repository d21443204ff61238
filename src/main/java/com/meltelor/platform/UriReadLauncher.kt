/*
 * Shifts the Uri task onto the IO dispatcher so a main-thread caller does not block on it.
 */
package com.meltelor.platform

import android.content.Context
import android.net.Uri
import com.meltelor.platform.entity.DImageOCR
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [uriTextOcrTask] on the IO dispatcher.
 */
suspend fun UriReadLauncher(context: Context,
                            uri: Uri, listener: DCommonResultListener<DImageOCR?>) {
    // Context, uri and listener are passed through unchanged, and this launcher returns nothing.
    return withContext(Dispatchers.IO) { uriTextOcrTask(context, uri, listener) }
}
