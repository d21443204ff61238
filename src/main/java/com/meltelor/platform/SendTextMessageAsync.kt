package com.meltelor.platform

import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendTextMessageAsync(
    content: String,
    systemClue: String?,
    audioModel: Boolean,
    conversationId: String,
    lastMessageId: String,
    listener: DCommonResultListener<DChatMessage>
) {
    // Runs chatMessageRequest on the IO dispatcher; results reach the caller only through
    // listener.
    withContext(Dispatchers.IO) {
        chatMessageRequest(
            content, systemClue, audioModel, conversationId, lastMessageId, listener
        )
    }
}
