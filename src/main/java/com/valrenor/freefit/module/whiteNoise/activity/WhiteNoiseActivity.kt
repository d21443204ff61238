/*
 * Runs a white-noise player screen that shows the track held in the companion's bean, plays it
 * through WhiteNoiseService, and keeps the seek bar, rotating poster, play button and sleep-timer
 * label in step with MediaPlayerUtils. A background thread polls the player each second while it
 * plays, then parks in wait() until updatePlayUi wakes it. next() picks the following track from
 * App's beans list by the stored mode and writes its fields to Hawk keys, which the collect dialog
 * and the play button also read. A coroutine recomputes the sleep timer from a stored total and
 * start time.
 */
package com.valrenor.freefit.module.whiteNoise.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetWhiteNoiseBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.whiteNoise.bean.WhiteNoiseBean
import com.valrenor.freefit.module.whiteNoise.dialog.WhiteNoiseCollectDialogFragment
import com.valrenor.freefit.module.whiteNoise.dialog.WhiteNoiseSetTimeDialogFragment
import com.valrenor.freefit.module.whiteNoise.presenter.WhiteNoiseActivityPresenter
import com.valrenor.freefit.module.whiteNoise.service.WhiteNoiseService
import com.valrenor.freefit.module.whiteNoise.view.WhiteNoiseActivityView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.CollectList
import com.orhanobut.hawk.Hawk
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.support.toast.ToastCompat
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view callback, handles its own button clicks, and refreshes itself when
 * the collect list dialog closes.
 */
class WhiteNoiseActivity : BaseActivity<WhiteNoiseActivityView, WhiteNoiseActivityPresenter, ViewBinding>(), WhiteNoiseActivityView, View.OnClickListener, WhiteNoiseCollectDialogFragment.OnCollectDialogDismissListener {

    /**
     * Assigned in getViewBinding; every other method reads it, so it must be set before initView
     * or initData run.
     */
    private lateinit var viewBinding: ActivitySetWhiteNoiseBinding
    private var animator: ObjectAnimator? = null
    /**
     * Loop condition of the polling thread: it is set true just before the thread starts and false
     * in onDestroy.
     */
    private var threadFlag = false
    /**
     * Seconds left on the sleep timer. playMusic and onDialogDismiss send it to the service as
     * timer_duration; 0 means no countdown is running.
     */
    private var timer: Int = 0

    private lateinit var thread: Thread
    /**
     * Both values are in milliseconds and are written by the polling thread. The UI runnable reads
     * them, and so does the seek listener when it converts a percentage back to a position.
     */
    private var musicTotalTime: Int = 0
    private var musicCurrTime: Int = 0

    private var mode = 0

    private var countDownJob: Job? = null

    private var musicBroadcastReceiver: MusicBroadcastReceiver? = null

    private var gifDrawable: GifDrawable? = null

    companion object {
        /**
         * Kept on the companion so newInstance can set it before the activity exists. It stays
         * shared with later screens and is replaced whenever the track changes.
         */
        var bean: WhiteNoiseBean? = null
        /**
         * When true, initData only shows the track without starting it, and newInstance leaves any
         * current playback running.
         */
        var isMain: Boolean = false

        @JvmStatic
        fun newInstance(activity: Activity, bean: WhiteNoiseBean, isMain: Boolean = false) {
            // Stops the track already playing before the new one is handed over, unless the screen
            // was opened with isMain.
            if (!isMain && MediaPlayerUtils.isPlaying()) {
                MediaPlayerUtils.stopPlay()
            }
            this.bean = bean
            this.isMain = isMain
            activity.startActivity(Intent(activity, WhiteNoiseActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetWhiteNoiseBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): WhiteNoiseActivityPresenter {
        return WhiteNoiseActivityPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.whiteNoiseTimeIv.setOnClickListener(this)
        viewBinding.whiteNoiseStateIv.setOnClickListener(this)
        viewBinding.whiteNoiseListIv.setOnClickListener(this)
        viewBinding.whiteNoiseCollectIv.setOnClickListener(this)
        viewBinding.whiteNoiseCollectModeIv.setOnClickListener(this)
        viewBinding.whiteNoisePreviousIv.setOnClickListener(this)
        viewBinding.whiteNoiseNextIv.setOnClickListener(this)

        // Restores the last chosen mode, defaulting to 0 (sequential loop).
        mode = Hawk.get("white_noise_mode", 0)

        initAnimator()

        // The thread must exist before anything calls updatePlayUi, because that method
        // synchronizes on it.
        initThread()

        registerReceiver()

        if (App.getInstance().isEarphonesApp()) {
            Glide.with(this).asGif().load(R.mipmap.white_noise_poster_bg_gif).override(Target.SIZE_ORIGINAL).into(viewBinding.whiteNoisePosterBgGif)
            viewBinding.whiteNoisePosterBgGif.visibility = View.VISIBLE

            // Glide loads the GIF asynchronously, so the drawable is read after a delay. Until
            // then, or if it has not loaded by then, gifDrawable stays null and the start/stop
            // calls on it do nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                viewBinding.whiteNoisePosterBgGif.post {
                    gifDrawable = viewBinding.whiteNoisePosterBgGif.drawable as? GifDrawable
                }
            }, 1500)
        } else {
            viewBinding.whiteNoisePosterBgGif.visibility = View.GONE
        }

        /*listen to the end of timing*/
        supportFragmentManager.setFragmentResultListener("WhiteNoiseSetTimeDialogFragment", this) { _: String, result: Bundle ->
            val dismiss = result.getBoolean("dismiss")
            if (dismiss) {
                onDialogDismiss()
            }
        }
    }

    private fun registerReceiver() {
        // The receiver maps the two actions to a play-state refresh or a full refresh; it is
        // unregistered in onDestroy.
        musicBroadcastReceiver = MusicBroadcastReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("MUSIC_STOP")
        intentFilter.addAction("MUSIC_PLAYING")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(musicBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(musicBroadcastReceiver, intentFilter)
        }
    }

    private fun initAnimator() {
        // Turns the poster a full circle every 2500 ms, forever and at constant speed. It is only
        // created here; updatePlayUi starts, resumes or pauses it.
        animator = ObjectAnimator.ofFloat(viewBinding.whiteNoisePosterRl, "rotation", 0f, 360f)
        animator?.apply {
            duration = 2500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun initData() {
        // Stays disabled until the polling thread's first UI update enables it, so it cannot be
        // dragged before there is a position to show.
        viewBinding.whiteNoiseProgressSeekBar.isEnabled = false
        viewBinding.whiteNoiseProgressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is a percentage of the track. For example, 40 on a 180000 ms track
                    // seeks to 40 * 180000 / 100 = 72000 ms.
                    val cur = viewBinding.whiteNoiseProgressSeekBar.progress
                    MediaPlayerUtils.setCurrentPosition((cur * musicTotalTime) / 100)
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}
            override fun onStopTrackingTouch(seek: SeekBar) {}
        })

        updateUI()

        // Opened with isMain, the screen shows the current track without restarting it.
        if (!isMain) {
            bean?.musicUrl?.let { playMusic(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Brings the poster GIF back in line with the player each time the screen returns, since
        // playback may have changed while it was hidden.
        if (MediaPlayerUtils.isPlaying()) {
            gifDrawable?.start()
        } else {
            gifDrawable?.stop()
        }
        // Reloads the collected list; the success callback rebuilds App's beans from it, and
        // next() and getIndex depend on that list.
        mPresenter.getWhiteNoiseCollectData(1, 100)
    }

    private fun initThread() {
        threadFlag = true
        thread = Thread {
            while (threadFlag) {
                // The player is read off the main thread, and only the view updates are posted to
                // it.
                musicCurrTime = MediaPlayerUtils.getCurrentPosition()
                musicTotalTime = MediaPlayerUtils.getDuration()
                runOnUiThread {
                    viewBinding.whiteNoiseProgressSeekBar.isEnabled = true
                    viewBinding.whiteNoiseCurrTimeTv.text = secToMinute(musicCurrTime / 1000)
                    if (musicTotalTime > 0) {
                        // Converts to a percentage, e.g. 45000 of 180000 ms gives 25; the check
                        // avoids dividing by zero before a duration is known.
                        viewBinding.whiteNoiseProgressSeekBar.progress = musicCurrTime * 100 / musicTotalTime
                    } else {
                        viewBinding.whiteNoiseProgressSeekBar.progress = 0
                    }
                    viewBinding.whiteNoiseTotalTimeTv.text = secToMinute(musicTotalTime / 1000)
                }
                // While playing, the thread polls once a second. Otherwise it blocks on its own
                // monitor until updatePlayUi calls notify() or onDestroy interrupts it.
                if (MediaPlayerUtils.isPlaying()) {
                    try {
                        Thread.sleep(1000L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        synchronized(thread) {
                            (thread as java.lang.Object).wait()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        thread.start()
    }

    @SuppressLint("DefaultLocale")
    private fun secToMinute(duration: Int): String {
        // Formats seconds as mm:ss. For example, 125 gives "02:05"; minutes are not capped, so
        // 3700 gives "61:40".
        val minute = duration / 60
        val second = duration % 60
        return String.format("%02d:%02d", minute, second)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the dialog only when isLogin(true) returns true; onCollectDialogDismiss runs
            // when the dialog closes.
            R.id.white_noise_list_iv -> if (App.getInstance().isLogin(true)) {
                WhiteNoiseCollectDialogFragment.newInstance(this)
            }

            R.id.white_noise_collect_iv -> if (App.getInstance().isLogin(true)) {
                showLoading("")
                // Asks for the opposite of the current status. The local flag is flipped only in
                // onchangeCollectStatusSuccess, once the server agrees.
                mPresenter.changeCollectStatus(bean?.id!!, !bean?.collectStatus!!)
            }

            R.id.white_noise_collect_mode_iv -> {
                // Cycles 0 → 1 → 2 → 0, and saves the value so the next opening of the screen
                // restores it.
                mode = (mode + 1) % 3
                Hawk.put("white_noise_mode", mode)
                updateMode()
            }

            R.id.white_noise_time_iv -> WhiteNoiseSetTimeDialogFragment.newInstance(this)

            R.id.white_noise_state_iv -> {
                // Three cases: a paused track resumes, a playing one pauses, and a stopped one is
                // restarted from the last stored URL.
                if (MediaPlayerUtils.isPausing()) {
                    gifDrawable?.start()
                    MediaPlayerUtils.resume()
                } else if (MediaPlayerUtils.isPlaying()) {
                    gifDrawable?.stop()
                    MediaPlayerUtils.pause()
                } else {
                    gifDrawable?.start()
                    // The stored URL comes from next() or the collect dialog. When none is stored,
                    // only the GIF starts.
                    val musicUrl = Hawk.get("white_noise_music_url", "")
                    if (!musicUrl.isNullOrEmpty()) {
                        playMusic(musicUrl)
                    }
                }
                // Refreshes the icon and animator, and wakes the polling thread if playback is now
                // running.
                updatePlayUi()
            }

            R.id.white_noise_previous_iv -> {
                // The current track is stopped before next() chooses and starts the other one.
                MediaPlayerUtils.stopPlay()
                next(-1)
            }

            R.id.white_noise_next_iv -> {
                MediaPlayerUtils.stopPlay()
                next(1)
            }

            else -> {}
        }
    }

    private fun next(number: Int) {
        // Chooses the new bean from App's beans by mode, then stores and plays it. With an empty
        // list the bean is kept and replayed.
        val beans = App.getInstance().beans
        if (beans.isNotEmpty()) {
            when (mode) {
                0 -> {
                    // Sequential mode. getIndex wraps around the list, so from index 0 with -1 in
                    // a list of 5 it returns 4. If the current track is not in the list, getIndex
                    // gives -1, which coerceIn turns into 0, the first item.
                    bean = beans[getIndex(number).coerceIn(0, App.getInstance().beans.lastIndex)]
                }

                1 -> {
                    // Random mode leaves out the current id, so the same track never comes twice
                    // in a row unless it is the only one, in which case it is kept.
                    val filterBeans = beans.filter { it.id != bean?.id }
                    bean = if (filterBeans.isNotEmpty()) filterBeans[Random.nextInt(filterBeans.size)] else bean
                }

                // Single loop keeps the bean, so the same track starts again.
                2 -> {}
            }
        }

        // Nothing is stored, played or redrawn when the chosen bean has no URL.
        val musicUrl = bean?.musicUrl ?: ""
        if (musicUrl.isNotEmpty()) {
            Hawk.put("white_noise_img_id", bean?.id)
            Hawk.put("white_noise_img_url", bean?.imgUrl)
            Hawk.put("white_noise_music_url", bean?.musicUrl)
            Hawk.put("white_noise_music_name", bean?.name)
            Hawk.put("white_noise_collect_status", bean?.collectStatus)
            playMusic(musicUrl)
            updateUI()
        }
    }


    private fun getIndex(number: Int): Int {
        val beans = App.getInstance().beans
        // Matches by id, because the list holds separate objects rebuilt from the server.
        val index = beans.indexOfFirst { it.id == bean?.id }

        val count = beans.count()

        if (index == -1) return -1

        // mod keeps the result non-negative: (0 - 1).mod(5) is 4, where % would give -1. With
        // number 0 it returns the current position, which onchangeCollectStatusSuccess uses.
        return (index + number).mod(count)
    }

    private fun updateUI() {
        updateMusicImg()
        updateCollectUi()
        updateMusicTime()
        updatePlayUi()
        updateMode()
    }

    private fun updateMusicImg() {
        Glide.with(this).load(bean?.imgUrl).error(R.mipmap.item_white_noise_default_icon).transform(CircleCrop()).into(viewBinding.whiteNoisePosterIv)
        viewBinding.whiteNoiseNameTv.text = bean?.name
    }

    private fun updateCollectUi() {
        if (bean?.collectStatus == true) {
            viewBinding.whiteNoiseCollectIv.setImageResource(R.mipmap.white_noise_collected_icon)
        } else {
            viewBinding.whiteNoiseCollectIv.setImageResource(R.mipmap.white_noise_collect_icon)
        }
    }

    private fun updateMusicTime() {
        // Remaining time = total seconds − seconds since start. For example, 30 min gives 1800 s;
        // started at T and now T+600, the timer is 1200, shown as "20:00". A negative result means
        // the timer has run out, and the label is left unchanged.
        val duration = Hawk.get<Int>("white_noise_custom_time", 0) * 60
        val currTime = Hawk.get<Int>("white_noise_custom_curr_time", 0)
        val systemTime = (System.currentTimeMillis() / 1000).toInt()
        timer = duration - (systemTime - currTime)
        if (timer >= 0) {
            viewBinding.whiteNoiseSetTimeTv.text = secToMinute(timer)
            startCountDown()
        }
    }

    private fun updatePlayUi() {
        val playing = MediaPlayerUtils.isPlaying()
        if (playing) {
            viewBinding.whiteNoiseStateIv.setImageResource(R.mipmap.white_noise_pause_icon)
            // The animator is started on the first play and resumed after a pause.
            if (animator != null && !animator!!.isStarted) {
                animator!!.start()
            } else {
                animator?.resume()
            }
            // notify() needs the thread's monitor, which the synchronized block holds; it wakes
            // the polling thread if it is parked in wait().
            synchronized(thread) {
                if (Thread.holdsLock(thread)) {
                    (thread as java.lang.Object).notify()
                }
            }
        } else {
            viewBinding.whiteNoiseStateIv.setImageResource(R.mipmap.white_noise_play_icon)
            animator?.pause()
        }
    }

    /*0: sequential loop, 1: random, 2: single loop*/
    private fun updateMode() {
        when (mode) {
            0 -> {
                viewBinding.whiteNoiseCollectModeIv.setImageResource(R.mipmap.white_noise_collect_loop_mode_icon)
            }

            2 -> {
                viewBinding.whiteNoiseCollectModeIv.setImageResource(R.mipmap.white_noise_collect_single_loop_mode_icon)
            }

            1 -> {
                viewBinding.whiteNoiseCollectModeIv.setImageResource(R.mipmap.white_noise_collect_random_mode_icon)
            }
        }
    }

    private fun playMusic(musicUrl: String) {
        // The service receives the URL and the current timer seconds. From Android O on it is
        // started as a foreground service.
        val intent = Intent(this, WhiteNoiseService::class.java)
        intent.putExtra("music_url", musicUrl)
        intent.putExtra("timer_duration", timer)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    override fun onchangeCollectStatusSuccess(result: BaseResult<String>) {
        hideLoading()
        if (result.resultStatus) {
            // The local flag is flipped only after the server reports success.
            bean?.collectStatus = !bean?.collectStatus!!

            // The current track's position in beans, or -1. A newly collected track is added if it
            // is absent; an uncollected one is removed if it is present.
            val index = getIndex(0)
            if (bean?.collectStatus == true) {
                if (index == -1) App.getInstance().beans.add(bean!!)
                showToast(getString(R.string.white_noise_collect_success))
                viewBinding.whiteNoiseCollectIv.setImageResource(R.mipmap.white_noise_collected_icon)
            } else {
                if (index != -1) App.getInstance().beans.removeAt(index)
                showToast(getString(R.string.white_noise_collect_failed))
                viewBinding.whiteNoiseCollectIv.setImageResource(R.mipmap.white_noise_collect_icon)
            }
        } else {
            // When the server refuses, the status stays as it was and only its message is shown.
            if (result.errorMessage.isNotEmpty()) {
                showToast(result.errorMessage)
            }
        }
        // Posted in both branches, so listeners get the current status even when it did not
        // change.
        EventBus.getDefault().post(EventManager.OnCollectedChanged(bean?.id!!, bean?.collectStatus!!))
    }

    override fun onchangeCollectStatusFail(throwable: Throwable) {
        hideLoading()
        // A 401 is recognised by searching the throwable's text.
        if (throwable.toString().contains("401")) {
            showToast(R.string.login_time_out)
        } else {
            showToast(R.string.service_error)
        }
    }

    override fun onGetWhiteNoiseCollectDataSuccess(result: BaseResult<CollectList>) {
        if (result.resultStatus) {
            // Replaces the whole list, so entries added locally by a collect toggle are
            // overwritten with the server's view.
            App.getInstance().beans.clear()
            for (it in result.resultData.collectList) {
                val bean = WhiteNoiseBean().apply {
                    name = it.musicName
                    musicUrl = it.musicUrl
                    imgUrl = it.musicCover
                    id = it.id
                    collectStatus = it.collectStatus
                }

                // Flags the entry matching the current track as playing, but only while the player
                // is actually playing.
                WhiteNoiseActivity.bean?.let {
                    if (bean.id == it.id && MediaPlayerUtils.isPlaying()) {
                        bean.isPlaying = true
                    }
                }

                App.getInstance().beans.add(bean)
            }
        }
    }

    override fun onGetWhiteNoiseCollectDataFail(throwable: Throwable) {
        // Shows no toast once the screen is closing.
        if (isFinishing) return
        if (throwable.toString().contains("401")) {
            ToastCompat.makeText(this, R.string.login_time_out, Toast.LENGTH_SHORT).show()
        } else {
            ToastCompat.makeText(this, R.string.service_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        // This ends the polling loop on its next check; the interrupt wakes a thread parked in
        // wait().
        threadFlag = false
        thread.interrupt()
        // Stops the sleep-timer loop so it no longer touches views after destruction.
        countDownJob?.cancel()

        musicBroadcastReceiver?.let {
            unregisterReceiver(it)
            musicBroadcastReceiver = null
        }
    }

    /*restart the service with the new timer duration*/
    private fun onDialogDismiss() {
        /*update the total duration every time*/
        timer = Hawk.get("white_noise_custom_time", 0) * 60
        /*update the start time every time*/
        Hawk.put("white_noise_custom_curr_time", (System.currentTimeMillis() / 1000).toInt())

        // This intent carries only timer_duration, with no music_url.
        val intent = Intent(this, WhiteNoiseService::class.java)
        intent.putExtra("timer_duration", timer)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }

        startCountDown()
    }

    private fun startCountDown() {
        // With the switch off, the timer and label are cleared, so later playMusic calls send 0.
        val switch = Hawk.get("white_noise_custom_time_switch", false)

        if (!switch) {
            timer = 0
            viewBinding.whiteNoiseSetTimeTv.text = ""
            return
        }

        // Avoids running a second loop next to an active one; updateUI may call this repeatedly.
        if (countDownJob?.isActive == true) return

        // A zero timer means there is nothing to count down.
        if (timer == 0) return

        countDownJob = lifecycleScope.launch {
            // Each pass recomputes the time from the stored values instead of subtracting one, so
            // the label stays correct even if delay() runs late. The loop ends when the time runs
            // out or the switch is turned off.
            while (timer > 0 && Hawk.get<Boolean>("white_noise_custom_time_switch", false)) {
                val duration = Hawk.get<Int>("white_noise_custom_time", 0) * 60
                val currTime = Hawk.get<Int>("white_noise_custom_curr_time", 0)
                val systemTime = (System.currentTimeMillis() / 1000).toInt()
                timer = duration - (systemTime - currTime)
                if (timer <= 0) {
                    viewBinding.whiteNoiseSetTimeTv.text = ""
                } else {
                    viewBinding.whiteNoiseSetTimeTv.text = secToMinute(timer)
                }
                delay(1000L)
            }
            viewBinding.whiteNoiseSetTimeTv.text = ""
            // Clearing the job lets a later call start a new countdown.
            countDownJob = null
        }
    }

    override fun onCollectDialogDismiss() {
        // A track picked in the dialog is reloaded from the stored keys into a new object, so list
        // items are left as they are. The current track keeps its own collect status.
        if (bean?.id != Hawk.get("white_noise_img_id", 0)) {
            bean = WhiteNoiseBean().apply {
                id = Hawk.get("white_noise_img_id", 0)
                imgUrl = Hawk.get("white_noise_img_url", "")
                musicUrl = Hawk.get("white_noise_music_url", "")
                name = Hawk.get("white_noise_music_name", "")
                collectStatus = Hawk.get("white_noise_collect_status", false)
            }
        }
        updateUI()
    }

    private inner class MusicBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "MUSIC_STOP" -> {
                    // MUSIC_STOP only refreshes the play state: the icon, the animator and the
                    // wake-up of the polling thread.
                    runOnUiThread {
                        updatePlayUi()
                    }
                }

                "MUSIC_PLAYING" -> {
                    // MUSIC_PLAYING redraws everything, including the image, collect icon, mode
                    // and sleep timer.
                    runOnUiThread {
                        updateUI()
                    }
                }
            }
        }

    }
}
