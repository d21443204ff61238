/*
 * Mutable holder for one translation line; unlike AiFaceToFaceTranslateBean it has isEndSpeech but
 * no isRight, sentenceId or isTTS.
 */
package com.valrenor.freefit.module.lark.bean

class AiTranslateBean(
    var id: Int = 0,
    var content: String? = null,//原文
    var translateContent: String = "",//翻译
    var isPlaying: Boolean = false,//播放
    var languageCode: String = "en",//语种
    var vcn: String = "x4_lingxiaolu_en",//vcn
    var messageId: String = "", // 消息id
    var isEndSpeech: Boolean = false, // 一句话是否结束
) {
}
