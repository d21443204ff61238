/*
 * Runs a two-way spoken translation screen between a phone-side language and an earphone-side
 * language. Tapping a mic side sets `type`, routes audio to the built-in speaker or Bluetooth SCO,
 * and streams speech-to-text through `NewLarkAiViewModel`. That view model answers through
 * `aiCallBack` with codes 3–7, which add or update rows in `datas` keyed by `currentId`, request
 * text-to-speech and play the saved wav files. Handler message 0 ends a recording session; it is
 * sent on a tap, after a 30 s timeout, after a final speech result, or when
 * `AudioModeUtils.isHasBtConnect()` reports true during playback. The two language choices are
 * kept in Hawk under `ai_original_language_code` and `ai_translation_language_code` and resolved
 * to list indices by `initLanguage`/`updateUi`.
 */
package com.valrenor.freefit.module.lark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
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
import com.valrenor.freefit.databinding.ActivityIflyMobileEarphoneTranslationBinding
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
import com.valrenor.freefit.utils.BluetoothMusicControlUtil
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LarkMobileEarphoneTranslationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView, View.OnClickListener, SelectLanguageDialogFragment.OnDialogDismissListener {

    /**
     * Assigned in `getViewBinding`, so every view access below depends on the base class calling
     * that before `initView` and `initData`.
     */
    private lateinit var viewBinding: ActivityIflyMobileEarphoneTranslationBinding
    /**
     * Built over the same `datas` list, so every change to `datas` must be followed by a notify
     * call on the main thread.
     */
    lateinit var adapter: AiFaceToFaceTranslateAdapter

    private var datas = ArrayList<AiFaceToFaceTranslateBean>()
    private var isRecording = false //是否正在录制
    /**
     * Id of the row that is currently receiving speech; it rises by one on each final speech
     * result, which closes the previous row and starts a new one.
     */
    private var currentId = 1 //录制用id
    /**
     * True while a finger is on the list; while set, the automatic scroll to the newest row is
     * skipped so it does not fight the user.
     */
    private var isMove = false
    /**
     * Flips on each layout pass that looks like an open keyboard, so only every other such pass
     * scrolls.
     */
    private var isScroll = false
    //语言
    private var languageBeans = ArrayList<LanguageBean>()
    /**
     * Resolved source and target indices into `languageBeans` for the current session, copied from
     * `earphoneIndex`/`mobileIndex` in `startSpeechToText`.
     */
    private var originalIndex = 0 //原语音语言
    private var translationIndex = 0 //翻译对应语言；即方言的声音
    private var indexPlaying = 0 //播放
    private var type = 0 //麦克风语言类型 0表示耳机语言，1表示手机语言
    private var earphoneIndex = 1//上面耳机语言翻译为下面手机语言
    private var mobileIndex = 0//上面手机语言翻译为下面耳机语言
    private var lastDb = 0F
    private var lastTime = 0L
    private var device: FreeFitDevice? = null
    /**
     * Time of the last translation pushed to the device, used to skip pushes closer than 100 ms
     * apart.
     */
    private var sendTime = 0L
    private var allSpeech = ""

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, LarkMobileEarphoneTranslationActivity::class.java))
        }
    }

    //录制超时计时器：30s
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        // Messages that arrive after the screen starts finishing are dropped so `closeSoundGif`
        // does not touch a dying view.
        if (isFinishing) return@Callback false
        when (it.what) {
            // Message 0 is the stop signal: it is sent delayed by 30 s when recording starts and
            // sent at once on a tap, on a final speech result, or when a Bluetooth change is seen
            // during playback.
            0 -> {
                closeSoundGif()
            }

            2 -> {
                closeSoundGif()
            }
        }
        // Returning false lets the Handler's own `handleMessage` still run after this callback.
        false
    })
    private var isFirst = true

    private val aiCallBack = object : NewLarkAiViewModel.AiCallBack {
        override fun callBack(result: String?, type: Int, language: String) {
            // Results can arrive after the user leaves; they are ignored so no row or adapter is
            // touched on a destroyed screen.
            if (isFinishing || isDestroyed) return
            when (type) {
                3 -> { //进行中的语音转文字
                    // The first partial transcript hides the loading indicator; the call is posted
                    // because this callback may arrive off the main thread.
                    runOnUiThread {
                        hideLoading()
                    }
                    updateInProgressSpeechText(result) //更新进行中的语音文字
                }

                4 -> { //语音转文字的结果
                    updateSpeechText(result) //更新语音转文字的结果，并且停止说话的空白计时器 重新同步一次时间
                }

                5 -> { //进行中的翻译
                    updateInProgressTranslate(result) //更新进行中的翻译结果
                }

                6 -> { //翻译的结果
                    updateTranslate(result) //更新翻译
                }

                7 -> { //语音合成结果
                    // A synthesis result plays the last row only if that row is already closed
                    // (its id differs from `currentId`) and its `messageId` equals the returned
                    // id, so audio for an older row is not played here.
                    if (datas.isNotEmpty()) {
                        val bean = datas[datas.size - 1]
                        if (bean.id != currentId && bean.messageId == result)
                            playing(datas.size - 1) //播放语音合成的声音
                    }
                }
            }
            // Every callback type ends by scrolling to the newest row unless the user is touching
            // the list.
            if (!isMove)
                runOnUiThread { scrollToBottom(viewBinding.recyclerView) }
        }

    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyMobileEarphoneTranslationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        // Recording is started once here for the screen's lifetime and stopped in `onDestroy`.
        PcmRecorder.startRecording(-1)
        // Keeps the screen on during a conversation; the flag is cleared again in `onDestroy`.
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
        //开始录制
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.setOnClickListener(this)
        //适配器
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The trailing 0 is passed through to the adapter as it stands; the row layout is shared
        // with the face-to-face screen.
        adapter = AiFaceToFaceTranslateAdapter(R.layout.item_ifly_face_to_face_translation, datas, 0)
        viewBinding.recyclerView.adapter = adapter
        // Tapping a row toggles its playback: all play flags are cleared and playback stops, then
        // the row plays only if it was not already playing, so tapping a playing row just stops
        // it.
        adapter.setCallBack { i ->
            if (!checkPlaying()) {
                val playing = datas[i].isPlaying
                //更新适配器
                datas.forEach { if (it.isPlaying) it.isPlaying = false }
                NewLarkAiViewModel.stopPlay()
                if (!playing)
                    playing(i)
                runOnUiThread { adapter.notifyDataSetChanged() }
            }
        }
        // Any reported call state change closes the screen, which runs `onDestroy` and releases
        // the recorder and audio routing.
        PhoneHelper.getInstance(this@LarkMobileEarphoneTranslationActivity).setOnCallStateListener {
            finish()
        }
    }

    override fun initData() {
        initLanguage()
        updateUi()
        // Treats a visible frame that hides more than a quarter of the root height as an open
        // keyboard; e.g. root 2000 px with visible bottom at 1200 gives 800 > 500, so the list
        // scrolls to the newest row.
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(rect) //获取可视窗口
            val screenHeight = viewBinding.root.height
            val keyboardHeight = screenHeight - rect.bottom
            if (keyboardHeight > screenHeight * 0.25) { //遮挡超过屏幕高度的0.25视为键盘弹起
                //说明键盘弹起 需要进行滚动操作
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

        // Tracks touch state for `isMove` and then forwards the event to the view itself, so
        // normal scrolling still works even though the listener returns true.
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
            v.onTouchEvent(event)
            true
        }

        // Each microphone level updates the wave view; while recording, `lastDb`/`lastTime` are
        // refreshed only when the level moves by more than 5 and at least 200 ms have passed.
        NewLarkAiViewModel.setDBCallBack(object : NewLarkAiViewModel.PcmDBCallBack {
            override fun callBack(db: Float) {
                if (isRecording) {
                    if (abs(lastDb - db) > 5 && System.currentTimeMillis() - lastTime > 200) {
                        lastDb = db
                        lastTime = System.currentTimeMillis()
                    }
                }
                viewBinding.iflyMobileEarphoneMicGifWv.updateWaveData(db)
            }

        }
        )
    }

    /**
     * Picks the two languages at startup: stored codes first, else the app's UI language (with
     * "zh" mapped to "cn"), and when both come out equal the target becomes "cn" if the source is
     * "en", otherwise "en".
     */
    private fun initLanguage() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this)
        var lastTranslate = Hawk.get("ai_translation_language_code", "")
        var lastOriginal = Hawk.get("ai_original_language_code", "")
        if (lastOriginal == "")
            lastOriginal = getString(R.string.app_language)
                .let { if (it == "zh") "cn" else it }
        if (lastTranslate == "")
            lastTranslate = getString(R.string.app_language)
                .let { if (it == "zh") "cn" else it }
        if (lastOriginal == lastTranslate)
            lastTranslate = if (lastOriginal == "en") "cn" else "en"
        var isEarphones = false//是否找到前面的耳机默认语言
        var isMobile = false//是否找到前面的手机默认语言
        // If both codes are found in the list, the choice is saved back to Hawk and the function
        // returns early, skipping the fallback below.
        languageBeans.forEachIndexed { index, languageBean ->
            if (languageBean.translateCode == lastTranslate) {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = languageBean.name
                if (App.getInstance().isEarphonesApp) viewBinding.iflyMobileEarphoneMicEarphoneRb.text = languageBean.name
                earphoneIndex = index
                isEarphones = true
            }
            if (languageBean.translateCode == lastOriginal) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text = languageBean.name
                if (App.getInstance().isEarphonesApp) viewBinding.iflyMobileEarphoneMicMobileRb.text = languageBean.name
                mobileIndex = index
                isMobile = true
            }
            if (isEarphones && isMobile) {
                Hawk.put("ai_translation_language_code", lastTranslate)
                Hawk.put("ai_original_language_code", lastOriginal)
                return
            }
        }
        // Reached only when at least one stored code is not in the list; the earphone side then
        // falls back to "en" and the phone side to "cn", keeping the previous index if that code
        // is absent too.
        languageBeans.forEachIndexed { index, languageBean ->
            //未找到则默认耳机英文
            if (languageBean.translateCode == "en") {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = languageBean.name
                if (App.getInstance().isEarphonesApp) viewBinding.iflyMobileEarphoneMicEarphoneRb.text = languageBean.name
                earphoneIndex = index
            }
            //未找到则默认手机中文
            if (languageBean.translateCode == "cn") {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text = languageBean.name
                if (App.getInstance().isEarphonesApp) viewBinding.iflyMobileEarphoneMicMobileRb.text = languageBean.name
                mobileIndex = index
            }
        }
        //语言更换
        viewBinding.iflyMobileEarphoneTranslationMobileTv.text = languageBeans[mobileIndex].name
        if (App.getInstance().isEarphonesApp) viewBinding.iflyMobileEarphoneMicMobileRb.text = languageBeans[mobileIndex].name
        viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = languageBeans[earphoneIndex].name
        if (App.getInstance().isEarphonesApp) viewBinding.iflyMobileEarphoneMicEarphoneRb.text = languageBeans[earphoneIndex].name
        //保存设置
        Hawk.put("ai_translation_language_code", "en")
        Hawk.put("ai_original_language_code", "cn")
    }

    /**
     * Reloads the language list and maps the two stored Hawk codes to `earphoneIndex` and
     * `mobileIndex`, updating the labels; an index that finds no matching code keeps its old
     * value.
     */
    private fun updateUi() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this)
        languageBeans.forEachIndexed { index, languageBean ->
            if (languageBean.translateCode == Hawk.get("ai_translation_language_code", "")) {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text = languageBean.name
                if (App.getInstance().isEarphonesApp) viewBinding.iflyMobileEarphoneMicEarphoneRb.text = languageBean.name
                earphoneIndex = index
            }
            if (languageBean.translateCode == Hawk.get("ai_original_language_code", "")) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.text = languageBean.name
                if (App.getInstance().isEarphonesApp) viewBinding.iflyMobileEarphoneMicMobileRb.text = languageBean.name
                mobileIndex = index
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Swaps the two stored codes and re-resolves the indices; this is blocked while
            // recording or when `checkBtConnected` fails.
            R.id.ifly_mobile_earphone_swap_language_iv -> {
                if (checkPlaying()) return
                val ai_translation_language_code = Hawk.get("ai_translation_language_code", "")
                Hawk.put("ai_translation_language_code", Hawk.get("ai_original_language_code", ""))
                Hawk.put("ai_original_language_code", ai_translation_language_code)
                updateUi()
                if(App.getInstance().isEarphonesApp) AnimatorUtil.startAnimator(viewBinding.iflyMobileEarphoneSwapLanguageIv)
            }

            // Ends the session at once: the pending 30 s timeout is dropped and a stop message is
            // sent now.
            R.id.ifly_simultaneous_interpretation_translate_start_ll -> { //点击进行停止说话
                handler.removeMessages(0)
                handler.sendEmptyMessage(0)
            }

            // Both the row and its radio button pick the earphone-language mic; `type` must be set
            // before the permission callback starts recording.
            R.id.ifly_mobile_earphone_mic_earphone_ll, R.id.ifly_mobile_earphone_mic_earphone_rb -> {
                type = 0
                //检查权限
                checkAudioPermission()
            }

            R.id.ifly_mobile_earphone_mic_mobile_ll, R.id.ifly_mobile_earphone_mic_mobile_rb -> {
                type = 1
                checkAudioPermission()
            }

            R.id.ifly_mobile_earphone_translation_mobile_tv -> {
                if (checkPlaying()) return
                // The boolean tells the dialog which side is edited: false for the phone language,
                // true for the earphone language; `onDialogDismiss` refreshes afterwards.
                SelectLanguageDialogFragment.newInstance(this, false)
            }

            R.id.ifly_mobile_earphone_translation_earphone_tv -> {
                if (checkPlaying()) return
                SelectLanguageDialogFragment.newInstance(this, true)
            }

            R.id.ifly_mobile_earphone_note_iv -> {
                MobileEarphoneNoteDialogFragment.newInstance(this)
            }

        }
    }

    //翻译
    private fun translate(request: String) {
        // Translates text from the current source to the target language and passes the result to
        // `updateTranslate` as a final translation.
        NewLarkAiViewModel.translate(request, languageBeans[originalIndex].code, languageBeans[translationIndex].code) {
            updateTranslate(it)
        }
    }

    /**
     * Once recording permission is granted, a tap stops an active session; otherwise it starts one
     * only if `checkBtConnected` passes.
     */
    private fun checkAudioPermission() {
        //权限判断
        PermissionX.init(this).permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO).request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                if(isRecording){
                    handler.removeMessages(0)
                    handler.sendEmptyMessage(0)
                }else{
                    if (checkBtConnected()) openSoundGif()
                }
            }
        }
    }

    private fun openSoundGif() {
        // Refuses to start when both sides point to the same language entry.
        if (mobileIndex == earphoneIndex) {
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
            return
        }
        // For `type` 0 the built-in speaker route is opened, for `type` 1 Bluetooth SCO; the
        // matching radio button is marked as selected.
        if (type == 0) {
            AudioModeUtils.openBuiltinSpeaker()
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = true
        } else {
            AudioModeUtils.openBluetoothSco()
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = true
        }
        isRecording = true
        // Playback is stopped and all row play flags are cleared before listening so synthesized
        // audio is not picked up as speech.
        NewLarkAiViewModel.stopPlay()
        updateAdapterUi()
        updateBottomUi()
        startSpeechToText()
    }

    /**
     * Syncs the bottom bar with `isRecording`: while recording it shows the prompt plus the
     * speaking side's language name, the stop panel and the wave view; otherwise it clears both
     * mic selections and shows the start panel.
     */
    private fun updateBottomUi() {
        if (!isMove)
            scrollToBottom(viewBinding.recyclerView)
        if (isRecording) {
            val text =
                (if (type == 0) viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text else viewBinding.iflyMobileEarphoneTranslationMobileTv.text)
            val string = getString(R.string.ai_simultaneous_interpretation_sound)
            viewBinding.iflySimultaneousInterpretationTranslateStartTv.text = string + text
        } else {
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = false
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = false
        }
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.visibility = if (isRecording) View.VISIBLE else View.GONE
        viewBinding.iflySimultaneousInterpretationTranslateStopLl.visibility = if (isRecording) View.GONE else View.VISIBLE
        viewBinding.iflyMobileEarphoneMicGifWv.visibility = if (isRecording) View.VISIBLE else View.GONE
    }

    /**
     * Only clears the flag and stops recognition; rows already shown and pending translation or
     * synthesis are left as they are.
     */
    private fun closeSoundGif() {
        isRecording = false
        NewLarkAiViewModel.stopSpeechToText()
        runOnUiThread {
            updateBottomUi()
        }
    }

    /**
     * Fixes the translation direction from the mic side; e.g. `type` 0 with `earphoneIndex` 1 and
     * `mobileIndex` 0 gives source 1 and target 0, and `type` 1 gives the reverse.
     */
    private fun startSpeechToText() {
        if (type == 0) {
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = true
            if (originalIndex != earphoneIndex || translationIndex != mobileIndex) {
                originalIndex = earphoneIndex
                translationIndex = mobileIndex
            }
        } else {
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = true
            if (originalIndex != mobileIndex || translationIndex != earphoneIndex) {
                originalIndex = mobileIndex
                translationIndex = earphoneIndex
            }
        }
        // Each start restarts the 30 s timeout, so a session that never gets a final result still
        // ends.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 30000)//点开之后重新计时30s
        NewLarkAiViewModel.startSpeechToText(languageBeans[originalIndex].code, languageBeans[translationIndex].code, aiCallBack)
    }

    private fun scrollToBottom(recyclerView: RecyclerView) {
        // Posted so the scroll runs after pending adapter updates have been laid out.
        recyclerView.post {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(recyclerView.adapter!!.itemCount - 1, 0)
        }
    }

    private fun updateInProgressSpeechText(result: String?) {
        if (result.isNullOrEmpty() || languageBeans.isEmpty()) return
        addBean(result)
    }

    /**
     * A final transcript closes its row by incrementing `currentId` and ends the session, so each
     * tap yields one utterance.
     */
    private fun updateSpeechText(result: String?) {
        if (result.isNullOrEmpty() || languageBeans.isEmpty()) return
        addBean(result)
        currentId++
        handler.sendEmptyMessage(0)
    }

    /**
     * Rows are grouped by `currentId`: e.g. with `currentId` 1, partials "he" then "hello" make
     * one row, id 1, whose text is overwritten; after the final result `currentId` is 2 and the
     * next text opens a new row.
     */
    private fun addBean(result: String) {
        var isInserted = false
        if (datas.isEmpty() || datas[datas.size - 1].id != currentId) {
            val type_ = languageBeans[originalIndex].code //原语音的语言
            val type1_ = languageBeans[translationIndex].vcn//播放的声音
            // The new row records the source language code, the target voice `vcn`, and whether it
            // was spoken on the phone side (`type` 1), which later picks the playback route.
            val bean = AiFaceToFaceTranslateBean(currentId, result, "", false, type_, type1_, type == 1)
            datas.add(bean)
            isInserted = true
        } else {
            datas[datas.size - 1].content = result
        }
        runOnUiThread {
            if (isInserted) adapter.notifyItemInserted(datas.size - 1)
            else adapter.notifyItemChanged(datas.size - 1)
            // The empty-state placeholder is hidden once, on the first row added.
            if (isFirst) {
                isFirst = false
                viewBinding.iflySimultaneousInterpretationEmptyLl.visibility = View.GONE
            }
        }
    }

    private fun updateInProgressTranslate(result: String?) {
        println("chong----------------InProgressTranslate--result--$result")
        if (result.isNullOrEmpty()) return
        // A partial translation is written into the row for `currentId` and only the first match
        // is updated.
        datas.forEachIndexed { index, bean ->
            if (bean.id == currentId) {
                bean.translateContent = result
                runOnUiThread { adapter.notifyItemChanged(index) }
                return
            }
        }
    }

    /**
     * An empty final translation only increments `indexPlaying`; no row changes.
     */
    private fun updateTranslate(result: String?) {
        println("chong----------------Translate-result--$result")
        if (result.isNullOrEmpty()) {
            indexPlaying++
            return
        }
        //更新对应id
        datas.forEachIndexed { index, bean ->
            if (bean.id == currentId - 1) {
                // Synthesis is requested for that row; when it finishes `getTTs` plays the result.
                getTTs(result, bean.id)
                // The text is also pushed to the bound device when it is connected and the
                // previous push was more than 100 ms ago; this call also refreshes the `device`
                // field used here.
                if (judgeConnectStatus(false)&&System.currentTimeMillis()-sendTime>100) {
                    sendTime = System.currentTimeMillis()
                    NewLarkAiViewModel.trySendTranslate(bean.id, result, device)
                }
                runOnUiThread {
                    bean.translateContent = result
                    adapter.notifyItemChanged(index)
                }
                return
            }
        }
    }

    /**
     * Synthesizes `text` in the target language, tagged with the row id as a string; when the
     * callback reports a saved file it finds the row by id on a snapshot copy of `datas` and plays
     * it.
     */
    private fun getTTs(text: String, i: Int) {
        val i_ = languageBeans[translationIndex].code //目标语音的语言
        NewLarkAiViewModel.getTTs(text, i_,i.toString()) { isSave, _ ->
            println("chong---------getTTs--isSave==$isSave")
            if (isSave) {
                for ((index, bean) in datas.toList().withIndex()) {
                    if (bean.id == i) {
                        playing(index) //播放语音合成的声音
                        break
                    }
                }
            }
        }
    }

    /**
     * Looks up the device by the MAC stored under "DEVICE"; a failed lookup or cast leaves
     * `device` null. With `isShowToast` false, an empty MAC still goes through the lookup instead
     * of returning early.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val mac: String = Hawk.get("DEVICE", "")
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
        if (device != null) {
            if (device!!.isConnected) return true
        }
        if (isShowToast)
            showToast(R.string.device_not_connect)
        return false
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen prepares Bluetooth audio and pauses other Bluetooth music so
        // it does not mix with speech.
        AudioModeUtils.initBluetooth()
        BluetoothMusicControlUtil.pause(this)
    }

    override fun onStop() {
        super.onStop()
        BluetoothMusicControlUtil.pause(this)
        // When leaving the foreground, music stays paused and the audio route is reset after a
        // delay if a Bluetooth device is connected.
        if (AudioModeUtils.isBluetoothConnected()) {
            AudioModeUtils.clearAudioRoutingWithDelay()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends recording, recognition and playback started by this screen and drops the
        // keep-screen-on flag.
        PcmRecorder.stopRecording()
        NewLarkAiViewModel.stopSpeechToText()
        NewLarkAiViewModel.stopPlay()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Removing the synthesized wav files runs on an IO coroutine so `onDestroy` does not wait
        // on disk.
        CoroutineScope(Dispatchers.IO).launch { deleteFiles() }
        if (AudioModeUtils.isBluetoothConnected()) AudioModeUtils.clearAudioRoutingWithDelay()
    }

    private fun deleteFiles() {
        // The folder is the app's external Music directory plus "/speech/", the same place
        // `playing` reads `tts<id>.wav` from.
        val dir = File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + "/speech/")
        if (dir.exists() && dir.isDirectory) {
            dir.listFiles()?.forEach { file ->
                file.delete()
            }
        }
    }

    /**
     * Plays the synthesized file of the row at `position`, unless
     * `AudioModeUtils.isHasBtConnect()` returns true, in which case playback stops and the session
     * ends.
     */
    private fun playing(position: Int) {
        println("chong------------position==$position--${datas.size}--")
        if (AudioModeUtils.isHasBtConnect()) { //播放中途有蓝牙中断的不播放
            NewLarkAiViewModel.stopPlay()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }
        // An out-of-range position sets `indexPlaying` to the list size and plays nothing.
        if (position >= datas.size || datas.isEmpty() || position < 0) {
            indexPlaying = datas.size
            return
        }
        val bean = datas[position]
        println("chong------------bean.isRight==${bean.isRight}--${AudioModeUtils.isBluetoothConnected()}")
        // Rows spoken on the phone side (`isRight`) play over Bluetooth SCO when a headset is
        // connected; everything else goes to the built-in speaker.
        if (AudioModeUtils.isBluetoothConnected() && bean.isRight) {
            AudioModeUtils.openBluetoothSco()
        } else {
            AudioModeUtils.openBuiltinSpeaker()
        }
        val ttsFilePath = File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + "/speech", "tts" + bean.id + ".wav")
        // If the wav file has not been written yet nothing plays and the row's flag stays
        // unchanged.
        if ((ttsFilePath.exists()) && ttsFilePath.isFile) {
            bean.isPlaying = true
            runOnUiThread {
                adapter.notifyItemChanged(position)
            }
            // On API 31 and above with Bluetooth connected, playback waits for the chosen route to
            // report ready; otherwise it starts right away.
            if ( AudioModeUtils.isBluetoothConnected() && Build.VERSION.SDK_INT >= 31) {
                waitBluetoothReadyThenPlay(position, ttsFilePath.absolutePath)
            } else {
                starPlaying(position, ttsFilePath.absolutePath)
            }
        }
    }

    //等待音频通道就绪后再播放
    private fun waitBluetoothReadyThenPlay(position: Int, path: String) {
        // Polls every 100 ms, up to 20 times, for the route that matches the row's side, and plays
        // as soon as it is ready or after about 2 s anyway.
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        println("chong---------ready==${AudioModeUtils.isBuiltinSpeakerReady(audioManager)}")
        CoroutineScope(Dispatchers.Main).launch {
            repeat(20) {//如果成功就马上播放，不超过2000ms就播放
                val isPlayingSpeaker =  datas[position].isRight && AudioModeUtils.isBluetoothScoReady(audioManager)
                val isPlayingKongFang = !datas[position].isRight && AudioModeUtils.isBuiltinSpeakerReady(audioManager)
                if (isPlayingSpeaker || isPlayingKongFang) {
                    starPlaying(position,path)
                    return@launch
                }
                delay(100)
            }
            starPlaying(position, path)
        }
    }

    /**
     * A callback result of "1" clears only this row's play flag; any other result clears the flags
     * on all rows.
     */
    private fun starPlaying(position: Int, path: String) {
        val bean = datas[position]
        MediaPlayerUtils.startPlay(1.0F,1F,path, object : IflyAiViewModel.CallBack {
            override fun callBack(result: String?) {
                if (result == "1") {
                    bean.isPlaying = false
                    runOnUiThread {
                        adapter.notifyItemChanged(position)
                    }
                } else {
                    updateAdapterUi()
                }
            }
        })
    }

     /**
      * Clears every row's play flag and redraws the whole list on the main thread; also called
      * before recording starts.
      */
     fun updateAdapterUi() {
        datas.forEachIndexed { index, bean ->
            if (bean.isPlaying) bean.isPlaying = false
        }
        runOnUiThread { adapter.notifyDataSetChanged() }
    }

    /**
     * Returns true, so the caller aborts, when `checkBtConnected` fails or a session is recording;
     * the recording case also shows a toast.
     */
    private fun checkPlaying(): Boolean {
        if (!checkBtConnected()) return true
        if (isRecording) {
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
        }
        return isRecording
    }

    /**
     * Returns false with a toast when `AudioModeUtils.isHasBtConnect()` returns true, and true
     * otherwise.
     */
    private fun checkBtConnected(): Boolean {
        if (AudioModeUtils.isHasBtConnect()) {
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }
        return true
    }

    /**
     * Re-reads both stored language codes once the language dialog closes so the labels and
     * indices are refreshed.
     */
    override fun onDialogDismiss() {
        updateUi()
    }
}
