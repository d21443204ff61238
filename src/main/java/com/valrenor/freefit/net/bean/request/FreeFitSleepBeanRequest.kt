package com.valrenor.freefit.net.bean.request

data class FreeFitSleepBeanRequest(
    val list: List<FreeFitSleepBeanReq>
    ) {

    /**
     * Each entry is one sleep segment, starting at clockTime and lasting sleepTime.
     */
    data class FreeFitSleepBeanReq (
        val sleepTime: Int,          //睡眠时长
        val sleepType: Int,          //睡眠类型 1.醒来 2.浅睡 3.深睡
        val clockTime: String,          //睡眠记录开始时间
        val deviceSource: String          //设备mac地址
    )
}
