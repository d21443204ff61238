/*
 * Runs an effectively endless carousel of music background GIFs. When there is data, getItemCount
 * reports Int.MAX_VALUE, and onBindViewHolder maps each position onto the list by modulo, so the
 * items repeat. Each bind loads the GIF circle-cropped; once it is ready, the listener posts
 * placeTagOnImageRightCenter, which lines the title and content labels up against the right edge
 * of the visible image. Placement needs a finished layout: if the ImageView is not laid out yet, a
 * one-shot layout listener runs the same calculation later.
 */
package com.valrenor.freefit.module.me.watchFace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ItemWircassMusicBgBinding
import com.valrenor.freefit.net.bean.response.MusicBgList
import kotlin.math.min

class WatchFaceMusicBgBannerAdapter(private val data: List<MusicBgList?>) :
    RecyclerView.Adapter<WatchFaceMusicBgBannerAdapter.VH>() {

    inner class VH(val binding: ItemWircassMusicBgBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemWircassMusicBgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // With an empty list the count is 0 anyway; this guard also keeps the modulo below from
        // dividing by zero.
        if (data.isEmpty()) return
        // With 3 items, position 7 maps to index 1. Entries may be null, in which case both the
        // URL and the name passed on are null.
        val bean = data[position % data.size]
        Glide.with(holder.binding.root)
            .asGif()
            .load(bean?.gifUrl)
            .error(R.mipmap.zwsvibe_device_default_img)
            .circleCrop()
            .listener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still put the drawable into the view. The post
                    // runs after that, so imageView.drawable is the loaded GIF when the labels are
                    // measured against it.
                    holder.binding.itemWircassMusicBgIv.post {
                        placeTagOnImageRightCenter(
                            holder.binding.itemWircassMusicBgIv,
                            holder.binding.itemWircassMusicBgTitleTv,
                            holder.binding.itemWircassMusicBgContentTv
                        )
                    }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure Glide shows the error image and the labels are not repositioned.
                    return false
                }
            })
            .into(holder.binding.itemWircassMusicBgIv)
        // The name is set straight away, whatever happens with the image load.
        holder.binding.itemWircassMusicBgNameTv.text = bean?.gifName
    }

    /**
     * 将标签定位在图像可见区域的右侧，距图像右边缘 marginDp
     * 模拟fitCenter行为计算图像在容器中的可见宽度
     * @param imageView 目标图像视图
     * @param tvTitle 要定位的标题标签
     * @param tvContent 要定位的内容标签
     * @param marginDp 标签与图像右边缘的间隙(dp)
     */
    private fun placeTagOnImageRightCenter(
        imageView: ImageView,
        tvTitle: TextView,
        tvContent: TextView,
        marginDp: Float = 15f
    ) {
        // Sizes are trusted only when the view has been measured and no layout is pending;
        // otherwise width and height could be stale or zero.
        if (imageView.isLaidOut && !imageView.isLayoutRequested) {
            val drawable = imageView.drawable ?: return   //  没图就啥也不干

            // 1. 拿到 drawable 的「内在固有宽高」（也就是图片真实像素尺寸）
            val drawableW = drawable.intrinsicWidth.toFloat()
            val drawableH = drawable.intrinsicHeight.toFloat()

            // 2. 容器（ImageView）自身尺寸
            val containerW = imageView.width.toFloat()
            val containerH = imageView.height.toFloat()

            // 3. 模拟 fitCenter 得到真实图像在容器中的可见宽度
            val scale = min(containerW / drawableW, containerH / drawableH)
            val visibleW = drawableW * scale

            // 4. 留 marginDp 间隙，把 dp 转成 px
            val density = imageView.resources.displayMetrics.density
            val margin = marginDp * density

            // 5. 真实图像左上角在容器中的偏移（居中后偏移）
            val imageLeftInView = (containerW - visibleW) / 2f

            // Each label is moved in its own posted task, so its width is read after any layout
            // already queued for it.
            tvTitle.post {
                //  targetX = 真实图像右边缘 - 标签宽度 - 间隙
                tvTitle.x = imageView.x + imageLeftInView + visibleW - tvTitle.width - margin
            }

            tvContent.post {
                //  targetX = 真实图像右边缘 - 标签宽度 - 间隙
                tvContent.x = imageView.x + imageLeftInView + visibleW - tvContent.width - margin
            }

        } else {
            // A new listener is added on each such call and fires on the image view's next layout.
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // It is removed before anything else, so it stays one-shot even when the
                    // drawable is missing and the method returns early.
                    imageView.removeOnLayoutChangeListener(this)
                    val drawable = imageView.drawable ?: return   //  没图就啥也不干

                    // 1. 拿到 drawable 的「内在固有宽高」（也就是图片真实像素尺寸）
                    val drawableW = drawable.intrinsicWidth.toFloat()
                    val drawableH = drawable.intrinsicHeight.toFloat()

                    // 2. 容器（ImageView）自身尺寸
                    val containerW = imageView.width.toFloat()
                    val containerH = imageView.height.toFloat()

                    // 3. 模拟 fitCenter 得到真实图像在容器中的可见宽度
                    val scale = min(containerW / drawableW, containerH / drawableH)
                    val visibleW = drawableW * scale

                    // 4. 留 marginDp 间隙，把 dp 转成 px
                    val density = imageView.resources.displayMetrics.density
                    val margin = marginDp * density

                    // 5. 真实图像左上角在容器中的偏移（居中后偏移）
                    val imageLeftInView = (containerW - visibleW) / 2f

                    tvTitle.post {
                        //  targetX = 真实图像右边缘 - 标签宽度 - 间隙
                        tvTitle.x = imageView.x + imageLeftInView + visibleW - tvTitle.width - margin
                    }

                    tvContent.post {
                        //  targetX = 真实图像右边缘 - 标签宽度 - 间隙
                        tvContent.x = imageView.x + imageLeftInView + visibleW - tvContent.width - margin
                    }
                }
            })
        }
    }

    /**
     * Int.MAX_VALUE makes scrolling practically unbounded; the modulo in onBindViewHolder keeps
     * every position inside the list.
     */
    override fun getItemCount(): Int = if (data.isEmpty()) 0 else Int.MAX_VALUE

}
