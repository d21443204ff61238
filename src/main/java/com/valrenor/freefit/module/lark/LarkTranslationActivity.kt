/*
 * Runs a face-to-face voice translation screen between a phone-side language and an earphone-side
 * language, showing each utterance and its translation as a row in a list. A mic button sets
 * `type`, passes the permission and Bluetooth checks, then starts speech-to-text through
 * NewLarkAiViewModel, with source and target language indices picked from that side. Callback
 * codes 3 to 7 then feed partial text, final text, partial translation, final translation and
 * ready-to-play speech into `datas`, which the adapter renders. `currentId` groups one utterance:
 * it rises after the final recognized text, so the final translation is matched to `currentId -
 * 1`. Language choices persist in Hawk under two keys, and recording stops itself through handler
 * message 0 after 30 seconds.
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
import com.valrenor.freefit.module.ifly.SelectLanguageDialogFragment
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Description: AI翻译界面
 */
class LarkTranslationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener, SelectLanguageDialogFragment.OnDialogDismissListener {
    /**
     * Opens the screen from any activity with no extras; all state is rebuilt from Hawk in
     * initData.
     */
    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, LarkTranslationActivity::class.java))
        }
    }

    /**
     * Main-thread handler whose messages 0 and 2 both end recording; messages are ignored once the
     * activity is finishing, and returning false leaves the message to the default handling.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        if (isFinishing) return@Handler false
        when (it.what) {
            0, 2 -> closeSoundGif() //close
        }
        false
    }
    /**
     * True between openSoundGif and closeSoundGif, so a mic tap acts as a toggle: start when
     * false, stop when true.
     */
    private var isRecording: Boolean = false  //is open sound
    private lateinit var viewBinding: ActivityIflyTranslationBinding
    internal lateinit var adapter: AiFaceToFaceTranslateAdapter
    /**
     * Rows in arrival order; the last row is the one that partial results update while its id
     * equals currentId.
     */
    private var datas: ArrayList<AiFaceToFaceTranslateBean> = arrayListOf()
    /**
     * Id of the utterance being captured, starting at 1; updateSpeechText raises it after the
     * final text, so rows with a smaller id are closed and wait for their translation.
     */
    private var currentId = 1
    /**
     * Raised when a final translation comes back empty and set to the list size when playing gets
     * an out-of-range position.
     */
    private var indexPlaying = 0
    /**
     * Also decides which language is the source in startSpeechToText and is stored on each new row
     * as the flag `type == 1`.
     */
    private var type =
        0 //0:耳机上的MIC按键;1:手机页面的MIC按键

    /**
     * Time of the last translation sent to the device; updateTranslate skips sends made within 100
     * ms of it.
     */
    private var sendTime = 0L
    /**
     * True while a finger is on the list, so automatic scroll-to-bottom does not fight the user's
     * drag.
     */
    private var isMove = false
    private var languageBeans: ArrayList<LanguageBean> = arrayListOf()
    /**
     * mobileIndex and earphoneIndex point into languageBeans for the two sides; originalIndex and
     * translationIndex are the source and target of the current recording.
     */
    private var mobileIndex = 0  //手机上的语言
    private var earphoneIndex = 1 //耳机上的语言
    private var originalIndex = 0
    private var translationIndex = 0
    /**
     * Flips on each keyboard-open layout pass, so the keyboard listener scrolls on one pass and
     * skips the next.
     */
    private var isScroll = false

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyTranslationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        // Recording starts as soon as the view is built and is stopped only in onDestroy.
        PcmRecorder.startRecording(-1)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.iflyMobileEarphoneTranslationMobileTv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneTranslationEarphoneTv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneNoteIv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicMobileLl.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicEarphoneLl.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicMobileRb.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicEarphoneRb.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneSwapLanguageIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AiFaceToFaceTranslateAdapter(
            R.layout.item_ifly_face_to_face_translation,
            datas,
            3
        )
        viewBinding.recyclerView.adapter = adapter
        // Tapping a row toggles its playback: the row's old flag is kept, every flag is cleared
        // and playback stops, and the row is replayed only if it was not already playing, so
        // tapping a playing row just stops it.
        adapter.setCallBack { index ->
            if (checkPlaying()) return@setCallBack
            val isPlaying = datas[index].isPlaying
            datas.forEach {
                if (it.isPlaying) it.isPlaying = false
            }
            NewLarkAiViewModel.stopPlay()
            if (!isPlaying) {
                playing(index)
            }
            runOnUiThread { adapter.notifyDataSetChanged() }
        }
        // Any call-state change reported by PhoneHelper closes the screen.
        PhoneHelper.getInstance(this).setOnCallStateListener {
            finish()
        }
        //empty state gif
        val gifRequest = Glide.with(this).asGif().load(R.mipmap.ifly_translation_empty)
        gifRequest.into(viewBinding.iflySimultaneousInterpretationEmptyIv)
    }

    override fun initData() {
        initLanguage()
        updateUi()
        // Treats the keyboard as open when the hidden bottom part is more than a quarter of the
        // root height; e.g. root 2000 px with visible bottom at 1200 gives 800 > 500, so the list
        // scrolls to its last row.
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(r) //获取view可见区域的bottom
            val screenHeight: Int = viewBinding.root.height
            val keyboardHeight = screenHeight - r.bottom //计算底部区域高度（在显示软键盘时，会覆盖掉部分底部区域）
            if (keyboardHeight > screenHeight * 0.25) {//确定已打开软键盘
                if (adapter.itemCount <= 0) return@addOnGlobalLayoutListener
                if (isScroll) {
                    isScroll = false
                    return@addOnGlobalLayoutListener
                }
                isScroll = true
                viewBinding.nestedScrollView.post {
                    viewBinding.nestedScrollView.scrollTo(0, viewBinding.nestedScrollView.getChildAt(0).bottom) //滚动到底部
                }
            }
        }
        // Forwards every event to the list's own handling so it still scrolls, and records only
        // whether a finger is down or moving.
        viewBinding.recyclerView.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> isMove = true
                MotionEvent.ACTION_UP -> isMove = false
                MotionEvent.ACTION_MOVE -> isMove = true
            }
            view.onTouchEvent(motionEvent)
            true
        }
        // Feeds each level reading from the view model to the waveform shown while recording.
        NewLarkAiViewModel.setDBCallBack(object : NewLarkAiViewModel.PcmDBCallBack {
            override fun callBack(db: Float) {
                viewBinding.iflyMobileEarphoneMicGifWv.updateWaveData(db)
            }
        })
    }

    /**
     * Resolves the two stored codes, defaulting to the app language with "zh" mapped to "cn";
     * equal codes are split, e.g. app language "en" with empty storage gives both "en", so the
     * phone side becomes "cn".
     */
    private fun initLanguage() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this)
        var translationCode =
            Hawk.get("ai_translation_language_code", "")
        var mobileTranslationCode =
            Hawk.get("ai_original_language_code", "")
        if (mobileTranslationCode == "") {
            mobileTranslationCode = getString(R.string.app_language).run {
                if (this == "zh") "cn" else this
            }
        }
        if (translationCode == "") {
            translationCode = getString(R.string.app_language).run {
                if (this == "zh") "cn" else this
            }
        }
        if (mobileTranslationCode == translationCode) { //相同的话，自动设置
            mobileTranslationCode = if (translationCode == "en") "cn" else "en"
        }
        var mobileTranslationState = false
        var translationState = false
        // Returns, after saving both codes, as soon as both have been found; if either code is
        // missing from the list, control falls through to the cn/en fallback.
        for (i in languageBeans.indices) {
            val translateLanguageBean = languageBeans[i]
            val translateCode = translateLanguageBean.translateCode
            if (translateCode == translationCode) {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text =
                    translateLanguageBean.name
                if (App.getInstance().isEarphonesApp || App.getInstance().isIenjoy) {
                    viewBinding.iflyMobileEarphoneMicEarphoneRb.text = translateLanguageBean.name
                }
                earphoneIndex = i
                translationState = true
            }
            if (translateCode == mobileTranslationCode) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text =
                    translateLanguageBean.name
                if (App.getInstance().isEarphonesApp || App.getInstance().isIenjoy) {
                    viewBinding.iflyMobileEarphoneMicMobileRb.text = translateLanguageBean.name
                }
                mobileIndex = i
                mobileTranslationState = true
            }
            if (translationState && mobileTranslationState) {
                Hawk.put(
                    "ai_translation_language_code",
                    translationCode
                )
                Hawk.put(
                    "ai_original_language_code",
                    mobileTranslationCode
                )
                return
            }
        }
        // Fallback puts "cn" on the earphone side and "en" on the phone side; if either code is
        // absent from the list, that index keeps its default or the value set in the loop above.
        for (i in languageBeans.indices) {
            val translateLanguageBean = languageBeans[i]
            if (translateLanguageBean.translateCode == "cn") {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text =
                    translateLanguageBean.name
                if (App.getInstance().isEarphonesApp || App.getInstance().isIenjoy) {
                    viewBinding.iflyMobileEarphoneMicEarphoneRb.text = translateLanguageBean.name
                }
                earphoneIndex = i
            }
            if (translateLanguageBean.translateCode == "en") {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text =
                    translateLanguageBean.name
                if (App.getInstance().isEarphonesApp || App.getInstance().isIenjoy) {
                    viewBinding.iflyMobileEarphoneMicMobileRb.text = translateLanguageBean.name
                }
                mobileIndex = i
            }
        }
        // Writes the names again from the final indices, so the labels match them even when a
        // fallback code was not found.
        viewBinding.iflyMobileEarphoneTranslationMobileTv.text =
            languageBeans[mobileIndex].name
        if (App.getInstance().isEarphonesApp || App.getInstance().isIenjoy) {
            viewBinding.iflyMobileEarphoneMicMobileRb.text = languageBeans[mobileIndex].name
        }
        viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text =
            languageBeans[earphoneIndex].name
        if (App.getInstance().isEarphonesApp || App.getInstance().isIenjoy) {
            viewBinding.iflyMobileEarphoneMicEarphoneRb.text = languageBeans[earphoneIndex].name
        }
        // Stores the fallback pair even if those codes were not found, and updateUi reads these
        // keys afterwards.
        Hawk.put("ai_translation_language_code", "cn")
        Hawk.put("ai_original_language_code", "en")
    }

    /**
     * Maps the two stored codes back to indices and labels; an index is left unchanged when its
     * code is not in the list, and the radio-button labels are updated here only when
     * isEarphonesApp is set.
     */
    private fun updateUi() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this)
        for (i in languageBeans.indices) {
            val translateLanguageBean = languageBeans[i]
            if (translateLanguageBean.translateCode == Hawk.get(
                    "ai_translation_language_code",
                    ""
                )
            ) {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text =
                    translateLanguageBean.name
                if (App.getInstance().isEarphonesApp) {
                    viewBinding.iflyMobileEarphoneMicEarphoneRb.text = translateLanguageBean.name
                }
                earphoneIndex = i
            }
            if (translateLanguageBean.translateCode == Hawk.get(
                    "ai_original_language_code",
                    ""
                )
            ) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text =
                    translateLanguageBean.name
                if (App.getInstance().isEarphonesApp) {
                    viewBinding.iflyMobileEarphoneMicMobileRb.text = translateLanguageBean.name
                }
                mobileIndex = i
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Swaps the two stored codes, then updateUi recomputes both indices from them; blocked
            // while recording or when checkPlaying refuses.
            R.id.ifly_mobile_earphone_swap_language_iv -> {
                if (checkPlaying()) return
                val translationCode =
                    Hawk.get("ai_translation_language_code", "")
                val mobileTranslationCode =
                    Hawk.get("ai_original_language_code", "")
                Hawk.put(
                    "ai_original_language_code",
                    translationCode
                )
                Hawk.put(
                    "ai_translation_language_code",
                    mobileTranslationCode
                )
                updateUi()
                if (App.getInstance().isEarphonesApp) {
                    AnimatorUtil.startAnimator(viewBinding.iflyMobileEarphoneSwapLanguageIv)
                }
            }
            // Tapping the recording bar stops recording at once through the same message used by
            // the 30-second timer.
            R.id.ifly_simultaneous_interpretation_translate_start_ll -> { //stop sound
                handler.removeMessages(0)
                handler.sendEmptyMessage(0)
            }
            // `type` is set before the permission request because openSoundGif and
            // startSpeechToText read it when the grant comes back.
            R.id.ifly_mobile_earphone_mic_earphone_rb, R.id.ifly_mobile_earphone_mic_earphone_ll -> { //耳机翻译
                type = 0
                checkAudioPermission()
            }
            R.id.ifly_mobile_earphone_mic_mobile_rb, R.id.ifly_mobile_earphone_mic_mobile_ll -> { //手机翻译
                type = 1
                checkAudioPermission()
            }
            R.id.ifly_mobile_earphone_translation_mobile_tv -> {  //手机那边
                if (checkPlaying()) return
                // The boolean picks the side being edited, false for phone and true for earphone;
                // onDialogDismiss reloads the labels and indices afterwards.
                SelectLanguageDialogFragment.newInstance(this, false)

            }
            R.id.ifly_mobile_earphone_translation_earphone_tv -> {  //耳机那边
                if (checkPlaying()) return
                SelectLanguageDialogFragment.newInstance(this, true)

            }
            R.id.ifly_mobile_earphone_note_iv -> { //how to use
                MobileEarphoneNoteDialogFragment.newInstance(this)
            }
        }
    }


    //send content translation
    private fun translate(request: String) {
        // Translates text from the source to the target of the current recording and passes the
        // result to updateTranslate as a final translation.
        NewLarkAiViewModel.translate(
            request,
            languageBeans[originalIndex].code,
            languageBeans[translationIndex].code
        ) { result ->
            updateTranslate(result)
        }
    }

    private fun checkAudioPermission() {
        // Does nothing unless every permission is granted; when granted it stops an active
        // recording, or starts one if checkBtConnected allows it.
        PermissionX.init(this).permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            .request { allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String> ->
                if (allGranted) {
                    if (isRecording) {
                        handler.removeMessages(0)
                        handler.sendEmptyMessage(0)  //stop sound
                    } else if (checkBtConnected())
                        openSoundGif()
                }
            }
    }

    private fun openSoundGif() {
        // Refuses to record when both sides point at the same language entry.
        if (mobileIndex == earphoneIndex) {
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
            return
        }
        if (type == 0) viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected =
            true else viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = true
        // Flag and button state are set and playback is stopped before recognition starts, so
        // updateBottomUi shows the recording bar.
        isRecording = true
        NewLarkAiViewModel.stopPlay()
        updateBottomUi()
        startSpeechToText()
    }

    private fun updateBottomUi() {
        // Scrolls to the bottom unless the user is touching the list; the post lets the scroll
        // happen after the pending layout.
        if (!isMove) {
            viewBinding.recyclerView.stopScroll()
            viewBinding.nestedScrollView.post {
                viewBinding.nestedScrollView.scrollTo(0, viewBinding.nestedScrollView.getChildAt(0).bottom) //滚动到底部
            }
        }
        // While recording, the bar reads the sound label followed by the speaker's language: the
        // earphone name for type 0, the phone name otherwise.
        if (isRecording) {
            var languageName = viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text
            if (type != 0) {
                languageName = viewBinding.iflyMobileEarphoneTranslationMobileTv.text
            }
            viewBinding.iflySimultaneousInterpretationTranslateStartTv.text =
                getString(R.string.ai_simultaneous_interpretation_sound) + languageName
        } else {
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = false
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = false
        }
        // The start and stop bars are shown in turn, and the waveform only while recording.
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility =
            if (isRecording) View.VISIBLE else View.GONE
        viewBinding.iflySimultaneousInterpretationTranslateStopLl.visibility =
            if (isRecording) View.GONE else View.VISIBLE
        viewBinding.iflyMobileEarphoneMicGifWv.visibility =
            if (isRecording) View.VISIBLE else View.GONE
    }

    //stop sound
    private fun closeSoundGif() {
        // Called through the handler on the main thread; the flag is cleared before recognition
        // stops so a late callback sees recording as over.
        isRecording = false
        NewLarkAiViewModel.stopSpeechToText()
        runOnUiThread { updateBottomUi() }
    }

    private fun startSpeechToText() {
        // Type 0 hears the earphone language and translates into the phone language; type 1 does
        // the reverse, and the guards only skip reassigning equal values.
        if (type == 0) {
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = true
            if (!(originalIndex == earphoneIndex && translationIndex == mobileIndex)) {
                originalIndex = earphoneIndex
                translationIndex = mobileIndex
            }
        } else {
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = true
            if (!(originalIndex == mobileIndex && translationIndex == earphoneIndex)) {
                originalIndex = mobileIndex
                translationIndex = earphoneIndex
            }
        }
        // Each start resets the 30-second auto-stop, and updateSpeechText stops recording as soon
        // as a final text arrives, so one recording yields at most one finished utterance.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 30000L) //auto stop sound
        NewLarkAiViewModel.startSpeechToText(
            languageBeans[originalIndex].code,
            languageBeans[translationIndex].code,
            aiCallBack
        )
    }

    /**
     * Lets the empty-state view be hidden once, when the first row is added.
     */
    private var isFirst = true

    /**
     * Receives recognition, translation and speech events by code; the `type` parameter here hides
     * the field of the same name, and every event ends with a scroll to the bottom unless the user
     * is touching the list.
     */
    private val aiCallBack = object : NewLarkAiViewModel.AiCallBack {
        override fun callBack(result: String?, type: Int, language: String) {
            if (isFinishing || isDestroyed) return
            when (type) {
                3 -> { //收到中间结果 待翻译文本
                    runOnUiThread {
                        hideLoading()
                    }
                    updateInProgressSpeechText(result)
                }
                4 -> { //收到最终结果，说完了，进行翻译
                    updateSpeechText(result)
                }
                5 -> {//翻译过程中的结果
                    updateInProgressTranslate(result)
                }
                6 -> { //收到最终翻译结果
                    updateTranslate(result)
                }
                7 -> { // 收到语音合成结果 播放wav
                    if (datas.isNotEmpty()) {
                        val translateBean = datas[datas.size - 1]
                        //recyclerView last item isPlaying
                        if (translateBean.id != currentId && translateBean.messageId == result) {
                            playing(datas.size - 1)
                        }
                    }
                }
            }
            if (!isMove) {
                runOnUiThread {
                    viewBinding.recyclerView.stopScroll()
                    viewBinding.nestedScrollView.post {
                        viewBinding.nestedScrollView.scrollTo(
                            0,
                            viewBinding.nestedScrollView.getChildAt(0).bottom
                        ) //滚动到底部
                    }
                }
            }
        }
    }

    //start translation
    private fun updateInProgressSpeechText(result: String?) {
        // Empty partials are dropped, and nothing is added before the language list is loaded,
        // because addBean indexes into it.
        if (result.isNullOrEmpty()) {
            return
        }
        if (languageBeans.isEmpty()) {
            return
        }
        addBean(result)
    }

    private fun updateSpeechText(result: String?) {
        if (result.isNullOrEmpty()) {
            return
        }
        if (languageBeans.isEmpty()) {
            return
        }
        // Stops recording, writes the final text into the current row, then raises currentId so
        // the row is closed and its translation is matched by `currentId - 1`.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
        addBean(result)
        currentId += 1
    }

    private fun addBean(result: String) {
        // A new row is made when the list is empty or the last row has another id; e.g. currentId
        // 2 with a last row of id 1 creates row 2, and later partials overwrite its content.
        val isNew = datas.isEmpty() || datas[datas.size - 1].id != currentId
        if (isNew) {
            val code = languageBeans[originalIndex].code
            val vcn = languageBeans[translationIndex].vcn
            // Stores the source language code and the target's vcn with the row, plus whether the
            // phone mic produced it.
            val bean =
                AiFaceToFaceTranslateBean(currentId, result, "", false, code, vcn, type == 1)
            datas.add(bean)
        } else {
            datas[datas.size - 1].content = result
        }
        runOnUiThread {
            // Adapter updates run on the UI thread because callbacks call this method directly.
            if (isNew) adapter.notifyItemInserted(datas.size - 1) else adapter.notifyItemChanged(datas.size - 1)
            if (isFirst) {
                isFirst = false
                viewBinding.iflySimultaneousInterpretationEmptyLl.visibility = View.GONE
            }
        }
    }

    //翻译过程中出现的文本 而并非翻译结果
    private fun updateInProgressTranslate(result: String?) {
        // Writes the partial translation into the row whose id equals currentId, stops at the
        // first match and does nothing when no row has that id.
        println("trace----------------InProgressTranslate--result--$result")
        if (result.isNullOrEmpty()) {
            return
        }
        for (i in datas.indices) {
            if (datas[i].id == currentId) {
                datas[i].translateContent = result
                runOnUiThread { adapter.notifyItemChanged(i) }
                return
            }
        }
    }

    private fun updateTranslate(result: String?) {
        println("trace----------------Translate-result--$result")
        // An empty translation updates no row and only raises indexPlaying.
        if (result.isNullOrEmpty()) {
            indexPlaying++
            return
        }
        for (i in datas.indices) {
            // Matches the row closed by updateSpeechText; e.g. once utterance 3 is final,
            // currentId is 4 and this fills row 3.
            if (datas[i].id == currentId - 1) {
                val translateBean = datas[i]
                //tts to play
                getTTs(result, translateBean.id)

                //translate data send to device
                if (judgeConnectStatus(false) && System.currentTimeMillis() - sendTime > 100L) {
                    sendTime = System.currentTimeMillis()
                    NewLarkAiViewModel.trySendTranslate(translateBean.id, result, device)
                }
                runOnUiThread {
                    translateBean.translateContent = result
                    adapter.notifyItemChanged(i)
                }
                return
            }
        }
    }

    private fun getTTs(text: String, id: Int) {
        // Requests speech in the target language keyed by the row id; when the callback reports it
        // saved, the row with that id is played.
        NewLarkAiViewModel.getTTs(
            text,
            languageBeans[translationIndex].code,
            id.toString()
        ) { isSave, message ->
            println("trace---------getTTs--isSave==$isSave")
            if (isSave) {
                // Loops over a copy, so changes made to the list during the loop cannot disturb
                // it.
                val datas = datas.toList()
                for (index in datas.indices) {
                    if (datas[index].id == id) {
                        playing(index)
                        break
                    }
                }
            }
        }
    }

    /**
     * Set by judgeConnectStatus and null when the lookup or the cast fails.
     */
    private var device: FreeFitDevice? = null

    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        //get local device
        val macAddress = Hawk.get("DEVICE", "")
        // The early return happens only when a toast is wanted; without one, an empty address
        // still goes on to the lookup.
        if (TextUtils.isEmpty(macAddress) && isShowToast) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }
        // A failed lookup or a result that is not a FreeFitDevice is caught and leaves device
        // null, so the method returns false.
        device = try {
            FirBluetoothManager.getInstance().getDevice(macAddress) as FreeFitDevice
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

    override fun onDestroy() {
        // Stops the recorder, recognition, playback and translation, then deletes the speech files
        // on an IO coroutine so file work stays off the main thread.
        super.onDestroy()
        PcmRecorder.stopRecording()
        NewLarkAiViewModel.stopSpeechToText()
        NewLarkAiViewModel.stopPlay()
        NewLarkAiViewModel.destroyTranslation()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        CoroutineScope(Dispatchers.IO).launch {
            deleteFiles()
        }
    }

    private fun deleteFiles() {
        // Deletes only the files directly inside the speech folder under the app's music
        // directory; nothing happens if the folder is missing.
        val path =
            App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
        val folder = File("$path" + "/speech/")
        if (folder.exists() && folder.isDirectory) {
            val files = folder.listFiles()
            files?.forEach { file ->
                file.delete()
            }
        }
    }

    private fun playing(position: Int) {
        println("trace------------position==" + position + "--" + datas.size)
        // When the Bluetooth check reports true, nothing is played: playback and recording are
        // both stopped.
        if (AudioModeUtils.isHasBtConnect()) {
            NewLarkAiViewModel.stopPlay()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }
        // An out-of-range or empty request plays nothing and moves indexPlaying to the list size.
        if (position >= datas.size || datas.isEmpty() || position < 0) {
            indexPlaying = datas.size
            return
        }
        val translateBean = datas[position]
        //play only if the tts file exists
        val path =
            App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
        // Plays only when the file named from the row id, tts<id>.wav in the speech folder,
        // exists; the row is marked playing before playback starts.
        val file = File("$path" + "/speech", "tts${translateBean.id}.wav")
        if (file.exists() && file.isFile) {
            translateBean.isPlaying = true
            runOnUiThread { adapter.notifyItemChanged(position) }
            starPlaying(position, file.absolutePath)
        }
    }

    private fun starPlaying(position: Int, url: String) {
        // Keeps the row and position from call time; a "1" result clears just that row's flag, and
        // any other result clears every row through updateAdapterUi.
        val translateBean = datas[position]
        MediaPlayerUtils.startPlay(1f, 1f, url, object : IflyAiViewModel.CallBack {
            override fun callBack(result: String?) {
                if (result == "1") {
                    translateBean.isPlaying = false
                    runOnUiThread { adapter.notifyItemChanged(position) }
                } else {
                    updateAdapterUi()
                }
            }
        })
    }

    /**
     * Clears every playing flag and redraws the whole list on the UI thread.
     */
    internal fun updateAdapterUi() {
        datas.forEach {
            if (it.isPlaying) it.isPlaying = false
        }
        runOnUiThread { adapter.notifyDataSetChanged() }
    }

    /**
     * True means the action is blocked: either checkBtConnected refused or a recording is in
     * progress, with a toast in each case.
     */
    private fun checkPlaying(): Boolean {
        if (!checkBtConnected()) return true
        if (isRecording) {
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
            return true
        }
        return false
    }

    private fun checkBtConnected(): Boolean {
        // Returns false with a pairing toast when AudioModeUtils reports a Bluetooth connection,
        // and true otherwise.
        if (AudioModeUtils.isHasBtConnect()) {
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }
        return true
    }

    override fun onDialogDismiss() {
        // Reloads indices and labels from Hawk after the language dialog closes.
        updateUi()
    }
}
