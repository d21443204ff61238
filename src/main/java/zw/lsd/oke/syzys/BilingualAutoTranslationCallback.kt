package zw.lsd.oke.syzys

import zw.lsd.oke.data.ErrorCode
import zw.lsd.oke.data.SubscriptionInfo

/**
 * 1.翻译请求结果，多对话框语音翻译
 * 2.签署结果
 * 3.配置更新成功
 * 4.停止并获取翻译文本，多对话框语音翻译
 * 5.语音翻译，获取音频文件
 * 6.翻译进度结果，无对话框，同声传译
 * 7.翻译音频，无对话框，同声传译
 * 8.语音转文本进度
 * 9.语音转文本结果
 * 10.显示连接断开提示
 */
interface BilingualAutoTranslationCallback {

    // 连接断开
    fun onDisconnected()

    // 连接成功
    fun onConnected()

    // 配置更新成功
    fun onUpdateConfigSuccess()

    // 显示订阅弹窗
    fun onSubscription(subscriptionInfo: SubscriptionInfo)

    // 翻译文本结果
    fun onTranslated(messageId: String, allText: String)

    // 接收到文本，实时展示在聊天消息中
    fun onSpeechInProgress(content: String, language: String)

    // 语音转文本结束，清除实时语音转文本进度，重新展示最后结果文本
    fun onSpeechEnd(allContent: String, language: String)

    // 简单模式接收到翻译文本结果
    fun onSimpleTranslated(result: TwsTextResult)

    // 简单模式接收到翻译好的音频
    fun onSimpleTtsAudio(result: TwsAudioResult)

    // 翻译请求失败
    fun onFailure(messageId: String, errorCode: ErrorCode)

    // 接收到翻译进度（翻译好的文本数据）
    fun onTranslationInProgress(messageId: String, text: String)

    // 接收到翻译好的音频数据
    fun onTranslationInProgress(bytes: ByteArray, len: Int)

}
