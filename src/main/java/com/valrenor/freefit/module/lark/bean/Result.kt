/*
 * Mutable segment holder; start and end are Long values defaulting to 0.
 */
package com.valrenor.freefit.module.lark.bean

class Result(
    var end: Long = 0,
    var punc: String = "",
    var start: Long = 0,
    var text_seg: String = "",
)
