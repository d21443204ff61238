/*
 * One timed text segment with start and end values and punctuation.
 */
package com.valrenor.freefit.module.ifly.bean

class Result(
    var end: Long = 0,

    var punc: String = "",

    var start: Long = 0,

    var text_seg: String = "",
) {
}
