/*
 * Runs a translation screen: speech from the phone side or the wired-headset side is turned into
 * text and a translation through NewLarkAiViewModel, and each utterance is shown as a row in a
 * RecyclerView. The two chosen languages are stored in Hawk under two keys; initLanguage seeds
 * them, and updateUi maps them to earphoneIndex and mobileIndex within languageBeans. A mic tap
 * passes a permission check and a Bluetooth check, then openSoundGif and startSpeechToText start a
 * session whose results come back through aiCallBack into addBean and the translate updaters. Rows
 * share the `id` counter: the last row whose id equals `id` is still being filled, and finishing
 * an utterance increments `id`, so final translations go to row `id - 1`. Synthesized audio files
 * in the music directory's speech folder are played per row and removed on destroy.
 */
package com.valrenor.freefit.module.lark

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityIflyBinauralTranslationBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.presenter.AIPresenter
import com.valrenor.freefit.module.ifly.presenter.AIView
import com.valrenor.freefit.module.ifly.SelectLanguageDialogFragment
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.AudioModeUtils
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.module.lark.adapter.AiFaceToFaceTranslateAdapter
import com.valrenor.freefit.module.ifly.bean.AiFaceToFaceTranslateBean
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.valrenor.freefit.module.zwsvibe.home.util.AnimatorUtil
import com.valrenor.freefit.phone.PhoneHelper
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//双耳翻译
class LarkBinauralTranslationActivity : BaseActivity<AIView, AIPresenter, ViewBinding>(), AIView, View.OnClickListener,
    SelectLanguageDialogFragment.OnDialogDismissListener {
    /**
     * Assigned in getViewBinding; every other view access in this class goes through it.
     */
    private lateinit var viewBinding: ActivityIflyBinauralTranslationBinding
    /**
     * The same list instance is handed to the adapter, so each change here is followed by a notify
     * call on the UI thread.
     */
    private var datas: ArrayList<AiFaceToFaceTranslateBean> = ArrayList()
    /**
     * Id of the row still being filled. It starts at 1 and is incremented when an utterance is
     * finished, by final speech text or by the stop button.
     */
    private var id = 1
    private lateinit var adapter: AiFaceToFaceTranslateAdapter
    /**
     * 0 selects the earphone side as the speaking side (earphone language → mobile language); 1
     * selects the mobile side. It is set by the mic buttons before the permission check.
     */
    private var type: Int = 0
    /**
     * Toggled on each layout pass that looks like an open keyboard, so the auto-scroll runs only
     * on every other such pass.
     */
    private var isScroll: Boolean = false
    private var languageBeans: ArrayList<LanguageBean> = ArrayList()
    /**
     * Positions in languageBeans for the two sides; the defaults 1 and 0 survive only when no
     * stored or fallback code matches.
     */
    private var earphoneIndex: Int = 1
    private var mobileIndex: Int = 0
    /**
     * Source and target positions for the current session. They are recomputed from `type` before
     * each recognition, row creation and manual translation.
     */
    private var originalIndex: Int = 0
    private var translationIndex: Int = 0
    private var isRecording: Boolean = false
    /**
     * Set by startSpeechToText when the language pair differs from the previous session, which
     * triggers destroyTranslation.
     */
    private var isUpdate = false
    /**
     * Refreshed by judgeConnectStatus; it is null when no device is bound, lookup fails or the
     * result is not a FreeFitDevice.
     */
    private var device: FreeFitDevice? = null
    private var indexPlaying: Int = 0
    /**
     * Time of the last send to the device, used to space sends at least 100 ms apart.
     */
    private var sendTime: Long = 0L
    private var allSpeech: String = ""
    /**
     * Allows one playback at a time: playing() returns early while it is true.
     */
    internal var isPlaying: Boolean = false
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityIflyBinauralTranslationBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): AIPresenter {
        return AIPresenter()
    }

    /**
     * Clears the playing flag on every row and redraws the whole list on the UI thread. It is
     * called when playback reports anything other than "success".
     */
    fun updateAdapterUi() {
        for (bean in datas) {
            if (bean.isPlaying) {
                bean.isPlaying = false
            }
        }

        runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        // Recorder is started here and stopped in onDestroy.
        PcmRecorder.startRecording(-1)
        // Keeps the screen on while translating; the flag is cleared in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.iflyMobileEarphoneTranslationMobileTv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneTranslationEarphoneTv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneNoteIv.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicMobileLl.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicEarphoneLl.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicMobileRb.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneMicEarphoneRb.setOnClickListener(this)
        viewBinding.iflyMobileEarphoneSwapLanguageIv.setOnClickListener(this)
        viewBinding.iflySimultaneousInterpretationTranslateStartLl.setOnClickListener(this)
        viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this@LarkBinauralTranslationActivity))
        adapter = AiFaceToFaceTranslateAdapter(R.layout.item_ifly_face_to_face_translation, datas, 2)
        viewBinding.recyclerView.adapter = adapter
        // Row tap: ignored while recording or while a Bluetooth audio device is connected. The
        // tapped row's state is read before all flags are cleared. Tapping the row that is playing
        // only stops it; tapping another row stops the current one and starts that row.
        adapter.setCallBack { pos ->
            if (checkPlaying()) {
                return@setCallBack
            }
            val playing = datas[pos].isPlaying
            for (bean in datas) {
                if (bean.isPlaying) {
                    bean.isPlaying = false
                }
            }
            isPlaying = false
            NewLarkAiViewModel.stopPlay()

            if (!playing) {
                playing(pos)
            }
            runOnUiThread {
                adapter.notifyDataSetChanged()
            }
        }
        // Any call state change closes the screen.
        PhoneHelper.getInstance(this).setOnCallStateListener {
            finish()
        }
    }


    override fun initData() {
        // initLanguage must run first so the Hawk keys that updateUi reads are set.
        initLanguage()
        updateUi()
        // Estimates keyboard height as root height minus visible bottom. Example: height 2000 and
        // visible bottom 1200 give 800, which is above 500 (25%), so the list is scrolled to the
        // end. The scroll is posted so it runs after layout.
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(rect)
            //获取当前页面视图的高度
            val rootViewHeight: Int = viewBinding.root.height
            //计算软件盘高度
            val hight: Int = rootViewHeight - rect.bottom
            if (hight > rootViewHeight * 0.25) {
                if (adapter.itemCount > 0) {
                    if (isScroll) {
                        isScroll = false
                    } else {
                        isScroll = true
                        viewBinding.nestedScrollView.post {
                            viewBinding.nestedScrollView.scrollTo(0, viewBinding.nestedScrollView.getChildAt(0).bottom)
                        }
                    }
                }
            }
        }
        // isMove is true from finger down until up. While it is true, updateBottomUi and
        // aiCallBack skip auto-scrolling so they don't fight the user. The event is forwarded and
        // then consumed.
        viewBinding.recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> isMove = true
                MotionEvent.ACTION_UP -> isMove = false
                MotionEvent.ACTION_DOWN -> isMove = true
            }
            v.onTouchEvent(event)
            true
        }
        // Feeds microphone level values to the wave view shown while recording.
        NewLarkAiViewModel.setDBCallBack(object : NewLarkAiViewModel.PcmDBCallBack {
            override fun callBack(db: Float) {
                viewBinding.iflyMobileEarphoneMicGifWv.updateWaveData(db)
            }

        })
    }

    private var isFirst = true

    /**
     * Messages 0 and 2 both end recording through closeSoundGif. Message 0 serves as the 30 s
     * timeout and as an immediate stop, so callers remove any pending 0 before sending.
     */
    private var handler =
        Handler(Looper.getMainLooper()) {
            if (isFinishing) return@Handler false
            when (it.what) {
                0 -> {
                    closeSoundGif()
                }

                2 -> closeSoundGif()
            }
            false
        }

    private var isMove: Boolean = false
    /**
     * Reads both stored codes with "" as default and falls back to the app language resource,
     * mapping "zh" to "cn". If both codes are equal, the earphone code becomes "cn" when both are
     * "en", otherwise "en"; for example, both "fr" become earphone "en" and mobile "fr". The code
     * read from "ai_translation_language_code" drives the earphone side; the one read from
     * "ai_original_language_code" drives the mobile side.
     */
    private fun initLanguage() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this)
        var originalCode = Hawk.get("ai_translation_language_code", "")
        var translationCode = Hawk.get("ai_original_language_code", "")
        if (translationCode == "") {
            translationCode = getString(R.string.app_language)
            if (translationCode == "zh") {
                translationCode = "cn"
            }

        }
        if (originalCode == "") {
            originalCode = getString(R.string.app_language)
            if (originalCode == "zh") {
                originalCode = "cn"
            }
        }

        if (translationCode == originalCode) {
            originalCode = if (translationCode == "en") "cn" else "en"
        }

        var hasTran = false
        var hasOrig = false

        // 查找匹配的原始语言和翻译语言
        for (i in languageBeans.indices) {
            val it = languageBeans[i]
            if (it.translateCode == originalCode) {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.setText(it.name)
                if (App.getInstance().isEarphonesApp()) {
                    viewBinding.iflyMobileEarphoneMicEarphoneRb.text = it.name
                }
                earphoneIndex = i
                hasTran = true
            }

            if (it.translateCode == translationCode) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.setText(it.name)
                if (App.getInstance().isEarphonesApp()) {
                    viewBinding.iflyMobileEarphoneMicMobileRb.text = it.name
                }
                mobileIndex = i
                hasOrig = true
            }

            if (hasTran && hasOrig) {
                Hawk.put("ai_translation_language_code", originalCode)
                Hawk.put("ai_original_language_code", translationCode)
                return
            }
        }

        // 如果没有找到匹配的语言，设置默认值
        for (i in languageBeans.indices) {
            val it = languageBeans[i]
            if (it.translateCode == "en") {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.setText(it.name)
                if (App.getInstance().isEarphonesApp()) {
                    viewBinding.iflyMobileEarphoneMicEarphoneRb.text = it.name
                }
                earphoneIndex = i
            }

            if (it.translateCode == "cn") {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.setText(it.name)
                if (App.getInstance().isEarphonesApp()) {
                    viewBinding.iflyMobileEarphoneMicMobileRb.text = it.name
                }
                mobileIndex = i
            }
        }
        viewBinding.iflyMobileEarphoneTranslationMobileTv.setText(languageBeans[mobileIndex].name)
        if (App.getInstance().isEarphonesApp()) {
            viewBinding.iflyMobileEarphoneMicMobileRb.text = languageBeans[mobileIndex].name
        }
        viewBinding.iflyMobileEarphoneTranslationEarphoneTv.setText(languageBeans[earphoneIndex].name)
        if (App.getInstance().isEarphonesApp()) {
            viewBinding.iflyMobileEarphoneMicEarphoneRb.text = languageBeans[earphoneIndex].name
        }
        // Stored codes are reset to en/cn here whether or not those languages were found.
        Hawk.put("ai_translation_language_code", "en")
        Hawk.put("ai_original_language_code", "cn")
    }

    /**
     * Reloads the language list and maps the stored codes to side indices. A code with no match
     * leaves that index unchanged, so the labels keep their previous language.
     */
    private fun updateUi() {
        languageBeans = LarkLanguageUtil.getAllLanguageBean(this)
        for (i in languageBeans.indices) {
            val it = languageBeans[i]
            val hasTran = it.translateCode == Hawk.get("ai_translation_language_code", "")
            if (hasTran) {
                viewBinding.iflyMobileEarphoneTranslationEarphoneTv.setText(it.name)
                if (App.getInstance().isEarphonesApp()) {
                    viewBinding.iflyMobileEarphoneMicEarphoneRb.text = it.name
                }
                earphoneIndex = i
            }

            val hasOrig = it.translateCode == Hawk.get("ai_original_language_code", "")
            if (hasOrig) {
                viewBinding.iflyMobileEarphoneTranslationMobileTv.setText(it.name)
                if (App.getInstance().isEarphonesApp()) {
                    viewBinding.iflyMobileEarphoneMicMobileRb.text = it.name
                }
                mobileIndex = i
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ifly_mobile_earphone_translation_mobile_tv->{
                if (checkPlaying()) {
                    return
                }
                // The boolean picks the side being edited (false mobile, true earphone); the
                // dialog's dismissal calls onDialogDismiss, which refreshes through updateUi.
                SelectLanguageDialogFragment.newInstance(this, false)
            }
            R.id.ifly_mobile_earphone_translation_earphone_tv->{
                if (checkPlaying()) {
                    return
                }
                SelectLanguageDialogFragment.newInstance(this, true)
            }
            // This layout is visible only while recording, so a tap stops recording at once. If
            // the last row is still open, its non-empty text is translated for the current side.
            // The row is then closed by incrementing id, even when its text is empty.
            R.id.ifly_simultaneous_interpretation_translate_start_ll->{
                handler.removeMessages(0)
                handler.sendEmptyMessage(0)
                //点击 翻译按钮
                if (!datas.isEmpty()) {
                    if (datas[datas.size - 1].id == id) {
                        val content: String? = datas[datas.size - 1].content
                        if (!content.isNullOrEmpty()) {
                            if (type == 0) {
                                originalIndex= earphoneIndex
                                translationIndex= mobileIndex
                            } else {
                                originalIndex= mobileIndex
                                translationIndex= earphoneIndex
                            }
                            translate(content)
                        }
                        id++
                    }
                }
            }


            // Swaps the two stored codes; updateUi then recomputes both indices and labels from
            // them.
            R.id.ifly_mobile_earphone_swap_language_iv->{
                if (checkPlaying()) {
                    return
                }
                val dromCode = Hawk.get("ai_translation_language_code", "")
                val intoCode = Hawk.get("ai_original_language_code", "")
                Hawk.put("ai_translation_language_code", intoCode)
                Hawk.put("ai_original_language_code", dromCode)

                updateUi()
                if(App.getInstance().isEarphonesApp()){
                    AnimatorUtil.startAnimator(viewBinding.iflyMobileEarphoneSwapLanguageIv)
                }
            }


            // type is set before the permission request because openSoundGif and the later steps
            // read it.
            R.id.ifly_mobile_earphone_mic_mobile_ll,R.id.ifly_mobile_earphone_mic_mobile_rb->{
                type = 1
                checkAudioPermission()
            }


            R.id.ifly_mobile_earphone_mic_earphone_ll,R.id.ifly_mobile_earphone_mic_earphone_rb-> {
                type = 0
                checkAudioPermission()
            }
            R.id.ifly_mobile_earphone_note_iv->{ MobileEarphoneNoteDialogFragment.newInstance(this) }
        }
    }


    /**
     * The result goes to updateTranslate, so it lands on row id - 1, which the caller has just
     * closed.
     */
    private fun translate(result: String) {
        NewLarkAiViewModel.translate(result,
            languageBeans[originalIndex].code,languageBeans[translationIndex].code,
            { updateTranslate(it) })
    }


    /**
     * Acts as a toggle once permission is granted: it stops an active recording, or else starts
     * one unless a Bluetooth audio device is connected. Denial does nothing.
     */
    private fun checkAudioPermission() {
        PermissionX.init(this)
            .permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    if (isRecording) {
                        //停止
                        handler.removeMessages(0)
                        handler.sendEmptyMessage(0)
                    } else {
                        if (checkBtConnected()) {
                            openSoundGif()
                        }
                    }
                }
            }
    }


    /**
     * Refuses identical languages on both sides. The earphone side also requires a wired headset,
     * otherwise recording is ended. Any current playback is stopped before listening starts.
     */
    private fun openSoundGif() {
        if (mobileIndex == earphoneIndex) {
            showToast(getString(R.string.zwsvibe_ai_translate_language_same))
            return
        }
        if (type == 0) {
            if (!AudioModeUtils.isWiredHeadsetConnected()) {
                showToast(getString(R.string.zwsvibe_please_pair_headset_first))
                isRecording = false
                closeSoundGif()
                return
            }
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = true
        } else {
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = true
        }
        isRecording = true
        if (isPlaying) {
            NewLarkAiViewModel.stopPlay()
        }
        isPlaying = false
        updateBottomUi()
        startSpeechToText()
    }

    /**
     * Scrolls to the end unless the user is touching the list. While recording, the label shows a
     * prefix plus the speaking side's language name. The visibility of the start/stop layouts and
     * the wave view follows isRecording.
     */
    private fun updateBottomUi() {
        if (!isMove) {
            viewBinding.recyclerView.stopScroll()
            viewBinding.nestedScrollView.post {
                viewBinding.nestedScrollView.scrollTo(
                    0,
                    viewBinding.nestedScrollView.getChildAt(0).bottom
                )
            }
        }
        if (isRecording) {
            var sound = viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text
            if (type==0 ) {
                sound = viewBinding.iflyMobileEarphoneTranslationEarphoneTv.text
            }else{
                sound = viewBinding.iflyMobileEarphoneTranslationMobileTv.text
            }
            val sb = getString(R.string.ai_simultaneous_interpretation_sound)
            viewBinding.iflySimultaneousInterpretationTranslateStartTv.text = sb + sound
        } else {
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = false
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = false

        }
        viewBinding.iflySimultaneousInterpretationTranslateStartLl
            .visibility = if (isRecording) View.VISIBLE else View.GONE
        viewBinding.iflySimultaneousInterpretationTranslateStopLl
            .visibility = if (isRecording) View.GONE else View.VISIBLE
        viewBinding.iflyMobileEarphoneMicGifWv
            .visibility = if (isRecording) View.VISIBLE else View.GONE

    }

    /**
     * Flag and UI are updated before recognition is told to stop.
     */
    private fun closeSoundGif() {
        isRecording = false
        updateBottomUi()
        NewLarkAiViewModel.stopSpeechToText()
    }

    private fun startSpeechToText() {
        isUpdate = false
        // The speaking side becomes the source language; isUpdate records whether that changed the
        // pair.
        if (type==0) {
            viewBinding.iflyMobileEarphoneMicEarphoneRb.isSelected = true
            if(originalIndex != earphoneIndex || translationIndex != mobileIndex){
                originalIndex = earphoneIndex
                translationIndex = mobileIndex
                isUpdate = true
            }
        } else {
            viewBinding.iflyMobileEarphoneMicMobileRb.isSelected = true
            if(originalIndex != mobileIndex || translationIndex != earphoneIndex){
                originalIndex = mobileIndex
                translationIndex = earphoneIndex
                isUpdate = true
            }
        }
        // When the language pair differs from the previous session, the old translation session is
        // torn down first. Recording is closed automatically after 30000 ms (30 s) by message 0.
        if(isUpdate){
            updateTranslateConfigs()
        }
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 30000)
        // Partial and final results for this session arrive in aiCallBack.
        NewLarkAiViewModel.startSpeechToText(languageBeans[originalIndex].code,languageBeans[translationIndex].code,aiCallBack)
    }

    private fun updateTranslateConfigs() {
        NewLarkAiViewModel.destroyTranslation()
    }

    /**
     * Routes results by numeric kind: 3 hides loading and updates the open row with partial text;
     * 4 finishes the row with final text; 5 writes a partial translation into the open row; 6
     * writes a translation into row id - 1; 7 plays the last row when it is already closed and its
     * messageId equals result. The parameter type hides the activity field of the same name. UI
     * work is posted with runOnUiThread.
     */
    private val aiCallBack = object : NewLarkAiViewModel.AiCallBack {
        override fun callBack(result: String?, type: Int, language: String) {
            if(isFinishing || isDestroyed){
                return
            }
            when(type){
                7-> {
                    if (datas.isEmpty()) return
                    val bean = datas[datas.size - 1]
                    if (bean.id != id) {
                        if (bean.messageId == result) {
                            playing(datas.size - 1)
                        }
                    }
                }
                6-> updateTranslate(result)
                5-> updateInProgressTranslate(result)
                3-> {
                    runOnUiThread { hideLoading() }
                    updateInProgressSpeechText(result)
                }
                4-> updateSpeechText(result)
            }
            if (!isMove) {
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
    }

    /**
     * Partial text either creates the open row or overwrites its content.
     */
    private fun updateInProgressSpeechText(result: String?) {
        if (result.isNullOrEmpty() || languageBeans.isEmpty()) return
        addBean(result)

    }

    /**
     * Final text ends the session: recognition stops, message 0 ends recording, and id is
     * incremented. Example: id 3 finishes row 3, id becomes 4, and a later kind-6 translation
     * targets row 3.
     */
    private fun updateSpeechText(result: String?) {
        if (result.isNullOrEmpty() || languageBeans.isEmpty()) return
        NewLarkAiViewModel.stopSpeechToText()
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)

        addBean(result)
        id++
    }

    /**
     * A new row is created when the list is empty or the last row is already closed. It stores the
     * id, the text, an empty translation, the source code, the target's vcn and whether the mobile
     * side spoke. Otherwise the open row's text is replaced.
     */
    private fun addBean(result: String) {
        var isInserted = false
        if (datas.isEmpty() || datas[datas.size - 1].id != id) {
            if (type==0) {
                originalIndex=earphoneIndex
                translationIndex=mobileIndex
            } else {
                originalIndex=mobileIndex
                translationIndex=earphoneIndex
            }
            val original: String = languageBeans[originalIndex].code
            val vcn: String = languageBeans[translationIndex].vcn
            val bean = AiFaceToFaceTranslateBean(id, result, "", false, original, vcn, type == 1)
            datas.add(bean)
            isInserted = true
        } else {
            datas[datas.size - 1].content = result
        }

        // Inserted rows and changed rows get matching notifications; the empty placeholder is
        // hidden once, with the first row.
        runOnUiThread {
            if (isInserted) adapter.notifyItemInserted(datas.size - 1)
            else adapter.notifyItemChanged(datas.size - 1)
            if (isFirst) {
                isFirst = false
                viewBinding.iflySimultaneousInterpretationEmptyLl.visibility = View.GONE
            }
        }
    }

    /**
     * Updates only the row whose id equals the current id. If that row is already closed or
     * missing, the partial translation is dropped.
     */
    private fun updateInProgressTranslate(result: String?) {
        println("chong----------------InProgressTranslate--result--$result")
        if (result.isNullOrEmpty()) return
        var i = 0
        for (bean in datas) {
            if (bean.id == id) {
                bean.translateContent = result
                val finalI = i
                runOnUiThread {
                    adapter.notifyItemChanged(finalI)
                }
                return
            }
            i++
        }
    }

    /**
     * An empty result only bumps indexPlaying. A result may be "text::messageId"; for example,
     * "Hello::abc" stores "Hello" as the translation and "abc" as the message id, while a result
     * without "::" stores an empty message id.
     */
    private fun updateTranslate(result: String?) {
        println("chong----------------Translate-result--$result")
        if (result.isNullOrEmpty()) {
            indexPlaying++
            return
        }
        println("chong----------------result--$result")
        var i = 0
        for (bean in datas) {
            if (bean.id != id - 1) {
                i++
                continue
            }
            val codeId = if (result.contains("::")) result.split("::").toTypedArray()[0] else result
            val msgId = if (result.contains("::")) result.split("::").toTypedArray()[1] else ""
            // 自动发送翻译结果到设备
            if (bean.id != id && judgeConnectStatus(false) && System.currentTimeMillis() - sendTime > 100L) {
                sendTime = System.currentTimeMillis()
                NewLarkAiViewModel.trySendTranslate(bean.id, codeId, device)
            }
            bean.translateContent = codeId
            bean.messageId = msgId
            val finalI = i
            runOnUiThread {
                adapter.notifyItemChanged(finalI)
            }

            break
        }
    }

    /**
     * With isShowToast false, an empty address still goes on to a lookup. Any exception from the
     * lookup or the cast leaves device null. It returns true only for a connected device.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        val address = Hawk.get("DEVICE", "")
        if (TextUtils.isEmpty(address) && isShowToast) {
            showToast(R.string.no_bind_device_please_bind)
            return false
        }
        device = try {
            FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (device != null && device!!.isConnected) {
            return true
        }
        if (isShowToast) {
            showToast(R.string.device_not_connect)
        }
        return false
    }

    /**
     * Stops recording, recognition and playback, then removes the audio files on an IO coroutine.
     */
    override fun onDestroy() {
        super.onDestroy()
        PcmRecorder.stopRecording()
        NewLarkAiViewModel.stopSpeechToText()
        NewLarkAiViewModel.stopPlay()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        CoroutineScope(Dispatchers.IO).launch {
            deleteFiles()
        }
    }


    /**
     * 删除生成的合成音频的文件
     */
    private fun deleteFiles() {
        // Deletes each direct entry of the speech folder; the folder itself stays.
        val externalFilesDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val absolutePath = externalFilesDir?.absolutePath
        val file = File("$absolutePath/speech/")
        if (file.exists() && file.isDirectory) {
            val tempList = file.listFiles()
            if(tempList != null) for (temp in tempList) {
                temp.delete()
            }
        }
    }

    /**
     * Skips playback while a Bluetooth audio device is connected, and also ends any recording.
     * Out-of-range positions or an active playback set indexPlaying to the list size. The row
     * plays only when speech/tts<messageId>.wav exists; otherwise nothing changes.
     */
    private fun playing(position: Int) {
        println("chong------------position==$position--${datas.size}--$isPlaying")
        // 连接蓝牙耳机时不播放
        if (AudioModeUtils.isHasBtConnect()) {
            isPlaying = false
            NewLarkAiViewModel.stopPlay()
            handler.sendEmptyMessage(0)
            return
        }
        if (position >= datas.size || datas.isEmpty() || position < 0 || isPlaying) {
            indexPlaying = datas.size
            return
        }
        val bean = datas[position]
        val messageId = bean.messageId
        val externalFilesDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val absolutePath = externalFilesDir?.absolutePath
        val file = File("$absolutePath/speech", "tts$messageId.wav")
        if (file.exists() && file.isFile) {
            isPlaying = true
            bean.isPlaying = true
            runOnUiThread {
                adapter.notifyItemChanged(position)
            }
            starPlaying(position)
        }
    }

    /**
     * Uses the same file path as playing(). On "success" the file is deleted, so a later tap finds
     * no file and does not replay. Any other result clears the playing flags.
     */
    private fun starPlaying(position: Int) {
        val bean = datas[position]
        val messageId = bean.messageId
        val externalFilesDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val absolutePath = externalFilesDir?.absolutePath
        val file = File("$absolutePath/speech", "tts$messageId.wav")
        val path = file.absolutePath
        MediaPlayerUtils.startPlay(
            1f, 1f, path, object : IflyAiViewModel.CallBack {
                override fun callBack(result: String?) {
                    if (result.equals("success")) {
                        file.delete()
                    } else {
                        isPlaying = false
                        updateAdapterUi()
                    }
                }
            }
        )
    }

    /**
     * Returning true blocks the caller: either a Bluetooth audio device is connected
     * (checkBtConnected already shows a toast) or recording is active.
     */
    private fun checkPlaying(): Boolean {
        if (!checkBtConnected()) return true
        if (isRecording) {
            showToast(getString(R.string.zwsvibe_ai_is_playing_sound))
        }
        return isRecording
    }

    /**
     * Returns false, with a toast, while a Bluetooth audio connection exists.
     */
    private fun checkBtConnected(): Boolean {
        if (AudioModeUtils.isHasBtConnect()) {
            showToast(getString(R.string.zwsvibe_please_pair_headset_first))
            return false
        }
        return true
    }

    /**
     * Picks up the language chosen in the dialog from Hawk.
     */
    override fun onDialogDismiss() {
        updateUi()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, LarkBinauralTranslationActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
