/*
 * Binds simultaneous interpretation items, each showing original text, its translation and a play
 * control, in a fixed row layout. Taps on the play icon are forwarded to the base adapter's item
 * click listener with the row position. The item's isPlaying flag chooses between an animated GIF
 * view and a static icon.
 */
package com.valrenor.freefit.module.lark.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.module.ifly.bean.AiTranslateBean

class AiTranslateAdapter(context: Context, datas: MutableList<AiTranslateBean>) :
    BaseQuickAdapter<AiTranslateBean, BaseViewHolder>(R.layout.item_ifly_simultaneous_interpretation, datas) {

    /**
     * The passed context becomes the adapter's mContext, which the Glide calls in convert use.
     */
    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, bean: AiTranslateBean) {
        val translateTv = helper.getView<TextView>(R.id.item_ai_conversation_response_tv)
        val originTv = helper.getView<TextView>(R.id.item_ai_conversation_send_tv)
        val playImg = helper.getView<ImageView>(R.id.item_ai_conversation_play_iv)
        val playGifImg2 = helper.getView<ImageView>(R.id.item_ai_conversation_play_gif_iv2)

        originTv.text = bean.content
        translateTv.text = bean.translateContent

        // The listener reads layoutPosition at tap time, so it stays correct after insertions.
        playImg.setOnClickListener {
            onItemClickListener.onItemClick(this, playImg, helper.layoutPosition)
        }
        Glide.with(mContext).asGif().load(R.mipmap.item_ai_simultaneous_interpretation_play_gif)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(
                playGifImg2
            )
        // Exactly one of the animated and static views is visible, so a recycled row never keeps
        // the previous item's state.
        if (bean.isPlaying) {
            playGifImg2.visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.item_ai_conversation_play_gif_iv).visibility =
                View.GONE
        } else {
            playGifImg2.visibility = View.GONE
            helper.getView<ImageView>(R.id.item_ai_conversation_play_gif_iv).visibility =
                View.VISIBLE
        }
    }

    fun setDatas(datas: MutableList<AiTranslateBean>) {
        setNewData(datas)
    }

    fun addDatas(data: AiTranslateBean) {
        // Inserts before the current last item, like the face-to-face adapter, but without calling
        // notifyDataSetChanged afterwards.
        val size: Int = getData().size - 1
        addData(size, data)
    }

}
