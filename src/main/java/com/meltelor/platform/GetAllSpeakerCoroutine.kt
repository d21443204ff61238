package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DSpeaker
import com.meltelor.platform.intef.DCommonResultListener

/**
 * Requests all speakers from the standard manager.
 */
suspend fun GetAllSpeakerCoroutine(listener: DCommonResultListener<List<DSpeaker>>) {
    // Speakers arrive through listener; this function itself returns nothing to the caller.
    ManagerRegistry.standardManager.getAllSpeaker(listener)
}
