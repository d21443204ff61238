/*
 * Detects the language of a text through the standard manager on the IO dispatcher; the listener's
 * result list may be null.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DTextDetect
import com.meltelor.platform.intef.DCommonResultListener
import app.device.ManagerRegistry as Managers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun textLanguageAction(
    text: String,
    listener: DCommonResultListener<List<DTextDetect>?>) {
    withContext(Dispatchers.IO){
        Managers.standardManager.getTextLanguage(text, listener)
    }
}
