/*
 * Image formats, each paired with its lowercase format name string.
 */
package zw.lsd.oke.enums

enum class ImageFormat(val value: String) {
    JPEG("jpeg"),
    PNG("png")
}
