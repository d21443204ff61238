/*
 * Requests the list of supported languages from the standard manager on the IO dispatcher; the
 * list is delivered through the listener, not returned.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry as Managers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun multiLanguageAction(listener: DCommonResultListener<List<DLanguageType>>) {
    withContext(Dispatchers.IO){
        Managers.standardManager.getMultiLanguage(listener)
    }
}
