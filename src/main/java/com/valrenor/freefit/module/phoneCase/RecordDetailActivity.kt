/*
 * Shows one recorded audio file, plays it through the shared MediaPlayerUtils player, and can
 * share it or send it for speech-to-text. initData reads the path passed by newInstance, starts a
 * background poller that copies the player's position and duration into the seek bar and time
 * labels, then starts playback. The poller blocks on its own Thread object whenever nothing is
 * playing, and updatePlayUi wakes it. The language pair is kept in Hawk and is resolved again
 * whenever the language sheet closes, after which onDialogDismiss may transcribe the file with
 * code. onDestroy stops the player and ends the poller.
 */
package com.valrenor.freefit.module.phoneCase

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityRecordDetailBinding
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.valrenor.freefit.utils.LanguageUtil
import com.orhanobut.hawk.Hawk
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecordDetailActivity : BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(), EmptyPresenter.EmptyView,
    View.OnClickListener, SelectLanguageFragment.OnDialogDismissListener {
    private lateinit var viewBinding: ActivityRecordDetailBinding
    /**
     * Position and duration in milliseconds, written only by the poller thread; the display
     * divides them by 1000 and the seek handler scales with the total.
     */
    private var musicCurrTime = 0
    private var musicTotalTime = 0
    /**
     * Serves both as the poller and as the monitor it waits on, so updatePlayUi must synchronize
     * on this same object to wake it.
     */
    private lateinit var thread: Thread
    /**
     * Loop condition of the poller; onDestroy clears it before interrupting so the woken loop
     * exits instead of polling again.
     */
    private var threadFlag = false
    /**
     * Stays null when the activity is started without the "fileUrl" extra, in which case playback,
     * sharing and transcription all do nothing.
     */
    private var file: File? = null
    private lateinit var languageLauncher: ActivityResultLauncher<Intent>

    override fun getViewBinding(): ViewBinding? {
        viewBinding = ActivityRecordDetailBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter? {
        return EmptyPresenter()
    }


    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { v: View? -> finish() }
        // The extra holds a filesystem path, as put there by newInstance, not a URL.
        val fileName = intent.getStringExtra("fileUrl")
        if (fileName != null) {
            file = File(fileName)
        }
        viewBinding.shareIv.setOnClickListener(this)
        viewBinding.recordDetailStateIv.setOnClickListener(this)
        viewBinding.recordDetailPreviousIv.setOnClickListener(this)
        viewBinding.recordDetailNextIv.setOnClickListener(this)
        viewBinding.transcriptionTv.setOnClickListener(this)
        viewBinding.translateTv.setOnClickListener(this)
        viewBinding.wordSummaryTv.setOnClickListener(this)

    }

    override fun initData() {
        viewBinding.nameTv.text = file?.name ?: ""
        // With no file the timestamp is 0, so the label shows the epoch moment in the device time
        // zone.
        viewBinding.timeTv.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(file?.lastModified() ?: 0L))
        // Must run before updatePlayUi below, because updatePlayUi locks on the lateinit thread
        // field.
        initThread()
        viewBinding.recordDetailSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps the bar's percentage back to milliseconds, e.g. progress 50 of a 180000
                    // ms recording seeks to 90000.
                    MediaPlayerUtils.setCurrentPosition(viewBinding.recordDetailSeekBar.progress * musicTotalTime / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 开始拖动
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 结束拖动
            }
        })
        file?.let {
            playMusic(it.absolutePath)
            updatePlayUi()
        }
        languageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    initLanguage()
                }
            }
        initLanguage()
        // Stored mode defaults to 0, replacing the field's initial 3; any mode other than 3 hides
        // the AI result area but keeps its layout space.
        aiMode = Hawk.get("ai_mode", 0)
        if (aiMode != 3) {
            viewBinding.recordDetailAiDataLl.visibility = View.INVISIBLE
        }
    }

    /**
     * The recording's language (code) starts from the key the language sheet saves, the other side
     * (translateCode) from its own key. When one is empty, the app language is used, with "zh" and
     * "tw" mapped to "cn". If the other side would then equal the recording's language, it switches
     * to "en" when that language is "cn", and to "cn" otherwise.
     */
    private fun initLanguage() {
        val languages = LarkLanguageUtil.getAllLanguageBean(this@RecordDetailActivity)
        var selectTranslateLanguage = Hawk.get<String>("ai_draw_language_code", "")
        var selectLanguage = Hawk.get<String>("ai_draw_translate_language_code", "")
        if (selectTranslateLanguage == "") {
            selectTranslateLanguage = getString(R.string.app_language)
            if (selectTranslateLanguage == "zh" || selectTranslateLanguage == "tw") {
                selectTranslateLanguage = "cn"
            }
        }
        if (selectLanguage == "") {
            selectLanguage = getString(R.string.app_language)
            if (selectLanguage == "zh" || selectLanguage == "tw") {
                selectLanguage = "cn"
            }
        }
        if (selectLanguage == selectTranslateLanguage) {
            if (selectTranslateLanguage == "cn") {
                selectLanguage = "en"
            } else {
                selectLanguage = "cn"
            }
        }
        var isInitA = false
        var isInitB = false
        // Each bean is tested against the other side first, so a bean matching both would only set
        // translateCode; the earlier step keeps the two choices different, so this does not
        // happen. The loop stops once both sides have matched.
        for (languageBean in languages) {
            if (selectLanguage == languageBean.translateCode) {
                translateCode = languageBean.code
                Hawk.put("ai_draw_translate_language_code", selectLanguage)
                isInitA = true
                if (isInitB) {
                    break
                }
            } else if (selectTranslateLanguage == languageBean.translateCode) {
                code = languageBean.code
                Hawk.put("ai_draw_language_code", selectTranslateLanguage)
                isInitB = true
                if (isInitA) {
                    break
                }
            }
        }
        // If either choice has no matching bean, both codes reset to the fixed pair while the
        // unmatched choices are still saved.
        if (!isInitA || !isInitB) {
            code = "zh-CN"
            translateCode = "en-US"
            Hawk.put("ai_draw_language_code", selectTranslateLanguage)
            Hawk.put("ai_draw_translate_language_code", selectLanguage)
        }
    }

    private fun initThread() {
        threadFlag = true
        thread = Thread {
            // Each pass reads the player, pushes the values to the UI, then sleeps one second
            // while playing or waits indefinitely otherwise.
            while (threadFlag) {
                musicCurrTime = MediaPlayerUtils.getCurrentPosition()
                musicTotalTime = MediaPlayerUtils.getDuration()

                runOnUiThread {
                    viewBinding.recordDetailSeekBar.setEnabled(true)
                    //设置当前时间
                    viewBinding.recordDetailCurrTimeTv.text =
                        secToMinute(musicCurrTime/1000)
                    //设置进度条
                    if (musicTotalTime > 0) viewBinding.recordDetailSeekBar.progress =
                        musicCurrTime * 100 / musicTotalTime
                    else viewBinding.recordDetailSeekBar.progress = 0
                    //设置总时间
                    viewBinding.recordDetailTotalTimeTv.text =
                        secToMinute(musicTotalTime/1000)
                }
                if (MediaPlayerUtils.isPlaying()) {
                    try {
                        Thread.sleep(1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // wait needs the monitor held; the poller stays here until updatePlayUi
                        // notifies or onDestroy interrupts, and the caught exception then returns
                        // to the loop check.
                        synchronized(thread) {
                            (thread as Object).wait()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        thread.start()
    }

    private fun secToMinute(duration: Int): String {
        val minutes = duration / 60
        val seconds = duration % 60
        // Minutes are not wrapped into hours, so 125 gives "02:05" and 3725 gives "62:05".
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * FileProvider throws if the authority or the file's location is not configured for this app;
     * the read grant lets the receiving player open the content URI.
     */
    private fun playWithSystemPlayer(file: File) {
        val uri = FileProvider.getUriForFile(
            this,
            packageName + ".fileProvider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "audio/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 添加读取权限
        startActivity(intent)
    }

    /**
     * Shares through a content URI with a temporary read grant, so the receiving app never needs
     * direct access to the file path.
     */
    private fun shareFile(file: File?) {
        if (file == null) return

        // 生成文件的URI
        val uri = FileProvider.getUriForFile(
            this,
            packageName + ".fileProvider",
            file
        )
        //创建分享意图
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("audio/mpeg") //设置分享的内容类型为音频文件
        intent.putExtra(Intent.EXTRA_STREAM, uri) // 将Uri放入意图的附加数据中
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 授予读取权限
        startActivity(Intent.createChooser(intent, file.name)) // 启动应用选择器并显示分享的标题
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.share_iv -> shareFile(file)
            // The second argument selects which language side the sheet edits; closing it calls
            // back into onDialogDismiss.
            R.id.transcription_tv -> SelectLanguageFragment.newInstance(this, 0)
            R.id.translate_tv -> SelectLanguageFragment.newInstance(
                this,
                1
            )
            R.id.word_summary_tv -> {
            }
            // A paused player resumes, a playing one pauses, and a stopped one restarts from the
            // file; the icon and poller are then refreshed.
            R.id.record_detail_state_iv -> {
                if (MediaPlayerUtils.isPausing()) {
                    MediaPlayerUtils.resume()
                } else {
                    if (MediaPlayerUtils.isPlaying()) {
                        MediaPlayerUtils.pause()
                    } else {
                        file?.let { playMusic(it.absolutePath) }
                    }
                }
                updatePlayUi()
            }
            // Passes 5 to the player's skip back and forward steps; the poller shows the new
            // position on its next pass.
            R.id.record_detail_previous_iv -> MediaPlayerUtils.previous(5)
            R.id.record_detail_next_iv -> MediaPlayerUtils.next(5)
            else -> {}
        }
    }

    private fun playMusic(musicUrl: String?) {
        if (musicUrl.isNullOrEmpty()) return
        MediaPlayerUtils.startPlay(1f, 1f, musicUrl,  object : IflyAiViewModel.CallBack{
            // Only a null or empty result refreshes the button, on the UI thread; non-empty
            // results are ignored.
            override fun callBack(translateResult: String?) {
                if (translateResult.isNullOrEmpty()){
                    runOnUiThread { updatePlayUi() }
                }
            }

        })
    }

    private fun updatePlayUi(){
        if (MediaPlayerUtils.isPlaying()) {
            viewBinding.recordDetailStateIv.setImageResource(R.mipmap.white_noise_pause_icon)
            // Wakes the poller from its idle wait once playback is running, so the time labels
            // start moving again.
            synchronized(thread) {
                if (Thread.holdsLock(thread))
                    (thread as Object).notify()
            }
        } else {
            viewBinding.recordDetailStateIv.setImageResource(R.mipmap.white_noise_play_icon)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity,fileUrl: String) {
            activity.startActivity(Intent(activity, RecordDetailActivity::class.java).putExtra("fileUrl", fileUrl))
        }
    }

    /**
     * Language codes sent to speech-to-text; initLanguage overwrites them from the saved choices
     * or this same default pair.
     */
    private var code = "zh-CN"
    private var translateCode = "en-US"
    /**
     * Overwritten from Hawk in initData before any use here.
     */
    private var aiMode = 3


    override fun onDialogDismiss() {
        initLanguage()
        // Together the two tests transcribe only when aiMode is 3, or when it is 1 outside China;
        // mode 2, mode 0 and mode 1 in China do nothing.
        if (aiMode != 1 || !LanguageUtil.getInstance().isInChina) {
            if (aiMode != 2 && (aiMode == 1 && !LanguageUtil.getInstance().isInChina || aiMode == 3)) {
                file?.let {
                    NewLarkAiViewModel.startAudioToText(it, code
                    ) { result: String, _: Int, _: String ->
                        viewBinding.recordDataTv.text = result
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtils.stopPlay()
        // Clearing the flag before interrupt matters: the interrupt breaks the sleep or wait, and
        // the loop then sees false and ends.
        threadFlag = false
        thread.interrupt()
    }
}
