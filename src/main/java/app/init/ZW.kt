package app.init

import android.content.Context
import zw.lsd.oke.data.DeviceInfo
import zw.lsd.oke.data.SubscriptionInfo
import zw.lsd.oke.data.error.InitError
import zw.lsd.oke.enums.Region

/**
 * 单例 SDK 对外入口。
 */
object ZW {
    /**
     * 初始化 SDK。
     * @param context 上下文
     * @param region 地区
     * @param deviceList 设备信息列表
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     */
    fun initialize(
        context: Context,
        region: Region,
        deviceList: List<DeviceInfo>,
        onSuccess: (List<SubscriptionInfo>) -> Unit,
        onFailure: (InitError) -> Unit
    ) {
        // Each call builds a fresh InitModel. The outcome is reported only through onSuccess or
        // onFailure, never as a return value.
        InitModel().fetchCdn(context, region, deviceList, onSuccess, onFailure)
    }
}
