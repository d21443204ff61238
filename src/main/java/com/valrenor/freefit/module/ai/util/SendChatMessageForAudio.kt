/*
 * Sends base64 audio to DanaManager as a chat message, with empty strings and true for the other
 * arguments. The reply's content is only logged, inside a coroutine on AiViewModel's
 * viewModelScope.
 */
package com.valrenor.freefit.module.ai.util

import androidx.lifecycle.viewModelScope
import com.meltelor.platform.DanaManager
import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.launch

/**
 * 发送音频对话
 */
internal fun sendChatMessageForAudio(audioBase64: String) {
    DanaManager.getChatMessageForAudio(audioBase64, "", true, "", "",
        object : DCommonResultListener<DChatMessage> {
            override fun onResponse(data: DChatMessage) {
                //响应聊天文本消息
                AiViewModel.viewModelScope.launch {
                    System.out.println("mira------------content==${data.content}")
                }
            }
        })
}
