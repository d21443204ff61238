/*
 * Mutable holder for one chat message: its text, whether the user sent it, its ids, audio chunks,
 * language and playback state.
 */
package com.valrenor.freefit.module.ifly.bean

class AIChatBean(

    var content: String? = null,

    /**
     * 是否是发送的消息
     */
    var fromUser: Boolean = false,

    var conversationId: String = "",

    var messageId: String = "",

    var audioBase64s: ArrayList<String> = arrayListOf(),

    var languageCode: String = "",

    var sendId: Int = 0,

    var isPlaying: Boolean = false,
){

}
