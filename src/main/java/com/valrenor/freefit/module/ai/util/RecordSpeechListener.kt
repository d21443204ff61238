/*
 * Receives recorded speech as Base64 text and sends it to AiViewModel for a chat reply, but only
 * while the app holds the record-audio permission.
 */
package com.valrenor.freefit.module.ai.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.meltelor.platform.intef.DCommonResultListener

class RecordSpeechListener(private val context: Context) : DCommonResultListener<String> {
    override fun onStart() {
        println("trace------------onStart")
    }

    override fun onResponse(audioBase64: String) {
        // The permission is checked each time a response arrives. If it is denied, a toast asks
        // for it and that audio is dropped without reaching AiViewModel.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            println("trace------------请先授权录音权限")
            Toast.makeText(context, "请先授权录音权限", Toast.LENGTH_SHORT).show()
            return
        }
        println("trace------------getChatMessageForAudio")
        AiViewModel.getChatMessageForAudio(audioBase64)
    }
}
