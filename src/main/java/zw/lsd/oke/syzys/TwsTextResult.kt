package zw.lsd.oke.syzys

//翻译文本结果
//1.messageId         消息id
//2.content             翻译文本

data class TwsTextResult(val messageId: String, val content: String)
