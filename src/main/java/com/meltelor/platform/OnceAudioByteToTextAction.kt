/*
 * Hands one audio byte array and its language to the transfer manager for text conversion, on the
 * caller's dispatcher rather than IO.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry as Managers

internal suspend fun onceAudioByteToTextAction(
    language: DLanguageType,
    byteArray: ByteArray,
    listener: DCommonResultListener<String>
) {
    Managers.transferManager.startOnceAudioByteToText(language,byteArray,listener)
}
