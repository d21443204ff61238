/*
 * Turns a User? login result into a DUser callback, updating manager.user, the encrypted stored
 * login account and the Session first. A null result or an error resets the manager before the
 * caller's onError runs.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.crypto.HybridCipher
import app.crypto.Session
import app.device.KeyValueStore
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DUser
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.entity.User

/**
 * 登录结果监听器，处理登录成功/失败后的各项状态更新
 */
internal class LoginListener(
    private val listener: DCommonResultListener<DUser>,   // 外部传入的回调
    private val manager: StandardManager,                 // 当前管理器
    private val tenantId: String,                         // 租户ID
    private val appId: String,                            // 应用ID
    private val deviceId: String,                         // 设备ID
    private val onErrorAction: () -> Unit,                // 登录失败时的额外操作
    private val loginId: String                           // 登录ID，可能为空
) : DCommonResultListener<User?> {

    override fun onStart() = listener.onStart()

    override fun onFinish() = listener.onFinish()

    // 登录成功
    override fun onResponse(data: User?) {
        // manager.user is assigned before Session.init and the callback, which both read it back;
        // the !! relies on that assignment having just happened.
        data?.let { userData ->
            // 更新用户信息到管理器
            manager.user = DUser(
                userData.userInfo.tenantId,
                userData.userInfo.userName,
                userData.token,
                userData.refreshToken?.value.toString()
            )
            // 加密保存登录账号到本地
            val storeKey = manager.getSecretKey(tenantId, appId, deviceId)
            // The key comes from the constructor's tenant, app and device ids, not from the
            // returned user's tenant id.
            KeyValueStore.putString(storeKey, HybridCipher.encrypt(userData.userInfo.loginAccount))
            // 初始化会话状态
            Session.init(true, manager.user?.token.toString(), manager.user?.tenantId.toString())
            // 通知业务层登录成功
            listener.onResponse(manager.user!!)
        } ?: run {
            // 服务端返回空数据，视为错误状态
            manager.reset()
            // Null data is reported with ResultCode.FAIL and the server status message, not with a
            // server-supplied code.
            listener.onError(ResultCode.FAIL, LocalizedStrings.serverStatusError())
        }
    }

    // 登录失败
    override fun onError(code: Int, message: String) {
        // 重置管理器状态
        manager.reset()
        onErrorAction()
        // The session is marked logged out with an empty token and tenant id.
        Session.init(false, "", "")
        // 设备登录ID无效时清除已保存的登录信息
        if (message.contains("设备登录ID无效") && loginId.isNotEmpty()) {
            // The stored account is removed only when the message contains the invalid device
            // login ID text and loginId is non-empty; other errors keep it.
            val storeKey = manager.getSecretKey(tenantId, appId, deviceId)
            KeyValueStore.remove(storeKey)
        }
        listener.onError(code, message)
    }

    override fun onSourceResponse(data: String) = super.onSourceResponse(data)
}
