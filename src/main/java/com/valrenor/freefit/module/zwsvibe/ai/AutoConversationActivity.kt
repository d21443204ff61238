/*
 * Runs a hands-free spoken chat with the AI: speech recognition fills user bubbles in datas, and
 * after a 2-second pause following a final result the handler sends the latest bubble and appends
 * an empty reply bubble. getChatMessageForChat fills that reply, addText types it out character by
 * character, and onFinish either plays the reply through playing or restarts recognition when
 * sound is off. isRecording, isAnswering, isPlaying and sendId are shared by the handler, the
 * speech callback and the chat callbacks, and decide which of them may act. A 10-minute timer
 * without recognised speech ends the recording.
 */
package com.valrenor.freefit.module.zwsvibe.ai

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityZwsvibeAutoConversationBinding
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ai.adapter.AIChatAdapter
import com.valrenor.freefit.module.ifly.bean.AIChatBean
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ai.util.AiViewModel
import com.valrenor.freefit.utils.PickerViewHelper
import com.valrenor.freefit.utils.ResourceUtil
import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.entity.DLanguageType
import com.meltelor.platform.intef.DCommonResultListener
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoConversationActivity: BaseActivity<AIView,AIPresenter,ViewBinding>(),AIView,View.OnClickListener,
    AIChatAdapter.CallBack {
    private lateinit var viewBinding: ActivityZwsvibeAutoConversationBinding
    /**
     * Backing list of chat bubbles, passed to the adapter as the same list; every mutation is
     * followed by a notify call on the changed index.
     */
    private val datas = arrayListOf<AIChatBean>()
    /**
     * Returned by each reply and sent with the next request, so consecutive turns continue one
     * conversation; reset to empty on any error.
     */
    private var messageId = ""
    /**
     * True from the moment a turn is sent until the reply finishes or fails; while set, speech
     * results are discarded so the reply is not mixed into a new bubble.
     */
    private var isAnswering = false
    private var conversationId = ""
    private var isRecording = false
    private var isMove = false
    /**
     * Tags user bubbles per turn; incremented on every send, so the next partial result fails the
     * sendId match and opens a fresh bubble instead of extending the old one.
     */
    private var sendId = 1
    /**
     * Message 0 is the inactivity timeout and message 2 is the delayed send; both are re-armed
     * with removeMessages first, so only the latest pending one fires.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(),object : Handler.Callback{
        override fun handleMessage(msg: Message): Boolean {
            // Once the activity is finishing, pending timeouts and sends are ignored.
            if (this@AutoConversationActivity.isFinishing) {
                return false
            }
            when (msg.what){
                0 -> {
                    // Reached when 10 minutes pass with no non-empty recognition result; recording
                    // ends without touching playback.
                    isRecording = false
                    closeSoundGif()
                }
                2 ->{
                    // Stops listening, clears the accumulated final text and blocks further
                    // results before sending the last bubble's text.
                    oldContent = ""
                    AiViewModel.stopSpeechToText()
                    isAnswering = true
                    sendId += 1
                    datas[datas.size - 1].content?.let { getChatMessageForChat(it) }
                    // Empty non-user bubble in the selected language; onResponse and addText write
                    // the reply into this last item.
                    datas.add(AIChatBean("", false, "", "", arrayListOf(), languageCodes[originalIndex].uppercase()))
                    adapter.notifyItemInserted(datas.size - 1)
                }
            }
            return false
        }
    })
    private lateinit var adapter:AIChatAdapter
    /**
     * State of the sound switch, on by default; when off, replies are not read aloud and listening
     * resumes straight after the reply.
     */
    private var isPlayingSound = true
    companion object{
        @JvmStatic
        fun newInstance(activity: Activity){
            val intent = Intent(activity, AutoConversationActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ViewBinding {
        // Stores the typed binding that every other member reads, so this must run before initView
        // and initData.
        viewBinding = ActivityZwsvibeAutoConversationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter = AIPresenter()

    override fun initView() {
        // Keeps the screen awake for the whole session; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.aiTranslateSelectOriginalTv.setOnClickListener(this)
        viewBinding.aiTranslateSoundSwitchIv.setOnClickListener(this)
        viewBinding.aiTranslateSoundRecordStartOrStopIv.setOnClickListener(this)
        // Uses the language list already cached in AiViewModel, otherwise fetches it and builds
        // the picker lists in the callback.
        if ((AiViewModel.dLanguageTypes?.size?:0) > 0) {
            dLanguageTypes = AiViewModel.dLanguageTypes
            initLanguages()
        }else{
            AiViewModel.getLanguageTypes(object : AiViewModel.CallBack{
                override fun callBack(result: String?) {
                    dLanguageTypes = AiViewModel.dLanguageTypes
                    initLanguages()
                }
            })
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AIChatAdapter(R.layout.item_ai_conversation,datas)
        viewBinding.recyclerView.adapter = adapter
        adapter.setCallBack(this)
    }

    private fun initLanguages(){
        dLanguageTypes?.let {
            for (item in it){
                // The picker index is used in both lists, so a code is added only with its
                // name.
                val key = "ai_translate_${item.isoCode.lowercase()}"
                val keyName = ResourceUtil.getInstance().getStringByName(this@AutoConversationActivity,key)
                if (keyName.isNotEmpty()) {
                    languages.add(keyName)
                    languageCodes.add(item.isoCode)
                }
            }
            // Counts the delivered language types, not the names found, so with a single type the
            // label is left unset.
            if (it.size > 1) {
                setTranslateText()
            }
        }
    }

    override fun initData() {
        Glide.with(this).asGif().load(R.mipmap.ai_auto_conversation_top_icon).override(Target.SIZE_ORIGINAL)
            .into(viewBinding.aiConversationAutoTopIv)
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val windowVisibleFrame = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(windowVisibleFrame)
            val usableHeightSansKeyboard = viewBinding.root.height
            // Treats the layout as keyboard-open when more than a quarter of the root is hidden,
            // e.g. root 2000 px and visible bottom 1200 px gives 800 > 500. isScroll alternates,
            // so only every other such layout pass scrolls to the bottom.
            if (usableHeightSansKeyboard - windowVisibleFrame.bottom > usableHeightSansKeyboard * 0.25) {
                if (adapter.itemCount > 0){
                    if (isScroll){
                        isScroll = false
                    }else {
                        isScroll = true
                        viewBinding.nestedScrollView.post {
                            viewBinding.nestedScrollView.scrollTo(0,viewBinding.nestedScrollView.getChildAt(0).bottom)
                        }
                    }
                }
            }
        }
        // isMove is true while a finger is on the list, which suppresses every automatic
        // scroll-to-bottom; the event is still passed to the list and reported as consumed.
        viewBinding.recyclerView.setOnTouchListener { v, event ->
            when (event.action){
                MotionEvent.ACTION_DOWN -> isMove = true
                MotionEvent.ACTION_UP -> isMove = false
                MotionEvent.ACTION_MOVE -> isMove = true
            }
            v.onTouchEvent(event)
            true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id){
            R.id.ai_translate_select_original_tv -> {
                // The language can only be changed while not recording; checkPlaying shows a toast
                // otherwise.
                if (!checkPlaying()) {
                    showLanguagePickView(originalIndex, 0)
                }
            }
            R.id.ai_translate_sound_switch_iv -> {
                // Turning sound off stops any playback and restarts listening while recording. The
                // flag is flipped after the branch.
                if (isPlayingSound){
                    viewBinding.aiTranslateSoundSwitchIv.setImageResource(R.mipmap.ai_translate_sound_switch_close_icon)
                    AiViewModel.stopChatMessageToAudio()
                    if (isRecording) {
                        startSpeechToText()
                    }
                }else {
                    viewBinding.aiTranslateSoundSwitchIv.setImageResource(R.mipmap.ai_translate_sound_switch_open_icon)
                }
                isPlayingSound = !isPlayingSound
            }
            R.id.ai_translate_sound_record_start_or_stop_iv -> {
                // Stopping moves indexPlaying past every existing bubble, so the next reply read
                // aloud is one added after this point.
                if (isRecording) {
                    isPlaying = false
                    indexPlaying = datas.size
                    AiViewModel.stopChatMessageToAudio()
                    handler.removeMessages(0)
                    closeSoundGif()
                    isRecording = false
                }else{
                    openSoundGif()
                }
            }
        }
    }

    /**
     * One index used for both languages and languageCodes, which initLanguages keeps aligned.
     */
    private var originalIndex = 0
    private val languageCodes = arrayListOf<String>()
    private val languages = arrayListOf<String>()
    /**
     * Shows the picker at pickIndex; with no names loaded yet it fetches the types and reopens
     * itself on the UI thread only if names were found.
     */
    private fun showLanguagePickView(pickIndex:Int, pickType:Int){
        if (languages.size > 0) {
            val pvOptions = PickerViewHelper.setOptionsPicker(
                OptionsPickerBuilder(
                    this
                )
                { option1: Int, _: Int, _: Int, _: View? ->
                    originalIndex = option1
                    viewBinding.aiTranslateSelectOriginalTv.text = languages[option1]
                    // Saved lowercase; setTranslateText uppercases it again before looking it up
                    // in languageCodes.
                    Hawk.put("ai_original_language_code", languageCodes[originalIndex].lowercase())
                }, getString(R.string.ai_translate_select_language), this
            )
            pvOptions.setPicker(languages)
            pvOptions.setSelectOptions(pickIndex)
            pvOptions.show()
        } else {
            AiViewModel.getLanguageTypes(object : AiViewModel.CallBack {
                override fun callBack(result: String?) {
                    dLanguageTypes = AiViewModel.dLanguageTypes
                    initLanguages()
                    if (languages.size > 0) {
                        runOnUiThread {
                            showLanguagePickView(pickIndex,pickType)
                        }
                    }
                }
            })
        }
    }

    private var isScroll = false
    private fun openSoundGif(){
        isRecording = true
        viewBinding.aiTranslateSoundGifIv.visibility = View.VISIBLE
        viewBinding.aiTranslateSoundRecordStartOrStopIv.setImageResource(R.mipmap.ai_translate_sound_record_close_icon)
        // Auto-scroll is skipped while the user is touching the list.
        if (!isMove) {
            viewBinding.recyclerView.stopScroll()
            viewBinding.nestedScrollView.post {
                viewBinding.nestedScrollView.scrollTo(0,viewBinding.nestedScrollView.getChildAt(0).bottom)
            }
        }
        handler.removeMessages(0)
        // 10 * 60 * 1000 = 600000 ms; each non-empty result re-arms it.
        handler.sendEmptyMessageDelayed(0,10 * 60 * 1000)
        // Recognition starts only once recording permission is fully granted; a refusal ends the
        // recording. The 10-minute timer is already running.
        PermissionX.init(this@AutoConversationActivity).permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            .request { allGranted, _, _ ->
                if (allGranted){
                    startSpeechToText()
                }else {
                    isRecording = false
                    handler.removeMessages(0)
                    closeSoundGif()
                }
            }
    }
    /**
     * Only resets the views and stops recognition; callers clear isRecording themselves.
     */
    private fun closeSoundGif(){
        viewBinding.aiTranslateSoundGifIv.visibility = View.GONE
        viewBinding.aiTranslateSoundRecordStartOrStopIv.setImageResource(R.mipmap.ai_translate_sound_record_open_icon)
        AiViewModel.stopSpeechToText()
    }

    /** Adds a new user bubble with the heard text, tagged with the current sendId. */
    private fun addUserBubble(result: String) {
        datas.add(AIChatBean(result, true, "", "", arrayListOf(), languageCodes[originalIndex].uppercase(), sendId))
        // The notify goes through runOnUiThread because this is called from the recognition
        // callback.
        runOnUiThread {
            adapter.notifyItemInserted(datas.size - 1)
        }
    }

    private var oldContent = ""
    private fun startSpeechToText(){
        // Listens in the language at originalIndex; results feed the last user bubble and schedule
        // the send.
        AiViewModel.startSpeechToTextLongTimeCallBack(this,AiViewModel.getDLanguageType(languageCodes[originalIndex].lowercase()),object :AiViewModel.PartCallBack{
            override fun callBack(result: String?, isFinish:Boolean) {
                println("chong----------result==$result--$isFinish")
                // Empty results and anything heard while a reply is pending are dropped, and
                // neither re-arms the timeout.
                if (!result.isNullOrEmpty() && !isAnswering) {
                    handler.removeMessages(0)
                    handler.sendEmptyMessageDelayed(0,10 * 60 * 1000)
                    // A final result sets the bean to the previous final results followed by this
                    // one, or opens a bean when no partial result came before it. The 2-second
                    // send is re-armed, so only a pause after the last final result triggers it.
                    if (isFinish) {
                        if (datas.isNotEmpty() && datas[datas.size - 1].fromUser){
                            datas[datas.size - 1].content = oldContent + result
                            runOnUiThread {
                                adapter.notifyItemChanged(datas.size - 1)
                            }
                        } else {
                            addUserBubble(result)
                        }
                        oldContent += result
                        handler.removeMessages(2)
                        handler.sendEmptyMessageDelayed(2,2000)
                    }else {
                        // A partial result is appended to the current turn's bubble, e.g. "he"
                        // then "llo" gives "hello"; a later final result replaces this with
                        // oldContent plus the final text.
                        if (datas.isNotEmpty() && datas[datas.size - 1].fromUser && datas[datas.size - 1].sendId == sendId) {
                            datas[datas.size - 1].content += result
                            runOnUiThread {
                                adapter.notifyItemChanged(datas.size - 1)
                            }
                        } else {
                            addUserBubble(result)
                        }
                    }
                    // Keeps the newest bubble in view unless the user is touching the list.
                    if (!isMove) {
                        runOnUiThread {
                            viewBinding.recyclerView.stopScroll()
                            viewBinding.nestedScrollView.post {
                                viewBinding.nestedScrollView.scrollTo(0,viewBinding.nestedScrollView.getChildAt(0).bottom)
                            }
                        }
                    }
                }
            }

        })
    }

    /*****************************   Ai    ***************************************/
    private var index = 0
    private var job: Job? = null
    private var isPlaying = false
    private var playContent = ""
    /**
     * Allows one automatic resend per failure; cleared by any response or by a second failure.
     */
    private var isResend = false
    private fun getChatMessageForChat(content:String){
        // Nothing is sent for empty text or before any language code is loaded.
        if (content.isNotEmpty() && languageCodes.size > 0) {
            AiViewModel.getChatMessageForChat(content, conversationId, messageId,
                object : DCommonResultListener<DChatMessage> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResponse(data: DChatMessage) {
                        if (this@AutoConversationActivity.isFinishing) {
                            return
                        }
                        isResend = false
                        conversationId = data.conversationId
                        messageId = data.messageId
                        // The last item is the empty reply bubble added by the send, so the
                        // reply's ids and audio land on it.
                        datas[datas.size - 1].conversationId = conversationId
                        datas[datas.size - 1].messageId = messageId
                        datas[datas.size - 1].audioBase64s.add(data.audioBase64)
                        addText(data.content)
                        // Kept for playing, which reads this text for a reply bubble not started
                        // from its own play button.
                        playContent = data.content
                    }

                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        println("chong------------message==$message")
                        if (this@AutoConversationActivity.isFinishing) {
                            return
                        }
                        conversationId = ""
                        messageId = ""
                        // Retries once, only for this exact message string and when a bubble
                        // precedes the reply bubble; the bubble before the last, the user's text,
                        // is resent.
                        if ("无法连接到服务器" == message && datas.size > 1 && !isResend){
                            isResend = true
                            Hawk.delete("AISendContent")
                            Hawk.delete("AIResultBean")
                            datas[datas.size - 2].content?.let { getChatMessageForChat(it) }
                        }else {
                            isResend = false
                            runOnUiThread {
                                // The error text goes on the last bubble, or on the one before it
                                // when that is a reply and a user bubble already follows it.
                                var i = datas.size - 1
                                if (datas.size > 1 && !datas[datas.size - 2].fromUser){
                                    i = datas.size - 2
                                }
                                datas[i].content = getString(R.string.app_ai_toast_disconnected)
                                adapter.notifyItemChanged(i)
                            }
                            // The turn is over, so listening resumes and new results are accepted
                            // again.
                            if (isRecording){
                                startSpeechToText()
                            }
                            isAnswering = false
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        println("chong--------------onFinish")
                        if (this@AutoConversationActivity.isFinishing) {
                            return
                        }
                        isAnswering = false
                        // With sound off, listening resumes at once; with sound on, reading starts
                        // from indexPlaying unless audio is already playing.
                        if (!isPlayingSound){
                            if (isRecording) {
                                startSpeechToText()
                            }
                        }else if (!isPlaying){
                            playing(indexPlaying)
                        }
                    }
                })
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun addText(fullText: String) {
        if (datas.size > 0 && !datas[datas.size - 1].fromUser){
            // Resumes after the text already shown: an empty bubble gives index -1, so the first
            // pass writes "" and typing starts next pass; "Hel" gives 2, rewriting "Hel" before
            // adding the next character.
            index = (datas[datas.size - 1].content?.length ?: 1) - 1
        }
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            while (index < fullText.length && datas.size > 0) {
                if (!datas[datas.size - 1].fromUser) {
                    datas[datas.size - 1].content = fullText.substring(0, index + 1)
                }else{
                    // If a user bubble arrived while typing, the whole reply is written at once
                    // into the reply bubble just before it and the loop ends.
                    index = fullText.length
                    if (datas.size > 1 && !datas[datas.size - 2].fromUser){
                        datas[datas.size - 2].content = fullText
                        adapter.notifyItemChanged(datas.size - 2)
                    }
                }
                adapter.notifyItemChanged(datas.size - 1)
                if (!isMove) {
                    viewBinding.recyclerView.stopScroll()
                    viewBinding.nestedScrollView.post {
                        viewBinding.nestedScrollView.scrollTo(0,viewBinding.nestedScrollView.getChildAt(0).bottom)
                    }
                }
                index++
                delay(20)
            }
            // Reset only when the loop runs to its end.
            index = 0
        }
    }

    private var dLanguageTypes: List<DLanguageType>? = null

    /**
     * Picks the saved language if it is still in the list, else the device language, else the
     * first entry.
     */
    private fun setTranslateText() {
        try {
            originalIndex = languageCodes.indexOf(
                Hawk.get<String>("ai_original_language_code", "").uppercase()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // indexOf gives -1 when the saved code is missing or empty.
        if (originalIndex == -1){
            originalIndex = languageCodes.indexOf(AiViewModel.getLocalLanguage().isoCode).coerceAtLeast(0)
        }
        if (languages.size > originalIndex) {
            viewBinding.aiTranslateSelectOriginalTv.text = languages[originalIndex]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Speech and audio are stopped only if they were marked active.
        if (isRecording){
            AiViewModel.stopSpeechToText()
        }
        if (isPlaying){
            AiViewModel.stopChatMessageToAudio()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /*******************************     CallBack    *********************************/
    override fun copyData(position: Int) {
        // Positions beyond the list are ignored; the bubble's text goes to the clipboard under a
        // plain-text clip.
        if (position >= datas.size) {
            return
        }
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", datas[position].content)
        clipboard.setPrimaryClip(clip)
        showToast(getString(R.string.ai_conversation_copy_toast))
    }

    override fun playData(position: Int) {
        // Manual playback is refused while recording. Tapping a playing bubble stops it; tapping
        // another stops any other playing bubble, and empty bubbles are ignored.
        if (position >= datas.size) {
            return
        }
        if (checkPlaying()){
            return
        }
        if (datas[position].isPlaying) {
            AiViewModel.stopChatMessageToAudio()
        } else {
            var isStop = false
            datas.forEach {
                if (it.isPlaying) {
                    it.isPlaying = false
                    isStop = true
                }
            }
            if (isStop) {
                AiViewModel.stopChatMessageToAudio()
            }
            if (datas[position].content.isNullOrEmpty()){
                return
            }
        }
        // The flag set here makes playing read this bubble's own text instead of playContent.
        datas[position].isPlaying = !datas[position].isPlaying
        adapter.notifyItemChanged(position)
        if (datas[position].isPlaying) {
            playing(position)
        }
    }

    /**
     * Position where automatic reading continues; advanced after each item while recording with
     * sound on.
     */
    private var indexPlaying = 0
    /**
     * Reads the item at position, then while recording with sound on walks forward; past the end
     * it restarts listening. E.g. [user, reply] from 0: the user item is skipped, the reply plays,
     * then index 2 is past the end and recognition restarts.
     */
    private fun playing(position: Int){
        if (position >= datas.size){
            if (isRecording) {
                startSpeechToText()
            }
            return
        }
        var content = datas[position].content
        // Items not started from their own play button are read with the latest reply text.
        if (!datas[position].isPlaying){
            content = playContent
        }
        println("chong-----------------content==${datas[position].content}")
        // Only non-empty reply bubbles are spoken; other items are skipped when the chain is
        // active.
        if (content?.isNotEmpty() == true && !datas[position].fromUser) {
            isPlaying = true
            AiViewModel.playChatMessageToAudio("    $content", AiViewModel.getDLanguageType(datas[position].languageCode),
                object : AiViewModel.CallBack {
                    override fun callBack(result: String?) {
                        isPlaying = false
                        AiViewModel.stopChatMessageToAudio()
                        // Continues to the next item only while still recording with sound on;
                        // otherwise the chain stops here.
                        if (isRecording && isPlayingSound){
                            indexPlaying += 1
                            playing(indexPlaying)
                        }
                        if (datas[position].isPlaying) {
                            datas[position].isPlaying = false
                            adapter.notifyItemChanged(position)
                        }
                    }
                })
        }else if (isRecording && isPlayingSound) {
            playing(++indexPlaying)
        }
    }

    /**
     * Returns whether recording is on, showing a toast when it is; callers use it to block
     * language changes and manual playback.
     */
    private fun checkPlaying():Boolean{
        if (isRecording){
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
        }
        return isRecording
    }

}
