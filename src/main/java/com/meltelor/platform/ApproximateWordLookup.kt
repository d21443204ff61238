package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DWord
import com.meltelor.platform.intef.DCommonResultListener

/**
 * Retrieve approximate word
 *
 * This function is responsible for obtaining the approximation of the entered word.
 *
 * @param word The word for which approximate words are to be obtained.
 * @param listener A callback listener for handling the result or error of the operation.
 */
@Suppress("UNCHECKED_CAST")
suspend fun approximateWordLookup(
    word: String,
    listener: DCommonResultListener<List<DWord?>?>
) {
    // No dispatcher switch here, so this runs on the caller's context. The result arrives through
    // the listener, not a return value.
    ManagerRegistry.translateManager.getApproximateWord(
        word,
        listener as DCommonResultListener<List<DWord>?>
    )
}
