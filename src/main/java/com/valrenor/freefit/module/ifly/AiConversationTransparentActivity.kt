/*
 * Shows a transparent speech-input overlay that records audio, turns speech into text live and
 * hands the final text back to the launching screen as the "result" extra. initView registers for
 * EventBus and loads the language list, and initData then asks for the recording permission,
 * starts the PCM recorder and starts recognition in the chosen language. Partial results are
 * written into both the title view and the edit box. Touch events arriving on the bus pick cancel,
 * confirm or send by where the finger is. onDestroy undoes the bus registration and stops the
 * recorder.
 */
package com.valrenor.freefit.module.ifly

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyAiConversationTransparentBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.utils.PickerViewHelper
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiConversationTransparentActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView, View.OnClickListener {
    /**
     * Index into languageBeans for the recognition language; stays 0 unless initLanguages finds
     * the stored code or the picker changes it.
     */
    private var originalIndex: Int = 0
    private lateinit var viewBinding: ActivityIflyAiConversationTransparentBinding
    private var languageBeans: ArrayList<LanguageBean> = arrayListOf()
    /**
     * Text of segments that have already finished, kept so that later partial results are shown
     * after it rather than replacing it.
     */
    private var speechResult: String = ""
    /**
     * Path reported when recognition completes; while empty, picking a language only changes the
     * index used by the next startSpeechToText call.
     */
    private var filePath = ""

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(activity, AiConversationTransparentActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyAiConversationTransparentBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    /**
     * Registers this activity with EventBus so onAiConversationTouch gets touch events; onDestroy
     * must unregister it.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        viewBinding.run {
            aiTransparentBottomBackTv.setOnClickListener(this@AiConversationTransparentActivity)
            aiTransparentBottomSendTv.setOnClickListener(this@AiConversationTransparentActivity)
            aiTransparentBottomConfirmIv.setOnClickListener(this@AiConversationTransparentActivity)
            aiTransparentBottomSelectLanguageIv.setOnClickListener(this@AiConversationTransparentActivity)
        }
        initLanguages()
    }

    /**
     * The language code and the timeout are read again on each call, so a restart picks up a
     * language changed in the picker.
     */
    private fun startSpeechToText() {
        var timeOut = 60
        val code = languageBeans[originalIndex].code
        if (code == "en_us") {
            // With a timeout of 1, each session ends quickly and the callback below restarts it,
            // so "en_us" input comes as a chain of short sessions joined in speechResult.
            timeOut = 1
        }

        IflyAiViewModel.startSpeechToText(timeOut, code, object : IflyAiViewModel.SpeechCallBack {
            override fun callBack(v: String?, isFinish: Boolean) {
                if (this@AiConversationTransparentActivity.isFinishing) {
                    return
                }
                if (!v.isNullOrEmpty()) {
                    if (v.contains("onCompleted:filePath==")) {
                        // strip the "onCompleted:filePath==" prefix
                        filePath = v.substring(22)
                    } else {
                        // 拼接
                        val text = speechResult + v
                        // UI updates go through runOnUiThread because the callback is not assumed
                        // to run on the main thread.
                        this@AiConversationTransparentActivity.runOnUiThread {
                            viewBinding.aiHomeMeetingRecordTitleTv.text = text
                            viewBinding.aiTransparentBottomConfirmEt.setText(text)
                        }
                    }
                }
                // A finished session in the restart mode adds its last value to speechResult and
                // starts a new session. For example, once "hello" finishes, speechResult is
                // "hello", and a later partial " world" is shown as "hello world". An
                // "isStartError" value never triggers a restart.
                if ("isStartError" != v && isFinish) {
                    if (timeOut == 1) {
                        speechResult += v
                        startSpeechToText()
                    }
                }
            }
        })
    }

    override fun initData() {
        // The level callback drives the two wave views that show the input volume.
        IflyAiViewModel.setDBCallBack(object : IflyAiViewModel.PcmDBCallBack {
            override fun callBack(db: Float) {
                viewBinding.apply {
                    aiTransparentBottomCancelGifIv.updateWaveData(db)
                    aiTransparentBottomCenterGifIv.updateWaveData(db)
                }
            }
        })
        // Guards the languageBeans lookup in startSpeechToText. Recording starts before
        // recognition, and neither starts if any permission is refused.
        if (languageBeans.isNotEmpty() && originalIndex < languageBeans.size) {
            PermissionX.init(this).permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO).request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    PcmRecorder.startRecording(-1)
                    startSpeechToText()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_transparent_bottom_back_tv -> {
                finish()
            }
            R.id.ai_transparent_bottom_send_tv -> {
                // Send returns the title text, so edits made in the edit box are not included.
                setResult(RESULT_OK, Intent().putExtra("result", viewBinding.aiHomeMeetingRecordTitleTv.text))
                finish()
            }
            R.id.ai_transparent_bottom_confirm_iv -> {
                // Confirm returns the edit box contents, which the user may have changed after the
                // confirm area made the box visible.
                setResult(RESULT_OK, Intent().putExtra("result", viewBinding.aiTransparentBottomConfirmEt.text.toString()))
                finish()
            }
            R.id.ai_transparent_bottom_select_language_iv -> {
            }
        }
    }

    private fun showLanguagePickView(index: Int) {
        if (languageBeans.size > 0) {
            // Choosing a language when a recorded file exists clears both text views, stops live
            // recognition and runs the saved file through recognition again in the new language.
            // File results replace the text instead of being appended.
            val pv = PickerViewHelper.setOptionsPicker(OptionsPickerBuilder(this) { options1, _, _, _ ->
                originalIndex = options1
                if (filePath.isNotEmpty()) {
                    viewBinding.aiHomeMeetingRecordTitleTv.text = ""
                    viewBinding.aiTransparentBottomConfirmEt.setText("")
                    IflyAiViewModel.stopSpeechToText()
                    val code = languageBeans[originalIndex].code
                    IflyAiViewModel.startAudioFileToText(filePath, code, object : IflyAiViewModel.SpeechCallBack {
                        override fun callBack(result: String?, isFinish: Boolean) {
                            if (result != null && !this@AiConversationTransparentActivity.isFinishing) {
                                runOnUiThread {
                                    viewBinding.aiHomeMeetingRecordTitleTv.text = result
                                    viewBinding.aiTransparentBottomConfirmEt.setText(result)
                                }
                            }
                        }
                    })
                }
            }, getString(R.string.ai_conversation_select_language), this)
            pv.setPicker(languageBeans.map { it.name })
            // Preselects the entry at index, which must be within the list built from
            // languageBeans.
            pv.setSelectOptions(index)
            pv.show()
        }
    }

    private fun initLanguages() {
        // Matches each language's translateCode against the code stored in Hawk, with "" as the
        // default; if several match, the last one wins.
        languageBeans = IflyLanguageUtil.getAllSpeechLanguageBean(this)
        languageBeans.forEachIndexed { index, languageBean ->
            if (languageBean.translateCode == Hawk.get("ai_conversation_language_code", "")) {
                originalIndex = index
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiConversationTouch(onAiConversationTouch: EventManager.OnAiConversationTouch) {
        // Hit tests compare the event coordinates, cut to Int, with the on-screen visible
        // rectangles of the cancel and done icons, so both must be in global screen coordinates.
        val deleteRect = Rect()
        viewBinding.aiTransparentBottomCancelIv.getGlobalVisibleRect(deleteRect)
        val confirmRect = Rect()
        viewBinding.aiTransparentBottomDoneIv.getGlobalVisibleRect(confirmRect)
        // State 0 only updates highlights: the cancel area shows its touched icon and wave, the
        // done area shows its touched icon and the edit box, and any other spot restores the
        // touched background and centre wave.
        if (onAiConversationTouch.state == 0) {
            viewBinding.aiTransparentBottomBgIv.setBackgroundResource(R.mipmap.ai_transparent_bottom_bg)
            viewBinding.aiTransparentBottomIv.setImageResource(R.mipmap.ai_transparent_bottom_icon)
            viewBinding.aiTransparentBottomCenterGifIv.visibility = View.GONE
            if (deleteRect.contains(onAiConversationTouch.x.toInt(), onAiConversationTouch.y.toInt())) {
                viewBinding.aiTransparentBottomCancelIv.setImageResource(R.mipmap.ai_transparent_bottom_cancel_touch_icon)
                viewBinding.aiTransparentBottomCancelGifIv.visibility = View.VISIBLE
            } else {
                viewBinding.aiTransparentBottomCancelIv.setImageResource(R.mipmap.ai_transparent_bottom_cancel_icon)
                viewBinding.aiTransparentBottomCancelGifIv.visibility = View.GONE
                if (confirmRect.contains(onAiConversationTouch.x.toInt(), onAiConversationTouch.y.toInt())) {
                    viewBinding.aiTransparentBottomDoneIv.setImageResource(R.mipmap.ai_transparent_bottom_done_touch_icon)
                    viewBinding.aiTransparentBottomConfirmEt.visibility = View.VISIBLE
                } else {
                    viewBinding.aiTransparentBottomDoneIv.setImageResource(R.mipmap.ai_transparent_bottom_done_icon)
                    viewBinding.aiTransparentBottomConfirmEt.visibility = View.GONE
                    viewBinding.aiTransparentBottomCenterGifIv.visibility = View.VISIBLE
                    viewBinding.aiTransparentBottomBgIv.setBackgroundResource(R.mipmap.ai_transparent_bottom_touch_bg)
                    viewBinding.aiTransparentBottomIv.setImageResource(R.mipmap.ai_transparent_bottom_touch_icon)
                }
            }
        } else {
            // Other states act on the position: cancel stops recognition and closes without
            // setting a result; done stops recognition and swaps to the done layout so the text
            // can be edited and confirmed.
            if (deleteRect.contains(onAiConversationTouch.x.toInt(), onAiConversationTouch.y.toInt())) {
                IflyAiViewModel.stopSpeechToText()
                finish()
            } else if (confirmRect.contains(onAiConversationTouch.x.toInt(), onAiConversationTouch.y.toInt())) {
                IflyAiViewModel.stopSpeechToText()
                viewBinding.aiTransparentBottomLl.visibility = View.GONE
                viewBinding.aiTransparentBottomDoneLl.visibility = View.VISIBLE
                viewBinding.aiHomeMeetingRecordTitleTv.visibility = View.GONE
            } else {
                // Anywhere else waits 1500 ms before stopping recognition and reading the title,
                // so results that arrive in that window are still included in the returned text.
                Handler(Looper.getMainLooper()).postDelayed({
                    IflyAiViewModel.stopSpeechToText()
                    setResult(RESULT_OK, Intent().putExtra("result", viewBinding.aiHomeMeetingRecordTitleTv.text))
                    finish()
                }, 1500)
            }
        }
    }

    /**
     * Stops the recorder started in initData and removes the bus registration made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        PcmRecorder.stopRecording()
    }
}
