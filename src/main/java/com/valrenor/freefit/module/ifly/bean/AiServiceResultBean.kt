package com.valrenor.freefit.module.ifly.bean

/**
 * stamp_sents uses the lark package's Result, not this package's Result.
 */
class AiServiceResultBean(

    var is_final: Boolean = false,

    var mode: String = "2pass-offline",

    var stamp_sents: ArrayList<com.valrenor.freefit.module.lark.bean.Result> = arrayListOf(),

    var text: String = "",

) {
}
