/*
 * Runs an AI chat screen where the user types a question or holds a button to speak one, and each
 * question is sent through AiViewModel together with the current conversationId and messageId.
 * Questions and replies live together in datas as user entries, each followed by an AI entry, and
 * AIChatAdapter shows them. Replies arrive either through a DCommonResultListener callback or as
 * EventBus OnAiPcmData events, and addText reveals each reply one character at a time while the
 * send button stays disabled. The latest exchange is saved in Hawk under "AISendContent" and
 * "AIResultBean", and initRecyclerData restores it on the next start. Voice input needs
 * record-audio permission and opens a transparent activity, whose text result comes back through
 * launcher and is sent like a typed message.
 */
package com.valrenor.freefit.module.ai

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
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
import com.valrenor.freefit.databinding.ActivityAiConversationBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ai.adapter.AIChatAdapter
import com.valrenor.freefit.module.ifly.bean.AIChatBean
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ai.util.AiViewModel
import com.valrenor.freefit.module.me.user.WebViewUtilActivity
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.PermissionHelper
import com.valrenor.freefit.utils.PermissionState
import com.meltelor.platform.entity.DChatMessage
import com.meltelor.platform.intef.DCommonResultListener
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the AIView for its presenter, as the click listener for five controls, and as the
 * adapter callback for copying or playing one item.
 */
class AiConversationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView,
    View.OnClickListener, AIChatAdapter.CallBack {

    /**
     * Holds the concrete binding type, because the base class only receives the result of
     * getViewBinding as a plain ViewBinding.
     */
    private lateinit var viewBinding: ActivityAiConversationBinding
    internal lateinit var adapter: AIChatAdapter
    /**
     * The adapter uses this same list instance, so it is changed in place and then the adapter is
     * notified. The last element is normally the AI entry being filled, and the methods below read
     * it as datas[size - 1].
     */
    private var datas: ArrayList<AIChatBean> = ArrayList()
    /**
     * Sent as coverId with each request so it continues the same conversation. Each response
     * replaces it, and an error or a new conversation clears it to empty.
     */
    private var conversationId = ""
    /**
     * Sent as lastId alongside conversationId, and updated and cleared together with it.
     */
    private var messageId = ""
    /**
     * Position of the next character that addText reveals; it is set back to 0 when an animation
     * runs to the end.
     */
    private var index = 0
    /**
     * The coroutine that is typing out the current reply. It is cancelled before a new one starts,
     * so only one coroutine writes to the last item at a time.
     */
    private var job: Job? = null
    /**
     * Limits the automatic resend after a connection failure to one retry for each request.
     */
    private var isResend = false

    /**
     * Flips on every layout pass while the keyboard is open, so the scroll to the bottom only
     * happens on every other pass.
     */
    private var isScroll = false
    /**
     * Set to true once the user scrolls away from the bottom, which stops auto-scroll during
     * typing. It is cleared when the view reaches the bottom again or when a new request starts.
     */
    private var isMove = false
    /**
     * Registered in initData and handed to the transparent voice activity, whose result is then
     * sent as a chat message.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var permissionHelper: PermissionHelper

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityAiConversationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    override fun initView() {
        // Needed by the permission state checks in getPermissionRecordAudio and by
        // checkAndRequest.
        permissionHelper = PermissionHelper(this)
        // Lets onAiOpusData receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        viewBinding.refreshLayout.setEnableRefresh(false)

        viewBinding.aiConversationSendIv.setOnClickListener(this)
        viewBinding.aiConversationNoteRuleTv.setOnClickListener(this)
        viewBinding.aiConversationSoundIv.setOnClickListener(this)
        viewBinding.aiConversationNewRl.setOnClickListener(this)
        viewBinding.aiConversationTextIv.setOnClickListener(this)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is built here, and initData relies on it when it restores saved messages and
        // checks itemCount.
        adapter = AIChatAdapter(R.layout.item_ai_conversation, datas)
        viewBinding.recyclerView.adapter = adapter
        adapter.setCallBack(this)
    }

    override fun initData() {
        initRecyclerData()
        // Detects the soft keyboard by comparing sizes: diff is the root height minus the bottom
        // of the visible frame. For example, a root of 2000 px with a visible bottom of 1200 gives
        // a diff of 800, which is more than 500 (25%), so the keyboard counts as open.
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight: Int = viewBinding.root.height
            val diff: Int = screenHeight - rect.bottom
            if (diff > screenHeight * 0.25 && adapter.itemCount > 0) {
                if (isScroll) {
                    isScroll = false
                } else {
                    isScroll = true
                    // Posting the scroll lets layout finish first, so the bottom of the content
                    // child is up to date when the view scrolls there.
                    viewBinding.nestedScrollView.post {
                        viewBinding.nestedScrollView.scrollTo(
                            0,
                            viewBinding.nestedScrollView.getChildAt(0).bottom
                        )
                    }
                }

            }
        }
        // Hold-to-talk. ACTION_DOWN starts the permission flow only while the send button is
        // enabled, meaning no reply is being typed out. MOVE and UP are posted as
        // OnAiConversationTouch events with type 0 or 1 and raw screen coordinates, so subscribers
        // can follow the gesture.
        viewBinding.aiConversationAudioTv.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (viewBinding.aiConversationSendIv.isEnabled) {
                        getPermissionRecordAudio()
                    }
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

                MotionEvent.ACTION_UP -> {
                    EventBus.getDefault().post(
                        EventManager.OnAiConversationTouch(
                            1,
                            event.rawX,
                            event.rawY
                        )
                    )
                }
            }
            // Consuming every event keeps the later MOVE and UP events coming to this view.
            return@setOnTouchListener true
        }
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // 处理返回的结果
                if (result.resultCode == Activity.RESULT_OK) {
                    // The recognised text comes back under the "result" extra; an empty result is
                    // ignored.
                    val resultString = result.data?.getStringExtra("result") ?: ""
                    if (!TextUtils.isEmpty(resultString)) {
                        // Adds the user entry and an empty AI placeholder before the request, the
                        // same order a typed send uses, because the reply callbacks fill the last
                        // item.
                        datas.add(AIChatBean(resultString, true))
                        datas.add(AIChatBean("", false))
                        adapter.notifyDataSetChanged()
                        getChatMessageForChat(resultString)
                    }

                }
            }
        // Any vertical scroll sets isMove. If the view can no longer scroll down, it has reached
        // the bottom, so isMove is cleared and auto-scroll resumes.
        viewBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, sY, oldScrollX, oldScrollY ->
            if (sY != oldScrollY) {
                isMove = true
            }
            if (!v.canScrollVertically(1)) {
                isMove = false
            }
        })

    }

    /**
     * Before the PermissionX request, it schedules message 0 for 500 ms later, and the request
     * callback removes it. If no callback arrives in time, the handler falls back to
     * checkAndRequest. onPause also removes the pending message.
     */
    private fun getPermissionRecordAudio() {
        val ss = PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 500)
        PermissionX.init(this)
            .permissions(*ss)
            .request { allGranted, grantedList, deniedList ->
                handler.removeMessages(0)
                if (allGranted) {
                    startFunction()
                } else {
                    // Checks each permission in turn and shows the settings dialog only for one
                    // that is denied forever. A plain denial does nothing, so the user can try
                    // again.
                    for (s in ss) {
                        when (permissionHelper.getPermissionState(s)) {
                            PermissionState.GRANTED -> {
                            }

                            PermissionState.DENIED -> {
                                //被拒绝授权（可以继续申请）
                            }

                            PermissionState.DENIED_FOREVER -> {
                                //被永久拒绝授权（需要去应用设置页面授权）
                                showRecordDialog()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Runs on the main looper and ignores messages once the activity is finishing. Message 0 is
     * the delayed permission fallback scheduled in getPermissionRecordAudio.
     */
    private val handler = Handler(Looper.getMainLooper(),object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (isFinishing) return false
            when (msg.what) {
                0 -> checkAndRequest(PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            }
            return false
        }
    })

    override fun onPause() {
        super.onPause()
        println("chong------------onPause")
        // Drops a pending permission fallback so it does not run while the activity is paused.
        handler.removeMessages(0)
    }


    /**
     * 检查权限并申请。
     *
     * @param permissions 权限详情
     */
    private fun checkAndRequest(permissions: Array<String>) {
        // On success it starts voice input. The other two callbacks either show a toast asking the
        // user to grant the permission again or open the settings dialog.
        permissionHelper.checkAndRequest(permissions, {
            startFunction()
        }, { deniedList ->
            showToast(getString(R.string.reset_this_permission))
        }, {
            showRecordDialog()
        })
    }

    private fun startFunction() {
        // Stops any speech-to-text that is still running before the transparent activity opens;
        // that activity sends its result back through launcher.
        AiViewModel.stopSpeechToText()
        AiConversationTransparentActivity.newInstance(this,launcher)
    }

    /**
     * Confirm opens this app's system details page, where the permission can be granted by hand;
     * cancel just closes the dialog.
     */
    private fun showRecordDialog() {
        val title = getString(R.string.permission_dialog_title)
        val content = getString(R.string.record_permission_content)
        DialogUtils.showCenterDialog(this,
            title, content,false,
            getString(R.string.cancel),getString(R.string.confirm), object : DialogUtils.MyDialogListener{
                override fun onDone(v: View) {
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.setData(
                        Uri.fromParts(
                            "package",
                            getPackageName(),
                            null
                        )
                    )
                    startActivity(intent)
                }

                override fun onCancel(v: View) {
                }
            })
    }

    /**
     * Restores the last saved exchange. The user text comes from "AISendContent", and the AI reply
     * is stored as JSON in "AIResultBean" together with its IDs, so the next request continues
     * that conversation. If the JSON cannot be parsed or is null, only the user entry is shown.
     */
    private fun initRecyclerData() {
        val contentString = Hawk.get("AISendContent", "")
        if (!contentString.isNullOrEmpty()) {
            datas.add(AIChatBean(contentString, true))
            val bean = try {
                Gson().fromJson(Hawk.get("AIResultBean", ""), AIChatBean::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
            if (bean != null) {
                conversationId = bean.conversationId
                messageId = bean.messageId
                datas.add(bean)
            }
            adapter.notifyDataSetChanged()
            viewBinding.aiConversationNewRl.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_conversation_send_iv -> {
                // The text is trimmed, so blank input is ignored, and the field is cleared before
                // sending.
                val request = viewBinding.aiConversationEd.text.toString().trim()
                if (request.isNotEmpty()) {
                    viewBinding.aiConversationEd.setText("")
                    runOnUiThread {
                        datas.add(AIChatBean(request, true))
                        datas.add(AIChatBean("", false))
                        adapter.notifyDataSetChanged()

                    }
                    getChatMessageForChat(request)
                }
            }

            // Opens the usage-rules web page, passing the app language as a query parameter.
            R.id.ai_conversation_note_rule_tv -> {
                val url = "https://static.example/oss/html/old/ai/usage.html?lang=${getString(R.string.app_language)}"
                WebViewUtilActivity.newInstance(
                    this,
                    url,
                    getString(R.string.ai_conversation_note_rule_title)
                )
            }

            // Switches to the voice input row and hides the keyboard so the keyboard does not
            // cover the hold-to-talk button.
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
            R.id.ai_conversation_new_rl -> {
                //清除新对话
                if (viewBinding.aiConversationSendIv.isEnabled) {
                    Hawk.delete("AISendContent")
                    Hawk.delete("AIResultBean")
                    conversationId = ""
                    messageId = ""
                    AiViewModel.clear()
                    datas.clear()
                    adapter.setDatas(datas)
                    viewBinding.aiConversationNewRl.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Starts a request. It shows the new-conversation button, scrolls to the bottom, disables send
     * until the reply has been typed out, and resets isMove so auto-scroll is active.
     */
    private fun getChatMessageForChat(request: String) {
        println("chong-----------------index==${adapter.itemCount}")
        viewBinding.aiConversationNewRl.visibility = View.VISIBLE
        viewBinding.nestedScrollView.post {
            viewBinding.nestedScrollView.scrollTo(
                0,
                viewBinding.nestedScrollView.getChildAt(0).bottom
            )
        }
        viewBinding.aiConversationSendIv.isEnabled = false
        isMove = false
        AiViewModel.getChatMessageForChat(
            request,
            coverId = conversationId,
            lastId = messageId,
            object : DCommonResultListener<DChatMessage> {
                override fun onSourceResponse(value: String) {
                    super.onSourceResponse(value)
                }

                override fun onStart() {
                    super.onStart()
                }

                // Stores the returned IDs, adds this chunk's audio to the last entry, and starts
                // typing out the text. It then saves the request and a copy of the reply so
                // initRecyclerData can restore them later.
                override fun onResponse(data: DChatMessage) {
                    isResend = false
                    conversationId = data.conversationId
                    messageId = data.messageId
                    // Expects the last item to be the AI placeholder that was added before the
                    // request.
                    val bean = datas[datas.size - 1].apply {
                        this.conversationId = this@AiConversationActivity.conversationId
                        this.messageId = this@AiConversationActivity.messageId
                        audioBase64s.add(data.audioBase64)
                    }
                    datas[datas.size - 1] = bean
                    addText(data.content)
                    println("chong--------data.content==${data.content}")
                    Hawk.put("AISendContent", request)
                    val savedBean = AIChatBean(
                        data.content,
                        false,
                        data.conversationId,
                        data.messageId,
                        bean.audioBase64s
                    )
                    Hawk.put("AIResultBean", Gson().toJson(savedBean))
                }

                // Clears the IDs. On the fixed connection-failure message, if more than one item
                // exists and no retry has happened yet, it clears storage and sends the
                // second-to-last item again without adding new entries. For example, [user "hi",
                // ai ""] sends "hi" again. In any other case it puts the disconnect text into an
                // AI entry.
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    println("chong------------message==$message")
                    conversationId = ""
                    messageId = ""
                    if (message == "无法连接到服务器" && datas.size > 1 && !isResend) {
                        //如果连接失败则清空refresh从新发一次数据
                        isResend = true
                        Hawk.delete("AISendContent")
                        Hawk.delete("AIResultBean")
                        datas[datas.size - 2].content?.let {
                            getChatMessageForChat(it)
                        }

                    } else {
                        isResend = false
                        runOnUiThread {
                            // Picks which entry gets the error text. If the list ends with an AI
                            // entry followed by a user entry, the AI entry at size - 2 is used.
                            // For [u, a, u, a], datas[2] is a user entry, so position 3 is used.
                            var currentPosition = datas.size - 1
                            if (datas.size > 1 && !datas[datas.size - 2].fromUser) {
                                currentPosition = datas.size - 2
                            }
                            val bean = datas[currentPosition].apply {
                                content = getString(R.string.app_ai_toast_disconnected)
                            }
                            datas[currentPosition] = bean
                            adapter.notifyItemChanged(currentPosition)
                            viewBinding.aiConversationSendIv.isEnabled = true
                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                }
            })
    }

    /**
     * Reveals fullText one character every 20 ms. If the last item is an AI entry, it resumes from
     * that item's current length: for content "Hel", index becomes 2, so the first step writes
     * "Hel" again and the next writes "Hell".
     */
    private fun addText(fullText: String) {
        viewBinding.aiConversationSendIv.isEnabled = false
        if (datas.size > 0 && !datas[datas.size - 1].fromUser) {
            index = (datas[datas.size - 1].content?.length ?: 1) - 1
        }
        job?.cancel()
        // Runs on the main dispatcher, so it can update datas and the views directly.
        job = CoroutineScope(Dispatchers.Main).launch {
            // Stops when the whole text is shown or when the list has been cleared by a new
            // conversation.
            while (index < fullText.length && datas.size > 0) {
                if (!datas[datas.size - 1].fromUser) {
                    val bean = datas[datas.size - 1].apply {
                        if (index == 0) {
                            index = content?.length ?: 0
                        }
                        content = fullText.substring(0, index + 1)
                    }
                    datas[datas.size - 1] = bean

                    adapter.notifyItemChanged(datas.size - 1)
                } else {
                    // If a user entry is now last, for example from new voice input, it jumps to
                    // the end and writes the full text into the AI entry before it, which ends the
                    // loop after this pass.
                    index = fullText.length
                    if (datas.size > 1 && !datas[datas.size - 2].fromUser) {
                        val bean = datas[datas.size - 2].apply {
                            content = fullText
                        }
                        datas[datas.size - 2] = bean
                    }
                    adapter.notifyItemChanged(datas.size - 2)
                }
                // Auto-scrolls only while the user has not scrolled away.
                if (!isMove) {
                    viewBinding.nestedScrollView.post {
                        viewBinding.nestedScrollView.scrollTo(
                            0,
                            viewBinding.nestedScrollView.getChildAt(0).bottom
                        )
                    }
                }
                index++
                delay(20) // 控制每个字符显示的延迟时间
            }
            // Reached only when the loop finishes; a cancelled job stops at delay, so send stays
            // disabled until the newer job ends.
            index = 0
            viewBinding.aiConversationSendIv.isEnabled = true
        }


    }

    override fun copyData(position: Int) {
        // Ignores positions outside the list.
        if (position >= datas.size) return
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val data = ClipData.newPlainText("label", datas[position].content)
        clipboard!!.setPrimaryClip(data)
        showToast(getString(R.string.ai_conversation_copy_toast))
    }

    /**
     * Toggles speech playback for one item. If the item is playing, playback stops. Otherwise it
     * clears any other playing flag, stops that audio, and speaks the content with a leading
     * indent in the local language. Empty content returns before the flag is changed. The finished
     * callback clears the flag.
     */
    override fun playData(position: Int) {
        if (position >= datas.size) return
        val bean = datas[position]

        if (bean.isPlaying) {
            AiViewModel.stopChatMessageToAudio()
        } else {
            var isStop = false
            datas.forEach {
                if (it.isPlaying) {
                    it.isPlaying = false
                    isStop = true
                }
            }
            if (isStop) AiViewModel.stopChatMessageToAudio()
            val playText = bean.content?:""
            if (playText.isEmpty()) return
            AiViewModel.playChatMessageToAudio(
                "    $playText",
                AiViewModel.getLocalLanguage(),
                object : AiViewModel.CallBack {
                    override fun callBack(result: String?) {
                        AiViewModel.stopChatMessageToAudio()
                        bean.isPlaying = false
                        adapter.notifyDataSetChanged()
                    }

                })
        }
        // The flag flips here for both branches: a playing item becomes stopped, and a stopped
        // item becomes playing.
        bean.isPlaying = !bean.isPlaying
        adapter.notifyDataSetChanged()
    }

    /**
     * A touch outside the input row while the EditText has focus removes focus and hides the
     * keyboard. The event is still dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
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

    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Records whether the user entry for the current voice recognition already exists, so later
     * partial results replace it instead of adding another entry.
     */
    private var isAddAiSend = false
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiOpusData(onAiPcmData: EventManager.OnAiPcmData) {
        when (onAiPcmData.type) {
            0 -> {
                // Send stays disabled until addText finishes or an error re-enables it.
                viewBinding.aiConversationSendIv.isEnabled = false
                if (onAiPcmData.model == 0) {
                    viewBinding.aiConversationEd.setText("")
                    if (onAiPcmData.state == 1) {
                        if (!isAddAiSend) {
                            isAddAiSend = true
                            datas.add(AIChatBean(onAiPcmData.datas, true))
                        } else {
                            val bean = datas[datas.size - 1].apply {
                                content = onAiPcmData.datas
                            }
                            datas[datas.size - 1] = bean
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
                        datas.forEach {
                            if (it.isPlaying) it.isPlaying = false
                        }

                        // Because entries come in user/AI pairs, an even size above 1 means the
                        // last item is an AI reply; for example, size 4 marks index 3.
                        if (datas.size > 1 && datas.size % 2 == 0) {
                            datas[datas.size - 1].isPlaying = true
                        }
                        adapter.notifyDataSetChanged()
                    } else if (onAiPcmData.state == 5) {
                        datas.forEach {
                            if (it.isPlaying) it.isPlaying = false
                        }
                        adapter.notifyDataSetChanged()
                    }
                } else if (onAiPcmData.model == 1) {
                    // Expects the placeholder added by state 2 to be the last item.
                    val bean = datas[datas.size - 1].apply {
                        this.conversationId = this@AiConversationActivity.conversationId
                        this.messageId = this@AiConversationActivity.messageId
                    }
                    datas[datas.size - 1] = bean
                    addText(onAiPcmData.datas)
                }
            }
        }
    }

    /**
     * Stops audio playback if any item is still marked as playing, so speech does not go on after
     * the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        var isStop = false
        datas.forEach {
            if (it.isPlaying) {
                it.isPlaying = false
                isStop = true
            }
        }
        if (isStop) AiViewModel.stopChatMessageToAudio()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, AiConversationActivity::class.java)
            activity.startActivity(intent)
        }

    }


}
