/*
 * Wraps a TranslationModelImpl built from the constructor arguments and forwards session calls to
 * it. startSpeechRecognition queues message 1 on the model's handler and sets isRecognizing, after
 * which write pushes audio bytes into the model's audioStream. destroy removes that message,
 * closes and drops the stream, and shuts down the executor.
 */
package zw.lsd.oke.tws

import android.content.Context
import zw.lsd.oke.TranslationModel
import zw.lsd.oke.TranslationModelImpl
import zw.lsd.oke.data.ErrorCode
import zw.lsd.oke.tws.config.TranslationConfig

class TranslationController(
    context: Context,
    deviceId: String,
    translationConfig: TranslationConfig,
    callback: TranslationCallback,
) {
    private var translationModel: TranslationModel = TranslationModelImpl(
        context, deviceId, translationConfig, callback
    )

    fun connect() {
        translationModel.connect()
    }

    fun destroy() {
        // The cast reaches fields that TranslationModel does not declare; it holds because this
        // field is only assigned a TranslationModelImpl.
        val model = translationModel as TranslationModelImpl
        model.handler.removeMessages(1)
        model.audioStream?.close()
        model.audioStream = null
        model.executor.shutdown()
    }

    fun startSpeechRecognition() {
        val model = translationModel as TranslationModelImpl
        // Only a negative count is rejected, so zero still lets recognition start.
        if (model.availableTime < 0) {
            model.callback.onFailure(ErrorCode("2101", "Lack of time"))
        } else {
            // Restart the recognition message and start accepting audio
            model.handler.removeMessages(1)
            model.handler.sendEmptyMessage(1)
            model.isRecognizing.set(true)
        }
    }

    fun stopSpeechRecognition() {
        translationModel.stopRecognition()
    }

    fun stopSpeechRecognitionAndTranslate() {
        translationModel.stopAndTranslate()
    }

    fun translate(content: String): String {
        return translationModel.translate(content)
    }

    fun updateConfig(newConfig: TranslationConfig) {
        translationModel.updateConfig(newConfig)
    }

    fun write(bytes: ByteArray) {
        val model = translationModel as TranslationModelImpl
        // Bytes written while not recognizing, or with no open stream, are dropped without error.
        if (model.isRecognizing.get()) {
            model.audioStream?.write(bytes)
        }
    }

}
