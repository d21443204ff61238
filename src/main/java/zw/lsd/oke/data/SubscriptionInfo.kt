/*
 * Describes a device's membership: its level, available real-time sessions, remaining days and
 * owned products.
 */
package zw.lsd.oke.data

data class SubscriptionInfo(
    val deviceId: String, // 设备的唯一标识码
    val deviceLevel: Int, // 设备的会员级别，1： 非会员，2：商用金级，3：商用白金级，4：个人黄金，5:个人白金
    val availableNum: Int, // 可用实时会话数
    val remainingDay: Int, // 剩余天数，天数小于0表示当前无会员
    val products: List<Product>,
)
