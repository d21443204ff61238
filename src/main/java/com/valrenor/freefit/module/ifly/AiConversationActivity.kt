/*
 * Runs a chat screen where the user types or holds a button to speak, and each question is added
 * to `datas` as a user bubble followed by an empty AI bubble that the streamed reply then fills.
 * `getChatMessageForChat` gathers reply chunks into `content` and shows them through `addText`,
 * which drives the adapter's current holder with either a typing effect or a direct write. The
 * last question and reply are saved in Hawk and restored on the next start by `initRecyclerData`.
 * Voice input asks for the record permission, opens a transparent activity whose result text
 * becomes a new question, and `OnAiPcmData` events from EventBus update the live transcript, reply
 * text and playback flags. Auto-scroll to the bottom is paused while `isMove` is set by a manual
 * scroll.
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyAiConversationBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.adapter.AIChatAdapter
import com.valrenor.freefit.module.ifly.bean.AIChatBean
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.PermissionHelper
import com.valrenor.freefit.utils.PermissionState
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own presenter view and click listener, and keeps mutable chat state that the
 * adapter, the stream callback and the EventBus handler all read and change.
 */
class AiConversationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener {
    private lateinit var viewBinding: ActivityIflyAiConversationBinding
    /**
     * Set when the user scrolls and cleared at the bottom or on a new request; while true,
     * `onTyping` does not pull the view down.
     */
    private var isMove = false
    private lateinit var adapter: AIChatAdapter
    /**
     * The same list object is handed to the adapter, so every change here must be followed by a
     * notify call; the usual layout is user/AI pairs, and playback marking relies on that.
     */
    private var datas = ArrayList<AIChatBean>()
    /**
     * Tells whether the live transcript bubble for the current utterance has been added yet, so
     * later partial results overwrite it instead of adding more bubbles.
     */
    private var isAddAiSend: Boolean = false
    /**
     * Flips on each layout pass that sees the keyboard open, so only every other such pass scrolls
     * to the bottom.
     */
    private var isScroll = false
    private lateinit var permissionHelper: PermissionHelper//权限申请工具类
    /**
     * Falls back to "zh_cn" when the stored language is not found in the language list.
     */
    private var code = "zh_cn"
    /**
     * Message 0 is a fallback sent 500 ms after a PermissionX request starts; if the request
     * callback has not removed it by then, the permission is asked again through
     * `PermissionHelper`.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        if (isFinishing) {
            return@Callback false
        }
        when (msg.what) {
            0 -> {
                checkAndRequest(PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            }
        }
        false
    })


    /**
     * Keeps the typed binding in the field; every later `viewBinding` access relies on this having
     * run.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyAiConversationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    /**
     * Wires clicks, the list and the language launcher; result launchers must be registered before
     * the activity is started.
     */
    override fun initView() {
        permissionHelper = PermissionHelper(this)
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.aiConversationSendIv.setOnClickListener(this)
        viewBinding.aiConversationNoteRuleTv.setOnClickListener(this)
        viewBinding.aiConversationSoundIv.setOnClickListener(this)
        viewBinding.aiConversationNewRl.setOnClickListener(this)
        viewBinding.aiConversationTextIv.setOnClickListener(this)
        viewBinding.aiConversationAudioLanguageTv.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AIChatAdapter(datas)
        // 设置打字监听器，自动滚动到底部
        adapter.setTypingListener { onTyping() }
        viewBinding.recyclerView.adapter = adapter

        initLanguage()
        // On RESULT_OK, `initLanguage` runs again so the label and `code` match the language now
        // stored in Hawk.
        languageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                initLanguage()
            }
        }
    }

    override fun initData() {
        initRecyclerData()

        // Detects the soft keyboard from the gap under the visible frame: for a root 2000 px tall
        // and a frame bottom at 1200, the gap of 800 is above 500 (25%), so the keyboard counts as
        // open.
        viewBinding.root.viewTreeObserver
            .addOnGlobalLayoutListener {
                val rect = Rect()
                viewBinding.root.getWindowVisibleDisplayFrame(rect)
                val screenHeight = viewBinding.root.height
                val keypadHeight = screenHeight - rect.bottom
                if ((keypadHeight > screenHeight * 0.25) && (adapter.itemCount > 0)) {
                    if (isScroll) {
                        isScroll = false
                    } else {
                        isScroll = true
                        // Posted so the scroll runs after layout; the bottom of the scroll view's
                        // only child is the end of the content.
                        viewBinding.nestedScrollView.post {
                            viewBinding.nestedScrollView.scrollTo(
                                0,
                                viewBinding.nestedScrollView.getChildAt(0).bottom
                            )
                        }
                    }
                }
            }

        // Press-to-talk; returning true consumes DOWN so MOVE and UP keep coming to this view.
        viewBinding.aiConversationAudioTv.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    IflyAiViewModel.stopChatMessageForChat()
                    // Freezes any reply still typing by writing its full text directly, before
                    // recording starts.
                    addText(content, true)
                    getPermissionRecordAudio()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Forwards finger moves (0) and the release (1) with raw screen coordinates,
                    // which do not depend on this view's position.
                    EventBus.getDefault().post(
                        EventManager.OnAiConversationTouch(
                            0, event.rawX, event.rawY
                        )
                    )
                }

                MotionEvent.ACTION_UP -> {
                    EventBus.getDefault().post(
                        EventManager.OnAiConversationTouch(
                            1, event.rawX, event.rawY
                        )
                    )
                }
            }
            true
        }

        // Recognised speech comes back under "result"; empty text is ignored, otherwise it is
        // added as a question with an empty AI placeholder and sent.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 处理返回结果
                val data = result.data
                val returnedValue = data?.getStringExtra("result")?:""
                if(!TextUtils.isEmpty(returnedValue)){
                    datas.add(AIChatBean(returnedValue,true))
                    datas.add(AIChatBean("",false))
                    adapter.notifyDataSetChanged()
                    getChatMessageForChat(returnedValue)
                }
            }
        }

        // Any vertical scroll marks a manual move, but reaching the bottom (cannot scroll further
        // down) clears it again.
        viewBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY != oldScrollY) isMove = true
            if (!v.canScrollVertically(1)) {
                isMove = false
            }
        })

        // Text passed through `newInstance` is sent once and then cleared, so a later start does
        // not send it again.
        if (requestString.isNotEmpty()) {
            runOnUiThread {
                datas.add(AIChatBean(requestString, true))
                datas.add(AIChatBean("", false))
                adapter.notifyDataSetChanged()
            }
            getChatMessageForChat(requestString)
            requestString = ""
        }
    }

    /**
     * Resolves the speech language: the stored translate code, or else the app language with "zh"
     * mapped to "cn", is matched against the language list; when there is no match, it falls back
     * to Chinese and stores "cn".
     */
    private fun initLanguage() {
        viewBinding.aiConversationAudioLanguageTv.isSelected = true
        val languageBeans = IflyLanguageUtil.getAllSpeechLanguageBean(this)
        var translateCode = Hawk.get("ai_conversation_language_code", "")
        if (translateCode == "") {
            translateCode = getString(R.string.app_language)
            if (translateCode == "zh") translateCode = "cn"
        }
        var isFind = false
        for (languageBean in languageBeans) {
            if (translateCode == languageBean.translateCode) {
                code = languageBean.code
                viewBinding.aiConversationAudioLanguageTv.text =
                    languageBean.name
                Hawk.put("ai_conversation_language_code", translateCode)
                isFind = true
                break
            }
        }
        if (!isFind) {
            code = "zh_cn"
            viewBinding.aiConversationAudioLanguageTv.text =
                getString(R.string.ai_translate_zh)
            Hawk.put("ai_conversation_language_code", "cn")
        }
    }

    /**
     * Starts the fallback timer before the request and cancels it in the callback, so
     * `checkAndRequest` runs only if PermissionX has not answered within 500 ms.
     */
    private fun getPermissionRecordAudio() {
        val permissions = PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 500)
        PermissionX.init(this)
            .permissions(*permissions)
            .request { allGranted, grantedList, deniedList ->
                handler.removeMessages(0)
                if (allGranted) {
                    startFunction()
                } else {
                    // Only a permanently denied permission opens the settings dialog, once for
                    // each such permission; a plain denial does nothing on this path.
                    for (permission in permissions) {
                        when (permissionHelper.getPermissionState(permission)) {
                            PermissionState.GRANTED -> {}
                            PermissionState.DENIED -> {}
                            PermissionState.DENIED_FOREVER -> {
                                showRecordDialog()
                            }
                        }
                    }
                }
            }
    }

    override fun onPause() {
        super.onPause()
        System.out.println("chong------------onPause")
        // Drops a pending fallback request so it cannot fire while the screen is in the
        // background.
        handler.removeMessages(0)
    }

    /**
     * 检查并请求权限
     */
    private fun checkAndRequest(permissions: Array<String>) {
        // Fallback path: granted starts recording, denied shows a toast, and permanently denied
        // opens the settings dialog.
        permissionHelper.checkAndRequest(
            permissions = permissions,
            onGranted = {
                startFunction()
            },
            onDenied = {
                showToast(getString(R.string.reset_this_permission))
            },
            onDeniedForever = {
                showRecordDialog()
            }
        )
    }

    /**
     * Stops any running speech-to-text before opening the recording activity, whose result is
     * handled by `launcher` in `initData`.
     */
    private fun startFunction() {
        IflyAiViewModel.stopSpeechToText()
        AiConversationTransparentActivity.newInstance(this,launcher)
    }

    /**
     * Confirm opens this app's system settings page so the user can grant the microphone there;
     * cancel only closes the dialog.
     */
    private fun showRecordDialog() {
        val title: String = getString(R.string.permission_dialog_title)
        val contentText = getString(R.string.record_permission_content)
        DialogUtils.showCenterDialog(
            this@AiConversationActivity, title, contentText, false,
            getString(R.string.cancel), getString(R.string.confirm), object :
                DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.setData(Uri.fromParts("package", packageName, null))
                    startActivity(intent)
                }

                override fun onCancel(view: View) {

                }
            }
        )
    }

    /**
     * Restores the last saved exchange; if the saved reply cannot be parsed, only the user bubble
     * is shown and `content` stays empty.
     */
    private fun initRecyclerData() {
        val sendContent = Hawk.get<String>("AISendContent", "")
        if (sendContent.isNotEmpty()) {
            datas.add(AIChatBean(sendContent, true))
            var aiChatBean: AIChatBean? = null
            try {
                val aiResultString = Hawk.get<String>("AIResultBean", "")
                aiChatBean = Gson().fromJson<AIChatBean>(aiResultString, AIChatBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            aiChatBean?.let { datas.add(it) }
            adapter.notifyDataSetChanged()
            // Seeds `content` so a later `addText(content, true)` freeze shows the restored reply
            // rather than a blank.
            content = aiChatBean?.content ?: ""
            viewBinding.aiConversationNewRl.visibility = View.VISIBLE
        }
    }

    /**
     * Blank or whitespace-only input is ignored; otherwise the previous reply is frozen and its
     * stream stopped before the new pair is added.
     */
    private fun addNewBean() {
        val contentString: String = viewBinding.aiConversationEd.text.toString().trim()
        if (contentString.isNotEmpty()) {
            addText(content, true)
            IflyAiViewModel.stopChatMessageForChat()
            viewBinding.aiConversationEd.setText("")
            runOnUiThread {
                datas.add(AIChatBean(contentString, true))
                datas.add(AIChatBean("", false))
                adapter.notifyDataSetChanged()
            }
            getChatMessageForChat(contentString)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_conversation_send_iv -> {
                addNewBean()
            }

            R.id.ai_conversation_note_rule_tv -> {
                val url = "https://static.example/oss/html/old/ai/usage.html?lang=" + getString(R.string.app_language)
                WebViewUtilActivity.newInstance(
                    this@AiConversationActivity, url,
                    getString(R.string.ai_conversation_note_rule_title)
                )
            }

            R.id.ai_conversation_sound_iv -> {
                viewBinding.aiConversationSendLl.visibility = View.GONE
                viewBinding.aiConversationSendAudioLl.visibility = View.VISIBLE
                viewBinding.aiConversationEd.clearFocus()
                hideKeyboard(viewBinding.aiConversationEd)
            }

            R.id.ai_conversation_text_iv -> {
                viewBinding.aiConversationSendLl.visibility = View.VISIBLE
                viewBinding.aiConversationSendAudioLl.visibility = View.GONE
            }

            // Starts a new conversation: stops the stream, freezes the visible reply, clears the
            // saved exchange and empties the list.
            R.id.ai_conversation_new_rl -> {
                IflyAiViewModel.stopChatMessageForChat()
                addText(content, true)
                Hawk.delete("AISendContent")
                Hawk.delete("AIResultBean")
                datas.clear()
                adapter.setDatas(datas)
                viewBinding.aiConversationNewRl.visibility = View.GONE
            }

            R.id.ai_conversation_audio_language_tv -> {
                // The language picker only opens in voice mode, when the text input row is hidden.
                if (viewBinding.aiConversationSendLl.visibility == View.GONE) {
                    SelectLanguageActivity.newInstance(this@AiConversationActivity, 0, languageLauncher)
                }
            }
        }
    }

    /**
     * Holds the reply being built for the current request; it is reset for each request and
     * replaced by model 1 events.
     */
    private var content = ""
    private fun getChatMessageForChat(content: String) {
        viewBinding.aiConversationNewRl.visibility = View.VISIBLE
        viewBinding.nestedScrollView.post {
            viewBinding.nestedScrollView.scrollTo(
                0,
                viewBinding.nestedScrollView.getChildAt(0).bottom
            )
        }
        isMove = false
        this.content = ""
        IflyAiViewModel.getChatMessageForChat(content, object : IflyAiViewModel.SpeechCallBack {
            override fun callBack(result: String?, isFinish: Boolean) {
                // A finished error result replaces the AI bubble with the disconnected message at
                // once, with no typing effect.
                if (result != null && result == "ifly-is-error" && isFinish) {
                    addText(getString(R.string.app_ai_toast_disconnected), true)
                } else if (datas.size > 1) {
                    this@AiConversationActivity.content += result
                    addText(this@AiConversationActivity.content, false)
                    if (isFinish) {
                        // On finish, the question and the full reply are saved for
                        // `initRecyclerData` to restore on the next start.
                        Hawk.put("AISendContent", content)
                        // Carries over the audio data already held by the last bubble, so the
                        // saved reply keeps it.
                        val aiChatBean = AIChatBean(
                            this@AiConversationActivity.content,
                            false,
                            "",
                            "",
                            datas[datas.size - 1].audioBase64s
                        )
                        val json = Gson().toJson(aiChatBean)
                        Hawk.put("AIResultBean", json)
                    }
                }
            }
        })
    }

    /*
     * 添加消息到聊天记录 - 使用打字效果
     */
    private fun addText(fullText: String,isStop:Boolean) {
        // With no current holder (for example when it is not on screen), nothing is updated, not
        // even the adapter's stored text.
        val holder: AIChatAdapter.ChatVH? =
            adapter.getCurrentHolder(viewBinding.recyclerView)
        if (holder == null) {
            return
        }
        adapter.updateLastText(fullText)
        // `isStop` writes the whole text at once, while false types it out, which calls back into
        // `onTyping`.
        if (isStop) {
            holder.updateTextDirect(fullText)
        }else{
            holder.startTyping(fullText)
        }
    }

    private fun onTyping() {
        // Follows the typing to the bottom unless the user has scrolled away.
        if (!isMove) {
            viewBinding.nestedScrollView.post {
                viewBinding.nestedScrollView.scrollTo(
                    0,
                    viewBinding.nestedScrollView.getChildAt(0).bottom
                )
            }
        }
    }

    /**
     * A tap outside the text input row drops focus and hides the keyboard; the event is still
     * passed on as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                viewBinding.aiConversationSendLl.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()
                    hideKeyboard(currentFocus)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 隐藏键盘
     *
     * @param view 焦点所在视图
     */
    private fun hideKeyboard(view: View) {
        // Hiding uses the view's window token, so the view must still be attached.
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiOpusData(onAiPcmData: EventManager.OnAiPcmData) {
        // Only type 0 events are handled; model 0 is the user's speech and playback state, and
        // model 1 is reply text.
        if (onAiPcmData.type != 0) return
        if (onAiPcmData.model == 0) {
            viewBinding.aiConversationEd.setText("")
            // State 1 is a partial transcript: the first one adds a user bubble, and later ones
            // overwrite the last bubble's text.
            if (onAiPcmData.state == 1) {
                if (!isAddAiSend) {
                    isAddAiSend = true
                    datas.add(AIChatBean(onAiPcmData.datas, true))
                } else {
                    datas[datas.size - 1].content = onAiPcmData.datas
                }
                adapter.notifyDataSetChanged()
                viewBinding.nestedScrollView.post {
                    viewBinding.nestedScrollView.scrollTo(
                        0,
                        viewBinding.nestedScrollView.getChildAt(0).bottom
                    )
                }
            } else if (onAiPcmData.state == 2) {
                isAddAiSend = false
                datas.add(AIChatBean("", false))
                adapter.notifyDataSetChanged()
                viewBinding.aiConversationNewRl.visibility = View.VISIBLE
                viewBinding.nestedScrollView.post {
                    viewBinding.nestedScrollView.scrollTo(
                        0,
                        viewBinding.nestedScrollView.getChildAt(0).bottom
                    )
                }
            } else if (onAiPcmData.state == 4) {
                // State 4 marks playback: all flags are cleared, and the last item is marked only
                // for an even count of at least 2, e.g. size 4 marks index 3, the second reply.
                for (bean in datas) {
                    if (bean.isPlaying) {
                        bean.isPlaying = false
                    }
                }
                if (datas.size > 1 && datas.size % 2 == 0) {
                    datas[datas.size - 1].isPlaying = true
                }
                adapter.notifyDataSetChanged()
            } else if (onAiPcmData.state == 5) {
                for (bean in datas) {
                    if (bean.isPlaying) {
                        bean.isPlaying = false
                    }
                }
                adapter.notifyDataSetChanged()
            }
        } else if (onAiPcmData.model == 1) {
            if (datas.isEmpty()) return
            val chatBean = datas[datas.size - 1]
            datas[datas.size - 1] = chatBean
            // Replaces the reply buffer with the event text and types it into the current holder.
            content = onAiPcmData.datas
            addText(content,false)
        }
    }

    /**
     * Unregisters from EventBus and stops any chat stream still running, so no callbacks reach the
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        IflyAiViewModel.stopChatMessageForChat()
    }

    companion object {
        /**
         * Static, so it carries the opening question from `newInstance` to the new instance's
         * `initData`.
         */
        private var requestString = ""

        @JvmStatic
        fun newInstance(activity: Activity, content: String) {
            requestString = content
            activity.startActivity(Intent(activity, AiConversationActivity::class.java))
        }
    }

    /**
     * Registered in `initData`; `startFunction` uses it, so recording must not start before that.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var languageLauncher: ActivityResultLauncher<Intent>
}
