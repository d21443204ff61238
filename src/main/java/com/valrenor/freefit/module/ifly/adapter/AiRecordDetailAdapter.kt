/*
 * Shows the detail of a saved record as pairs of original and translated text, each with a play
 * button. A tap on the button goes to the item click listener with the row position. Each bean's
 * isPlaying flag decides whether the row shows the animated GIF view or the static one.
 */
package com.valrenor.freefit.module.ifly.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ItemAiRecordDetailBinding
import com.valrenor.freefit.module.ifly.bean.AiRecordBean

class AiRecordDetailAdapter(context: Context, data: List<AiRecordBean>) :
    BaseQuickAdapter<AiRecordBean, BaseViewHolder>(R.layout.item_ai_record_detail, data) {
    init {
        mContext = context
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun convert(helper: BaseViewHolder, bean: AiRecordBean) {
        val binding = ItemAiRecordDetailBinding.bind(helper.itemView)
        binding.itemAiRecordSendTv.text = bean.content
        binding.itemAiRecordResponseTv.text = bean.translateContent
        // The listener is bound again on every convert call, so it always reports the row's
        // current layout position.
        binding.itemAiRecordPlayIv.setOnClickListener {
            onItemClickListener.onItemClick(
                this@AiRecordDetailAdapter,
                binding.itemAiRecordPlayIv,
                helper.layoutPosition
            )
        }

        // The GIF loads into its view on every bind at its original size, whether or not the row
        // is playing.
        Glide.with(mContext).asGif()
            .load(R.mipmap.item_ai_simultaneous_interpretation_play_gif)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(binding.itemAiRecordPlayGifIv2)
        // Exactly one of the two image views is visible, and it is chosen only by isPlaying.
        if (bean.isPlaying){
            binding.itemAiRecordPlayGifIv2.visibility = View.VISIBLE
            binding.itemAiRecordPlayGifIv.visibility = View.GONE
        }else{
            binding.itemAiRecordPlayGifIv2.visibility = View.GONE
            binding.itemAiRecordPlayGifIv.visibility = View.VISIBLE
        }

    }

    /**
     * Replaces the adapter data and redraws every row, so changed isPlaying flags show only after
     * this call or a rebind.
     */
    fun setData(data: List<AiRecordBean>) {
        replaceData(data)
        notifyDataSetChanged()
    }

}
