/*
 * Runs a hands-free voice conversation with an AI assistant. Tapping the record button starts
 * microphone capture and speech-to-text, and the recognized words appear as user bubbles in the
 * list. A final result posts handler message 2, which pauses listening, adds an empty reply bubble
 * and sends the user's text to a streaming chat request. The streamed reply is typed into that
 * bubble and, when sound is on, queued in pieces for text-to-speech. Listening resumes when the
 * reply has been typed or its audio ends. All of this shares the flags isRecording, isPlaying and
 * isAnswering, and message 0 ends the session after 120000 ms without activity.
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyAiAutoConversationBinding
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.adapter.AIChatAdapter
import com.valrenor.freefit.module.ifly.bean.AIChatBean
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.util.AudioModeUtils
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.phone.PhoneHelper
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX

/**
 * Acts as its own click listener for the language label, the sound switch and the record button,
 * which are registered in initView.
 */
class AiAutoConversationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener {

    /**
     * True while text-to-speech pieces are being fetched or played; getTTs clears it when playback
     * reports anything other than "0" or "1".
     */
    private var isPlaying = false
    /**
     * Set by startSpeechToText and cleared only by closeSoundGif, so it stays true across the
     * turns of one session, not just while the microphone is actively heard.
     */
    private var isRecording = false
    /**
     * The user's sound switch; it starts on when a Bluetooth audio device is connected.
     */
    private var isPlayingSound = false
    private lateinit var viewBinding: ActivityIflyAiAutoConversationBinding

    private lateinit var adapter: AIChatAdapter
    /**
     * The adapter holds this same list, so every add or in-place change here is followed by a
     * notify call.
     */
    private var datas = ArrayList<AIChatBean>()
    private var languageBeans = ArrayList<LanguageBean>()
    private var indexPlaying = 0
    /**
     * Index into contents of the piece being sent to text-to-speech; reset to 0 for each new
     * reply.
     */
    private var currIndex = 0
    /**
     * Position in languageBeans of the chosen language; its code drives recognition and its vcn
     * drives speech.
     */
    private var originalIndex = 0
    private lateinit var languageLauncher: ActivityResultLauncher<Intent>
    /**
     * Tags user bubbles, so partial results of one utterance update a single bubble; message 2
     * increments it, so the next utterance starts a new bubble.
     */
    private var sendId = 1
    /**
     * While true, recognition results are ignored; cleared when the reply fails, finishes typing,
     * or the session is closed or restarted.
     */
    private var isAnswering = false

    /**
     * Message 0 is the inactivity timeout and closes the session; message 2 means the user
     * finished speaking and starts the reply.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (!isFinishing) {
            when (msg.what) {
                0 -> {
                    closeSoundGif()
                }
                2 -> {
                    IflyAiViewModel.stopSpeechToText()

                    viewBinding.aiTranslateSoundGifWv.visibility = View.GONE
                    viewBinding.aiAutoConversationTopRightIv.visibility = View.VISIBLE

                    // Set before the request so that late recognition callbacks are dropped
                    // instead of adding bubbles.
                    isAnswering = true
                    sendId++
                    datas.add(
                        AIChatBean(
                            "", false, "", "", ArrayList(),
                            languageBeans[originalIndex].code
                        )
                    )
                    adapter.notifyItemInserted(datas.size - 1)
                    // The item just before the new empty reply bubble is the user's bubble, so its
                    // text becomes the chat request.
                    if (datas.size > 1) {
                        datas[datas.size - 2].content?.let { getChatMessageForChat(it) }
                    }
                }
            }
        }
        // Returning false leaves the message unhandled, so Handler's own handleMessage also runs.
        false
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, AiAutoConversationActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyAiAutoConversationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.aiTranslateSelectOriginalTv.setOnClickListener(this)
        viewBinding.aiTranslateSoundSwitchIv.setOnClickListener(this)
        viewBinding.aiTranslateSoundRecordStartOrStopIv.setOnClickListener(this)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AIChatAdapter(datas).apply {
            setTypingListener {
                onTyping(it)
            }
        }
        viewBinding.recyclerView.adapter = adapter

        // An incoming phone call ends the screen, which stops audio work in onDestroy.
        PhoneHelper.getInstance(this).setOnCallStateListener {
            finish()
        }

        if (AudioModeUtils.isBluetoothConnected()) {
            viewBinding.aiTranslateSoundSwitchIv.setImageResource(R.mipmap.ai_translate_sound_switch_open_icon)
            isPlayingSound = true
        }

        initLanguages()
        // Registered in initView, before the activity starts; a RESULT_OK from the language picker
        // reloads the saved choice.
        languageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    initLanguages()
                }
            }
    }

    private fun initLanguages() {
        languageBeans = IflyLanguageUtil.getAllSpeechLanguageBean(this)
        // Order of choice: the saved code, then the app's language string with "zh" mapped to
        // "cn"; a match is saved again.
        var code: String = Hawk.get("ai_conversation_language_code", "")
        if (code == "") {
            code = getString(R.string.app_language)
            if (code == "zh") {
                code = "cn"
            }
        }
        for (i in languageBeans.indices) {
            val bean = languageBeans[i]
            if (bean.translateCode == code) {
                viewBinding.aiTranslateSelectOriginalTv.text = bean.name
                originalIndex = i
                Hawk.put("ai_conversation_language_code", code)
                return
            }
        }
        // No language matched, so English is saved; if English is absent too, the first entry is
        // used.
        viewBinding.aiTranslateSelectOriginalTv.text =
            getString(R.string.ai_translate_en)
        Hawk.put("ai_conversation_language_code", "en")
        originalIndex = languageBeans.indexOfFirst { it.translateCode == "en" }
        if (originalIndex == -1) {
            originalIndex = 0
        }
    }

    override fun initData() {
        Glide.with(this).asGif().load(R.mipmap.ifly_ai_auto_conversation_top_right_icons)
            .override(Target.SIZE_ORIGINAL).into(viewBinding.aiAutoConversationTopRightIv)

        // Detects a soft keyboard by how much of the root is hidden: for a root 2000 px high with
        // a visible frame ending at 1200, the difference is 800, above 500, so it counts.
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = viewBinding.root.height
            val heightDifference = screenHeight - (r.bottom)
            if (heightDifference > screenHeight * 0.25) { // if more than 25% of the view is covered, it's probably a keyboard
                if (adapter.itemCount > 0) {
                    // isScroll flips on each qualifying layout pass, so only every other pass
                    // scrolls the content to the bottom.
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

        // isMove marks that the user scrolled away; reaching the bottom clears it, and moveBottom
        // follows new content only while it is false.
        viewBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            if (scrollY != oldScrollY)
                isMove = true
            if (!v.canScrollVertically(1))
                isMove = false
        })

        // Audio levels from recording drive the wave view.
        IflyAiViewModel.setDBCallBack(object : IflyAiViewModel.PcmDBCallBack {
            override fun callBack(db: Float) {
                viewBinding.aiTranslateSoundGifWv.updateWaveData(db)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_translate_select_original_tv -> {
                if (!checkPlaying()) {
                    SelectLanguageActivity.newInstance(this, 0, languageLauncher)
                }
            }
            R.id.ai_translate_sound_switch_iv -> {
                // Turning sound off stops current speech; if a session is listening and no reply
                // is pending, recognition restarts at once.
                if (isPlayingSound) {
                    viewBinding.aiTranslateSoundSwitchIv.setImageResource(R.mipmap.ai_translate_sound_switch_close_icon)
                    if (isPlaying) {
                        IflyAiViewModel.stopChatMessageToAudio()
                        if (isRecording && !isAnswering) {
                            startSpeechToText()
                        }
                    }
                    isPlaying = false
                    indexPlaying = datas.size
                } else {
                    viewBinding.aiTranslateSoundSwitchIv.setImageResource(R.mipmap.ai_translate_sound_switch_open_icon)
                }

                // Flipped last, so the branches above read the state as it was before the tap.
                isPlayingSound = !isPlayingSound
            }
            R.id.ai_translate_sound_record_start_or_stop_iv -> {
                if (isRecording) {
                    closeSoundGif()
                } else {
                    checkPermission()
                }
            }
        }
    }

    private fun checkPermission() {
        // The session starts only when every requested audio permission is granted; a refusal
        // leaves the screen idle.
        PermissionX.init(this).permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    openSoundGif()
                }
            }
    }

    private fun openSoundGif() {
        isMove = false
        viewBinding.aiTranslateSoundRecordStartOrStopIv.setImageResource(R.mipmap.ai_translate_sound_record_close_icon)
        // Removing first keeps a single pending timeout; each call pushes the close back by the
        // full 120000 ms.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 120000)

        PcmRecorder.startRecording(-1)
        startSpeechToText()
    }

    private fun closeSoundGif() {
        handler.removeMessages(0)
        runOnUiThread {
            viewBinding.aiTranslateSoundGifWv.visibility = View.GONE
            viewBinding.aiAutoConversationTopRightIv.visibility = View.GONE
            viewBinding.aiTranslateSoundRecordStartOrStopIv.setImageResource(R.mipmap.ai_translate_sound_record_open_icon)
        }
        // Stopping mid-reply cancels the stream and shows the text received so far at once, not
        // typed, if the last bubble is the reply.
        if (isAnswering) {
            IflyAiViewModel.stopChatMessageForChat()
            if (datas.isNotEmpty() && !datas[datas.size - 1].fromUser && contentResult.isNotEmpty()) {
                addText(contentResult, true)
            }
        }
        if (isRecording) {
            PcmRecorder.stopRecording()
            IflyAiViewModel.stopSpeechToText()
        }
        if (isPlaying) {
            IflyAiViewModel.stopChatMessageToAudio()
        }
        // Flags are reset after the stop calls because those calls are chosen by the old values.
        isRecording = false
        isPlaying = false
        isAnswering = false
    }

    private fun startSpeechToText() {
        // Each restart clears isAnswering and isPlaying, so the state reads as listening again.
        isRecording = true
        isPlaying = false
        isAnswering = false
        indexPlaying = datas.size
        runOnUiThread {
            viewBinding.aiTranslateSoundGifWv.visibility = View.VISIBLE
            viewBinding.aiAutoConversationTopRightIv.visibility = View.GONE
            moveBottom()
        }

        IflyAiViewModel.startSpeechToText(
            3, languageBeans[originalIndex].code,
            object : IflyAiViewModel.SpeechCallBack {
                override fun callBack(result: String?, isFinish: Boolean) {
                    // A start failure ends the whole session rather than retrying.
                    if (result == "isStartError" && isFinish) {
                        closeSoundGif()
                    } else {
                        // Empty results, or results that arrive while a reply is pending, are
                        // dropped; a final one restarts recognition so listening continues.
                        if (result.isNullOrEmpty() || isAnswering) {
                            if (isFinish) {
                                startSpeechToText()
                            }
                        } else {
                            // Any recognized text counts as activity and restarts the inactivity
                            // timeout.
                            handler.removeMessages(0)
                            handler.sendEmptyMessageDelayed(0, 120000)
                            if (isFinish) {
                                // A final result triggers a reply. It fills the user's last bubble,
                                // or a new user bubble if the last one is not the user's.
                                if (datas.isNotEmpty() && datas[datas.size - 1].fromUser) {
                                    datas[datas.size - 1].content = result
                                    runOnUiThread {
                                        adapter.notifyItemChanged(datas.size - 1)
                                    }
                                    handler.sendEmptyMessage(2)
                                } else {
                                    addUserBubble(result)
                                    handler.sendEmptyMessage(2)
                                }
                            } else {
                                // A partial result updates the last bubble only if it is the
                                // user's and has the current sendId; after a reply, sendId has
                                // moved on, so the first partial of the next utterance adds a new
                                // bubble.
                                if (datas.isNotEmpty() && datas[datas.size - 1].fromUser && datas[datas.size - 1].sendId == sendId) {
                                    datas[datas.size - 1].content = result
                                    runOnUiThread {
                                        adapter.notifyItemChanged(datas.size - 1)
                                    }
                                } else {
                                    addUserBubble(result)
                                }
                            }
                            moveBottom()
                        }
                    }
                }
            })
    }

    private var contentResult = ""
    private var playContent = ""
    private var contents = ArrayList<String>()
    private fun getChatMessageForChat(request: String) {
        // A blank request or an empty language list sends nothing, so the reply bubble stays
        // empty.
        if (request.isEmpty() || languageBeans.isEmpty()) return
        // Per-reply state: the accumulated text, the speech piece counter and the queue of pieces
        // to speak.
        contentResult = ""
        var count = 1
        contents.clear()
        currIndex = 0
        IflyAiViewModel.getChatMessageForChat(
            request,
            object : IflyAiViewModel.SpeechCallBack {
                override fun callBack(result: String?, isFinish: Boolean) {
                    if (isFinishing) return
                    // On error the failure text replaces the reply bubble, and an active session
                    // is closed through message 0.
                    if (result == "ifly-is-error" && isFinish) {
                        isAnswering = false
                        addText(getString(R.string.app_ai_toast_disconnected), true)
                        if (isRecording) {
                            handler.sendEmptyMessage(0)
                        }
                    } else {
                        // Each callback carries only the new part, so the full reply is rebuilt
                        // here and typed out again.
                        contentResult += result
                        datas[datas.size - 1] = datas[datas.size - 1]
                        addText(contentResult, false)
                        // A piece is sent to speech when the reply length passes data*(2*count-1):
                        // with 100 this is after 100, 300 and 500 characters, and again when the
                        // stream finishes.
                        val data =
                            if (languageBeans[originalIndex].code == "zh_cn")
                                50
                            else
                                100
                        indexPlaying = datas.size - 1
                        val vcn = languageBeans[originalIndex].vcn
                        if ((contentResult.length > data * (count * 2 - 1) || isFinish) && isPlayingSound && vcn.isNotEmpty()) {
                            // Only the text after the piece last queued is spoken, so no part is
                            // queued twice.
                            playContent = contentResult.substringAfter(playContent)
                            playing(playContent, vcn)
                            count++
                        }
                        // onTyping reads this once typing ends, to decide whether to resume
                        // listening.
                        isFinishAnswer = isFinish
                    }
                }
            }
        )
    }

    private fun addText(fullText: String, isStop: Boolean) {
        // With no visible holder for the last item, nothing is shown or stored.
        val holder = adapter.getCurrentHolder(viewBinding.recyclerView) ?: return
        adapter.updateLastText(fullText)
        if (isStop) {
            holder.updateTextDirect(fullText)
        } else {
            holder.startTyping(fullText)
        }
    }

    private var isFinishAnswer = false
    /**
     * Called by the adapter as typed text is shown. When typing ends after the whole reply arrived
     * and sound is off or the language has no voice, listening resumes here. Otherwise, this does
     * not happen here.
     */
    private fun onTyping(isFinish: Boolean) {
        if (!isFinish) {
            moveBottom()
        } else {
            if (isFinishAnswer) {
                isAnswering = false
                if (!isPlayingSound || languageBeans[originalIndex].vcn.isEmpty()) {
                    indexPlaying = datas.size
                    if (isRecording) {
                        startSpeechToText()
                    }
                }
            }
        }
    }

    private var isMove = false
    private var isScroll = false

    /** Adds a new user bubble with the heard text, tagged with the current sendId. */
    private fun addUserBubble(result: String) {
        datas.add(
            AIChatBean(
                result, true, "", "", ArrayList(),
                languageBeans[originalIndex].code, sendId
            )
        )
        runOnUiThread {
            adapter.notifyItemInserted(datas.size - 1)
        }
    }

    /**
     * Scrolls the outer NestedScrollView to its child's bottom, since the list sits inside it;
     * this is skipped while the user has scrolled away.
     */
    private fun moveBottom() {
        runOnUiThread {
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

    /**
     * Stops recognition, speech, the chat stream and recording, and clears keep-screen-on, so
     * nothing keeps running after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isRecording) {
            IflyAiViewModel.stopSpeechToText()
        }
        if (isPlaying) {
            IflyAiViewModel.stopChatMessageToAudio()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        IflyAiViewModel.stopChatMessageForChat()
        PcmRecorder.stopRecording()
    }

    private fun playing(content: String, vcn: String) {
        System.out.println("debug-----------playing--currIndex=$currIndex--$content")

        // Pieces are queued only while sound is on and a session is active.
        if (isPlayingSound && isRecording && content.isNotEmpty()) {
            contents.add(content)
            // If a piece is still being fetched, this one waits in contents; the "0" callback for
            // the current piece moves on to it.
            if (isPlaying && !isGetedTTs) return
            isPlaying = true
            getTTs(content, vcn)
        }
    }

    private var isGetedTTs = false
    private fun getTTs(content: String, vcn: String) {
        // Cleared while the piece at currIndex is being fetched, and set again by the "0"
        // callback.
        isGetedTTs = false
        IflyAiViewModel.playChatMessageToAudio(1f, 1f, content, vcn,
            currIndex, object : IflyAiViewModel.CallBack {
                override fun callBack(result: String?) {
                    // Moves currIndex ahead and fetches the next queued piece if one is already
                    // waiting.
                    if (result == "0") {
                        isGetedTTs = true
                        currIndex++
                        if (contents.size > currIndex) {
                            getTTs(contents[currIndex], vcn)
                        }
                    } else if (result == "1") {
                        // Playback progress counts as activity, so the session is not closed while
                        // speech is heard.
                        handler.removeMessages(0)
                        handler.sendEmptyMessageDelayed(0, 120000)
                    } else {
                        // Any other result ends speech for this reply, and listening resumes if
                        // the session is still open.
                        isPlaying = false
                        IflyAiViewModel.stopChatMessageToAudio()
                        if (isRecording) {
                            startSpeechToText()
                        }
                    }
                }
            })
    }

    /**
     * While a session is active, it shows a toast and returns true, so the language cannot change
     * during recognition.
     */
    private fun checkPlaying(): Boolean {
        if (isRecording) {
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
        }
        return isRecording
    }
}
