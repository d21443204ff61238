/*
 * Records speech, shows the recognized text while it arrives, and returns it to the caller as the
 * activity result. initView registers for EventBus and loads the saved language into code.
 * onResume asks for the record-audio permission and starts streaming through NewLarkAiViewModel,
 * whose callback types decide whether text is appended, previewed or the screen closes. Touch
 * events posted on EventBus move the cancel and done highlights and trigger the final action.
 * resultString holds only finished segments, while partial text is shown on top of it without
 * being stored; onDestroy unregisters and stops PcmRecorder.
 */
package com.valrenor.freefit.module.lark

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyAiConversationTransparentBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LarkAiConversationTransparentActivity :
    BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView, View.OnClickListener {

    private lateinit var viewBinding: ActivityIflyAiConversationTransparentBinding
    /**
     * Filled by initLanguages; while it stays empty, onResume never asks for the permission or
     * starts recognition.
     */
    private var languageBeans = arrayListOf<LanguageBean>()
    /**
     * Only finished segments (callback type 4) are added here; partial segments are shown after it
     * but never kept.
     */
    private var resultString: String = ""
    /**
     * Language passed to startChatMessageForAudio; it stays "en-US" when no language bean's
     * translateCode matches the saved or app language.
     */
    private var code: String = "en-US"

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyAiConversationTransparentBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }


    override fun initView() {
        EventBus.getDefault().register(this)
        viewBinding.aiTransparentBottomBackTv.setOnClickListener(this)
        viewBinding.aiTransparentBottomSendTv.setOnClickListener(this)
        viewBinding.aiTransparentBottomConfirmIv.setOnClickListener(this)
        viewBinding.aiTransparentBottomSelectLanguageIv.setOnClickListener(this)
        initLanguages()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the activity asks for the permission again
        // and calls startSpeechToText again.
        if (languageBeans.isNotEmpty()) {
            PermissionX.init(this).permissions(
                *PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
            ).request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    startSpeechToText()
                }
            }
        }
    }


    private fun startSpeechToText() {
        NewLarkAiViewModel.startChatMessageForAudio(
            code,
            "",
            object : NewLarkAiViewModel.ChatCallBack {
                // Type 4 is a finished segment, 3 a partial one and 2 closes the screen; other
                // types are ignored. The isFinishing check stops views being updated after finish.
                override fun callBack(result: String?, type: Int, contextId: String, messageId: String) {
                    if (isFinishing) return
                    when (type) {
                        4 -> {
                            updateSpeechText(result)
                        }

                        3 -> {
                            updateInProgressSpeechText(result)
                        }

                        2 -> {
                            finish()
                        }

                        else -> {}
                    }

                }

            })
    }


    private fun updateInProgressSpeechText(result: String?) {
        runOnUiThread {
            // Partial text replaces the previous preview because resultString is unchanged, e.g.
            // "Hello " plus "wor" shows "Hello wor", then "Hello world" on the next partial.
            viewBinding.aiHomeMeetingRecordTitleTv.text = resultString + result
            viewBinding.aiTransparentBottomConfirmEt.setText(resultString + result)
        }
    }

    private fun updateSpeechText(text: String?) {
        // A null segment leaves the stored text as it is, but both views are still refreshed.
        text?.let { resultString = resultString + text }
        runOnUiThread {
            viewBinding.aiHomeMeetingRecordTitleTv.text = resultString
            viewBinding.aiTransparentBottomConfirmEt.setText(resultString)
        }
    }

    override fun initData() {
        NewLarkAiViewModel.setDBCallBack(object : NewLarkAiViewModel.PcmDBCallBack {
            override fun callBack(db: Float) {
                viewBinding.aiTransparentBottomCancelGifIv.updateWaveData(db)
                viewBinding.aiTransparentBottomCenterGifIv.updateWaveData(db)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_transparent_bottom_back_tv -> {
                finish()
            }

            R.id.ai_transparent_bottom_send_tv -> {
                // Send returns the title text, while confirm returns the edit field's contents,
                // which the user may have changed.
                setResult(RESULT_OK, Intent().putExtra("result", viewBinding.aiHomeMeetingRecordTitleTv.text))
                finish()
            }

            R.id.ai_transparent_bottom_confirm_iv -> {
                setResult(RESULT_OK, Intent().putExtra("result", viewBinding.aiTransparentBottomConfirmEt.text.toString()))
                finish()
            }

            R.id.ai_transparent_bottom_select_language_iv -> {}

            else -> {}
        }
    }


    private fun initLanguages() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this)
        // The saved value is a translateCode, not a recognition code; an empty value means nothing
        // has been saved yet, so the app_language string resource is used instead.
        var code: String = Hawk.get("ai_conversation_language_code", "")
        if (code == "") {
            code = getString(R.string.app_language)
            // For example, app_language "zh" becomes "cn" and is then matched against each bean's
            // translateCode.
            if (code == "zh") {
                code = "cn"
            }
        }
        // The first match wins; with no match, this.code keeps its default and nothing is saved.
        for (i in languageBeans.indices) {
            if (code == languageBeans[i].translateCode) {
                this.code = languageBeans[i].code
                // Saves the translateCode (the local code) rather than this.code, so the same
                // lookup matches again on the next launch.
                Hawk.put("ai_conversation_language_code", code)
                break
            }
        }
    }


    /**
     * State 0 updates the cancel/done highlights under the touch point;
     * any other state acts on the button under it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiConversationTouch(onAiConversationTouch: EventManager.OnAiConversationTouch) {
        // Both rects are taken again on every event from the views' current global positions and
        // tested against the event's x and y truncated to Int.
        val cancelViewRect = Rect()
        viewBinding.aiTransparentBottomCancelIv.getGlobalVisibleRect(cancelViewRect)

        val checkViewRect = Rect()
        viewBinding.aiTransparentBottomDoneIv.getGlobalVisibleRect(checkViewRect)
        if (onAiConversationTouch.state == 0) {
            viewBinding.aiTransparentBottomBgIv.setBackgroundResource(R.mipmap.ai_transparent_bottom_bg)
            viewBinding.aiTransparentBottomIv.setImageResource(R.mipmap.ai_transparent_bottom_icon)
            viewBinding.aiTransparentBottomCenterGifIv.setVisibility(View.GONE)
            if (cancelViewRect.contains(
                    onAiConversationTouch.x.toInt(),
                    onAiConversationTouch.y.toInt()
                )
            ) {
                viewBinding.aiTransparentBottomCancelIv.setImageResource(R.mipmap.ai_transparent_bottom_cancel_touch_icon)
                viewBinding.aiTransparentBottomCancelGifIv.setVisibility(View.VISIBLE)
            } else {
                // Cancel is tested before done, so where the two overlap the cancel highlight
                // wins.
                viewBinding.aiTransparentBottomCancelIv.setImageResource(R.mipmap.ai_transparent_bottom_cancel_icon)
                viewBinding.aiTransparentBottomCancelGifIv.setVisibility(View.GONE)
                if (checkViewRect.contains(
                        onAiConversationTouch.x.toInt(),
                        onAiConversationTouch.y.toInt()
                    )
                ) {
                    viewBinding.aiTransparentBottomDoneIv.setImageResource(R.mipmap.ai_transparent_bottom_done_touch_icon)
                    viewBinding.aiTransparentBottomConfirmEt.setVisibility(View.VISIBLE)
                } else {
                    // The finger is over neither button: the pressed-state background and centre
                    // wave are shown instead.
                    viewBinding.aiTransparentBottomDoneIv.setImageResource(R.mipmap.ai_transparent_bottom_done_icon)
                    viewBinding.aiTransparentBottomConfirmEt.setVisibility(View.GONE)
                    viewBinding.aiTransparentBottomCenterGifIv.setVisibility(View.VISIBLE)
                    viewBinding.aiTransparentBottomBgIv.setBackgroundResource(R.mipmap.ai_transparent_bottom_touch_bg)
                    viewBinding.aiTransparentBottomIv.setImageResource(R.mipmap.ai_transparent_bottom_touch_icon)
                }
            }
        } else {
            // Any non-zero state ends the chat stream first, whichever button the finger is
            // released over.
            NewLarkAiViewModel.destroyChatMessageForChat()
            if (cancelViewRect.contains(
                    onAiConversationTouch.x.toInt(),
                    onAiConversationTouch.y.toInt()
                )
            ) {
                finish()
            } else if (checkViewRect.contains(
                    onAiConversationTouch.x.toInt(),
                    onAiConversationTouch.y.toInt()
                )
            ) {
                // Releasing over done swaps the bottom bar for the done layout and hides the
                // title, so the text is returned later through the confirm button.
                viewBinding.aiTransparentBottomLl.setVisibility(View.GONE)
                viewBinding.aiTransparentBottomDoneLl.setVisibility(View.VISIBLE)
                viewBinding.aiHomeMeetingRecordTitleTv.setVisibility(View.GONE)
            } else {
                //自动关闭
                var mHandler = Handler(Looper.getMainLooper())
                // Releasing anywhere else returns the title text after 1000 ms, reading it when
                // the delay runs rather than at release.
                mHandler.postDelayed(Runnable
                {
                    setResult(RESULT_OK, Intent().putExtra("result", viewBinding.aiHomeMeetingRecordTitleTv.text))
                    finish()
                }, 1000)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Recording is stopped here as well as the chat stream, since closing through the buttons
        // never calls destroyChatMessageForChat.
        PcmRecorder.stopRecording()
    }


    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            // The caller gets the text through the launcher's result callback, under the "result"
            // extra.
            launcher.launch(Intent(activity, LarkAiConversationTransparentActivity::class.java))
        }
    }
}
