package com.meltelor.platform.trunk.entity

/**
 * 所有语义状态
 *
 */
enum class AllSemanticState(val action: String) {

    /**
     * 打开应用
     */
    OPEN_APP("open_app"),

    /**
     * 退出应用
     */
    EXIT_APP("exit_app"),

    /**
     * 播放音乐
     */
    PLAY_MUSIC("play_music"),

    /**
     * 音乐控制
     */
    MUSIC_INSTRUCT("music_instruct"),

    /**
     * 播放视频
     */
    PLAY_VIDEO("play_video"),

    /**
     * 音量设置
     */
    SOUND_SETTINGS("sound_settings"),

    /**
     * 天气
     */
    WEATHER("query_weather"),

    /**
     * 股票
     */
    STOCK("query_stock"),

    /**
     * 闹钟
     */
    ADD_CLOCK("add_clock"),

    /**
     * 隐藏
     */
    INTERRUPT("hide"),

    /**
     * 电费
     */
    ELECTRICITY("electricity_query"),

    /**
     * 拨打电话
     */
    PHONE_CALL("phone_call"),

    /**
     * 打开操作
     */
    OPEN_LIGHT("open_light"),

    /**
     * 选择
     */
    SELECT("select_content"),
}
