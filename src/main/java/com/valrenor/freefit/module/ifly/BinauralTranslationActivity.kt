/*
 * Runs a two-sided spoken translation screen. One side speaks into the earphone microphone (type
 * 0) and the other into the phone microphone (type 1), and each side has its own language, chosen
 * from a list and saved in Hawk. A mic tap checks permission and audio routing, then starts
 * PcmRecorder and IflyAiViewModel speech recognition. Recognised text goes into the last list item
 * while that item's id equals sequenceId. When recognition ends, or the 30 s limit fires, the text
 * is translated (through cn when the pair is not allowed directly), sent to a connected device,
 * shown and spoken as queued TTS chunks, with a main-thread Handler carrying the timeouts and the
 * isRecording and isPlaying flags deciding which taps are accepted.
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
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyBinauralTranslationBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.AudioModeUtils
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.module.lark.adapter.AiFaceToFaceTranslateAdapter
import com.valrenor.freefit.module.ifly.bean.AiFaceToFaceTranslateBean
import com.valrenor.freefit.module.zwsvibe.home.util.AnimatorUtil
import com.valrenor.freefit.phone.PhoneHelper
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import kotlin.math.min

/**
 * viewBinding is a lateinit set only in getViewBinding, so every method that touches views relies
 * on that call having run first.
 */
class BinauralTranslationActivity : BaseActivity<AIView, AIPresenter, ViewBinding?>(), AIView, View.OnClickListener, SelectLanguageDialogFragment.OnDialogDismissListener {

    private lateinit var viewBinding: ActivityIflyBinauralTranslationBinding
    /**
     * Items shown by the adapter, which is built on this same list; each item's id links a
     * recognition result to its later translation.
     */
    private var datas = ArrayList<AiFaceToFaceTranslateBean>()
    /**
     * Id of the item being filled by recognition. translation() bumps it after each request, so
     * the next recognised text opens a new item.
     */
    private var sequenceId = 1
    private var languageBeans: ArrayList<LanguageBean> = ArrayList()
    /**
     * Indices into languageBeans for the earphone side and the phone side; initLanguage and
     * updateUi set them from the stored codes.
     */
    private var earphoneIndex = 1
    private var mobileIndex = 0
    /**
     * True while a finger is on the list (set on down or move, cleared on up); while it is true,
     * the auto-scroll to the bottom is skipped.
     */
    private var isMove = false
    /**
     * Message 0 ends recording. Message 1 ends playback; it is sent when getTTs gets a result
     * other than 0 or 1, or 30 s after the last refresh. Message 2 is the 30 s recording limit: it
     * ends recording and translates the last item if that item has text but no translation yet.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (isFinishing) return@Handler false
        when (msg.what) {
            0 -> closeSoundGif()
            1 -> {
                isPlaying = false
                IflyAiViewModel.stopChatMessageToAudio()
                updateAdapterUi()
            }

            2 -> {
                closeSoundGif()
                if (datas.isNotEmpty()) {
                    val content = datas[datas.size - 1]?.content
                    if (content?.isNotEmpty() == true) {
                        if (datas[datas.size - 1]?.translateContent?.isEmpty() == true) {
                            translation(datas[datas.size - 1]?.content!!)
                        }
                    }
                }
            }
        }
        // Returning false leaves the message to the Handler's own handleMessage, which does
        // nothing for a plain Handler.
        false
    }
    private var isRecording = false//是否是录音/语音识别状态
    private var type = -1 //0 : 耳机麦克风  1：手机麦克风
    /**
     * Cleared when the first item is added, which is also when the empty placeholder is hidden.
     */
    private var isFirst = true
    /**
     * Flips on each layout pass that finds the keyboard open, so only every other such pass
     * scrolls to the bottom.
     */
    private var isScroll = false
    private lateinit var adapter: AiFaceToFaceTranslateAdapter
    /**
     * True from the start of a TTS request until message 1 or a reset clears it; playing() refuses
     * to start another item while it is set.
     */
    private var isPlaying = false
    private var isGetedTTs = false//是否发送成功了获取tts页面
    /**
     * Text chunks of the item being spoken; currIndex is the chunk whose TTS was last requested.
     */
    private val contents: ArrayList<String> = ArrayList()
    private var currIndex = 0
    /**
     * Source and target language indices of the newest item. addBean fixes them from the
     * microphone side when it creates the item, and translation() reads them.
     */
    private var translationIndex: Int = 0
    private var originalIndex: Int = 0
    /**
     * One-shot flag set by translation() when the pair must go through cn; getTranslateMessage
     * reads it and clears it.
     */
    private var isTranslateMidder = false
    /**
     * Set by judgeConnectStatus; null when no device is found or the lookup throws.
     */
    var device: FreeFitDevice? = null
    /**
     * Clears the playing flag on every item. If one item was flagged, only that row is refreshed;
     * if two or more were, the whole list is refreshed; if none were, nothing is refreshed.
     */
    private fun updateAdapterUi() {
        var needNotify = false
        var notifyItem = -1
        for (i in datas.indices) {
            var data = datas[i]
            if (data?.isPlaying ==true) {
                data.isPlaying = false
                if (notifyItem == -1) {
                    notifyItem = i
                } else {
                    //超过一个
                    needNotify = true
                }
            }
        }
        runOnUiThread {
            if (needNotify) {
                adapter.notifyDataSetChanged()
            } else if (notifyItem != -1) {
                adapter.notifyItemChanged(notifyItem)
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyBinauralTranslationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    /**
     * Keeps the screen on for the whole session; onDestroy clears the flag.
     */
    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.iflyMobileEarphoneTranslationMobileTv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneTranslationEarphoneTv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneNoteIv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicMobileLl.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicEarphoneLl.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneSwapLanguageIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.setOnClickListener(this)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AiFaceToFaceTranslateAdapter(R.layout.item_ifly_face_to_face_translation, datas, 1)
        viewBinding.recyclerView.adapter = adapter
        // An item tap toggles playback. It is refused while recording or when checkBtConnected
        // fails, and tapping the item that is audibly playing is ignored. Otherwise all flags and
        // audio are reset, and the item starts playing only if it was not already flagged, so
        // tapping a flagged but silent item just clears it.
        adapter.setCallBack { position ->
            if (checkPlaying()) return@setCallBack
            val isPlayed = datas[position]?.isPlaying == true
            if (isPlayed && MediaPlayerUtils.isPlaying()) return@setCallBack

            //先重置全部数据
            for (data in datas) {
                if (data?.isPlaying == true) {
                    data.isPlaying = false
                }
            }
            isPlaying = false
            IflyAiViewModel.stopChatMessageToAudio()

            if (!isPlayed) {
                //第一次点击
                playing(position)
            }
            runOnUiThread { adapter.notifyDataSetChanged() }
        }
        // Any call state change closes the screen.
        PhoneHelper.getInstance(this).setOnCallStateListener { state: Int ->
            finish()
        }
    }

    override fun initData() {
        initLanguage()
        //监听键盘
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = viewBinding.root.height
            if ((screenHeight - r.bottom) > screenHeight * 0.25) {
                //键盘打开
                if (adapter.itemCount > 0) {
                    if (isScroll) {
                        isScroll = false
                    } else {
                        isScroll = true
                        viewBinding.nestedScrollView.post {
                            viewBinding.nestedScrollView.scrollTo(
                                0,
                                viewBinding.nestedScrollView.getChildAt(0).bottom
                            )
                        }
                    }
                }
            }
        }
        // Passes the event on to the view and returns true, so the list still scrolls while isMove
        // is tracked.
        viewBinding.recyclerView.setOnTouchListener { view, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> isMove = true
                MotionEvent.ACTION_UP -> isMove = false
                MotionEvent.ACTION_MOVE -> isMove = true
            }
            view.onTouchEvent(event)
            true
        }
        // Feeds microphone level values to the wave view while recording.
        IflyAiViewModel.setDBCallBack(object :IflyAiViewModel.PcmDBCallBack{
            override fun callBack(db: Float) {
                viewBinding.iflyMobileEarphoneMicGifWv.updateWaveData(db)
            }
        })
    }

    /**
     * Resolves the two side languages. Stored codes come first; if one is missing, the app
     * language is used, with zh mapped to cn. If both sides end up equal, the translation side
     * becomes cn when they are en, and en otherwise. When beans exist for both codes, the pair is
     * saved and the method returns early; otherwise it falls back to en for the earphone side and
     * cn for the phone side.
     */
    private fun initLanguage() {
        languageBeans = IflyLanguageUtil.getAllLanguageBean(this)
        var translationLanguage = Hawk.get("ai_translation_language_code", "")
        var originLanguage = Hawk.get("ai_original_language_code", "")
        var isMobileLanugageSet = false
        var isEarphoneLanguageSet = false
        if (originLanguage == "") {
            //如果为空，设置默认语言
            originLanguage = getString(R.string.app_language)
            if (originLanguage == "zh") {
                originLanguage = "cn"
            }
        }
        if (translationLanguage == "") {
            //如果为空，设置默认语言
            translationLanguage = getString(R.string.app_language)
            if (translationLanguage == "zh") {
                translationLanguage = "cn"
            }
        }
        if (originLanguage == translationLanguage) {
            //如果同在一种语言，进行切换
            if (originLanguage == "en") {
                translationLanguage = "cn"
            } else {
                translationLanguage = "en"
            }
        }
        // Stops as soon as both codes are matched. For example, with origin cn and translation en,
        // once both beans have been seen their indices are set and the pair is saved.
        languageBeans.forEachIndexed { index, bean ->
            if (bean?.translateCode == translationLanguage) {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text =
                    bean.name
                viewBinding.iflyMobileEarphoneMicEarphoneRb.text =
                    bean.name
                earphoneIndex = index
                isEarphoneLanguageSet = true
            }
            if (bean?.translateCode == originLanguage) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text =
                    bean.name
                viewBinding.iflyMobileEarphoneMicMobileRb.text =
                    bean.name
                mobileIndex = index
                isMobileLanugageSet = true
            }
            if (isEarphoneLanguageSet && isMobileLanugageSet) {
                Hawk.put("ai_translation_language_code", translationLanguage)
                Hawk.put("ai_original_language_code", originLanguage)
                return
            }
        }
        //没有找到,说明没有设置过，进行默认操作
        languageBeans.forEachIndexed { index, bean ->
            if (bean?.translateCode == "en") {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text =
                    bean.name
                viewBinding.iflyMobileEarphoneMicEarphoneRb.text =
                    bean.name
                earphoneIndex = index
            }
            if (bean?.translateCode == "cn") {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text =
                    bean.name
                viewBinding.iflyMobileEarphoneMicMobileRb.text =
                    bean.name
                mobileIndex = index
            }
        }
        // Rewrites the labels from the indices, because the loop above sets a label only for a
        // bean it found.
        viewBinding.iflyMobileEarphoneTranslationMobileTv.text =
            languageBeans[mobileIndex].name
        viewBinding.iflyMobileEarphoneMicMobileRb.text =
            languageBeans[mobileIndex].name
        viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text =
            languageBeans[earphoneIndex].name
        viewBinding.iflyMobileEarphoneMicEarphoneRb.text =
            languageBeans[earphoneIndex].name
        Hawk.put("ai_translation_language_code", "en")
        Hawk.put("ai_original_language_code", "cn")
    }

    //更新页面语言变化
    private fun updateUi() {
        // Reloads the list and matches both stored codes to refresh the labels and indices; an
        // index keeps its old value when its code has no bean.
        languageBeans = IflyLanguageUtil.getAllLanguageBean(this)
        languageBeans.forEachIndexed { index, bean ->
            if (bean?.translateCode  == Hawk.get("ai_translation_language_code", "")) {
                System.out.println("chong-------------bean.code==" + bean?.code+ "--" + bean?.name)
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text =
                    bean?.name
                viewBinding.iflyMobileEarphoneMicEarphoneRb.text =
                    bean?.name
                earphoneIndex = index
            }
            if (bean?.translateCode  == Hawk.get("ai_original_language_code", "")) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text =
                    bean?.name
                viewBinding.iflyMobileEarphoneMicMobileRb.text =
                    bean?.name
                mobileIndex = index
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ifly_mobile_earphone_mic_mobile_ll -> {
                // type picks the microphone side. It must be set before checkAudioPermission,
                // because openSoundGif, recognition and addBean all read it.
                type = 1
                checkAudioPermission()
            }

            R.id.ifly_mobile_earphone_translation_mobile_tv -> if (!checkPlaying()) {
                SelectLanguageDialogFragment.newInstance(this, false)
            }

            R.id.ifly_mobile_earphone_translation_earphone_tv -> {
                if (!checkPlaying()) {
                    SelectLanguageDialogFragment.newInstance(this, true)
                }
            }

            R.id.ifly_mobile_earphone_note_iv -> {
                MobileEarphoneNoteDialogFragment.newInstance(this)
            }

            R.id.ifly_mobile_earphone_mic_earphone_ll -> {
                type = 0
                checkAudioPermission()

            }

            R.id.ifly_simultaneous_interpretation_translate_start_ll -> closeSoundGif()
            // Swaps the two stored codes and rebuilds the indices from them. This is refused while
            // recording or when checkBtConnected fails.
            R.id.ifly_mobile_earphone_swap_language_iv -> {
                if (checkPlaying()) {
                    return
                }
                val translationLanguage = Hawk.get("ai_translation_language_code", "")
                Hawk.put("ai_translation_language_code",Hawk.get("ai_original_language_code", ""))
                Hawk.put("ai_original_language_code",translationLanguage)
                updateUi()
                if (App.getInstance().isEarphonesApp()) {
                    AnimatorUtil.startAnimator(viewBinding.iflyMobileEarphoneSwapLanguageIv)
                }
            }
        }

    }
    /**
     * Once the permissions in PERMISSION_RECORD_AUDIO are granted, a tap stops an active recording
     * or starts a new one. A denied request does nothing.
     */
    private fun checkAudioPermission() {
        PermissionX.init(this)
            .permissions(
                *(PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            )
            .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                if (allGranted) {
                    if (isRecording) {
                        closeSoundGif()
                    } else {
                        if (checkBtConnected()) {
                            openSoundGif()
                        }
                    }
                }
            }
    }
    /**
     * Starts a recording turn. It rejects equal indices for the two sides, and the earphone side
     * also needs a wired headset. It then stops playback, starts the recorder (channel 1 in the
     * earphones app, the type value otherwise) and arms message 2 so the turn ends after 30 s.
     */
    private fun openSoundGif() {
        if (mobileIndex == earphoneIndex) {
            //如果用户选择的是一样的语言，直接返回
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
            return
        }
        if (type == 0) {
            if (!AudioModeUtils.isWiredHeadsetConnected()) {
                showToast(getString(R.string.zwsvibe_please_pair_headset_first))
                isRecording = false
                closeSoundGif()
                return
            }
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = true
        } else {
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = true
        }
        isRecording = true
        if (isPlaying) {
            IflyAiViewModel.stopChatMessageToAudio()
        }
        isPlaying = false
        if (App.getInstance().isEarphonesApp()) {
            PcmRecorder.startRecording(1)
        }else {
            PcmRecorder.startRecording(type)
        }
        updateBottomUi()
        // Removing the old message first keeps only one pending limit, so each new turn gets a
        // full 30 s.
        handler.removeMessages(2)
        handler.sendEmptyMessageDelayed(2, 1000 * 30)//超过30秒，也要停止
        startSpeechToText()
    }

    /**
     * Scrolls to the bottom unless the user is touching the list, then switches the bottom bar.
     * While recording, it shows the start bar, labelled with the spoken language (earphone side
     * for type 0, phone side otherwise), plus the wave view. When idle, it shows the stop bar and
     * clears both mic selections.
     */
    private fun updateBottomUi() {
        if (!isMove) {
            viewBinding.recyclerView.stopScroll()
            viewBinding.nestedScrollView.post {
                viewBinding.nestedScrollView.scrollTo(
                    0,
                    viewBinding.nestedScrollView.getChildAt(0).bottom
                )
            }
        }
        if (isRecording) {
            var selectLanguage = viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text
            if (type != 0) {
                selectLanguage = viewBinding.iflyMobileEarphoneTranslationMobileTv.text
            }
            viewBinding.iflySimultaneousInterpretationTranslateStartTv.text =
            getString(R.string.ai_simultaneous_interpretation_sound) + selectLanguage
        } else {
            //恢复默认
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = false
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = false
        }
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility =
            if (isRecording) View.VISIBLE else View.GONE
        viewBinding.iflySimultaneousInterpretationTranslateStopLl.visibility =
            if (isRecording) View.GONE else View.VISIBLE
        viewBinding.iflyMobileEarphoneMicGifWv.visibility =
            if (isRecording) View.VISIBLE else View.GONE
    }
    /**
     * Ends a turn by clearing the flag and updating the UI, then stopping the recorder and
     * recognition.
     */
    private fun closeSoundGif() {
        isRecording = false
        updateBottomUi()
        PcmRecorder.stopRecording()
        IflyAiViewModel.stopSpeechToText()
    }

    /**
     * Recognises speech in the active side's language. Each non-empty result is written into the
     * current item, and a final result translates it and closes the turn. A final result with no
     * usable text leaves isRecording true, so recognition restarts for the same turn.
     */
    private fun startSpeechToText() {
        isRecording = true
        isPlaying = false
        val camIndex = if (type == 0) earphoneIndex else mobileIndex
        IflyAiViewModel.startSpeechToText(1, languageBeans[camIndex].code, object : IflyAiViewModel.SpeechCallBack {
            override fun callBack(result: String?, isEnd: Boolean) {
                if (isFinishing) return
                // A start error reported as final closes the turn without translating.
                if ((result == "isStartError" && isEnd) || languageBeans.isEmpty()) {
                    closeSoundGif()
                    return
                }
                if (!result.isNullOrEmpty()) {
                    addBean(result)
                    if (isEnd) {
                        handler.removeMessages(2)
                        handler.removeMessages(0)
                        handler.sendEmptyMessage(0)
                        translation(result)
                        isRecording = false
                    }
                } else if (isEnd) {
                    //如果为空，但是最后一次，则保留原来的
                    if (datas.isNotEmpty() && (datas[datas.size - 1]?.id == sequenceId)) {
                        if (!datas[datas.size - 1]?.content.isNullOrEmpty()) {
                            handler.removeMessages(2)
                            handler.removeMessages(0)
                            handler.sendEmptyMessage(0)
                            translation(datas[datas.size- 1]!!.content!!)
                            isRecording = false
                        }
                    }
                }
                updateMoveToBottom()
                // Only final results that started no translation reach this point with isRecording
                // still true.
                if (isEnd && isRecording) {
                    startSpeechToText()
                }
            }
        })
    }

    /**
     * Opens a new item when the list is empty or the last item has an earlier id, fixing its
     * source and target languages from the microphone side; otherwise it overwrites the last
     * item's text with the newest result. For example, type 1 with mobileIndex 0 and earphoneIndex
     * 3 gives source bean 0 and target bean 3.
     */
    private fun addBean(result: String ) {
        var isInserted = false
        if (datas.isEmpty() || datas[datas.size - 1]?.id != sequenceId) {
            if (type == 0) {
                originalIndex = earphoneIndex
                translationIndex = mobileIndex
            } else {
                originalIndex = mobileIndex
                translationIndex = earphoneIndex
            }
            datas.add(
                AiFaceToFaceTranslateBean(
                    sequenceId,
                    result,
                    "",
                    false,
                    languageBeans[originalIndex].code,
                    languageBeans[translationIndex].vcn,
                    type == 1
                )
            )
            isInserted = true
        } else {
            datas[datas.size - 1]?.content =result
        }
        runOnUiThread {
            if (isInserted) adapter.notifyItemInserted(datas.size - 1)
            else adapter.notifyItemChanged(datas.size - 1)
            if (isFirst) {
                isFirst = false
                viewBinding.iflySimultaneousInterpretationEmptyLl.visibility = View.GONE
            }
        }
    }


    /**
     * Translates using the current item's language pair, then advances sequenceId so later results
     * open a new item. If IflyLanguageUtil.isAllowed rejects the pair, the target becomes cn and
     * the flag makes getTranslateMessage run a second leg: source X goes to cn now, then cn goes
     * to target Y on the result.
     */
    private fun translation(result :String) {
        var originalLanguageCode = languageBeans[originalIndex].translateCode
        var translationCode = languageBeans[translationIndex].translateCode
        if (!IflyLanguageUtil.isAllowed(originalLanguageCode, translationCode)) {
            isTranslateMidder = true
            translationCode = "cn"
        }
        getTranslateMessage(result, originalLanguageCode!!, translationCode!!, sequenceId)
        sequenceId++
    }

    private fun updateMoveToBottom() {
        if (!isMove) {
            runOnUiThread {
                viewBinding.recyclerView.stopScroll()
                viewBinding.nestedScrollView.post {
                    viewBinding.nestedScrollView.scrollTo(0,viewBinding.nestedScrollView.getChildAt(0).bottom)
                }
            }
        }
    }

    /**
     * Copies and clears the pivot flag before the async request, so each request uses it exactly
     * once; the callback keeps id and the copied flag. Empty text or an empty language list sends
     * nothing.
     */
    private fun getTranslateMessage(question: String, srcLang: String, dstLang: String, id: Int) {
        val isMidder = isTranslateMidder
        isTranslateMidder = false
        if (question.isNotEmpty() && languageBeans.size > 0) {
            IflyAiViewModel.getTranslateMessage(question, srcLang, dstLang, object :IflyAiViewModel.CallBack{
                override fun callBack(result: String?) {
                    if (!result.isNullOrEmpty()) {
                        if (isMidder) {
                            //说明此次翻译使用的是中间语言
                            // The second leg targets the side opposite the microphone, so for the
                            // earphone microphone (type 0) it targets the mobile language.
                            val camIndex = if (type == 0) mobileIndex else earphoneIndex
                            val camLanguage = languageBeans[camIndex].translateCode
                            // The second leg passes the same id, so its result lands in the same
                            // item, and because the flag is already cleared it is not pivoted
                            // again.
                            getTranslateMessage(result, "cn", camLanguage!!, id )
                            return
                        }
                        // The final text goes to the device only when judgeConnectStatus finds it
                        // connected; no toast is shown here.
                        if (judgeConnectStatus(false)) {
                            device?.setAiTranslateData(result, 2)
                        }
                        runOnUiThread {
                            System.out.println("chong----------------result--$result")
                            // Finds the item by id rather than by position, since other items may
                            // have been added while the request ran. The new translation starts
                            // playback unless something is already playing.
                            for (i in datas.indices) {
                                if (datas[i]?.id == id) {
                                    datas[i]?.translateContent = result
                                    adapter.notifyItemChanged(i)
                                    if (!isPlaying) playing(i)
                                    break
                                }
                            }
                            if (!isMove) {
                                viewBinding.recyclerView.stopScroll()
                                viewBinding.nestedScrollView.post {
                                    viewBinding.nestedScrollView.scrollTo(
                                        0,
                                        viewBinding.nestedScrollView.getChildAt(0).bottom
                                    )
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Looks up the bound device by the address stored under DEVICE and keeps it in device. It
     * returns true only when the device exists and reports connected; with isShowToast, a missing
     * binding or a lost connection is shown to the user.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val address = Hawk.get<String>("DEVICE", "")
        if (TextUtils.isEmpty(address) && isShowToast) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }

        // A failed lookup, or a result that is not a FreeFitDevice, is caught and leaves device
        // null.
        try {
            device =
                FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
            device = null
        }
        if (device != null) {
            if (device?.isConnected == true) {
                return true
            }
        }
        if (isShowToast) {
            showToast(R.string.device_not_connect)
        }
        return false
    }

    /**
     * Releases recognition, playback and the recorder so none of them outlives the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isRecording) {
            IflyAiViewModel.stopSpeechToText()
        }
        if (isPlaying) {
            IflyAiViewModel.stopChatMessageToAudio()
        }
        PcmRecorder.stopRecording()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Starts speaking an item's translation. When AudioModeUtils.isHasBtConnect() is true, it
     * stops playback and closes the turn instead. Out-of-range positions, an empty list, an active
     * playback or an item without translation do nothing.
     */
    private fun playing(position: Int) {
        System.out.println("chong------------ifly--position==$position--"+datas.size+"--"+isPlaying)
        if (AudioModeUtils.isHasBtConnect()) {
            isPlaying = false
            IflyAiViewModel.stopChatMessageToAudio()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }
        if (position >= datas.size || datas.size == 0 || position < 0 || isPlaying) {
            return
        }
        val bean = datas[position] ?: return
        if (bean.translateContent?.length ?: 0 > 0) {
            playChatMessageToAudio(position)
        }
    }

    /**
     * Splits the translation into a 100-character first chunk and 200-character chunks for the
     * rest, then merges a final chunk under 50 characters into the one before it. For example, 520
     * characters give 100, then 420 split as 200, 200, 20, merged to 200, 220. The first chunk
     * starts TTS, and the later ones are queued in contents.
     */
    private fun playChatMessageToAudio(position: Int) {
        currIndex = 0
        contents.clear()
        val bean = datas[position]!!
        val result = bean.translateContent?:""
        val vcn = bean.vcn?:""
        if (result.length <= 100) {
            playing(result, vcn, position)
            return
        }
        //先播放前100个字符
        val firstPartResult = result.substring(0, 100)
        playing(firstPartResult, vcn, position)
        val secondPartResult = result.substring(100)
        //根据剩下的字符串，按照每200划分
        val numGroups =  (secondPartResult.length + 199) / 200
        val groups: MutableList<String> = ArrayList()
        for (i in 0 until numGroups) {
            val start = i * 200
            val end = min(start + 200, secondPartResult.length)
            val group = secondPartResult.substring(start, end)
            groups.add(group)
        }
        // 如果最后一组字符个数小于50个，合并到倒数第二组
        if (groups.size >= 2 && groups.last().length < 50) {
            groups[groups.size - 2] += groups.last()
            groups.removeAt(groups.size - 1)
        }
        for (group in groups) {
            playing(group, vcn, position)
        }
    }

    /**
     * Queues a chunk. When nothing is playing, the chunk marks the item as playing, arms the 30 s
     * playback limit and requests its TTS. While an earlier request is still outstanding, later
     * chunks only queue, and getTTs picks them up in order.
     */
    private fun playing(content: String, vcn :String, position: Int) {
        System.out.println("chong-----------playing--currIndex=" +currIndex+"--"+content)
        if (content.length > 0) {
            contents.add(content)
            if (isPlaying && !isGetedTTs) return
            isPlaying = true
            datas[position]?.isPlaying = true
            runOnUiThread {
                adapter.notifyItemChanged(position)
            }
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 1000 * 30)//超过30秒，也要停止
            getTTs(content, vcn, position)
        }
    }

    /**
     * Requests TTS for the chunk at currIndex. Result 0 marks it fetched and requests the next
     * queued chunk, result 1 refreshes the 30 s limit, and any other result ends playback at once
     * through message 1.
     */
    private fun getTTs(content: String, vcn :String, position: Int) {
        isGetedTTs = false
        IflyAiViewModel.playChatMessageToAudio(1f, 1f, content, vcn, currIndex, object : IflyAiViewModel.CallBack{
            override fun callBack(result: String?) {
                if (result == "0") {
                    isGetedTTs = true
                    currIndex++
                    if (contents.size > currIndex) {
                        val con = contents[currIndex]
                        getTTs(con, vcn, position)
                    }
                } else if (result == "1") {
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 1000 * 30)//超过30秒，也要停止
                } else {
                    handler.removeMessages(1)
                    handler.sendEmptyMessage(1)
                }
            }
        })
    }

    /**
     * Returns true when an action must be refused: when checkBtConnected fails, or when a
     * recording is active (the latter with a toast).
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
     * Returns false, with a toast, whenever AudioModeUtils.isHasBtConnect() returns true.
     */
    private fun checkBtConnected(): Boolean {
        if (AudioModeUtils.isHasBtConnect()) {
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }
        return true
    }

    /**
     * The picker has saved new codes, so reload the labels and indices.
     */
    override fun onDialogDismiss() {
        System.out.println("chong----------------onDialogDismiss")
        updateUi()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, BinauralTranslationActivity::class.java))
        }
    }

}
