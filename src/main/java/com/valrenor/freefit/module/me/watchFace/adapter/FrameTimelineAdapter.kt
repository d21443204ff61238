/*
 * Decodes still frames from a video at fixed time steps and shows them as a strip of fixed-width
 * thumbnails. The companion's extractFrames runs first on a video Uri and returns FrameItems, each
 * pairing the requested time in milliseconds with its bitmap; that list is then handed to the
 * adapter constructor. The adapter binds each bitmap into a plain ImageView cell that is
 * frameWidth pixels wide and as tall as the parent.
 */
package com.valrenor.freefit.module.me.watchFace.adapter

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valrenor.freefit.App
import com.valrenor.freefit.module.me.watchFace.view.ClipTimelineView

class FrameTimelineAdapter(
    private val items: List<FrameItem>,
    private val frameWidth: Int
) : RecyclerView.Adapter<FrameTimelineAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val iv = ImageView(parent.context).apply {
            // Every cell has the same width, and CENTER_CROP fills it by cropping whatever
            // overflows.
            layoutParams = ViewGroup.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return VH(iv)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.iv.setImageBitmap(items[position].bmp)
    }

    override fun getItemCount() = items.size
    class VH(val iv: ImageView) : RecyclerView.ViewHolder(iv)

    companion object {
        fun extractFrames(uri: Uri): List<FrameItem> {
            val r = MediaMetadataRetriever().apply {
                setDataSource(App.getInstance(), uri)
            }
            // Duration metadata is required, and the !! throws if it is missing; a missing width
            // or height falls back to 200 or 300.
            val duration = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            val origW = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 200
            val origH = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 300

            // Target width is clamped to 200..300 and height keeps the aspect ratio. For example,
            // 1080x1920 gives ratio 300/1080 ≈ 0.278, so 300x533; a 120-wide video is scaled up to
            // 200.
            val scaledW = origW.coerceAtLeast(200).coerceAtMost(300)
            val scaleRatio = 1.0f * scaledW / origW
            val scaledH = (origH * scaleRatio).toInt()

            val list = ArrayList<FrameItem>()
            // Times run from 0 up to, but excluding, duration; they are multiplied by 1000 because
            // the retriever takes microseconds, and OPTION_CLOSEST asks for the frame nearest that
            // time.
            for (ms in 0 until duration step ClipTimelineView.FRAME_INTERVAL_MS) {            // 每 1.25 s 取一帧
                val bmp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    r.getScaledFrameAtTime(ms * 1_000, MediaMetadataRetriever.OPTION_CLOSEST, scaledW, scaledH)
                } else {
                    //  getScaledFrameAtTime 在 API 27 以下不可用
                    r.getFrameAtTime(ms * 1_000, MediaMetadataRetriever.OPTION_CLOSEST)
                } ?: continue
                // Times with no decodable frame are skipped by the continue, so timeMs values can
                // have gaps.
                list.add(FrameItem(ms, bmp))
            }
            // Frees the retriever's native resources once all frames are taken.
            r.release()
            return list
        }

    }
    data class FrameItem(val timeMs: Long, val bmp: Bitmap)
}
