package com.peldenix.oa.core.data

/**
 * A picture's width:height, sent as drawResolution ("" when none was set).
 */
class Ratio private constructor(val value: String) {
    override fun toString() = value

    companion object {
        val DEFAULT = Ratio("")

        @JvmStatic
        fun of(width: Int, height: Int) = Ratio("$width:$height")
    }
}
