/*
 * Holds a device name plus on/off feature flags and an integer aiType in one data-class value with
 * generated equality and copy.
 */
package com.valrenor.freefit.net.bean.response

/**
 * Only the first three fields are read-only; showHelp, showFindAd and showShortPlay default to
 * true, openAiStatus and aiCodeStatus to false.
 */
data class AdInfo(
    val deviceName: String,
    val adShow: Boolean,
    val showMotion: Boolean,
    var showHelp: Boolean = true,
    var openAiStatus: Boolean = false,
    var aiCodeStatus: Boolean = false,
    var showFindAd: Boolean = true,//有发现广告
    var showShortPlay: Boolean = true,//有发现短剧
    var aiType: Int,
    var freeTalk :Boolean,//自由探讨
    var simultaneousInterpreting : Boolean,//同声传译（同传）
    var interpreterMode :Boolean,//口译模式（口译）
    var phoneHeadsetMode : Boolean,//电话耳机模式
    var binauralMode : Boolean,//双耳模式
    var newProductRecommend : Boolean,
    var productIntro : Boolean
)
