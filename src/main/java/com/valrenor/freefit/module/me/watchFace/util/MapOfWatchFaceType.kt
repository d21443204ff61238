/*
 * Holds a fixed table from watch face type codes to three integers each, the first two given as
 * width and height by its comment. No method wraps the table, so callers read dialConfigMap
 * directly and get null for a code it lacks. Codes are not in numeric order, and many share the
 * same triple. For example, 1, 40, 49 and 112 all map to 240, 240, 120.
 */
package com.valrenor.freefit.module.me.watchFace.util

object MapOfWatchFaceType {
    /** 表盘类型 -> (宽, 高, 第三项参数) */
    val dialConfigMap: Map<Int, Triple<Int, Int, Int>> = mapOf(
        1 to Triple(240, 240, 120),
        2 to Triple(240, 280, 0),
        3 to Triple(360, 360, 180),
        4 to Triple(450, 450, 225),

        17 to Triple(240, 283, 0),
        18 to Triple(240, 284, 0),
        19 to Triple(240, 286, 0),
        20 to Triple(240, 296, 0),
        21 to Triple(320, 390, 0),
        40 to Triple(240, 240, 120),

        41 to Triple(466, 466, 233),
        48 to Triple(360, 360, 180),
        49 to Triple(240, 240, 120),
        89 to Triple(360, 360, 180),
        96 to Triple(296, 240, 60),
        97 to Triple(240, 284, 40),
        98 to Triple(240, 296, 40),
        99 to Triple(320, 390, 90),

        100 to Triple(466, 466, 233),
        101 to Triple(410, 502, 90),
        102 to Triple(416, 416, 208),
        103 to Triple(240, 280, 54),
        104 to Triple(240, 296, 60),
        105 to Triple(360, 360, 180),
        119 to Triple(360, 360, 180),
        106 to Triple(240, 296, 54),
        107 to Triple(240, 286, 45),
        108 to Triple(320, 172, 20),
        109 to Triple(320, 358, 10),
        110 to Triple(296, 240, 40),
        111 to Triple(240, 280, 48),

        112 to Triple(240, 240, 120),
        120 to Triple(240, 240, 120),
        121 to Triple(240, 240, 120),
        113 to Triple(240, 240, 14),
        114 to Triple(160, 80, 10),
        115 to Triple(160, 80, 0),
        116 to Triple(240, 296, 60),
        117 to Triple(320, 390, 90),
        118 to Triple(320, 375, 88),

        122 to Triple(280, 282, 52),
        123 to Triple(240, 320, 0),
        124 to Triple(320, 200, 10),
        125 to Triple(412, 412, 206),
        126 to Triple(296, 240, 30),
        127 to Triple(172, 320, 25),
        128 to Triple(466, 466, 233),
        129 to Triple(320, 390, 60),
        160 to Triple(320, 172, 20),
        161 to Triple(296, 240, 40),

        162 to Triple(240, 240, 0),
        163 to Triple(160, 80, 10),
        164 to Triple(160, 80, 0),
        165 to Triple(240, 240, 120),
        168 to Triple(240, 240, 120),
        166 to Triple(240, 240, 0),
        167 to Triple(284, 240, 40),
        169 to Triple(240, 320, 0),
        170 to Triple(412, 412, 206),
        171 to Triple(320, 200, 10),

        172 to Triple(240, 296, 40),
        173 to Triple(240, 284, 44),
        174 to Triple(320, 240, 0),
        175 to Triple(240, 296, 40),
        176 to Triple(240, 280, 54),
        177 to Triple(296, 240, 40),

        32 to Triple(240, 296, 45),
        242 to Triple(16, 16, 0)
    )
}
