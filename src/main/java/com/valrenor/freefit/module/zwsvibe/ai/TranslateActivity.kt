/*
 * A speech-translation screen: the user picks a source and a target language and taps record. Each
 * utterance recognized in the source language becomes a list item, which is then filled with its
 * translation and, if sound is on, spoken aloud. Language names and codes come from AiViewModel's
 * language types and are kept only when a display string exists. originalIndex and
 * translationIndex index both lists together. Recognition, translation and playback results arrive
 * through AiViewModel callbacks, which update the shared datas list and then notify the adapter on
 * the UI thread. isRecording, isPlaying and indexPlaying chain the steps: a finished utterance is
 * translated, a translation starts playback when nothing is playing, and each playback end moves
 * on to the next item while recording.
 */
package com.valrenor.freefit.module.zwsvibe.ai

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityZwsvibeTranslateBinding
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ai.AiSetDialogFragment
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ai.util.AiViewModel
import com.valrenor.freefit.module.zwsvibe.ai.adapter.AiTranslateAdapter
import com.valrenor.freefit.module.ifly.bean.AiTranslateBean
import com.valrenor.freefit.utils.PickerViewHelper
import com.valrenor.freefit.utils.ResourceUtil
import com.meltelor.platform.entity.DLanguageType
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import java.util.Locale

class TranslateActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener, AiTranslateAdapter.CallBack {
    private lateinit var viewBinding: ActivityZwsvibeTranslateBinding
    /**
     * Speaker toggle. While false, new translations are not played automatically.
     */
    private var isPlayingSound = true
    /**
     * True while a finger is down or moving on the list. Auto-scrolling to the bottom is skipped
     * then, so it does not fight the user's drag.
     */
    private var isMove = false
    /**
     * True from the moment playing() starts audio until its completion callback runs.
     */
    private var isPlaying = false

    private val datas = ArrayList<AiTranslateBean>()
    private lateinit var adapter: AiTranslateAdapter
    /**
     * Id of the utterance being recognized. Partial results overwrite the last item while its id
     * equals messageId. The id is incremented after each finished result, so the next result
     * appends a new item.
     */
    private var messageId = 1
    /**
     * Position in datas of the next item to auto-play. Stopping a recording sets it to datas.size,
     * so items from an earlier session are not replayed when recording starts again.
     */
    private var indexPlaying = 0
    private var isRecording = false
    /**
     * Flips on each layout pass while the keyboard is shown, so the scroll to the bottom runs only
     * on every other pass.
     */
    private var isScroll = false
    /**
     * Message 0 is the inactivity timeout; it ends recording and resets the record UI. It is
     * ignored once the activity is finishing, so views of a closing screen are not touched.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if(isFinishing) return@Handler false
        when (it.what) {
            0 -> {
                isRecording = false
                closeSoundGif()
            }
        }
        false
    }

    private var dLanguageTypes: List<DLanguageType>? = null
    private val languageCodes = ArrayList<String>()
    private val languages = ArrayList<String>()
    /**
     * Defaults of 0 and 1 keep the two sides different until setTranslateText restores the saved
     * choice.
     */
    private var originalIndex = 0
    private var translationIndex = 1

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, TranslateActivity::class.java))
        }
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityZwsvibeTranslateBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.aiTranslateSelectOriginalTv.setOnClickListener(this)
        viewBinding.aiTranslateSelectTranslationTv.setOnClickListener(this)
        viewBinding.aiTranslateSoundSwitchIv.setOnClickListener(this)
        viewBinding.aiConversationSettingIv.setOnClickListener(this)
        viewBinding.aiTranslateSoundRecordStartOrStopIv.setOnClickListener(this)

        // Uses the cached language list when it is non-empty. Otherwise it fetches the list and
        // builds the name and code lists in the callback.
        if ((AiViewModel.dLanguageTypes?.size ?: 0) > 0) {
            dLanguageTypes = AiViewModel.dLanguageTypes
            initLanguages()
        } else {
            AiViewModel.getLanguageTypes(object : AiViewModel.CallBack {
                override fun callBack(result: String?) {
                    dLanguageTypes = AiViewModel.dLanguageTypes
                    initLanguages()
                }
            })
        }

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AiTranslateAdapter(R.layout.item_zwsvibe_ai_translate, datas)
        viewBinding.recyclerView.adapter = adapter

        adapter.setCallBack(this)
    }

    private fun initLanguages() {
        dLanguageTypes?.forEach {
            val key = ("ai_translate_" + it.isoCode.lowercase(Locale.ROOT))
            val stringByName = ResourceUtil.getInstance().getStringByName(this, key)
            // A display name is added only when a string resource named, for example,
            // ai_translate_en exists for the lowercased code. Its code is added to
            // languageCodes only then, so both lists stay aligned.
            if(stringByName.isNotEmpty()) {
                languages.add(stringByName)
                languageCodes.add(it.isoCode)
            }
        }
        // A language pair needs at least two types, so saved selections are restored only then.
        if((dLanguageTypes?.size ?: 0) > 1) {
            setTranslateText()
        }
    }

    override fun initData() {
        //设置gif播放
        val requestBuilder: RequestBuilder<GifDrawable> = Glide.with(this).asGif()
            .load(R.mipmap.ai_translate_sound_gif_icon).override(SIZE_ORIGINAL)
        requestBuilder.into(viewBinding.aiTranslateSoundGifIv)

        // Treats the soft keyboard as shown when the visible frame ends more than a quarter of the
        // root height above the root's bottom. For example, with height 2000 and r.bottom 1200,
        // diff is 800, which is more than 500.
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(r)
            val height = viewBinding.root.height
            val diff = height - r.bottom
            if (diff > (height * 0.25)) {
                if (adapter.itemCount > 0) {
                    if(isScroll) {
                        isScroll = false
                        return@addOnGlobalLayoutListener
                    }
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

        // Records the drag state for the auto-scroll checks. It then hands the event to the list
        // itself and consumes it.
        viewBinding.recyclerView.setOnTouchListener { v: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> isMove = true
                MotionEvent.ACTION_DOWN -> isMove = true
                MotionEvent.ACTION_UP -> isMove = false
            }
            v!!.onTouchEvent(event)
            return@setOnTouchListener true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_translate_select_original_tv -> {
                // Language changes are refused while recording; checkPlaying shows the toast.
                if (checkPlaying()) return;
                showLanguagePickView(originalIndex, 0)
            }
            R.id.ai_translate_select_translation_tv -> {
                if (checkPlaying()) return;
                showLanguagePickView(translationIndex, 1)
            }
            R.id.ai_translate_sound_switch_iv -> {
                // Switching sound off also stops the audio that is playing. Switching it on does
                // not resume anything.
                if (isPlayingSound) {
                    viewBinding.aiTranslateSoundSwitchIv.setImageResource(R.mipmap.ai_translate_sound_switch_close_icon)
                    AiViewModel.stopChatMessageToAudio()
                } else {
                    viewBinding.aiTranslateSoundSwitchIv.setImageResource(R.mipmap.ai_translate_sound_switch_open_icon)
                }
                isPlayingSound = !isPlayingSound
            }
            R.id.ai_conversation_setting_iv -> {
                AiSetDialogFragment.newInstance(this)
            }
            R.id.ai_translate_sound_record_start_or_stop_iv -> {
                // Stopping resets the playback state, moves indexPlaying past every existing item
                // and cancels the timeout. closeSoundGif also stops speech recognition.
                if (isRecording) {
                    isPlaying = false
                    indexPlaying = datas.size
                    AiViewModel.stopChatMessageToAudio()
                    handler.removeMessages(0)
                    closeSoundGif()
                    isRecording = false
                } else {
                    openSoundGif()
                }
            }
        }
    }

    /**
     * type 0 edits the source language and any other value edits the target; index preselects the
     * current choice. The chosen code is saved lowercased under the Hawk keys that
     * setTranslateText reads.
     */
    private fun showLanguagePickView(index: Int, type: Int) {
        if(languages.size > 0) {
            val pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
                if(type == 0) {
                    originalIndex = options1
                    viewBinding.aiTranslateSelectOriginalTv.text = languages[options1]
                    val code = languageCodes[originalIndex].lowercase(Locale.ROOT)
                    Hawk.put("ai_original_language_code", code)
                } else {
                    translationIndex = options1
                    viewBinding.aiTranslateSelectTranslationTv.text = languages[options1]
                    val code = languageCodes[translationIndex].lowercase(Locale.ROOT)
                    Hawk.put("ai_translation_language_code", code)
                }
            }
            val pickerView = PickerViewHelper.setOptionsPicker(pvOptions, getString(R.string.ai_translate_select_language), this)
            pickerView.setPicker(languages)
            pickerView.setSelectOptions(index)
            pickerView.show()
        } else {
            // With no languages loaded, it fetches them and reopens the picker once, on the UI
            // thread, if the list is now non-empty.
            AiViewModel.getLanguageTypes(object : AiViewModel.CallBack {
                override fun callBack(result: String?) {
                    dLanguageTypes = AiViewModel.dLanguageTypes
                    initLanguages()
                    if(languages.size > 0) {
                        runOnUiThread { showLanguagePickView(index, type) }
                    }
                }
            })
        }
    }

    private fun openSoundGif() {
        // Recording needs two different languages, so it refuses to start when both sides match.
        if(originalIndex == translationIndex) {
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
        } else {
            isRecording = true
            viewBinding.aiTranslateSoundGifIv.visibility = View.VISIBLE
            viewBinding.aiTranslateSoundRecordStartOrStopIv.setImageResource(R.mipmap.ai_translate_sound_record_close_icon)
            if(!isMove) {
                viewBinding.recyclerView.stopScroll()
                viewBinding.nestedScrollView.post {
                    viewBinding.nestedScrollView.scrollTo(
                        0,
                        viewBinding.nestedScrollView.getChildAt(0).bottom
                    )
                }
            }
            handler.removeMessages(0)
            // 600000 ms is ten minutes. Each non-empty result reschedules this, so recording stops
            // after ten minutes with no recognized text.
            handler.sendEmptyMessageDelayed(0, 600000)
            // Recognition starts only after the record-audio permission is granted. A denial
            // undoes the recording state set above.
            PermissionX.init(this)
                .permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
                .request { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
                    if (allGranted) {
                        startSpeechToText()
                    } else {
                        isRecording = false
                        handler.removeMessages(0)
                        closeSoundGif()
                    }
                }
        }
    }

    /**
     * Every stop path goes through here, because it also stops speech recognition along with
     * resetting the indicator.
     */
    private fun closeSoundGif() {
        viewBinding.aiTranslateSoundGifIv.visibility = View.GONE
        viewBinding.aiTranslateSoundRecordStartOrStopIv.setImageResource(R.mipmap.ai_translate_sound_record_open_icon)
        AiViewModel.stopSpeechToText()
    }

    private fun startSpeechToText() {
        // Recognition runs in the source language, looked up by its lowercased code.
        val code: String = languageCodes[originalIndex].lowercase(Locale.ROOT)
        val dLanguageType = AiViewModel.getDLanguageType(code)
        AiViewModel.startSpeechToTextLongTimeCallBack(this, dLanguageType, object : AiViewModel.PartCallBack {
            override fun callBack(result: String?, isFinish: Boolean) {
                println("chong----------result==$result--$isFinish")
                // Empty results are dropped and do not reset the timeout.
                if(result.isNullOrEmpty()) return
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, 600000)
                // Example: with messageId 3, the partials "hel" and "hello" update item 3. The
                // final "hello there" replaces its content, translation is requested for id 3, and
                // messageId becomes 4.
                if(isFinish) {
                    if(datas.isNotEmpty() && datas[datas.size - 1].id == messageId) {
                        datas[datas.size - 1].content = result
                    } else {
                        // Each item stores the target language code in uppercase; playing() uses
                        // it to choose the voice.
                        val languageCode = languageCodes[translationIndex].uppercase(Locale.ROOT)
                        datas.add(AiTranslateBean(messageId, result, "", false, languageCode))
                    }
                    runOnUiThread {
                        adapter.notifyItemChanged(datas.size - 1)
                    }
                    getTranslateMessage(result, messageId)
                    messageId++
                } else {
                    if(datas.isNotEmpty() && datas[datas.size - 1].id == messageId) {
                        datas[datas.size - 1].content = result
                    } else {
                        val languageCode = languageCodes[translationIndex].uppercase(Locale.ROOT)
                        val translateBean = AiTranslateBean(messageId, result, "", false, languageCode)
                        datas.add(translateBean)
                    }
                    runOnUiThread {
                        adapter.notifyItemChanged(datas.size - 1)
                    }
                }
                if(!isMove) {
                    runOnUiThread {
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
        })
    }

    /**
     * A translation is requested only for non-empty text once the language codes are loaded.
     */
    private fun getTranslateMessage(content: String, id: Int) {
        if(content.length > 0 && languageCodes.size > 0) {
            val originalCode = languageCodes[originalIndex].lowercase(Locale.ROOT)
            val originalLanguageType = AiViewModel.getDLanguageType(originalCode)
            val translationCode = languageCodes[translationIndex].lowercase(Locale.ROOT)
            val translationLanguageType = AiViewModel.getDLanguageType(translationCode)
            AiViewModel.getTranslateMessage(content, originalLanguageType, translationLanguageType, object : AiViewModel.CallBack {
                override fun callBack(result: String?) {
                    // An empty translation advances indexPlaying, so auto-play skips that item.
                    if(result.isNullOrEmpty()) {
                        indexPlaying++
                        return
                    }
                    runOnUiThread {
                        println("chong----------------result--$result")
                        // The item is found by id rather than position, so the right item is
                        // updated even after newer items have been appended.
                        for ((index, translateBean) in datas.withIndex()) {
                            if (translateBean.id == id) {
                                translateBean.translateContent = result
                                adapter.notifyItemChanged(index)
                                // Playback starts at indexPlaying, not necessarily at this item.
                                // Later items are played by the completion chain in playing().
                                if (!isPlaying && isPlayingSound) {
                                    playing(indexPlaying)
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
            })
        }
    }

    private fun setTranslateText() {
        try {
            // Restores the saved codes, uppercased before the lookup. A missing or unmatched code
            // gives -1, which is handled below.
            originalIndex = languageCodes.indexOf(Hawk.get("ai_original_language_code", "").uppercase(Locale.ROOT))
            translationIndex = languageCodes.indexOf(Hawk.get("ai_translation_language_code", "").uppercase(Locale.ROOT))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (originalIndex == -1) {
            // Falls back to the device language reported by AiViewModel, or to index 0 when that
            // language is not in the list.
            originalIndex = languageCodes.indexOf(AiViewModel.getLocalLanguage().isoCode).coerceAtLeast(0)
        }
        if (translationIndex == -1) {
            // The target defaults to the other of the first two entries. A source of 1 gives
            // target 0; any other source, such as 0 or 5, gives target 1.
            translationIndex = if (originalIndex == 1) {
                0
            } else {
                1
            }
        }

        // The labels are set only when both indices fall inside the name list.
        if (languages.size > originalIndex && languages.size > translationIndex) {
            viewBinding.aiTranslateSelectOriginalTv.text = languages[originalIndex]
            viewBinding.aiTranslateSelectTranslationTv.text = languages[translationIndex]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recognition and playback are stopped so they do not continue after the screen is gone.
        if (isRecording) {
            AiViewModel.stopSpeechToText()
        }
        if (isPlaying) {
            AiViewModel.stopChatMessageToAudio()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Copies the translated text of the item, not the recognized text.
     */
    override fun copyData(position: Int) {
        if(position >= datas.size) return
        //获取剪贴板管理器
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val clip = ClipData.newPlainText("label", datas[position].translateContent)
        // 将ClipData内容放到系统剪贴板里。
        clipboard.setPrimaryClip(clip)
        showToast(getString(R.string.ai_conversation_copy_toast))
    }

    override fun playData(position: Int) {
        // Manual playback is blocked while recording.
        if(position >= datas.size || checkPlaying()) return
        val bean = datas[position]
        // Tapping the item that is playing stops it. Tapping another item first clears every other
        // playing flag and stops that audio, then plays this one. An item with no translation
        // returns before its flag is toggled.
        if(bean.isPlaying) {
            AiViewModel.stopChatMessageToAudio()
        } else {
            var isPlay = false
            datas.forEach {
                if(it.isPlaying) {
                    isPlay = true
                    it.isPlaying = false
                }
            }
            if(isPlay) {
                AiViewModel.stopChatMessageToAudio()
            }
            if(bean.translateContent.length <= 0) return
            playing(position)
        }
        bean.isPlaying = !bean.isPlaying
        adapter.notifyItemChanged(position)
    }

    private fun playing(position: Int) {
        if(position >= datas.size) return
        val bean = datas[position]
        val content = bean.translateContent
        if(content.length > 0) {
            isPlaying = true
            // Passes the translation with the item's stored language code. Until the completion
            // callback runs, isPlaying keeps translation callbacks from starting a second
            // playback.
            AiViewModel.playChatMessageToAudio("    " + content, AiViewModel.getDLanguageType(bean.languageCode), object : AiViewModel.CallBack {
                override fun callBack(result: String?) {
                    isPlaying = false
                    AiViewModel.stopChatMessageToAudio()
                    // While recording with sound on, each finished playback advances to the next
                    // item. The chain ends when the index passes the end of datas or reaches an
                    // item with no translation. A later translation callback then restarts it.
                    if(isRecording && isPlayingSound) {
                        indexPlaying++
                        playing(indexPlaying)
                    }
                    if(bean.isPlaying) {
                        bean.isPlaying = false
                        adapter.notifyItemChanged(position)
                    }
                }
            })
        }
    }

    /**
     * Reports whether recording is in progress, not playback, and shows a toast when it is.
     */
    private fun checkPlaying(): Boolean {
        if(isRecording) {
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
        }
        return isRecording
    }
}
