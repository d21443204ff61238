/*
 * Pairs a device ID with the payment mode that device uses.
 */
package zw.lsd.oke.data

import zw.lsd.oke.enums.PaymentModel

data class DeviceInfo(
    val payModel: PaymentModel, // 支付模式
    val deviceId: String, // 设备ID
)
