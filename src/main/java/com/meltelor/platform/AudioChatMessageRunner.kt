/*
 * Sends a recorded audio file to the chat manager on the IO dispatcher, along with the current
 * speaker and speech speed; results reach the listener rather than being returned.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AudioChatMessageRunner(
    private val file: File,
    private val systemClue: String?,
    private val audioModel: Boolean,
    private val conversationId: String,
    private val lastMessageId: String,
    private val listener: DCommonResultListener<out Any?>
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            // Speaker id and speech speed are read from standardManager each time execute runs,
            // not when the runner is built; a null systemClue is sent as an empty string.
            ManagerRegistry.chatManager.getChatMessageForAudio(
                file,
                systemClue ?: "",
                audioModel,
                ManagerRegistry.standardManager.speaker.id,
                ManagerRegistry.standardManager.speechSpeed.speed,
                conversationId,
                lastMessageId,
                listener
            )
        }
    }
}
