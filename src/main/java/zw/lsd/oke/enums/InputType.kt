package zw.lsd.oke.enums

/**
 * 输入类型
 */
enum class InputType(val value: Int) {

    /**
     * Values start at 1, not 0, so each equals ordinal plus one.
     */
    TEXT(1),     // text

    AUDIO(2),    // audio

    IMAGE(3)     // image

}
