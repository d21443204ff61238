/*
 * Renders each WhiteNoiseBean into an item_white_noise row with its name, a collect icon chosen by
 * collectStatus, and a poster loaded with Glide whose shape depends on App flags. Taps on the
 * collect icon go to the adapter's onItemClickListener, which receives the icon view and the row
 * position. setData replaces the whole list.
 */
package com.valrenor.freefit.module.whiteNoise.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.module.whiteNoise.bean.WhiteNoiseBean

class WhiteNoiseAdapter(context: Context, data: MutableList<WhiteNoiseBean>?)
    : BaseQuickAdapter<WhiteNoiseBean, BaseViewHolder>(R.layout.item_white_noise,data){

    init {
        // Set here so that Glide.with(mContext) in convert has a context.
        mContext = context
    }
    override fun convert(helper: BaseViewHolder, item: WhiteNoiseBean) {
        val nameTV = helper.getView<TextView>(R.id.item_white_noise_name_tv)
        val posterIV = helper.getView<ImageView>(R.id.item_white_noise_poster_iv)
        val collectIV = helper.getView<ImageView>(R.id.item_white_noise_collect_iv)
        item.name?.let { nameTV.text = it }
        if(item.collectStatus){
            collectIV.setImageResource(R.mipmap.item_white_noise_collected_icon)
        }else{
            collectIV.setImageResource(R.mipmap.item_white_noise_collect_icon)
        }
        // A null App instance counts as false. If either flag is true, the poster keeps its source
        // size with 12-pixel rounded corners and the collect icon is shown; otherwise the poster
        // is circle-cropped and the icon is hidden.
        if (App.getInstance()?.isEarphonesApp() == true || App.getInstance()?.isWircass() == true) {
            Glide.with(mContext).load(item.imgUrl).error(R.mipmap.item_white_noise_default_icon)
                    .override(Target.SIZE_ORIGINAL).transform(RoundedCorners(12))
                    .into(posterIV)
            collectIV.visibility = View.VISIBLE
        }else{
            Glide.with(mContext).load(item.imgUrl).error(R.mipmap.item_white_noise_default_icon)
                    .circleCrop().into(posterIV)
            collectIV.visibility = View.GONE
        }
        collectIV.setOnClickListener {
            // adapterPosition is read when the icon is tapped, not when the row is bound, so it
            // reflects any later moves of the row.
            onItemClickListener.onItemClick(this,collectIV,helper.adapterPosition)
        }
    }

    fun setData(data: MutableList<WhiteNoiseBean>){
        this.replaceData(data)
        this.notifyDataSetChanged()
    }
}
