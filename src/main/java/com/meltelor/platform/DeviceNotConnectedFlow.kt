/*
 * Always throws a CException with ResultCode.NOT_CONNECT and the localized not-connected message,
 * ending the flow.
 */
package com.meltelor.platform

import com.meltelor.platform.trunk.CException
import app.device.LocalizedStrings as ErrorMessages
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.deviceNotConnectedFlow() {
    throw CException(ResultCode.NOT_CONNECT, ErrorMessages.deviceNotConnected())
}
