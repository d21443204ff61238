/*
 * Translates text that is typed or spoken in one language into another through IflyAiViewModel,
 * and can copy or speak the result. The language list from IflyLanguageUtil is kept as two
 * parallel lists, and originalIndex and translationIndex point into them; the chosen translate
 * codes are saved in Hawk. Typing schedules a debounced translation through the main-thread
 * handler as message 1. Voice input locks the input, records through PcmRecorder, and ends on a
 * final result, a tap, or message 0 after 20 seconds. OnAiPcmData EventBus events of type 1 also
 * bring in recognized text, playback state and translations.
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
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
import com.bumptech.glide.request.target.Target
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityAiTranslateBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.utils.PickerViewHelper
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: Ai翻译
 */

class AiTranslateActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener, SelectLanguageDialogFragment.OnDialogDismissListener {

    /**
     * Assigned only in getViewBinding, so that method must run before initView, initData or any
     * handler message reads the views.
     */
    private lateinit var viewBinding: ActivityAiTranslateBinding
    /**
     * Stays parallel to languages: initView fills the names in bean order, so a picker index from
     * languages is also a valid index into languageBeans.
     */
    private var languageBeans = ArrayList<LanguageBean>()
    private val languages = ArrayList<String>()
    /**
     * Both indexes point into languageBeans. Their start values of 1 and 0 last only until
     * initLanguages resolves the saved codes.
     */
    private var translationIndex = 1
    private var originalIndex = 0
    /**
     * True while spoken playback is believed active. playData and its completion callback flip it,
     * and model-1 events with state 4 or 5 set it directly.
     */
    private var isPlaying = false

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
     * Both message codes run on the main thread. Message 0 ends voice input and message 1
     * translates the current input. Nothing runs once the activity is finishing, so delayed
     * messages still queued at destroy are dropped.
     */
    private val handler = Handler(
        Looper.getMainLooper(),
        Handler.Callback {
            if (isFinishing) return@Callback false
            when (it.what) {
                0 -> {
                    closeSoundGif()
                }
                1 -> {
                    // The text is read when the message is delivered, not when it was scheduled,
                    // so only the latest input goes out after the debounce.
                    getTranslateMessage(viewBinding.aiTranslateOriginalEd.text.toString().trim())
                }
            }
            false
        }
    )

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAiTranslateBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        // Needed for onAiOpusData; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.aiTranslateSoundIv.setOnClickListener(this)
        viewBinding.aiTranslateSoundGif.setOnClickListener(this)
        viewBinding.aiTranslateSelectOriginalTv.setOnClickListener(this)
        viewBinding.aiTranslateSelectTranslationTv.setOnClickListener(this)
        viewBinding.aiTranslateSwapIv.setOnClickListener(this)
        viewBinding.aiTranslateCopyResponseIv.setOnClickListener(this)
        viewBinding.aiTranslatePlayIv.setOnClickListener(this)
        // Must load before initLanguages, which returns early or indexes into this list.
        languageBeans = IflyLanguageUtil.getAllLanguageBean(this)
        for (languageBean in languageBeans) {
            languages.add(languageBean.name)
        }
        initLanguages()
    }

    /**
     * Resolves the saved codes, falling back to the app language, where "zh" is mapped to "cn".
     * For example, with nothing saved and app_language "zh", both codes become "cn", so the rule
     * below turns the translation code into "en". With "en", the original is "en" and the
     * translation becomes "cn".
     */
    private fun initLanguages() {
        var translationCode = Hawk.get("ai_translation_language_code", "")
        var originalCode = Hawk.get("ai_original_language_code", "")
        var appLan = getString(R.string.app_language)
        if (appLan == "zh") {
            appLan = "cn"
        }
        if (originalCode == "") {
            originalCode = appLan
        }
        if (translationCode == "") {
            translationCode = appLan
        }
        // Keeps the pair from naming the same language on both sides.
        if (originalCode == translationCode) {
            translationCode = if (originalCode == "en") {
                "cn"
            } else {
                "en"
            }
        }
        var findTranslation = false
        var findOriginal = false
        // Checks both codes against every bean and returns as soon as both have matched, saving
        // the resolved pair so later launches reuse it.
        for (i in languageBeans.indices) {
            val languageBean = languageBeans[i]
            if (languageBean.translateCode == translationCode) {
                viewBinding.aiTranslateSelectTranslationTv.text = languageBean.name
                translationIndex = i
                findTranslation = true
            }
            if (languageBean.translateCode == originalCode) {
                viewBinding.aiTranslateSelectOriginalTv.text = languageBean.name
                originalIndex = i
                findOriginal = true
            }
            if (findTranslation && findOriginal) {
                Hawk.put("ai_translation_language_code", translationCode)
                Hawk.put("ai_original_language_code", originalCode)
                return
            }
        }
        // Reached only when a code is not in the list. It falls back to en as the translation and
        // cn as the original. If either is also missing, that index keeps whatever value it
        // already had.
        for (i in languageBeans.indices) {
            val languageBean = languageBeans[i]
            if (languageBean.translateCode == "en") {
                viewBinding.aiTranslateSelectTranslationTv.text = languageBean.name
                translationIndex = i
            }
            if (languageBean.translateCode == "cn") {
                viewBinding.aiTranslateSelectOriginalTv.text = languageBean.name
                originalIndex = i
            }
        }
        // Labels are set again from the final indexes, so they match even when the fallback loop
        // found nothing.
        viewBinding.aiTranslateSelectTranslationTv.text = languageBeans[translationIndex].name
        viewBinding.aiTranslateSelectOriginalTv.text = languageBeans[originalIndex].name
        // On this path the stored pair is always en and cn.
        Hawk.put("ai_translation_language_code", "en")
        Hawk.put("ai_original_language_code", "cn")
    }

    /**
     * Restores the last input and result that getTranslateMessage saved, so reopening the screen
     * shows the previous translation.
     */
    override fun initData() {
        var content = Hawk.get<String>("AITranslateContent", "")
        if (!content.isNullOrEmpty()) {
            viewBinding.aiTranslateOriginalEd.setText(content)
        }
        content = Hawk.get<String>("AITranslateResult", "")
        if (!content.isNullOrEmpty()) {
            viewBinding.aiTranslateTranslationTv.text = content
        }
        Glide.with(this)
            .asGif()
            .load(R.mipmap.ai_translate_sound)
            .into(viewBinding.aiTranslateSoundGif)
        viewBinding.aiTranslateOriginalEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Debounce: each edit cancels the pending message 1 and schedules a new one 1500 ms
            // later. Typing three characters 500 ms apart therefore sends one request 1.5 s after
            // the last key. This is skipped while the original selector is disabled, that is
            // during voice input or after a model-0 state-0 event, so text set from recognition
            // does not trigger it.
            override fun afterTextChanged(s: Editable?) {
                if (viewBinding.aiTranslateSelectOriginalTv.isEnabled) {
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 1500)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_translate_sound_iv -> openSoundGif()
            // Tapping the animation ends voice input early and cancels the 20-second timeout.
            R.id.ai_translate_sound_gif -> {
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
                // After the swap, the previous result sits in the input and is translated right
                // away in the new direction.
                updateUi()
                getTranslateMessage(viewBinding.aiTranslateOriginalEd.text.toString().trim())
            }
            R.id.ai_translate_copy_response_iv -> {
                copyData()
            }
            R.id.ai_translate_play_iv -> {
                playData()
            }
        }
    }

    /**
     * Clears and locks the input, then schedules message 0 in 20 × 1000 = 20000 ms as an upper
     * limit on listening. Recording starts only if the audio permission is granted. If it is
     * denied, the animation stays until the timeout or a tap closes it.
     */
    private fun openSoundGif() {
        viewBinding.aiTranslateOriginalEd.isEnabled = false
        viewBinding.aiTranslateSoundGif.visibility = View.VISIBLE
        viewBinding.aiTranslateSoundIv.visibility = View.INVISIBLE
        viewBinding.aiTranslateOriginalEd.text.clear()
        viewBinding.aiTranslateOriginalEd.hint = getString(R.string.ai_translate_et_sound_hint)
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 20 * 1000)
        PermissionX.init(this)
            .permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    startSpeechToText()
                }
            }
    }

    /**
     * Undoes openSoundGif and startSpeechToText: it unlocks the input and selector, restores the
     * hint, and stops both the recorder and the recognizer.
     */
    private fun closeSoundGif() {
        viewBinding.aiTranslateSelectOriginalTv.isEnabled = true
        viewBinding.aiTranslateOriginalEd.isEnabled = true
        viewBinding.aiTranslateSoundGif.visibility = View.GONE
        viewBinding.aiTranslateSoundIv.visibility = View.VISIBLE
        viewBinding.aiTranslateOriginalEd.hint = getString(R.string.ai_translate_et_hint)
        PcmRecorder.stopRecording()
        IflyAiViewModel.stopSpeechToText()
    }

    /**
     * Type 0 edits the source language and any other value edits the target; index preselects the
     * current entry. The listener stores the picked bean's code in Hawk and sends a new
     * translation request for the current input with the updated pair.
     */
    private fun showLanguagePickView(index: Int, type: Int) {
        if (languages.size > 0) {
            val pvOptions =
                OptionsPickerBuilder(this) { options1, _, _, _ ->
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
                    IflyAiViewModel.getTranslateMessage(
                        viewBinding.aiTranslateOriginalEd.text.toString(),
                        languageBeans[originalIndex].translateCode,
                        languageBeans[translationIndex].translateCode,
                        object : IflyAiViewModel.CallBack {
                            override fun callBack(result: String?) {

                            }
                        })
                }
            val optionPicker = PickerViewHelper.setOptionsPicker(
                pvOptions,
                this.getString(R.string.ai_translate_select_language),
                this
            )
            optionPicker.setPicker(languages)
            optionPicker.setSelectOptions(index)
            optionPicker.show()
        }
    }

    /**
     * Locking the source selector keeps the recognition language fixed during recording. It also
     * keeps the text watcher from debouncing the recognized text.
     */
    private fun startSpeechToText() {
        viewBinding.aiTranslateSelectOriginalTv.isEnabled = false
        PcmRecorder.startRecording(-1)
        IflyAiViewModel.startSpeechToText(
            2,
            languageBeans[originalIndex].translateCode,
            object : IflyAiViewModel.SpeechCallBack {
                // May run off the main thread, so view updates go through runOnUiThread. The
                // handler can be posted to from any thread.
                override fun callBack(result: String?, isFinish: Boolean) {
                    if (isFinishing) return
                    // A finished "isStartError" result means recognition could not start: the user
                    // is told, and message 0 closes voice input at once.
                    if (result == "isStartError" && isFinish) {
                        runOnUiThread {
                            showToast(getString(R.string.app_ai_toast_disconnected))
                        }
                        handler.removeMessages(0)
                        handler.sendEmptyMessage(0)
                    } else {
                        // Partial results replace the input as they arrive. The final one closes
                        // voice input and translates the full recognized text.
                        if (!result.isNullOrEmpty()) {
                            runOnUiThread {
                                viewBinding.aiTranslateOriginalEd.setText(result)
                                if (isFinish) {
                                    handler.removeMessages(0)
                                    handler.sendEmptyMessage(0)
                                    getTranslateMessage(result)
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Swaps the two indexes, their saved codes and their labels, then moves the last result into
     * the input and clears the output. For example, original cn at 0 and translation en at 1
     * become original en and translation cn, and the English result becomes the new input.
     */
    private fun updateUi() {
        val oldOriginalIndex = originalIndex
        originalIndex = translationIndex
        translationIndex = oldOriginalIndex
        println("chong------------${languageBeans.size}--$originalIndex--$translationIndex")
        Hawk.put("ai_original_language_code", languageBeans[originalIndex].translateCode)
        Hawk.put("ai_translation_language_code", languageBeans[translationIndex].translateCode)
        val originalStr = viewBinding.aiTranslateSelectOriginalTv.text
        viewBinding.aiTranslateSelectOriginalTv.text =
            viewBinding.aiTranslateSelectTranslationTv.text
        viewBinding.aiTranslateSelectTranslationTv.text = originalStr
        viewBinding.aiTranslateOriginalEd.setText(viewBinding.aiTranslateTranslationTv.text.toString())
        viewBinding.aiTranslateTranslationTv.text = ""
    }

    /**
     * Empty input, or no languages loaded, clears the output without sending a request. Otherwise
     * the result is shown on the main thread. A null or empty result shows the disconnected toast
     * and an empty output.
     */
    private fun getTranslateMessage(content: String) {
        println("chong----------------content==$content")
        if (content.isNotEmpty() && languageBeans.size > 0) {
            IflyAiViewModel.getTranslateMessage(
                content,
                languageBeans[originalIndex].translateCode,
                languageBeans[translationIndex].translateCode,
                object : IflyAiViewModel.CallBack {
                    override fun callBack(result: String?) {
                        runOnUiThread {
                            println("chong----------------result--$result")
                            if (result.isNullOrEmpty()) {
                                showToast(getString(R.string.app_ai_toast_disconnected))
                                viewBinding.aiTranslateTranslationTv.text = ""
                            } else {
                                viewBinding.aiTranslateTranslationTv.text = result
                            }
                            viewBinding.aiTranslateTranslationTv.requestLayout()
                        }
                        // Saved on the callback's thread, even when the result is empty, for
                        // initData to restore on the next launch.
                        Hawk.put("AITranslateContent", content)
                        Hawk.put("AITranslateResult", result)
                    }
                })
        } else {
            viewBinding.aiTranslateTranslationTv.text = ""
        }
    }

    /**
     * On a touch down while an EditText has focus, the raw touch point is compared with the
     * input's global visible rect. A touch outside it drops focus and hides the keyboard. The
     * event is still passed to super, so the touched view gets its click.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val currentFocusView: View? = currentFocus
                if (currentFocusView is EditText) {
                    val r = Rect()
                    viewBinding.aiTranslateOriginalEd.getGlobalVisibleRect(r)
                    if (!r.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        currentFocusView.clearFocus()
                        hideKeyboard(currentFocusView)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Does nothing when there is no result to copy.
     */
    private fun copyData() {
        val str = viewBinding.aiTranslateTranslationTv.text.toString()
        if (str.isEmpty()) return
        // 获取系统剪贴板
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个新的文本clip对象
        val clip = ClipData.newPlainText("label", str)
        // 把clip对象放在剪贴板中
        clipboard.setPrimaryClip(clip)
        showToast(getString(R.string.ai_conversation_copy_toast))
    }

    /**
     * Acts as a toggle. When playing, it stops playback and restores the icon. Otherwise it speaks
     * the result only when both the text and the target language's vcn voice are non-empty, shows
     * the playing animation, and resets the icon when the completion callback fires.
     */
    private fun playData() {
        if (isPlaying) {
            viewBinding.aiTranslatePlayIv.setImageResource(R.mipmap.ai_conversation_play_icon)
            IflyAiViewModel.stopChatMessageToAudio()
        } else {
            val content = viewBinding.aiTranslateTranslationTv.text.toString()
            val vcn = languageBeans[translationIndex].vcn
            if (content.isNotEmpty() && !vcn.isNullOrEmpty()) {
                IflyAiViewModel.playChatMessageToAudio(
                    1.0f,
                    1.0f,
                    "    $content", vcn, 0, object : IflyAiViewModel.CallBack {
                        override fun callBack(result: String?) {
                            runOnUiThread {
                                viewBinding.aiTranslatePlayIv.setImageResource(R.mipmap.ai_conversation_play_icon)
                            }
                            IflyAiViewModel.stopChatMessageToAudio()
                            isPlaying = !isPlaying
                        }
                    }
                )
                Glide.with(this@AiTranslateActivity)
                    .asGif()
                    .load(R.mipmap.ai_conversation_playing_icon)
                    .override(Target.SIZE_ORIGINAL)
                    .into(viewBinding.aiTranslatePlayIv)
            }
        }
        // The flag is flipped after either branch, so one tap starts playback and the next tap
        // stops it.
        isPlaying = !isPlaying
    }

    /**
     * Only type 1 events are handled. Model 0 carries recognized input text; state 0 locks both
     * selectors and reloads the saved languages. Model 1 uses state 4 to show playback, state 5 to
     * end it, and any other state to deliver the translation and unlock the selectors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiOpusData(onAiPcmData: EventManager.OnAiPcmData) {
        if (onAiPcmData.type == 1) {
            if (isFinishing) return
            if (onAiPcmData.model == 0) {
                if (onAiPcmData.state == 0) {
                    viewBinding.aiTranslateSelectOriginalTv.isEnabled = false
                    viewBinding.aiTranslateSelectTranslationTv.isEnabled = false
                    initLanguages()
                }
                println("chong---------state==" + onAiPcmData.state + onAiPcmData.datas)
                // While the source selector is locked, this setText does not start the typing
                // debounce.
                viewBinding.aiTranslateOriginalEd.setText(onAiPcmData.datas)
            } else if (onAiPcmData.model == 1) {
                when (onAiPcmData.state) {
                    4 -> {
                        isPlaying = true
                        Glide.with(this@AiTranslateActivity)
                            .asGif()
                            .load(R.mipmap.ai_conversation_playing_icon)
                            .override(Target.SIZE_ORIGINAL)
                            .into(viewBinding.aiTranslatePlayIv)
                    }
                    5 -> {
                        isPlaying = false
                        viewBinding.aiTranslatePlayIv.setImageResource(R.mipmap.ai_conversation_play_icon)
                    }
                    else -> {
                        println("chong---------state2==" + onAiPcmData.state + onAiPcmData.datas)
                        viewBinding.aiTranslateSelectOriginalTv.isEnabled = true
                        viewBinding.aiTranslateSelectTranslationTv.isEnabled = true
                        // Shows the event's data as the translation and redraws the screen.
                        viewBinding.aiTranslateTranslationTv.text = onAiPcmData.datas.toString()
                        viewBinding.root.invalidate()
                    }
                }
            }
        }
    }

    /**
     * Playback is stopped only if it is marked active. Recording and recognition are stopped only
     * while the voice animation is visible, meaning voice input is still running. A pending
     * message 1 is left in the queue but is ignored by the handler because the activity is
     * finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (isPlaying) {
            IflyAiViewModel.stopChatMessageToAudio()
        }
        handler.removeMessages(0)
        if (viewBinding.aiTranslateSoundGif.visibility == View.VISIBLE) {
            PcmRecorder.stopRecording()
            IflyAiViewModel.stopSpeechToText()
        }
    }

    /**
     * Reloads the codes from Hawk so a choice saved while the dialog was open takes effect in the
     * indexes and labels.
     */
    override fun onDialogDismiss() {
        initLanguages()
    }
}
