/*
 * Sends base64 audio to the chat manager on the IO dispatcher, adding the speaker id and speech
 * speed currently set in the standard manager.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry as Managers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun audioChatMessageAsync(
    audioBase64: String,
    systemClue: String?,
    audioModel: Boolean,
    conversationId: String,
    lastMessageId: String,
    listener: DCommonResultListener<DChatMessage>
) {
    withContext(Dispatchers.IO) {
        Managers.chatManager.getChatMessageForAudio(
            audioBase64,
            systemClue ?: "",
            audioModel,
            Managers.standardManager.speaker.id,
            Managers.standardManager.speechSpeed.speed,
            conversationId,
            lastMessageId,
            listener
        )
    }
}
