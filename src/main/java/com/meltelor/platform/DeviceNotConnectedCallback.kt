/*
 * A callable that reports NOT_CONNECT with a localized message to the listener and then returns
 * null.
 */
package com.meltelor.platform

import com.meltelor.platform.intef.DResultListener
import app.device.LocalizedStrings

internal class DeviceNotConnectedCallback(private val listener: DResultListener) : () -> Nothing? {
    override fun invoke(): Nothing? {
        listener.onError(ResultCode.NOT_CONNECT, LocalizedStrings.deviceNotConnected())
        return null
    }
}
