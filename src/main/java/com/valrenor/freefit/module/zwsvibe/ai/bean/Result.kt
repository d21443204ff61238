/*
 * One segment holding start and end values plus its text_seg and punc strings, all defaulting to
 * zero or empty.
 */
package com.valrenor.freefit.module.zwsvibe.ai.bean

class Result(
    var end: Long = 0,
    var punc: String = "",
    var start: Long = 0,
    var text_seg: String = ""
)
