package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.entity.DTranslateMessage
import com.meltelor.platform.intef.DCommonResultListener

@Suppress("UNCHECKED_CAST")
/**
 * Translate And Get Audio
 *
 * Uses the current speaker id and speech speed of the standard manager.
 *
 * @param audioBase64
 * @param sourceType
 * @param targetType
 * @param audioModel
 * @param listener
 */
suspend fun translateAudioMessage(
    audioBase64: String,
    sourceType: DLanguageType,
    targetType: DLanguageType,
    audioModel: Boolean,
    listener: DCommonResultListener<*>
) {
    // The speaker id and speech speed are read at call time, so settings changed before this call
    // apply to it.
    ManagerRegistry.translateManager.getTranslateMessageForAudio(
        audioBase64,
        sourceType,
        targetType,
        ManagerRegistry.standardManager.speaker.id,
        ManagerRegistry.standardManager.speechSpeed.speed,
        audioModel,
        listener as DCommonResultListener<DTranslateMessage?>
    )
}
