package com.valrenor.freefit.module.ifly.bean

/**
 * Not the Result used by AiServiceResultBean, which takes the lark package's class.
 */
class Result(
    var end: Long = 0,

    var punc: String = "",

    var start: Long = 0,

    var text_seg: String = "",
) {
}
