/*
 * Plays audio URLs one after another through a single MediaPlayer. URLs that arrive while one is
 * playing are queued, and the callback is invoked with an empty string once the queue drains.
 * Completion or error drops the head of urls and recursively starts playback with the new head,
 * while stopPlay discards whatever is still queued.
 */
package com.valrenor.freefit.module.ai.util

import android.media.MediaPlayer

object MediaPlayerUtils {
    private var mediaPlayer: MediaPlayer? = null //播放类
    private var isPlaying = false           //true表示播放中
    private val urls = ArrayList<String>()  //播放地址列表

    /**
     * 开始播放音频
     * @param url 音频URL
     * @param callBack 声音播放结束后的回调
     */
    fun startPlay(url: String, callBack: AiViewModel.CallBack?) {
        System.out.println("chong----------startPlay--isPlaying==" + isPlaying)
        // Worked case: an idle startPlay(A) gives [A] and plays A, and startPlay(B) meanwhile
        // gives [A, B] and returns. When A completes the list becomes [B], and the recursive
        // startPlay(B) skips adding B because the list is not empty.
        if (!isPlaying && urls.size == 0) {
            urls.add(url)
        }
        if (isPlaying) {
            urls.add(url)
            return
        }

        // This is set before the asynchronous prepare, so calls that arrive during preparation are
        // queued instead of starting a second player.
        isPlaying = true
        val player = MediaPlayer()
        //添加网络音频路径
        player.setDataSource(url)
        System.out.println("chong-----" + System.currentTimeMillis())
        //异步准备
        player.prepareAsync()
        player.setOnPreparedListener {
            //播放
            System.out.println("chong2-----" + System.currentTimeMillis())
            it.start()
            System.out.println("chong5-----" + System.currentTimeMillis())
        }

        player.setOnErrorListener { _, _, _ ->
            releaseMediaPlayer()
            if (urls.size > 0) {
                urls.removeAt(0)
            }
            if (urls.size == 0) {
                callBack?.callBack("")
            } else {
                startPlay(urls[0], callBack)
            }
            true
        }

        player.setOnCompletionListener {
            if (urls.size > 0) {
                urls.removeAt(0)
            }
            if (urls.size == 0) {
                callBack?.callBack("")
                // isPlaying is still true at this point, so stopPlay really stops and releases the
                // player.
                stopPlay()
            } else {
                releaseMediaPlayer()
                startPlay(urls[0], callBack)
            }
        }
        mediaPlayer = player
    }

    /**
     * 停止播放音频
     */
    fun stopPlay() {
        if (isPlaying) {
            mediaPlayer?.stop()
            releaseMediaPlayer()
            urls.clear()
        }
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
    }
}
