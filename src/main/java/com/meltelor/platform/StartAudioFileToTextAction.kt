/*
 * Starts converting an audio file to text: on the IO dispatcher it checks that the path is a WAV
 * file, then either passes it to the transfer manager or reports the failure to the listener
 * itself.
 */
package com.meltelor.platform

import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import app.device.WavUtils as AudioFiles
import app.device.LocalizedStrings
import app.device.ManagerRegistry as Managers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startAudioFileToTextAction(
    filePath: String,
    language: DLanguageType,
    listener: DCommonResultListener<String>
) {
    return withContext(Dispatchers.IO){
        if(AudioFiles.isWavFile(filePath)){
            Managers.transferManager.startAudioFileToText(language, filePath, listener)
        }else{
            // Only WAV files are accepted; anything else is reported as error 10015
            listener.onError(ResultCode.INVALID_AUDIO_FILE, LocalizedStrings.invalidAudioFile())
            // Ends the listener's callback sequence here, because no manager call is made for this
            // file.
            listener.onFinish()
        }
    }
}
