/*
 * Forwards a translation request, adding the standard manager's current speaker id and speech
 * speed.
 */
package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.entity.DTranslateMessage
import com.meltelor.platform.intef.DCommonResultListener

/**
 * Translates [content] using the current speaker and speech speed.
 */
suspend fun TranslateMessageCoroutine(
    content: String,
    sourceType: DLanguageType,
    targetType: DLanguageType,
    audioModel: Boolean,
    listener: DCommonResultListener<DTranslateMessage?>
) {
    // Speaker id and speed are read once, when the call is made, so changing them later does not
    // alter this request.
    ManagerRegistry.translateManager.getTranslateMessage(
        content,
        sourceType,
        targetType,
        ManagerRegistry.standardManager.speaker.id,
        ManagerRegistry.standardManager.speechSpeed.speed,
        audioModel,
        listener
    )
}
