/*
 * Fetches the authorized user on the IO dispatcher and reports it through a DCommonResultListener,
 * calling onStart before the request and onFinish after it whether the request succeeds or fails.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.meltelor.platform.trunk.repository.GsonHolder

internal object UserFetchCoroutine {
    /**
     * 授权登陆的用户信息
     * @param appId 用户分配到的应用ID
     * @param deviceId 设备ID
     * @param macAddress 设备MAC地址
     */
    suspend fun fetch(
        listener: DCommonResultListener<User>,
        base: BaseRepository,
        platform: PlatformRepository,
        tenantId: String,
        appId: String,
        deviceId: String,
        loginId: String,
        macAddress: String,
        userId: String
    ) {
        listener.onStart()
        try {
            val data = withContext(Dispatchers.IO) { // 在IO线程中执行
                com.meltelor.platform.trunk.repository.OpenIdAuthCall(tenantId, appId, deviceId, loginId, macAddress, userId)
            }
            // A null user is reported as an empty source string, and onResponse then receives
            // null.
            listener.onSourceResponse(if (data == null) "" else GsonHolder.gson.toJson(data))
            listener.onResponse(data)
        } catch (e: CException) {
            val msg = base.getErrorMessage(e)
            listener.onError(e.code, msg)
        } finally {
            listener.onFinish()
        }
    }
}
