/*
 * Turns each device-info item from an upstream flow into a logged-in user and forwards it
 * downstream. ConnectMappedFlow creates one of these per collection and passes in the connection
 * parameters, which emit reuses for every item. For each item, emit picks a path by device type.
 * On the Bluetooth path it first checks the Bluetooth info for the MAC address, then takes the
 * first user from the manager's login flow. Any path that ends without a user throws instead of
 * emitting.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DUser
import com.meltelor.platform.trunk.CException
import com.meltelor.platform.trunk.entity.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class ConnectMappedCollector<T>(
    private val collector: FlowCollector<DUser>,
    private val manager: StandardManager,
    private val macAddress: String,
    private val tenantId: String,
    private val appId: String,
    private val deviceId: String,
    private val loginId: String,
    private val userId: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Anything that is not a DeviceInfo, including a null item, yields null here and so ends
        // in the FAIL exception below.
        val result: DUser? = when (value) {
            is DeviceInfo -> when {
                // Bluetooth-typed devices must pass the MAC lookup checks before logging in, while
                // all other types log in directly.
                value.deviceType.contains(manager.BLUETOOTH_DEVICE_TYPE, ignoreCase = true) -> {
                    val bluetoothInfo = manager.getBluetoothInfo(macAddress)
                    when {
                        bluetoothInfo.isNullOrEmpty() -> throw CException(ResultCode.INVALID_MAC_ADDRESS, LocalizedStrings.invalidMacAddress())
                        bluetoothInfo == manager.BLUETOOTH_PERMISSION -> throw CException(
                            ResultCode.CHECK_BLUETOOTH_CONNECT_PERMISSION,
                            LocalizedStrings.checkBluetoothConnectPermission()
                        )
                        else -> manager.loginFlow(
                            tenantId = tenantId,
                            appId = appId,
                            deviceId = deviceId,
                            loginId = loginId,
                            macAddress = macAddress,
                            userId = userId
                        ).firstOrNull()
                    }
                }

                else -> manager.loginFlow(
                    tenantId = tenantId,
                    appId = appId,
                    deviceId = deviceId,
                    loginId = loginId,
                    macAddress = macAddress,
                    userId = userId
                ).firstOrNull()
            }

            else -> null
        }
        // firstOrNull gives null when the login flow completes without a value, which lands here
        // as FAIL.
        when (result) {
            is DUser -> collector.emit(result)
            else -> throw CException(ResultCode.FAIL, LocalizedStrings.serverStatusError())
        }
    }
}
