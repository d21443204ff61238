/*
 * Shows watch face entries as cards, each with a name and a preview image, using BaseQuickAdapter
 * with one layout. For every row, convert sets the name, loads the url with Glide at its original
 * size (falling back to a default icon on error), and hides the price view. setData swaps in a new
 * list and redraws every row.
 */
package com.valrenor.freefit.module.me.watchFace.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceViewModel

class WatchFaceAdapter(context: Context, data: MutableList<WatchFaceViewModel>) :
    BaseQuickAdapter<WatchFaceViewModel, BaseViewHolder>(R.layout.item_watch_face, data) {

    init {
        // Glide.with(mContext) in convert depends on this being set.
        this.mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: WatchFaceViewModel) {
        val itemNameTv = helper.getView<TextView>(R.id.item_watch_face_name_tv)
        itemNameTv?.text = item.name


        val itemPriceTv = helper.getView<TextView>(R.id.item_watch_face_price_tv)

        Glide.with(mContext).load(item.url)
            .error(R.mipmap.item_white_noise_default_icon)
            .override(Target.SIZE_ORIGINAL)
            .into(helper.getView<ImageView>(R.id.item_watch_face_iv))
        // The price view is hidden on every row of this list.
        itemPriceTv?.visibility = View.GONE
    }

    fun setData(data: MutableList<WatchFaceViewModel>) {
        replaceData(data)
        notifyDataSetChanged()
    }

    /**
     * All rows share view type 0, so one layout serves the whole list.
     */
    override fun getItemViewType(position: Int): Int {
        return 0

    }

}
