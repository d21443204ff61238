/*
 * Enumerates the action verbs an instruction can carry, each pairing a lowercase English alias
 * with a Chinese display label.
 */
package com.meltelor.platform.entity

/**
 * 指令动作类型枚举
 * 定义了系统支持的各种操作动作
 */
enum class DInstructionOption(val alias: String, val aliasZh: String) {
    /**
     * NONE is the neutral entry with alias "none", separate from every real action.
     */
    NONE("none", "无"),
    OPEN("open", "打开"),
    OPEN_APP("open_app", "打开应用"),
    EXIT("exit", "关闭"),
    INCREASE("increase", "增加一些"),
    DECREASE("decrease", "减少一些"),
    PREVIOUS("previous", "上一个"),
    NEXT("next", "下一个"),
    PAUSE("pause", "暂停"),
    MAX("max", "最大"),
    MIN("min", "最小"),
    SET("set", "设置"),
    SELECT("select", "选择"),
    QUERY("query", "查询"),
    PLAY("play", "播放"),
    ADD("add", "添加"),
    OUTPUT("output", "输出"),
    STOP("stop", "停止"),
    CONTINUE("continue", "继续")
}
