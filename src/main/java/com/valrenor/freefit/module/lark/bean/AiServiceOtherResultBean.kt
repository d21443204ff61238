/*
 * Mutable holder for one service result whose stamp_sents is a plain String.
 */
package com.valrenor.freefit.module.lark.bean

class AiServiceOtherResultBean(
    var is_final: Boolean = false,//一句话结束吗？是否是最终结果。
    var mode: String = "2pass-offline",
    var stamp_sents: String = "",
    var text: String = "",
)
