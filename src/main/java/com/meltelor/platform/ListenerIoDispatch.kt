package com.meltelor.platform

import com.meltelor.platform.entity.DWord
import com.meltelor.platform.intef.DCommonResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun listenerIoDispatch(
    listener: DCommonResultListener<List<DWord>?>
) {
    // Runs wordHistoryFetch on the IO dispatcher; results arrive only through listener.
    withContext(Dispatchers.IO) {
        wordHistoryFetch(listener)
    }
}
