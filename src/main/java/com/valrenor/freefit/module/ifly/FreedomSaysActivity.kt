/*
 * Runs a two-language live interpretation screen. Tapping the mic asks for record-audio
 * permission, then starts PcmRecorder and IflyAiViewModel's real-time transcription; each
 * recognised segment fills or updates one row in datas, keyed by messageId. When a segment
 * finishes, its text is sent for translation, going through "cn" as a middle step when
 * IflyLanguageUtil does not allow the pair. The result is written into the row, sent to a
 * connected FreeFitDevice, and, if sound is on, spoken in order using the indexPlaying cursor.
 * Language choices are kept in Hawk under two keys and mapped to originalIndex and
 * translationIndex, and a background thread ticks the elapsed-time label while isRecording is
 * true.
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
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
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.AudioModeUtils
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.module.lark.adapter.AiFaceToFaceTranslateAdapter
import com.valrenor.freefit.module.ifly.bean.AiFaceToFaceTranslateBean
import com.valrenor.freefit.module.lark.util.LarkAiViewModel
import com.valrenor.freefit.module.zwsvibe.home.util.AnimatorUtil
import com.valrenor.freefit.phone.PhoneHelper
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX

class FreedomSaysActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener, SelectLanguageDialogFragment.OnDialogDismissListener {
    private lateinit var viewBinding: ActivityIflyFreedomSaysBinding
    /**
     * True while a finger is down or moving on the list; every auto-scroll checks it so the user's
     * reading position is not pulled to the bottom mid-gesture.
     */
    private var isMove = false
    /**
     * Whether finished translations are spoken automatically; toggled by the sound icon and
     * switched on at startup only when AudioModeUtils.isBluetoothConnected() is true.
     */
    private var isPlayingSound = false
    /**
     * Epoch seconds at which recording began; the timer thread subtracts it from the current time.
     */
    private var startRecordTime: Long = 0
    private lateinit var thread: Thread
    /**
     * Keeps the timer thread's loop running; onDestroy clears it before interrupting the thread so
     * the loop exits once it wakes.
     */
    private var threadFlag = false
    private lateinit var adapter: AiFaceToFaceTranslateAdapter
    /**
     * Index in datas of the next row to auto-speak. Setting it to datas.size when recording starts
     * or sound is toggled means only rows added afterwards are spoken.
     */
    private var indexPlaying = 0
    private var datas: ArrayList<AiFaceToFaceTranslateBean> = ArrayList<AiFaceToFaceTranslateBean>()
    /**
     * Id of the row the current recognition segment writes into. Partial results reuse it so they
     * overwrite one row, and it is incremented only after a finished segment is sent for
     * translation.
     */
    private var messageId = 1
    private var languageBeans: ArrayList<LanguageBean> = ArrayList()
    /**
     * Indices into languageBeans for the spoken (source) and target languages; initLanguage and
     * updateUi overwrite these defaults.
     */
    private var originalIndex = 0
    private var translationIndex = 1
    var device: FreeFitDevice? = null
    /**
     * Lets the empty-state placeholder be hidden once, when the first row is inserted.
     */
    private var isFirst = true
    /**
     * Set when a finished segment is first translated into "cn"; the next successful translation
     * callback sees it and re-translates that text into translateIndex's language.
     */
    private var isTranslateMidder = false
    /**
     * Flips on each layout pass that finds the visible frame shortened by more than a quarter of
     * the root height, so scrollToBottom runs on every other such pass.
     */
    private var isScroll = false
    /**
     * viewBinding is lateinit, so every other method that touches views depends on this having run
     * first.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyFreedomSaysBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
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
        // Any call-state event reported by PhoneHelper closes the screen.
        PhoneHelper.getInstance(this).setOnCallStateListener {
            finish()
        }
        if (AudioModeUtils.isBluetoothConnected()) {
            viewBinding.iflySimultaneousInterpretationSoundIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_sound_open_icon)
            isPlayingSound = true
        }
        // Row play callback. Unless checkPlaying blocks it, this clears every playing mark and
        // stops current speech, then resets isPlaying so playing() does not return early, and
        // speaks the tapped row.
        adapter.setCallBack { index ->
            if (!checkPlaying()) {
                updateAdapterUi()
                IflyAiViewModel.stopChatMessageToAudio()
                isPlaying = false
                playing(index)
            }
        }
    }

    override fun initData() {
        // initThread must run before any tap reaches openSoundGif, which synchronizes on the
        // lateinit thread.
        initLanguage()
        initThread()
        // Treats a large drop in the visible frame as a keyboard opening. Example: root height
        // 2000 with visible bottom 1200 gives a difference of 800, which is above 500, so the list
        // may be scrolled to its last row.
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = viewBinding.root.height
            val heightDifference = screenHeight - r.bottom
            if (heightDifference > screenHeight * 0.25) {
                if (adapter.itemCount > 0) {
                    if (isScroll) {
                        isScroll = false
                    } else {
                        isScroll = true
                        scrollToBottom(viewBinding.recyclerView)
                    }

                }
            }
        }
        // Records the touch state and then forwards the event to the view's own onTouchEvent, so
        // scrolling still works while the event counts as consumed.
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
        // Sends each level reading from IflyAiViewModel to the waveform view.
        IflyAiViewModel.setDBCallBack(object : IflyAiViewModel.PcmDBCallBack {
            override fun callBack(db: Float) {
                viewBinding.aiTranslateSoundGifWv.updateWaveData(db)
            }
        })
    }

    /**
     * Picks the two languages from Hawk, falling back to the app language. Example: app language
     * "zh" with nothing stored gives "cn" for both, so the target becomes "en"; stored "en" and
     * "en" makes the target "cn".
     */
    private fun initLanguage() {
        languageBeans = IflyLanguageUtil.getAllLanguageBean(this)
        var translateCode = Hawk.get("ai_translation_language_code", "")
        var originalCode = Hawk.get("ai_original_language_code", "")
        var appCode = getString(R.string.app_language)
        appCode = if (appCode == "zh") "cn" else appCode
        originalCode = if (originalCode == "") appCode else originalCode
        translateCode = if (translateCode == "") appCode else translateCode
        if (originalCode == translateCode) {
            translateCode = if (originalCode == "en") "cn" else "en"
        }
        var findOriginal = false
        var findTranslate = false
        languageBeans.forEachIndexed { index, bean ->
            if (bean.translateCode == translateCode) {
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = bean.name
                translationIndex = index
                findTranslate = true
            }
            if (bean.translateCode == originalCode) {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = bean.name
                originalIndex = index
                findOriginal = true
            }
            // Saves the codes and returns as soon as both languages are found in languageBeans.
            if (findTranslate && findOriginal) {
                Hawk.put("ai_translation_language_code", translateCode)
                Hawk.put("ai_original_language_code", originalCode)
                return
            }
        }
        // Reached only if either code is missing from languageBeans. It falls back to an "en"
        // target and a "cn" source; if those are absent too, the indices keep their earlier values
        // (0 and 1 by default).
        languageBeans.forEachIndexed { index, bean ->
            if (bean.translateCode == "en") {
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = bean.name
                translationIndex = index
            }
            if (bean.translateCode == "cn") {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = bean.name
                originalIndex = index
            }
        }
        viewBinding.iflySimultaneousInterpretationTranslateTv.text = languageBeans[translationIndex].name
        viewBinding.iflySimultaneousInterpretationOriginalTv.text = languageBeans[originalIndex].name
        // The fallback pair is written back regardless of whether "en" and "cn" were found in the
        // list.
        Hawk.put("ai_translation_language_code", "en")
        Hawk.put("ai_original_language_code", "cn")
    }

    /**
     * Re-reads both stored codes and moves the indices and labels to match; a code not found in
     * languageBeans leaves its index unchanged.
     */
    private fun updateUi() {
        languageBeans.forEachIndexed { index, bean ->
            if (bean.translateCode == Hawk.get("ai_translation_language_code", "")) {
                System.out.println("dana-------------bean.code==${bean.code}--${bean.name}")
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = bean.name
                translationIndex = index
            }
            if (bean.translateCode == Hawk.get("ai_original_language_code", "")) {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = bean.name
                originalIndex = index
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ifly_simultaneous_interpretation_original_tv -> {
                if (!checkPlaying()) {
                    SelectLanguageDialogFragment.newInstance(this, false)
                }
            }
            R.id.ifly_simultaneous_interpretation_translate_iv, R.id.ifly_simultaneous_interpretation_translate_tv -> {
                if (!checkPlaying()) {
                    SelectLanguageDialogFragment.newInstance(this, true)
                }
            }
            // Swaps the two stored codes, then updateUi recomputes both indices from Hawk.
            R.id.ifly_simultaneous_interpretation_swap_language_iv -> {
                if (checkPlaying()) return
                val translateCode = Hawk.get("ai_translation_language_code", "")
                Hawk.put("ai_translation_language_code", Hawk.get("ai_original_language_code", ""))
                Hawk.put("ai_original_language_code", translateCode)
                updateUi()
                if (App.getInstance().isEarphonesApp) {
                    AnimatorUtil.startAnimator(viewBinding.iflySimultaneousInterpretationSwapLanguageIv)
                }
            }
            // Turning sound off also stops any current speech. In both directions indexPlaying
            // jumps to datas.size, so rows already in the list are never spoken retroactively.
            R.id.ifly_simultaneous_interpretation_sound_iv -> {
                if (isPlayingSound) {
                    viewBinding.iflySimultaneousInterpretationSoundIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_sound_close_icon)
                    isPlaying = false
                    IflyAiViewModel.stopChatMessageToAudio()
                } else {
                    viewBinding.iflySimultaneousInterpretationSoundIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_sound_open_icon)
                }
                indexPlaying = datas.size
                isPlayingSound = !isPlayingSound
            }
            R.id.ifly_simultaneous_interpretation_note_iv -> {
                SimultaneousInterpretationNoteDialogFragment.newInstance(this)
            }
            // The mic and the "listening" banner toggle recording. When idle, the permission
            // request leads to openSoundGif; when recording, speech stops, the idle timeout is
            // cancelled and recording closes.
            R.id.ifly_simultaneous_interpretation_translate_start_ll, R.id.ifly_simultaneous_interpretation_mic_ll, R.id.ifly_simultaneous_interpretation_mic_iv -> {
                indexPlaying = datas.size
                if (!isRecording) {
                    checkAudioPermission()
                } else {
                    isPlaying = false
                    IflyAiViewModel.stopChatMessageToAudio()
                    handler.removeMessages(0)
                    closeSoundGif()
                }
            }
        }
    }

    /**
     * openSoundGif runs only when every requested permission is granted; a denial does nothing.
     */
    private fun checkAudioPermission() {
        PermissionX.init(this)
            .permissions(
                *PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    openSoundGif()
                }
            }
    }

    /**
     * Written on the main thread and on transcription callbacks and read by the timer thread; set
     * only in openSoundGif and cleared only in closeSoundGif.
     */
    private var isRecording = false
    /**
     * Starts a session in this order: state and UI switch to recording, the 120000 ms idle timeout
     * is armed, the timer thread is woken, and then the recorder and transcription start.
     */
    private fun openSoundGif() {
        if (!checkBtConnected()) return
        // Equal indices mean the same language on both sides, so recording is refused.
        if (originalIndex == translationIndex) {
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
        } else {
            isRecording = true
            viewBinding.iflySimultaneousInterpretationMicIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_mic_stop_icon)
            if (!isMove) {
                scrollToBottom(viewBinding.recyclerView)
            }
            val def = getString(R.string.ai_simultaneous_interpretation_sound)
            val translate = viewBinding.iflySimultaneousInterpretationTranslateTv.text
            val original = viewBinding.iflySimultaneousInterpretationOriginalTv.text
            // The banner text is the prompt string followed by the target and source names, joined
            // by "、".
            viewBinding.iflySimultaneousInterpretationTranslateStartTv.text = "$def$translate、$original"
            viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility =
                View.VISIBLE
            viewBinding.iflySimultaneousInterpretationMicLl.visibility = View.GONE
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, 120000)
            startRecordTime = System.currentTimeMillis() / 1000
            // Wakes the timer thread waiting in its else branch. holdsLock is always true inside
            // synchronized(thread), so notify always runs here.
            synchronized(thread) {
                if (Thread.holdsLock(thread)) {
                    (thread as Object).notify()
                }
            }
            PcmRecorder.startRecording(-1)
            startSpeechToText()
        }
    }

    /**
     * While recording, the loop formats the elapsed seconds as HH:MM:SS once per second; for
     * example, 3725 s becomes 01:02:05. Otherwise it waits on its own monitor until openSoundGif
     * notifies it or onDestroy interrupts it, and the caught interrupt lets the loop re-check
     * threadFlag.
     */
    private fun initThread() {
        threadFlag = true
        thread = Thread {
            while (threadFlag) {
                if (isRecording) {
                    val time = System.currentTimeMillis() / 1000 - startRecordTime
                    val hour = time / 3600
                    val minute = time % 3600 / 60
                    val second = time % 60
                    val timeStr = String.format("%02d:%02d:%02d", hour, minute, second)
                    runOnUiThread {
                        viewBinding.iflySimultaneousInterpretationTimeTv.text = timeStr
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

    // Message 0 stops recording once no speech has been recognised for two minutes
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (isFinishing) {
            return@Handler false
        }
        if (msg.what == 0) {
            closeSoundGif()
        }
        return@Handler false
    }

    /**
     * Can be called from transcription callbacks off the main thread, so view and adapter changes
     * are posted with runOnUiThread, while the recorder and transcription are stopped immediately.
     */
    private fun closeSoundGif() {
        isRecording = false
        runOnUiThread {
            viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility =
                View.INVISIBLE
            viewBinding.iflySimultaneousInterpretationMicLl.visibility = View.VISIBLE
            viewBinding.iflySimultaneousInterpretationMicIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_mic_play_icon)
            datas.forEach { bean ->
                bean.isPlaying = false
            }
            adapter.notifyDataSetChanged()
        }
        PcmRecorder.stopRecording()
        IflyAiViewModel.stopRtasr()
    }

    /**
     * True while a row is being spoken; playing() refuses to start another until the playback
     * callback clears it.
     */
    private var isPlaying = false
    /**
     * Starts transcription with the codes of the source and target languages; the callback
     * receives both partial results and final ones (isFinish true).
     */
    private fun startSpeechToText() {
        System.out.println("dana-----------startSpeechToText--originalIndex==${originalIndex}")
        IflyAiViewModel.startRtasr(
            languageBeans[originalIndex].code,
            languageBeans[translationIndex].code,
            object : IflyAiViewModel.RtasrCallBack {
                override fun callBack(result: String?, isFinish: Boolean, language: String?) {
                    System.out.println("dana-----------startSpeechToText--isFinish==${isFinish}--${result}")
                    if (isFinishing) return
                    // A start error reported as a final result ends the session.
                    if (result == "isStartError" && isFinish) {
                        closeSoundGif()
                        return
                    }
                    if (!result.isNullOrEmpty()) {
                        System.out.println("dana-----------getTranslateMessage--isFinish==${isFinish}--${languageBeans.size}")
                        // Each non-empty result pushes the two-minute idle timeout back.
                        handler.removeMessages(0)
                        handler.sendEmptyMessageDelayed(0, 120000)
                        var original = languageBeans[originalIndex].translateCode
                        var translation = languageBeans[translationIndex].translateCode
                        translateIndex = translationIndex
                        // Only results tagged with one of the two chosen languages are shown or
                        // translated.
                        if (original == language || translation == language) {
                            updateItem(result, language, messageId)
                            if (isFinish && languageBeans.size > 0) {
                                // Speech in the target language flips the direction: the text is
                                // translated back into the source language, and translateIndex
                                // follows so a second hop through "cn" ends in the right language.
                                if (translation == language) {
                                    translation = languageBeans[originalIndex].translateCode
                                    original =
                                        languageBeans[translationIndex].translateCode
                                    translateIndex = originalIndex
                                }
                                // Pair not supported directly: translate into Chinese first
                                if (!IflyLanguageUtil.isAllowed(original, translation)) {
                                    isTranslateMidder = true
                                    translation = "cn"
                                }
                                System.out.println("dana--------id2==${messageId}")
                                getTranslateMessage(
                                    result,
                                    original,
                                    translation,
                                    messageId
                                )
                                System.out.println("dana--------id3==${messageId}")
                                // The next segment starts a new row.
                                messageId++
                            }
                        }
                        if (!isMove) {
                            runOnUiThread {
                                scrollToBottom(viewBinding.recyclerView)
                            }
                        }
                    }
                    if (isFinish) {
                        if (isRecording) {

                        }
                    }
                }
            })
    }

    /**
     * A partial result with the same messageId overwrites the last row; a new id appends a row.
     * The row stores the code and vcn of the language its text is translated into. Example: with
     * source cn and target en, speech in en gives a row with cn's code and vcn, and
     * isTranslationContent false.
     */
    private fun updateItem(result: String, language: String?, messageId: Int) {
        runOnUiThread {
            var isTranslationContent = true
            if (datas.isNotEmpty() && datas[datas.size - 1].id == messageId) {
                datas[datas.size - 1].content = result
                adapter.notifyItemChanged(datas.size - 1)
            } else {
                var targetLanguage: LanguageBean = languageBeans[translationIndex]
                if (!language.isNullOrEmpty() && targetLanguage.translateCode == language) {
                    targetLanguage = languageBeans[originalIndex]
                    isTranslationContent = false
                }
                System.out.println("dana--------language==${language}--${languageBeans[originalIndex].translateCode}")
                val faceBean = AiFaceToFaceTranslateBean(
                    messageId,
                    result,
                    "",
                    false,
                    targetLanguage.code,
                    targetLanguage.vcn,
                    isTranslationContent
                )
                datas.add(faceBean)
                adapter.notifyItemInserted(datas.size - 1)

                if (isFirst) {
                    isFirst = false
                    viewBinding.iflySimultaneousInterpretationEmptyLl.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Index of the final target language for the segment being translated; read by the second hop
     * of a translation through "cn".
     */
    var translateIndex = 0
    /**
     * Empty content or an empty languageBeans list sends nothing. An empty result clears the hop
     * flag and moves indexPlaying on by one. A result from the first hop is re-sent from "cn". A
     * final result goes to the device with type 2, fills the row with the same id, and starts
     * auto-play at indexPlaying when nothing is playing and sound is on.
     */
    private fun getTranslateMessage(
        content: String,
        original: String,
        translation: String,
        messageId: Int
    ) {
        val sendContent = content
        if (sendContent.isNotEmpty() && languageBeans.size > 0) {
            IflyAiViewModel.getTranslateMessage(
                sendContent,
                original,
                translation,
                object : IflyAiViewModel.CallBack {
                    override fun callBack(result: String?) {
                        if (result.isNullOrEmpty()) {
                            isTranslateMidder = false
                            indexPlaying++
                        } else {
                            if (isTranslateMidder) {
                                isTranslateMidder = false
                                getTranslateMessage(
                                    result,
                                    "cn",
                                    languageBeans[translateIndex].translateCode,
                                    messageId
                                )
                            } else {
                                if (judgeConnectStatus(false)) {
                                    device?.setAiTranslateData(result, 2)
                                }
                                runOnUiThread {
                                    System.out.println("dana----------------result--${result}")
                                    for ((index, bean) in datas.withIndex()) {
                                        if (bean.id == messageId) {
                                            System.out.println("dana--------id4==${messageId}")
                                            bean.translateContent = result
                                            adapter.notifyItemChanged(index)
                                            if (!isPlaying && isPlayingSound) {
                                                playing(indexPlaying)
                                            }
                                            break
                                        }
                                    }
                                    if (!isMove) {
                                        scrollToBottom(viewBinding.recyclerView)
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Posted so it runs after pending layout, then puts the last adapter position at the top edge
     * with offset 0.
     */
    private fun scrollToBottom(recyclerView: RecyclerView) {
        recyclerView.post {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(recyclerView.adapter!!.itemCount - 1, 0)
        }
    }

    /**
     * Looks up the bound device by the address stored under "DEVICE" and stores the result in
     * device. The early return on an empty address happens only when isShowToast is true. A failed
     * lookup or cast leaves device null and returns false.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val address = Hawk.get("DEVICE", "")
        if (TextUtils.isEmpty(address) && isShowToast) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }
        device = try {
            FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        device?.let {
            if (it.isConnected) {
                return true
            }
        }
        if (isShowToast){
            showToast(R.string.device_not_connect)
        }
        return false
    }

    /**
     * Stops transcription and speech only if they are active, always stops the recorder, and ends
     * the timer thread.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isRecording) {
            IflyAiViewModel.stopRtasr()
        }
        if (isPlaying) {
            IflyAiViewModel.stopChatMessageToAudio()
        }
        PcmRecorder.stopRecording()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        threadFlag = false
        thread.interrupt()
    }

    /**
     * Speaks the row's translateContent with the row's vcn. If AudioModeUtils.isHasBtConnect() is
     * true, it stops speech and recording instead. An index past the end resets indexPlaying to
     * datas.size, so later rows are picked up.
     */
    private fun playing(index: Int) {
        System.out.println("dana-----------playing------$index")
        if (AudioModeUtils.isHasBtConnect()) {
            isPlaying = false
            IflyAiViewModel.stopChatMessageToAudio()
            handler.removeMessages(0)
            closeSoundGif()
            return
        }
        if (isPlaying) return
        if (index < datas.size) {
            val bean = datas[index]
            val text = bean.translateContent
            if (text.isNotEmpty()) {
                isPlaying = true
                bean.isPlaying = true
                runOnUiThread {
                    adapter.notifyItemChanged(index)
                }
                IflyAiViewModel.playChatMessageToAudio(
                    1f,
                    1f, "    $text",
                    bean.vcn,
                    0,
                    object : IflyAiViewModel.CallBack {
                        override fun callBack(result: String?) {
                            // Any result other than "0" ends this row's playback. While still
                            // recording with sound on, it then advances indexPlaying and speaks
                            // the next row, and finally clears the row's playing mark.
                            if (result != "0") {
                                isPlaying = false
                                IflyAiViewModel.stopChatMessageToAudio()
                                if (isRecording) {
                                    if (isPlayingSound) {
                                        indexPlaying++
                                        playing(indexPlaying)
                                    }
                                }
                                runOnUiThread {
                                    if (bean.isPlaying) {
                                        bean.isPlaying = false
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    })
            }
        } else {
            indexPlaying = datas.size
        }
    }

    /**
     * Re-reads the stored language codes after the language dialog closes.
     */
    override fun onDialogDismiss() {
        updateUi()
    }

    /**
     * Clears every playing mark. Only the single affected row is refreshed when exactly one was
     * playing; several playing rows trigger a full refresh.
     */
    private fun updateAdapterUi() {
        // -1: nothing was playing, -2: several items were playing
        var position = -1
        datas.forEachIndexed { index, bean ->
            if (bean.isPlaying) {
                bean.isPlaying = false
                position = if (position == -1) index else -2
            }
        }
        runOnUiThread {
            if (position == -2) {
                adapter.notifyDataSetChanged()
            } else if (position != -1) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Returns true to block language changes or row playback when checkBtConnected fails (it shows
     * its own toast) or while recording is in progress.
     */
    private fun checkPlaying(): Boolean {
        if (!checkBtConnected()) return true
        if (isRecording) {
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
        }
        return isRecording
    }

    /**
     * Returns false and shows a toast when AudioModeUtils.isHasBtConnect() reports true; otherwise
     * returns true.
     */
    private fun checkBtConnected():Boolean {
        if (AudioModeUtils.isHasBtConnect()) {
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, FreedomSaysActivity::class.java))
        }
    }
}
