/*
 * Translates text between two languages picked from the list that AiViewModel supplies. Input
 * comes from typing, from speech recognition, or from OnAiPcmData events on EventBus. The language
 * list is filtered to codes that have a string resource, and the user's choice is kept in Hawk as
 * lowercase codes. Typing is debounced through handler message 1, which calls getTranslateMessage.
 * Speech input is bounded by a 30-second timeout posted as message 0. Each result and its input
 * are saved to Hawk, and initData restores them on the next launch.
 */
package com.valrenor.freefit.module.ai

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.valrenor.freefit.module.ai.util.AiViewModel
import com.valrenor.freefit.utils.PickerViewHelper
import com.valrenor.freefit.utils.ResourceUtil
import com.meltelor.platform.entity.DLanguageType
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiTranslateActivity:BaseActivity<AIView,AIPresenter,ViewBinding>(),AIView,View.OnClickListener {
    /**
     * Assigned only in getViewBinding; every other member reads it, so nothing may touch it before
     * that call.
     */
    private lateinit var viewBinding:ActivityAiTranslateBinding
    /**
     * Filled only by initLanguages, in step with languages: entry i of each list describes the
     * same language, holding the isoCode exactly as DLanguageType gives it.
     */
    private val languageCodes = ArrayList<String>()
    private val languages = ArrayList<String>()
    /**
     * Indices into languageCodes and languages for the source and target sides; setTranslateText
     * replaces these defaults with saved or derived values.
     */
    private var originalIndex = 0
    private var translationIndex = 1
    /**
     * Flipped by playData and forced by onAiOpusData states 4 and 5; onDestroy reads it to decide
     * whether audio must be stopped.
     */
    private var isPlaying = false

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAiTranslateBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        // Registration pairs with the unregister in onDestroy; onAiOpusData receives nothing until
        // this line has run.
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.aiTranslateSoundIv.setOnClickListener(this)
        viewBinding.aiTranslateSoundGif.setOnClickListener(this)
        viewBinding.aiTranslateSelectOriginalTv.setOnClickListener(this)
        viewBinding.aiTranslateSelectTranslationTv.setOnClickListener(this)
        viewBinding.aiTranslateSwapIv.setOnClickListener(this)
        viewBinding.aiTranslateCopyResponseIv.setOnClickListener(this)
        viewBinding.aiTranslatePlayIv.setOnClickListener(this)
        val dLanguageTypes = AiViewModel.dLanguageTypes
        // A non-empty cached list is used at once; otherwise the list is fetched, and the callback
        // rebuilds from the same static field, ignoring the result string.
        if (dLanguageTypes?.isNotEmpty() == true){
            dLanguageTypes.let {
                this.dLanguageTypes = AiViewModel.dLanguageTypes
                initLanguages()
            }
        }else{
            AiViewModel.getLanguageTypes(object : AiViewModel.CallBack {
                override fun callBack(result: String?) {
                    this@AiTranslateActivity.dLanguageTypes=AiViewModel.dLanguageTypes
                    initLanguages()
                }
            })
        }

    }

    /**
     * For each type it builds a resource name from the lowercased code: isoCode "EN" gives
     * "ai_translate_en". A code is added to both lists only when that name resolves to a non-empty
     * string, so unsupported codes never reach the picker. The lists are never cleared, so a
     * second call would append duplicates.
     */
    private fun initLanguages() {
        dLanguageTypes?.let {
            for (dLanguageType in it) {
                val simpleName = dLanguageType.isoCode.lowercase(Locale.ROOT)
                val language = "ai_translate_${simpleName}"
                val byName = ResourceUtil.getInstance().getStringByName(this, language)
                if (byName.isNotEmpty()) {
                    languages.add(byName)
                    languageCodes.add(dLanguageType.isoCode)
                }
            }
            // The test counts the unfiltered type list, not languages; setTranslateText guards its
            // own indexing.
            if (it.size>1)setTranslateText()
        }
    }

    override fun initData() {
        val translateContent:String = Hawk.get("AITranslateContent","")
        // The saved text is set before the watcher below is attached, so restoring it does not
        // start a translation request.
        if (translateContent.isNotEmpty()) viewBinding.aiTranslateOriginalEd.setText(translateContent)
        val translateResult:String = Hawk.get("AITranslateResult","")
        if (translateResult.isNotEmpty()) viewBinding.aiTranslateTranslationTv.setText(translateResult)
        Glide.with(this)
            .asGif()
            .load(R.mipmap.ai_translate_sound)
            .into(viewBinding.aiTranslateSoundGif)
        viewBinding.aiTranslateOriginalEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Skipped while onAiOpusData has disabled the picker (model 0, state 0) until a model
            // 1 result re-enables it, so streamed text does not trigger requests. Otherwise each
            // edit cancels the pending message 1 and reposts it. A request is sent only 1500 ms
            // after the last change: typing at 0, 800 and 1200 ms sends one request at 2700 ms.
            override fun afterTextChanged(s: Editable?) {
                if  (viewBinding.aiTranslateSelectOriginalTv.isEnabled){
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1,1500)
                }

            }
        })
    }

    companion object{
        /**
         * 通过类名启动Activity
         */
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity,AiTranslateActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ai_translate_sound_iv-> openSoundGif()
            R.id.ai_translate_sound_gif->{
                // Cancelling the 30-second timeout first keeps a stale message 0 from firing after
                // this manual close.
                handler.removeMessages(0)
                closeSoundGif()
            }
            // The second argument selects the side: 0 for source, 1 for target.
            R.id.ai_translate_select_original_tv-> showLanguagePickView(originalIndex,0)
            R.id.ai_translate_select_translation_tv-> showLanguagePickView(translationIndex,1)
            R.id.ai_translate_swap_iv->{
                // After the swap, the former result becomes the input and is translated at once in
                // the new direction.
                updateUi()
                getTranslateMessage()
            }
            R.id.ai_translate_copy_response_iv-> copyData()
            R.id.ai_translate_play_iv-> playData()
        }
    }

    /**
     * index preselects the current choice in the picker. With an empty list it fetches the
     * languages and re-enters on the UI thread, but only if the rebuilt list is non-empty;
     * otherwise no picker appears. On selection it stores the index, label and lowercase code for
     * that side in Hawk, then requests a new translation.
     */
    private fun showLanguagePickView(index:Int,type:Int){
        if (languages.size>0) {
            val optionsPV = PickerViewHelper.setOptionsPicker(
                OptionsPickerBuilder(
                    this
                ) { options1, option2, options3, v ->
                    if (type==0){
                        originalIndex=options1
                        viewBinding.aiTranslateSelectOriginalTv.text=languages[options1]
                        val originalCode = languageCodes[originalIndex]
                        Hawk.put("ai_original_language_code", originalCode.lowercase(
                            Locale.ROOT))
                    }else {
                        translationIndex=options1
                        viewBinding.aiTranslateSelectTranslationTv.text=languages[options1]
                        val translateCode = languageCodes[translationIndex]
                        Hawk.put("ai_translation_language_code", translateCode.lowercase(
                            Locale.ROOT))
                    }
                    getTranslateMessage()
                }, getString( R.string.ai_translate_select_language), this
            )
            optionsPV.setPicker(languages as MutableList<Any>?)
            optionsPV.setSelectOptions(index)
            optionsPV.show()
        }else{
            AiViewModel.getLanguageTypes(object : AiViewModel.CallBack {
                override fun callBack(result: String?) {
                    dLanguageTypes=AiViewModel.dLanguageTypes
                    initLanguages()
                    if (languages.size>0) this@AiTranslateActivity.runOnUiThread { showLanguagePickView(index,type) }
                }
            })
        }

    }

    /**
     * Pending timeouts are removed before a new one is posted, so only one 30-second deadline
     * exists at a time. Clearing the text fires the watcher, whose debounced request finds empty
     * content and clears the result. Recognition starts only if every record permission is
     * granted; if any is denied, the animation stays until it is tapped or the timeout fires.
     */
    private fun openSoundGif(){
        handler.removeMessages(0)
        viewBinding.aiTranslateOriginalEd.isEnabled=false
        viewBinding.aiTranslateSoundGif.visibility=View.VISIBLE
        viewBinding.aiTranslateSoundIv.visibility=View.INVISIBLE
        viewBinding.aiTranslateOriginalEd.text.clear()
        viewBinding.aiTranslateOriginalEd.hint=getString(R.string.ai_translate_et_sound_hint)
        handler.sendEmptyMessageDelayed(0,30000)
        PermissionX.init(this)
            .permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted){
                    startSpeechToText()
                }
            }

    }

    /**
     * Reached by tapping the animation, by the 30-second timeout, or through message 0 after a
     * recognized result; it restores the typing state and stops recognition.
     */
    private fun closeSoundGif(){
        viewBinding.aiTranslateOriginalEd.isEnabled=true
        viewBinding.aiTranslateSoundGif.visibility=View.GONE
        viewBinding.aiTranslateSoundIv.visibility=View.VISIBLE
        viewBinding.aiTranslateOriginalEd.hint=getString(R.string.ai_translate_et_hint)
        AiViewModel.stopSpeechToText()
    }

    private fun startSpeechToText(){
        // Returns silently when originalIndex lies outside the list, for example before any
        // language has loaded.
        val langCode = languageCodes.getOrNull(originalIndex) ?: return
        val code = langCode.lowercase(Locale.ROOT)
        val dLanguageType = AiViewModel.getDLanguageType(code)
        AiViewModel.startSpeechToText(this, dLanguageType,object : AiViewModel.CallBack {
            override fun callBack(result: String?) {
                if (result!=null){
                    // The pending timeout is replaced by an immediate message 0, so closeSoundGif
                    // runs on the main looper through the same path as the timeout.
                    handler.removeMessages(0)
                    handler.sendEmptyMessage(0)
                    viewBinding.aiTranslateOriginalEd.setText(result)
                    getTranslateMessage()
                }
            }
        })
    }

    /**
     * Does nothing until languages exist. The also idiom swaps the two indices in one statement: 0
     * and 3 become 3 and 0. Both codes are saved in their new places, the labels are swapped, and
     * the former result moves into the input.
     */
    private fun updateUi(){
        if (languageCodes.isEmpty()) return
        originalIndex=translationIndex.also { translationIndex=originalIndex }
        val originalCode = languageCodes[originalIndex]
        Hawk.put("ai_original_language_code", originalCode.lowercase(Locale.ROOT))
        val translateCode = languageCodes[translationIndex]
        Hawk.put("ai_translation_language_code", translateCode.lowercase(Locale.ROOT))
        val originalLanguage=  viewBinding.aiTranslateSelectOriginalTv.text
        viewBinding.aiTranslateSelectOriginalTv.text=viewBinding.aiTranslateSelectTranslationTv.text
        viewBinding.aiTranslateSelectTranslationTv.text=originalLanguage
        viewBinding.aiTranslateOriginalEd.setText(viewBinding.aiTranslateTranslationTv.text.toString())
        viewBinding.aiTranslateTranslationTv.text=""
    }

    /**
     * Trimmed input that is empty, or an empty language list, clears the result without a request.
     * Otherwise both codes are resolved to DLanguageType through their lowercase form. The
     * callback posts to the UI thread, shows the result, and saves input and result to Hawk for
     * initData to restore.
     */
    private fun getTranslateMessage(){
        val content = viewBinding.aiTranslateOriginalEd.text.toString().trim()
        if (content.isNotEmpty() &&languageCodes.size>0) {
            val originalCode = languageCodes[originalIndex]
            val originalLanguage = AiViewModel.getDLanguageType(originalCode.lowercase(Locale.ROOT))
            val translateCode = languageCodes[translationIndex]
            val translateLanguageCode = AiViewModel.getDLanguageType(translateCode.lowercase(Locale.ROOT))
            AiViewModel.getTranslateMessage(content,
                originalLanguage,translateLanguageCode,object : AiViewModel.CallBack {
                    override fun callBack(result: String?) {
                        this@AiTranslateActivity.runOnUiThread {
                            println("chong----------------result--$result")
                            if (content.isEmpty()) viewBinding.aiTranslateTranslationTv.text= ""
                            else viewBinding.aiTranslateTranslationTv.text= result
                            viewBinding.aiTranslateTranslationTv.requestLayout()
                            Hawk.put("AITranslateContent",viewBinding.aiTranslateOriginalEd.text.toString())
                            Hawk.put("AITranslateResult",viewBinding.aiTranslateTranslationTv.text.toString())
                        }
                    }
                })
        }else{
            viewBinding.aiTranslateTranslationTv.text= ""
        }
    }

    /**
     * Runs on the main looper. Message 0 ends speech input and message 1 is the debounced
     * translation. Messages arriving once the activity is finishing are ignored, and returning
     * false leaves the message otherwise unconsumed.
     */
    @SuppressLint("HandlerLeak")
    private val handler = Handler(Looper.getMainLooper()) {
        if (isFinishing) return@Handler false
        when (it.what) {
            0-> closeSoundGif()
            1->getTranslateMessage()
        }
        false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A touch-down outside the input's on-screen rectangle while an EditText has focus clears
        // focus and hides the keyboard. Raw coordinates are used because getGlobalVisibleRect
        // reports screen-relative bounds.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                viewBinding.aiTranslateOriginalEd.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    hideKeyboard(view)
                }
            }
        }
        // The event is always passed on, so the touched view still receives its click.
        return super.dispatchTouchEvent(event)
    }

    private fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Copies the shown result as plain text and confirms with a toast; an empty result copies
     * nothing.
     */
    private fun copyData(){
        val trim = viewBinding.aiTranslateTranslationTv.text.toString()
        if (trim.isEmpty()) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", trim)
        clipboard.setPrimaryClip(clip)
        showToast(getString( R.string.ai_conversation_copy_toast))
    }

    /**
     * When playing, it restores the icon and stops. When idle with a non-empty result, it speaks
     * the result in the target language, prefixed with four spaces, and shows the animated icon.
     * The completion callback resets the icon and flips isPlaying again. The flip at the end runs
     * after either branch.
     */
    private fun playData(){
        if (isPlaying){
            viewBinding.aiTranslatePlayIv.setImageResource(R.mipmap.ai_conversation_play_icon)
            AiViewModel.stopChatMessageToAudio()
        }else {
            val content = viewBinding.aiTranslateTranslationTv.text.toString()
            if (content.isNotEmpty()) {
                val newContent = "    " + content
                val translateCode = languageCodes[translationIndex]
                val dLanguageType = AiViewModel.getDLanguageType(translateCode.lowercase(Locale.ROOT))
                AiViewModel.playChatMessageToAudio(newContent, dLanguageType,object : AiViewModel.CallBack {
                    override fun callBack(result: String?) {
                        viewBinding.aiTranslatePlayIv.setImageResource(R.mipmap.ai_conversation_play_icon)
                        AiViewModel.stopChatMessageToAudio()
                        isPlaying=!isPlaying
                    }
                })
                Glide.with(this)
                    .asGif()
                    .load(R.mipmap.ai_conversation_playing_icon)
                    .override(Target.SIZE_ORIGINAL)
                    .into(viewBinding.aiTranslatePlayIv)
            }

        }
        isPlaying=!isPlaying

    }

    /**
     * Null until a language list is copied from AiViewModel; initLanguages does nothing while it
     * is null.
     */
    private var dLanguageTypes:List<DLanguageType>?=null
    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiOpusData(onAiPcmData: EventManager.OnAiPcmData) {
        // Only type 1 events are handled, and none once the activity is finishing.
        if (onAiPcmData.type == 1 && !isFinishing) {
            if (onAiPcmData.model == 0) {
                // State 0 opens a model 0 stream: both pickers are locked, which also mutes the
                // debounce watcher, and the saved languages are reapplied. Every model 0 event,
                // including state 0, then writes its data into the input.
                if (onAiPcmData.state == 0){
                    viewBinding.aiTranslateSelectOriginalTv.isEnabled=false
                    viewBinding.aiTranslateSelectTranslationTv.isEnabled=false
                    setTranslateText()
                }
                println("chong---------state==" + onAiPcmData.state +onAiPcmData.datas)
                viewBinding.aiTranslateOriginalEd.setText(onAiPcmData.datas)
            }else if (onAiPcmData.model == 1) {
                // State 4 marks playback started and state 5 stopped. Any other state carries a
                // result, unlocks the pickers and shows the data as the translation.
                when (onAiPcmData.state) {
                    4 -> {
                        isPlaying=true
                        Glide.with(this)
                            .asGif()
                            .load(R.mipmap.ai_conversation_playing_icon)
                            .override(Target.SIZE_ORIGINAL)
                            .into(viewBinding.aiTranslatePlayIv)
                    }
                    5 ->{
                        isPlaying=false
                        viewBinding.aiTranslatePlayIv.setImageResource(R.mipmap.ai_conversation_play_icon)
                    }
                    else -> {
                        println("chong---------state2==" + onAiPcmData.state +onAiPcmData.datas)
                        viewBinding.aiTranslateSelectOriginalTv.isEnabled=true
                        viewBinding.aiTranslateSelectTranslationTv.isEnabled=true

                        viewBinding.aiTranslateTranslationTv.setText( onAiPcmData.datas.toString())
                        viewBinding.root.invalidate()
                    }
                }
            }
        }
    }

    /**
     * Saved codes are uppercased and looked up in languageCodes; an unsaved code, defaulting to
     * "", yields -1. A missing source falls back to the device language's index, or 0 if that is
     * not listed. A missing target becomes 1, or 0 when the source is 1. For example, with nothing
     * saved and the device language at index 1, the source is 1 and the target 0. Labels are set
     * only when both indices fit the list.
     */
    private fun setTranslateText(){
        try {
            val originalCode = languageCodes.indexOf(Hawk.get<String>("ai_original_language_code","").uppercase(Locale.ROOT))
            originalIndex=originalCode
            val translateCode = languageCodes.indexOf(Hawk.get<String>("ai_translation_language_code","").uppercase(Locale.ROOT))
            translationIndex=translateCode
        }catch (e:Exception){
            e.printStackTrace()
        }
        if (originalIndex==-1){
            originalIndex=languageCodes.indexOf(AiViewModel.getLocalLanguage().isoCode).coerceAtLeast(0)
        }
        if (translationIndex==-1){
            if (originalIndex==1){
                translationIndex=0
            }else{
                translationIndex=1
            }
        }
        // Codes that have no string resource are skipped in both lists, so languages and
        // languageCodes share the same index.
        if (languages.size>originalIndex && languages.size>translationIndex){
            viewBinding.aiTranslateSelectOriginalTv.text=languages[originalIndex]
            viewBinding.aiTranslateSelectTranslationTv.text=languages[translationIndex]
        }
    }

    /**
     * Audio playback is stopped only if it is running. A visible animation means recognition may
     * still be active, so its timeout is cancelled and recognition stopped. A pending message 1 is
     * left queued; the handler's isFinishing check then ignores it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (isPlaying){
            AiViewModel.stopChatMessageToAudio()
        }
        if (viewBinding.aiTranslateSoundGif.visibility==View.VISIBLE){
            handler.removeMessages(0)
            AiViewModel.stopSpeechToText()
        }
    }
}
