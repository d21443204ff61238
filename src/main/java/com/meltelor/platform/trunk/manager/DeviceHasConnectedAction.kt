/*
 * Always throws the IS_CONNECTED error with the localized device-has-connected message, so the
 * given collector never receives a value.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DUser
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun deviceHasConnectedAction(collector: FlowCollector<DUser>) {
    throw CException(ResultCode.IS_CONNECTED, LocalizedStrings.deviceHasConnected())
}
