/*
 * Mutable holder for one face-to-face translation line; content is its only nullable text, and
 * isRight defaults to true.
 */
package com.valrenor.freefit.module.lark.bean

class AiFaceToFaceTranslateBean(
    var id: Int = 0,
    var content: String? = null,//原文
    var translateContent: String = "",//翻译
    var isPlaying: Boolean = false,//播放
    var languageCode: String = "en",//语种
    var vcn: String = "x4_lingxiaolu_en",//vcn
    var isRight: Boolean = true,//左/右
    var messageId: String = "",
    var sentenceId: String = "",//句子id
    var isTTS: Boolean = false,
) {
}
