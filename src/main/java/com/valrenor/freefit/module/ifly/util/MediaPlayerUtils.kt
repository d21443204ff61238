package com.valrenor.freefit.module.ifly.util

import android.media.MediaPlayer

/**
 * Plays audio URLs or files one after another from a single shared queue, as the AI module's
 * MediaPlayerUtils does, with volume, looping, pause and resume, seeking and the position and
 * duration of the current track. urls[0] is always the item that is playing now. The callback
 * gets "" once the queue has run out.
 */
object MediaPlayerUtils {
    private var mediaPlayer: MediaPlayer? = null //播放类
    private var isPlaying = false           //true表示播放中，暂停时也为true
    private var isPausing = false           //true表示暂停中
    private val urls = ArrayList<String>()  //播放地址列表
    private var preparedCallBack: PreparedCallBack? = null

    /** Told when a track is prepared, so its duration can be read. */
    fun interface PreparedCallBack {
        fun onPrepared()
    }

    @JvmStatic
    fun setCallBack(callBack: PreparedCallBack?) {
        preparedCallBack = callBack
    }

    @JvmStatic
    fun startPlay(url: String, callBack: IflyAiViewModel.CallBack?) {
        startPlay(1f, 1f, url, false, callBack)
    }

    @JvmStatic
    fun startPlay(leftVolume: Float, rightVolume: Float, url: String, callBack: IflyAiViewModel.CallBack?) {
        startPlay(leftVolume, rightVolume, url, false, callBack)
    }

    /**
     * 开始播放音频
     * @param url 音频URL或文件路径
     * @param loop 单曲循环，此时不会回调结束
     * @param callBack 声音播放结束后的回调
     */
    @JvmStatic
    fun startPlay(leftVolume: Float, rightVolume: Float, url: String, loop: Boolean, callBack: IflyAiViewModel.CallBack?) {
        // When idle with an empty queue, the URL fills slot 0 so the completion handler can remove
        // it. While something is playing, the URL is queued behind it.
        if (!isPlaying && urls.size == 0) {
            urls.add(url)
        }
        if (isPlaying) {
            urls.add(url)
            return
        }

        isPlaying = true
        isPausing = false
        val player = MediaPlayer()
        try {
            player.setDataSource(url)
        } catch (e: Exception) {
            e.printStackTrace()
            player.release()
            isPlaying = false
            urls.clear()
            return
        }
        player.setVolume(leftVolume, rightVolume)
        player.isLooping = loop
        player.prepareAsync()
        player.setOnPreparedListener {
            it.start()
            preparedCallBack?.onPrepared()
        }
        player.setOnErrorListener { _, _, _ ->
            releaseMediaPlayer()
            urls.clear()
            callBack?.callBack("")
            true
        }
        player.setOnCompletionListener {
            if (urls.size > 0) {
                urls.removeAt(0)
            }
            // The callback fires only once, when the queue has emptied.
            if (urls.size == 0) {
                stopPlay()
                callBack?.callBack("")
            } else {
                // Cleared first so the recursive call builds a new player instead of queuing the
                // URL again.
                releaseMediaPlayer()
                startPlay(leftVolume, rightVolume, urls[0], loop, callBack)
            }
        }
        mediaPlayer = player
    }

    /**
     * 停止播放音频
     */
    @JvmStatic
    fun stopPlay() {
        if (isPlaying) {
            try {
                mediaPlayer?.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            releaseMediaPlayer()
        }
        urls.clear()
    }

    @JvmStatic
    fun pause() {
        if (isPlaying && !isPausing) {
            try {
                mediaPlayer?.pause()
                isPausing = true
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun resume() {
        if (isPlaying && isPausing) {
            try {
                mediaPlayer?.start()
                isPausing = false
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /** True while a track plays; false when stopped or paused. */
    @JvmStatic
    fun isPlaying(): Boolean = isPlaying && !isPausing

    @JvmStatic
    fun isPausing(): Boolean = isPlaying && isPausing

    /** Duration of the current track in ms, 0 when none is prepared. */
    @JvmStatic
    fun getDuration(): Int = try {
        mediaPlayer?.duration ?: 0
    } catch (e: IllegalStateException) {
        0
    }

    @JvmStatic
    fun getCurrentPosition(): Int = try {
        mediaPlayer?.currentPosition ?: 0
    } catch (e: IllegalStateException) {
        0
    }

    @JvmStatic
    fun setCurrentPosition(position: Int) {
        try {
            mediaPlayer?.seekTo(position)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getCurrentUrl(): String? = if (urls.isEmpty()) null else urls[0]

    /** Skips forward by the given seconds, at most to the end. */
    @JvmStatic
    fun next(seconds: Int) {
        setCurrentPosition(minOf(getCurrentPosition() + seconds * 1000, getDuration()))
    }

    /** Skips back by the given seconds, at least to the start. */
    @JvmStatic
    fun previous(seconds: Int) {
        setCurrentPosition(maxOf(getCurrentPosition() - seconds * 1000, 0))
    }

    /**
     * 销毁mediaPlayer
     */
    private fun releaseMediaPlayer() {
        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
        }
        isPlaying = false
        isPausing = false
    }
}
