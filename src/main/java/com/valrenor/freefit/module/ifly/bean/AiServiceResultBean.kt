/*
 * Holds a final flag, mode and text, with stamp_sents as a list of Result segments.
 */
package com.valrenor.freefit.module.ifly.bean

class AiServiceResultBean(

    var is_final: Boolean = false,

    var mode: String = "2pass-offline",

    var stamp_sents: ArrayList<Result> = arrayListOf(),

    var text: String = "",

) {
}
