/*
 * Same shape as AiServiceOtherResultBean, except that stamp_sents is a list of Result segments.
 */
package com.valrenor.freefit.module.zwsvibe.ai.bean

class AiServiceResultBean(
    var is_final: Boolean = false,
    var mode: String = "2pass-offline",
    var stamp_sents: ArrayList<Result> = arrayListOf<Result>(),
    var text: String = ""
)
