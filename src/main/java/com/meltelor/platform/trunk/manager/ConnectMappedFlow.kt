/*
 * Lazily builds a flow of users from an upstream flow of device info. Each collect subscribes to
 * upstream afresh and routes every item through a new ConnectMappedCollector, so login runs once
 * per upstream item per collection. An exception thrown while mapping an item ends that
 * collection.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.entity.DUser
import com.meltelor.platform.trunk.entity.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectMappedFlow(
    private val upstream: Flow<DeviceInfo?>,
    private val manager: StandardManager,
    private val macAddress: String,
    private val tenantId: String,
    private val appId: String,
    private val deviceId: String,
    private val loginId: String,
    private val userId: String
) : Flow<DUser> {

    override suspend fun collect(collector: FlowCollector<DUser>) {
        upstream.collect(
            ConnectMappedCollector(
                collector = collector,
                manager = manager,
                macAddress = macAddress,
                tenantId = tenantId,
                appId = appId,
                deviceId = deviceId,
                loginId = loginId,
                userId = userId
            )
        )
    }
}
