/*
 * Immutable settings for drawing an image from an audio file. The three constructors differ only
 * in what the caller must give. Omitting imgFormat gives JPEG, omitting drawingStyle gives NONE,
 * and omitting inputLanguage leaves it null rather than a default language.
 */
package zw.lsd.oke.data.req.draw

import java.io.File
import zw.lsd.oke.enums.DrawWidthHeightRatio
import zw.lsd.oke.enums.DrawingStyle
import zw.lsd.oke.enums.ImageFormat

class DrawAudioInfo {

    val audioFile: File
    val imgFormat: ImageFormat
    val drawingStyle: DrawingStyle
    val inputFormat: String
    val drawWidthHeightRatio: DrawWidthHeightRatio
    val inputLanguage: String?

    constructor(
        audioFile: File,
        inputFormat: String,
        drawWidthHeightRatio: DrawWidthHeightRatio,
        inputLanguage: String? = null
    ) {
        // This shortest form fixes the format to JPEG and the style to NONE.
        this.audioFile = audioFile
        this.inputFormat = inputFormat
        this.imgFormat = ImageFormat.JPEG
        this.drawingStyle = DrawingStyle.NONE
        this.drawWidthHeightRatio = drawWidthHeightRatio
        this.inputLanguage = inputLanguage
    }

    /**
     * The caller chooses the image format, but the style is still set to NONE.
     */
    constructor(
        audioFile: File,
        inputFormat: String,
        imgFormat: ImageFormat,
        drawWidthHeightRatio: DrawWidthHeightRatio,
        inputLanguage: String? = null
    ) {
        this.audioFile = audioFile
        this.inputFormat = inputFormat
        this.imgFormat = imgFormat
        this.drawingStyle = DrawingStyle.NONE
        this.drawWidthHeightRatio = drawWidthHeightRatio
        this.inputLanguage = inputLanguage
    }

    /**
     * Sets every field from its arguments, with no values fixed by the class.
     */
    constructor(
        audioFile: File,
        inputFormat: String,
        imgFormat: ImageFormat,
        drawingStyle: DrawingStyle,
        drawWidthHeightRatio: DrawWidthHeightRatio,
        inputLanguage: String? = null
    ) {
        this.audioFile = audioFile
        this.inputFormat = inputFormat
        this.imgFormat = imgFormat
        this.drawingStyle = drawingStyle
        this.drawWidthHeightRatio = drawWidthHeightRatio
        this.inputLanguage = inputLanguage
    }

}
