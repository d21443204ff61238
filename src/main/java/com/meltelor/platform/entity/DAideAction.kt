/*
 * Groups an emote, a sound effect and trigger data for one action; the file URLs and the sound
 * effect name may be null.
 */
package com.meltelor.platform.entity

data class DAideAction(
    val emoteFileUrl:String?,
    val emoteId:String,
    val emoteName:String,
    val emoteRtosFileUrl:String?,
    val emoteRtosWebFileUrl:String?,
    val id:String,
    val soundEffectsFileUrl:String?,
    val soundEffectsId:String,
    val soundEffectsName:String?,
    val triggerContent:String,
    val triggerType:Int,
    val triggerTypeTxt:String
)
