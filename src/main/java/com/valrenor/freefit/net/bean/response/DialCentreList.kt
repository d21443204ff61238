package com.valrenor.freefit.net.bean.response

/**
 * 获取表盘列表 返回参数
 */
data class DialCentreList(
    // 总条数
    val num: Int,
    val backgroundTypeList: List<BackGround>,
) {
    /**
     * status is a string: "1" free, "2" not free; viewAd is mutable.
     */
    data class BackGround(
        val type: Int, //表盘尺寸对应的id
        val backgroundName: String, //表盘名称
        val backGroundSizeId: Int, //表盘尺寸
        val backgroundId: Int, //表盘id
        val backgroundNo: String, //表盘号
        val createTime: List<Int>, //创建时间
        val dialFile: String,   // 表盘文件
        val status: String, //1:免费，2:非免费
        val url: String, //预览url
        var viewAd: Boolean  //是否观看广告
    )
}
