package com.meltelor.platform

import app.device.ManagerRegistry
import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.intef.DCommonResultListener

/**
 * Obtain the user's chat entered information
 *
 * Provide dialogue with users and obtain feedback content
 * @param content Chat content
 * @param systemClue System prompt, for example: you are an assistant.
 * If it is null, an empty string is sent.
 * @param audioModel Receive audio information
 * @param conversationId Chat box ID
 * @param lastMessageId ID of the last message
 * @param listener result listener
 */
suspend fun chatMessageRequest(
    content: String,
    systemClue: String?,
    audioModel: Boolean,
    conversationId: String,
    lastMessageId: String,
    listener: DCommonResultListener<DChatMessage>
) {
    // A null systemClue is sent as an empty string. Speaker id and speech speed come from
    // standardManager at call time, not from parameters.
    ManagerRegistry.chatManager.getChatMessage(
        content,
        (systemClue ?: ""),
        audioModel,
        ManagerRegistry.standardManager.speaker.id,
        ManagerRegistry.standardManager.speechSpeed.speed,
        conversationId,
        lastMessageId,
        listener
    )
}
