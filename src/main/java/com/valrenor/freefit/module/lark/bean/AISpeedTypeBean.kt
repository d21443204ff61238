/*
 * Mutable holder for one selectable list entry; isSelect starts false, and sort and speedId start
 * at 0.
 */
package com.valrenor.freefit.module.lark.bean

class AISpeedTypeBean(
    var id: String? = null,//id
    var name: String? = null,
    var imgUrl: String? = null,
    var sex: Int = 0,
    var sort: Int = 0,
    var speedId: Int = 0,
    var isSelect: Boolean = false,
)
