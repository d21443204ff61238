/*
 * Starts a speech-to-text session that records into speech.wav under the app's external music
 * directory, with a limit of 60,000 ms. If the record-audio permission is missing, it returns
 * without calling back. Recognized text is passed to the callback as it arrives. Completion is
 * reported through the same callback as a string that carries the recorded file path.
 */
package com.valrenor.freefit.module.ai.util

import com.valrenor.freefit.module.ifly.util.AiFileUtil
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.app.ActivityCompat
import com.valrenor.freefit.App
import com.meltelor.platform.DanaManager
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DSTTResultListener

suspend fun startSpeechToTextCallBack(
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
    val filePath =
        AiFileUtil.createFile(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + "/speechToText", "speech.wav", false)
            ?.absolutePath
    DanaManager.startSpeechToText(
        languageType,
        object : DSTTResultListener {
            override fun onStart() {

            }

            override fun onResponse(data: String) {
                callBack?.callBack(data)
            }

            override fun onResponse(data: String, chunk: String, sentence: String) {

            }

            override fun onFinish() {

            }

            override fun onCompleted(filePath: String) {
                // Completion shares the text channel, so receivers must recognize it by the
                // "onCompleted:filePath==" prefix.
                callBack?.callBack("onCompleted:filePath==$filePath")
            }

            override fun onError(code: Int, message: String) {
                // Errors are only printed, and the callback is not told.
                println("trace--------message==$code--$message")
            }
        },
        filePath,
        60 * 1000L
    )
}
