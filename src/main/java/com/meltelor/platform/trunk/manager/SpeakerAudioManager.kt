/*
 * Plays a single audio URL through one MediaPlayer at a time, guarded by the isPlaying flag, and
 * reports start, error and completion to a DCommonResultListener.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import android.media.MediaPlayer
import app.device.LocalizedStrings
import com.meltelor.platform.intef.DCommonResultListener
import java.io.IOException

/**
 * @描述 SpeakerAudioManager 相关。 <br/>
 */
class SpeakerAudioManager {

    private var isPlaying = false

    private var mediaPlayer: MediaPlayer? = null

    private fun releaseMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        isPlaying = false
    }

    @Throws(IOException::class)
    fun startPlay(url: String, listener: DCommonResultListener<Boolean>) {
        // A second call while playing or preparing returns silently, and its listener is never
        // called.
        if (isPlaying) return
        isPlaying = true
        val player = MediaPlayer().apply {
            try {
                setDataSource(url)
                // 异步准备，不阻塞调用线程
                prepareAsync()
            } catch (e: Exception) {
                // On a setup failure the player is released and the flag cleared before
                // rethrowing, so a later call can start again.
                release()
                this@SpeakerAudioManager.isPlaying = false
                throw e
            }
            setOnPreparedListener {
                listener.onStart()
                it.start()
            }
            setOnErrorListener { mp, what, extra ->
                listener.onError(ResultCode.PLAY_ERROR, LocalizedStrings.playSpeakerAudioFail())
                // Releasing here clears the flag, allowing the next startPlay to proceed.
                releaseMediaPlayer()
                return@setOnErrorListener false
            }
            setOnCompletionListener {
                releaseMediaPlayer()
                listener.onResponse(true)
                listener.onFinish()
            }
        }
        // Stored only after setup succeeded, so stopPlay and releaseMediaPlayer act on this
        // player.
        mediaPlayer = player
    }

    fun stopPlay() {
        // Does nothing unless a play is in progress, and stopping triggers no listener callback.
        if (isPlaying) {
            mediaPlayer?.stop()
            releaseMediaPlayer()
        }
    }
}
