/*
 * Plays a white-noise track from a URL in a foreground service, can stop after a countdown, and
 * moves to another track when one ends. onCreate puts the service in the foreground, and each
 * onStartCommand refreshes the timer but restarts playback only when the URL changed or nothing is
 * playing. The countdown coroutine and the playback callback share the timer field. When a track
 * ends with more than 2 seconds left, next() picks a track from App beans in order or at random,
 * saves it to Hawk and plays it. Otherwise the service leaves the foreground and stops itself, and
 * state is announced through the MUSIC_PLAYING and MUSIC_STOP broadcasts.
 */
package com.valrenor.freefit.module.whiteNoise.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.valrenor.freefit.App
import com.valrenor.freefit.MainActivity
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.whiteNoise.activity.WhiteNoiseActivity
import com.valrenor.freefit.utils.NotificationUtils
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class WhiteNoiseService : Service() {

    private val NOTIFICATION_ID = 1
    private var timerJob: Job? = null
    /**
     * Holds the last URL started and is compared in onStartCommand so the same track is not
     * restarted.
     */
    private var musicUrl: String = ""
    /**
     * Holds the seconds remaining. The countdown coroutine decrements it and the playback callback
     * reads it.
     */
    private var timer = 0

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        //前台进程
        startForeground(
            NOTIFICATION_ID,
            NotificationUtils.getInstance().creatNotification(this, MainActivity::class.java)
        )
    }

    /**
     * 开始服务时要做的事情:
     * 启动定时并播放传入的音乐;
     * 当服务给系统杀死后会尝试重建
     * @param intent Intent?
     * @param flags Int
     * @param startId Int
     * @return Int
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.apply {
            startTimer(getIntExtra("timer_duration", 0))
        }
        var url = intent?.getStringExtra("music_url") ?: ""
        println("dev--------url==${url}--musicUrl==${musicUrl}")
        // With the same URL while playing, the track continues. With the same URL after playback
        // stopped, it plays again.
        if (musicUrl != url || !MediaPlayerUtils.isPlaying()) {
            musicUrl = url
            playMusic(url)
        }
        // The service may be recreated with a null intent. In that case startTimer is skipped and
        // the URL is "", so playMusic plays nothing.
        return START_STICKY
    }

    private fun startTimer(duration: Int) {
        println("dev----------startTimer---duration==${duration}--${timerJob?.isActive}")
        // The countdown runs only with the Hawk switch on and a positive duration. Otherwise the
        // remaining time is zeroed and any running countdown is cancelled.
        if (Hawk.get("white_noise_custom_time_switch", false) && duration > 0) {
            timer = duration
            // A live job keeps running and picks up the new value, so a second start with 300
            // simply resets the remaining time to 300 seconds.
            if (timerJob != null && timerJob!!.isActive) return
            timerJob = CoroutineScope(Dispatchers.Default).launch {
                // The switch is re-read every second, and if it is turned off the loop ends and
                // the check below skips stopping.
                while (timer > 0 && Hawk.get("white_noise_custom_time_switch", false)) {
                    delay(1000L)
                    timer--
                }
                if (Hawk.get("white_noise_custom_time_switch", false)) {
                    MediaPlayerUtils.stopPlay()
                    sendBroadcast(Intent("MUSIC_STOP"))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        stopForeground(STOP_FOREGROUND_REMOVE)
                    } else {
                        stopForeground(true)
                    }
                    stopSelf()
                }
            }
        } else {
            timer = 0
            timerJob?.cancel()
        }
    }

    private fun playMusic(musicUrl: String) {
        if (musicUrl.isNotEmpty()) {
            MediaPlayerUtils.startPlay(
                1.0f, 1.0f, musicUrl,
                object : IflyAiViewModel.CallBack {
                    override fun callBack(result: String?) {
                        if (result.isNullOrEmpty()) {
                            sendBroadcast(Intent("MUSIC_STOP"))
                            // With no countdown the timer is 0, so a finished track stops the
                            // service instead of advancing.
                            if (timer > 2) {
                                next()
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    stopForeground(STOP_FOREGROUND_REMOVE)
                                } else {
                                    stopForeground(true)
                                }
                                stopSelf()
                            }
                        }
                    }
                })
            sendBroadcast(Intent("MUSIC_PLAYING"))
        }
    }

    private fun next() {
        //按播放模式选择下一首:0 顺序播放,1 随机播放
        if (App.getInstance().beans.isNotEmpty()) {
            val mode = Hawk.get<Int>("white_noise_mode", 0)
            if (mode == 0) {
                // Mode 0 takes the entry after the current one, wrapping to the start.
                WhiteNoiseActivity.bean = App.getInstance().beans[getIndex()]
            } else if (mode == 1) {
                // Mode 1 picks at random among the other tracks, and the current one is kept if it
                // is the only entry.
                val list = App.getInstance().beans.filter { it.id != WhiteNoiseActivity.bean?.id }
                WhiteNoiseActivity.bean =
                    if (list.isNotEmpty()) list[Random.nextInt(list.size)] else WhiteNoiseActivity.bean
            }
        }
        // This is also reached when beans is empty and the current bean has no URL.
        if (WhiteNoiseActivity.bean?.musicUrl.isNullOrEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            } else {
                stopForeground(true)
            }
            stopSelf()
            return
        }
        Hawk.put("white_noise_img_id", WhiteNoiseActivity.bean?.id)
        Hawk.put("white_noise_img_url", WhiteNoiseActivity.bean?.imgUrl)
        Hawk.put("white_noise_music_url", WhiteNoiseActivity.bean?.musicUrl)
        Hawk.put("white_noise_music_name", WhiteNoiseActivity.bean?.name)
        Hawk.put("white_noise_collect_status", WhiteNoiseActivity.bean?.collectStatus)
        playMusic(WhiteNoiseActivity.bean?.musicUrl.orEmpty())
    }

    private fun getIndex(): Int {
        val currentIndex = App.getInstance().beans.indexOfFirst {
            WhiteNoiseActivity.bean != null && it.id == WhiteNoiseActivity.bean!!.id
        }
        // For example, with 3 beans and the current one at index 2, (2+1)%3 gives 0. A missing or
        // null current bean gives 0.
        return if (currentIndex == -1) 0 else (currentIndex + 1) % App.getInstance().beans.size
    }

    override fun onDestroy() {
        // The countdown is cancelled first so it cannot stop or broadcast after the player is
        // released.
        timerJob?.cancel()
        timerJob = null
        MediaPlayerUtils.stopPlay()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        super.onDestroy()
    }
}
