/*
 * Shows each watch face category as a TextView whose label is the item name and whose top icon
 * depends on the category type and whether it is selected. New lists come in through setData,
 * which replaces the data and redraws everything.
 */
package com.valrenor.freefit.module.me.watchFace.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.module.me.watchFace.util.MapOfResIdUtils
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceTypeViewModel

class WatchFaceTypeAdapter(context: Context, data: MutableList<WatchFaceTypeViewModel>) :
    BaseQuickAdapter<WatchFaceTypeViewModel, BaseViewHolder>(
        R.layout.item_watch_face_type,
        data
    ) {

    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: WatchFaceTypeViewModel) {
        helper.getView<TextView>(R.id.item_watch_face_type_name_tv).apply {
            this.text = item.name
            // Only the top drawable slot is set; MapOfResIdUtils.getResId maps the pair (type,
            // isSelected) to a drawable id, so changing isSelected changes the icon after the next
            // redraw.
            this.setCompoundDrawablesWithIntrinsicBounds(
                null,
                mContext.resources.getDrawable(
                    MapOfResIdUtils.getResId(
                        item.type,
                        item.isSelected
                    ), null
                ),
                null,
                null
            )
        }

    }

    /**
     * Call this after changing a selection flag so that convert runs again for each row.
     */
    fun setData(data: MutableList<WatchFaceTypeViewModel>) {
        replaceData(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
