package zw.lsd.oke.syzys

//翻译音频结果
//1.messageId         消息id
//2.base64             音频数据base64字符串

data class TwsAudioResult(val messageId: String, val base64: String)
