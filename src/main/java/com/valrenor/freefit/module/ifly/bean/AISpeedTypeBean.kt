/*
 * Describes one selectable voice entry by id, name, image, sex, sort order and voice id, plus a
 * selection flag for display.
 */
package com.valrenor.freefit.module.ifly.bean

class AISpeedTypeBean(
    /**
     * id
     */
    var id: String? = null,
    /**
     * 名称
     */
    var name: String? = null,
    /**
     * 头像
     */
    var imgUrl: String? = null,
    /**
     * 性别
     */
    var sex: Int = 0,
    /**
     * 排序字段
     */
    var sort: Int = 0,
    /**
     * 声音音色
     */
    var speedId: Int = 0,

    /**
     * 是否选中
     */
    var isSelect: Boolean = false,
) {
}
