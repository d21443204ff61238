package com.meltelor.platform.trunk.repository

import com.meltelor.platform.trunk.CResponse

object ResponseDataHelper {
    // Returns the response payload; the debug flag and its name are only checked for presence.
    fun unwrapData(
        isDebug: Boolean,
        flagName: String,
        response: CResponse<*>
    ): Any? {
        // Returns data as is, so null data stays null.
        return response.data
    }
}
