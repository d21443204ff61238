/*
 * Lets the user choose a time window of a video, previews that window on a loop and returns its
 * bounds to the caller. initView resolves the video Uri from the intent and builds the player.
 * initData sets the starting window from the device's maximum duration, wires the range view's
 * callbacks and loads timeline frames. setupPlayer rebuilds a clipped media item from clipStartMs
 * and clipEndMs whenever the window settles, and a main-thread poll mirrors playback position onto
 * the range view until onStop. Confirming returns both bounds as "startMs" and "endMs".
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWatchFaceClipVideoBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.valrenor.freefit.module.me.watchFace.adapter.FrameTimelineAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatchFaceClipVideoActivity : BaseActivity<EmptyView, EmptyPresenter, ViewBinding>(), EmptyView, View.OnClickListener {
    private var player: ExoPlayer? = null
    private var videoUri: Uri? = null
    private lateinit var viewBinding: ActivityWatchFaceClipVideoBinding

    private var clipStartMs = 0L
    private var clipEndMs = 10 * 1000L

    private val handler = Handler(Looper.getMainLooper())
    private val updateInterval = 50L
    /**
     * With clipping, currentPosition counts from the clip start, so clipStartMs is added to place
     * the marker on the full video timeline: start 3000 and position 500 give 3500.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            val pos = player?.currentPosition ?: 0L
            viewBinding.clipRangeView.updatePlayPosition(pos + clipStartMs)
            handler.postDelayed(this, updateInterval)
        }
    }

    override fun getViewBinding(): ViewBinding? {
        // Assigns the lateinit field that initView and initData rely on.
        viewBinding = ActivityWatchFaceClipVideoBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter = EmptyPresenter()

    override fun initView() {
        // A non-empty "videoPath" extra takes precedence over an EXTRA_STREAM Uri; with neither,
        // the screen closes at once.
        val videoPath = intent?.getStringExtra("videoPath") ?: ""
        if (videoPath.isNotEmpty()) {
            videoUri = Uri.parse(videoPath)
        } else {
            videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
        }

        if (videoUri == null) {
            finish()
            return
        }
        viewBinding!!.clipCancel.setOnClickListener(this)
        viewBinding!!.clipConfirm.setOnClickListener(this)
        // 初始化播放器
        player = ExoPlayer.Builder(this)
            .build()

        viewBinding!!.playerView.setPlayer(player)

        // Loops the clipped window so the preview repeats until the range changes.
        player?.setRepeatMode(Player.REPEAT_MODE_ONE)
    }

    override fun initData() {
        viewBinding!!.timeText.text = "${FreeFitDevice.jpegMaxDuration}s"
        // The initial window runs from 0 to the device's maximum duration in seconds.
        clipEndMs = (FreeFitDevice.jpegMaxDuration) * 1000L
        viewBinding!!.clipRangeView.setTimes(clipEndMs)

        // While dragging, only the bounds and label update; playback is rebuilt in onScrollIdle,
        // once the range settles.
        viewBinding!!.clipRangeView.onRangeChanged = { start, end ->
            clipStartMs = start
            clipEndMs = end
            viewBinding!!.timeText.text = "${((clipEndMs - clipStartMs) / 1000).toInt()}s"
        }

        viewBinding!!.clipRangeView.onScrollIdle = { start, end ->
            clipStartMs = start
            clipEndMs = end
            viewBinding!!.timeText.text = "${((clipEndMs - clipStartMs) / 1000).toInt()}s"
            setupPlayer()
        }
        addData()
        setupPlayer()
    }

    // 抽帧
    private fun addData() {
        videoUri?.let {
            // Frames are extracted on the IO dispatcher and handed to the view back on the main
            // thread; lifecycleScope cancels the job when the activity is destroyed.
            lifecycleScope.launch {

                // 提取视频帧
                val frames = withContext(Dispatchers.IO) {
                    FrameTimelineAdapter.extractFrames(it)
                }

                // 显示到时间轴
                viewBinding.clipRangeView.setFrames(frames)
            }
        }
    }

    private fun setupPlayer() {
        val item = MediaItem.Builder()
            .setUri(videoUri)
            .setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(clipStartMs)
                    .setEndPositionMs(clipEndMs)
                    .build()
            )
            .build()

        player?.setMediaItem(item)
        player?.prepare()
        player?.play()

        // Removing before posting keeps a single polling loop when setupPlayer runs repeatedly.
        handler.removeCallbacks(updateRunnable)
        handler.post(updateRunnable)
    }

    /**
     * Renders whole minutes and seconds, dropping the remainder: 125000 ms gives "02:05".
     */
    private fun format(ms: Long): String {
        val totalSeconds = ms / 1000
        val min = totalSeconds / 60
        val sec = totalSeconds % 60
        return String.format("%02d:%02d", min, sec)
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback and the position poll that onStop halted.
        setupPlayer()
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(updateRunnable)
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the decoder; the null makes later player calls no-ops.
        player?.release()
        player = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clipCancel -> {
                finish()
            }

            R.id.clipConfirm -> {
                // The bounds are in milliseconds on the full video timeline.
                println("kai------------startMs==" + clipStartMs + "--" + clipEndMs)
                val intent = Intent()
                intent.putExtra("startMs", clipStartMs)
                intent.putExtra("endMs", clipEndMs)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, launcher: ActivityResultLauncher<Intent>, videoPath: String) {
            val intent = Intent(activity, WatchFaceClipVideoActivity::class.java)
            intent.putExtra("videoPath", videoPath)
            launcher.launch(intent)
        }

        @JvmStatic
        fun newIntent(activity: Activity, videoUri: Uri): Intent {
            val intent = Intent(activity, WatchFaceClipVideoActivity::class.java)
            intent.putExtra(Intent.EXTRA_STREAM, videoUri)
            return intent
        }
    }
}
