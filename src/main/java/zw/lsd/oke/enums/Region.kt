package zw.lsd.oke.enums

/**
 * 区域
 */
enum class Region(val value: Int) {
    /**
     * value matches ordinal, running 0 to 2 with NONE as 0.
     */
    NONE(0),     // 无

    OVERSEAS(1), // 海外

    CHINA(2)     // 国内
}
