/*
 * Runs a transparent overlay that records speech, shows the live transcription and hands the final
 * text back to the caller as an activity result under the "result" extra. Press and release
 * positions arrive through EventBus on the main thread and are compared with the on-screen bounds
 * of the cancel and done icons. Those positions decide whether the overlay closes, opens an
 * editable confirm panel, or returns the text. initView must load the language list before
 * recognition starts, because recognition indexes that list with originalIndex. Once a recording
 * has produced a file, the language picker can transcribe that file again in another language.
 */
package com.valrenor.freefit.module.ai

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityAiTransparentBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ai.util.AiViewModel
import com.valrenor.freefit.utils.PickerViewHelper
import com.valrenor.freefit.utils.ResourceUtil
import com.meltelor.platform.entity.DLanguageType
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class AiConversationTransparentActivity : BaseActivity<AIView?, AIPresenter?, ViewBinding?>(), AIView, View.OnClickListener {

    private var  dLanguageTypes : List<DLanguageType>? = null
    /**
     * Position in dLanguageTypes, languages and languageCodes; it stays 0 unless initLanguages
     * finds the device language or the picker sets a choice.
     */
    private var originalIndex : Int =0
    lateinit var activityBinding: ActivityAiTransparentBinding
    /**
     * Stays empty until the recognizer reports completion; a non-empty path is what lets a
     * language change re-transcribe the recording.
     */
    private var filePath : String =""
    /**
     * languageCodes and languages are filled in the same loop, so the same index refers to the
     * same language in both.
     */
    private var languageCodes  : ArrayList<String> = ArrayList()
    private var languages  : ArrayList<String> = ArrayList()
    override fun getViewBinding(): ViewBinding ? {
        activityBinding = ActivityAiTransparentBinding.inflate(layoutInflater)
        return activityBinding
    }

    override fun createPresenter(): AIPresenter ? {
        return AIPresenter()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        activityBinding.aiTransparentBottomBackTv.setOnClickListener(this)
        activityBinding.aiTransparentBottomSendTv.setOnClickListener(this)
        activityBinding.aiTransparentBottomConfirmIv.setOnClickListener(this)
        activityBinding.aiTransparentBottomSelectLanguageIv.setOnClickListener(this)
        initLanguages()
        // Recording starts only if the language list is already loaded and the index is in range;
        // otherwise nothing is recorded.
        if (dLanguageTypes!=null && originalIndex < dLanguageTypes!!.size){
            // Recognition runs only when every requested permission is granted; on any denial the
            // overlay stays open and silent.
            PermissionX.init(this).permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
                .request { allGranted: Boolean, grantedList: MutableList<String?>?, deniedList: MutableList<String?>? ->
                    if (allGranted) {
                        startSpeechToText()
                    }
                }
        }
    }

    /**
     * Each callback result is either a completion marker carrying the recorded file path or
     * transcription text to display.
     */
    private fun startSpeechToText (){
        AiViewModel.startSpeechToTextCallBack(this, dLanguageTypes!!.get(originalIndex), object : AiViewModel.CallBack {
            override fun callBack(result: String?) {
                if (result == null) return
                if (result.contains("onCompleted:filePath==")){
                    // Drops the first 22 characters, the length of the marker, which leaves the
                    // path when the marker begins the string.
                    filePath = result.substring(22)
                }else if (!isFinishing){
                    // Views are updated on the UI thread, and the update is skipped once the
                    // activity is finishing.
                    runOnUiThread {
                        activityBinding.aiHomeMeetingRecordTitleTv.text = result
                        activityBinding.aiTransparentBottomConfirmEt.setText(result)
                    }
                }
            }
        })
    }

    override fun initData() {
        Glide.with(this).asGif().load(R.mipmap.ai_transparent_bottom_cancel_gif_icon).override(Target.SIZE_ORIGINAL)
            .into(activityBinding.aiTransparentBottomCancelGifIv)
        Glide.with(this).asGif().load(R.mipmap.ai_transparent_bottom_center_gif_icon).override(Target.SIZE_ORIGINAL)
            .into(activityBinding.aiTransparentBottomCenterGifIv)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ai_transparent_bottom_back_tv -> {
                finish()
            }

            R.id.ai_transparent_bottom_send_tv -> {
                val resultIntent = Intent()
                // Returns the title text as a CharSequence, while the confirm button returns the
                // edited field as a String.
                setResult(RESULT_OK, resultIntent.putExtra("result",activityBinding.aiHomeMeetingRecordTitleTv.text))
                finish()
            }

            R.id.ai_transparent_bottom_confirm_iv -> {
                val resultIntent = Intent()
                setResult(RESULT_OK, resultIntent.putExtra("result",activityBinding.aiTransparentBottomConfirmEt.text.toString()))
                finish()
            }

            R.id.ai_transparent_bottom_select_language_iv -> {
                showLanguagePickView(originalIndex)
            }
            else -> {}
        }
    }

    /**
     * With languages loaded, this builds a picker preselected at index; otherwise it fetches the
     * list and calls itself again only if the list is then non-empty, so it cannot loop.
     */
    private fun showLanguagePickView(index: Int) {
        if (languages.size > 0) {
            val languagePickView = PickerViewHelper.setOptionsPicker(
                OptionsPickerBuilder(this) { options1: Int, option2: Int, options3: Int, v: View? ->
                    originalIndex = options1
                    // Without a recorded file, picking a language only changes originalIndex; with
                    // one, the old text is cleared, live recognition stopped and the file
                    // transcribed in the chosen language.
                    if (filePath.length > 0) {
                        activityBinding.aiHomeMeetingRecordTitleTv.text = ""
                        activityBinding.aiTransparentBottomConfirmEt.setText("")
                        AiViewModel.stopSpeechToText()
                        AiViewModel.startAudioFileToText(filePath, dLanguageTypes!!.get(originalIndex),
                            object : AiViewModel.CallBack {
                                override fun callBack(result: String?) {
                                    if (result == null) return
                                    if (!isFinishing) {
                                        runOnUiThread {
                                            activityBinding.aiHomeMeetingRecordTitleTv.text =
                                                result
                                            activityBinding.aiTransparentBottomConfirmEt.setText(
                                                result)
                                        }
                                    }
                                }
                            })
                    }
                },
                getString(R.string.ai_conversation_select_language), this
            )
            languagePickView.setPicker(languages)
            languagePickView.setSelectOptions(index)
            languagePickView.show()
        } else {
            // The callback's result is ignored; the list is re-read from
            // AiViewModel.dLanguageTypes.
            AiViewModel.getLanguageTypes(object : AiViewModel.CallBack {
                override fun callBack(result: String?) {
                    initLanguages()
                    if (languages.size > 0) {
                        runOnUiThread { showLanguagePickView(index) }
                    }
                }
            })
        }
    }

    /**
     * Each code maps to a string resource, for example "EN" to "ai_translate_en". With codes [EN,
     * ZH] and a local language of ZH, originalIndex becomes 1. A local code not in the list gives
     * -1, which is raised to 0.
     */
    private fun initLanguages(){
        dLanguageTypes  = AiViewModel.dLanguageTypes
        dLanguageTypes?.let { it ->
            for (i in it) {
                val isoCode = i.isoCode.lowercase(Locale.ROOT)
                val name: String = "ai_translate_" + isoCode
                languages.add(ResourceUtil.getInstance().getStringByName(this, name))
                languageCodes.add(i.isoCode)
            }
            // With one language the index is left unchanged.
            if (it.size > 1) {
                originalIndex = languageCodes.indexOf(AiViewModel.getLocalLanguage().isoCode).coerceAtLeast(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiConversationTouch(onAiConversationTouch: EventManager.OnAiConversationTouch) {
        // Both rects are in screen coordinates, so the event's x and y must be screen coordinates
        // as well.
        val cancelRect = Rect()
        activityBinding.aiTransparentBottomCancelIv.getGlobalVisibleRect(cancelRect)
        val doneRect = Rect()
        activityBinding.aiTransparentBottomDoneIv.getGlobalVisibleRect(doneRect)
        // Every state other than ACTION_DOWN is handled as a release.
        if (onAiConversationTouch.state == MotionEvent.ACTION_DOWN){
            activityBinding.aiTransparentBottomBgIv.setBackgroundResource(R.mipmap.ai_transparent_bottom_bg)
            activityBinding.aiTransparentBottomIv.setImageResource(R.mipmap.ai_transparent_bottom_icon)
            activityBinding.aiTransparentBottomCenterGifIv.visibility = View.GONE
            // Over cancel, the cancel highlight and GIF show. Over done, the done highlight and
            // edit field show. Anywhere else, the recording visuals are restored.
            if (cancelRect.contains(onAiConversationTouch.x.toInt(), onAiConversationTouch.y.toInt())) {
                activityBinding.aiTransparentBottomCancelIv.setImageResource(R.mipmap.ai_transparent_bottom_cancel_touch_icon)
                activityBinding.aiTransparentBottomCancelGifIv.visibility = View.VISIBLE
            } else {
                activityBinding.aiTransparentBottomCancelIv.setImageResource(R.mipmap.ai_transparent_bottom_cancel_icon)
                activityBinding.aiTransparentBottomCancelGifIv.visibility = View.GONE
                if (doneRect.contains(onAiConversationTouch.x.toInt(), onAiConversationTouch.y.toInt())) {
                    activityBinding.aiTransparentBottomDoneIv.setImageResource(R.mipmap.ai_transparent_bottom_done_touch_icon)
                    activityBinding.aiTransparentBottomConfirmEt.setVisibility(View.VISIBLE)
                } else {
                    activityBinding.aiTransparentBottomDoneIv.setImageResource(R.mipmap.ai_transparent_bottom_done_icon)
                    activityBinding.aiTransparentBottomConfirmEt.setVisibility(View.GONE)
                    activityBinding.aiTransparentBottomCenterGifIv.visibility = View.VISIBLE
                    activityBinding.aiTransparentBottomBgIv.setBackgroundResource(R.mipmap.ai_transparent_bottom_touch_bg)
                    activityBinding.aiTransparentBottomIv.setImageResource(R.mipmap.ai_transparent_bottom_touch_icon)
                }
            }
        }else{
            // Recognition stops first, whatever the release position.
            AiViewModel.stopSpeechToText()
            if (cancelRect.contains(onAiConversationTouch.x.toInt(), onAiConversationTouch.y.toInt())) {
                finish()
            } else {
                // Releasing on done swaps the bottom bar for the confirm panel and language
                // selector, and the overlay stays open for send or confirm.
                if (doneRect.contains(onAiConversationTouch.x.toInt(), onAiConversationTouch.y.toInt())) {
                    activityBinding.aiTransparentBottomLl.setVisibility(View.GONE)
                    activityBinding.aiTransparentBottomDoneLl.setVisibility(View.VISIBLE)
                    activityBinding.aiTransparentBottomSelectLanguageIv.setVisibility(View.VISIBLE)
                    activityBinding.aiHomeMeetingRecordTitleTv.setVisibility(View.GONE)
                }else{
                    // Released elsewhere: return the recognized text after a short delay
                    val handler = Handler(Looper.getMainLooper())
                    // The title text is read when the delayed block runs, not at the moment of
                    // release.
                    handler.postDelayed({
                        val resultIntent = Intent()
                        setResult(RESULT_OK, resultIntent.putExtra("result",activityBinding.aiHomeMeetingRecordTitleTv.text))
                        finish()
                    }, 1000L)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // Only launches the overlay; the text comes back through the launcher's result
            // callback.
            launcher.launch(Intent(activity, AiConversationTransparentActivity::class.java))
        }
    }
}
