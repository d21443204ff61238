/*
 * Runs a continuous two-language interpretation session. Microphone audio goes to a bilingual
 * speech-to-text service through NewLarkAiViewModel, and each recognized sentence with its
 * translation becomes a row in a list. A TTS wav file is requested for every sentence and played
 * in list order while recording. The language pair lives in Hawk under two keys and is mapped to
 * indices into languageBeans. A main-thread Handler drives three timers: message 0 ends the
 * session, message 2 forces a sentence out to TTS, and message 3 delays playback. A background
 * thread shows elapsed time and sleeps on its own monitor while idle. The datas list is shared
 * with the adapter and mutated in place by the callbacks.
 */
package com.valrenor.freefit.module.lark

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyFreedomSaysBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.SelectLanguageDialogFragment
import com.valrenor.freefit.module.ifly.SimultaneousInterpretationNoteDialogFragment
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.AudioModeUtils
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.module.lark.adapter.AiFaceToFaceTranslateAdapter
import com.valrenor.freefit.module.ifly.bean.AiFaceToFaceTranslateBean
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.valrenor.freefit.module.zwsvibe.home.util.AnimatorUtil
import com.valrenor.freefit.phone.PhoneHelper
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LarkFreedomSaysActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView, View.OnClickListener,
    SelectLanguageDialogFragment.OnDialogDismissListener {
    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, LarkFreedomSaysActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityIflyFreedomSaysBinding
    /**
     * Elapsed-time worker. It is also the monitor that openSoundGif notifies and the worker waits
     * on, so initThread must run before recording can start.
     */
    private lateinit var thread: Thread
    /**
     * Whole seconds since the epoch at recording start; the worker subtracts it from the current
     * time.
     */
    private var startRecordTime: Long = 0
    /**
     * True from openSoundGif until closeSoundGif. It gates the timer display, message 2 and all
     * automatic playback.
     */
    private var isRecording = false
    private var threadFlag = false
    private lateinit var adapter: AiFaceToFaceTranslateAdapter
    /**
     * Indices into languageBeans for the spoken-from and translate-to languages; initLanguage and
     * updateUi overwrite them from the Hawk codes.
     */
    private var originalIndex = 0
    private var languageBeans = arrayListOf<LanguageBean>()
    private var translationIndex = 1
    /**
     * The same list instance is handed to the adapter, so every mutation here must be followed by
     * a notify call; the callbacks iterate over toList() copies.
     */
    private var datas = arrayListOf<AiFaceToFaceTranslateBean>()
    /**
     * Counter for the sentence still open for live translation. addBean increments it before
     * building a new bean, so the first bean gets id 2. Message 2 and the mic stop increment it
     * again, which detaches the last bean from updateInProgressTranslate.
     */
    private var id = 1
    /**
     * Language code detected for the last sentence and the target code chosen for it in addBean;
     * translate and getTTs read both fields.
     */
    private var orientation = ""
    private var translation = ""
    /**
     * Flips on each keyboard-visible layout pass, so the list only scrolls to the bottom on every
     * other pass.
     */
    private var isScroll = false
    /**
     * True while a finger is on the list, which suppresses the automatic scroll to the bottom.
     */
    private var isMove = false
    /**
     * Returning false leaves the message unconsumed. What codes 0, 2 and 3 do is set by who sends
     * them: startSpeechToText and addBean send 0, updateSpeechText sends 2, and getTTs sends 3.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (isFinishing) {
            return@Handler false
        }
        when (it.what) {
            0 -> closeSoundGif()
            2 -> {
                // Fires 30 s after the last final recognition result. If the newest row already
                // has a translation and is still the open sentence, recognition is stopped and
                // that translation is sent to TTS. id is then bumped so later partial translations
                // skip this row, and recognition restarts.
                if (isRecording && datas.isNotEmpty()) {
                    if (datas[datas.size - 1].translateContent.isNotEmpty() && datas[datas.size - 1].id == id) {
                        NewLarkAiViewModel.stopBilingualSpeakToText()
                        val lastBean = datas[datas.size - 1]

                        getTTs(lastBean.translateContent, lastBean.sentenceId)
                        id++

                        startSpeechToText()
                    }
                }
            }

            // Delayed auto-play for the row getTTs chose when it was not next in line.
            3 -> playing(currIndexPlaying, true)
        }
        false
    }

    private var isFirstConnect = true

    /**
     * Type codes: 3 is partial recognized text ("text##messageId", which also hides the loading
     * view) and 4 is final recognized text. Type 5 is a partial translation, 6 is a final
     * translation ("text::sentenceId"), and 7 carries a messageId to play. Every type ends with a
     * scroll to the bottom unless the user is touching the list.
     */
    private val bilingualSpeakCallBack = object : NewLarkAiViewModel.BilingualSpeakCallBack {
        override fun callBack(result: String?, type: Int, language: String, translationLanguage: String, translationText: String) {
            println("chong-------------callBack--result==$result")
            if (isFinishing || isDestroyed) {
                return
            }
            when (type) {
                3 -> {
                    runOnUiThread {
                        hideLoading()
                    }
                    updateInProgressSpeechText(result, language, translationLanguage, translationText)
                }
                4 -> updateSpeechText(result, language, translationLanguage, translationText)
                5 -> updateInProgressTranslate(result)
                6 -> updateTranslate(result)
                7 -> {
                    if (!result.isNullOrBlank()) {
                        // Only starts playback while still recording; the first row with a
                        // matching messageId wins.
                        for ((index, aiFaceToFaceTranslateBean) in datas.toList().withIndex()) {
                            if (aiFaceToFaceTranslateBean.messageId == result && isRecording) {
                                playing(index, true)
                                break
                            }
                        }
                    }
                }
            }

            if (!isMove) {
                runOnUiThread {
                    viewBinding.recyclerView.scrollToBottom()
                }
            }
        }

    }
    /**
     * State of the speaker toggle, and the icon follows it. It starts true only when
     * AudioModeUtils reports a Bluetooth connection.
     */
    private var isPlayingSound = false

    /**
     * Guard that keeps a second clip from starting while one plays.
     */
    private var isPlaying = false
    /**
     * Row that is playing, or that is expected to play next. getTTs plays a row immediately only
     * when its index equals this value.
     */
    private var indexPlaying = 0
    /**
     * Retry counter for getTTs; it is reset only after a successful save.
     */
    private var ttsCount = 0
    /**
     * Set to false once the first row exists, so the empty placeholder is hidden a single time.
     */
    private var isFirst = true
    /**
     * Target row for the delayed message 3.
     */
    private var currIndexPlaying = 0

    /**
     * Keeps the inflated binding in viewBinding, which every other method reads.
     */
    override fun getViewBinding(): ViewBinding? {
        viewBinding = ActivityIflyFreedomSaysBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    var count = 0

    /**
     * Starts the PCM recorder, keeps the screen on, wires the clicks and binds the adapter to
     * datas. An incoming call state finishes the screen.
     */
    override fun initView() {
        PcmRecorder.startRecording(-1, 1024)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.iflySimultaneousInterpretationOriginalTv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationTranslateTv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationSoundIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationTranslateIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationNoteIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationMicIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationMicLl.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationSwapLanguageIv.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AiFaceToFaceTranslateAdapter(R.layout.item_ifly_face_to_face_translation, datas, 1)
        viewBinding.recyclerView.adapter = adapter
        PhoneHelper.getInstance(this).setOnCallStateListener {
            finish()
        }

        if (AudioModeUtils.isBluetoothConnected()) {
            viewBinding.iflySimultaneousInterpretationSoundIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_sound_open_icon)
            isPlayingSound = true
        }
        // Tapping a row plays it once (isAuto false, so no chaining). Any clip already playing is
        // stopped and its highlight cleared first. Nothing happens while recording or when
        // checkBtConnected fails.
        adapter.setCallBack { index ->
            if (!checkPlaying()) {
                updateAdapterUi()
                NewLarkAiViewModel.stopPlay()
                isPlaying = false
                playing(index, false)
            }

        }
    }

    /**
     * initLanguage must come first because it sets the indices, and initThread creates the monitor
     * that openSoundGif locks.
     */
    override fun initData() {
        initLanguage()
        initThread()

        /**
         * 监听键盘事件，键盘弹出时滚动到底部
         */
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = viewBinding.root.height
            val keypadHeight = screenHeight - rect.bottom

            if (keypadHeight > screenHeight * 0.25) {
                // The software keyboard is displayed
                if (adapter.itemCount > 0) {
                    if (isScroll) {
                        isScroll = false
                    } else {
                        isScroll = true
                        viewBinding.recyclerView.scrollToBottom()
                    }
                }
            }
        }
        // Records whether the user is touching the list, then forwards the event so the list still
        // scrolls. Returning true marks the event handled.
        viewBinding.recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isMove = true
                }
                MotionEvent.ACTION_UP -> {
                    isMove = false
                }
                MotionEvent.ACTION_MOVE -> {
                    isMove = true
                }
            }
            v.onTouchEvent(event)
            true
        }

        // Each microphone level value is drawn on the waveform view.
        NewLarkAiViewModel.setDBCallBack(object : NewLarkAiViewModel.PcmDBCallBack {
            override fun callBack(db: Float) {
                viewBinding.aiTranslateSoundGifWv.updateWaveData(db)
            }
        })

    }

    /**
     * Picks the language pair from the saved Hawk codes, falling back to the app language, where
     * "zh" maps to "cn". Example: app language "en" with nothing saved gives en→en, which is then
     * changed to original "en", target "cn".
     */
    private fun initLanguage() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this)
        var historyTranslateCode = Hawk.get("ai_translation_language_code", "")
        var historyOriginalCode = Hawk.get("ai_original_language_code", "")
        var currLanguageCode = getString(R.string.app_language)
        if (currLanguageCode == "zh") {
            currLanguageCode = "cn"
        }
        if (historyOriginalCode == "") {
            historyOriginalCode = currLanguageCode
        }
        if (historyTranslateCode == "") {
            historyTranslateCode = currLanguageCode
        }

        if (historyOriginalCode == historyTranslateCode) {
            historyTranslateCode = if (historyOriginalCode == "en") {
                "cn"
            } else {
                "en"
            }
        }
        var isTranslate = false
        var isOriginal = false
        // forEachIndexed is inline, so the return inside it leaves initLanguage as soon as both
        // codes are found, after saving them.
        languageBeans.forEachIndexed { index, languageBean ->
            if (languageBean.translateCode == historyTranslateCode) {
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = languageBean.name
                translationIndex = index
                isTranslate = true
            }
            if (languageBean.translateCode == historyOriginalCode) {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = languageBean.name
                originalIndex = index
                isOriginal = true
            }
            if (isTranslate && isOriginal) {
                Hawk.put("ai_translation_language_code", historyTranslateCode)
                Hawk.put("ai_original_language_code", historyOriginalCode)
                return
            }
        }

        // Reached only when a code has no matching bean. Target becomes "en" and original becomes
        // "cn", and any code that is absent keeps its earlier index.
        languageBeans.forEachIndexed { index, languageBean ->
            if (languageBean.translateCode == "en") {
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = languageBean.name
                translationIndex = index
            }
            if (languageBean.translateCode == "cn") {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = languageBean.name
                originalIndex = index
            }
        }
        viewBinding.iflySimultaneousInterpretationTranslateTv.text = languageBeans[translationIndex].name
        viewBinding.iflySimultaneousInterpretationOriginalTv.text = languageBeans[originalIndex].name
        Hawk.put("ai_translation_language_code", "en")
        Hawk.put("ai_original_language_code", "cn")
    }

    /**
     * Re-derives both indices and labels from the codes currently stored in Hawk; a code with no
     * matching bean leaves its index unchanged.
     */
    private fun updateUi() {
        languageBeans.forEachIndexed { index, languageBean ->
            if (languageBean.translateCode == Hawk.get("ai_translation_language_code", "")) {
                println("chong-------------bean.code==${languageBean.code}--${languageBean.name}")
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = languageBean.name
                translationIndex = index
            }
            if (languageBean.translateCode == Hawk.get("ai_original_language_code", "")) {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = languageBean.name
                originalIndex = index
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Opens the language picker unless recording or the headset check fails. The flag is
            // false only when the original-language label was tapped. Closing the dialog calls
            // onDialogDismiss.
            R.id.ifly_simultaneous_interpretation_translate_iv,
            R.id.ifly_simultaneous_interpretation_translate_tv,
            R.id.ifly_simultaneous_interpretation_original_tv -> {
                if (!checkPlaying()) {
                    SelectLanguageDialogFragment.newInstance(this, view?.id != R.id.ifly_simultaneous_interpretation_original_tv)
                }
            }

            // Turning the speaker off also stops the current clip. indexPlaying is set to
            // datas.size, so the next new row plays as soon as its TTS file is saved.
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

            R.id.ifly_simultaneous_interpretation_note_iv -> {
                SimultaneousInterpretationNoteDialogFragment.newInstance(this)
            }

            // Toggles the session. Stopping ends playback and sends the last row's text for
            // translation if it has not already gone to TTS. It then cancels the timeout and the
            // forced-TTS timer and closes the session. Starting asks for the record-audio
            // permission first.
            R.id.ifly_simultaneous_interpretation_mic_iv,
            R.id.ifly_simultaneous_interpretation_mic_ll,
            R.id.ifly_simultaneous_interpretation_translate_start_ll -> {
                indexPlaying = datas.size
                if (isRecording) {
                    isPlaying = false
                    NewLarkAiViewModel.stopPlay()
                    if (datas.isNotEmpty()) {
                        val lastBean = datas[datas.size - 1]
                        val isTts = lastBean.isTTS
                        if (!isTts) {
                            lastBean.content?.let {
                                if (it.isNotBlank()) {
                                    translate(it, datas[datas.size - 1].sentenceId)
                                    datas[datas.size - 1].isTTS = true
                                    id++
                                }
                            }
                        }
                    }

                    handler.removeMessages(0)
                    handler.removeMessages(2)

                    closeSoundGif()
                } else {
                    checkAudioPermission()
                }
            }

            // Swaps the two stored codes, and updateUi maps them back to indices and labels.
            // Blocked while recording.
            R.id.ifly_simultaneous_interpretation_swap_language_iv -> {
                if (checkPlaying()) {
                    return
                }
                val translateLanguage = Hawk.get<String>("ai_translation_language_code", "")
                val originLanguage = Hawk.get<String>("ai_original_language_code", "")
                Hawk.put("ai_translation_language_code", originLanguage)
                Hawk.put("ai_original_language_code", translateLanguage)
                updateUi()
                if (App.getInstance().isEarphonesApp()) {
                    AnimatorUtil.startAnimator(viewBinding.iflySimultaneousInterpretationSwapLanguageIv)
                }
            }
        }

    }

    /**
     * Uses orientation and translation from the latest addBean. The result is wrapped as
     * "text::sentenceId" so it takes the same path as a type-6 callback, and TTS is then requested
     * for it.
     */
    private fun translate(content: String, sentenceId: String) {
        NewLarkAiViewModel.translate(content, orientation, translation) { result ->
            updateTranslate("${result}::${sentenceId}")

            getTTs(result, sentenceId)
        }
    }

    /**
     * Once the wav is saved while recording, the matching row plays now if it is next in line.
     * Otherwise it is queued through message 3 after 3 s, which replaces any earlier queued row.
     * Error code 1 is retried once.
     */
    private fun getTTs(translateText: String, sentenceId: String) {
        println("chong--------------getTTs")
        NewLarkAiViewModel.getTTs(translateText, translation, sentenceId) { isSave, errorCode ->
            println("chong--------------getTTs--isSave==$isSave")
            if (isSave) {
                for ((index, aiFaceToFaceTranslateBean) in datas.toList().withIndex()) {
                    if (aiFaceToFaceTranslateBean.sentenceId == sentenceId && isRecording) {
                        handler.removeMessages(3)
                        if (indexPlaying != index) {
                            currIndexPlaying = index
                            handler.sendEmptyMessageDelayed(3, 3000)
                        } else {
                            playing(index, true)
                        }
                        break
                    }
                }
                ttsCount = 0
            } else {
                if (errorCode == 1 && ttsCount < 1) {
                    // Retry once
                    ttsCount++
                    getTTs(translateText, sentenceId)
                }
            }
        }
    }

    /**
     * Only a full grant starts the session; a denial leaves the screen idle.
     */
    private fun checkAudioPermission() {
        PermissionX.init(this)
            .permissions(
                *PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    openSoundGif()
                }
            }
    }

    /**
     * Refuses to start if the headset check fails or both sides are the same language. It then
     * switches the controls, records the start second and wakes the timer thread before marking
     * recording and starting recognition.
     */
    private fun openSoundGif() {
        if (!checkBtConnected()) {
            return
        }

        if (originalIndex == translationIndex) {
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
            return
        }
        viewBinding.iflySimultaneousInterpretationMicIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_mic_stop_icon)
        if (!isMove) {
            viewBinding.recyclerView.scrollToBottom()
        }

        val desc = getString(R.string.ai_simultaneous_interpretation_sound)
        val translateLanguage = viewBinding.iflySimultaneousInterpretationTranslateTv.text
        val originalLanguage = viewBinding.iflySimultaneousInterpretationOriginalTv.text
        // Label is the description followed by the target name, "、", and the original name.
        viewBinding.iflySimultaneousInterpretationTranslateStartTv.text = "$desc${translateLanguage}、${originalLanguage}"
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility = View.VISIBLE
        viewBinding.iflySimultaneousInterpretationMicLl.visibility = View.INVISIBLE

        startRecordTime = System.currentTimeMillis() / 1000
        // notify must be called while holding the thread's monitor, and it wakes the worker from
        // wait() in initThread.
        synchronized(thread) {
            if (Thread.holdsLock(thread)) {
                (thread as Object).notify()
            }
        }
        count = 0
        isRecording = true

        startSpeechToText()
    }

    /**
     * While recording, the worker formats elapsed seconds once per second. Example: 3725 s gives
     * 3725/3600 = 1 hour, 125/60 = 2 minutes and 5 seconds, shown as 01:02:05. While idle it waits
     * on its own monitor. The interrupt from onDestroy is caught, and the loop then sees
     * threadFlag cleared.
     */
    private fun initThread() {
        threadFlag = true
        thread = Thread {
            while (threadFlag) {
                if (isRecording) {
                    val recordTime = System.currentTimeMillis() / 1000 - startRecordTime
                    val hours = recordTime / 3600 // 计算小时数
                    val minutes = (recordTime % 3600) / 60 // 计算分钟数
                    val remainingSeconds = recordTime % 60 // 计算剩余的秒数

                    val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
                    runOnUiThread { viewBinding.iflySimultaneousInterpretationTimeTv.text = formattedTime }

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
     * Ends a session. It is reached from the mic button, from message 0 after two minutes without
     * new text, and from playing when AudioModeUtils.isHasBtConnect() is true.
     */
    private fun closeSoundGif() {
        isRecording = false

        viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility = View.INVISIBLE
        viewBinding.iflySimultaneousInterpretationMicLl.visibility = View.VISIBLE
        viewBinding.iflySimultaneousInterpretationMicIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_mic_play_icon)
        updateAdapterUi()
        NewLarkAiViewModel.stopBilingualSpeakToText()
    }

    /**
     * Re-arms the two-minute timeout and starts recognition with the original code first and the
     * target code second.
     */
    private fun startSpeechToText() {
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 2 * 60 * 1000L)
        NewLarkAiViewModel.startBilingualSpeakToText(languageBeans[originalIndex].code, languageBeans[translationIndex].code, bilingualSpeakCallBack)
    }

    /**
     * Posted so the scroll runs after the pending layout has counted newly inserted rows.
     */
    private fun RecyclerView.scrollToBottom() {
        // 确保这个操作在下一个布局传递之后执行
        this.post {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter?.itemCount!! - 1, 0)
        }
    }

    /**
     * Partial text is ignored when it is blank, when no languages are loaded, or when nothing
     * comes before "##". Only results carrying "##messageId" create or update a row.
     */
    private fun updateInProgressSpeechText(result: String?, language: String, translationLanguage: String, translationText: String) {
        if (result.isNullOrBlank() || languageBeans.isEmpty() || result.startsWith("##")) {
            return
        }

        if (result.contains("##")) {
            addBean(result, language, translationLanguage, translationText)
        }
    }

    /**
     * Same filtering as the partial path. The row is marked isTTS so the mic stop will not
     * re-translate it, and the forced-TTS timer is restarted at 30 s.
     */
    private fun updateSpeechText(result: String?, language: String, translationLanguage: String, translationText: String) {
        if (result.isNullOrBlank() || languageBeans.isEmpty() || result.startsWith("##")) {
            return
        }

        if (result.contains("##")) {
            println("chong------------updateSpeechText")
            val index = addBean(result, language, translationLanguage, translationText)
            datas[index].isTTS = true
            handler.removeMessages(2)
            handler.sendEmptyMessageDelayed(2, 30 * 1000L)
        }

    }

    /**
     * Requires "##" in result, because split[1] is read. Speech in the original language is shown
     * as isRight and translated to the target; other speech is translated back to the original.
     * Example: original zh-CN, target en-US, speech detected en-US: the codes differ, so
     * translation becomes "zh-CN". Returns the row index.
     */
    private fun addBean(result: String, language: String, translationLanguage: String, translationText: String): Int {
        var isInserted = false
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 2 * 60 * 1000L)
        orientation = language
        // Text tagged zh-CN with no Chinese characters is treated as English when the target is
        // en-US.
        if ("zh-CN" == language && !containsChinese(result) && "en-US" == languageBeans[translationIndex].code) {
            orientation = languageBeans[translationIndex].code
        }

        var isMyLauguage = false
        val languageCode: LanguageBean
        if (languageBeans[originalIndex].code != orientation) {
            isMyLauguage = false
            languageCode = languageBeans[originalIndex]
        } else {
            isMyLauguage = true
            languageCode = languageBeans[translationIndex]
        }
        translation = languageCode.code

        val split = result.split("##")
        val content = split[0]
        val messageId = split[1]

        var listIndex = -1
        if (datas.isNotEmpty()) {
            // A repeated sentenceId updates its existing row; a translation is copied in only when
            // one is supplied.
            listIndex = datas.toList().indexOfFirst { it.sentenceId == messageId }
        }
        if (listIndex != -1 && datas.isNotEmpty()) {
            datas[listIndex].content = content
            datas[listIndex].languageCode = orientation
            datas[listIndex].vcn = languageCode.vcn
            datas[listIndex].isRight = isMyLauguage
            if (translationText.isNotEmpty()) {
                datas[listIndex].translateContent = translationText
            }
        } else {
            listIndex = datas.size
            id++
            val bean = AiFaceToFaceTranslateBean(
                id,
                content,
                translationText,
                false,
                orientation,
                languageCode.vcn,
                isMyLauguage,
                "",
                sentenceId = messageId
            )
            datas.add(bean)
            isInserted = true
        }

        println("chong------------orientation==$orientation--$translation")
        runOnUiThread {
            // Inserts and changes are told to the adapter on the UI thread, matching the in-place
            // list mutation.
            if (isInserted) adapter.notifyItemInserted(listIndex)
            else adapter.notifyItemChanged(listIndex)
            if (isFirst) {
                isFirst = false
                viewBinding.iflySimultaneousInterpretationEmptyLl.visibility = View.GONE
            }
        }

        return listIndex
    }

    private fun containsChinese(text: String): Boolean {
        // Matches the CJK Unified Ideographs block, U+4E00 to U+9FFF.
        return Regex("[\u4e00-\u9fff]").containsMatchIn(text) // 匹配中文字符的正则表达式
    }

    /**
     * Partial translation text before "::" goes to the single row whose id equals the
     * open-sentence counter. The row is mutated on the UI thread just before its notify.
     */
    private fun updateInProgressTranslate(translateText: String?) {
        println("chong----------------InProgressTranslate--result--$translateText")
        if (translateText.isNullOrBlank()) {
            return
        }
        datas.toList().forEachIndexed { index, aiFaceToFaceTranslateBean ->
            if (aiFaceToFaceTranslateBean.id == id) {
                runOnUiThread {
                    aiFaceToFaceTranslateBean.translateContent = translateText.substringBefore("::")
                    adapter.notifyItemChanged(index)
                }
                return
            }
        }
    }

    /**
     * Needs "text::sentenceId"; input without "::" is dropped. For the matching row it requests
     * TTS, sends the text to a connected device (judgeConnectStatus sets device as a side effect),
     * stores it and refreshes the row.
     */
    private fun updateTranslate(result: String?) {
        println("chong----------------Translate-result--$result")
        if (result.isNullOrBlank()) {
            return
        }
        val content: String
        val sentenceId: String
        if (result.contains("::")) {
            val strings = result.split("::")
            content = strings[0]
            sentenceId = strings[1]
        } else {
            content = result
            sentenceId = ""
        }
        if (sentenceId.isEmpty()) {
            return
        }
        datas.toList().forEachIndexed { index, aiFaceToFaceTranslateBean ->
            if (aiFaceToFaceTranslateBean.sentenceId == sentenceId) {
                getTTs(content, sentenceId)

                if (judgeConnectStatus(false)) {
                    println("chong--------------bean.id==${aiFaceToFaceTranslateBean.id}--$id")
                    NewLarkAiViewModel.trySendTranslate(aiFaceToFaceTranslateBean.id, content, device)
                }

                aiFaceToFaceTranslateBean.translateContent = content
                runOnUiThread {
                    adapter.notifyItemChanged(index)
                }
                return
            }
        }
    }

    private var device: FreeFitDevice? = null
    /**
     * Looks up the bound device by the MAC saved under "DEVICE". With isShowToast false, an empty
     * MAC is still looked up. A failed lookup or cast yields null and false.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val mac = Hawk.get("DEVICE", "")
        if (TextUtils.isEmpty(mac) && isShowToast) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }
        device = try {
            FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (device != null && device?.isConnected() == true) {
            return true
        }
        if (isShowToast) {
            showToast(R.string.device_not_connect)
        }
        return false
    }

    /**
     * Stops the recorder, recognition and playback, and ends the timer loop. Cached speech files
     * are then deleted on an IO coroutine.
     */
    override fun onDestroy() {
        super.onDestroy()
        PcmRecorder.stopRecording()
        NewLarkAiViewModel.stopBilingualSpeakToText()
        NewLarkAiViewModel.stopPlay()
        NewLarkAiViewModel.destroyBilingualSpeak()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // threadFlag false and the interrupt let the timer loop exit at its next check.
        threadFlag = false
        thread.interrupt()

        CoroutineScope(Dispatchers.IO).launch {
            deleteFiles()
        }
    }

    /**
     * Deletes only the direct entries of the speech folder, where playing looks for
     * tts<sentenceId>.wav.
     */
    private fun deleteFiles() {
        val musicFilesPath = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
        val file = File("$musicFilesPath/speech/")
        if (file.exists() && file.isDirectory) {
            file.listFiles()?.forEach {
                it.delete()
            }
        }
    }


    /**
     * Synchronized on the activity so the play guard and indexPlaying are updated as one step.
     * Rows without a saved wav do nothing and indexPlaying stays on them, so getTTs plays that row
     * immediately once its file is saved.
     */
    @Synchronized
    private fun playing(index: Int, isAuto: Boolean) {
        println("chong--------playing---position==${index}--${datas.size}--${isPlayingSound}--${isRecording}")
        // When AudioModeUtils.isHasBtConnect() is true, playback stops and message 0 is sent at
        // once, which closes the session.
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

        if (index >= datas.size || datas.isEmpty() || index < 0) {
            return
        }
        handler.removeMessages(3)

        indexPlaying = index
        val messageBean = datas[index]

        val messageId = messageBean.sentenceId

        val musicFilesPath = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
        val file = File("$musicFilesPath/speech", "tts$messageId.wav")
        println("chong--------playing---messageId==$messageId")
        if (file.exists() && file.isFile) {
            isPlaying = true
            println("chong--------playing---file--messageId==$messageId")
            messageBean.isPlaying = true
            runOnUiThread {
                adapter.notifyItemChanged(index)
            }
            val soundFilePath = file.absolutePath
            MediaPlayerUtils.startPlay(1.0f, 1.0f, soundFilePath, object : IflyAiViewModel.CallBack {
                override fun callBack(result: String?) {
                    println("chong--------playing-----result==$result--$index")
                    updateAdapterUi()
                    // Any result other than "1" frees the player. In auto mode it moves to the
                    // next index, and the chain stops at the end of the list or at a row with no
                    // file yet.
                    if (result != "1") {
                        isPlaying = false
                        if (isAuto) {
                            indexPlaying += 1
                            playing(indexPlaying, true)
                        }
                    }
                }
            })
        }
    }

    /**
     * Clears every row's playing flag. updateIndex stays -1 when none was set, holds the index
     * when exactly one was set, and becomes -2 when several were set, which triggers a full
     * refresh.
     */
    private fun updateAdapterUi() {
        var updateIndex = -1
        datas.forEachIndexed { index, aiFaceToFaceTranslateBean ->
            if (aiFaceToFaceTranslateBean.isPlaying) {
                aiFaceToFaceTranslateBean.isPlaying = false
                if (updateIndex == -1) {
                    updateIndex = index
                } else {
                    updateIndex = -2
                }
            }
        }

        runOnUiThread {
            if (updateIndex == -2) {
                adapter.notifyDataSetChanged()
            } else if (updateIndex != -1) {
                adapter.notifyItemChanged(updateIndex)
            }
        }
    }

    /**
     * Returns true, meaning the action is blocked, when the headset check fails or a session is
     * running; only the running case shows this toast.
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
     * 检测蓝牙是否连接
     */
    private fun checkBtConnected(): Boolean {
        if (AudioModeUtils.isHasBtConnect()) {
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }

        return true
    }

    /**
     * Re-reads the stored language codes so labels and indices follow whatever is saved after the
     * dialog closes.
     */
    override fun onDialogDismiss() {
        updateUi()
    }
}
