/*
 * Pairs a count with a list of order entries; nothing here ties num to the size of orderList.
 */
package com.valrenor.freefit.net.bean.response

data class WatchFaceOrders(
    val num: Int,
    val orderList: List<Orders>
) {
    /**
     * Every text field except currency is nullable, while the ids and integer codes are non-null.
     */
    data class Orders(
        val orderId: Int,
        val createTime: String?,
        val successTime: String?,
        val commodityName: String?,
        val currency: String,
        val commodityAmount: String?,
        val tradeState: Int,
        val payType: Int,
        val outTradeNo: String?,
        val commodityId: Int,
        val price: String?
    )
}
