/*
 * Turns small integer codes into Android resource ids, view placements and weekday labels through
 * fixed lookup tables. Each public method reads one private map. The icon, color and layout
 * lookups fall back to a default for unknown codes, while the weekday lookup returns null. The
 * placements are LayoutRuleConfig values of the kind LayoutUtils.applyRelativeLayoutRules applies
 * to a view.
 */
package com.valrenor.freefit.module.me.watchFace.util

import android.widget.RelativeLayout
import com.valrenor.freefit.R

object MapOfResIdUtils {

    /** 未选中状态图标 Map (id -> resId) */
    private val norIconMap = mapOf(
        1 to R.mipmap.watch_face_number_nor_icon,
        2 to R.mipmap.watch_face_cartoon_nor_icon,
        3 to R.mipmap.watch_face_simplicity_nor_icon,
        4 to R.mipmap.watch_face_mechanic_nor_icon,
        5 to R.mipmap.watch_face_dynamic_nor_icon,
        6 to R.mipmap.watch_face_business_nor_icon,
        7 to R.mipmap.watch_face_female_nor_icon,
        8 to R.mipmap.watch_face_festival_nor_icon,
        9 to R.mipmap.watch_face_landscape_nor_icon,
        10 to R.mipmap.watch_face_versatile_nor_icon,
        101 to R.mipmap.watch_face_featured_nor_icon,
        102 to R.mipmap.watch_face_latest_nor_icon,
        103 to R.mipmap.watch_face_payment_nor_icon,
        104 to R.mipmap.watch_face_purchased_nor_icon
    )

    /** 选中状态图标 Map (id -> resId) */
    private val selIconMap = mapOf(
        1 to R.mipmap.watch_face_number_sel_icon,
        2 to R.mipmap.watch_face_cartoon_sel_icon,
        3 to R.mipmap.watch_face_simplicity_sel_icon,
        4 to R.mipmap.watch_face_mechanic_sel_icon,
        5 to R.mipmap.watch_face_dynamic_sel_icon,
        6 to R.mipmap.watch_face_business_sel_icon,
        7 to R.mipmap.watch_face_female_sel_icon,
        8 to R.mipmap.watch_face_festival_sel_icon,
        9 to R.mipmap.watch_face_landscape_sel_icon,
        10 to R.mipmap.watch_face_versatile_sel_icon,
        101 to R.mipmap.watch_face_featured_sel_icon,
        102 to R.mipmap.watch_face_latest_sel_icon,
        103 to R.mipmap.watch_face_payment_sel_icon,
        104 to R.mipmap.watch_face_purchased_sel_icon
    )

    /** 表盘颜色 Map (index -> colorResId) */
    private val watchFaceCustomColorMap = mapOf(
        0 to R.color.white,
        1 to R.color.black,
        2 to R.color.red_f5222d,
        3 to R.color.color_fa8c16,
        4 to R.color.color_fadb14,
        5 to R.color.color_389e0d,
        6 to R.color.color_13c2c2,
        7 to R.color.color_40a9ff,
        8 to R.color.color_1d39c4,
        9 to R.color.color_9254de,
        10 to R.color.color_f759ab,
        11 to R.color.color_14e214
    )

    /** 布局规则配置 */
    private val layoutConfigs = mapOf(
        1 to LayoutRuleConfig(
            horizontalRule = RelativeLayout.ALIGN_PARENT_LEFT,
            verticalRule = RelativeLayout.ALIGN_PARENT_TOP,
            leftMargin = 75, topMargin = 75
        ),
        2 to LayoutRuleConfig(
            horizontalRule = RelativeLayout.ALIGN_PARENT_LEFT,
            verticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM,
            leftMargin = 75, bottomMargin = 75
        ),
        3 to LayoutRuleConfig(
            horizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT,
            verticalRule = RelativeLayout.ALIGN_PARENT_TOP,
            topMargin = 75, rightMargin = 75
        ),
        4 to LayoutRuleConfig(
            horizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT,
            verticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM,
            rightMargin = 75, bottomMargin = 75
        ),
        5 to LayoutRuleConfig(centerInParent = true)
    )

    /** 星期映射 */
    private val weekMap = mapOf(
        1 to "Sun", 2 to "Mon", 3 to "Tue", 4 to "Wed",
        5 to "Thu", 6 to "Fri", 7 to "Sat"
    )

    /**
     * Picks the selected or unselected table, then looks up the id there. Ids outside 1–10 and
     * 101–104 fall back to the latest icon of the same state. For example, id 11 with isSelected
     * false gives watch_face_latest_nor_icon.
     */
    fun getResId(id: Int, isSelected: Boolean): Int {
        return if (isSelected) selIconMap[id] ?: R.mipmap.watch_face_latest_sel_icon
        else norIconMap[id] ?: R.mipmap.watch_face_latest_nor_icon
    }

    /**
     * Indexes 0 to 11 have colors. Any other index, such as -1 or 12, gives white, the same as
     * index 0.
     */
    fun getWatchFaceCustomColorId(index: Int): Int = watchFaceCustomColorMap[index] ?: R.color.white

    /**
     * Codes 1 to 4 pin the view to a corner with 75-pixel margins on the two sides that touch it.
     * For example, 3 is top right with top and right margins. Code 5 and every other code center
     * the view with no margins.
     */
    fun getLayoutConfig(timeTextDirection: Int): LayoutRuleConfig {
        // The !! relies on layoutConfigs holding every key from 1 to 5. Dropping one of them would
        // make this throw instead of falling back.
        return if (timeTextDirection in 1..5) layoutConfigs[timeTextDirection]!!
        else LayoutRuleConfig(centerInParent = true)
    }

    /**
     * Numbers 1 to 7 run from Sunday to Saturday, the same numbering Calendar.DAY_OF_WEEK uses.
     * Any other number gives null, not a default.
     */
    fun getWeek(i: Int): String? = weekMap[i]

}
