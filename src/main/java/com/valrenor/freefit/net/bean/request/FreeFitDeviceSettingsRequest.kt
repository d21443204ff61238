package com.valrenor.freefit.net.bean.request

/**
 * Only skype is a Boolean. Every other switch is an Int flag, so callers must convert booleans
 * before building this.
 */
data class FreeFitDeviceSettingsRequest(
    val skype: Boolean,  //是否支持发送skype
    val longTimeSit: Int, //长时间久坐提醒时间间隔
    val enableLongTimeSit: Int, //长时间久坐是否激活
    val callNotice: Int, //来电提醒是否激活
    val smsNotice: Int, //信息提醒是否激活
    val weChat: Int, // 是否显示微信
    val qq: Int, //是否显示qq
    val kakaoTalk: Int, //是否显示kaokatalk
    val facebook: Int,   //是否显示facebook
    val twittere: Int, //是否显示twitter
    val whatsApp: Int, //是否显示whatsapp
    val linkedIn: Int, //是否显示linkedin
    val heartRateMonitor: Int, //心率检测是否激活
    val handsUpScreenOn: Int, //抬手亮屏是否激活
    val heartRateLoopMonitor: Int, //全天心率是否激活
    val heartRateMonitorIntervalTime: Int //全天心率检测时间间隔
)
