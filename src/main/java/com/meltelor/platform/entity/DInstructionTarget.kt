/*
 * Enumerates the objects an instruction can act on, each with an English alias and a Chinese
 * display label.
 */
package com.meltelor.platform.entity

/**
 * 指令对象类型枚举
 * 定义了指令可以操作的各种目标对象
 */
enum class DInstructionTarget(val alias: String, val aliasZh: String) {
    UNDEFINED("undefined", "未定义"),
    APP("app", "应用"),
    SOUND("sound", "声音"),
    /**
     * The alias here is "current_speak", not "dialogue", so any lookup by alias must use that
     * string.
     */
    DIALOGUE("current_speak", "当前对话"),
    CONTENT("content", "内容"),
    INTERNET("internet", "互联网"),
    CALENDAR("calendar", "日历"),
    RECORDING("recording", "录音/速记"),
    ELECTRICITY("electricity", "电池"),
    PHONE("phone", "电话"),
    MUSIC("music", "音乐"),
    STOCK("stock", "股票"),
    CLOCK("clock", "闹钟"),
    MAP("map", "地图"),
    LIGHT("light", "灯"),
    WEATHER("weather", "天气")
}
