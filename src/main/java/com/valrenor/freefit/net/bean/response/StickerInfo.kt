/*
 * Describes a sticker GIF with its ids and a mutable selection flag.
 */
package com.valrenor.freefit.net.bean.response

data class StickerInfo (
    val id :Int,
    val signId : Int,
    val gifUrl:String,
    val gifName:String,
    val projectCode:String,
    var isSelected:Boolean
        )
