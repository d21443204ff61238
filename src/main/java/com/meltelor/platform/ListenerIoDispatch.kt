package com.meltelor.platform

import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun listenerIoDispatch(
    listener: DCommonResultListener
) {
    // Runs WordHistoryFetch on the IO dispatcher; results arrive only through listener.
    withContext(Dispatchers.IO) {
        WordHistoryFetch(listener)
    }
}
