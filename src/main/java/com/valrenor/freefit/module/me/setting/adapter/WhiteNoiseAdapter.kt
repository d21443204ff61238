/*
 * Binds each WhiteNoiseBean to one item_white_noise row: the name text comes from the bean, and
 * Glide loads the poster from imgUrl into the row's image view. BaseQuickAdapter keeps the list
 * passed in and calls convert once for each row it binds.
 */
package com.valrenor.freefit.module.me.setting.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.module.me.setting.bean.WhiteNoiseBean

class WhiteNoiseAdapter(context: Context, list: MutableList<WhiteNoiseBean>?) :
    BaseQuickAdapter<WhiteNoiseBean, BaseViewHolder>(R.layout.item_white_noise, list) {

    /**
     * mContext is assigned here because convert passes it to Glide.with.
     */
    init {
        this.mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: WhiteNoiseBean) {
        val nameTv = helper.getView<TextView>(R.id.item_white_noise_name_tv)
        val poster = helper.getView<ImageView>(R.id.item_white_noise_poster_iv)

        item.name?.let {
            nameTv.text = it
        }
        // If the load fails, the default icon is shown; RoundedCorners(12) rounds the corners with
        // a 12-pixel radius.
        Glide.with(mContext)
            .load(item.imgUrl)
            .error(R.mipmap.item_white_noise_default_icon)
            .transform(RoundedCorners(12))
            .into(poster)
    }

}
