/*
 * Builds chat requests and posts them to ai-api/chat_message/send, offering two delivery styles
 * over the same request. The suspend overloads report results through a DCommonResultListener
 * wrapped in ChatMessageListener. The non-suspend overloads return a Flow built by ChatMessageFlow
 * from the streamed call. Every builder serializes a MessageBody with Gson into a body of
 * mediaType and passes it to the matching private request method. Each builder sends either text
 * content or prompt audio and leaves the other null.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.entity.DSpeechSpeed
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.entity.MessageBody
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ChatMessageRepository: BaseRepository() {

    /**
     * Both suspend builders route through here, so the endpoint and headers are set in one place.
     * The caller's listener is wrapped in ChatMessageListener before the call rather than passed
     * directly.
     */
    private suspend fun request(body: RequestBody, listener: DCommonResultListener<DChatMessage>) {
        postRequestSteamByLineCall(
            getBaseRequestUrl("ai-api/chat_message/send"),
            getHeader(),
            body,
            ChatMessageListener(listener)
        )
    }

    suspend fun getChatMessage(
        content:String,
        systemClue: String,
        audioModel: Boolean,
        options:Map<String,String>,
        speakerId:String,
        lengthScale: Float = 0.8f,
        listener: DCommonResultListener<DChatMessage>
    ) {
        // This is the text request: content is set and the prompt-audio slot is null. The
        // arguments are positional, so their order must follow the MessageBody constructor.
        val msgBody = MessageBody(systemClue, content, null, options,speakerId,lengthScale,audioModel)
        val json = Gson().toJson(msgBody)
        val body = json.toRequestBody(mediaType)
        request(body, listener)
    }

    suspend fun getChatMessageForAudio(
        promptAudio:String,
        systemClue: String,
        audioModel: Boolean,
        options:Map<String,String>,
        speakerId:String,
        lengthScale: Float = 0.8f,
        listener: DCommonResultListener<DChatMessage>
    ) {
        // This mirrors the text variant with the roles swapped: content is null and promptAudio is
        // sent, so one request never carries both.
        val msgBody = MessageBody(systemClue,null, promptAudio, options,speakerId,lengthScale,audioModel)
        val json = Gson().toJson(msgBody)
        val body = json.toRequestBody(mediaType)
        request(body, listener)
    }

    // Maps the streamed response lines to chat messages
    private fun request(body: RequestBody):Flow<DChatMessage> = ChatMessageFlow(
        postRequestSteamByLineCall(
            getBaseRequestUrl("ai-api/chat_message/send"),
            getHeader(),
            body,
        )
    )

    /**
     * Unlike the other overloads, whose lengthScale defaults to 0.8f, this one defaults to
     * DSpeechSpeed.SLOW.speed.
     */
    fun getChatMessage(
        content:String,
        systemClue: String,
        audioModel: Boolean,
        options:Map<String,String>,
        speakerId:String,
        lengthScale: Float = DSpeechSpeed.SLOW.speed
    ):Flow<DChatMessage>{
        // The body is built exactly as in the suspend text overload. Only the delivery differs:
        // the caller collects the returned Flow instead of passing a listener.
        val msgBody = MessageBody(systemClue, content, null, options,speakerId,lengthScale,audioModel)
        val json = Gson().toJson(msgBody)
        val body = json.toRequestBody(mediaType)
        return request(body)
    }

    fun getChatMessageForAudio(
        promptAudio:String,
        systemClue: String,
        audioModel: Boolean,
        options:Map<String,String>,
        speakerId:String,
        lengthScale: Float = 0.8f
    ):Flow<DChatMessage>{
        val msgBody = MessageBody(systemClue,null, promptAudio, options,speakerId,lengthScale,audioModel)
        val json = Gson().toJson(msgBody)
        val body = json.toRequestBody(mediaType)
        return request(body)
    }

}
