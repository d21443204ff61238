/*
 * Mutable holder for one chat message, its audio chunks and playback state.
 */
package com.valrenor.freefit.module.lark.bean

/**
 * Plain class rather than data class, so equality is by identity.
 */
class AIChatBean(
    var content: String? = null,//内容
    var fromUser: Boolean = false, //是否发送
    var conversationId: String = "",
    var messageId: String = "",
    var audioBase64s: ArrayList<String> = ArrayList(),
    var languageCode: String = "",
    var sendId: Int = 0,
    var isPlaying: Boolean = false,
)
