package com.valrenor.freefit.module.me.watchFace.util.video

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.media.ImageReader
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import java.io.File
import java.io.FileOutputStream

object GLFrameExtractor {

    /**
     * 从视频文件中提取第一帧视频帧，并保存为 JPEG 文件。
     *
     * 实现思路：
     * 1. 使用 MediaExtractor 分离出视频轨道，配置对应的 MediaCodec 解码器
     * 2. 创建一个 ImageReader 作为渲染 Surface
     * 3. 将解码器输出渲染到 ImageReader 的 Surface
     * 4. 收到第一帧输出时，将 YUV_420_888 的 Image 转换为 NV21 字节数组，
     *    再用 YuvImage 压缩为 JPEG 文件
     * 5. 释放所有资源
     *
     * @param videoPath 视频文件路径
     * @param outFile 输出的 JPEG 文件
     * @throws IllegalArgumentException 找不到视频轨道时抛出
     */
    fun extractOneFrameToJpeg(videoPath: String, outFile: File) {
        val extractor = MediaExtractor().apply { setDataSource(videoPath) }

        // 查找第一个 MIME 类型以 "video/" 开头的轨道
        val trackIndex = (0 until extractor.trackCount).firstOrNull { i ->
            val fmt = extractor.getTrackFormat(i)
            fmt.getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
        } ?: -1
        require(trackIndex >= 0)
        extractor.selectTrack(trackIndex)

        val format = extractor.getTrackFormat(trackIndex)
        val w = format.getInteger(MediaFormat.KEY_WIDTH)
        val h = format.getInteger(MediaFormat.KEY_HEIGHT)
        val mime = format.getString(MediaFormat.KEY_MIME)!!

        // 单独的后台线程用于处理 ImageReader 的回调
        val decodeThread = HandlerThread("DecoderThread").apply { start() }
        val decodeHandler = Handler(decodeThread.looper)

        // Written on decodeThread by the listener and read by the decode loop, which exits once
        // this is true or the decoder output reaches end of stream. The loop keeps feeding and
        // draining the codec until the JPEG has been written or the output ends.
        var saved = false
        val imageReader = ImageReader.newInstance(w, h, ImageFormat.YUV_420_888, 2).apply {
            setOnImageAvailableListener({ reader ->
                if (saved) return@setOnImageAvailableListener
                val image = reader.acquireNextImage() ?: return@setOnImageAvailableListener
                val nv21 = imageToNv21(image)
                // The image is closed before compression because nv21 already holds the copied
                // pixels.
                image.close()
                saveNv21ToJpeg(nv21, w, h, outFile)
                saved = true
            }, decodeHandler)
        }

        val codec = MediaCodec.createDecoderByType(mime).apply {
            configure(format, imageReader.surface, null, 0)
            start()
        }

        val bufferInfo = MediaCodec.BufferInfo()
        var sawInputEOS = false
        var outputDone = false

        while (!outputDone) {
            // 喂入输入缓冲
            if (!sawInputEOS) {
                // The 10_000 µs (10 ms) timeout keeps the loop alternating between input and
                // output instead of blocking on either.
                val inIndex = codec.dequeueInputBuffer(10_000)
                if (inIndex >= 0) {
                    val inputBuffer = codec.getInputBuffer(inIndex)!!
                    val sampleSize = extractor.readSampleData(inputBuffer, 0)
                    // A negative size means the track has no more samples. An empty buffer flagged
                    // END_OF_STREAM tells the decoder input is finished, and no further input is
                    // queued.
                    if (sampleSize < 0) {
                        codec.queueInputBuffer(
                            inIndex, 0, 0, 0L,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                        )
                        sawInputEOS = true
                    } else {
                        codec.queueInputBuffer(
                            inIndex, 0, sampleSize,
                            extractor.sampleTime, 0
                        )
                        extractor.advance()
                    }
                }
            }

            // 取出输出缓冲-> 渲染到 ImageReader
            val outIndex = codec.dequeueOutputBuffer(bufferInfo, 10_000)
            if (outIndex >= 0) {
                // Rendering to the ImageReader surface is what fires the listener. The
                // END_OF_STREAM output flag also ends the loop, so it exits even if saved never
                // becomes true.
                codec.releaseOutputBuffer(outIndex, true) // render = true
                // 输出 EOS 时结束循环
                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) outputDone = true
            }
            // 检查是否已经保存
            if (saved) outputDone = true
        }

        // The codec is stopped before the reader whose surface it renders into is closed.
        codec.stop()
        codec.release()
        extractor.release()
        imageReader.close()
        decodeThread.quitSafely()
    }

    /**
     * 将 YUV_420_888 格式的 Image 转换为 NV21 字节数组。
     *
     * 处理 row stride 和 pixel stride，确保连续拷贝。
     */
    private fun imageToNv21(image: Image): ByteArray {
        val w = image.width
        val h = image.height
        val ySize = w * h
        // The Y plane is w*h bytes, followed by w*h/2 bytes of interleaved VU. For 1280x720 that
        // is 921600 + 460800 = 1382400 bytes.
        val nv21 = ByteArray(ySize + ySize / 2)

        val yPlane = image.planes[0]
        val uPlane = image.planes[1]
        val vPlane = image.planes[2]

        copyPlane(yPlane, nv21, 0, w, h)
        // V is passed first because NV21 stores each chroma pair as V then U, starting right after
        // the Y plane.
        copyUVPlane(vPlane, uPlane, nv21, ySize, w, h)
        return nv21
    }

    private fun copyPlane(
        plane: Image.Plane,
        out: ByteArray,
        offset: Int,
        width: Int,
        height: Int
    ) {
        val buf = plane.buffer
        val rowStride = plane.rowStride
        // Rows are read in rowStride chunks, but only the first width bytes are kept, which drops
        // the padding. For example, with width 1080 and rowStride 1088, 8 bytes per row are
        // skipped. When the buffer ends before a full stride, as on the last row, the rest of the
        // chunk is zero-filled.
        val row = ByteArray(rowStride)
        var pos = offset
        for (y in 0 until height) {
            buf.position(y * rowStride)
            if (buf.remaining() >= rowStride) {
                buf.get(row, 0, rowStride)
            } else {
                val avail = buf.remaining()
                buf.get(row, 0, avail)
                // 用 0 填充剩余部分
                java.util.Arrays.fill(row, avail, rowStride, 0)
            }
            System.arraycopy(row, 0, out, pos, width)
            pos += width
        }
    }

    /**
     * 按 NV21 格式（VU 交错）拷贝 U 和 V 平面。
     * YUV_420_888 中 U 在 index 1，V 在 index 2；对应 NV21 的 V 在前，U 在后。
     */
    private fun copyUVPlane(
        vPlane: Image.Plane,
        uPlane: Image.Plane,
        out: ByteArray,
        offset: Int,
        width: Int,
        height: Int
    ) {
        val vBuf = vPlane.buffer
        val uBuf = uPlane.buffer
        val rowStride = vPlane.rowStride
        // byteIndex advances by the V plane's pixelStride and is reused to index the U plane, so
        // both chroma planes are read with the same stride.
        val pixelStride = vPlane.pixelStride
        val vRow = ByteArray(rowStride)

        var pos = offset
        val chromaHeight = height / 2
        for (y in 0 until chromaHeight) {
            vBuf.position(y * rowStride)
            if (vBuf.remaining() >= rowStride) vBuf.get(vRow, 0, rowStride)
            else {
                val avail = vBuf.remaining()
                vBuf.get(vRow, 0, avail)
                java.util.Arrays.fill(vRow, avail, rowStride, 0)
            }

            uBuf.position(y * uPlane.rowStride)
            var byteIndex = 0
            // Each chroma row emits width/2 VU pairs, so width 1280 gives 640 pairs, which is 1280
            // bytes and matches the NV21 row length.
            for (x in 0 until width step 2) {
                // NV21 顺序：V, U
                out[pos++] = vRow[byteIndex]
                // The absolute get reads from the row start plus byteIndex and leaves uBuf's
                // position unchanged.
                out[pos++] = uBuf.get(y * uPlane.rowStride + byteIndex)
                byteIndex += pixelStride
            }
        }
    }

    /**
     * 将 NV21 字节数组压缩为 JPEG 并保存到文件。
     */
    private fun saveNv21ToJpeg(nv21: ByteArray, w: Int, h: Int, outFile: File) {
        val yuv = YuvImage(nv21, ImageFormat.NV21, w, h, null)
        FileOutputStream(outFile).use { fos ->
            yuv.compressToJpeg(Rect(0, 0, w, h), 90, fos)
        }
    }
}
