/*
 * Starts speech-to-text through DanaManager only when RECORD_AUDIO is already granted. Otherwise
 * it returns without requesting permission or calling the callback. The last argument is 10 * 60 *
 * 1000 = 600,000 ms.
 */
package com.valrenor.freefit.module.ai.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.meltelor.platform.DanaManager
import com.meltelor.platform.entity.DLanguageType

fun startSpeechToTextLongTime(context: Context, language: DLanguageType, callBack: AiViewModel.PartCallBack?) {
    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        return
    }
    DanaManager.startSpeechToText(language, SpeechToTextLongTimeListener(callBack), null, 10 * 60 * 1000L)
}
