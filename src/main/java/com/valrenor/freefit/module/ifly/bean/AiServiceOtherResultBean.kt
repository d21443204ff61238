/*
 * Same fields as AiServiceResultBean, but stamp_sents is kept as a plain string.
 */
package com.valrenor.freefit.module.ifly.bean

class AiServiceOtherResultBean(

    var is_final: Boolean = false,

    var mode: String = "2pass-offline",

    var stamp_sents: String = "",

    var text: String = "",

) {
}
