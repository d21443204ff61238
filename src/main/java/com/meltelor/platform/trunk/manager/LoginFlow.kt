/*
 * Adapts a Flow<User?> into a Flow<DUser> by collecting the upstream through a LoginFlowCollector
 * built from this flow's constructor arguments.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.entity.DUser
import com.meltelor.platform.trunk.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 登录流，将 Flow<User?> 映射为 Flow<DUser>
 */
internal class LoginFlow(
    private val flow: Flow<User?>,
    private val manager: StandardManager,
    private val tenantId: String,
    private val appId: String,
    private val deviceId: String
) : Flow<DUser> {
    override suspend fun collect(collector: FlowCollector<DUser>) {
        // Each collect call starts a fresh upstream collection.
        flow.collect(LoginFlowCollector(collector, manager, tenantId, appId, deviceId))
    }
}
