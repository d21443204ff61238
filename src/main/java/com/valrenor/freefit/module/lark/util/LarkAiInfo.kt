/*
 * Holds the Lark channel id, app key and per-feature identifier strings as mutable fields, which
 * the AiConstants getter fills in.
 */
package com.valrenor.freefit.module.lark.util

data class LarkAiInfo(
    var channelId: String = "YOUR_PHONE_CHANNEL_ID",
    var appKey: String = "YOUR_DEFAULT_APP_KEY",
    var aiConversation: String = "ssttJarsttssmddMNLDYN",// AI对话
    var aiConversationEmo: String = "emossttJarsttsMMW8Gttn0X",// AI对话情感
    var aiConversationNo: String = "ssttJarttsuF5vcvgouB",
    var aiCreateBitmap: String = "ssttdraweBlxZhSNiL",// AI生图
    var aiSimultaneousInterpretation: String = "sstttransHnUVnWoczI",// 实时同传
    var aiFreedomSays: String = "ssttbilinAgGttufoDO",
    var aiTextToTTS: String = "sttsyTLO9a1GST",// 文生语
    var aiConversation2: String = "sttmeetingZnZNM24zE6",
    var aiConversation3: String = "sttkey7d0N5jjX4N",
    var aiConversation4: String = "sttoralt4E8XotYue",
    var aiConversation5: String = "sttspeechlUrxi5zxKH",
    var aiConversation6: String = "sttlecture1jSfJI8ygd",
    var aiConversation7: String = "sttnotessnSANZ09X1",
    var aiConversation8: String = "meetingZMILtAxJAv"
)
