/*
 * Drawing aspect ratios, each holding its width:height text form.
 */
package zw.lsd.oke.enums

/**
 * 画作宽高比枚举
 */
enum class DrawWidthHeightRatio(val ratio: String) {
    RATIO_16_9("16:9"),
    RATIO_4_3("4:3");
}
