/*
 * Connects a device to a user through standardManager on the IO dispatcher, adding the tenant and
 * app ids taken from DanaManager.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DUser
import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeviceConnectRunner(
    private val deviceId: String,
    private val macAddress: String,
    private val userId: String,
    private val listener: DCommonResultListener<DUser>
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            // The tenant and app ids are read when execute runs, ResetConnectingState is passed as
            // the final argument, and the listener receives the DUser result.
            ManagerRegistry.standardManager.connect(
                DanaManager.tenantId,
                DanaManager.appId,
                deviceId,
                macAddress,
                userId,
                listener,
                ResetConnectingState
            )
        }
    }
}
