/*
 * Fronts ChatMessageRepository for text and audio chat requests, offering each in two styles:
 * suspend functions that report through a DCommonResultListener, and functions that return a Flow
 * of DChatMessage. Audio arrives either as a File, which is checked and converted to base64
 * through AudioRecordHelper, or as a ready base64 string. Every variant first turns the optional
 * conversation and last-message ids into an options map via getOptions, then passes that map to
 * the repository alongside the prompt or audio.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.device.AudioRecordHelper
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.repository.ChatMessageRepository
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChatManager {
    private val chatRepository = ChatMessageRepository()
    suspend fun getChatMessage(
        prompt: String,
        systemClue: String,
        audioModel: Boolean,
        speakerId: String,
        lengthScale: Float,
        conversationId: String? = null,
        lastMessageId: String?=null,
        listener: DCommonResultListener<DChatMessage>
    ) {
        val option = getOptions(conversationId,lastMessageId)
        chatRepository.getChatMessage(prompt,systemClue,audioModel,option,speakerId,lengthScale,listener)
    }
    suspend fun getChatMessageForAudio(
        file: File,
        systemClue: String,
        audioModel: Boolean,
        speakerId: String,
        lengthScale: Float,
        conversationId: String? = null,
        lastMessageId: String?=null,
        listener: DCommonResultListener<DChatMessage>
    ) {
        // A missing file ends the request here with onError followed by onFinish, and the
        // repository is never called.
        if(!file.exists()){
            listener.onError(ResultCode.INVALID_FILE_PATH,LocalizedStrings.invalidFilePath())
            listener.onFinish()
            return
        }
        val option = getOptions(conversationId,lastMessageId)
        val base64File = AudioRecordHelper.getBase64AudioFromFilePath(file)
        // A null result from the base64 conversion is reported as an invalid audio file rather
        // than as a path error.
        if(base64File==null){
            listener.onError(ResultCode.INVALID_AUDIO_FILE,LocalizedStrings.invalidAudioFile())
            listener.onFinish()
            return
        }
        chatRepository.getChatMessageForAudio(base64File,systemClue,audioModel,option,speakerId,lengthScale,listener)
    }
    fun getChatMessage(
        prompt: String,
        systemClue: String,
        audioModel: Boolean,
        speakerId: String,
        lengthScale: Float,
        conversationId: String? = null,
        lastMessageId: String?=null
    ): Flow<DChatMessage> {
        val option = getOptions(conversationId,lastMessageId)
        return chatRepository.getChatMessage(prompt,systemClue,audioModel,option,speakerId,lengthScale)
    }
    suspend fun getChatMessageForAudio(
        audioBase64: String,
        systemClue: String,
        audioModel: Boolean,
        speakerId: String,
        lengthScale: Float,
        conversationId: String? = null,
        lastMessageId: String?=null,
        listener: DCommonResultListener<DChatMessage>
    ) {
        val option = getOptions(conversationId,lastMessageId)
        chatRepository.getChatMessageForAudio(audioBase64,systemClue,audioModel,option,speakerId,lengthScale,listener)
    }
    fun getChatMessageForAudio(
        file: File,
        systemClue: String,
        audioModel: Boolean,
        speakerId: String,
        lengthScale: Float,
        conversationId: String? = null,
        lastMessageId: String?=null
    ): Flow<DChatMessage> {
        // Validation errors are not thrown at call time. They are wrapped in a flow that throws
        // the CException when collected, so callers see them through the flow's normal error
        // handling.
        if(!file.exists()){
            return flow { throw CException(ResultCode.INVALID_FILE_PATH,LocalizedStrings.invalidFilePath()) }
        }
        val option = getOptions(conversationId,lastMessageId)
        // The file is read and encoded eagerly when this function is called, not when the returned
        // flow is collected.
        val base64File = AudioRecordHelper.getBase64AudioFromFilePath(file)
        if(base64File==null){
            return flow { throw CException(ResultCode.INVALID_AUDIO_FILE,LocalizedStrings.invalidAudioFile()) }
        }
        return chatRepository.getChatMessageForAudio(base64File,systemClue,audioModel,option,speakerId,lengthScale)
    }
    fun getChatMessageForAudio(
        audioBase64: String,
        systemClue: String,
        audioModel: Boolean,
        speakerId: String,
        lengthScale: Float,
        conversationId: String? = null,
        lastMessageId: String?=null
    ): Flow<DChatMessage> {
        val option = getOptions(conversationId,lastMessageId)
        return chatRepository.getChatMessageForAudio(audioBase64,systemClue,audioModel,option,speakerId,lengthScale)
    }
    /**
     * Both ids must be non-empty to continue a conversation. For example, conversationId "c1" with
     * lastMessageId null yields an empty map, while "c1" and "m7" yield conversationId=c1 and
     * parentMessageId=m7.
     */
    private fun getOptions(
        conversationId: String? = null,
        lastMessageId: String?=null
    )=if(conversationId.isNullOrEmpty()||lastMessageId.isNullOrEmpty()){
        emptyMap()
    }else{
        mapOf("conversationId" to conversationId, "parentMessageId" to lastMessageId)
    }
}
