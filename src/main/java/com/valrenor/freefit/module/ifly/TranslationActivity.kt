/*
 * Runs a two-way spoken translation screen: tapping one of two microphone buttons records speech
 * in that side's language, streams the recognised text into a chat list, translates each finished
 * sentence and reads the translation aloud. Recognition results flow from
 * IflyAiViewModel.startSpeechToText into addBean, then into translation and getTranslateMessage.
 * The result updates the matching bubble by id, is pushed to a connected FreeFitDevice and is
 * queued for chunked speech in playChatMessageToAudio. The two language choices live in Hawk under
 * ai_original_language_code and ai_translation_language_code, mirrored as mobileIndex and
 * earphoneIndex into languageBeans. A main-looper handler drives the stops: message 2 ends a
 * recording after 30 seconds, 0 stops recording and 1 stops playback, while the flags isRecording,
 * isPlaying and isMove decide what a tap or callback may start.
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
import com.bumptech.glide.Glide
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyTranslationBinding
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

/**
 * Serves as the presenter's AIView, handles its own button clicks, and listens for the language
 * dialog closing so it can reload the stored language codes.
 */
class TranslationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener, SelectLanguageDialogFragment.OnDialogDismissListener {
    private lateinit var viewBinding: ActivityIflyTranslationBinding
    /**
     * Chat bubbles in display order; the last one is overwritten by partial recognition results as
     * long as its id equals currentId.
     */
    private var datas: ArrayList<AiFaceToFaceTranslateBean> = ArrayList()
    /**
     * Built lazily over datas; each change to datas in this class is followed by a notify call for
     * the same index, on the main thread.
     */
    private val adapter by lazy {
        AiFaceToFaceTranslateAdapter(
            R.layout.item_ifly_face_to_face_translation,
            datas, 1
        )
    }
    /**
     * Id given to the next bubble, starting at 1. translation() increments it after sending a
     * request, so the next recognition result opens a new bubble instead of overwriting the last
     * one.
     */
    private var currentId = 1
    private var languageBeans: ArrayList<LanguageBean> = ArrayList()
    /**
     * Positions in languageBeans of the phone-side and earphone-side languages; openSoundGif
     * refuses to record while they are equal.
     */
    private var mobileIndex: Int = 0//手机音索引
    private var earphoneIndex: Int = 1//耳机音索引
    /**
     * Direction of the newest bubble, set in addBean from type and read by translation().
     */
    private var originalIndex = 0
    private var translationIndex = 0//目标语言索引

    var device: FreeFitDevice? = null

    private var isRecording = false
    /**
     * Message 2 is posted by openSoundGif, message 0 by the recognition and playback paths, and
     * message 1 by the playback timer. Nothing is handled once the activity is finishing, and the
     * callback always returns false.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (isFinishing) return@Handler false
        when (it.what) {
            // Recording hit its 30-second limit: stop it, and translate the last bubble only if it
            // has text but no translation yet, so a sentence cut off by the timer still gets
            // translated.
            2 -> {
                closeSoundGif()
                if (datas.size > 0) {
                    val content = datas.get(datas.size - 1).content
                    if (content != null) {
                        if (content.isNotEmpty()) {
                            if (datas.get(datas.size - 1).translateContent.isEmpty()) {
                                translation(datas.get(datas.size - 1).content!!)
                            }
                        }
                    }
                }
            }

            0 -> {
                closeSoundGif()
            }

            1 -> {//超过最大播放时间就自动停止播放
                // Clears playback state and every bubble's playing flag, so a stuck speech request
                // does not block later playback.
                isPlaying = false
                IflyAiViewModel.stopChatMessageToAudio()
                updateAdapterUi()
            }
        }
        false
    }
    /**
     * currIndex is the position in contents of the chunk being spoken. isTranslateMidder is a
     * one-shot flag that translation() sets when the language pair has to go through "cn" first.
     */
    private var currIndex = 0
    private var isTranslateMidder = false
    /**
     * Clears every bubble's playing flag and picks the cheapest refresh: index stays -1 when none
     * was playing, holds the position when exactly one was, and becomes -2 when several were. For
     * example, flags on items 3 and 5 give -2 and a full refresh.
     */
    private fun updateAdapterUi() {
        var index = -1
        datas.forEachIndexed { i, bean ->
            if (bean.isPlaying) {
                bean.isPlaying = false
                index = if (index == -1) {
                    i
                } else {
                    -2
                }
            }
        }
        runOnUiThread { if (index == -2) adapter.notifyDataSetChanged() else if (index != -1) adapter.notifyItemChanged(index) }
    }

    /**
     * Stays -1 until a mic button is tapped. It also selects the recognition language, the bubble
     * direction and the recorder source.
     */
    private var type = -1//0 是耳机，1是手机
    /**
     * True while a finger is on the list; the auto-scroll helpers skip scrolling so they do not
     * fight the user.
     */
    private var isMove = false
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyTranslationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        // Cleared again in onDestroy.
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
        viewBinding.recyclerView.adapter = adapter
        // Tapping a bubble toggles its playback. Blocked while checkPlaying() says so, and ignored
        // if that bubble is already audibly playing. Otherwise all playback stops, and the tapped
        // bubble starts only if it was not the one marked as playing.
        adapter.setCallBack {
            if (checkPlaying()) {
                return@setCallBack
            }
            val isPlay = datas[it].isPlaying
            if (isPlay && MediaPlayerUtils.isPlaying()) {
                return@setCallBack
            }
            for (bean in datas) {
                if (bean.isPlaying) {
                    bean.isPlaying = false
                }
            }
            isPlaying = false
            IflyAiViewModel.stopChatMessageToAudio()
            if (!isPlay) {
                playing(it)
            }
            runOnUiThread { adapter.notifyDataSetChanged() }
        }
        // Any call-state callback from PhoneHelper closes the screen.
        PhoneHelper.getInstance(this).setOnCallStateListener { finish() }
        // Animated empty-state image, hidden by addBean when the first bubble arrives.
        val requestBuilder = Glide.with(this)
            .asGif()
            .load(R.mipmap.ifly_translation_empty)
        requestBuilder.into(viewBinding.iflySimultaneousInterpretationEmptyIv)
    }

    /**
     * Toggled on each layout pass where the keyboard test holds, so those passes alternately
     * scroll and skip, which keeps a scroll from triggering another scroll.
     */
    private var isScroll = false
    override fun initData() {
        initLanguage()
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            // 获取根布局的高度
            val screenHeight = viewBinding.root.height

            // 获取键盘弹出后的高度
            val rect = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(rect)
            val keypadHeight = screenHeight - rect.bottom

            // 如果键盘弹出了，那么就将底部view滚动到最底部
            if (keypadHeight > screenHeight * 0.25 && adapter.itemCount > 0) {
                if (isScroll) {
                    isScroll = false
                } else {
                    isScroll = true
                    viewBinding.nestedScrollView.post {
                        viewBinding.nestedScrollView.scrollTo(
                            0, viewBinding.nestedScrollView.getChildAt(0).bottom
                        )
                    }
                }
            }
        }

        // Tracks whether the user is touching the list. The event is passed to the list's own
        // onTouchEvent so scrolling still works, and true is returned.
        viewBinding.recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {//按下
                    isMove = true
                }

                MotionEvent.ACTION_UP -> {//抬起
                    isMove = false
                }

                MotionEvent.ACTION_MOVE -> {//移动
                    isMove = true
                }
            }
            v.onTouchEvent(event)
            true
        }
        // Feeds each level value from the recorder into the wave view shown while recording.
        IflyAiViewModel.setDBCallBack(object : IflyAiViewModel.PcmDBCallBack {
            override fun callBack(value: Float) {
                viewBinding.iflyMobileEarphoneMicGifWv.updateWaveData(value)
            }
        })
    }

    /**
     * Chooses the two languages from Hawk, fills empty values from the app_language resource, and
     * keeps the two apart. If either code is missing from languageBeans, it falls back to "cn" for
     * the phone side and "en" for the earphone side.
     */
    private fun initLanguage() {
        languageBeans = IflyLanguageUtil.getAllLanguageBean(this)
        var translationCode = Hawk.get("ai_translation_language_code", "")//翻译的语言
        var originalCode = Hawk.get("ai_original_language_code", "")//输入的语言
        // "zh" from the resource is mapped to "cn", the code this class compares translateCode
        // against elsewhere.
        if (originalCode == "") {
            originalCode = getString(R.string.app_language)
            if (originalCode == "zh") {
                originalCode = "cn"
            }
        }
        if (translationCode == "") {
            translationCode = getString(R.string.app_language)
            if (translationCode == "zh") {
                translationCode = "cn"
            }
        }
        // Forces two different languages: both "fr" gives fr→en, and both "en" gives en→cn.
        if (originalCode == translationCode) {
            translationCode = if (originalCode == "en") "cn" else "en"

        }
        // Both codes are found in one pass. They are persisted, and the method returns, only when
        // both matched.
        var originalFound = false
        var translationFound = false
        for (i in 0 until languageBeans.size) {
            val bean = languageBeans[i]
            if (bean.translateCode == translationCode) {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = bean.name
                viewBinding.iflyMobileEarphoneMicEarphoneRb.text = bean.name
                earphoneIndex = i
                translationFound = true
            }
            if (bean.translateCode == originalCode) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text = bean.name
                viewBinding.iflyMobileEarphoneMicMobileRb.text = bean.name
                mobileIndex = i
                originalFound = true
            }
            if (originalFound && translationFound) {
                // 使用新的键值对替换旧的键值对
                Hawk.put("ai_translation_language_code", translationCode)
                Hawk.put("ai_original_language_code", originalCode)
                return
            }
        }
        // Fallback search. If "en" or "cn" is absent, that index keeps its earlier value: the
        // field default, or a match from the first loop.
        for (i in languageBeans.indices) {
            val bean = languageBeans[i]
            if (bean.translateCode == "en") {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = bean.name
                viewBinding.iflyMobileEarphoneMicEarphoneRb.text = bean.name
                earphoneIndex = i
            }
            if (bean.translateCode == "cn") {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text = bean.name
                viewBinding.iflyMobileEarphoneMicMobileRb.text = bean.name
                mobileIndex = i
            }
        }
        // Labels are set again from the final indices, so they match even when the fallback loop
        // found nothing.
        viewBinding.iflyMobileEarphoneTranslationMobileTv.text = languageBeans[mobileIndex].name
        viewBinding.iflyMobileEarphoneMicMobileRb.text = languageBeans[mobileIndex].name
        viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = languageBeans[earphoneIndex].name
        viewBinding.iflyMobileEarphoneMicEarphoneRb.text = languageBeans[earphoneIndex].name
        // Stores en/cn whether or not those codes were found, so the next start resolves the same
        // pair.
        Hawk.put("ai_translation_language_code", "en") // 使用新的键值对替换旧的键值对
        Hawk.put("ai_original_language_code", "cn") // 使用新的键值对替换旧的键值对
    }

    /**
     * Re-derives both indices and labels from the stored codes. A code with no matching bean
     * leaves its index and labels unchanged.
     */
    private fun updateUi() {
        languageBeans = IflyLanguageUtil.getAllLanguageBean(this)
        for (i in languageBeans.indices) {
            val bean = languageBeans[i]
            if (bean.translateCode == Hawk.get("ai_translation_language_code", "")) {
                System.out.println("chong-------------bean.code==" + bean.code + "--" + bean.name)
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = bean.name
                viewBinding.iflyMobileEarphoneMicEarphoneRb.text = bean.name
                earphoneIndex = i
            }
            if (bean.translateCode == Hawk.get("ai_original_language_code", "")) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text = bean.name
                viewBinding.iflyMobileEarphoneMicMobileRb.text = bean.name
                mobileIndex = i
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Swaps the stored codes, then rebuilds the indices from them; the animation runs only
            // in the earphones-app build.
            R.id.ifly_mobile_earphone_swap_language_iv -> {
                if (checkPlaying()) return
                val temp = Hawk.get<String>("ai_translation_language_code", "")
                Hawk.put("ai_translation_language_code", Hawk.get("ai_original_language_code", ""))
                Hawk.put("ai_original_language_code", temp)
                updateUi()
                if (App.getInstance().isEarphonesApp) {
                    AnimatorUtil.startAnimator(viewBinding.iflyMobileEarphoneSwapLanguageIv)
                }
            }

            // The bar shown while recording acts as its stop button.
            R.id.ifly_simultaneous_interpretation_translate_start_ll -> closeSoundGif()
            // The earphone-side mic records the earphone language; openSoundGif first requires
            // AudioModeUtils.isWiredHeadsetConnected().
            R.id.ifly_mobile_earphone_mic_earphone_ll -> {
                type = 0
                checkAudioPermission()
            }

            R.id.ifly_mobile_earphone_mic_mobile_ll -> {
                type = 1
                checkAudioPermission()
            }

            // Opens the language picker unless checkPlaying() blocks; the choice returns through
            // onDialogDismiss, which rereads Hawk.
            R.id.ifly_mobile_earphone_translation_mobile_tv -> if (!checkPlaying()) SelectLanguageDialogFragment.newInstance(
                this, false
            )

            R.id.ifly_mobile_earphone_translation_earphone_tv -> if (!checkPlaying()) SelectLanguageDialogFragment.newInstance(
                this, true
            )

            R.id.ifly_mobile_earphone_note_iv -> MobileEarphoneNoteDialogFragment.newInstance(this)
        }
    }

    /**
     * Works as a toggle once permission is granted: stop if recording, otherwise start when
     * checkBtConnected() passes. A denial does nothing.
     */
    private fun checkAudioPermission() {
        PermissionX.init(this)
            .permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    if (isRecording) {
                        closeSoundGif()
                    } else {
                        if (checkBtConnected()) openSoundGif()
                    }
                }
            }
    }

    /**
     * Starts a recording session: checks that the languages differ and that the side is usable,
     * marks the side's button, stops any playback, starts the recorder, arms the 30-second limit
     * and opens speech recognition.
     */
    private fun openSoundGif() {
        if (mobileIndex == earphoneIndex) {
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
            return
        }
        if (type == 0) {
            if (AudioModeUtils.isWiredHeadsetConnected()) {
                viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = true
            } else {
                showToast(getString(R.string.zwsvibe_please_pair_headset_first))
                isRecording = false
                closeSoundGif()
                return
            }
        } else {
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = true
        }
        isRecording = true
        if (isPlaying) {
            IflyAiViewModel.stopChatMessageToAudio()
        }
        isPlaying = false
        // The earphones-app build always passes 1 to the recorder; other builds pass the tapped
        // side's type.
        if (App.getInstance().isEarphonesApp) {
            PcmRecorder.startRecording(1)
        } else {
            PcmRecorder.startRecording(type)
        }
        updateBottomUi()
        // Any earlier limit is removed first, so only one 30-second timer is pending.
        handler.removeMessages(2)
        handler.sendEmptyMessageDelayed(2, 30000L)
        startSpeechToText()
    }


    /**
     * Syncs the bottom bar with isRecording and scrolls to the end unless the user is touching the
     * list.
     */
    private fun updateBottomUi() {
        if (!isMove) {
            viewBinding.recyclerView.stopScroll()
            viewBinding.nestedScrollView.post {
                viewBinding.nestedScrollView.scrollTo(
                    0, viewBinding.nestedScrollView.getChildAt(0).bottom
                )
            }
        }
        if (isRecording) {
            // The label names the language being listened to: earphone language for type 0, phone
            // language otherwise.
            var name: CharSequence = viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text
            if (type != 0) name = viewBinding.iflyMobileEarphoneTranslationMobileTv.text
            viewBinding.iflySimultaneousInterpretationTranslateStartTv.text =
                getString(R.string.ai_simultaneous_interpretation_sound) + name
        } else {
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = false
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = false
        }
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility =
            if (isRecording) View.VISIBLE else View.GONE
        viewBinding.iflySimultaneousInterpretationTranslateStopLl.visibility =
            if (isRecording) View.GONE else View.VISIBLE
        viewBinding.iflyMobileEarphoneMicGifWv.visibility = if (isRecording) View.VISIBLE else View.GONE
    }


    /**
     * isRecording is cleared first, so a recognition callback arriving afterwards does not restart
     * a session.
     */
    private fun closeSoundGif() {
        isRecording = false
        updateBottomUi()
        PcmRecorder.stopRecording()
        IflyAiViewModel.stopSpeechToText()
    }


    /**
     * contents holds the chunks of the bubble being spoken, in order. isFirst makes the
     * empty-state view hide only once.
     */
    private var contents: ArrayList<String> = arrayListOf()
    private var isFirst = true


    /**
     * Opens one recognition session in the tapped side's language (earphoneIndex for type 0,
     * otherwise mobileIndex). The callback may restart it, so listening continues across sentences
     * until something clears isRecording.
     */
    private fun startSpeechToText() {
        isRecording = true
        isPlaying = false
        var index = mobileIndex
        if (type == 0) index = earphoneIndex
        IflyAiViewModel.startSpeechToText(
            1, languageBeans[index].code,
            object : IflyAiViewModel.SpeechCallBack {
                override fun callBack(content: String?, isFinish: Boolean) {
                    if (isFinishing) return
                    // A start error, or an empty language list, ends recording instead of
                    // continuing.
                    if (content == "isStartError" && isFinish || languageBeans.isEmpty()) {
                        closeSoundGif()
                        return
                    }
                    if (content.isNullOrEmpty()) {
                        // An empty final result still translates the current bubble if it already
                        // holds text from earlier partial results.
                        if (isFinish && datas.isNotEmpty() && datas[datas.size - 1].id == currentId) {
                            val content = datas[datas.size - 1].content
                            if (content != null) {
                                if (content.isNotEmpty()) {
                                    // Pending 2 and 0 messages are dropped, then 0 is sent, so
                                    // recording stops on the main thread exactly once.
                                    handler.removeMessages(2)
                                    handler.removeMessages(0)
                                    handler.sendEmptyMessage(0)
                                    translation(datas[datas.size - 1].content!!)
                                    // Cleared right away, unlike the handler's delayed
                                    // closeSoundGif, so the restart check below does not open a
                                    // new session.
                                    isRecording = false
                                }
                            }
                        }
                    } else {
                        addBean(content)
                        if (isFinish) {
                            handler.removeMessages(2)
                            handler.removeMessages(0)
                            handler.sendEmptyMessage(0)
                            translation(content)
                            isRecording = false
                        }
                    }
                    updateMoveToBottom()
                    // A final result that led to no translation, such as an empty one on a new id,
                    // starts the next session while recording is still on.
                    if (isFinish && isRecording) startSpeechToText()
                }
            }
        )
    }

    /**
     * Overwrites the last bubble while it still has the current id, so partial results replace
     * rather than append. Otherwise it adds a new bubble whose direction comes from type.
     */
    private fun addBean(content: String) {
        var isInserted = false
        if (datas.isNotEmpty() && datas[datas.size - 1].id == currentId) {
            datas[datas.size - 1].content = content
        } else {
            if (type == 0) {
                originalIndex = earphoneIndex
                translationIndex = mobileIndex
            } else {
                originalIndex = mobileIndex
                translationIndex = earphoneIndex
            }
            // New bubble with an empty translation, the source language code, and the target
            // language's vcn, which is later passed to speech playback.
            val bean = AiFaceToFaceTranslateBean(
                currentId,
                content,
                "",
                false,
                languageBeans[originalIndex].code,
                languageBeans[translationIndex].vcn,
                type == 1
            )
            datas.add(bean)
            isInserted = true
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

    private fun translation(content: String) {
        // Relies on originalIndex and translationIndex set by addBean. If
        // IflyLanguageUtil.isAllowed rejects X→Y, it requests X→cn now, and getTranslateMessage
        // then sends cn→Y.
        val original = languageBeans[originalIndex].translateCode
        var translation = languageBeans[translationIndex].translateCode
        if (!IflyLanguageUtil.isAllowed(original, translation)) {
            isTranslateMidder = true
            translation = "cn"
        }
        getTranslateMessage(content, original, translation, currentId)
        // The request keeps the old id, so the reply finds its bubble even after newer bubbles are
        // added.
        currentId++
    }


    /**
     * Can be called from recognition callbacks, so the scroll is moved onto the main thread.
     */
    private fun updateMoveToBottom() {
        if (!isMove) {
            runOnUiThread {
                viewBinding.recyclerView.stopScroll()
                viewBinding.nestedScrollView.post {
                    viewBinding.nestedScrollView.scrollTo(
                        0, viewBinding.nestedScrollView.getChildAt(0).bottom
                    )
                }
            }
        }
    }

    //获取翻译信息
    private fun getTranslateMessage(
        content: String,
        original: String,
        translation: String,
        messageId: Int
    ) {
        // The flag is read and cleared before the request, so the second hop, which calls this
        // method again, sees false and ends the chain.
        val isMidder = isTranslateMidder
        isTranslateMidder = false
        // With empty text or no languages, no request is sent; currentId has already been
        // incremented by translation().
        if (content.length > 0 && languageBeans.size > 0) {
            IflyAiViewModel.getTranslateMessage(
                content,
                original, translation,
                object : IflyAiViewModel.CallBack {
                    override fun callBack(result: String?) {
                        if (result.isNullOrEmpty()) return
                        // The second-hop target is read when the reply arrives, from the current
                        // type: type 0 targets mobileIndex, otherwise earphoneIndex.
                        if (isMidder) {
                            getTranslateMessage(
                                result, "cn",
                                languageBeans[if (type == 0) mobileIndex else earphoneIndex].translateCode,
                                messageId
                            )
                        } else {
                            //发送设备
                            if (judgeConnectStatus(false)) {
                                device?.setAiTranslateData(result, 2)
                            }
                            runOnUiThread {
                                System.out.println("chong----------------result--" + result)
                                // The bubble is found by id rather than position because the list
                                // may have grown. Its translation is spoken at once unless
                                // something is already playing.
                                for (i in datas.indices) {
                                    if (datas[i].id == messageId) {
                                        datas[i].translateContent = result
                                        adapter.notifyItemChanged(i)
                                        if (!isPlaying) {
                                            playing(i)
                                        }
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
     * Returns true only when the device stored under Hawk key DEVICE resolves to a connected
     * FreeFitDevice, and stores it in device as a side effect. Toasts appear only when isShowToast
     * is true.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val deviceId = Hawk.get("DEVICE", "")
        // With isShowToast false, an empty id does not return here; it falls through to the
        // lookup.
        if (TextUtils.isEmpty(deviceId) && isShowToast) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }

        // Any exception from the lookup or the cast leaves device null, which ends in false.
        device = try {
            FirBluetoothManager.getInstance().getDevice(deviceId) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        device?.let {
            if (it.isConnected) {
                return true
            }
        }

        if (isShowToast) {
            showToast(R.string.device_not_connect)
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRecording) IflyAiViewModel.stopSpeechToText()
        if (isPlaying) IflyAiViewModel.stopChatMessageToAudio()
        PcmRecorder.stopRecording()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * isGetedTTs is set once a chunk's callback returns "0". While set, playing(content, …) may
     * issue the next request directly.
     */
    private var isGetedTTs = false
    private var isPlaying = false

    /**
     * When AudioModeUtils.isHasBtConnect() is true, nothing is played: audio stops and message 0
     * is sent, which also stops recording. Otherwise it plays only an in-range bubble with a
     * translation, while nothing else is playing.
     */
    private fun playing(position: Int) {
        System.out.println("chong------------ifly--position==" + position + "--" + datas.size + "--" + isPlaying)
        if (AudioModeUtils.isHasBtConnect()) {
            isPlaying = false
            IflyAiViewModel.stopChatMessageToAudio()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }
        if (position < datas.size && datas.size != 0 && position >= 0 && !isPlaying && datas[position].translateContent.isNotEmpty()) playChatMessageToAudio(
            position
        )
    }

    /**
     * Splits the translation into a first piece of 100 characters and 200-character pieces after
     * that. For example, 430 characters give 100, then 330 remaining as (330+199)/200 = 2 pieces
     * of 200 and 130.
     */
    private fun playChatMessageToAudio(position: Int) {
        currIndex = 0
        contents.clear()
        val translateContent = datas[position].translateContent
        val speaker = datas[position].vcn
        if (translateContent.length > 100) {
            playing(translateContent.substring(0, 100), speaker, position)
            val remainingHz = translateContent.substring(100)
            val len = 200
            val size = (remainingHz.length + len - 1) / len
            val arr = ArrayList<String>()
            for (i in 0 until size) {
                val str = remainingHz.substring(
                    i * len,
                    (i * len + len).coerceAtMost(remainingHz.length)
                )
                arr.add(str)
            }
            // 如果最后一个字符串的长度小于50,则将它和倒数第二个字符串相加
            if (arr.size >= 2 && arr.get(arr.size - 1).length < 50) {
                val temp = arr[arr.size - 2] + arr[arr.size - 1]
                arr[arr.size - 2] = temp
                arr.removeAt(arr.size - 1)
            }

            for (i in arr) {
                playing(i, speaker, position)
            }
        } else {
            playing(translateContent, speaker, position)
        }
    }

    /**
     * Queues a chunk. A speech request starts only for the first chunk, or once the previous chunk
     * has reported "0"; otherwise the chunk waits in contents for getTTs to reach it.
     */
    private fun playing(content: String, vcn: String, position: Int) {
        System.out.println("chong-----------playing--currIndex=" + currIndex + "--" + content)
        if (content.isNotEmpty()) {
            contents.add(content)
            if (!isPlaying || isGetedTTs) {
                isPlaying = true
                datas[position].isPlaying = true
                runOnUiThread { adapter.notifyItemChanged(position) }
                // Re-arms the 30-second playback limit that message 1 enforces.
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, (30 * 1000).toLong())
                getTTs(content, vcn, position)
            }
        }
    }

    /**
     * Requests speech for one chunk together with its position currIndex, and walks the queue in
     * contents through its callback.
     */
    private fun getTTs(content: String, vcn: String, position: Int) {
        isGetedTTs = false
        IflyAiViewModel.playChatMessageToAudio(1.0f, 1.0f, content, vcn,
            currIndex, object : IflyAiViewModel.CallBack {
                override fun callBack(result: String?) {
                    // Result "0" moves to the next queued chunk, if there is one.
                    if (result == "0") {
                        isGetedTTs = true
                        currIndex++
                        if (contents.size > currIndex) getTTs(contents[currIndex], vcn, position)
                    } else if (result == "1") {
                        handler.removeMessages(1)
                        handler.sendEmptyMessageDelayed(1, (30 * 1000).toLong())
                    } else {
                        // Any other result fires message 1 immediately, which stops playback and
                        // clears the bubble flags.
                        handler.removeMessages(1)
                        handler.sendEmptyMessage(1)
                    }
                }
            })
    }

    /**
     * Returns true when a language change or bubble tap must be refused: when checkBtConnected()
     * fails (after its toast), or while recording (with a toast).
     */
    private fun checkPlaying(): Boolean {
        if (checkBtConnected()) {
            if (isRecording) showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
            return false || isRecording
        }
        return true;
    }

    /**
     * Returns false, with a toast, when AudioModeUtils.isHasBtConnect() is true.
     */
    private fun checkBtConnected(): Boolean {
        if (AudioModeUtils.isHasBtConnect()) {
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, TranslationActivity::class.java))
        }
    }

    /**
     * Reloads both languages from Hawk after the picker closes.
     */
    override fun onDialogDismiss() {
        System.out.println("chong----------------onDialogDismiss")
        updateUi()
    }

}
