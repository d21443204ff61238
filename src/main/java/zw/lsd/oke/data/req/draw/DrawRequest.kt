/*
 * Mutable request for a drawing call. Only the request type is fixed at construction, and style,
 * format and ratio start from defaults.
 */
package zw.lsd.oke.data.req.draw

import java.io.File
import zw.lsd.oke.enums.DrawingStyle
import zw.lsd.oke.enums.ImageFormat
import zw.lsd.oke.enums.ReqType

data class DrawRequest(val requestType: ReqType) {
    var contentText: String = ""
    var inputLanguage: String = "zh-CN"
    var fileFormat: String = ""
    var fileData: File? = null
    /**
     * Keeps the style as its Int value, not the enum, and starts at NONE's value.
     */
    var style: Int = DrawingStyle.NONE.value
    var imgFormat: ImageFormat = ImageFormat.PNG
    /**
     * The default ratio is the string "320*320", not a DrawWidthHeightRatio.
     */
    var ratio: String = "320*320"

    /**
     * Equality and hash use only requestType, so settings do not affect them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawRequest) return false
        return requestType == other.requestType
    }

    override fun hashCode(): Int {
        return requestType.hashCode()
    }

}
