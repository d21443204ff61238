package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.crypto.HybridCipher
import app.crypto.Session
import app.device.KeyValueStore
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DUser
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * 登录结果收集器，接收 User? 并映射为 DUser 发射
 */
internal class LoginFlowCollector(
    private val collector: FlowCollector<DUser>,
    private val manager: StandardManager,
    private val tenantId: String,
    private val appId: String,
    private val deviceId: String
) : FlowCollector<User?> {
    /**
     * Each non-null upstream value updates the session, the manager and the stored account before anything
     * is emitted downstream.
     */
    override suspend fun emit(value: User?) {
        if (value == null) {
            throw CException(ResultCode.FAIL, LocalizedStrings.serverStatusError())
        }
        val userData = value?.userInfo

        // 初始化会话状态
        Session.init(value != null, value?.token.toString(), userData?.tenantId.toString())

        // 更新用户信息到管理器
        manager.user = DUser(
            userData?.tenantId.toString(),
            userData?.userName.toString(),
            value?.token.toString(),
            value?.refreshToken?.value.toString()
        )

        // 加密保存登录账号
        val storeKey = manager.getSecretKey(tenantId, appId, deviceId)
        // A user without a login account stores the encrypted empty string under the same key.
        KeyValueStore.putString(storeKey, HybridCipher.encrypt(value?.userInfo?.loginAccount ?: ""))

        // 如果用户为 null，抛出异常；否则发射真实值
        manager.user?.let { collector.emit(it) } ?: run {
            // Reached only if manager.user reads back as null after the assignment above.
            throw CException(ResultCode.FAIL, LocalizedStrings.serverStatusError())
        }
    }
}
