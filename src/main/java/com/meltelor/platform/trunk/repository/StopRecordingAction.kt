package com.meltelor.platform.trunk.repository

import android.media.AudioRecord
import kotlin.jvm.internal.Ref

/**
 * 停止录音：释放AudioRecord并关闭文件输出流
 */
internal class StopRecordingAction(private val audioRecord: AudioRecord?,
                          private val recognizer: AudioStreamRecognizer) : Function0<Unit> {
    /**
     * The recorder may be null if recording never started; those steps are then skipped.
     */
    override fun invoke() {
        audioRecord?.stop()
        audioRecord?.release()
        recognizer.fileOutputStream?.close()
        recognizer.isRecognizing = false
    }
}
