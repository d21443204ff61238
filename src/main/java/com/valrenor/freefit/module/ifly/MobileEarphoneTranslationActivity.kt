/*
 * Runs spoken translation between a phone side and an earphone side, each with a language code
 * kept in Hawk. A mic tap sets type, passes the permission and headset checks, and starts
 * PcmRecorder and streaming recognition under a 30-second limit. Partial results fill the open
 * list row, and a final result sends that row for translation, through a "cn" pivot when the pair
 * is not allowed directly. Replies land on the row with the matching id, go to the bound device
 * when it is connected, and are spoken as queued synthesis chunks on a route chosen per row.
 * Handler messages end recognition (0), playback (1) and forced or timed-out recording (2).
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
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
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyMobileEarphoneTranslationBinding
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
import com.valrenor.freefit.utils.BluetoothMusicControlUtil
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 手机耳机
 */
class MobileEarphoneTranslationActivity: BaseActivity<AIView?, AIPresenter?, ViewBinding?>(),
    AIView, View.OnClickListener, SelectLanguageDialogFragment.OnDialogDismissListener {

    /**
     * Assigned only in getViewBinding; every view in this screen is read through it.
     */
    private lateinit var viewBinding: ActivityIflyMobileEarphoneTranslationBinding
    private lateinit var adapter: AiFaceToFaceTranslateAdapter
    /**
     * Rows shown by the adapter, which holds this same list. Rows are only appended at the end,
     * and only the last row is updated by recognition.
     */
    private var datas = ArrayList<AiFaceToFaceTranslateBean>()
    /**
     * True while a finger is down or moving on the list; while it is set, the automatic scroll to
     * the bottom is skipped.
     */
    private var isMove = false

    /**
     * Id given to the row being recognised. translation() sends a request with this id and then
     * increments it. A last row whose id differs has therefore already been sent, and the next
     * result opens a new row.
     */
    private var currentId = 1
    /**
     * Source and target indices into languageBeans for the open row. addBean sets them from type
     * when it creates a row, and translation() reads them.
     */
    private var originalIndex = 0
    private var translationIndex = 0
    private var languageBeans = ArrayList<LanguageBean>()
    /**
     * Index of the phone-side language, stored as the original code. It stays 0 until a stored
     * code matches.
     */
    private var mobileIndex = 0
    /**
     * Index of the earphone-side language, stored as the translation code. It starts at 1.
     */
    private var earphoneIndex = 1
    /**** 是否正在播放合成声音  */
    private var isPlaying = false
    /**** 是否正在录音  */
    private var isRecording = false
    /**
     * Flips on each layout pass while the keyboard is up, so the list scrolls on every second pass
     * only.
     */
    private var isScroll = false
    /**
     * Bound device cached by judgeConnectStatus; null when the lookup failed or threw.
     */
    var device: FreeFitDevice? = null

    /**
     * 刷新UI消息，播放录音，获取合成
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // Messages can still arrive after finish(); returning early keeps them away from the
            // closing screen.
            if (isFinishing) {
                return false
            }

            when (msg.what) {
                0 -> {/**** 关闭语音识别动画  */
                    closeSoundGif()
                }

                1 -> {/**** 播放完毕，刷新列表，取消播放动画  */
                    // Ends playback, either when the 30-second limit armed by playing/getTTs runs
                    // out or at once on a synthesis failure. Clearing isPlaying lets the next
                    // reply start playing.
                    isPlaying = false
                    IflyAiViewModel.stopChatMessageToAudio()
                    updateAdapterUi()
                }

                2 -> {/**** 录音超时或强制结束，关闭录音；最后一条尚未翻译则进行翻译  */
                    closeSoundGif()

                    // Handles the forced stop button and the 30-second recording limit. The last
                    // row is sent only if it holds recognised text and has no translation text
                    // yet.
                    if (datas.size > 0) {
                        val content = datas[datas.size - 1].content
                        if (!TextUtils.isEmpty(content)) {
                            if (TextUtils.isEmpty(datas[datas.size - 1].translateContent)) {
                                translation(datas[datas.size - 1].content!!)
                            }
                        }
                    }
                }
            }
            return false
        }
    })


    /**
     * Set on each mic tap before the permission request. It picks the recognition language, the
     * row side recorded by addBean (isRight is type == 1) and the second-leg target of a pivot
     * translation; -1 until the first tap.
     */
    private var type = -1//0表示用耳机说翻译成手机语音，1表示翻译成耳机语音
    /**
     * Set when the source and target pair has no direct route. The first reply is then sent again
     * from "cn" to the real target. Each request reads and clears the flag when it is sent.
     */
    private var isTranslateMidder = false//是否过中文转译

    /**
     * Creates the binding and keeps it in viewBinding before handing it to the base class.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyMobileEarphoneTranslationBinding.inflate(layoutInflater)

        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        // The screen stays on while this screen is open; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        viewBinding.iflyMobileEarphoneTranslationMobileTv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneTranslationEarphoneTv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneNoteIv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicMobileLl.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicEarphoneLl.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneSwapLanguageIv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicMobileRb.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicEarphoneRb.setOnClickListener(this)

        viewBinding.iflySimultaneousInterpretationTranslateStartLl.setOnClickListener(this)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AiFaceToFaceTranslateAdapter(R.layout.item_ifly_face_to_face_translation, datas,0)
        viewBinding.recyclerView.adapter = adapter
        // A row tap toggles playback. It is blocked while recording or when the headset check
        // fails. A tap on a row marked playing whose player still runs is ignored. Otherwise every
        // row's mark is cleared and synthesis is stopped, and the tapped row plays only if it was
        // not the marked one. So tapping a marked row whose player already stopped just clears the
        // mark.
        adapter.setCallBack { index ->
            if (!checkPlaying()) {
                val isPlayingTemp = datas.get(index).isPlaying
                //已经在播放，不处理
                if (isPlayingTemp && MediaPlayerUtils.isPlaying()) {
                    return@setCallBack
                }

                for (bean in datas) {
                    if (bean.isPlaying) {
                        bean.isPlaying = false
                    }
                }
                isPlaying = false
                IflyAiViewModel.stopChatMessageToAudio()

                //准备播放
                if (!isPlayingTemp) {
                    playing(index)
                }
                runOnUiThread { adapter.notifyDataSetChanged() }
            }
        }

        // Finishes the screen whenever the call-state listener fires.
        PhoneHelper.getInstance(this).setOnCallStateListener({ finish() })
    }

    override fun initData() {
        // Sets both language indices and labels before any tap can start recording.
        initLanguage()

        /**** 键盘弹起时列表滚动到底部  */
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            // The keyboard counts as open when the part hidden below the visible frame is more
            // than a quarter of the root height. For example, a root of 2000 px with a visible
            // bottom of 1200 px gives 800 > 500.
            val rect = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight: Int = viewBinding.root.height
            val keypadHeight = screenHeight - rect.bottom
            if (keypadHeight > screenHeight * 0.25) { //说明是软件盘弹起
                if (adapter.itemCount > 0) {
                    // Because isScroll alternates, the list scrolls on every second layout pass
                    // while the keyboard stays open, not on each pass.
                    if (isScroll) {
                        isScroll = false
                    } else {
                        isScroll = true
                        scrollToBottom(viewBinding.recyclerView)
                    }
                }
            }
        }

        /**** 如果用户正在滑动就暂时先不处理滑动  */
        viewBinding.recyclerView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> isMove = true
                MotionEvent.ACTION_UP -> isMove = false
                MotionEvent.ACTION_MOVE -> isMove = true
            }
            // The event still goes to the list's own handling before being reported as consumed,
            // so scrolling keeps working while isMove is tracked.
            view.onTouchEvent(event)
            true
        }

        // Recorder levels drive the wave view that is visible during recording.
        IflyAiViewModel.setDBCallBack(object :IflyAiViewModel.PcmDBCallBack{
            override fun callBack(db: Float) {
                viewBinding.iflyMobileEarphoneMicGifWv.updateWaveData(db)
            }
        })
    }

    /**
     * 初始化语言/功能
     */
    private fun initLanguage() {
        languageBeans = IflyLanguageUtil.getAllLanguageBean(this)
        var translationCode = Hawk.get("ai_translation_language_code", "")
        var originalCode = Hawk.get("ai_original_language_code", "")
        // With no stored code, the app language string is used, with "zh" mapped to "cn" to match
        // the translate codes.
        if (originalCode.equals("")) {
            originalCode = getString(R.string.app_language)
            if (originalCode == "zh") {
                originalCode = "cn"
            }
        }
        if (translationCode.equals("")) {
            translationCode = getString(R.string.app_language)
            if (translationCode == "zh") {
                translationCode = "cn"
            }
        }
        // Equal codes would give both sides the same language. The target therefore becomes "cn"
        // when the source is "en", and "en" otherwise. For example, app language "zh" with nothing
        // stored gives source "cn" and target "en".
        if (originalCode.equals(translationCode)) {
            translationCode = if (originalCode.equals("en")) "cn" else "en"
        }

        var isTrue = false
        var isZh = false
        // The translation code maps to the earphone side and the original code to the phone side.
        // As soon as both are found, the pair is saved and the method returns.
        for ((i,bean) in languageBeans.withIndex()) {
            if (bean.translateCode == translationCode) {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = bean.name
                if(App.getInstance().isEarphonesApp()){
                    viewBinding.iflyMobileEarphoneMicEarphoneRb.text = bean.name
                }
                earphoneIndex = i
                isZh = true
            }
            if (bean.translateCode == originalCode) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text = bean.name
                if(App.getInstance().isEarphonesApp()){
                    viewBinding.iflyMobileEarphoneMicMobileRb.text = bean.name
                }
                mobileIndex = i
                isTrue = true
            }

            if(isTrue && isZh){
                Hawk.put("ai_translation_language_code", translationCode)
                Hawk.put("ai_original_language_code", originalCode)

                return
            }
        }

        // Reached only when a code was not found. The earphone side falls back to "en" and the
        // phone side to "cn". A side whose fallback is also missing keeps the index left by the
        // first loop, or its initial value.
        for((i,bean) in languageBeans.withIndex()){
            if (bean.translateCode == "en") {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = bean.name
                if(App.getInstance().isEarphonesApp()){
                    viewBinding.iflyMobileEarphoneMicEarphoneRb.text = bean.name
                }
                earphoneIndex = i
            }
            if (bean.translateCode == "cn") {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text = bean.name
                if(App.getInstance().isEarphonesApp()){
                    viewBinding.iflyMobileEarphoneMicMobileRb.text = bean.name
                }
                mobileIndex = i
            }
        }

        // Labels are set again from the final indices, and then "en" and "cn" are stored as the
        // pair, whatever the indices hold.
        viewBinding.iflyMobileEarphoneTranslationMobileTv.text =languageBeans[mobileIndex].name
        if(App.getInstance().isEarphonesApp()){
            viewBinding.iflyMobileEarphoneMicMobileRb.text = languageBeans[mobileIndex].name
        }
        viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = languageBeans[earphoneIndex].name
        if(App.getInstance().isEarphonesApp()){
            viewBinding.iflyMobileEarphoneMicEarphoneRb.text = languageBeans[earphoneIndex].name
        }

        Hawk.put("ai_translation_language_code", "en")
        Hawk.put("ai_original_language_code", "cn")
    }

    /**
     * 更新ui
     */
    private fun updateUi(){
        // Re-reads both codes from Hawk after a swap or a dialog close. A code not found in the
        // list leaves that side's index and label unchanged.
        languageBeans = IflyLanguageUtil.getAllLanguageBean(this)
        for((i,bean) in languageBeans.withIndex()){
            if(bean.translateCode == Hawk.get("ai_translation_language_code", "")){
                println("chong-------------bean.code==${bean.code}--${bean.name}")
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = bean.name
                if(App.getInstance().isEarphonesApp()){
                    viewBinding.iflyMobileEarphoneMicEarphoneRb.text = bean.name
                }
                earphoneIndex = i
            }
            if (bean.translateCode == Hawk.get("ai_original_language_code", "")) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text = bean.name
                if(App.getInstance().isEarphonesApp()){
                    viewBinding.iflyMobileEarphoneMicMobileRb.text = bean.name
                }
                mobileIndex = i
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ifly_mobile_earphone_translation_mobile_tv -> {/*** 选择原文语言  */
                // Language dialogs are blocked while recording or when the headset check fails;
                // onDialogDismiss refreshes the labels afterwards.
                if (!checkPlaying()) {
                    SelectLanguageDialogFragment.newInstance(this, false)
                }
            }

            R.id.ifly_mobile_earphone_translation_earphone_tv -> {/*** 选择翻译语言  */
                if (!checkPlaying()) {
                    SelectLanguageDialogFragment.newInstance(this, true)
                }
            }

            R.id.ifly_mobile_earphone_mic_earphone_ll,
            R.id.ifly_mobile_earphone_mic_earphone_rb -> {/*** 耳机录音  */
                // Earphone mic: type 0 recognises speech in the earphone-side language and
                // translates it into the phone-side language.
                type = 0
                checkAudioPermission()
            }

            R.id.ifly_mobile_earphone_mic_mobile_ll,
            R.id.ifly_mobile_earphone_mic_mobile_rb -> {/*** 手机录音  */
                // Phone mic: type 1 recognises speech in the phone-side language and translates it
                // into the earphone-side language; these rows are marked isRight.
                type = 1
                checkAudioPermission()
            }

            R.id.ifly_simultaneous_interpretation_translate_start_ll -> {/*** 强制结束  */

                // Drops the pending 30-second limit so that the stop runs once, right now.
                handler.removeMessages(2)
                handler.sendEmptyMessage(2)
            }

            R.id.ifly_mobile_earphone_swap_language_iv -> {/*** 交换语言  */
                if (checkPlaying()) {
                    return
                }

                // Swaps the two stored codes, not the indices; updateUi then rebuilds the indices
                // and labels from Hawk.
                val temp = Hawk.get("ai_translation_language_code", "")
                Hawk.put("ai_translation_language_code", Hawk.get("ai_original_language_code", ""))
                Hawk.put("ai_original_language_code", temp)
                updateUi()

                if(App.getInstance().isEarphonesApp()){
                    AnimatorUtil.startAnimator(viewBinding.iflyMobileEarphoneSwapLanguageIv)
                }
            }

            R.id.ifly_mobile_earphone_note_iv -> {/*** 查看AI须知  **/
                MobileEarphoneNoteDialogFragment.newInstance(this)
            }
        }
    }

    /**
     * 检查录音权限
     */
    private fun checkAudioPermission() {
        PermissionX.init(this)
            .permissions(*(PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO))
            .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                if (allGranted) {
                    // A tap while recording stops the recording. Otherwise recording starts only
                    // if the headset check passes. Nothing happens when permission is refused.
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
     * 打开语音录制动画
     */
    private fun openSoundGif() {
        //原文语言和目标语言一致，直接报错
        if (mobileIndex == earphoneIndex) {
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
        } else {
            if(type == 0){
                // Earphone recording needs a wired headset as reported by AudioModeUtils; without
                // one, the state is reset and nothing starts.
                if(AudioModeUtils.isWiredHeadsetConnected()){//功能执行前，先检测设备是否正常
                    viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected =true
                }else{
                    showToast(getString(R.string.zwsvibe_please_pair_headset_first))
                    isRecording = false
                    closeSoundGif()
                    return
                }
            }else{
                viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = true
            }
            isRecording = true
            // Starting a recording stops any synthesis in progress and clears the playing flag.
            if(isPlaying){
                IflyAiViewModel.stopChatMessageToAudio()
            }
            isPlaying = false

            // The earphones-app build always records with mode 1; other builds pass type.
            if (App.getInstance().isEarphonesApp) {
                PcmRecorder.startRecording(1)
            } else {
                PcmRecorder.startRecording(type)
            }
            updateBottomUi()
            handler.removeMessages(2)
            // Arms the 30-second recording limit; message 2 then stops recording and translates
            // the last row.
            handler.sendEmptyMessageDelayed(2, 1000 * 30.toLong())
            startSpeechToText()
        }
    }

    /**
     * 更新录音控件
     */
    private fun updateBottomUi(){
        //如果用户正在滑动就暂时先不处理滑动
        if (!isMove) {
            scrollToBottom(viewBinding.recyclerView)
        }

        // While recording, the stop button shows the sound label followed by the language name of
        // the speaking side: the earphone side for type 0, the phone side for type 1.
        if(isRecording){
            // 本项：使用和将使用语言的本地文字, 例：English; 日本
            var text = viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text
            if (type == 0){
                text = viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text
            }else{
                text = viewBinding.iflyMobileEarphoneTranslationMobileTv.text
            }
            val sound = getString(R.string.ai_simultaneous_interpretation_sound)
            viewBinding.iflySimultaneousInterpretationTranslateStartTv.text = sound + text
        }else{
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = false
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = false
        }

        //toggle-按钮转到下一状态 -> 结束按钮
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility = if (isRecording) View.VISIBLE else View.GONE
        viewBinding.iflySimultaneousInterpretationTranslateStopLl.visibility = if (isRecording) View.GONE else View.VISIBLE

        viewBinding.iflyMobileEarphoneMicGifWv.visibility = if (isRecording) View.VISIBLE else View.GONE
    }

    /**
     * 关闭语音录制动画
     */
    private fun closeSoundGif() {
        // isRecording is reset first so that updateBottomUi hides the wave view and the stop
        // button; the recorder and recognition are stopped after that.
        isRecording = false
        updateBottomUi()

        PcmRecorder.stopRecording()
        IflyAiViewModel.stopSpeechToText()
    }

    /**
     * Position in contents of the chunk being synthesised. isFirst hides the empty placeholder on
     * the first inserted row. isGetedTTs turns true when a chunk's synthesis reports success and
     * false when a new request starts.
     */
    private var currIndex = 0
    private var isFirst = true
    private var isGetedTTs = false

    /**
     * 获取语音转译文字
     */
    private fun startSpeechToText() {
        // Also called from its own callback after a final result that left nothing to translate,
        // so recognition goes on in segments until it is stopped.
        isRecording = true
        isPlaying = false

        // The recognition language follows the side being spoken into: the earphone language for
        // type 0, the phone language for type 1.
        val languageIndex = if(type==0) earphoneIndex else mobileIndex
        IflyAiViewModel.startSpeechToText(1,languageBeans[languageIndex].code, object : IflyAiViewModel.SpeechCallBack {
            override fun callBack(result: String?, isFinish: Boolean) {
                if (isFinishing) {
                    return
                }

                // A start error, or an empty language list, ends recording at once.
                if ((result == "isStartError" && isFinish) || languageBeans.isEmpty()) {
                    closeSoundGif()
                    return
                } else {
                    //根据语言翻译
                    if (!result.isNullOrEmpty()) {//这里只刷新最新一条的数据
                        // Each partial result replaces the open row's text, so the row shows the
                        // latest result.
                        addBean(result)
                        if (isFinish) {
                            //避免翻译部分，被强制结束
                            handler.removeMessages(2)
                            handler.removeMessages(0)
                            handler.sendEmptyMessage(0)

                            //翻译已经结束，具备开始翻译条件,把原文做翻译，然后关闭动画
                            translation(result)
                            // Cleared here so that the restart check below does not open another
                            // segment.
                            isRecording = false
                        }
                    } else if (isFinish) {
                        // A final callback without text still translates the open row when it
                        // holds earlier partial text; the id check skips rows that were already
                        // sent.
                        if (datas.size > 0 && datas[datas.size - 1].id == currentId) {
                            val content = datas[datas.size - 1].content
                            if (!TextUtils.isEmpty(content)) {
                                //避免翻译部分，被强制结束
                                handler.removeMessages(2)
                                handler.removeMessages(0)
                                handler.sendEmptyMessage(0)

                                //翻译已经结束，具备开始翻译条件,把原文做翻译，然后关闭动画
                                translation(datas[datas.size - 1].content!!)
                                isRecording = false
                            }
                        }
                    }
                }
                updateMoveToBottom()

                //判断isFinish为true且仍在录音，可以进行下一步语音转译
                if (isFinish && isRecording) {
                    startSpeechToText()
                }
            }
        })
    }

    /**
     * 刷新列表，及删除、添加相关数据
     *
     * @param result
     */
    private fun addBean(result: String?) {
        var isInserted = false
        // Opens a new row when the list is empty or the last row already has a translation request
        // (its id is below currentId). Otherwise the partial result replaces the open row's text.
        if (datas.isEmpty() || datas.get(datas.size - 1).id != currentId) {
            // The side indices are fixed when the row is created, and translation() later reads
            // them for that row.
            if (type == 0) {
                originalIndex = earphoneIndex
                translationIndex = mobileIndex
            } else {
                originalIndex = mobileIndex
                translationIndex = earphoneIndex
            }
            // The row stores the source code, the target language's vcn and type == 1; playback
            // later reads bean.vcn and bean.isRight.
            val bean = AiFaceToFaceTranslateBean(
                currentId,
                result,
                "",
                false,
                languageBeans[originalIndex].code,
                languageBeans[translationIndex].vcn,
                type==1
            )
            datas.add(bean)
            isInserted = true
        } else {
            datas.get(datas.size - 1).content = result
        }

        // A new row is announced as inserted and an updated row as changed; the first insert also
        // hides the empty placeholder.
        runOnUiThread(Runnable {
            if (isInserted) adapter.notifyItemInserted(datas.size - 1)
            else adapter.notifyItemChanged(datas.size - 1)
            if (isFirst) {
                isFirst = false
                viewBinding.iflySimultaneousInterpretationEmptyLl.visibility = View.GONE
            }
        })
    }

    /**
     * 调用翻译接口，并刷新列表UI
     */
    private fun translation(result: String) {
        //如果是英文、中文，以及其他国家之间的翻译，不走中间层翻译
        val original = languageBeans[originalIndex].translateCode
        // Both codes come from the indices fixed when the open row was created.
        val translation = languageBeans!![translationIndex].translateCode
        var isTrue = IflyLanguageUtil.isAllowed(original, translation)
        //允许直接翻译就直接翻译，否则先转为中文再翻译
        var newTranslation = translation
        // When isAllowed rejects the pair, the first request goes to "cn", and the flag tells
        // getTranslateMessage to pass the reply on. For example, with source A and target B not
        // allowed, A goes to cn and then cn goes to B under the same row id.
        if (!isTrue) {
            isTranslateMidder = true
            newTranslation = "cn"
        }
        // currentId is captured before the increment so the reply lands on the row that was recognised.
        getTranslateMessage(result, original, newTranslation, currentId)

        // Incrementing closes the row, so the next recognition result opens a new one.
        currentId++
    }

    /**
     * 移动到底部
     */
    private fun updateMoveToBottom() {
        //如果用户正在滑动就暂时先不处理滑动
        if (!isMove) {
            runOnUiThread { scrollToBottom(viewBinding.recyclerView) }
        }
    }

    /**
     * 获取翻译结果，刷新列表并播放
     *
     * @param content
     * @param original
     * @param translation
     * @param id
     */
    private fun getTranslateMessage(content: String?, original: String, translation: String, id: Int) {
        // The flag is copied and cleared before the request, so each call uses the pivot decision
        // made for it and the nested second leg runs without a pivot.
        val isMidder = isTranslateMidder
        isTranslateMidder = false
        // Empty text or an empty language list sends nothing, and the row keeps an empty
        // translation.
        if (content!!.length > 0 && languageBeans!!.size > 0) {
            IflyAiViewModel.getTranslateMessage(content, original, translation, object : IflyAiViewModel.CallBack {
                override fun callBack(result: String?) {
                    if (!result.isNullOrEmpty()) {
                        //如果是英文-韩国等不是中-+文之间的翻译，进行中文中间层翻译
                        if (isMidder) {
                            // The second-leg target is read from the current type and indices. It
                            // matches the row's target as long as neither has changed since
                            // recognition.
                            val translation = languageBeans!![if (type==0) mobileIndex else earphoneIndex].translateCode
                            getTranslateMessage(result, "cn", translation, id)
                            return
                        }
                        // The final text also goes to the bound device when one is connected; no
                        // toast is shown here.
                        if (judgeConnectStatus(false)) {
                            device?.setAiTranslateData(result,2)
                        }
                        runOnUiThread(Runnable {
                            println("chong----------------result--$result")
                            var i = 0
                            // The row is found by id, not by position, so a late reply still lands
                            // on its own row; with no match nothing changes. Playback starts only
                            // when nothing else is playing.
                            for (bean in datas) {
                                if (bean.id == id) {
                                    bean.translateContent = result
                                    adapter.notifyItemChanged(i)
                                    if (!isPlaying) {
                                        playing(i)
                                    }
                                    break
                                }
                                i++
                            }
                            if (!isMove) {
                                scrollToBottom(viewBinding.recyclerView)
                            }
                        })
                    }
                }
            })
        }
    }

    private fun scrollToBottom(recyclerView: RecyclerView) {
        // Posted so that the scroll runs after the pending layout, including a row that was just
        // inserted.
        recyclerView.post(Runnable {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            layoutManager!!.scrollToPositionWithOffset(recyclerView.adapter!!.itemCount - 1, 0)
        })
    }

    /**
     * 检查设备连接状态
     *
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        // An empty stored address returns false early only when toasts are requested; otherwise
        // the lookup still runs.
        val deviceMac = Hawk.get("DEVICE", "")
        if (TextUtils.isEmpty(deviceMac) && isShowToast) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }
        // A lookup that throws, or a device of another type, ends as null and so counts as not
        // connected.
        device = try {
            FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (device != null && device!!.isConnected) {
            return true
        }
        if (isShowToast) {
            showToast(R.string.device_not_connect)
        }
        return false
    }

    override fun onResume() {
        super.onResume()

        // Each time the screen comes to the front, audio routing is set up and bluetooth music is
        // paused.
        AudioModeUtils.initBluetooth()

        BluetoothMusicControlUtil.pause(this)
    }

    override fun onStop() {
        super.onStop()

        BluetoothMusicControlUtil.pause(this)

        // Routing is cleared on leaving the screen while bluetooth audio is connected.
        if(AudioModeUtils.isBluetoothConnected()){
            AudioModeUtils.clearAudioRoutingWithDelay()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if(AudioModeUtils.isBluetoothConnected()){
            AudioModeUtils.clearAudioRoutingWithDelay()
        }

        // Recognition and synthesis are stopped only if they are running; the recorder is stopped
        // in every case.
        if(isRecording){
            IflyAiViewModel.stopSpeechToText()
        }
        if(isPlaying){
            IflyAiViewModel.stopChatMessageToAudio()
        }
        PcmRecorder.stopRecording()

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 准备播放语音
     *
     * @param position
     */
    private fun playing(position: Int) {
        println("chong------------ifly--position==$position--${datas.size}--$isPlaying")

        //蓝牙未处于佩戴状态，关闭播放
        if(AudioModeUtils.isHasBtConnect()){
            isPlaying = false
            IflyAiViewModel.stopChatMessageToAudio()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }

        // Only an existing row with translated text starts playing, and only when nothing else is
        // playing.
        if (position < datas.size && datas.size != 0 && position >= 0 && !isPlaying) {
            val bean = datas[position]
            if (bean.translateContent.length > 0) {

                println("chong------------bean.isRight==${bean.isRight}--${AudioModeUtils.isBluetoothConnected()}")
                // Phone-mic rows (isRight) go to bluetooth SCO while bluetooth is connected; every
                // other case uses the built-in speaker.
                if(AudioModeUtils.isBluetoothConnected() && bean.isRight){
                    AudioModeUtils.openBluetoothSco()
                }else{
                    AudioModeUtils.openBuiltinSpeaker()
                }

                // On API level S and later with bluetooth connected, playback first waits for the
                // chosen route to become ready.
                if (AudioModeUtils.isBluetoothConnected() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    waitBluetoothReadyThenPlay(position)
                } else {
                    playChatMessageToAudio(position)
                }

                println("chong------------bean.vcn==${bean.vcn}")
            }
        }
    }

    /**
     * 等待音频通道就绪后再播放
     */
    private fun waitBluetoothReadyThenPlay(position: Int){
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        println("chong---------ready==${AudioModeUtils.isBuiltinSpeakerReady(audioManager)}")

        // Polls up to 20 times at 100 ms intervals. Playback starts as soon as the route is ready,
        // or after about 2 seconds regardless.
        CoroutineScope(Dispatchers.Main).launch {
            for (i in 0 until 20) {
                // Readiness is checked for the route this row needs: SCO for isRight rows, the
                // speaker for the others.
                val isBt =datas[position].isRight && AudioModeUtils.isBluetoothScoReady(audioManager)
                val isSpeaker = !datas[position].isRight && AudioModeUtils.isBuiltinSpeakerReady(audioManager)
                if(isBt || isSpeaker){
                    // 音频通道已就绪，直接播放
                    playChatMessageToAudio(position)
                    return@launch
                }
                delay(100)
            }

            playChatMessageToAudio(position)
        }
    }

    /**
     * 延迟1500毫秒播放
     */
    private fun play(position: Int){
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            playChatMessageToAudio(position)
        }, 1500)
    }

    /**
     * 语音合成播放
     *
     * @param position
     */
    private fun playChatMessageToAudio(position: Int) {
        // Resets the chunk queue for this row, so a new play discards chunks left over from an
        // earlier one.
        currIndex = 0
        contents!!.clear()
        val bean = datas[position]
        val content = bean.translateContent
        val vcn = bean.vcn
        //分割加入进数组
        if (content.length <= 100) {
            playing(content, vcn, position)
        } else {
            val firstContent = content.substring(0, 100)
            playing(firstContent, vcn, position)
            val secondContent = content.substring(100)
            val partCount = 200
            val length = secondContent.length
            // Ceiling division: a remainder of 230 characters at 200 per part gives (230 + 199) /
            // 200 = 2 parts.
            val partNum = (length + partCount - 1) / partCount
            val tempContents = java.util.ArrayList<String>()
            for (i in 0 until partNum) {
                val start = i * partCount
                val end = minOf(start + partCount, length)
                val result = secondContent.substring(start, end)
                tempContents.add(result)
            }

            // 检查最后一个元素长度，如果短于50则合并
            if (tempContents.size >= 2 && tempContents[tempContents.size - 1].length < 50) {
                tempContents[tempContents.size - 2] += tempContents[tempContents.size - 1]
                tempContents.removeAt(tempContents.size - 1) // 删除最后一个元素
            }
            //分割播放
            for (i in tempContents.indices) {
                // All chunks are queued together; playing() starts synthesis for the first one
                // only, and getTTs works through the rest of the queue.
                playing(tempContents[i], vcn, position)
            }
        }
    }

    /**** 需要合成的文字  */
    private var contents = java.util.ArrayList<String>()

    /**
     * 插入文字，并且更新列表，执行合成播放
     *
     * @param content
     * @param vcn
     * @param position
     */
    private fun playing(content: String, vcn: String, position: Int) {
        println("chong-----------playing--currIndex=$currIndex--$content")
        // Empty chunks are dropped. Every other chunk is queued, and synthesis starts directly
        // only when nothing is playing or the last synthesis has already finished.
        if (content.length > 0) {
            contents!!.add(content)
            //正在播放且当前合成尚未完成，只加入队列
            if (isPlaying && !isGetedTTs) {
                return
            }
            // Marks the row as playing and arms the 30-second playback limit, which message 1
            // enforces.
            isPlaying = true
            datas[position].isPlaying = true
            runOnUiThread { adapter.notifyItemChanged(position) }
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 30000)
            getTTs(content, vcn, position)
        }
    }

    /**
     * 获取合成语音，并且播放波形图
     *
     * @param content
     * @param vcn
     * @param position
     */
    private fun getTTs(content: String, vcn: String, position: Int) {
        // Cleared before the request, so chunks that arrive in the meantime are only queued.
        isGetedTTs = false
        IflyAiViewModel.playChatMessageToAudio(1f, 1f, content, vcn, currIndex, object : IflyAiViewModel.CallBack {
            override fun callBack(result: String?) {
                // Result "0" moves currIndex on and synthesises the next queued chunk, if there is
                // one. Result "1" renews the 30-second limit and applies this row's route again.
                // Any other result ends playback at once through message 1.
                if (result == "0") {//合成成功
                    isGetedTTs = true
                    //合成成功，就把currIndex放到下一个
                    currIndex++
                    if (contents!!.size > currIndex) {
                        val content = contents!![currIndex]
                        getTTs(content, vcn, position)
                    }
                } else if (result == "1") {//正在播放
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 30000)

                    val bean = datas[position]
                    if(AudioModeUtils.isBluetoothConnected() && bean.isRight){
                        AudioModeUtils.openBluetoothSco()
                    }else{
                        AudioModeUtils.openBuiltinSpeaker()
                    }
                } else {//合成失败，结束播放
                    handler.removeMessages(1)
                    handler.sendEmptyMessage(1)
                }
            }
        })
    }

    /**
     * 更新播放状态
     */
    private fun updateAdapterUi(){
        // notify stays -1 when no row was playing, holds the row index when one was, and becomes
        // -2 for several. For example, rows 2 and 5 playing give 2, then -2, and a full refresh.
        var notify = -1
        for((i,bean) in datas.withIndex()){
            if (bean.isPlaying) {
                bean.isPlaying = false
                notify = if(notify == -1) i else -2//多个为-2，一个为i
            }
        }

        runOnUiThread {
            if(notify == -2){
                adapter.notifyDataSetChanged()
            }else if(notify != -1){
                adapter.notifyItemChanged(notify)
            }
        }
    }

    /**
     * 校验播放状态
     */
    private fun checkPlaying():Boolean{
        // Returns true to block an action, either when the headset check fails or while recording.
        // Only the recording case shows its toast here; the headset toast comes from
        // checkBtConnected.
        if(!checkBtConnected()){
            return true
        }
        if(isRecording){
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
        }
        return isRecording
    }

    /**
     * 校验自己的蓝牙是否连接
     */
    private fun checkBtConnected():Boolean{
        // Returns false and shows a toast when isHasBtConnect() reports true.
        if(AudioModeUtils.isHasBtConnect()){
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }
        return true
    }

    /**
     * Called when a language dialog closes; reloads both sides from Hawk.
     */
    override fun onDialogDismiss() {
        println("chong----------------onDialogDismiss")
        updateUi()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            // Starts this screen from the given activity with no extras.
            val intent = Intent(activity, MobileEarphoneTranslationActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
