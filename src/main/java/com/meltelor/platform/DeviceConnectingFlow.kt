/*
 * Always throws code 10001 with the localized device-connecting message, so the flow ends without
 * emitting anything.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DUser
import com.meltelor.platform.trunk.CException
import app.device.LocalizedStrings as ErrorMessages
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DUser?>.deviceConnectingFlow() {
    throw CException(10001, ErrorMessages.deviceConnecting())
}
