/*
 * Shifts an image-generation request onto the IO dispatcher so a main-thread caller does not block
 * on it.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DEquipment
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [GenerateImageCoroutine] on the IO dispatcher.
 */
suspend fun GenerateImageDispatchCoroutine(
    text: String, equipment: DEquipment, listener: DCommonResultListener<String?>
) {
    // Nothing is returned here; the listener is passed through unchanged.
    return withContext(Dispatchers.IO) { GenerateImageCoroutine(text, equipment, listener) }
}
