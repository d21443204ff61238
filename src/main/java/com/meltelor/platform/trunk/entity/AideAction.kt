/*
 * Describes one trigger-to-emote and sound-effect mapping. toDAideAction converts it to
 * DAideAction by prefixing each non-null file path with baseUrl; ids, names and trigger fields
 * pass through unchanged, in the same order.
 */
package com.meltelor.platform.trunk.entity

import com.meltelor.platform.entity.DAideAction

data class AideAction(
    val emoteFileUrl: String?,         //文件地址
    val emoteId: String,               //表情id
    val emoteName: String,             //名称
    val emoteRtosFileUrl: String?,     //rtos格式文件地址
    val emoteRtosWebFileUrl: String?,  //rtos格式web文件地址
    val id: String,                    //ID
    val soundEffectsFileUrl: String?,  //音效文件地址
    val soundEffectsId: String,        //音效id
    val soundEffectsName: String?,     //音效名称
    val triggerContent: String,        //触发内容
    val triggerType: Int,              //触发类型
    val triggerTypeTxt: String         //触发类型说明
) {
    companion object {
        /**
         * Plain concatenation with no separator added: "base/" plus "a.gif" gives "base/a.gif". A
         * null path stays null instead of becoming baseUrl alone.
         */
        fun AideAction.toDAideAction(baseUrl: String) = DAideAction(
            emoteFileUrl?.let { baseUrl + it },
            emoteId,
            emoteName,
            emoteRtosFileUrl?.let { baseUrl + it },
            emoteRtosWebFileUrl?.let { baseUrl + it },
            id,
            soundEffectsFileUrl?.let { baseUrl + it },
            soundEffectsId,
            soundEffectsName,
            triggerContent,
            triggerType,
            triggerTypeTxt,
        )
    }
}
