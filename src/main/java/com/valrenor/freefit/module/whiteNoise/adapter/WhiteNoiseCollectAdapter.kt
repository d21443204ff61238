/*
 * Renders saved white-noise items with the name, a circle-cropped poster, and a cancel icon whose
 * taps reach onItemClickListener with the tapped view and the row position. When isEarphonesApp is
 * true, each row also loads a play GIF, and the item whose isPlaying is set shows that GIF and an
 * accent-coloured name.
 */
package com.valrenor.freefit.module.whiteNoise.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.module.whiteNoise.bean.WhiteNoiseBean
import android.view.View

class WhiteNoiseCollectAdapter(context: Context, data: MutableList<WhiteNoiseBean>?)
    : BaseQuickAdapter<WhiteNoiseBean, BaseViewHolder>(R.layout.item_white_noise_collect,data){

    init {
        mContext = context
    }
    override fun convert(helper: BaseViewHolder, item: WhiteNoiseBean) {
        val nameTV = helper.getView<TextView>(R.id.item_white_noise_collect_name_tv)
        val posterIV = helper.getView<ImageView>(R.id.item_white_noise_collect_poster_iv)
        val gifIV = helper.getView<ImageView>(R.id.item_white_noise_collect_play_gif)
        item.name?.let { nameTV.text = it }
        Glide.with(mContext).load(item.imgUrl).error(R.mipmap.item_white_noise_default_icon)
                .circleCrop().into(posterIV)
        val collectIV = helper.getView<ImageView>(R.id.item_white_noise_collect_cancel_iv)
        collectIV.setOnClickListener{
            onItemClickListener.onItemClick(this,it,helper.getAdapterPosition())
        }

        // When the flag is false or App is null, the GIF's visibility and the name colour are not
        // touched, so they stay as the layout or an earlier bind left them.
        if(App.getInstance()?.isEarphonesApp() == true) {
            // The GIF loads into every row, and only isPlaying decides whether it is visible.
            Glide.with(mContext).asGif().load(R.mipmap.item_white_noise_play_gif)
                    .override(Target.SIZE_ORIGINAL).into(gifIV)
            if (item.isPlaying) {
                gifIV.visibility = View.VISIBLE
                nameTV.setTextColor(mContext.getColor(R.color.colorAccent))
            } else {
                gifIV.visibility = View.GONE
                nameTV.setTextColor(mContext.getColor(com.pridalor.health.pulsesdk.R.color.textColor))
            }
        }
    }
}
