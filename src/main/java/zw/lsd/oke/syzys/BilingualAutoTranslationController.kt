/*
 * Wraps a TranslationSocket built from the constructor arguments and forwards each call to it,
 * keeping no state of its own. Recognition is gated by the model's recognizing flag:
 * startSpeechRecognition sets it after queuing handler message 1, and write sends audio only while
 * the flag is set. destroy closes the socket and shuts down the executor.
 */
package zw.lsd.oke.syzys

import android.content.Context

import org.json.JSONException

import app.init.TranslationSocket
import zw.lsd.oke.data.ErrorCode
import zw.lsd.oke.syzys.config.BilingAutoTranslationConfig

class BilingualAutoTranslationController(
    context: Context,
    deviceId: String,
    bilingAutoTranslationConfig: BilingAutoTranslationConfig,
    callback: BilingualAutoTranslationCallback
) {

    private val translationModel: TranslationSocket =
        TranslationSocket(context, deviceId, bilingAutoTranslationConfig, callback)


    /**
     * 销毁控制器，同时关闭 socket、移除待处理的识别消息并关闭线程池
     */
    fun destroy() {
        // Pending message 1 is dropped before the socket closes, so no queued recognition step is
        // left waiting.
        translationModel.handler.removeMessages(1)
        translationModel.socket?.close()
        // With the reference cleared, later write calls send nothing, because socket?.send skips a
        // null socket.
        translationModel.socket = null
        translationModel.executor.shutdown()
    }

    /**
     * 启动语音识别，剩余时间不足时回调失败
     */
    fun startSpeechRecognition() {
        // Only a negative remaining time fails; zero still starts recognition.
        if (translationModel.remainingTime < 0) {
            translationModel.callback.onFailure("-1", ErrorCode("2101", "Lack of time"))
        } else {
            // 消息 1 驱动语音识别任务，先移除旧消息再重新发送
            translationModel.handler.removeMessages(1)
            translationModel.handler.sendEmptyMessage(1)
            translationModel.recognizing.set(true)
        }
    }


    /**
     * 写入音频流，仅在识别进行中时发送
     */
    fun write(bytes: ByteArray) {
        // Bytes are dropped without notice while not recognizing or when the socket is null.
        if (translationModel.recognizing.get()) {
            translationModel.socket?.send(bytes)
        }
    }

    /**
     * 建立连接
     */
    fun connect() {
        translationModel.connect()
    }


    /**
     * 停止语音识别
     */
    fun stopSpeechRecognition() {
        translationModel.stopSpeechRecognition()
    }

    /**
     * 发送【停止并翻译】消息
     */
    fun stopSpeechRecognitionAndTranslate(sourceLanguage: String, targetLanguage: String) {
        translationModel.stopSpeechRecognitionAndTranslate(sourceLanguage, targetLanguage)
    }

    /**
     * 翻译文本
     */
    fun translate(content: String, sourceLanguage: String, targetLanguage: String): String {
        return translationModel.translate(content, sourceLanguage, targetLanguage)
    }

    /**
     * 更新配置
     */
    @Throws(JSONException::class)
    fun updateConfig(newConfig: BilingAutoTranslationConfig) {
        translationModel.updateConfig(newConfig)
    }

}
