/*
 * Translates text between two chosen languages, taking input from typing, from voice recognition,
 * or from EventBus events, and shows the result and can play it as speech. Typing queues handler
 * message 1, which runs translate() 1.5 s after the last edit. Voice input starts in openSoundGif
 * and is ended by handler message 0, either 30 s later or when the final speech result arrives.
 * Every result goes through updateTranslate, which asks for TTS; playData then plays the wav file
 * whose name comes from "ai_last_message_id". The language pair, last input and last result are
 * saved in Hawk and restored on the next start.
 */
package com.valrenor.freefit.module.lark

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bumptech.glide.Glide
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityAiTranslateBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.SelectLanguageDialogFragment
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.valrenor.freefit.utils.PickerViewHelper
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * AI翻译
 */
class AiTranslateActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener, SelectLanguageDialogFragment.OnDialogDismissListener {

    /**
     * Assigned in getViewBinding(); any access before that call throws because the property is
     * lateinit.
     */
    private lateinit var viewBinding: ActivityAiTranslateBinding
    private var isRecording = false
    /**
     * Filled in initView; originalIndex and translationIndex index this list and the languages
     * list at the same time.
     */
    private var languageBeans: ArrayList<LanguageBean> = ArrayList()
    /**
     * Display names in the same order as languageBeans, so a picker position is also a
     * languageBeans index.
     */
    private val languages: ArrayList<String> = ArrayList()
    /**
     * Start values only; initLanguages replaces both from the stored or default codes.
     */
    private var originalIndex = 0
    private var translationIndex = 1
    /**
     * Decides whether a tap on the play icon stops or starts playback; set by playData, by the
     * player callback and by model 1 events.
     */
    private var isPlaying = false

    /**
     * 消息队列
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        // Delayed messages can arrive after finish() was called; skipping them keeps them from
        // touching views or starting a translation.
        if (!isFinishing) {
            // what 0 ends voice input (30 s timeout or final speech result); what 1 runs the
            // delayed translation queued by the text watcher.
            when (it.what) {
                0 -> {
                    closeSoundGif()
                }

                1 -> {
                    translate()
                }
            }
        }
        // Returning false passes the message on to Handler.handleMessage, which does nothing here
        // because it is not overridden.
        false
    }

    override fun getViewBinding(): ViewBinding {
        // The binding is stored in the field before it is returned, so later methods can reach the
        // views through it.
        viewBinding = ActivityAiTranslateBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        // Needed so onAiOpusData receives events; onDestroy unregisters it.
        EventBus.getDefault().register(this)

        viewBinding.apply {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            aiTranslateSoundIv.setOnClickListener(this@AiTranslateActivity)
            aiTranslateSoundGif.setOnClickListener(this@AiTranslateActivity)
            aiTranslateSelectOriginalTv.setOnClickListener(this@AiTranslateActivity)
            aiTranslateSelectTranslationTv.setOnClickListener(this@AiTranslateActivity)
            aiTranslateSwapIv.setOnClickListener(this@AiTranslateActivity)
            aiTranslateCopyResponseIv.setOnClickListener(this@AiTranslateActivity)
            aiTranslatePlayIv.setOnClickListener(this@AiTranslateActivity)

            // The names are added in list order, which keeps languages and languageBeans aligned.
            languageBeans = LarkLanguageUtil.getAllLanguageBean(this@AiTranslateActivity)
            languageBeans.forEach {
                languages.add(it.name)
            }
            // Runs last because it needs both lists filled and the binding in place.
            initLanguages()
        }
    }

    /**
     * 初始化语言：翻译第一语言是英文、第二语言是中文
     */
    private fun initLanguages() {
        // Stored values are translateCode strings, not the code field that the translation
        // requests use.
        var translationCode = Hawk.get("ai_translation_language_code", "")
        var originalCode = Hawk.get("ai_original_language_code", "")

        // The app language resource uses "zh" where translateCode uses "cn", so it is mapped
        // before comparing.
        var lan = getString(R.string.app_language)
        if (lan.equals("zh")) lan = "cn"
        if (originalCode.isNullOrEmpty()) originalCode = lan
        if (translationCode.isNullOrEmpty()) translationCode = lan
        // Example: nothing stored and app language "en" gives en/en, so translation becomes "cn";
        // app language "zh" gives cn/cn, so translation becomes "en".
        if (originalCode.equals(translationCode)) translationCode =
            if (originalCode.equals("en")) "cn" else "en"

        var isFindTranslation = false
        var isFindOriginal = false
        // Sets labels and indices as matches are found, and returns with both codes saved as soon
        // as both are found.
        languageBeans.forEachIndexed { index, bean ->
            if (bean.translateCode.equals(translationCode)) {
                viewBinding.aiTranslateSelectTranslationTv.text = bean.name
                translationIndex = index
                isFindTranslation = true
            }
            if (bean.translateCode.equals(originalCode)) {
                viewBinding.aiTranslateSelectOriginalTv.text = bean.name
                originalIndex = index
                isFindOriginal = true
            }
            if (isFindTranslation && isFindOriginal) {
                Hawk.put("ai_translation_language_code", translationCode)
                Hawk.put("ai_original_language_code", originalCode)
                return
            }
        }

        // Reached only when one code or both are missing from the list; the last "en" entry
        // becomes the translation and the last "cn" entry becomes the original.
        languageBeans.forEachIndexed { index, bean ->
            if (bean.translateCode.equals("en")) {
                viewBinding.aiTranslateSelectTranslationTv.text = bean.name
                translationIndex = index
            }

            if (bean.translateCode.equals("cn")) {
                viewBinding.aiTranslateSelectOriginalTv.text = bean.name
                originalIndex = index
            }
        }

        // If "en" or "cn" is also missing, that index keeps its earlier value, so both labels are
        // set again from the current indices.
        viewBinding.aiTranslateSelectTranslationTv.text = languageBeans[translationIndex].name
        viewBinding.aiTranslateSelectOriginalTv.text = languageBeans[originalIndex].name
        // The fallback always saves en/cn, even when the indices point somewhere else.
        Hawk.put("ai_translation_language_code", "en")
        Hawk.put("ai_original_language_code", "cn")
    }

    override fun initData() {
        // Restores the input and result that updateTranslate saved last time.
        var record: String? = Hawk.get("AITranslateContent", "")
        if (!record.isNullOrEmpty()) {
            viewBinding.aiTranslateOriginalEd.setText(record)
        }
        record = Hawk.get("AITranslateResult", "")

        if (!record.isNullOrEmpty()) {
            viewBinding.aiTranslateTranslationTv.setText(record)
        }
        Glide.with(this).asGif().load(R.mipmap.ai_translate_sound).into(viewBinding.aiTranslateSoundGif)
        viewBinding.aiTranslateOriginalEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both language labels are disabled while a model 0 event stream fills the input,
                // so that text does not queue a translation.
                if (viewBinding.aiTranslateSelectOriginalTv.isEnabled) {
                    // Removing the pending message before queuing a new one gives a debounce:
                    // translate() runs only after 1500 ms with no further edits.
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 1500)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_translate_sound_iv -> {
                openSoundGif()
            }

            R.id.ai_translate_sound_gif -> {
                // Cancels the 30 s timeout before closing voice input by hand.
                handler.removeMessages(0)
                closeSoundGif()
            }

            R.id.ai_translate_select_original_tv -> {
                showLanguagePickView(originalIndex, 0)
            }

            R.id.ai_translate_select_translation_tv -> {
                showLanguagePickView(translationIndex, 1)
            }

            R.id.ai_translate_swap_iv -> {
                // swapLanguage moves the old result into the input, so translate() right after
                // translates that text into the new target language.
                swapLanguage()
                translate()
            }

            R.id.ai_translate_copy_response_iv->{
                copyData()
            }

            R.id.ai_translate_play_iv->{
                playData()
            }
        }
    }

    /**
     * 开启语音输入
     */
    private fun openSoundGif() {
        // The input is locked and cleared while listening; recognized text is written into it by
        // the speech callbacks.
        viewBinding.aiTranslateOriginalEd.isEnabled = false
        viewBinding.aiTranslateSoundGif.visibility = View.VISIBLE
        viewBinding.aiTranslateSoundIv.visibility = View.INVISIBLE
        viewBinding.aiTranslateOriginalEd.text.clear()
        viewBinding.aiTranslateOriginalEd.hint =
            getString(R.string.ai_translate_et_sound_hint)
        handler.removeMessages(0)
        // If no final speech result arrives, message 0 closes voice input after 30000 ms.
        handler.sendEmptyMessageDelayed(0, 30000)
        // Recognition starts only if every audio permission is granted; if not, the listening UI
        // stays until the timeout or a tap on the animation.
        PermissionX.init(this)
            .permissions(
                *PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    startSpeechToText()
                }
            }
    }

    /**
     * 关闭语音输入
     */
    private fun closeSoundGif() {
        viewBinding.aiTranslateOriginalEd.isEnabled = true
        viewBinding.aiTranslateSoundGif.visibility = View.GONE
        viewBinding.aiTranslateSoundIv.visibility = View.VISIBLE
        viewBinding.aiTranslateOriginalEd.hint =
            getString(R.string.ai_translate_et_hint)
        // Stops the recorder and the recognizer together. Called by the timeout, by the tap on the
        // animation and after the final speech result.
        PcmRecorder.stopRecording()
        NewLarkAiViewModel.stopSpeechToText()
    }

    /**
     * 显示语言选择弹窗
     */
    private fun showLanguagePickView(index: Int, type: Int) {
        // No picker is shown when the language list is empty.
        if (languages.size > 0) {
            // 选项选择器
            val pvOptions = OptionsPickerBuilder(
                this
            ) { options1: Int, _, _, _ ->
                //返回的分别是三个级别的选中位置
                if (type == 0) {
                    originalIndex = options1
                    viewBinding.aiTranslateSelectOriginalTv.text = languages[options1]
                    Hawk.put(
                        "ai_original_language_code",
                        languageBeans[originalIndex].translateCode
                    )
                } else {
                    translationIndex = options1
                    viewBinding.aiTranslateSelectTranslationTv.text = languages[options1]
                    Hawk.put(
                        "ai_translation_language_code",
                        languageBeans[translationIndex].translateCode
                    )
                }
                // Translates at once with the new pair, without waiting for a text change.
                translate()
            }.let {
                PickerViewHelper.setOptionsPicker(
                    it,
                    getString(R.string.ai_translate_select_language),
                    this
                )
            }
            pvOptions.setPicker(languages)
            // Opens the picker on the currently selected entry.
            pvOptions.setSelectOptions(index)
            pvOptions.show()
        }
    }

    /**
     * 翻译
     */
    private fun translate() {
        System.out.println("dev------------NewLarkAiViewModel.translate--text==" + viewBinding.aiTranslateOriginalEd.text)
        // Needs a non-empty languageBeans with valid indices; the result comes back through
        // updateTranslate.
        val ocode = languageBeans[originalIndex].code
        val tcode = languageBeans[translationIndex].code
        NewLarkAiViewModel.translate(viewBinding.aiTranslateOriginalEd.text.toString(),ocode,tcode) { text ->
            updateTranslate(text)
        }
    }

    /**
     * 语音输入
     */
    private fun startSpeechToText() {
        val ocode = languageBeans[originalIndex].code
        val tcode = languageBeans[translationIndex].code
        // Results come back through aiCallBack with the type codes listed there.
        NewLarkAiViewModel.startSpeechToText(
            ocode, tcode,
            aiCallBack
        )
    }

    private val aiCallBack = object : NewLarkAiViewModel.AiCallBack {
        override fun callBack(msg: String?, type: Int, language: String) {
            // Type 3 is partial text, 4 is final text, 6 is a translation and 7 asks for playback;
            // any other type is ignored.
            when (type) {
                3 -> { //正在输入
                    updateInProgressSpeechText(msg)
                }

                4 -> { //输入
                    updateSpeechText(msg)
                }

                6 -> { //翻译
                    updateTranslate(msg)
                }
                7->{
                    playData()
                }
            }
        }
    }

    /**
     * 语音输入中
     */
    private fun updateInProgressSpeechText(msg: String?) {
        // Empty partial results are skipped so they do not wipe text already shown.
        if (!msg.isNullOrEmpty()) {
            // The callback may run off the main thread, so the view is updated on the UI thread.
            this@AiTranslateActivity.runOnUiThread {
                viewBinding.aiTranslateOriginalEd.setText(msg)
            }
        }
    }

    /**
     * 语音输入结束
     */
    private fun updateSpeechText(msg: String?) {
        handler.removeMessages(0)
        // Sending message 0 right away closes voice input once the final text arrives.
        handler.sendEmptyMessage(0)
        // A null final result leaves the current input text as it is.
        msg?.let {
            this.runOnUiThread {
                viewBinding.aiTranslateOriginalEd.setText(msg)
            }
        }
    }

    /**
     * 翻译结果
     */
    private fun updateTranslate(text: String?) {
        var needJson = text
        var messageId = ""
        // Example: "Hello::abc" shows "Hello" and saves "abc" as the message id; any parts after a
        // second "::" are dropped.
        if (needJson != null && needJson.contains("::")) {
            val result = needJson.split("::")
            needJson = result[0]
            messageId = result[1]
            Hawk.put("ai_last_message_id", messageId)
        }

        // TTS is requested for any non-null text, including empty text; getTTs then resets the
        // message id to "aiTranslation".
        text?.let {
            getTTs(needJson!!)
        }
        this.runOnUiThread {
            System.out.println("dev----------------translate--" + needJson)
            // A null or empty result clears the field instead of leaving the old translation.
            if (!needJson.isNullOrEmpty()) {
                viewBinding.aiTranslateTranslationTv.setText(needJson)
            } else {
                viewBinding.aiTranslateTranslationTv.text = ""
            }
            viewBinding.aiTranslateTranslationTv.requestLayout()
        }
        // Saves input and result so initData can restore them on the next start.
        Hawk.put("AITranslateContent",viewBinding.aiTranslateOriginalEd.text.toString())
        Hawk.put("AITranslateResult",viewBinding.aiTranslateTranslationTv.text.toString())
    }

    /**
     * 获取合成语音，成功后播放
     */
    private fun getTTs(text: String) {
        // playData builds the file name from this id, so a successful request plays
        // ttsaiTranslation.wav.
        Hawk.put("ai_last_message_id", "aiTranslation")
        NewLarkAiViewModel.getTTs(
            text,
            languageBeans[translationIndex].code,
            "aiTranslation"
        ) { success, _ ->
            if (success) {
                // Playback starts only when synthesis reports success.
                playData()
            }
        }
    }

    /**
     * 切换语言
     */
    private fun swapLanguage() {
        // Swaps the two indices through a temporary value and saves the swapped codes.
        var codeIndex = originalIndex
        originalIndex = translationIndex
        translationIndex = codeIndex
        Hawk.put("ai_original_language_code", languageBeans[originalIndex].translateCode)
        Hawk.put("ai_translation_language_code", languageBeans[translationIndex].translateCode)

        //切换UI
        val text = viewBinding.aiTranslateSelectOriginalTv.text
        viewBinding.aiTranslateSelectOriginalTv.text = viewBinding.aiTranslateSelectTranslationTv.text
        viewBinding.aiTranslateSelectTranslationTv.text = text
        // The old result becomes the new input and the result is cleared, ready for the next
        // translation.
        viewBinding.aiTranslateOriginalEd.setText(viewBinding.aiTranslateTranslationTv.text.toString())
        viewBinding.aiTranslateTranslationTv.text =""
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 点击输入框以外的区域时收起键盘
        if (ev.action === MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                viewBinding.aiTranslateOriginalEd.getGlobalVisibleRect(outRect)
                // Raw screen coordinates are compared with the global visible rectangle, so both
                // are in screen space.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    hideKeyboard(v)
                }
            }
        }
        // The event is always passed on, so taps outside the input still reach their views.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 隐藏软键盘
     * dispatchTouchEvent
     */
    private fun hideKeyboard(v: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * 复制内容
     */
    private fun copyData(){
        val text =  viewBinding.aiTranslateTranslationTv.text.toString()
        // An empty result is not copied and no toast is shown.
        if (text.isEmpty()){
            return
        }
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("label",text)
        clipboard.setPrimaryClip(clip)
        showToast(getString(R.string.ai_conversation_copy_toast))
    }

    /**
     * 播放
     */
    private fun playData() {
        // Acts as a toggle: a tap during playback stops it and resets the icon.
        if (isPlaying){
            runOnUiThread {
                viewBinding.aiTranslatePlayIv.setImageResource(R.mipmap.ai_conversation_play_icon)
            }
            NewLarkAiViewModel.stopPlay()
            isPlaying = false
        }else{
            val messageId = Hawk.get("ai_last_message_id", "")
            // Example: message id "aiTranslation" gives <external music
            // dir>/speech/ttsaiTranslation.wav.
            val file = File(
                App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + "/speech",
                "tts${messageId}.wav"
            )
            System.out.println("dev--------playing---messageId==" + messageId)
            // If the file is missing, nothing plays and the icon is left as it is.
            if (!file.exists() || !file.isFile) {
                isPlaying = false
                return
            }else{
                System.out.println("dev--------playing---file--messageId==" + messageId)
                isPlaying = true
                MediaPlayerUtils.startPlay(1.0f, 1.0f, file.absolutePath, object : IflyAiViewModel.CallBack {
                    override fun callBack(msg: String?) {
                        // "success" deletes the played file, so the same clip is not found again;
                        // any other message resets the state and icon.
                        if (msg.equals("success")) {
                            file.delete()
                        } else {
                            isPlaying = false
                            runOnUiThread{
                                viewBinding.aiTranslatePlayIv.setImageResource(R.mipmap.ai_conversation_play_icon)
                            }
                        }
                    }
                })
                this.runOnUiThread {
                    // 按原始尺寸加载
                    Glide.with(this)
                        .asGif()
                        .load(R.mipmap.ai_conversation_playing_icon)
                        .override(Int.MIN_VALUE)
                        .into(viewBinding.aiTranslatePlayIv)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //表明该消息将在主线程中运行
    fun onAiOpusData(onAiPcmData: EventManager.OnAiPcmData) {
        // Only type 1 events are handled. Model 0 carries input text and model 1 carries playback
        // state or a result.
        if (onAiPcmData.type == 1) {
            if (isFinishing)
                return
            if (onAiPcmData.model == 0) {
                // State 0 starts a stream: both labels are locked, which also stops
                // typing-triggered translations, and the languages are reloaded from Hawk.
                if (onAiPcmData.state == 0) {
                    viewBinding.aiTranslateSelectOriginalTv.isEnabled = false
                    viewBinding.aiTranslateSelectTranslationTv.isEnabled = false
                    initLanguages()
                }
                System.out.println("dev---------state==" + onAiPcmData.state + onAiPcmData.datas)
                viewBinding.aiTranslateOriginalEd.setText(onAiPcmData.datas)
            } else if (onAiPcmData.model == 1) {
                // State 4 means playback started and state 5 means it stopped; any other state
                // unlocks the labels and shows the data as the result.
                if (onAiPcmData.state == 4) {
                    isPlaying = true
                    this.runOnUiThread {
                        // 按原始尺寸加载
                        Glide.with(this)
                            .asGif()
                            .load(R.mipmap.ai_conversation_playing_icon)
                            .override(Int.MIN_VALUE)
                            .into(viewBinding.aiTranslatePlayIv)
                    }
                } else if (onAiPcmData.state == 5) {
                    isPlaying = false
                    viewBinding.aiTranslatePlayIv.setImageResource(R.mipmap.ai_conversation_play_icon)
                } else {
                    System.out.println("dev---------state2==" + onAiPcmData.state + onAiPcmData.datas)
                    viewBinding.aiTranslateSelectOriginalTv.isEnabled = true
                    viewBinding.aiTranslateSelectTranslationTv.isEnabled = true
                    viewBinding.aiTranslateTranslationTv.text = onAiPcmData.datas.toString()
                    viewBinding.root.invalidate()

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        // Stops playback that is still running when the screen is destroyed.
        if (isPlaying) {
            NewLarkAiViewModel.stopPlay()
        }
        handler.removeMessages(0)
        // A visible animation means voice input is still active, so the recorder and recognizer
        // are stopped.
        if (viewBinding.aiTranslateSoundGif.visibility == View.VISIBLE) {
            PcmRecorder.stopRecording()
            NewLarkAiViewModel.stopSpeechToText()
        }
        // File deletion runs on an IO coroutine that is not tied to this activity, so it can
        // finish after the activity is gone.
        CoroutineScope(Dispatchers.IO).launch {
            deleteFiles()
        }
    }

    /**
     * Deletes only the direct children of the speech folder and does nothing if the folder is
     * missing.
     */
    private fun deleteFiles() {
        val dictionary =
            App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + "/speech/"
        val file = File(dictionary)
        if (!file.exists() || !file.isDirectory)
            return
        else {
            file.listFiles()?.forEach {
                it.delete()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    AiTranslateActivity::class.java
                )
            )
        }
    }

    /**
     * Reads the language codes from Hawk again and refreshes the labels and indices.
     */
    override fun onDialogDismiss() {
        initLanguages()
    }
}
