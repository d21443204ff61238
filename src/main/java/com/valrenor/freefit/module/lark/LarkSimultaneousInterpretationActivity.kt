/*
 * Runs a live interpretation screen: microphone speech goes to NewLarkAiViewModel for recognition,
 * translation and speech synthesis, and each utterance becomes a row in datas, shown by
 * AiTranslateAdapter. Results come back through aiCallBack by numeric type. Partial and final text
 * for one utterance share sequenceId, which is bumped on each final sentence so the next text
 * opens a new row; final translations are also spoken and, when a bound device is connected, sent
 * to it. A main-looper handler runs the two-minute auto-stop, a 30-second check and delayed
 * playback, while a background thread updates the elapsed-time label. The two language codes live
 * in Hawk and are re-read into originalIndex and translationIndex.
 */
package com.valrenor.freefit.module.lark

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflySimultaneousInterpretationBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.AiRecordActivity
import com.valrenor.freefit.module.ifly.SelectLanguageDialogFragment
import com.valrenor.freefit.module.ifly.SimultaneousInterpretationNoteDialogFragment
import com.valrenor.freefit.module.ifly.bean.AiRecordBean
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.AudioModeUtils
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.module.lark.adapter.AiTranslateAdapter
import com.valrenor.freefit.module.ifly.bean.AiTranslateBean
import com.valrenor.freefit.module.lark.util.LarkAiViewModel
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.valrenor.freefit.module.zwsvibe.home.util.AnimatorUtil
import com.valrenor.freefit.module.zwsvibe.home.util.DateUtils
import com.valrenor.freefit.phone.PhoneHelper
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 飞书AI同传
 */
class LarkSimultaneousInterpretationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener,
    SelectLanguageDialogFragment.OnDialogDismissListener,
    BaseQuickAdapter.OnItemClickListener {


    /**
     * Assigned in getViewBinding; every view access in this class reads through it.
     */
    private lateinit var viewBinding: ActivityIflySimultaneousInterpretationBinding
    /**
     * True from openSoundGif until closeSoundGif; it gates the timer thread, TTS playback, the
     * 30-second check and callback type 7.
     */
    private var isRecording = false
    /**
     * One row per utterance, whose id is the sequenceId current when the row was created; the list
     * is handed to AiTranslateAdapter, and each change here is followed by a notify call on the
     * main thread.
     */
    private val datas = ArrayList<AiTranslateBean>()
    private lateinit var aiAdapter: AiTranslateAdapter
    /**
     * Elapsed-time ticker; its own monitor is used for wait and notify, so openSoundGif must
     * synchronize on it to wake it.
     */
    private lateinit var thread: Thread
    /**
     * Cleared in onDestroy so the ticker loop ends.
     */
    private var threadFlag: Boolean = false
    /**
     * Epoch seconds at which the current recording started; the ticker subtracts it from the
     * current time.
     */
    private var startRecordTime: Long = 0
    /**
     * Session label taken from the screen's start time and written into every saved record, so
     * rows saved from one session share it.
     */
    private lateinit var fileName: String
    /**
     * Cleared after the first row is added, so the empty-state view is hidden only once.
     */
    private var isFirst = true
    var count: Int = 0
    /**
     * Id of the utterance being filled; starts at 1 and only grows.
     */
    private var sequenceId: Int = 1
    /**
     * True while a finger is on the list; it suppresses auto-scrolling to the newest row.
     */
    private var isMove: Boolean = false
    /**
     * Row index that playback expects next: a TTS result for this row plays at once, others wait 3
     * s. Setting it to datas.size makes the next row to be appended the expected one.
     */
    private var indexPlaying: Int = 0
    /**
     * Row that handler message 3 will play.
     */
    private var currIndexPlaying: Int = 0
    /**
     * Retry counter shared by all TTS requests and reset only on a successful result.
     */
    private var ttsCount: Int = 0
    /**
     * Time of the last translation sent to the device, used for the 100 ms throttle in
     * updateTranslate.
     */
    private var sendTime: Long = 0
    /**
     * Filled by judgeConnectStatus; null when the lookup fails.
     */
    private var device: FreeFitDevice? = null
    /**
     * Flips on each layout pass that looks like an open keyboard, so the list scrolls only on
     * every other such pass.
     */
    private var isScroll: Boolean = false
    /**
     * True while a clip plays; playing() will not start another clip until it is cleared.
     */
    private var isPlaying = false
    /**
     * Whether synthesized translations are played automatically; toggled by the sound button.
     */
    private var isPlayingSound = false

    companion object {

        /**
         * Starts this screen from the given activity with no extras.
         */
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, LarkSimultaneousInterpretationActivity::class.java)
            activity.startActivity(intent)
        }
    }


    /**
     * Inflates the layout and keeps the typed binding in viewBinding before returning it to the
     * base class.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflySimultaneousInterpretationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }


    /**
     * Wires every control to onClick and the list to AiTranslateAdapter. Automatic playback starts
     * enabled only when AudioModeUtils.isBluetoothConnected() returns true; otherwise
     * isPlayingSound stays false.
     */
    override fun initView() {
        // Started here and stopped in onDestroy, so the recorder's lifetime matches this screen.
        PcmRecorder.startRecording(-1)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.iflySimultaneousInterpretationOriginalTv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationTranslateTv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationSoundIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationSaveIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationRecordIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationTranslateIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationNoteIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationMicIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationMicLl.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationSwapLanguageIv.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        aiAdapter = AiTranslateAdapter(this, datas)
        viewBinding.recyclerView.adapter = aiAdapter
        // Any call-state callback from PhoneHelper closes the screen, which runs the onDestroy
        // cleanup.
        PhoneHelper.getInstance(this).setOnCallStateListener { finish() }
        if (AudioModeUtils.isBluetoothConnected()) {
            viewBinding.iflySimultaneousInterpretationSoundIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_sound_open_icon)
            isPlayingSound = true
        }
        aiAdapter.setOnItemClickListener(this)
    }

    /**
     * Order matters: fileName must exist before saveRecord, initLanguage fills languageBeans and
     * the two indexes that startSpeechToText, addBean and getTTs read, and initThread must create
     * thread before openSoundGif synchronizes on it.
     */
    override fun initData() {
        fileName = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        initLanguage()
        initThread()
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = viewBinding.root.height
            // Height hidden below the visible frame. Example: root 2000 px tall and visible bottom
            // at 1300 gives 700 px, above the 500 px threshold, so the keyboard counts as open.
            val keypadHeight = screenHeight - rect.bottom

            if (keypadHeight > screenHeight * 0.25) {
                // 键盘弹出
                if (aiAdapter.itemCount > 0) {
                    // With the keyboard open the list scrolls to the newest row on one pass and
                    // skips the next, because isScroll alternates.
                    if (isScroll) {
                        isScroll = false
                    } else {
                        isScroll = true
                        scrollToBottom(viewBinding.recyclerView)
                    }
                }
            }
        }
        // Tracks whether the user is touching the list: down and move set isMove, up clears it.
        viewBinding.recyclerView.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    isMove = false
                }

                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                    isMove = true
                }
            }
            // The event is forwarded to the list itself before being reported consumed, so the
            // list still scrolls while isMove is tracked.
            v.onTouchEvent(event)
            return@setOnTouchListener true
        }
        // Each level reported by NewLarkAiViewModel drives the waveform view during recording.
        NewLarkAiViewModel.setDBCallBack(object : NewLarkAiViewModel.PcmDBCallBack {
            override fun callBack(dB: Float) {
                viewBinding.aiTranslateSoundGifWv.updateWaveData(dB)
            }
        })
    }


    /**
     * Indexes into languageBeans; if a code is never matched the defaults 0 and 1 remain.
     */
    private var originalIndex: Int = 0
    private var translationIndex: Int = 1
    private var languageBeans = ArrayList<LanguageBean>()

    /**
     * Resolves the two stored codes into labels and indexes. A missing code defaults to the app
     * language, with zh mapped to cn; if both codes end up equal, the translation side becomes cn
     * when the original is en and en otherwise. Example: app language zh and nothing stored gives
     * cn and cn, so the translation code becomes en.
     */
    private fun initLanguage() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this)
        var translateCode = Hawk.get("ai_translation_language_code", "")
        var originalCode = Hawk.get("ai_original_language_code", "")

        var language = getString(R.string.app_language)
        if (language == "zh") {
            language = "cn"
        }
        if (originalCode == "") {
            originalCode = language
        }
        if (translateCode == "") {
            translateCode = language
        }
        if (originalCode == translateCode) {
            translateCode = if (originalCode == "en") {
                "cn"
            } else {
                "en"
            }
        }
        val size = languageBeans.size
        var isFindTranslate = false
        var isFindOriginal = false
        // A bean matching the translation code sets originalIndex, and one matching the original
        // code sets translationIndex; updateUi uses the same mapping, and the calls that read the
        // indexes follow it.
        for (i in 0 until size) {
            val bean = languageBeans[i]
            if (bean.translateCode == translateCode) {
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = bean.name
                isFindTranslate = true
                originalIndex = i
            }
            if (bean.translateCode == originalCode) {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = bean.name
                isFindOriginal = true
                translationIndex = i
            }
            // Once both codes are found, the resolved pair is written back so updateUi and the
            // swap button read the same values.
            if (isFindTranslate && isFindOriginal) {
                Hawk.put("ai_translation_language_code", translateCode)
                Hawk.put("ai_original_language_code", originalCode)
                return
            }
        }
        // Reached only when either code is absent from the list; the stored pair is then reset to
        // en for translation and cn for original.
        for (i in 0 until size) {
            val bean = languageBeans[i]
            if (bean.translateCode == "en") {
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = bean.name
                originalIndex = i
            }
            if (bean.translateCode == "cn") {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = bean.name
                translationIndex = i
            }
        }
        viewBinding.iflySimultaneousInterpretationTranslateTv.text =
            languageBeans[translationIndex].name
        viewBinding.iflySimultaneousInterpretationOriginalTv.text =
            languageBeans[originalIndex].name
        Hawk.put("ai_translation_language_code", "en")
        Hawk.put("ai_original_language_code", "cn")
    }


    /**
     * Re-reads both Hawk codes and moves labels and indexes to match; a code not in the list
     * leaves the previous label and index. Called after the swap button and when the language
     * dialog closes.
     */
    private fun updateUi() {
        val size = languageBeans.size
        for (i in 0 until size) {
            val bean = languageBeans[i]
            if (bean.translateCode == Hawk.get<String>("ai_translation_language_code", "")) {
                println("alex-------------bean.code==${bean.code}--${bean.name}")
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = bean.name
                originalIndex = i
            }
            if (bean.translateCode == Hawk.get<String>("ai_original_language_code", "")) {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = bean.name
                translationIndex = i
            }
        }
    }

    /**
     * Receives results from NewLarkAiViewModel keyed by type and returns early once the activity
     * is finishing or destroyed, so no rows or views are touched after that.
     */
    private val aiCallBack = object : NewLarkAiViewModel.AiCallBack {
        override fun callBack(result: String?, type: Int, language: String) {
            if (this@LarkSimultaneousInterpretationActivity.isFinishing || this@LarkSimultaneousInterpretationActivity.isDestroyed) {
                return
            }
            when (type) {
                3 -> {//进行中的实时识别
                    hideLoading()
                    updateInProgressSpeechText(result)
                }

                4 -> {//结束的实时识别
                    updateSpeechText(result)
                }

                5 -> {//进行中的实时翻译
                    updateInProgressTranslate(result)
                }

                6 -> {//结束的实时翻译
                    updateTranslate(result)
                }

                // Here result is a message id. The row that type 12 tagged with it is played, but
                // only while recording with sound on; a copy of datas is iterated.
                7 -> {
                    println("alex--------result==$result")
                    if (!TextUtils.isEmpty(result)) {
                        for (index in datas.toList().withIndex()) {
                            val bean = index.value
                            if (bean.messageId == result && isRecording && isPlayingSound) {
                                playing(index.index, true)
                                break
                            }
                        }
                    }
                }

                // The language argument carries the message id for the newest row; see
                // startTranslate.
                12 -> {
                    startTranslate(language)
                }
            }
            // Every type ends by scrolling to the newest row on the main thread unless the user is
            // touching the list.
            if (!isMove) {
                runOnUiThread {
                    scrollToBottom(viewBinding.recyclerView)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Blocked while recording or when checkBtConnected fails. Swaps the two stored codes;
            // updateUi then recomputes both indexes and labels.
            R.id.ifly_simultaneous_interpretation_swap_language_iv -> {
                if (checkPlaying()) {
                    return
                }
                val temp = Hawk.get<String>("ai_translation_language_code", "")
                Hawk.put(
                    "ai_translation_language_code",
                    Hawk.get<String>("ai_original_language_code", "")
                )
                Hawk.put("ai_original_language_code", temp)
                updateUi()
                if (App.getInstance().isEarphonesApp) {
                    AnimatorUtil.startAnimator(viewBinding.iflySimultaneousInterpretationSwapLanguageIv)
                }
            }

            R.id.ifly_simultaneous_interpretation_translate_iv, R.id.ifly_simultaneous_interpretation_translate_tv -> {
                if (!checkPlaying()) {
                    SelectLanguageDialogFragment.newInstance(this, true)
                }
            }

            R.id.ifly_simultaneous_interpretation_original_tv -> {
                if (!checkPlaying()) {
                    SelectLanguageDialogFragment.newInstance(this, false)
                }
            }

            // Turning sound off stops the current clip. Either way indexPlaying moves past the
            // existing rows, so only a row added afterwards plays as soon as its speech is ready.
            R.id.ifly_simultaneous_interpretation_sound_iv -> {
                if (isPlayingSound) {
                    viewBinding.iflySimultaneousInterpretationSoundIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_sound_close_icon)
                    isPlaying = false
                    NewLarkAiViewModel.stopPlay()
                } else {
                    viewBinding.iflySimultaneousInterpretationSoundIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_sound_open_icon)
                }
                indexPlaying = datas.size
                isPlayingSound = !isPlayingSound
            }

            R.id.ifly_simultaneous_interpretation_save_iv -> {
                saveRecord()
            }

            R.id.ifly_simultaneous_interpretation_record_iv -> {
                if (!checkPlaying()) {
                    AiRecordActivity.newInstance(this)
                }
            }

            R.id.ifly_simultaneous_interpretation_note_iv -> {
                SimultaneousInterpretationNoteDialogFragment.newInstance(this)
            }

            // Toggles recording: stopping cancels playback and both pending timers before
            // closeSoundGif, starting goes through the permission request.
            R.id.ifly_simultaneous_interpretation_mic_iv, R.id.ifly_simultaneous_interpretation_mic_ll, R.id.ifly_simultaneous_interpretation_translate_start_ll -> {
                indexPlaying = datas.size
                if (isRecording) {
                    isPlaying = false
                    NewLarkAiViewModel.stopPlay()
                    handler.removeMessages(0)
                    handler.removeMessages(2)
                    closeSoundGif()
                } else {
                    checkAudioPermission()
                }
            }
        }
    }

    /**
     * Copies each row into an AiRecordBean tagged type 0 with this session's fileName and writes
     * them in one insertOrReplace call. With no rows nothing is saved and no toast appears.
     */
    private fun saveRecord() {
        if (datas.isEmpty()) {
            return
        }
        val aiRecordBeans = ArrayList<AiRecordBean>()
        for (bean in datas) {
            val aiRecordBean = AiRecordBean()
            aiRecordBean.id = bean.id
            aiRecordBean.content = bean.content
            aiRecordBean.translateContent = bean.translateContent
            aiRecordBean.isPlaying = bean.isPlaying
            aiRecordBean.languageCode = bean.languageCode
            aiRecordBean.vcn = bean.vcn
            aiRecordBean.messageId = bean.messageId
            aiRecordBean.isEndSpeech = bean.isEndSpeech
            aiRecordBean.type = 0
            aiRecordBean.fileName = fileName
            aiRecordBeans.add(aiRecordBean)
        }
        DBManager.mAiRecordManager.insertOrReplace(aiRecordBeans)
        showToast(getString(R.string.save_success))
    }

    /**
     * Requests a one-off translation with the codes at originalIndex and translationIndex, in that
     * order, and passes the result to updateTranslate like a final translation.
     */
    private fun translate(content: String) {
        NewLarkAiViewModel.translate(
            content,
            languageBeans[originalIndex].code,
            languageBeans[translationIndex].code,
        ) {
            updateTranslate(it)
        }
    }

    /**
     * openSoundGif runs only when every requested permission is granted; a denial leaves the
     * screen idle.
     */
    private fun checkAudioPermission() {
        PermissionX.init(this).permissions(
            *PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
        ).request { allGranted, _, _ ->
            if (allGranted) {
                openSoundGif()
            }
        }
    }


    /**
     * Starts a session. It refuses when checkBtConnected fails, and shows a toast when both
     * indexes are equal; otherwise it switches the controls to the recording state, resets the
     * clock, wakes the ticker and starts recognition.
     */
    private fun openSoundGif() {
        if (!checkBtConnected()) {
            return
        }
        if (originalIndex == translationIndex) {
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
        } else {
            viewBinding.aiTranslateSoundGifWv.visibility = View.VISIBLE
            viewBinding.iflySimultaneousInterpretationMicIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_mic_stop_icon)
            if (!isMove) {
                scrollToBottom(viewBinding.recyclerView)
            }
            viewBinding.iflySimultaneousInterpretationTranslateStartTv.text =
                getString(R.string.ai_simultaneous_interpretation_sound) + viewBinding.iflySimultaneousInterpretationTranslateTv.text
            viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility = View.VISIBLE
            viewBinding.iflySimultaneousInterpretationTranslateStopLl.visibility = View.GONE
            startRecordTime = System.currentTimeMillis() / 1000
            // The ticker waits on this same monitor while idle, and notify may only be called
            // while holding it.
            synchronized(thread) {
                if (Thread.holdsLock(thread)) {
                    (thread as Object).notify()
                }
            }
            count = 0
            isRecording = true
            startSpeechToText()
        }
    }


    /**
     * Runs on the main looper, so its branches touch views directly. Message 0 ends the session, 2
     * is the 30-second check, 3 plays currIndexPlaying; nothing runs once the activity is
     * finishing.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (isFinishing) {
                return false
            }
            when (msg.what) {
                0 -> {
                    closeSoundGif()
                }

                // Only updateSpeechText arms this, 30 s after each final sentence. It acts when
                // the last row has id == sequenceId, which means a new in-progress row opened after that
                // final, and that row already has a translation. Speech-to-text is then stopped
                // and TTS is requested for the partial translation. sequenceId is bumped so further text
                // opens a new row, and recognition restarts.
                2 -> {//30秒获取不到识别结果
                    if (isRecording) {
                        if (datas.isNotEmpty()) {
                            if (datas[datas.size - 1].translateContent.isNotEmpty()) {
                                if (datas[datas.size - 1].id == sequenceId) {
                                    NewLarkAiViewModel.stopSpeechToText()
                                    val translateBean = datas[datas.size - 1]
                                    getTTs(
                                        translateBean.translateContent,
                                        translateBean.id
                                    )
                                    sequenceId++
                                    startSpeechToText()
                                }
                            }
                        }
                    }
                }

                // Posted by getTTs 3 s after speech is ready for a row other than indexPlaying.
                3 -> {
                    if (isPlayingSound) {
                        playing(currIndexPlaying, true)
                    }
                }
            }
            return false
        }
    })


    /**
     * Ticker loop: while recording it refreshes the time label once a second; otherwise it blocks
     * in wait until openSoundGif notifies it or onDestroy interrupts it, after which a cleared
     * threadFlag ends the loop.
     */
    private fun initThread() {
        threadFlag = true
        thread = Thread {
            while (threadFlag) {
                if (isRecording) {
                    // Example: 3725 s elapsed gives 1 h, 2 min and 5 s, shown as 01:02:05.
                    val time = System.currentTimeMillis() / 1000 - startRecordTime
                    val hours = time / 3600
                    val minutes = time % 3600 / 60
                    val seconds = time % 60
                    val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    runOnUiThread {
                        viewBinding.iflySimultaneousInterpretationTimeTv.text = formattedTime
                    }
                    try {
                        Thread.sleep(1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    try {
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


    /**
     * Ends a session: clears isRecording, restores the idle controls, clears any playing marker
     * and stops recognition. The ticker sees isRecording false on its next pass and goes back to
     * waiting.
     */
    private fun closeSoundGif() {
        isRecording = false
        viewBinding.aiTranslateSoundGifWv.visibility = View.GONE
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility = View.GONE
        viewBinding.iflySimultaneousInterpretationTranslateStopLl.visibility = View.VISIBLE
        viewBinding.iflySimultaneousInterpretationMicIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_mic_play_icon)
        updateAdapterUi()
        NewLarkAiViewModel.stopSpeechToText()
    }


    /**
     * Re-arms the two-minute auto-stop, then starts recognition with the codes at originalIndex
     * and translationIndex, sending results to aiCallBack. Called from openSoundGif and from the
     * 30-second restart.
     */
    private fun startSpeechToText() {
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 2 * 60 * 1000L)
        NewLarkAiViewModel.startSpeechToText(
            languageBeans[originalIndex].code,
            languageBeans[translationIndex].code,
            aiCallBack
        )

    }


    /**
     * Posted so the scroll runs after pending layout; the last item is aligned to the top of the
     * list with zero offset.
     */
    private fun scrollToBottom(rv: RecyclerView) {
        rv.post {
            (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                rv.adapter!!.itemCount - 1,
                0
            )
        }
    }


    /**
     * Partial recognition text; null or empty text, or an empty language list, is ignored.
     */
    private fun updateInProgressSpeechText(result: String?) {
        if (result != null) {
            if (result.isNotEmpty() && languageBeans.isNotEmpty()) {
                addBean(result)
            }
        }
    }

    /**
     * Final text: writes it to the current row, then bumps sequenceId so the next text opens a new
     * row and updateTranslate finds this row under sequenceId - 1.
     */
    private fun updateSpeechText(result: String?) {
        if (result != null) {
            if (result.isNotEmpty() && languageBeans.isNotEmpty()) {
                println("alex------------updateSpeechText")
                addBean(result)
                sequenceId++
                handler.removeMessages(2)
                handler.sendEmptyMessageDelayed(2, 30 * 1000L)
            }
        }
    }

    /**
     * Partial and final text for one utterance share sequenceId, so they overwrite the last row's
     * content. A new sequenceId appends a row with an empty translation, languageCode from the bean at
     * originalIndex and vcn from the bean at translationIndex.
     */
    private fun addBean(result: String) {
        // Chooses between an insert and a change notification for the last position.
        var isInserted = false
        // Each new piece of text pushes the two-minute auto-stop back.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 2 * 60 * 1000L)
        if (datas.isNotEmpty()) {
            // Same id means the same utterance, so the text replaces the row's content.
            if (datas[datas.size - 1].id == sequenceId) {
                datas[datas.size - 1].content = result
            } else {
                val lowLan = languageBeans[originalIndex]
                val TranslateBean = languageBeans[translationIndex]
                val aiTranslateBean = AiTranslateBean(
                    sequenceId,
                    result,
                    "",
                    false,
                    lowLan.code,
                    TranslateBean.vcn,
                    ""
                )
                datas.add(aiTranslateBean)
                isInserted = true
            }
        } else {
            val lowLan = languageBeans[originalIndex]
            val TranslateBean = languageBeans[translationIndex]
            val aiTranslateBean = AiTranslateBean(
                sequenceId,
                result,
                "",
                false,
                lowLan.code,
                TranslateBean.vcn,
                ""
            )
            datas.add(aiTranslateBean)
            isInserted = true
        }
        // The notify calls and the empty-view change run on the main thread.
        runOnUiThread {
            if (isInserted) aiAdapter.notifyItemInserted(datas.size - 1)
            else aiAdapter.notifyItemChanged(datas.size - 1)
            if (isFirst) {
                isFirst = false
                viewBinding.iflySimultaneousInterpretationEmptyLl.visibility = View.GONE
            }
        }
    }

    /**
     * Tags the newest row with the message id so a later type 7 result can find it; with no rows
     * nothing happens.
     */
    private fun startTranslate(messageId: String) {
        if (datas.isNotEmpty()) {
            datas[datas.size - 1].messageId = messageId
        }
    }

    /**
     * Partial translations go to the row still open under sequenceId.
     */
    private fun updateInProgressTranslate(result: String?) {
        println("alex----------------InProgressTranslate--result--${result}")
        if (result != null) {
            if (result.isNotEmpty()) {
                for (index in datas.withIndex()) {
                    val bean = index.value
                    if (bean.id == sequenceId) {
                        // The text is written inside the posted block, so the row changes on the
                        // main thread together with its notify. Only the first matching row is
                        // updated.
                        runOnUiThread {
                            bean.translateContent = result
                            aiAdapter.notifyItemChanged(index.index)
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Final translation for the row just finalised: requests speech for it, sends it to the bound
     * device if one is connected, and stores it on the row.
     */
    private fun updateTranslate(result: String?) {
        println("alex----------------Translate-result--${result}")
        if (result != null) {
            if (result.isNotEmpty()) {
                for (index in datas.withIndex()) {
                    val bean = index.value
                    // sequenceId was incremented when the final text arrived, so the row just finalised
                    // has id sequenceId - 1.
                    if (bean.id == sequenceId - 1) {
                        getTTs(result, bean.id)
                        // Passing false suppresses toasts; the call also refreshes device for
                        // trySendTranslate.
                        if (judgeConnectStatus(false)) {
                            // Throttle: two finals 50 ms apart mean only the first reaches the
                            // device, though both rows still get their text and speech.
                            if (System.currentTimeMillis() - sendTime > 100) {
                                sendTime = System.currentTimeMillis()
                                LarkAiViewModel.trySendTranslate(bean.id, result, device)
                            }
                        }
                        runOnUiThread {
                            bean.translateContent = result
                            aiAdapter.notifyItemChanged(index.index)
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Requests speech for text in the translation-side code, tagged with the row id. On success
     * while recording, the row plays at once if it is the one indexPlaying expects and sound is
     * on; otherwise it is scheduled 3 s later through message 3, replacing any earlier pending
     * one. A failure of type 1 is retried once.
     */
    private fun getTTs(text: String, id: Int) {
        println("alex----------------getTTs-text--${text}----$id")
        NewLarkAiViewModel.getTTs(
            text,
            languageBeans[translationIndex].code,
            id.toString()
        ) { isSuccess, type ->
            println("alex----------------getTTs-text--${text}----${id}--$isSuccess")
            if (isSuccess) {
                // Iterates a copy, so changes to datas while it runs do not disturb the loop.
                for (index in datas.toList().withIndex()) {
                    val bean = index.value
                    if (bean.id == id && isRecording) {
                        handler.removeMessages(3)
                        if (indexPlaying != index.index) {
                            currIndexPlaying = index.index
                            handler.sendEmptyMessageDelayed(3, 3000L)
                        } else if (isPlayingSound) {
                            playing(index.index, true)
                        }
                        break
                    }
                }
                ttsCount = 0
            } else if (type == 1) {
                if (ttsCount < 1) {
                    ttsCount++
                    getTTs(text, id)
                }
            }
        }
    }


    /**
     * Looks up the bound device by the MAC stored under "DEVICE" and returns whether it is
     * connected; toasts appear only when isShowToast is true.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val mac: String = Hawk.get("DEVICE", "")
        if (TextUtils.isEmpty(mac) && isShowToast) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }
        device = try {
            // A failed lookup or a device of another type throws, and device becomes null.
            FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        if (device != null) {
            if (device!!.isConnected) {
                return true
            }
        }
        if (isShowToast) {
            showToast(R.string.device_not_connect)
        }
        return false
    }


    /**
     * Stops recording, recognition and playback, releases the keep-screen-on flag and ends the
     * ticker, then deletes the cached speech files.
     */
    override fun onDestroy() {
        super.onDestroy()
        PcmRecorder.stopRecording()
        NewLarkAiViewModel.stopSpeechToText()
        NewLarkAiViewModel.stopPlay()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The flag is cleared before the interrupt, so the ticker, woken from wait or sleep,
        // leaves its loop.
        threadFlag = false
        thread.interrupt()
        // Deletion runs on the IO dispatcher, off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            deleteFiles()
        }
    }

    /**
     * Removes each entry directly under the speech folder of the app's music directory, the folder
     * where playing looks for tts<id>.wav; File.delete does not remove a non-empty subfolder.
     */
    private fun deleteFiles() {
        val mediaDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val mediaDirPath = mediaDir?.absolutePath
        val bean = File("$mediaDirPath/speech/")
        if (bean.exists() && bean.isDirectory) {
            val files = bean.listFiles()
            if (files != null) {
                for (file in files) {
                    file.delete()
                }
            }
        }
    }


    /**
     * Plays the speech file of the row at position. When AudioModeUtils.isHasBtConnect() is true
     * it instead stops playback and posts message 0 to end the session. In auto mode, each finish
     * whose result is not "1" clears isPlaying and moves on to the next index, so rows play in
     * order while sound stays on.
     */
    @Synchronized
    private fun playing(position: Int, isAuto: Boolean) {

        println("alex--------playing---position==$position--${datas.size}--$isPlayingSound--$isRecording")
        if (AudioModeUtils.isHasBtConnect()) {
            isPlaying = false
            NewLarkAiViewModel.stopPlay()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }
        if (isPlaying) {
            return
        }
        if (position >= datas.size) {
            return
        }
        if (datas.isEmpty()) {
            return
        }
        if (position < 0) {
            return
        }
        handler.removeMessages(3)
        indexPlaying = position
        val bean = datas[position]
        val mediaDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val mediaDirPath = mediaDir?.absolutePath
        val file = File("$mediaDirPath/speech", "tts" + bean.id + ".wav")
        // If the file is absent nothing plays and isPlaying stays false, so an auto chain stops
        // here until a later speech result or message 3 restarts it.
        if (file.exists() && file.isFile) {
            isPlaying = true
            bean.isPlaying = true
            runOnUiThread {
                aiAdapter.notifyItemChanged(position)
            }
            val filePath = file.absolutePath
            MediaPlayerUtils.startPlay(1f, 1f, filePath, object : IflyAiViewModel.CallBack {
                override fun callBack(result: String?) {
                    updateAdapterUi()
                    if (!result.equals("1")) {
                        isPlaying = false
                        if (isAuto && isPlayingSound) {
                            indexPlaying++
                            playing(indexPlaying, true)
                        }
                    }
                }
            })
        }
    }

    /**
     * Clears every playing marker and refreshes only what changed: none means no refresh, exactly
     * one means that row is notified, and more than one sets the position to -2 and redraws the
     * whole list. Example: markers on rows 2 and 5 give -2.
     */
    private fun updateAdapterUi() {
        var playeringPosition = -1
        for (index in datas.withIndex()) {
            val bean = index.value
            if (bean.isPlaying) {
                bean.isPlaying = false
                if (playeringPosition != -1) {
                    playeringPosition = -2
                    continue
                }
                playeringPosition = index.index
            }
        }
        runOnUiThread {
            if (playeringPosition == -2) {
                aiAdapter.notifyDataSetChanged()
            } else if (playeringPosition != -1) {
                aiAdapter.notifyItemChanged(playeringPosition)
            }
        }
    }

    /**
     * Only the row's play icon reacts; a manual play stops the current clip and plays this row
     * once, without chaining to later rows.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        if (view?.id == R.id.item_ai_conversation_play_iv) {
            if (!checkPlaying()) {
                updateAdapterUi()
                NewLarkAiViewModel.stopPlay()
                isPlaying = false
                playing(position, false)
            }
        }
    }


    /**
     * Returns true when the action must be blocked: either checkBtConnected failed, which shows
     * its own toast, or a recording is in progress.
     */
    private fun checkPlaying(): Boolean {
        if (!checkBtConnected()) {
            return true
        }
        if (isRecording) {
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
        }
        return isRecording
    }

    /**
     * Returns false with a toast when AudioModeUtils.isHasBtConnect() is true, and true otherwise.
     */
    private fun checkBtConnected(): Boolean {
        if (AudioModeUtils.isHasBtConnect()) {
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }
        return true
    }

    /**
     * The language dialog writes its choice elsewhere, so the labels and indexes are re-read from
     * Hawk here.
     */
    override fun onDialogDismiss() {
        updateUi()
    }
}
