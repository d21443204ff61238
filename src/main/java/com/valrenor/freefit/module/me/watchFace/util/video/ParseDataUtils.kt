/*
 * Turns GIFs and videos into lists of bitmaps sized for the screen or for requested dimensions,
 * and stores a per-frame interval in milliseconds under the Hawk key "jpeg_interval". A GIF URL is
 * either fetched through Glide's cache (getGifLocalFile) or downloaded to a temporary cache file
 * and passed to the path-based extractor; a GIF Uri is first copied into the cache directory by
 * uriToFile. GIFs are sampled by stepping through frame indices, and videos by stepping through
 * timestamps at a fixed microsecond interval, with frame counts capped by limits read from
 * FreeFitDevice. Callers should read "jpeg_interval" only after an extractor returns, since
 * extraction is what writes it.
 */
package com.valrenor.freefit.module.me.watchFace.util.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valrenor.freefit.App
import com.valrenor.freefit.camera.fragments.utils.rotaAngle
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.watchFace.util.ImagePickerUtils
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import pl.droidsonroids.gif.GifDrawable
import wseemann.media.FFmpegMediaMetadataRetriever
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

object ParseDataUtils {

    /**
     * On API 30+ the width comes from the current window bounds, and on older versions from
     * display metrics. The GIF extractors use it as the output width and derive the height from
     * the requested aspect ratio.
     */
    private fun getScreenWidth(context: Context): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            context.resources.displayMetrics.widthPixels
        }
    }

    /**
     * Glide loads the url into its own file cache and returns the File asynchronously through
     * onResult. A failure gives null, and a clear that comes after success also gives null, so
     * callers must accept a null that follows a real file.
     */
    fun getGifLocalFile(context: Context, url: String, onResult: (File?) -> Unit) {
        Glide.with(context)
            .asFile()
            .load(url)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    onResult(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    onResult(null)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onResult(null)
                }
            })
    }

    /**
     * Decodes the GIF at gifPath and returns mutable copies of sampled frames, each cropped to
     * screen width by a height in the reqWidth:reqHeight ratio.
     */
    fun extractGifFrames(gifPath: String, reqWidth: Int, reqHeight: Int,): List<Bitmap> {
        val frames = mutableListOf<Bitmap>()
        val gifDrawable = GifDrawable(File(gifPath))
        try {
            val screenWidth = getScreenWidth(App.getInstance())
            // Example: a screen 1080 wide with a request of 240x280 gives 1080 * 280 / 240 = 1260.
            val screenHeight = (screenWidth * 1.0f * reqHeight / reqWidth).toInt()
            val totalFrames = gifDrawable.numberOfFrames
            // 限制最多取帧数，防止 OOM
            val maxFrames = if(Hawk.get("is_gif_watchface_with_video",true)) FreeFitDevice.jpegFrame * FreeFitDevice.jpegMaxDuration else
                FreeFitDevice.maxCount
            // When the Hawk flag is unset it defaults to true, and the cap is then jpegFrame *
            // jpegMaxDuration (for example 20 * 10 = 200); otherwise maxCount applies. count is
            // never more than the GIF's own frame count.
            val count = minOf(maxFrames, totalFrames)

            // 目标帧间隔（毫秒）
            val interval = (1000f / FreeFitDevice.jpegFrame).toInt().coerceAtLeast(1)
            var index = 0
            // The loop stops at the last frame or when count frames have been kept. A frame is
            // dropped silently if cropping returns null, if the config is null or if the copy
            // fails, so the list can be shorter than count.
            while (index < totalFrames && frames.size < count) {
                // 自动控制循环间隔
                val duration = gifDrawable.getFrameDuration(index).coerceAtLeast(10)
                println("chong---------duration==${duration}---${interval}--${totalFrames}--${FreeFitDevice.jpegFrame * FreeFitDevice.jpegMaxDuration}")
                val bmp = gifDrawable.seekToFrameAndGet(index)
                val compBmp = ImagePickerUtils.getCropBitmap(bmp,screenWidth,screenHeight)
                compBmp?.config?.let{config->
                    compBmp.copy(config, true)?.let {
                        frames.add(it)
                    }
                }
                // Integer division decides how many source frames to skip. The duration was
                // floored to 10 ms, so this never divides by zero. Example: interval 50 ms with 20
                // ms frames gives step 2 (every other frame is taken), while 100 ms frames give 0,
                // which is raised to 1 (every frame is taken).
                val step = (interval / duration).coerceAtLeast(1)
                index += step
            }
            // Only the first frame's duration decides the stored interval. Example: with an
            // interval of 50 ms, a first frame of 20 ms gives step 2 and stores 50, while a first
            // frame of 100 ms gives step 1 and stores 100.
            val durationJpeg = gifDrawable.getFrameDuration(0).coerceAtLeast(10)
            val step = (interval / durationJpeg).coerceAtLeast(1)
            println("chong---------duration==${durationJpeg}---${interval}")
            if(step>1){
                Hawk.put("jpeg_interval", (1000f / FreeFitDevice.jpegFrame).toInt())
            }else{
                Hawk.put("jpeg_interval", durationJpeg)
            }
        } finally {
            // Recycling in finally frees the decoder's native memory even if decoding throws. In
            // that case the Hawk write above is skipped.
            gifDrawable.recycle() // 及时释放资源
        }
        return frames
    }

    /**
     * Runs on the IO dispatcher, downloads into a uniquely named cache file and then reuses the
     * path-based extractor. A non-success status or a missing body returns an empty list. Any
     * exception, from the network or from decoding, is printed and also ends in an empty list.
     */
    suspend fun extractGifFramesFromUrl(
        gifUrl: String,
        reqWidth: Int,
        reqHeight: Int,
    ): List<Bitmap> = withContext(Dispatchers.IO) {
        val frames = mutableListOf<Bitmap>()
        val tempFile = File(App.getInstance().cacheDir, UUID.randomUUID().toString() + ".gif")
        // A new client is built on each call, with a 15 s connect timeout and 30 s read and write
        // timeouts.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        try {
            val request = Request.Builder().url(gifUrl).build()
            // use closes the response once the body is copied, before any decoding starts.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext emptyList()
                val body = response.body ?: return@withContext emptyList()
                // 将网络流写入临时文件
                body.byteStream().use { input ->
                    tempFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }
            // 复用本地文件逻辑
            val localFrames = extractGifFrames(tempFile.absolutePath, reqWidth, reqHeight)
            frames.addAll(localFrames)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs on early returns too, because returning from withContext inside try still
            // passes through finally. Deleting the file here does not affect the frames, which are
            // copies, and the GifDrawable was already recycled.
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
        return@withContext frames
    }

    /**
     * Samples the same way as the path-based version, after copying the Uri content to a local
     * file. The constructor runs before try, so if it fails there is nothing to recycle.
     */
    fun extractGifFrames(gifUri: Uri, reqWidth: Int, reqHeight: Int,): List<Bitmap> {
        val frames = mutableListOf<Bitmap>()
        val file = uriToFile(App.getInstance(), gifUri)
        val gifDrawable = GifDrawable(file)
        try {
            val screenWidth = getScreenWidth(App.getInstance())
            val screenHeight = (screenWidth * 1.0f * reqHeight / reqWidth).toInt()
            val totalFrames = gifDrawable.numberOfFrames
            // 限制最多取帧数，防止 OOM
            val maxFrames = if(Hawk.get("is_gif_watchface_with_video",true)) FreeFitDevice.jpegFrame * FreeFitDevice.jpegMaxDuration else
                FreeFitDevice.maxCount
            val count = minOf(maxFrames, totalFrames)

            // 目标帧间隔（毫秒）
            val interval = (1000f / FreeFitDevice.jpegFrame).toInt().coerceAtLeast(1)
            var index = 0
            while (index < totalFrames && frames.size < count) {
                // 自动控制循环间隔
                val duration = gifDrawable.getFrameDuration(index).coerceAtLeast(10)
                val bmp = gifDrawable.seekToFrameAndGet(index)
                val compBmp = ImagePickerUtils.getCropBitmap(bmp,screenWidth,screenHeight)
                compBmp?.config?.let{config->
                    compBmp.copy(config, true)?.let {
                        frames.add(it)
                    }
                }
                val step = (interval / duration).coerceAtLeast(1)
                index += step
            }
            val durationJpeg = gifDrawable.getFrameDuration(0).coerceAtLeast(10)
            val step = (interval / durationJpeg).coerceAtLeast(1)
            if(step>1){
                Hawk.put("jpeg_interval", (1000f / FreeFitDevice.jpegFrame).toInt())
            }else{
                Hawk.put("jpeg_interval", durationJpeg)
            }
        } finally {
            gifDrawable.recycle() // 及时释放资源
        }
        return frames
    }

    /**
     * file: Uris are used in place with no copy; a null path makes requireNotNull throw
     * IllegalArgumentException.
     */
    @Throws(IOException::class)
    private fun uriToFile(context: Context, uri: Uri): File {
        if (uri.scheme == "file") {
            // 本来就是本地文件
            return File(requireNotNull(uri.path))
        }
        // File(it).name strips any directory part, so a display name of "a/b/clip.gif" becomes
        // "clip.gif". An empty name, "." or ".." falls back to a name with a timestamp. A repeated
        // name overwrites the earlier copy.
        val fileName = queryFileName(context, uri)
            ?.let { File(it).name }
            ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: "temp_gif_${System.currentTimeMillis()}.gif"
        val file = File(context.cacheDir, fileName)
        // A null stream from the resolver becomes an IllegalArgumentException, not an IOException.
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        } ?: throw IllegalArgumentException("Cannot open uri: $uri")
        return file
    }

    /**
     * Returns the DISPLAY_NAME of the first row, or null when the query returns no cursor or no
     * rows.
     */
    private fun queryFileName(context: Context, uri: Uri): String? {
        var name: String? = null
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                name = cursor.getString(0)
            }
        }
        return name
    }

    /**
     * Uses FFmpegMediaMetadataRetriever. If duration, width or height metadata is missing, it
     * returns an empty list, and non-numeric metadata throws NumberFormatException.
     */
    fun extractVideoFrames(
        videoPath: String,
        startMs: Long = 0L,
        endMs: Long = 0L,
        reqWidth: Int, reqHeight: Int,
    ): List<Bitmap> {
        val frames = mutableListOf<Bitmap>()
        val retriever = FFmpegMediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)

            val durationMs = retriever.extractMetadata("duration")?.toLong() ?: return frames
            var videoWidth = retriever.extractMetadata("video_width")?.toInt() ?: return frames
            var videoHeight = retriever.extractMetadata("video_height")?.toInt() ?: return frames
            val rotation = retriever.extractMetadata("rotate")?.toInt() ?: 0

            // For 90 or 270 degree rotation, width and height are swapped so that sizing works on
            // the orientation as displayed.
            if (rotation == 90 || rotation == 270) {
                val tmp = videoWidth
                videoWidth = videoHeight
                videoHeight = tmp
            }

            // 根据请求的宽高调整输出尺寸，保持目标比例（不拉伸）
            val (outWidth, outHeight) = run {
                // The request is scaled only when it fits inside the video, and the larger ratio
                // is used so the output covers the request. Example: video 1080x1920 with request
                // 360x480 gives ratioW 0.333 and ratioH 0.25, so the output is 360x640. Otherwise
                // the full video size is used.
                if (reqWidth <= videoWidth && reqHeight <= videoHeight) {
                    // 请求尺寸不超过原始尺寸，按较大的比例缩放以覆盖请求尺寸
                    val ratioW = reqWidth.toFloat() / videoWidth
                    val ratioH = reqHeight.toFloat() / videoHeight
                    if (ratioW > ratioH) {
                        // 以宽度为主适配
                        val w = reqWidth
                        val h = (videoHeight * ratioW).toInt()
                        w to h
                    } else {
                        // 以高度为主适配
                        val h = reqHeight
                        val w = (videoWidth * ratioH).toInt()
                        w to h
                    }
                } else {
                    videoWidth to videoHeight
                }
            }

            // 旋转 90/270 时对调输出宽高
            val outDstWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
            val outDstHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight

            // 目标帧间隔（微秒）
            val interval = (1000f / FreeFitDevice.jpegFrame * 1000).toLong().coerceAtLeast(1)
            // 最大长度限制
            var timeMs = 1000L.coerceAtLeast(0) * startMs
            // timeMs and end both hold microseconds: startMs times 1000, and endMs times 1000
            // clamped to the duration. With the default endMs of 0, end is 0 and the strict <
            // below takes no frame.
            val end = (1000L * endMs).coerceAtMost(1000 * durationMs)
            val maxFrameCount = FreeFitDevice.jpegFrame * FreeFitDevice.jpegMaxDuration
            // Example: 0 to 2000 ms at jpegFrame 20 steps 50000 µs at a time and asks for 40
            // timestamps.
            while (timeMs < end && frames.size <= maxFrameCount) {
                // 3：取最接近的帧
                val bmp = retriever.getScaledFrameAtTime(
                    timeMs,
                    3,
                    outDstWidth,
                    outDstHeight
                )
                println("chong----------------bmp==${bmp}----${interval}----${FreeFitDevice.jpegMaxDuration}")
                // A null frame is skipped and the time still advances, so gaps in decoding shorten
                // the list.
                if (bmp != null) {
                    frames.add(bmp.rotaAngle(rotation))
                }
                timeMs += interval
            }
        } finally {
            // This write runs in finally, so the interval is stored as 1000 / jpegFrame even after
            // an early return or an exception.
            Hawk.put("jpeg_interval", (1000f / FreeFitDevice.jpegFrame).toInt())
            retriever.release()
        }
        return frames
    }

    /**
     * 从视频 Uri 中按固定间隔抽取多帧，请求尺寸不超过原始尺寸时按比例缩放
     */
    fun extractVideoFrames(
        videoPath: Uri,
        startMs: Long = 0L,
        endMs: Long = 0L,
        reqWidth: Int, reqHeight: Int,
    ): List<Bitmap> {
        // Uses the platform retriever and reads no rotation metadata, unlike the FFmpeg version,
        // so frames are not rotated.
        val frames = mutableListOf<Bitmap>()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(App.getInstance(), videoPath)

            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val durationMs = durationStr?.toLong() ?: return frames
            var videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: return frames
            var videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: return frames

            // 根据请求的宽高调整输出尺寸，保持目标比例（不拉伸）
            val (outWidth, outHeight) = run {
                if (reqWidth <= videoWidth && reqHeight <= videoHeight) {
                    // 请求尺寸不超过原始尺寸，按较大的比例缩放以覆盖请求尺寸
                    val ratioW = reqWidth.toFloat() / videoWidth
                    val ratioH = reqHeight.toFloat() / videoHeight
                    if (ratioW > ratioH) {
                        // 以宽度为主适配
                        val w = reqWidth
                        val h = (videoHeight * ratioW).toInt()
                        w to h
                    } else {
                        // 以高度为主适配
                        val h = reqHeight
                        val w = (videoWidth * ratioH).toInt()
                        w to h
                    }
                } else {
                    videoWidth to videoHeight
                }
            }

            // 目标帧间隔（微秒）
            val interval = (1000f / FreeFitDevice.jpegFrame * 1000).toLong().coerceAtLeast(1)
            // 最大长度限制
            var timeMs = 1000L.coerceAtLeast(0) * startMs
            // As in the path-based version, startMs and endMs are converted to microseconds, and
            // the end is clamped to the duration.
            val end = (1000L * endMs).coerceAtMost(1000 * durationMs)
            // Because of <=, a frame at end is included, so endMs 0 still yields the frame at time
            // 0. The frame count is capped at jpegFrame * jpegMaxDuration.
            val maxFrameCount = FreeFitDevice.jpegFrame * FreeFitDevice.jpegMaxDuration
            while (timeMs <= end && frames.size < maxFrameCount) {
                // On API 27+ frames are scaled to outWidth x outHeight. Older versions return
                // full-size frames, so bitmap sizes depend on the API level.
                val bmp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    retriever.getScaledFrameAtTime(
                        timeMs,
                        MediaMetadataRetriever.OPTION_CLOSEST,
                        outWidth,
                        outHeight
                    )
                } else {
                    retriever.getFrameAtTime(timeMs, MediaMetadataRetriever.OPTION_CLOSEST)
                }
                if (bmp != null) {
                    frames.add(bmp)
                }
                timeMs += interval
            }
        } finally {
            // The interval is written in finally here too, whatever the outcome.
            Hawk.put("jpeg_interval", (1000f / FreeFitDevice.jpegFrame).toInt())
            retriever.release()
        }
        return frames
    }

    /**
     * Missing duration metadata gives 0. Exceptions from setDataSource propagate after the
     * retriever is released.
     */
    @Throws(IOException::class)
    fun getVideoDuration(videoPath: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationStr?.toLong() ?: 0L
        } finally {
            retriever.release()
        }
    }

    /**
     * Resolves the Uri through the application context, and returns 0 when duration metadata is
     * missing.
     */
    fun getVideoDuration(videoUri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(App.getInstance(), videoUri)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationStr?.toLong() ?: 0L
        } finally {
            retriever.release()
        }
    }

}
