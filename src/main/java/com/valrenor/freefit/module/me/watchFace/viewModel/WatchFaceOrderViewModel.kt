/*
 * Holds one watch face order as a Serializable value for display. Its secondary constructor builds
 * it from a server order record and turns null text into empty strings.
 */
package com.valrenor.freefit.module.me.watchFace.viewModel

import com.valrenor.freefit.net.bean.response.WatchFaceOrders
import java.io.Serializable

/**
 * <pre>
 *     desc   : 表盘订单视图模型
 * </pre>
 */
data class WatchFaceOrderViewModel(
    val orderId: Int = 0,
    val createTime: String = "",
    val successTime: String = "",
    val commodityName: String = "",
    val currency: String = "",
    val commodityAmount: String = "",
    val tradeState: Int = 0,
    val payType: Int = 4,
    val outTradeNo: String = "",
    val commodityId: Int = 0,
    val price: String = ""
) : Serializable {

    /**
     * Null text fields become ""; currency and the numeric fields are copied unchanged.
     */
    constructor(order: WatchFaceOrders.Orders) : this(
        order.orderId,
        order.createTime ?: "",
        order.successTime ?: "",
        order.commodityName ?: "",
        order.currency,
        order.commodityAmount ?: "",
        order.tradeState,
        order.payType,
        order.outTradeNo?:"",
        order.commodityId,
        order.price?:""
    )
}
