/*
 * Request body that sends a batch of finished sport records in one list.
 */
package com.valrenor.freefit.net.bean.request

data class FreeFitSportRecordRequest(
    val list: List<FreeFitSportRecordReq>
) {

    /**
     * Time is stored twice: startTime as text, and year and month as separate numbers, where month
     * counts from zero.
     */
    data class FreeFitSportRecordReq (
        val steps: Int,         //运动步数
        val distance: Float,    //运动距离
        val avgHeartRate: Int,  //平均心率
        val sportType: Int,     //运动类型
        val calories: Int,    //运动卡路里
        val pace: String,        //配速
        val startTime: String,  //开始时间
        val year: Int,          //时间戳年
        val month: Int,         //1月为0,2月为1，换算：+1之后
        val duringTime: Int     //运动时长，单位：秒
    )
}
