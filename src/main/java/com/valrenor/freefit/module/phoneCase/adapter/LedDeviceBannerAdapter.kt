/*
 * A RecyclerView adapter that shows a looping carousel of GIF items. It reports Int.MAX_VALUE
 * items whenever the list is non-empty and maps each position back into the list with a modulo.
 * For each item it loads the GIF with Glide as a circle crop. Once the GIF is ready, it moves the
 * title and content texts so their right edges sit a fixed margin inside the right edge of the
 * fitted image.
 */
package com.valrenor.freefit.module.phoneCase.adapter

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

class LedDeviceBannerAdapter(
    private val data: MutableList<MusicBgList?>
) : RecyclerView.Adapter<LedDeviceBannerAdapter.VH>() {

    inner class VH(val binding: ItemWircassMusicBgBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemWircassMusicBgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // This is a guard for an empty list, which would otherwise divide by zero in the modulo
        // below. getItemCount already reports 0 in that case.
        if (data.isEmpty()) return
        // The position wraps around the list. For example, with 3 items, position 7 shows item 1.
        val realPosition = position % data.size
        val item = data[realPosition]
        Glide.with(holder.binding.root)
            .asGif()
            .load(item?.gifUrl)
            .error(R.mipmap.zwsvibe_device_default_img)
            .circleCrop()
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the error image into the view itself.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The listener runs before Glide hands the GIF to the view, because it returns
                    // false. Posting the placement lets the drawable be in place before
                    // placeTagOnImageRightCenter reads it.
                    holder.binding.itemWircassMusicBgIv.post {
                        placeTagOnImageRightCenter(
                            holder.binding.itemWircassMusicBgIv,
                            holder.binding.itemWircassMusicBgTitleTv,
                            holder.binding.itemWircassMusicBgContentTv,
                        )
                    }
                    return false
                }
            })
            .into(holder.binding.itemWircassMusicBgIv)
        holder.binding.itemWircassMusicBgNameTv.text = item?.gifName
    }

    /**
     * This finds the width of the drawable when it is scaled to fit inside the view and centered.
     * For a 300x200 view and a 100x100 GIF, scale is min(3, 2) = 2, the drawn width is 200 and the
     * left inset is 50, so the right edge falls at imageView.x + 250. With density 2 the margin is
     * 30, so each text's x becomes imageView.x + 220 minus its own width.
     */
    private fun placeTagOnImageRightCenter(
        imageView: ImageView,
        tvTitle: TextView,
        tvContent: TextView,
        marginDp: Float = 15f
    ) {
        // If the view has no final size yet, the same math is deferred to its next layout pass.
        if (!imageView.isLaidOut || imageView.isLayoutRequested) {
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int,
                    oldL: Int, oldT: Int, oldR: Int, oldB: Int
                ) {
                    // The listener removes itself first, so it runs for a single layout only.
                    v.removeOnLayoutChangeListener(this)
                    // With no drawable there is nothing to measure, and the texts keep their
                    // current positions.
                    val d = imageView.drawable ?: return
                    val dw = d.intrinsicWidth.toFloat()
                    val dh = d.intrinsicHeight.toFloat()
                    val vw = imageView.width.toFloat()
                    val vh = imageView.height.toFloat()
                    val scale = Math.min(vw / dw, vh / dh)
                    val rw = dw * scale
                    val mg = marginDp * imageView.resources.displayMetrics.density
                    val offx = (vw - rw) / 2f
                    // The moves are posted so that each text's width is read after it has been
                    // measured.
                    tvTitle.post {
                        tvTitle.x = imageView.x + offx + rw - tvTitle.width - mg
                    }
                    tvContent.post {
                        tvContent.x = imageView.x + offx + rw - tvContent.width - mg
                    }
                }
            })
            return
        }
        // This repeats the deferred branch's math for a view that is already laid out.
        val d = imageView.drawable ?: return
        val dw = d.intrinsicWidth.toFloat()
        val dh = d.intrinsicHeight.toFloat()
        val vw = imageView.width.toFloat()
        val vh = imageView.height.toFloat()
        val scale = Math.min(vw / dw, vh / dh)
        val rw = dw * scale
        val mg = marginDp * imageView.resources.displayMetrics.density
        val offx = (vw - rw) / 2f
        tvTitle.post {
            tvTitle.x = imageView.x + offx + rw - tvTitle.width - mg
        }
        tvContent.post {
            tvContent.x = imageView.x + offx + rw - tvContent.width - mg
        }
    }

    override fun getItemCount(): Int {
        // Reporting Int.MAX_VALUE items makes the carousel appear endless. onBindViewHolder folds
        // every position back into the real list.
        return if (data.isEmpty()) 0 else Int.MAX_VALUE
    }
}
