/*
 * Runs a live interpretation screen: microphone speech is recognized in repeated sessions, and
 * each recognized sentence becomes a list item. Each item is translated, through Chinese when
 * IflyLanguageUtil does not allow the pair directly, and may be sent to a connected device and
 * read aloud chunk by chunk. Recognition results and translation callbacks find their item through
 * sequenceId. Two indexes into languageBeans pick the spoken and target languages, and these are
 * restored from two Hawk keys. A main-looper handler stops recording after inactivity and forces a
 * stalled sentence through translation, while a background thread shows elapsed recording time.
 * initData creates the timer thread that openSoundGif and onDestroy use.
 */
package com.valrenor.freefit.module.ifly

import android.annotation.SuppressLint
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
import com.valrenor.freefit.module.ifly.bean.AiRecordBean
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.AudioModeUtils
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.module.lark.adapter.AiTranslateAdapter
import com.valrenor.freefit.module.ifly.bean.AiTranslateBean
import com.valrenor.freefit.module.zwsvibe.home.util.AnimatorUtil
import com.valrenor.freefit.module.zwsvibe.home.util.DateUtils
import com.valrenor.freefit.phone.PhoneHelper
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.JvmStatic

/**
 * Handles the layout's clicks, the language dialog's dismissal and the per-item play icon itself,
 * so all of them act on the shared state of this one instance.
 */
class SimultaneousInterpretationActivity :
    BaseActivity<AIView, AIPresenter, ViewBinding>(),
    AIView,
    View.OnClickListener,
    SelectLanguageDialogFragment.OnDialogDismissListener,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Created in initThread; openSoundGif wakes it by notifying on this object's monitor, and
     * onDestroy interrupts it.
     */
    private lateinit var thread: Thread
    /**
     * Loop condition of the timer thread; onDestroy clears it so the loop ends once the interrupt
     * wakes it.
     */
    private var threadFlag = false
    /**
     * Recording start in whole seconds since the epoch, which the timer thread subtracts from the
     * current time.
     */
    private var startRecordTime: Long = 0
    private var isRecording = false
    /**
     * Items shown by the adapter. Each item's id is the sequenceId that was current when it was
     * created, and recognition updates and translation callbacks find items by that id.
     */
    private var datas = ArrayList<AiTranslateBean>()
    /**
     * Text chunks queued for the item being spoken; currIndex points at the chunk being
     * synthesized.
     */
    private var contents = ArrayList<String>()
    private lateinit var adapter: AiTranslateAdapter
    /**
     * True while a finger is on the list, and automatic scrolling to the newest item is skipped
     * meanwhile.
     */
    private var isMove = false
    /**
     * Flips on every layout pass where the keyboard counts as open, so only every other such pass
     * scrolls.
     */
    private var isScroll = false
    private lateinit var viewBinding: ActivityIflySimultaneousInterpretationBinding
    /**
     * Id of the sentence being recognized. translation increments it after sending, so the next
     * partial result opens a new item.
     */
    private var sequenceId = 1
    /**
     * Shared by every record saved from this screen; set once in initData from the opening time.
     */
    private lateinit var fileName: String
    private var languageBeans = ArrayList<LanguageBean>()
    /**
     * Index of the spoken language: its code goes to recognition and its translateCode is the
     * translation source. translationIndex holds the target language.
     */
    private var originalIndex = 0
    private var translationIndex = 1
    /**
     * Set by translation for a two-step request and read and cleared by the next
     * getTranslateMessage call.
     */
    private var isTranslateMidder: Boolean = false
    /**
     * Result of the last judgeConnectStatus lookup; it stays null when that lookup failed.
     */
    var device: FreeFitDevice? = null

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, SimultaneousInterpretationActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Fills the field before returning, because every other method reaches views through
     * viewBinding.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflySimultaneousInterpretationBinding.inflate(layoutInflater)
        return viewBinding
    }


    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Keeps the screen on for the activity's life; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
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
        adapter = AiTranslateAdapter(this, datas)
        viewBinding.recyclerView.adapter = adapter

        // Any call state reported by PhoneHelper closes the screen.
        PhoneHelper.getInstance(this).setOnCallStateListener {
            finish()
        }

        // Automatic reading of translations starts on only when AudioModeUtils reports a bluetooth
        // connection; otherwise it stays off until the sound button is tapped.
        if (AudioModeUtils.isBluetoothConnected()) {
            viewBinding.iflySimultaneousInterpretationSoundIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_sound_open_icon)
            isPlayingSound = true
        }
        adapter.onItemClickListener = this
    }

    override fun initData() {
        fileName = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        initLanguage()
        initThread()
        //通过监听 viewBinding.root 的全局Layout变化来判断键盘的弹出和隐藏
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            // Example: a root height of 2000 with a visible bottom of 1200 gives 800, which is
            // above 500, so the keyboard counts as open. Nothing scrolls while the list is empty.
            val rect = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(rect)
            // 获取根布局的高度
            val rootHeight = viewBinding.root.height
            // 当键盘弹出时，根布局的可见高度会变小（也就是Rect.bottom会变小）
            val keypadHeight = rootHeight - rect.bottom

            // 判断键盘的弹出和隐藏状态
            if (keypadHeight > rootHeight * 0.25) {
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

        // Every event is still passed to the list's own onTouchEvent so dragging scrolls as usual.
        // The listener only adds the isMove flag and then reports the event as consumed.
        viewBinding.recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isMove = true
                }

                MotionEvent.ACTION_MOVE -> {
                    isMove = true
                }

                MotionEvent.ACTION_UP -> {
                    isMove = false
                }
            }
            v?.onTouchEvent(event)
            true
        }
        // Level values delivered during recording feed the waveform view.
        IflyAiViewModel.setDBCallBack(object :IflyAiViewModel.PcmDBCallBack{
            override fun callBack(db: Float) {
                viewBinding.aiTranslateSoundGifWv.updateWaveData(db)
            }

        })
    }


    private fun initLanguage() {
        // Stored codes take priority. An empty stored value falls back to the app language, with
        // zh mapped to cn. Example: with nothing stored and app language zh, both codes become cn;
        // because they are equal, the translation key gets en.
        languageBeans = IflyLanguageUtil.getAllLanguageBean(this)
        var translateCode: String = Hawk.get("ai_translation_language_code", "")
        var originalCode: String = Hawk.get("ai_original_language_code", "")
        val string = getString(R.string.app_language)
        var currentAppLanguage = if (string == "zh") "cn" else string
        if (originalCode == "") {
            originalCode = currentAppLanguage
        }
        if (translateCode == "") {
            translateCode = currentAppLanguage
        }

        if (originalCode == translateCode) {
            translateCode = if (originalCode == "en") "cn" else "en"

        }
        var isFindTranslateCode = false
        var isFindOriginalCode = false
        // The bean matching the translation-key code fills the translate label and originalIndex,
        // and the other fills the original label and translationIndex. Both codes are persisted
        // and the method returns as soon as both are found.
        for ((index, bean) in languageBeans.withIndex()) {
            if (bean.translateCode == translateCode) {
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = bean.name
                originalIndex = index
                isFindTranslateCode = true
            }
            if (bean.translateCode == originalCode) {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = bean.name
                translationIndex = index
                isFindOriginalCode = true
            }
            if (isFindTranslateCode && isFindOriginalCode) {
                Hawk.put("ai_translation_language_code", translateCode)
                Hawk.put("ai_original_language_code", originalCode)
                return
            }
        }

        // Fallback when either code is missing from the list: en for the translation key, cn for
        // the original key. If en or cn is also missing, that index keeps its earlier value, and
        // the assignments below set both labels from whatever indexes remain.
        for ((index, bean) in languageBeans.withIndex()) {
            if (bean.translateCode == "en") {
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = bean.name
                originalIndex = index
            }
            if (bean.translateCode == "cn") {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = bean.name
                translationIndex = index
            }
        }
        viewBinding.iflySimultaneousInterpretationTranslateTv.text =
            languageBeans[originalIndex].name
        viewBinding.iflySimultaneousInterpretationOriginalTv.text =
            languageBeans[translationIndex].name
        Hawk.put("ai_translation_language_code", "en")
        Hawk.put("ai_original_language_code", "cn")
    }

    private fun updateUi() {
        // Re-reads both Hawk keys and moves the labels and indexes to the matching beans. An index
        // whose code is not found keeps its old value. Runs after a swap and after the language
        // dialog closes.
        for ((index, bean) in languageBeans.withIndex()) {
            val isSame = TextUtils.equals(bean.translateCode, Hawk.get("ai_translation_language_code", ""))
            if (isSame) {
                System.out.println("alvar-------------bean.code==${bean.code}--${bean.name}")
                viewBinding.iflySimultaneousInterpretationTranslateTv.text = bean.name
                originalIndex = index
            }
            if (bean.translateCode == Hawk.get("ai_original_language_code", "")) {
                viewBinding.iflySimultaneousInterpretationOriginalTv.text = bean.name
                translationIndex = index
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ifly_simultaneous_interpretation_swap_language_iv -> {
                // Swapping only exchanges the two stored codes; updateUi then moves the indexes
                // and labels to match.
                if (checkPlaying()) return
                val translateCode: String = Hawk.get("ai_translation_language_code", "")
                val originalCode: String = Hawk.get("ai_original_language_code", "")
                Hawk.put("ai_translation_language_code", originalCode)
                Hawk.put("ai_original_language_code", translateCode)
                updateUi()
                if (App.getInstance().isEarphonesApp) {
                    AnimatorUtil.startAnimator(viewBinding.iflySimultaneousInterpretationSwapLanguageIv)
                }
            }

            R.id.ifly_simultaneous_interpretation_translate_iv, R.id.ifly_simultaneous_interpretation_translate_tv -> {
                if (checkPlaying()) return
                SelectLanguageDialogFragment.newInstance(this, true)
            }

            R.id.ifly_simultaneous_interpretation_original_tv -> {
                if (checkPlaying()) return
                SelectLanguageDialogFragment.newInstance(this, false)
            }

            // Turning reading off also stops current speech. In both directions indexPlaying jumps
            // to the list size, so automatic reading covers only items translated after this tap.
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

            R.id.ifly_simultaneous_interpretation_save_iv -> {
                saveRecord()
            }

            R.id.ifly_simultaneous_interpretation_record_iv -> {
                if (checkPlaying()) return
                AiRecordActivity.newInstance(this)
            }

            R.id.ifly_simultaneous_interpretation_note_iv -> {
                SimultaneousInterpretationNoteDialogFragment.newInstance(this)
            }

            // While recording, a tap stops speech, cancels the inactivity message and posts
            // message 2. closeSoundGif then clears isRecording before that message runs, so a
            // pending untranslated sentence is still translated but recognition is not restarted.
            // When idle, the tap requests the record permission and starts only if it is granted.
            R.id.ifly_simultaneous_interpretation_mic_iv, R.id.ifly_simultaneous_interpretation_mic_ll, R.id.ifly_simultaneous_interpretation_translate_start_ll -> {
                indexPlaying = datas.size
                if (isRecording) {
                    isPlaying = false
                    IflyAiViewModel.stopChatMessageToAudio()
                    handler.removeMessages(0)
                    handler.removeMessages(2)
                    handler.sendEmptyMessage(2)
                    closeSoundGif()
                    return
                }
                checkAudioPermission()
            }

        }
    }

    private fun saveRecord() {
        // An empty list returns without a toast. Otherwise every item is copied with type 0 and
        // this screen's fileName, and the list is written in one insertOrReplace call.
        if (datas.isEmpty()) return
        val records = ArrayList<AiRecordBean>()
        for (bean in datas) {
            var record = AiRecordBean()
            record.id = bean.id
            record.content = bean.content
            record.translateContent = bean.translateContent
            record.isPlaying = bean.isPlaying
            record.languageCode = bean.languageCode
            record.vcn = bean.vcn
            record.messageId = bean.messageId
            record.isEndSpeech = bean.isEndSpeech
            record.type = 0
            record.fileName = fileName
            records.add(record)
        }
        DBManager.mAiRecordManager.insertOrReplace(records)
        showToast(getString(R.string.save_success))
    }

    private fun checkAudioPermission() {
        PermissionX.init(this)
            .permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                if (allGranted) {
                    openSoundGif()
                }
            }
    }

    /**
     * True from the first queued chunk until synthesis reports an ending value; while it is set,
     * another item cannot start.
     */
    private var isPlaying: Boolean = false
    /**
     * Next item to read automatically. It advances past items whose translation comes back empty
     * and past each finished item while recording.
     */
    private var indexPlaying = 0
    private var isPlayingSound: Boolean = false
    /**
     * Refuses to start when the bluetooth check fails or both indexes point at the same language.
     * Otherwise it marks recording, shows the recording controls, arms the inactivity stop, starts
     * the timer and opens the first recognition session.
     */
    private fun openSoundGif() {
        if (!checkBtConnected()) return
        val translateCode = originalIndex
        val originalCode = translationIndex
        if (translateCode == originalCode) {
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
            return
        }
        isRecording = true
        viewBinding.aiTranslateSoundGifWv.visibility = View.VISIBLE
        viewBinding.iflySimultaneousInterpretationMicIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_mic_stop_icon)
        if (!isMove) {
            scrollToBottom(viewBinding.recyclerView)
        }
        viewBinding.iflySimultaneousInterpretationTranslateStartTv.text = "${getString(R.string.ai_simultaneous_interpretation_sound)}${viewBinding.iflySimultaneousInterpretationTranslateTv.text}"
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility = View.VISIBLE
        viewBinding.iflySimultaneousInterpretationTranslateStopLl.visibility = View.GONE
        handler.removeMessages(0)
        // Message 0 closes recording after 120 s. Every non-empty recognition result re-arms it,
        // so only 120 s without speech stops recording.
        handler.sendEmptyMessageDelayed(0, 120000L)
        startRecordTime = System.currentTimeMillis() / 1000
        // Wake the timer thread waiting while not recording
        synchronized(thread) {
            if (Thread.holdsLock(thread)) {
                (thread as Object).notify()
            }
        }
        PcmRecorder.startRecording(-1)
        startSpeechToText()
    }

    private fun initThread() {
        threadFlag = true
        thread = Thread {
            while (threadFlag) {
                if (isRecording) {
                    // Example: 3725 s elapsed gives hour 1, minute 62 / 60 = 1 and second 5, shown
                    // as 01:02:05.
                    val time = System.currentTimeMillis() / 1000 - startRecordTime
                    val hour = time / 3600
                    val minute = time % 3600 / 60
                    val second = time % 60
                    val timeStr = String.format("%02d:%02d:%02d", hour, minute, second)
                    // The label is a view, so it is updated on the UI thread and not from this
                    // worker thread.
                    runOnUiThread { viewBinding.iflySimultaneousInterpretationTimeTv.text = timeStr }
                    try {
                        Thread.sleep(1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // Blocks until openSoundGif notifies. An interrupt from onDestroy lands in
                        // the catch, and the loop then exits because threadFlag is false.
                        synchronized(thread) {
                            (thread as Object).wait()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        thread.start()
    }

    private fun closeSoundGif() {
        // Can be called from any thread: the flag, recorder and recognizer are stopped on the
        // caller's thread, while view changes and clearing every item's playing mark are posted to
        // the UI thread.
        isRecording = false
        runOnUiThread {
            viewBinding.aiTranslateSoundGifWv.visibility = View.GONE
            viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility = View.GONE
            viewBinding.iflySimultaneousInterpretationTranslateStopLl.visibility = View.VISIBLE
            viewBinding.aiTranslateSoundGifWv.visibility = View.GONE
            viewBinding.iflySimultaneousInterpretationMicIv.setImageResource(R.mipmap.ifly_simultaneous_interpretation_mic_play_icon)

            for (bean in datas) {
                bean.isPlaying = false
            }
            adapter.notifyDataSetChanged()
        }
        PcmRecorder.stopRecording()
        IflyAiViewModel.stopSpeechToText()
    }

    private var isFirst = true
    private fun startSpeechToText() {
        // Each call opens one recognition session. On a finishing callback, a new session is
        // started while isRecording is still true, which gives continuous listening.
        System.out.println("alvar-----------startSpeechToText--originalIndex==$originalIndex")
        handler.removeMessages(2)
        // Message 2 fires 30 s into a session to force translation of a sentence that never
        // reached a finishing result.
        handler.sendEmptyMessageDelayed(2, 30000L)
        IflyAiViewModel.startSpeechToText(
            1, languageBeans[originalIndex].code,
            object : IflyAiViewModel.SpeechCallBack {
                override fun callBack(result: String?, isFinish: Boolean) {
                    System.out.println("alvar-----------startSpeechToText--isFinish==${isFinish}--${result}")
                    if (isFinishing) return
                    // && binds tighter than ||, so an empty language list closes recording on any
                    // callback, but the isStartError result closes it only when it arrives with
                    // isFinish.
                    if (result == "isStartError" && isFinish||(languageBeans.isEmpty())) {
                        closeSoundGif()
                        return
                    }

                    // Partial results overwrite the current item through addBean, and only the
                    // finishing one is sent for translation.
                    if (result?.isNotEmpty() == true) {
                        var content = result
                        System.out.println("alvar-----------getTranslateMessage--isFinish==${isFinish}--${languageBeans.size}")
                        handler.removeMessages(0)
                        handler.sendEmptyMessageDelayed(0, 120000L)
                        addBean(content)
                        if (isFinish) {
                            translation(result)
                        }

                    } else if (isFinish && datas.isNotEmpty() && datas[datas.size - 1].id == sequenceId) {
                        // An empty finishing result still translates the last item, but only if
                        // that item still carries the current sequenceId, which means it has not
                        // been sent yet.
                        val content = datas[datas.size - 1]?.content
                        if (!content.isNullOrEmpty()) {
                            var text = datas[datas.size - 1]?.content!!
                            translation(text)
                        }
                    }
                    updateMoveToBottom()
                    if (isFinish) {
                        if (isRecording) {
                            startSpeechToText()
                        }
                    }
                }
            }
        )
    }

    private var currIndex = 0
    private fun translation(result: String) {
        // Source and target come from originalIndex and translationIndex at call time, so a
        // language change between results affects only later sentences.
        val originalCode = languageBeans[originalIndex].translateCode
        var translateCode = languageBeans[translationIndex].translateCode
        // Pairs that cannot be translated directly go through Chinese first
        if (!IflyLanguageUtil.isAllowed(originalCode, translateCode)) {
            // This flag is taken by the next translation request, whose callback then issues the
            // second leg from "cn" to the real target under the same messageId.
            isTranslateMidder = true
            translateCode = "cn"
        }
        // The id is passed before the increment, so the callback updates the item just sent.
        // Example: item 3 is sent as messageId 3, and the next partial result creates item 4.
        getTranslateMessage(result, originalCode, translateCode, sequenceId)
        sequenceId++
    }

    private fun updateMoveToBottom() {
        // Skips scrolling while the user is touching the list.
        if (!isMove) {
            runOnUiThread {
                scrollToBottom(viewBinding.recyclerView)
            }
        }
    }

    private fun addBean(result: String) {
        var isInserted = false
        // Updates the last item when it still has the current id; otherwise it appends a new item
        // with an empty translation. The new item stores the spoken language's code and the target
        // bean's vcn, which is later passed to speech synthesis.
        if (datas.isNotEmpty() && datas[datas.size - 1].id == sequenceId) {
            datas[datas.size - 1].content = result
        } else {
            val originalBean: LanguageBean = languageBeans[originalIndex]
            val translateBean: LanguageBean = languageBeans[translationIndex]
            val data = AiTranslateBean(
                sequenceId,
                result, "",
                false,
                originalBean.code, translateBean.vcn, ""
            )
            datas.add(data)
            isInserted = true
        }
        // Adapter notifications are posted to the UI thread because recognition callbacks may
        // arrive on another thread. The empty-state view is hidden once, on the first item.
        runOnUiThread {
            if (isInserted) adapter.notifyItemInserted(datas.size - 1)
            else adapter.notifyItemChanged(datas.size - 1)
            if (isFirst) {
                isFirst = false
                viewBinding.iflySimultaneousInterpretationEmptyLl.visibility = View.GONE
            }
        }
    }

    private var isGetedTTs = false
    /**
     * The second and third parameters receive the source and target codes in that order, as
     * translation passes them; messageId ties the callback to its item.
     */
    private fun getTranslateMessage(text: String, translatePart: String, originalPart: String, messageId: Int) {
        // Read and cleared before anything else, so the flag affects exactly one request,
        // including one that hits the early return below.
        val isMidder = isTranslateMidder
        isTranslateMidder = false
        if (text.isEmpty() || languageBeans.isEmpty()) {
            return
        }
        IflyAiViewModel.getTranslateMessage(
            text,
            translatePart,
            originalPart,
            object : IflyAiViewModel.CallBack {
                override fun callBack(result: String?) {
                    // An empty translation moves automatic reading past this item.
                    if (result.isNullOrEmpty()) {
                        indexPlaying++
                        return
                    }
                    if (isMidder) {
                        // Second leg of a two-step translation: the Chinese text is translated to
                        // the real target under the same messageId. The flag is already cleared,
                        // so this leg is a direct request.
                        getTranslateMessage(result, "cn", languageBeans[translationIndex].translateCode, messageId)
                        return
                    }
                    // Called without a toast, so it never shows a message here. When the device is
                    // connected, the translation is sent to it with type 2.
                    if (judgeConnectStatus(false)) {
                        device?.setAiTranslateData(result, 2)
                    }
                    runOnUiThread {
                        System.out.println("alvar----------------result--$result")
                        // Finds the item by messageId, stores its translation and, if reading is
                        // on and nothing is speaking, starts reading from indexPlaying, which may
                        // be an earlier item.
                        for ((index, bean) in datas.withIndex()) {
                            if (bean.id == messageId) {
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
        )
    }


    private fun scrollToBottom(recyclerView: RecyclerView) {
        // Posted so it runs after pending layout and scrolls to the last position.
        recyclerView.post {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(recyclerView.adapter!!.itemCount - 1, 0)
        }
    }

    /**
     * Looks the bound device up by the address stored under DEVICE and caches it in device. A
     * toast is shown only when isShowToast is true; without it, an empty address still goes to the
     * lookup.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val deviceMac: String = Hawk.get("DEVICE", "")
        if (TextUtils.isEmpty(deviceMac) && isShowToast) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }
        var deviceClient: FreeFitDevice? = null
        try {
            // A null or differently typed result makes the cast throw; the catch leaves
            // deviceClient null, so the method returns false.
            deviceClient = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        device = deviceClient
        if (deviceClient != null) {
            if (deviceClient.isConnected) {
                return true
            }
        }
        if (isShowToast) showToast(R.string.device_not_connect)
        return false
    }

    override fun onDestroy() {
        // Stops recognition and speech only if they are active, always stops the recorder, then
        // ends the timer thread: the flag is cleared first and the interrupt wakes a wait or
        // sleep.
        super.onDestroy()
        if (isRecording) {
            IflyAiViewModel.stopSpeechToText()
        }
        if (isPlaying) {
            IflyAiViewModel.stopChatMessageToAudio()
        }
        PcmRecorder.stopRecording()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        threadFlag = false
        thread.interrupt()
    }

    // 0: stop recording after inactivity; 2: translate the pending sentence and restart recognition
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        // Messages that arrive while the activity is finishing are ignored.
        if (isFinishing) {
            return@Handler false
        }
        when (it.what) {
            0 -> {
                closeSoundGif()
            }

            2 -> {
                // Acts only when the last item has text but no translation. Recognition is
                // stopped, the text is translated, and recognition restarts only if recording is
                // still on, which schedules this message again 30 s later.
                var isRestarted=false
                if (datas.isNotEmpty()) {
                    if (!datas[datas.size - 1]?.content.isNullOrEmpty()) {
                        if (datas[datas.size - 1]?.translateContent.isNullOrEmpty()) {
                            IflyAiViewModel.stopSpeechToText()
                            translation(datas[datas.size - 1]?.content!!)
                            isRestarted=true
                            updateMoveToBottom()
                        }
                    }
                }
                if (isRecording&&isRestarted){
                    startSpeechToText()
                }
                        }
        }
        false
    }


    private fun playing(index: Int) {
        System.out.println("alvar-----------playing------$index")
        // When AudioModeUtils.isHasBtConnect() is true, speech is stopped and message 0 is sent at
        // once, which ends recording instead of reading anything.
        if (AudioModeUtils.isHasBtConnect()) {
            isPlaying = false
            IflyAiViewModel.stopChatMessageToAudio()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }
        if (isPlaying) return
        // Past the end, indexPlaying is clamped to the list size so the next translated item
        // becomes the next one read.
        if(index>=datas.size){
            indexPlaying=datas.size
            return
        }
        val data = datas[index]
        // An item without a translation is skipped silently, and indexPlaying stays unchanged.
        if (data.translateContent.isNotEmpty()) {
            playChatMessageToAudio(index)
        }
    }

    private fun playChatMessageToAudio(index: Int) {
        // Resets the chunk queue, then splits the text: the first 100 characters, then
        // 200-character segments, and a last segment under 50 characters is merged into the one
        // before it.
        currIndex = 0
        contents.clear()
        val data = datas[index]
        var text = data.translateContent
        val vcn = data.vcn
        if (text.length <= 100) {
            playing(text, vcn, index)
        } else {
            //截取前100字符，
            val substring = text.substring(0, 100)
            playing(substring, vcn, index)
            val remainingText = text.substring(100)
            //每200个字符为一组，不足200个字符的也作为一组
            val segmentLength = 200
            // Rounds up. Example: 560 characters leave 460 after the first 100, giving (460 + 199)
            // / 200 = 3 segments of 200, 200 and 60. With 530 characters the segments are 200, 200
            // and 30, and the 30 is merged, giving 200 and 230.
            val numSegments = (remainingText.length + segmentLength - 1) / segmentLength
            val segments = ArrayList<String>()
            for (i in 0 until numSegments) {
                val start = i * segmentLength
                val end = minOf(start + segmentLength, remainingText.length)
                val segment = remainingText.substring(start, end)
                segments.add(segment)
            }
            //如果segments最后一组字符不足50，则与倒数第二组拼接
            if (segments.size >= 2 && segments.last().length < 50) {
                val lastSegment = segments[segments.size - 2] + segments.last()
                segments[segments.size - 2] = lastSegment
                segments.removeAt(segments.size - 1)
            }
            for (segment in segments) {
                playing(segment, vcn, index)
            }
        }
    }

    private fun playing(text: String, vcn: String, index: Int) {
        // Every chunk is appended to contents. Only the first call starts synthesis; later calls
        // return early while isPlaying is set and isGetedTTs is false, so they only queue their
        // chunk.
        System.out.println("alvar-----------playing--currIndex=$currIndex--$text")
        if (text.isNotEmpty()) {
            contents.add(text)
            if (isPlaying && !isGetedTTs) return
            isPlaying = true
            val data = datas[index]
            data.isPlaying = true
            runOnUiThread {
                adapter.notifyItemChanged(index)
            }
            getTTs(text, vcn, index)
        }
    }


    private fun getTTs(text: String, vcn: String, index: Int) {
        // isGetedTTs stays false until this chunk's callback reports 0. That value advances
        // currIndex and synthesizes the next queued chunk, if there is one.
        isGetedTTs=false
        IflyAiViewModel.playChatMessageToAudio(1F, 1F,
            text, vcn, currIndex, object : IflyAiViewModel.CallBack {
                override fun callBack(callBack: String?) {
                    if (callBack == "0") {
                        isGetedTTs=true
                        currIndex++
                        if (contents.size > currIndex) {
                            val text = contents[currIndex]
                            getTTs(text, vcn, index)
                        }
                    } else if (callBack != "1") {
                        isPlaying = false
                        updateAdapterUi()
                        IflyAiViewModel.stopChatMessageToAudio()
                        if (isRecording && isPlayingSound) {
                            indexPlaying++
                            playing(indexPlaying)
                        }
                    }
                }
            })
    }

    private fun updateAdapterUi() {
        // num stays -1 when no item was marked, holds the index when exactly one was, and becomes
        // -2 when several were, which triggers a full refresh.
        var num = -1
        for ((index, bean) in datas.withIndex()) {
            if (bean.isPlaying) {
                bean.isPlaying = false
                if (num == -1) num = index
                else num = -2
            }
        }
        runOnUiThread {
            if (num == -2) {
                adapter.notifyDataSetChanged()
            } else if (num != -1) {
                adapter.notifyItemChanged(num)
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // Only the play icon reacts. It is refused while recording or when the bluetooth check
        // fails. Otherwise all playing marks and current speech are cleared, and the tapped item
        // is read.
        if (view?.id == R.id.item_ai_conversation_play_iv) {
            if (checkPlaying()) {
                return
            }
            for (bean in datas) {
                if (bean.isPlaying) {
                    bean.isPlaying = false
                }
            }
            isPlaying = false
            IflyAiViewModel.stopChatMessageToAudio()
            runOnUiThread {
                this.adapter.notifyDataSetChanged()
            }
            playing(position)
        }
    }

    private fun checkPlaying(): Boolean {
        // Returns true to block the caller when the bluetooth check fails, or when recording, in
        // which case a toast is also shown.
        if (!checkBtConnected()) return true
        if (isRecording) {
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
        }
        return isRecording
    }

    private fun checkBtConnected(): Boolean {
        // Returns false with a toast when AudioModeUtils.isHasBtConnect() reports true, and true
        // otherwise.
        if (AudioModeUtils.isHasBtConnect()) {
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }
        return true
    }

    override fun onDialogDismiss() {
       updateUi()
    }

}
