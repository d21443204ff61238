/*
 * Shows one image per WatchFaceViewModel in a list row, loading the item's url with Glide into the
 * row's ImageView, scaled center-inside with rounded corners. GIF urls are loaded as animated
 * GIFs. PNG, JPG and JPEG urls are loaded as still images. Any other url loads nothing. Each row
 * uses the same layout and view type, and a new list is given to the adapter through setData.
 */
package com.valrenor.freefit.module.me.watchFace.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceViewModel
import java.util.Locale

/**
 * radius is the corner radius in pixels passed to RoundedCorners; Glide's RoundedCorners rejects
 * values of zero or below, so convert raises those to 1.
 */
class WatchFaceRecommendAdapter constructor(
    context: Context,
    val radius: Int,
    data: MutableList<WatchFaceViewModel>
) :
    BaseQuickAdapter<WatchFaceViewModel, BaseViewHolder>(
        R.layout.item_watch_face_recommend,
        data
    ) {

    init {
        // mContext is the base adapter's context field; it is set here so that Glide.with in
        // convert has a context to use.
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: WatchFaceViewModel) {
        println("dave----------item.url==${item.url}")
        // This test runs on the raw url and is case-sensitive, and the query string is not
        // removed: "a.gif?v=1" and "A.GIF" both fail it and fall through to isImageUrl, which does
        // not accept gif.
        if (item.url.endsWith("gif")){
            Glide.with(mContext)
                .asGif()
                .load(item.url)
                .error(R.mipmap.item_white_noise_default_icon)
                .transform(CenterInside(), RoundedCorners(if (radius <= 0) 1 else radius))
                .into(helper.getView<ImageView>(R.id.item_watch_face_recommend_iv))
        }else if (isImageUrl(item.url)){
            // If neither branch matches, for example "a.webp", no load starts and the ImageView
            // keeps its current content.
            Glide.with(mContext)
                .load(item.url)
                .error(R.mipmap.item_white_noise_default_icon)
                .transform(CenterInside(), RoundedCorners(if (radius <= 0) 1 else radius))
                .into(helper.getView<ImageView>(R.id.item_watch_face_recommend_iv))
        }
    }

    fun setData(data: MutableList<WatchFaceViewModel>) {
        // replaceData swaps the adapter's backing list, and the following notify redraws every
        // row.
        replaceData(data)
        notifyDataSetChanged()
    }

    /**
     * 判断URL是否为图片
     */
    private fun isImageUrl(url: String): Boolean {
        // 检查URL是否以常见的图片格式后缀结尾
        return url.substringBefore("?").lowercase(Locale.ROOT)
            .endsWith(".png") || url.substringBefore("?").lowercase(Locale.ROOT)
            .endsWith(".jpg") || url.substringBefore("?").lowercase(Locale.ROOT)
            .endsWith(".jpeg")
    }

    /**
     * Returning 0 for every position gives all rows one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
