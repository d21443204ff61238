/*
 * Shows sticker GIFs in item_sticker rows, loading each GifDrawable through Glide into the row's
 * image. The selected sticker gets a highlight background and an animated GIF, and every other row
 * gets no background and a stopped GIF, so it stays still. Each bind rebuilds the row from
 * isSelected, so a caller changes the selection by flipping isSelected and refreshing, for example
 * through setData.
 */
package com.valrenor.freefit.module.me.setting.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ItemStickerBinding
import com.valrenor.freefit.net.bean.response.StickerInfo

class StickerAdapter(
    context: Context,
    datas: MutableList<StickerInfo>?
) : BaseQuickAdapter<StickerInfo, BaseViewHolder>(R.layout.item_sticker, datas) {

    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, info: StickerInfo) {
        // The binding wraps the recycled item view again on every bind and keeps no state between
        // binds.
        val binding = ItemStickerBinding.bind(helper.itemView)
        if (info.isSelected) {
            //选中时显示选中背景
            binding.itemStickerRl.setBackgroundResource(R.drawable.bg_item_sticker_selected)
            // A custom target receives the GifDrawable without Glide placing or starting it, so
            // onResourceReady sets the drawable on the view and starts it.
            Glide.with(mContext)
                .asGif() // 确保以GIF格式加载
                .load(info.gifUrl)
                .into(object : CustomViewTarget<ImageView, GifDrawable>(binding.itemStickerIv) {
                    override fun onResourceReady(
                        resource: GifDrawable,
                        transition: Transition<in GifDrawable>?
                    ) {
                        // 将GIF动画设置到ImageView
                        binding.itemStickerIv.setImageDrawable(resource)
                        // 开始播放GIF动画
                        resource.start()
                    }

                    // A failed load is ignored, and no error drawable is set on the view.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    // When Glide releases this request, the GIF is taken off the view and the
                    // placeholder passed in is shown, so a released drawable is not kept on
                    // screen.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        // 处理加载清除（可选）
                        view.setImageDrawable(placeholder)
                    }
                })
        } else {
            //未选中时清除背景
            binding.itemStickerRl.background = null
            Glide.with(mContext)
                .asGif() // 确保以GIF格式加载
                .load(info.gifUrl)
                .into(object : CustomViewTarget<ImageView, GifDrawable>(binding.itemStickerIv) {
                    override fun onResourceReady(
                        resource: GifDrawable,
                        transition: Transition<in GifDrawable>?
                    ) {
                        // 将GIF动画设置到ImageView
                        binding.itemStickerIv.setImageDrawable(resource)
                        // Stopping right after setting the drawable keeps unselected stickers on a
                        // still frame.
                        resource.stop()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        // 处理加载清除（可选）
                        view.setImageDrawable(placeholder)
                    }
                })
        }
        binding.itemStickerTv.text = info.gifName
    }

    fun setData(datas: MutableList<StickerInfo>) {
        // Swaps in the whole list through replaceData, so every visible row is bound again with
        // its current isSelected.
        replaceData(datas)
    }
}
