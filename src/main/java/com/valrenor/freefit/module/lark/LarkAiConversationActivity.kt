/*
 * Runs a chat screen where the user sends typed or spoken questions to an AI service and watches
 * streamed answers type out. Each question appends a user bubble and an empty answer bubble to
 * datas, then getChatMessageForChat passes it to NewLarkAiViewModel with chatCallBack. Callback
 * type 8 grows content and types it into the last bubble. Type 9 keeps the conversation id and
 * saves the last question and answer in Hawk, so initRecyclerData can restore them on the next
 * start. Voice input goes through a permission request to LarkAiConversationTransparentActivity,
 * whose string result comes back through launcher, while EventBus events report live input and
 * playback state.
 */
package com.valrenor.freefit.module.lark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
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
import com.valrenor.freefit.databinding.ActivityLarkAiConversationBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.SelectLanguageActivity
import com.valrenor.freefit.module.ifly.adapter.AIChatAdapter
import com.valrenor.freefit.module.ifly.bean.AIChatBean
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.PermissionHelper
import com.valrenor.freefit.utils.PermissionState
import com.valrenor.freefit.utils.ResourceUtil
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LarkAiConversationActivity() :
    BaseActivity<AIView, AIPresenter, ViewBinding>(),
    AIView,
    View.OnClickListener {
    /**
     * True while spoken input is arriving: the first state-1 event adds one user bubble, later
     * ones overwrite it, and state 2 clears the flag.
     */
    private var isAddAiSend = false
    /**
     * Set by the first streamed chunk and cleared on completion; connected uses it to resend the
     * last question if the connection comes up while an answer was still streaming.
     */
    private var isAnswering = false
    /**
     * Flips on each keyboard-tall layout pass, so only every other such pass scrolls to the
     * bottom.
     */
    private var isScroll = false
    /**
     * True after the list scrolls away from the bottom; while true, typing updates do not
     * auto-scroll. It is cleared when the view reaches the bottom or a new question is sent.
     */
    private var isMove = false
    /**
     * Messages in display order, shared with the adapter. Each exchange is a user bean followed by
     * an answer bean, so the last item is the answer in progress and the one before it is its
     * question.
     */
    private var datas = ArrayList<AIChatBean>()
    private lateinit var adapter: AIChatAdapter
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var languageLauncher: ActivityResultLauncher<Intent>
    /**
     * Language code sent with each request; initLanguage sets it from the matching LanguageBean,
     * falling back to en-US.
     */
    private var code = "en-US"
    /**
     * Empty for a new conversation; set from the restored bean or from each completed answer's
     * contextId, and sent with every later request.
     */
    private var conversationId = ""
    /**
     * Text of the answer being streamed: cleared before each request, appended by each type-8
     * chunk, and saved as the answer on completion.
     */
    private var content = ""
    private lateinit var viewBinding: ActivityLarkAiConversationBinding

    /**
     * Reset to false by each request and set true when handler message 2 fires 120 seconds later.
     */
    private var isTimeOut = false
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Main-thread handler for delayed work. Message 0 runs the PermissionHelper check 500 ms after
     * a record press if PermissionX has not answered by then, and message 2 marks the request as
     * timed out. Messages that arrive after finish are ignored.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (isFinishing) {
            return@Handler false
        }
        when (msg.what) {
            0 -> {
                val permission = PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
                checkAndRequest(permission)
            }

            2 -> {
                isTimeOut = true
            }
        }
        false
    }

    override fun getViewBinding(): ViewBinding {
        // Kept in a field so the rest of the class can reach the typed views, while BaseActivity
        // receives it as a plain ViewBinding.
        viewBinding = ActivityLarkAiConversationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        permissionHelper = PermissionHelper(this)
        // Unregistered in onDestroy, so onAiOpusData receives events only while the activity
        // exists.
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.aiConversationSendIv.setOnClickListener(this)
        viewBinding.aiConversationNoteRuleTv.setOnClickListener(this)
        viewBinding.aiConversationSoundIv.setOnClickListener(this)
        viewBinding.aiConversationNewRl.setOnClickListener(this)
        viewBinding.aiConversationTextIv.setOnClickListener(this)
        viewBinding.aiConversationAudioLanguageTv.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter holds the same list object, so adding to datas and notifying is enough to
        // update the rows.
        adapter = AIChatAdapter(datas)
        // Called while the last answer bubble types out text, which lets onTyping keep the bottom
        // in view.
        adapter.setTypingListener {
            onTyping()
        }
        viewBinding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // Restores the saved exchange first, so content and conversationId are in place before any
        // new question is sent.
        initRecyclerData()
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = viewBinding.root.height
            // Keyboard height is the root height minus the bottom of the visible frame. With a
            // 2000 px root and a frame ending at 1200, keypadHeight is 800, which is above the 500
            // threshold, so the keyboard counts as open.
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.25) { // 如果键盘高度大于屏幕1/4
                if (adapter.itemCount > 0) {
                    // Global layout fires repeatedly while the keyboard is up; the flag
                    // alternates, so the scroll is posted on one pass and skipped on the next.
                    if (isScroll) {
                        isScroll = false
                    } else {
                        isScroll = true
                        // 键盘弹起了，在这里处理！
                        viewBinding.nestedScrollView.post(Runnable {
                            viewBinding.nestedScrollView.scrollTo(
                                0,
                                viewBinding.nestedScrollView.getChildAt(0).bottom
                            )
                        })
                    }
                }
            }
        }
        // Press-and-hold record button. A press freezes the current answer and asks for the
        // permission. Move and release events are then posted over EventBus with raw screen
        // coordinates, using 0 for move and 1 for release.
        viewBinding.aiConversationAudioTv.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops the running chat stream and shows the whole accumulated answer at
                    // once, so a half-typed answer is not left animating.
                    NewLarkAiViewModel.destroyChatMessageForChat()
                    addText(content, true)
                    getPermissionRecordAudio()
                }

                MotionEvent.ACTION_UP -> {
                    EventBus.getDefault().post(
                        EventManager.OnAiConversationTouch(
                            1,
                            event.rawX,
                            event.rawY
                        )
                    )
                }

                MotionEvent.ACTION_MOVE -> {
                    EventBus.getDefault().post(
                        EventManager.OnAiConversationTouch(
                            0,
                            event.rawX,
                            event.rawY
                        )
                    )
                }

            }
            // Returning true consumes the gesture, so this view keeps getting move and up events.
            true
        }
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // The "result" extra holds the question text, which is then sent the same way as a
                // typed question.
                val data = result.data?.let {
                    it.getStringExtra("result")
                } ?: ""
                // A missing or empty result adds no bubbles and sends nothing.
                if (!TextUtils.isEmpty(data)) {
                    datas.add(AIChatBean(data, true))
                    datas.add(AIChatBean("", false))
                    adapter.notifyDataSetChanged()
                    getChatMessageForChat(data)
                }
            }
        }

        languageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Rereads the language choice from Hawk and refreshes code and the label.
                initLanguage()
            }
        }

        viewBinding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY != oldScrollY) {
                    isMove = true
                }
                if (!v.canScrollVertically(1)) { // 这里的参数 1 表示向下滚动（-1 表示向上）
                    isMove = false
                }
            })
        initLanguage()
        // requestString is set by newInstance before launch; a non-empty value is sent at once as
        // the first question.
        if (requestString.length > 0) {
            datas.add(AIChatBean(requestString, true))
            datas.add(AIChatBean("", false))
            adapter.notifyDataSetChanged()
            getChatMessageForChat(requestString)
        }
    }

    private fun initLanguage() {
        // Picks the stored translate code, or on first use the app language with zh mapped to cn.
        // A matching bean sets code and the label and stores the key. With no match, the method
        // falls back to en-US and stores en. For example, with app language zh and nothing stored,
        // the bean whose translateCode is cn supplies code.
        viewBinding.aiConversationAudioLanguageTv.isSelected = true
        val selectBean: ArrayList<LanguageBean> =
            LarkLanguageUtil.getAllLanguageBean(this@LarkAiConversationActivity)
        var visitCode = Hawk.get<String>("ai_conversation_language_code", "")
        if (visitCode == "") {
            visitCode = getString(R.string.app_language)
            if (visitCode == "zh") {
                visitCode = "cn"
            }
        }
        // 设置 code 和 name
        for (b in selectBean) {
            if (visitCode == b.translateCode) {
                code = b.code
                viewBinding.aiConversationAudioLanguageTv.text = b.name
                Hawk.put("ai_conversation_language_code",visitCode)
                return
            }
        }
        // 默认
        code = "en-US"
        viewBinding.aiConversationAudioLanguageTv.text = getString(R.string.ai_translate_en)
        Hawk.put("ai_conversation_language_code","en")
    }

    /**
     * Requests the record permission through PermissionX while a 500 ms handler message stands by
     * to run checkAndRequest. Any answer cancels that message. Full grant opens the recording
     * screen, and each permission denied forever shows the settings dialog.
     */
    private fun getPermissionRecordAudio() {
        val permission = PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 500)
        PermissionX.init(this)
            .permissions(*permission)
            .request { allGranted, grantedList, deniedList ->
                handler.removeMessages(0)
                if (allGranted) {
                    startFunction()
                } else {
                    for (item in permission) {
                        when (permissionHelper.getPermissionState(item)) {
                            PermissionState.GRANTED -> {

                            }

                            PermissionState.DENIED -> {

                            }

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
        // If a permission dialog pauses the activity within 500 ms, this cancels the fallback
        // check, so the fallback runs only when nothing paused the screen.
        handler.removeMessages(0)
    }

    private fun checkAndRequest(permissions: Array<String>) {
        // Fallback path: a grant opens the recording screen, a permission denied forever shows a
        // toast, and a plain denial shows the settings dialog.
        permissionHelper.checkAndRequest(
            permissions,
            onGranted = {
                startFunction()
            },
            onDeniedForever = {
                showToast(getString(R.string.reset_this_permission))
            },
            onDenied = {
                showRecordDialog()
            }
        )
    }

    private fun startFunction() {
        // Stops any running speech-to-text before opening the transparent screen, whose result
        // returns through launcher.
        NewLarkAiViewModel.stopSpeechToText()
        LarkAiConversationTransparentActivity.newInstance(this@LarkAiConversationActivity, launcher)
    }

    private fun showRecordDialog() {
        val title = getString(R.string.permission_dialog_title)
        val content = getString(R.string.record_permission_content)
        val cancel = getString(R.string.cancel)
        val done = getString(R.string.confirm)

        // Confirm opens this app's system details settings page, addressed by a package URI built
        // from packageName, so the user can grant the permission there; cancel does nothing here.
        DialogUtils.showCenterDialog(
            this@LarkAiConversationActivity,
            title,
            content,
            false,
            cancel,
            done,
            object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        data = Uri.fromParts("package", packageName, null)
                    })
                }

                override fun onCancel(view: View) {
                }

            }
        )
    }

    private fun initRecyclerData() {
        // Restores the last saved exchange: AISendContent is the question and AIResultBean is the
        // JSON answer written by completeAnswerText. A malformed answer is logged and skipped,
        // leaving only the question bubble.
        var AISendContent = Hawk.get("AISendContent", "")
        if (!AISendContent.isNullOrEmpty()) {
            datas.add(AIChatBean(AISendContent, true))
            val resultBean = try {
                Gson().fromJson(Hawk.get("AIResultBean", ""), AIChatBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (resultBean != null) {
                conversationId = resultBean.conversationId
                datas.add(resultBean)
            }
            adapter.notifyDataSetChanged()
            // content must match the shown answer, because later addText(content, true) calls
            // write it back into the last bubble.
            content = resultBean?.content ?: ""
            viewBinding.aiConversationNewRl.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_conversation_send_iv -> {
                addNewBean()
            }

            // Opens the usage page in the web view, with the app language passed as a query
            // parameter.
            R.id.ai_conversation_note_rule_tv -> {
                val url =
                    "https://docs.example/oss/html/old/ai/usage.html?lang=${getString(R.string.app_language)}"
                WebViewUtilActivity.newInstance(
                    this@LarkAiConversationActivity,
                    url,
                    getString(R.string.ai_conversation_note_rule_title)
                )
            }

            R.id.ai_conversation_sound_iv -> {
                // Switches to voice mode: hides the text row and drops focus and the keyboard.
                viewBinding.aiConversationSendLl.visibility = View.GONE
                viewBinding.aiConversationEd.clearFocus()
                hideKeyboard(viewBinding.aiConversationEd)
            }

            R.id.ai_conversation_text_iv -> {
                viewBinding.aiConversationSendLl.visibility = View.VISIBLE
            }

            R.id.ai_conversation_new_rl -> {
                // New conversation: stops the stream and freezes the shown answer. It then erases
                // the saved exchange and conversationId, so the next request starts a fresh
                // context, and empties the list.
                NewLarkAiViewModel.destroyChatMessageForChat()
                addText(content, true)
                Hawk.delete("AISendContent")
                Hawk.delete("AIResultBean")
                conversationId = ""
                datas.clear()
                adapter.setDatas(datas)
                viewBinding.aiConversationNewRl.visibility = View.GONE
            }

            R.id.ai_conversation_audio_language_tv -> {
                // The choice returns through languageLauncher, which reloads the language.
                SelectLanguageActivity.newInstance(
                    this@LarkAiConversationActivity,
                    0,
                    languageLauncher
                )
            }
        }
    }

    private fun addNewBean() {
        // Blank or whitespace-only input does nothing. Otherwise the previous answer is frozen at
        // its full text, then a question bubble and an empty answer bubble are appended.
        val ed = viewBinding.aiConversationEd.text.toString().trim()
        if (ed.isNotEmpty()) {
            addText(content, true)
            viewBinding.aiConversationEd.setText("")
            runOnUiThread {
                datas.add(AIChatBean(ed, true))
                datas.add(AIChatBean("", false))
                adapter.notifyDataSetChanged()
            }
            getChatMessageForChat(ed)
        }
    }

    // AI聊天-输入消息
    private fun getChatMessageForChat(request: String) {
        // Each request restarts the two-minute timeout message, shows the new-conversation button
        // and scrolls to the end. It also resets isMove and content, so the streamed chunks build
        // a fresh answer through chatCallBack.
        isTimeOut = false
        handler.removeMessages(2)
        handler.sendEmptyMessageDelayed(2, 120 * 1000L)
        System.out.println("chong-----------------itemCount==${adapter.itemCount}--${request}")
        viewBinding.aiConversationNewRl.visibility = View.VISIBLE
        viewBinding.nestedScrollView.post(Runnable {
            viewBinding.nestedScrollView.scrollTo(
                0,
                viewBinding.nestedScrollView.getChildAt(0).bottom
            )
        })
        isMove = false
        content = ""
        NewLarkAiViewModel.getChatMessageForChat(code, request, conversationId, chatCallBack)
    }

    /**
     * 已连接
     */
    private fun connected() {
        // A pending requestString is sent. Otherwise, if an answer was mid-stream and the last
        // item is an answer bubble, the question before it is sent again with content cleared, so
        // the answer rebuilds from the start.
        runOnUiThread {
            hideLoading()
            if (requestString.length > 0) {
                getChatMessageForChat(requestString)
            } else {
                if (isAnswering) {
                    if (datas.size > 1) {
                        val lastBean = datas[datas.size - 1]
                        if (!lastBean.fromUser) {
                            content = ""
                            datas[datas.size - 2].content?.let { getChatMessageForChat(it) }
                        }
                    }
                }
            }
        }
    }

    private fun updateErrorAnswerText(result: String?) {
        // Puts the error text into the last bubble's data and shows it at once, without typing.
        if (!result.isNullOrEmpty()) {
            datas[datas.size - 1].content = result
            addText(result, true)
        }
    }

    // 实时返回
    private fun updateAnswerText(result: String?) {
        // Chunks are partial: each one is appended to content, and the whole text so far goes to
        // the typing animation. For example, chunks "Hel" then "lo" type "Hel" and then "Hello".
        if (!result.isNullOrEmpty()) {
            isAnswering = true
            content += result
            addText(content, false)
        }
    }

    // 回答完成，保存本轮对话
    private fun completeAnswerText(contextId: String, messageId: String) {
        // The id is kept even when the list is too short, so the next request continues the same
        // context.
        conversationId = contextId
        if (datas.size < 2) return
        isAnswering = false
        requestString = ""
        // Only the latest pair is saved, for initRecyclerData to restore. The stored answer uses
        // content rather than the bubble's text, plus the audio data the last bean already holds.
        Hawk.put("AISendContent", datas[datas.size - 2].content)
        val bean = datas[datas.size - 1]
        val resultBean = AIChatBean(content, false, contextId, messageId, bean.audioBase64s)
        Hawk.put("AIResultBean", Gson().toJson(resultBean))
    }

    private fun addText(fullText: String, isStop: Boolean) {
        // Returns without changes when no holder is visible. Otherwise the adapter's last item is
        // updated; isStop shows the text at once, and false animates typing toward fullText.
        val holder =
            adapter.getCurrentHolder(viewBinding.recyclerView) ?: return
        System.out.println("chong------------holder==$holder")
        adapter.updateLastText(fullText)
        if (isStop) {
            runOnUiThread {
                holder.updateTextDirect(fullText)
            }
        } else {
            holder.startTyping(fullText)
        }
    }

    private fun onTyping() {
        // 用户未手动滚动时，打字过程中滚动到底部
        if (!isMove) {
            viewBinding.nestedScrollView.post {
                viewBinding.nestedScrollView.scrollTo(
                    0,
                    viewBinding.nestedScrollView.getChildAt(0).bottom
                )
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A press outside the send row while an EditText has focus clears the focus and hides the
        // keyboard; the event still goes on to normal dispatch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                viewBinding.aiConversationSendLl.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hideKeyboard(v: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Handles only type-0 events, on the main thread in posting order. In model 0, state 1 is
     * partial user text shown in one growing bubble, and state 2 is the final text followed by an
     * empty answer bubble. State 4 marks the last item as playing and state 5 clears all playing
     * flags. Model 1 types its text into the last bubble.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onAiOpusData(onAiPcmData: EventManager.OnAiPcmData) {
        if (onAiPcmData.type != 0) {
            return
        }
        if (onAiPcmData.model == 0) {
            // Any typed text in the box is discarded when spoken input arrives.
            viewBinding.aiConversationEd.setText("")
            when (onAiPcmData.state) {
                1 -> {
                    if (!isAddAiSend) {
                        isAddAiSend = true
                        datas.add(AIChatBean(onAiPcmData.datas, true))
                    } else {
                        datas[datas.size - 1].content = onAiPcmData.datas
                    }
                    adapter.notifyDataSetChanged()
                    viewBinding.nestedScrollView.post(Runnable {
                        viewBinding.nestedScrollView.scrollTo(
                            0,
                            viewBinding.nestedScrollView.getChildAt(0).bottom
                        )
                    })
                }

                2 -> {
                    isAddAiSend = false
                    datas[datas.size - 1].content = onAiPcmData.datas

                    datas.add(AIChatBean("", false))
                    adapter.notifyDataSetChanged()
                    viewBinding.aiConversationNewRl.visibility = View.VISIBLE
                    viewBinding.nestedScrollView.post(Runnable {
                        viewBinding.nestedScrollView.scrollTo(
                            0,
                            viewBinding.nestedScrollView.getChildAt(0).bottom
                        )
                    })
                }

                4 -> {// 播放
                    for (item in datas) {
                        if (item.isPlaying) {
                            item.isPlaying = false
                        }
                    }
                    if (datas.size > 1) {
                        // With whole pairs the count is even and the last item is an answer: 4
                        // items marks index 3. An odd count means a question has no answer yet, so
                        // nothing is marked.
                        if (datas.size % 2 == 0) {
                            datas[datas.size - 1].isPlaying = true
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

                5 -> {// 停止播放
                    for (item in datas) {
                        if (item.isPlaying) {
                            item.isPlaying = false
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        } else if (onAiPcmData.model == 1) {
            addText(onAiPcmData.datas, false)

        }
    }

    /**
     * AI聊天连接回调
     */
    private val chatCallBack = object : NewLarkAiViewModel.ChatCallBack {
        // Handles 0 for connected, 2 for error, 8 for a streamed chunk and 9 for completion. Other
        // types, and any callback after finish, are ignored.
        override fun callBack(
            result: String?,
            type: Int,
            contextId: String,
            messageId: String
        ) {
            if (isFinishing) {
                return
            }
            when (type) {
                0 -> {// 已连接
                    connected()
                }

                2 -> {// ai出现异常
                    // Prefers a resource named service_error_ plus the stored language code, such
                    // as service_error_en, and keeps the generic service_error string when that
                    // lookup returns empty.
                    var finalString = getString(R.string.service_error)
                    val hawkContent =
                        "service_error_${Hawk.get("ai_conversation_language_code", "")}"
                    val language =
                        ResourceUtil.getInstance()
                            .getStringByName(this@LarkAiConversationActivity, hawkContent)
                    if (language != "") {
                        finalString = language
                    }
                    updateErrorAnswerText(finalString)
                }

                8 -> {
                    // update answer text. 更新实时的回答文本
                    updateAnswerText(result)
                }

                9 -> {
                    // complete answer text. 完成的回答文本
                    completeAnswerText(contextId, messageId)
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters from EventBus and stops playback and the chat stream started from this
        // screen.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        NewLarkAiViewModel.stopPlay()
        NewLarkAiViewModel.destroyChatMessageForChat()
    }

    companion object {

        /**
         * Hands the first question to the new activity: newInstance sets it before starting the
         * screen, and completeAnswerText clears it when an answer finishes.
         */
        private var requestString = ""

        @JvmStatic
        fun newInstance(activity: Activity, content: String) {
            requestString = content
            val intent = Intent(activity, LarkAiConversationActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
