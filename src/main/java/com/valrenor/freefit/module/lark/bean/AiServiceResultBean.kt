/*
 * Mutable holder for one service result; stamp_sents holds the imported ifly Result type, not this
 * package's Result.
 */
package com.valrenor.freefit.module.lark.bean

import com.valrenor.freefit.module.ifly.bean.Result

class AiServiceResultBean(
    var is_final: Boolean = false,//一句话结束吗？是否是最终结果。
    var mode: String = "2pass-offline",
    var stamp_sents: ArrayList<Result> = ArrayList(),
    var text: String = "",
)
