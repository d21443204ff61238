package com.valrenor.freefit.module.ifly.util

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue

/**
 * Streams the spoken reply (16 kHz 16-bit mono PCM) as it arrives. startPlay opens the track,
 * writePcmData queues pieces, and a null piece with isEnd marks the end: once everything before it
 * has played, the completion callback runs on the main thread.
 */
object AudioTrackUtils {
    private const val SAMPLE_RATE = 16000
    private val END = ByteArray(0)

    private val queue = LinkedBlockingQueue<ByteArray>()
    private var audioTrack: AudioTrack? = null
    private var writer: Thread? = null
    private var onPlaybackComplete: (() -> Unit)? = null

    fun setOnPlaybackComplete(callback: () -> Unit) {
        onPlaybackComplete = callback
    }

    @Synchronized
    fun startPlay() {
        stopPlay()
        val minBuffer = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val track = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setSampleRate(SAMPLE_RATE)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .build()
            )
            .setBufferSizeInBytes(maxOf(minBuffer, SAMPLE_RATE))
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        audioTrack = track
        track.play()
        writer = Thread({
            try {
                while (true) {
                    val data = queue.take()
                    if (data === END) {
                        Handler(Looper.getMainLooper()).post { onPlaybackComplete?.invoke() }
                        break
                    }
                    track.write(data, 0, data.size)
                }
            } catch (e: InterruptedException) {
                // stopped
            }
        }, "AudioTrackUtils").apply { start() }
    }

    fun writePcmData(data: ByteArray?, isEnd: Boolean) {
        if (data != null) queue.offer(data)
        if (isEnd) queue.offer(END)
    }

    @Synchronized
    fun stopPlay() {
        writer?.takeIf { it !== Thread.currentThread() }?.interrupt()
        writer = null
        queue.clear()
        audioTrack?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                // never started
            }
            it.release()
        }
        audioTrack = null
    }

    fun clear() {
        stopPlay()
        onPlaybackComplete = null
    }
}
