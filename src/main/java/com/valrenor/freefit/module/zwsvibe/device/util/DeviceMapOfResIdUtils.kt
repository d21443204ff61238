/*
 * Maps a function's icon resource id to the id of the view for that function. This lets an item
 * identified only by its icon be matched to a view id.
 */
package com.valrenor.freefit.module.zwsvibe.device.util

import com.valrenor.freefit.R

object DeviceMapOfResIdUtils {
    // Icon resource -> id of the matching view
    private val idMap =
        mapOf(
            R.mipmap.my_sticker_icon to R.id.tvSticker,
            R.mipmap.my_qibla_icon to R.id.tvQibla,
            R.mipmap.my_icon_find_bracelet_ienjoy to R.id.tvFindBracelet,
            R.mipmap.my_photograph_ienjoy to R.id.tvTakePhoto,
            R.mipmap.my_sync_phone_ienjoy to R.id.tvSyncPhone,
            R.mipmap.my_message_ienjoy to R.id.tvMessage,
            R.mipmap.my_not_disturb_ienjoy to R.id.tvNotDisturbModel,
            R.mipmap.my_warn_ienjoy to R.id.tvHealthMind,
            R.mipmap.barrage_ienjoy to R.id.llBarrage,
            R.mipmap.my_stock_ienjoy to R.id.llStock,
            R.mipmap.my_about_ienjoy to R.id.tvDeviceAbout,
            R.mipmap.my_icon_help_ienjoy to R.id.tvHelp,
        )

    @JvmStatic
    fun getResId(iconResId: Int): Int {
        // An icon that is not in idMap gives 0, so callers must treat 0 as meaning no match.
        return idMap[iconResId]?:0
    }
}
