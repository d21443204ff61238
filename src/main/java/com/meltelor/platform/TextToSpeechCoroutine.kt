package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener

/**
 * Converts [content] to speech at [filePath] using the current speaker and speech speed.
 */
suspend fun TextToSpeechCoroutine(
    filePath: String,
    content: String,
    language: DLanguageType,
    listener: DCommonResultListener<String>
) {
    // Speed and speaker id are read once, before the call, so later changes do not affect this
    // conversion.
    val speed = ManagerRegistry.standardManager.speechSpeed.speed
    val id = ManagerRegistry.standardManager.speaker.id
    ManagerRegistry.transferManager.textToSpeech(
        filePath,
        content,
        language,
        id,
        speed,
        listener
    )
}
