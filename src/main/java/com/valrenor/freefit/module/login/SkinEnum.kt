/*
 * Lists the skin tone choices, each holding a hex color string that is sent as the user's skin
 * color.
 */
package com.valrenor.freefit.module.login

/**
 * 皮肤颜色枚举
 */
enum class SkinEnum(val color: String) {
    SKIN_WHITE("#FFFFFF"),
    SKIN_LIGHT_YELLOW("#FCE8CD"),
    SKIN_YELLOW("#F2DA9E"),
    SKIN_LIGHT_BROWN("#BF915D"),
    SKIN_BROWN("#5E4527"),
    SKIN_DEEP_BROWN("#3E2B0F"),
}
