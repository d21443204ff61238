/*
 * Mutable request for a chat call, keyed by its request type, with text, file and output switches
 * set after construction.
 */
package zw.lsd.oke.data.req.chat

import java.io.File
import zw.lsd.oke.enums.ReqType
import zw.lsd.oke.enums.SmartCode

/**
 * Equality and hash use only requestType. Two requests of the same type but with different text
 * count as equal in sets and maps.
 */
data class ChatRequest(val requestType: ReqType) {
    var contentText: String = ""
    /**
     * Defaults to "zh-CN" unless the caller sets it.
     */
    var inputLanguage: String = "zh-CN"
    var fileFormat: String = ""
    var fileData: File? = null
    var smartCode: SmartCode? = null
    var isEnableAudioStreamOutput = false
    var isEnableTextStreamOutput = false
    var isEnableTTS = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatRequest) return false
        return requestType == other.requestType
    }

    override fun hashCode(): Int {
        return requestType.hashCode()
    }
}
