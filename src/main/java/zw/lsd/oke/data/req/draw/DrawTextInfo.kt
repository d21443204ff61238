/*
 * Immutable settings for drawing an image from text. Both constructors take the format, style and
 * ratio. Only the first also takes the content text, and the second sets it to an empty string.
 */
package zw.lsd.oke.data.req.draw

import zw.lsd.oke.enums.DrawWidthHeightRatio
import zw.lsd.oke.enums.DrawingStyle
import zw.lsd.oke.enums.ImageFormat

class DrawTextInfo {

    val content: String
    val imgFormat: ImageFormat
    val drawingStyle: DrawingStyle
    /**
     * Filled from the constructors' drawWidthHeightRatio argument.
     */
    val drawRatio: DrawWidthHeightRatio
    /**
     * Left null when the caller omits it.
     */
    val inputLanguage: String?


    constructor(
        content: String,
        imgFormat: ImageFormat,
        drawingStyle: DrawingStyle,
        drawWidthHeightRatio: DrawWidthHeightRatio,
        inputLanguage: String? = null
    ) {
        this.content = content
        this.imgFormat = imgFormat
        this.drawingStyle = drawingStyle
        this.drawRatio = drawWidthHeightRatio
        this.inputLanguage = inputLanguage
    }

    constructor(
        imgFormat: ImageFormat,
        drawingStyle: DrawingStyle,
        drawWidthHeightRatio: DrawWidthHeightRatio,
        inputLanguage: String? = null
    ) {
        // Content is the empty string, never null, when this constructor is used.
        this.content = ""
        this.imgFormat = imgFormat
        this.drawingStyle = drawingStyle
        this.drawRatio = drawWidthHeightRatio
        this.inputLanguage = inputLanguage
    }
}
