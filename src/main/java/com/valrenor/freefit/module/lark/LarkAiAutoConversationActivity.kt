/*
 * Runs a hands-free voice conversation with an AI service: it records speech through
 * NewLarkAiViewModel, shows the user's words and the streamed answers as bubbles, and can play the
 * answer as TTS audio. Most control enters through chatCallBack. Types 3 and 4 fill the user
 * bubble, 12 opens an answer bubble, 8 appends answer text, 9 saves the exchange to Hawk, and 7
 * pushes decoded PCM into pcmChannel, which startPcmWriter drains into AudioTrackUtils. Two
 * main-thread handler messages act as timers: 0 ends recording after two quiet minutes, and 2
 * marks an answer as failed after twenty seconds without text. The flags isRecording, isAnswering,
 * isPlaying and isPlayingSound decide when openSoundGif starts listening again.
 */
package com.valrenor.freefit.module.lark

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyAiAutoConversationBinding
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.SelectLanguageActivity
import com.valrenor.freefit.module.ifly.adapter.AIChatAdapter
import com.valrenor.freefit.module.ifly.bean.AIChatBean
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.util.AudioModeUtils
import com.valrenor.freefit.module.ifly.util.AudioTrackUtils
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.valrenor.freefit.phone.PhoneHelper
import com.valrenor.freefit.utils.ResourceUtil
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

/**
 * Lark AI 连续对话界面
 */
class LarkAiAutoConversationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener {
    /**
     * True once the user scrolls the list away from the bottom; while set, moveBottom does not
     * auto-scroll. It is cleared when the view reaches the bottom again or when recording starts.
     */
    private var isMove = false
    /**
     * Toggled on each layout pass while the keyboard is shown, so the scroll-to-bottom is posted
     * only on every other pass.
     */
    private var isScroll = false

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, LarkAiAutoConversationActivity::class.java))
        }
    }

    //20秒内未收到讯飞回复，提示链接异常，继续播放是否开关是否状态，继续语音输入
    private val NOT_RECEIVE_TIME = 20000L

    //2分钟内检测到没有录音声音，则停止录音
    private val REMOVE_RECORDING_TIMER = 120000L
    /**
     * Conversation mode is on. Listening restarts from the timers, the typing callback and the
     * answer completion all require it.
     */
    private var isRecording = false
    /**
     * Turn counter stamped on each AIChatBean. A user bubble is reused only while the last bean is
     * from the user with this id, and answer chunks are accepted only when the last bean carries
     * this id.
     */
    private var sendId = 1
    private lateinit var viewBinding: ActivityIflyAiAutoConversationBinding
    /**
     * TTS switch state; it starts on when a Bluetooth audio device is already connected.
     */
    private var isPlayingSound = false
    /**
     * Speech-service language code, set by initLanguages and copied into every bean.
     */
    private var code = "en-US"
    private var languageBeans = mutableListOf<LanguageBean>()
    private lateinit var languageLauncher: ActivityResultLauncher<Intent>


    /**
     * Context id from the last completed answer (type 9), restored at start by initConversationId
     * and passed to every new listening session so the service can continue the thread.
     */
    private var conversationId = ""

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyAiAutoConversationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        // Keeps the screen on during the conversation; the flag is cleared in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.aiTranslateSelectOriginalTv.setOnClickListener(this)
        viewBinding.aiTranslateSoundSwitchIv.setOnClickListener(this)
        viewBinding.aiTranslateSoundRecordStartOrStopIv.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter reports typewriter progress: false while text is still appearing, true once
        // it finishes (see onTyping).
        adapter = AIChatAdapter(datas)
        adapter.setTypingListener {
            onTyping(it)
        }
        viewBinding.recyclerView.adapter = adapter
        // A phone-call state change closes the screen.
        PhoneHelper.getInstance(this).setOnCallStateListener {
            finish()
        }
        if (AudioModeUtils.isBluetoothConnected()) {
            viewBinding.aiTranslateSoundSwitchIv.setImageResource(R.mipmap.ai_translate_sound_switch_open_icon)
            isPlayingSound = true
        }
        // When the streamed TTS audio finishes, playback is stopped and listening starts again.
        AudioTrackUtils.setOnPlaybackComplete {
            isPlaying = false
            AudioTrackUtils.stopPlay()
            openSoundGif()
        }

        // Registered here, during setup, because result launchers must be registered before the
        // activity is started.
        languageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // 重新加载所选语言
                    initLanguages()
                }
            }
        // Started once; the consumer loop lives as long as lifecycleScope and waits on pcmChannel.
        startPcmWriter()
    }

    lateinit var adapter: AIChatAdapter
    /**
     * Backing list shared with the adapter. Every mutation below is followed by a matching notify
     * call, which is posted to the UI thread.
     */
    private val datas = ArrayList<AIChatBean>()

    /**
     * Maps the stored translateCode to a LanguageBean. With nothing stored, the app_language
     * string is used and "zh" is rewritten to "cn"; e.g. "zh" → looks for translateCode "cn". If
     * no bean matches, it falls back to en-US and stores "en".
     */
    private fun initLanguages() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this)
        var tsCode = Hawk.get("ai_conversation_language_code", "")
        if (tsCode == "") {
            tsCode = getString(R.string.app_language)
            if (tsCode == "zh") {
                tsCode = "cn"
            }
        }
        for (bean in languageBeans) {
            if (tsCode == bean.translateCode) {
                code = bean.code
                viewBinding.aiTranslateSelectOriginalTv.text = bean.name
                Hawk.put("ai_conversation_language_code", tsCode)
                return
            }
        }
        code = "en-US"
        viewBinding.aiTranslateSelectOriginalTv.text = getString(R.string.ai_translate_en)
        Hawk.put("ai_conversation_language_code", "en")
    }

    /**
     * Loads the animated header icon and wires the keyboard, scroll and volume listeners. It also
     * picks the language.
     */
    override fun initData() {
        initConversationId()
        Glide.with(this).asGif().load(R.mipmap.ifly_ai_auto_conversation_top_right_icons).override(SIZE_ORIGINAL)
            .into(viewBinding.aiAutoConversationTopRightIv)

        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            // 检查键盘是否弹出（键盘高度超过根视图高度的 25%）
            val rect = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = viewBinding.root.height// 根视图高度（以像素为单位）
            val keypadHeight: Int = screenHeight - rect.bottom // 计算键盘高度
            // Treats the layout as keyboard-open when the hidden part exceeds a quarter of the
            // root height; e.g. root 2000 px, visible bottom 1400 → 600 > 500.
            if (keypadHeight > screenHeight * 0.25) { //键盘弹出
                if (adapter.itemCount > 0) {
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

        viewBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY != oldScrollY) {
                isMove = true
            }
            // Cannot scroll further down, so the view is at the bottom and auto-scroll may resume.
            if (!v.canScrollVertically(1)) {
                isMove = false
            }
        })
        initLanguages()

        // Each loudness value from the recorder drives the wave animation.
        NewLarkAiViewModel.setDBCallBack(object :NewLarkAiViewModel. PcmDBCallBack {
            override fun callBack(db: Float) {
                viewBinding.aiTranslateSoundGifWv.updateWaveData(db)
            }
        })
    }

    /**
     * Restores conversationId only when a previous question was saved. A JSON parse failure is
     * printed and leaves the id as "".
     */
    private fun initConversationId() {
        val sendContent = Hawk.get("AISendContent", "")
        if (sendContent.isNotEmpty()) {
            var bean =
                try {
                    val result = Hawk.get("AIResultBean", "")
                    Gson().fromJson(result, AIChatBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            bean?.let { conversationId = it.conversationId }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_translate_select_original_tv -> {
                // Changing language is blocked while recording; checkPlaying shows a toast in that
                // case.
                if (!checkPlaying()) {
                    SelectLanguageActivity.newInstance(this,0,languageLauncher)
                }
            }

            R.id.ai_translate_sound_switch_iv -> {
                // The icon is chosen from the old state, before the flag flips at the end of this
                // branch.
                val im =
                    if (isPlayingSound) R.mipmap.ai_translate_sound_switch_close_icon else R.mipmap.ai_translate_sound_switch_open_icon
                viewBinding.aiTranslateSoundSwitchIv.setImageResource(im)
                // When sound is being turned off: if TTS was playing during an open, non-answering
                // session, listening restarts. Playback is then stopped, and indexPlaying moves
                // past the list end.
                if (isPlayingSound) {
                    if (isPlaying) {
                        if (isRecording) {
                            if (!isAnswering) {
                                openSoundGif()
                            }
                        }
                    }
                    isPlaying=false
                    AudioTrackUtils.stopPlay()
                    indexPlaying = datas.size
                }
                isPlayingSound = !isPlayingSound
            }

            R.id.ai_translate_sound_record_start_or_stop_iv -> {
                // Stopping: cancels the two-minute timer and closes the session. sendId is
                // advanced if the last bubble belongs to the current turn, so the next start opens
                // a fresh bubble.
                if (isRecording) {
                    indexPlaying = datas.size
                    handler.removeMessages(0)
                    closeSoundGif()
                    if (datas.isNotEmpty()) {
                        if (datas[datas.size - 1].sendId == sendId)
                            sendId++
                        if (!datas[datas.size - 1].fromUser && content.isNotEmpty()) {
                            addText(content, true)
                        }
                    }
                    isRecording = false
                } else {
                    checkPermission()
                }
            }
        }
    }

    /**
     * Recording starts only when every audio permission is granted; a denial leaves the state
     * unchanged.
     */
    private fun checkPermission() {
        PermissionX.init(this).permissions(
            *PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
        ).request { allGranted, _, _ ->
            if (allGranted) {
                isMove = false
                isRecording = true
                openSoundGif()
            }
        }
    }

    /**
     * Ends the service session and stops audio, but leaves isRecording alone; callers set it.
     */
    private fun closeSoundGif() {
        println("robin-----------closeSoundGif")
        isPlaying = false
        viewBinding.aiTranslateSoundGifWv.visibility = View.GONE
        viewBinding.aiAutoConversationTopRightIv.visibility = View.GONE
        viewBinding.aiTranslateSoundRecordStartOrStopIv.setImageResource(R.mipmap.ai_translate_sound_record_open_icon)
        NewLarkAiViewModel.destroyChatMessageForChat()
        AudioTrackUtils.stopPlay()
    }

    /**
     * True while an answer bubble is open. Speech text is ignored then, and type-2 errors apply
     * only in this state.
     */
    private var isAnswering = false
    /**
     * Set when typing finished before the completion event. completeAnswerText then restarts
     * listening, because onTyping declined to.
     */
    private var isComplete = false
    private var isHasTTs = false

    /**
     * Resets the per-answer text and restarts the two-minute timer. It then opens a new listening
     * session with the current language and conversationId. View work goes through runOnUiThread
     * because callers include service callbacks.
     */
    private fun openSoundGif() {
        println("robin-----------openSoundGif--isRecording==${isRecording}")
        isAnswering=false
        content=""
        runOnUiThread {
            viewBinding.aiTranslateSoundRecordStartOrStopIv.setImageResource(R.mipmap.ai_translate_sound_record_close_icon)
            viewBinding.aiTranslateSoundGifWv.visibility = View.VISIBLE
            viewBinding.aiAutoConversationTopRightIv.visibility = View.GONE
            moveBottom()
        }
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, REMOVE_RECORDING_TIMER)
        NewLarkAiViewModel.startChatMessageForAudio(code, conversationId, chatCallBack)
    }

    /**
     * Messages are ignored once the activity is finishing; returning false leaves the message
     * unconsumed.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (!isFinishing) {
            when (it.what) {
                0 -> {
                    isRecording = false
                    closeSoundGif()
                }

                // No answer text within twenty seconds: the last answer bubble shows
                // service_error. sendId is advanced so updateAnswerText drops late chunks for it,
                // and listening resumes if recording.
                2 -> {
                    if (datas.isNotEmpty()) {
                        if (!datas[datas.size - 1].fromUser) {
                            sendId++
                            datas[datas.size - 1].content = getString(R.string.service_error)
                            runOnUiThread {
                                adapter.notifyItemChanged(datas.size - 1)
                            }
                        }
                    }
                    if (isRecording) {
                        openSoundGif()
                    }
                }
            }
        }
        return@Handler false
    }

    /**
     * Bounded to five chunks, so send suspends while the writer lags. A null entry marks the end
     * of one TTS stream.
     */
    private val pcmChannel = Channel<ByteArray?>(5) // 容量为 5 的通道

    private val chatCallBack = object : NewLarkAiViewModel.ChatCallBack {
        override fun callBack(result: String?, type: Int, contextId: String, messageId: String) {
            if (isFinishing) return
            when (type) {
                2 -> { // 接口异常
                    if (isAnswering) updateErrorAnswerText()
                }

                3 -> { // 语音文本中
                    updateInProgressSpeechText(result)
                }

                4 -> { // 语音文本完成
                    updateSpeechText(result, messageId)
                }

                7 -> { // TTS 音频数据
                    println("robin-----------TTS完成------$isPlayingSound--$isRecording")
                    // TTS is queued only when sound is on and recording. It is dropped while the
                    // wave view is visible, i.e. while listening. The "isFinish()" marker becomes
                    // null for the writer.
                    if (!result.isNullOrEmpty() && isPlayingSound && isRecording) {
                        if (viewBinding.aiTranslateSoundGifWv.visibility == View.VISIBLE) return
                        isPlaying = true
                        val inputByteArray: ByteArray? = if (result == "isFinish()") {
                            null // 特殊标记，表示结束
                        } else {
                            Base64.decode(result, Base64.DEFAULT)
                        }
                        lifecycleScope.launch {
                            pcmChannel.send(inputByteArray)
                        }
                    }
                }

                8 -> { // 正在回答
                    updateAnswerText(result, messageId)
                }

                9 -> { // 回答完成
                    completeAnswerText(contextId, messageId)
                }

                12 -> {//开始回答
                    startAnswer(messageId)
                }
            }
        }
    }


    /**
     * Accumulated answer text of the current turn; each chunk of type 8 is appended here.
     */
    private var content = ""
    /**
     * Next position in datas for the playing() chain.
     */
    private var indexPlaying: Int = 1

    /**
     * Runs on the IO dispatcher so blocking AudioTrack writes stay off the main thread; null is
     * passed on as the end-of-stream flag.
     */
    private fun startPcmWriter() {
        lifecycleScope.launch(Dispatchers.IO) {
            for (j in pcmChannel) {
                if (j == null) {
                    AudioTrackUtils.writePcmData(null, true)
                } else {
                    AudioTrackUtils.writePcmData(j, false)
                }
            }
        }
    }

    var isPlaying = false
    /**
     * Looks up a localized error string named service_error_<stored code>, e.g.
     * "service_error_en", and falls back to the default when the lookup returns "". It then writes
     * it to the last bubble and either resumes listening or closes the session.
     */
    private fun updateErrorAnswerText() {
        if (isAnswering) {
            if (datas.size == 0) return
            var text: String = getString(R.string.service_error)
            val key = "service_error_${Hawk.get("ai_conversation_language_code", "")}"
            val t = ResourceUtil.getInstance().getStringByName(this, key)
            if (t != "") {
                text = t
            }
            datas[datas.size - 1].content = text
            runOnUiThread {
                addText(text, true)
                if (isRecording) {
                    AudioTrackUtils.stopPlay()
                    openSoundGif()
                } else {
                    closeSoundGif()
                }
                moveBottom()
            }
            isAnswering = false
        }
    }

    /**
     * Partial recognition updates the user bubble only while no answer is streaming.
     */
    private fun updateInProgressSpeechText(result: String?) {
        if (!result.isNullOrEmpty() && !isAnswering) {
            addBean(result)
        }
    }

    /**
     * Final recognized text: the user bubble keeps the old sendId and the answer opened by
     * startAnswer gets the incremented one. TTS playback is prepared, recording is stopped and the
     * answer is requested.
     */
    private fun updateSpeechText(result: String?, messageId: String) {
        if (!result.isNullOrEmpty() && !isAnswering) {
            addBean(result)
            sendId++
            AudioTrackUtils.startPlay()
            isHasTTs = isPlayingSound
            NewLarkAiViewModel.stopAudioAndGetChatMessage()
            startAnswer(messageId)
        }
    }

    /**
     * Any speech resets the two-minute silence timer. The text replaces the current turn's user
     * bubble if one exists, otherwise a new bubble is inserted.
     */
    private fun addBean(result: String) {
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, REMOVE_RECORDING_TIMER)
        if (datas.isNotEmpty() && datas[datas.size - 1].fromUser && (datas[datas.size - 1].sendId == sendId)) {
            datas[datas.size - 1].content = result
            runOnUiThread {
                adapter.notifyItemChanged(datas.size - 1)
            }
        } else {
            val bean= AIChatBean(result, true, "", "", ArrayList(), code, sendId)
            datas.add(bean)
            runOnUiThread {
                adapter.notifyItemInserted(datas.size - 1)
            }
        }
        moveBottom()
    }

    /**
     * An empty messageId opens nothing. Otherwise the twenty-second no-reply timer starts and an
     * empty answer bubble is added with the current sendId.
     */
    private fun startAnswer(messageId: String) {
        if (messageId.isNotEmpty()) {
            isAnswering = true
            handler.removeMessages(2)
            handler.sendEmptyMessageDelayed(2, NOT_RECEIVE_TIME)
            runOnUiThread {
                viewBinding.aiTranslateSoundGifWv.visibility =View.GONE
                viewBinding.aiAutoConversationTopRightIv.visibility = View.VISIBLE
                val bean =AIChatBean("", false, "", messageId, ArrayList(), code, sendId)
                datas.add(bean)
                adapter.notifyItemInserted(datas.size - 1)
                moveBottom()
            }
        }
    }

    private fun updateAnswerText(result: String?, messageId: String) {
        // Any chunk cancels the no-reply timer, even one that is then ignored.
        handler.removeMessages(2)
        if (!result.isNullOrEmpty() && datas.isNotEmpty()) {
            // Chunks are appended only when both messageId and sendId match the last bubble, so
            // stale answers from earlier turns are skipped. The full text so far is re-typed.
            if (messageId == datas[datas.size - 1].messageId&&sendId == datas[datas.size - 1].sendId) {
                content += result
                isComplete = false
                addText(content, false)
            }
        }
    }

    /**
     * Saves contextId for the next session and persists the question (second-to-last bean) and
     * answer for initConversationId. It needs at least two beans.
     */
    private fun completeAnswerText(contextId: String, messageId: String) {
        conversationId = contextId
        if (datas.size < 2) return
        isAnswering = false
        Hawk.put("AISendContent", datas[datas.size - 2].content)
        val bean = datas[datas.size - 1]
        val resultBean =
            AIChatBean(content, false, contextId, messageId, bean.audioBase64s)
        Hawk.put("AIResultBean", Gson().toJson(resultBean))
        // Listening resumes here only when sound is off and typing already ended; otherwise
        // onTyping or the TTS completion restarts it.
        if (isRecording) {
            if (!isPlayingSound) {
                if (isComplete) {
                    sendId++
                    openSoundGif()
                }
            }
        }
    }

    /**
     * Applies text through the holder returned by getCurrentHolder; if that is null, nothing
     * changes. isStop true writes the text directly, false animates it.
     */
    private fun addText(fullText: String, isStop: Boolean) {
        val recyclerView = viewBinding.recyclerView
        val holder = adapter.getCurrentHolder(recyclerView) ?: return
        adapter.updateLastText( fullText)
        if (isStop) {
            holder.updateTextDirect(fullText)
        } else {
            holder.startTyping(fullText)
        }
    }

    /**
     * While typing, the list follows the text. When typing ends with sound off and no answer
     * pending, a new turn starts; otherwise isComplete lets completeAnswerText start it.
     */
    private fun onTyping(isFinish: Boolean) {
        if (!isFinish) {
            moveBottom()
        } else {
            if (!isPlayingSound && isRecording&&!isAnswering) {
                sendId++
                openSoundGif()
            }else{
                isComplete=true
            }
        }
    }

    /**
     * Skipped while the user has scrolled up (isMove). The scroll is posted so it runs after the
     * new content is laid out.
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
     * Releases the audio track and the service session, then drops the keep-screen-on flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioTrackUtils.clear()
        NewLarkAiViewModel.destroyChatMessageForChat()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    /**
     * 播放列表中指定位置的语音
     *
     * @param position 在对话列表中的位置
     */
    fun playing(position: Int) {
        // Plays saved files tts<messageId>.wav from the music/speech folder one by one. Each file
        // is deleted after playback and the chain moves to the next index; a missing file is
        // skipped. Past the end of the list, listening restarts. It runs only when idle, sound is
        // on and recording.
        println("robin-----------playing------$position")
        if (!isPlaying) {
            if (isPlayingSound && isRecording) {
                if (position >= datas.size) {
                    indexPlaying = datas.size
                    openSoundGif()
                } else {
                    val bean = datas[position]
                    val messageId = bean.messageId
                    println("robin-----------playing------messageId==$messageId")
                    val path = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
                        ?.absolutePath
                    // 构建文件路径
                    val file = File("$path/speech", "tts$messageId.wav")
                    if (file.exists() && file.isFile) {
                        isPlaying = true
                        val sourcePath = file.absolutePath
                        MediaPlayerUtils.startPlay(1.0f, 1.0f, sourcePath,object : IflyAiViewModel.CallBack{
                            override fun callBack(result: String?) {
                                file.delete()
                                isPlaying = false
                                indexPlaying += 1
                                playing(indexPlaying)
                                if (bean.isPlaying) {
                                    bean.isPlaying = false
                                    val i = position
                                    runOnUiThread {
                                        adapter.notifyItemChanged(i)
                                    }
                                }
                            }

                        })
                    } else {
                        playing(++indexPlaying)
                    }
                }
            }
        }
    }


    /**
     * Returns isRecording and shows a toast when it is true.
     */
    private fun checkPlaying(): Boolean {
        if (isRecording) {
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
        }
        return isRecording
    }


}
