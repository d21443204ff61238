/*
 * Lists watch faces with a name, a preview image and a delete button, binding rows from
 * WatchFaceViewModel through BaseQuickAdapter. Images load the same way as in the plain watch face
 * list. A tap on delete goes to the adapter's onItemClickListener, which receives the delete view
 * and the row's position. setData replaces the list and redraws everything.
 */
package com.valrenor.freefit.module.me.watchFace.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceViewModel

class WatchFaceManageAdapter(context: Context, data: MutableList<WatchFaceViewModel>) :
    BaseQuickAdapter<WatchFaceViewModel, BaseViewHolder>(R.layout.item_watch_face_manage, data) {

    init {
        this.mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: WatchFaceViewModel) {
        //Name
        val itemNameTv = helper.getView<TextView>(R.id.item_watch_face_name_tv)
        itemNameTv?.text = item.name
        //Delete
        val itemDeleteTv = helper.getView<TextView>(R.id.item_watch_face_delete_tv)

        Glide.with(mContext).load(item.url)
            .error(R.mipmap.item_white_noise_default_icon)
            .override(Target.SIZE_ORIGINAL)
            .into(helper.getView<ImageView>(R.id.item_watch_face_iv))

        // The position is read at click time, so it reflects where the row is then, not where it
        // was bound. onItemClickListener must be set before a delete is tapped.
        itemDeleteTv.setOnClickListener {
            itemDeleteTv.let {
                onItemClickListener.onItemClick(this, it, helper.layoutPosition)
            }
        }
    }

    fun setData(data: MutableList<WatchFaceViewModel>) {
        replaceData(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
