/*
 * Always throws the INVALID_USER_ID error with its localized message, so the user collector passed
 * in gets nothing emitted.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DUser
import com.meltelor.platform.trunk.CException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun invalidUserIdAction(collector: FlowCollector<DUser>) {
    throw CException(ResultCode.INVALID_USER_ID, LocalizedStrings.invalidUserId())
}
