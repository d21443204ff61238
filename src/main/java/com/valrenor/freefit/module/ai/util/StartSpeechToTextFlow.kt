/*
 * Runs a flow-based speech-to-text session with a limit of 30,000 ms and forwards each emitted
 * text to the callback. If the record-audio permission is missing, it returns before starting.
 */
package com.valrenor.freefit.module.ai.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.meltelor.platform.DanaManager
import com.meltelor.platform.entity.DLanguageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun startSpeechToTextFlow(
    context: Context,
    languageType: DLanguageType,
    callBack: AiViewModel.CallBack?
) {
    if (ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        return
    }
    // The empty catch swallows upstream errors, so collection just ends and the callback gets no
    // failure signal. flowOn moves the upstream to the main dispatcher.
    DanaManager.startSpeechToText(languageType, 30 * 1000L)
        .catch {}
        .flowOn(Dispatchers.Main)
        .collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                callBack?.callBack(value)
            }
        })
}
