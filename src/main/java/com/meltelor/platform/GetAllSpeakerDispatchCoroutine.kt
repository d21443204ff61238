/*
 * Shifts the speaker-list request onto the IO dispatcher so a main-thread caller does not block.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DSpeaker
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [GetAllSpeakerCoroutine] on the IO dispatcher.
 */
suspend fun GetAllSpeakerDispatchCoroutine(listener: DCommonResultListener<List<DSpeaker>>) {
    // Returns Unit; the listener is passed through unchanged.
    return withContext(Dispatchers.IO) { GetAllSpeakerCoroutine(listener) }
}
