/*
 * Holds one chat message and offers a conversion to DChatMessage.
 */
package com.meltelor.platform.trunk.entity

import com.meltelor.platform.entity.DChatMessage

data class Message(
    val id: String?,
    val text: String,
    val role: String?,
    val parentMessageId: String?,
    val conversationId: String?,
    val audio: String?,
    val isSensitive: Boolean,
) {
    companion object {

        /**
         * Null id, conversationId and audio become empty strings; role, parentMessageId and
         * isSensitive are not carried over.
         */
        fun Message.toDChatMessage() =
            DChatMessage(this.id ?: "", conversationId ?: "", text, audio ?: "")
    }
}
