/*
 * Lets the user describe a watch-face background by typing or speaking, has an AI back end
 * generate a bitmap from it, previews that bitmap with a clock overlay in a chosen colour and
 * position, and sends the result to the connected device. The back end is picked by one test
 * repeated throughout: ai_mode 2, or 1 inside China, uses IflyAiViewModel; ai_mode 3, or 1 outside
 * China, uses LarkAiViewModel. The device's dial-info event fills reqWidth, reqHeight and corners
 * and initialises the back end. Generation callbacks pass through useBitmap into dialBitmap, and
 * saveDial hands that bitmap, the 565 colour bytes and the text direction to the device. One
 * Handler runs every timeout and retry by message code. EventBus registration follows
 * setUserVisibleHint, so dial info and transfer results only arrive while the fragment is visible.
 */
package com.valrenor.freefit.module.me.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentIflyDialCustomAutoCreateBitmapBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.ifly.SelectLanguageActivity
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.module.lark.util.LarkAiViewModel
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.me.view.presenter.DialCustomPresenter
import com.valrenor.freefit.module.me.view.presenter.DialCustomView
import com.valrenor.freefit.net.DataRepository
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.utils.ColorUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.ImgToBmpUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.freefit.widget.MultiLineRadioGroup
import com.velteno.colorpicker.ColorPickerDialog
import com.velteno.colorpicker.OnColorPickerListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX

import io.reactivex.functions.Consumer

import java.util.Calendar

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DialCustomAutoCreateBitmapFragment : BaseFragment<DialCustomView, DialCustomPresenter, ViewBinding>(), View.OnClickListener {
    /**
     * Assigned in getViewBinding, which must run before initView, so every other method can reach
     * the typed views.
     */
    lateinit var viewBinding: FragmentIflyDialCustomAutoCreateBitmapBinding
    private var cropPath = ""
    /**
     * The generated image after it is cut to reqWidth × reqHeight with the corner radius. It stays
     * null until a generation returns a bitmap, and saveDial refuses to start while it is null.
     */
    private var dialBitmap: Bitmap? = null
    /**
     * Image loaded by getBitmap from the transparent image URL. sendDialData requires it only when
     * is_support_thumbnail_rotation is set. It is reset to null when the load fails or is cleared.
     */
    private var scrBfBitmap: Bitmap? = null
    /**
     * Looked up by the stored MAC. It stays null if the lookup or the cast to FreeFitDevice
     * throws, and judgeConnectStatus then reports that no device is bound.
     */
    private var device: FreeFitDevice? = null
    /**
     * Last colour applied to the clock text. A requested colour of 0 is replaced by the white
     * colour resource.
     */
    var mColor = 0
    /**
     * Set once a dial-info event has arrived, so getDialInfo stops asking the device again.
     */
    private var isGetData = false
    /**
     * Guards against starting a second transfer. saveDial sets it, and handler messages 0 and 1
     * clear it.
     */
    private var isSendData = false
    /**
     * True between the start of recording and endSpeech or stopSpeechAndCreateBitmap. It decides
     * which retry message reconnect posts and whether onDestroy stops the recorder.
     */
    private var isSpeech = false

    /**
     * Clock position passed to setTextStyle and to the device: 1 top-left, 2 bottom-left, 3
     * top-right, 4 bottom-right, 5 centred (the default).
     */
    private var timeTextDirection = 5
    /**
     * Chosen ARGB colour, kept so that a later change of text direction redraws in the same
     * colour.
     */
    private var parseColor = Color.WHITE
    /**
     * Index of the chosen colour button. The presets use 0 to 10, and 11 is used both by the
     * default and by the twelfth button.
     */
    private var radioGroupIndex = 11

    /**
     * Target width and height in pixels and the corner radius for the dial, filled in from the
     * dial type. A value of 0 means the size is unknown, and the generation and save entry points
     * then request dial info and return.
     */
    var reqWidth = 0
    var reqHeight = 0
    var corners = 0
    /**
     * MAC stored under the Hawk key DEVICE. When it is empty, initData skips the connection check.
     */
    private var deviceMac = ""

    /**
     * Clock colour converted by ColorUtils into the byte form sent with the dial. It starts as the
     * conversion of -1, the value of Color.WHITE.
     */
    private var transColorTo565: ByteArray? = null

    /**
     * Only created on the path outside China, so the lifecycle calls reach it through safe calls.
     */
    private var adView: AdView? = null

    /**
     * Language code handed to the speech and generation back ends. It holds this default until
     * initLanguage resolves a stored or app language.
     */
    private var code = "en_us"
    /**
     * Translate code matched against the language beans and persisted under ai_draw_language_code.
     */
    private var drawCode = ""
    /**
     * Read from Hawk in initData. A value other than 1, 2 or 3 selects neither back end, so
     * generation, speech and cleanup all do nothing.
     */
    private var aiMode = 0
    /**
     * Reconnect attempts already made. It is reset to 0 only when a LarkAiViewModel speech session
     * starts, so retries from typed generation draw on the same budget.
     */
    private var count = 0

    /**
     * Only a confirmed colour has an effect. The confirmed colour updates the 565 bytes and
     * parseColor together and then redraws the clock in the current position, so the preview and
     * the data sent to the device agree.
     */
    private val mOnColorPickerListener: OnColorPickerListener = object : OnColorPickerListener {
        override fun onColorConfirm(dialog: ColorPickerDialog, color: Int) {
            transColorTo565 = ColorUtils.transColorTo565(color)
            parseColor = color
            setTextStyle(timeTextDirection, color)
        }

        override fun onColorCancel(dialog: ColorPickerDialog) {
        }

        override fun onColorChange(dialog: ColorPickerDialog, color: Int) {
        }
    }

    /**
     * Keeps the inflated binding in the field as well as returning it, because the base class only
     * sees the generic ViewBinding type.
     */
    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        view: ViewGroup?
    ): ViewBinding {
        viewBinding =
            FragmentIflyDialCustomAutoCreateBitmapBinding.inflate(layoutInflater, view, false)
        return viewBinding
    }

    override fun createPresenter(): DialCustomPresenter {
        return DialCustomPresenter()
    }

    /**
     * No upfront request here; dial info is requested from initData and from setUserVisibleHint
     * through getDialInfo.
     */
    override fun requestData() {
    }

    companion object {
        @JvmStatic
        fun newInstance() = DialCustomAutoCreateBitmapFragment()
    }

    /**
     * Turning ads off always hides the banner container. Turning them on shows and reloads it only
     * inside China; outside China the container's visibility is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(onAdState: EventManager.OnAdState) {
        val isShowAd = onAdState.isShowAd
        if (!isShowAd) {
            viewBinding.adViewLl.visibility = View.GONE
        } else {
            if (LanguageUtil.getInstance().isInChina) {
                viewBinding.adViewLl.visibility = View.VISIBLE
                loadBannerAd()
            }
        }
    }

    /**
     * initData runs first. Even when it finishes the activity because the device is disconnected,
     * the listeners below are still attached.
     */
    override fun initView(view: View) {
        initData()

        viewBinding.tvDialCustomSave.setOnClickListener { saveDial() }
        viewBinding.iflyVincentFigureSoundIv.setOnClickListener(this)
        viewBinding.iflyVincentFigureCreateTv.setOnClickListener(this)
        viewBinding.iflyVincentFigureConfirmTv.setOnClickListener(this)
        viewBinding.iflyVincentFigureClearContentIv.setOnClickListener(this)
        viewBinding.iflyVincentFigureLanguageTv.setOnClickListener(this)
        viewBinding.ivPreview.setOnClickListener(this)
        viewBinding.radioGroup.setOnCheckedChangeListener(object :
            MultiLineRadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: MultiLineRadioGroup?, checkedId: Int) {
                checkedMultiLineRadioGroupId(checkedId)
            }
        })
        viewBinding.rgTextDirection.setOnCheckedChangeListener { _, checkedId ->
            checkedRadioGroupId(checkedId)
        }
        // Enables the create button and shows the clear icon only while the prompt holds at least
        // one character.
        viewBinding.iflyVincentFigureContentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val length: Int = s.length
                updateTextChanged(length > 0)
            }
        })
        // A touch on the background hides the keyboard when focus sits on something other than an
        // EditText.
        viewBinding.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val currentFocus = requireActivity().currentFocus
                    if (currentFocus != null) {
                        if (currentFocus !is EditText) {
                            hideKeyboard(currentFocus)
                        }
                    }
                }
            }
            // Returns false so the touch is not consumed and the views underneath still receive
            // it.
            false
        }
    }

    /**
     * Sets up the banner, resolves and checks the device, resets the clock colour, requests dial
     * info when the size is unknown, and attaches the volume callback of the chosen back end to
     * the wave view. When a MAC is stored but the device is not connected, the activity is
     * finished and nothing after that step runs.
     */
    private fun initData() {
        val initialized = App.getInstance().isInitialized
        // Worked case: if initialized is false, isShowAd is true and isInChina is true, the
        // right-hand side is false, so the else branch loads the banner at once without waiting.
        if (!initialized && (!App.getInstance().isShowAd || !LanguageUtil.getInstance().isInChina)) {
            //初始化
            viewBinding.adViewLl.visibility = View.GONE
            // waitForInitialization blocks, so it runs on its own thread and only the view changes
            // go back to the UI thread.
            Thread {
                try {
                    //等待广告SDK完全初始化完毕
                    App.getInstance().waitForInitialization()

                    //返回主线程 更新UI
                    requireActivity().runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }

                } catch (e: Exception) {
                    println("devlog-----" + e.message)
                }
            }.start()
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        }

        deviceMac = Hawk.get("DEVICE", "")
        if (deviceMac.isNotEmpty()) {
            try {
                // A failed cast or lookup leaves device null, and the check below then finishes
                // the activity.
                device =
                    FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (!judgeConnectStatus(true)) {
                activity?.finish()
                return
            }
        }

        // Default clock colour, the same conversion setDefaultDial and the first preset use.
        transColorTo565 = ColorUtils.transColorTo565(-1)

        // DEVICE_MODE_DIAL equal to 1 also makes setTextStyle use the second layout and makes the
        // twelfth button apply a fixed colour instead of opening the picker.
        val int: Int? = Hawk.get("DEVICE_MODE_DIAL", 0)
        if (int == 1) {
            viewBinding.rbTypeface12.setBackgroundResource(R.drawable.sel_typeface_radiobutton_14e214)
        }
        // On first creation reqWidth is still 0, so this normally asks the device. The answer only
        // arrives through onDialInfoOver once the fragment is registered on EventBus.
        if (reqWidth == 0 || reqHeight == 0) {
            getDialInfo()
        }

        aiMode = Hawk.get("ai_mode", 0)

        // 显示波形图
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina()) || aiMode == 2) {
            // The wave view receives dB levels from whichever back end the shared aiMode test
            // selects; with neither selected no callback is set.
            IflyAiViewModel.setDBCallBack(object : IflyAiViewModel.PcmDBCallBack {
                override fun callBack(db: Float) {
                    viewBinding.aiTranslateSoundGifWv.updateWaveData(db)
                }
            })
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina()) || aiMode == 3) {
            LarkAiViewModel.setDBCallBack(object : LarkAiViewModel.PcmDBCallBack {
                override fun callBack(db: Float) {
                    viewBinding.aiTranslateSoundGifWv.updateWaveData(db)
                }
            })
        }
    }

    /**
     * Resolves which language to use. The stored ai_draw_language_code comes first; without one,
     * the app_language string is used, with zh mapped to cn. The code is matched against each
     * bean's translateCode. On a match, code and the label come from that bean and LarkAiViewModel
     * is told the code. Otherwise a fixed default for the back end is applied. It runs on every
     * onResume, so a stored value changed while the fragment was paused is picked up.
     */
    private fun initLanguage() {
        val languageBeans: MutableList<LanguageBean> = ArrayList()
        if ((aiMode == 1 && LanguageUtil.getInstance().isInChina()) || aiMode == 2) {
            languageBeans.addAll(IflyLanguageUtil.getAllSpeechLanguageBean(requireActivity()))
        } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina()) || aiMode == 3) {
            languageBeans.addAll(LarkLanguageUtil.getAllLanguageBean(requireActivity()))
        }
        drawCode = Hawk.get("ai_draw_language_code", "")
        if (drawCode == "") {
            drawCode = requireActivity().getString(R.string.app_language)
            // Example: app_language zh with nothing stored gives drawCode cn. A bean whose
            // translateCode is cn then supplies code; without such a bean the first back end falls
            // back to zh_cn.
            if (drawCode == "zh") {
                drawCode = "cn"
            }
        }
        var isFind = false
        for (languageBean in languageBeans) {
            if (drawCode == languageBean.translateCode) {
                isFind = true
                code = languageBean.code
                viewBinding.iflyVincentFigureLanguageTv.text = languageBean.name
                Hawk.put("ai_draw_language_code", drawCode)
                // This call is made on a match whichever back end is selected.
                LarkAiViewModel.updateCreateBitmapLanguage(code)
                break
            }
        }
        // When aiMode selects neither back end, the list is empty, code and the label keep their
        // values, and drawCode is still persisted.
        if (!isFind) {
            if ((aiMode == 1 && LanguageUtil.getInstance().isInChina()) || aiMode == 2) {
                code = "zh_cn"
                drawCode = "cn"
                viewBinding.iflyVincentFigureLanguageTv.text =
                    requireActivity().getString(R.string.ai_translate_zh)
            } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina()) || aiMode == 3) {
                code = "en-US"
                drawCode = "en"
                viewBinding.iflyVincentFigureLanguageTv.text =
                    requireActivity().getString(R.string.ai_translate_en)
            }
            Hawk.put("ai_draw_language_code", drawCode)
        }
    }

    private fun updateTextChanged(status: Boolean) {
        if (status) {
            viewBinding.iflyVincentFigureCreateTv.isEnabled = true
            viewBinding.iflyVincentFigureClearContentIv.visibility = View.VISIBLE
        } else {
            viewBinding.iflyVincentFigureCreateTv.isEnabled = false
            viewBinding.iflyVincentFigureClearContentIv.visibility = View.INVISIBLE
        }
    }

    /**
     * The keyboard is closed through the window token of the view that currently holds focus.
     */
    private fun hideKeyboard(token: View) {
        val mInputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mInputMethodManager.hideSoftInputFromWindow(token.windowToken, 0)
    }

    /**
     * Clears the container first so a reload does not stack a second banner. Inside China the
     * width in dp is the screen width minus 38 and the banner view arrives through a callback.
     * Outside China an AdView of LARGE_BANNER size is added and loaded. Any exception is only
     * printed.
     */
    private fun loadBannerAd() {
        try {
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina) {
                val adWidth = DisplayUtil.getScreenWidthDp(requireActivity()) - 38
                // The DialCustomFragment class name is the key that onDestroy passes to
                // destroyBannerAd, so both calls must use the same key.
                ChinaAdUtils.showBannerAd(
                    requireActivity(),
                    adWidth,
                    DialCustomFragment::class.java.name,
                    object : ChinaAdUtils.BannerCallBack {
                        override fun callBack(view: View?) {
                            viewBinding.adViewLl.removeAllViews()
                            viewBinding.adViewLl.addView(view)
                        }
                    })
            } else {
                adView = AdView(requireActivity())
                adView?.adSize = AdSize.LARGE_BANNER
                if (App.getInstance().isFereFit()) {
                    adView?.adUnitId = "YOUR_FREEFIT_BANNER_AD_UNIT_ID"
                } else {
                    adView?.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
                }
                viewBinding.adViewLl.addView(adView)
                val adRequest = AdRequest.Builder().build()
                adView?.loadAd(adRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        // Re-reading the language here lets a choice made in SelectLanguageActivity show once this
        // fragment is resumed.
        initLanguage()
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    /**
     * Releases the ad views, drops the EventBus registration if setUserVisibleHint left one, and
     * stops the selected back end. The recorder is stopped only when a speech session is still
     * running.
     */
    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
        ChinaAdUtils.destroyBannerAd(DialCustomFragment::class.java.name)
        // Registration depends on visibility, so the check avoids unregistering a subscriber that
        // is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        when {
            (aiMode == 1 && LanguageUtil.getInstance().isInChina) || aiMode == 2 -> {
                IflyAiViewModel.stopCreateBitmap()
                if (isSpeech) {
                    PcmRecorder.stopRecording()
                }
            }
            (aiMode == 1 && !LanguageUtil.getInstance().isInChina) || aiMode == 3 -> {
                LarkAiViewModel.destroyCreateBitmap()
                if (isSpeech) {
                    PcmRecorder.stopRecording()
                }
            }
        }
    }


    /**
     * Draws the clock overlay for the first layout, timeLl. Its first child is a LinearLayout
     * holding the date and then the week day, and its second child is the time. The overlay is
     * removed and added back with new LayoutParams so that only the rules for the chosen position
     * apply. With DEVICE_MODE_DIAL equal to 1, or on isIenjoy, the work goes to setTextStyle2
     * instead.
     */
    private fun setTextStyle(position: Int, color: Int) {
        val int: Int? = Hawk.get("DEVICE_MODE_DIAL", 0)
        if (int == 1 || App.getInstance().isIenjoy) {
            setTextStyle2(position, color)
            return
        }
        mColor = if (color == 0) {
            resources.getColor(R.color.white)
        } else {
            color
        }
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        viewBinding.ivPreviewLl.removeView(viewBinding.timeLl)
        val layout: LinearLayout =  viewBinding.timeLl.getChildAt(0) as LinearLayout
        val tvDate = layout.getChildAt(0) as TextView
        val tvWeek = layout.getChildAt(1) as TextView
        val tvTime = viewBinding.timeLl.getChildAt(1) as TextView
        tvDate.setTextSize(15f)
        tvWeek.setTextSize(15f)
        tvTime.setTextSize(30f)
        tvDate.setTextColor(mColor)
        tvWeek.setTextColor(mColor)
        tvTime.setTextColor(mColor)

        val calendar = Calendar.getInstance()
        // Calendar months start at 0, hence the +1. Example: 5 March at 09:07 gives date 03-05 and
        // time 09:07.
        val month = calendar[Calendar.MONTH] + 1
        val week = calendar[Calendar.DAY_OF_WEEK]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        tvDate.text =
            "" + (if (month < 10) "0$month" else month) + '-' + if (day < 10) "0$day" else day
        tvWeek.text = getWeek(week)
        tvTime.text =
            "" + (if (hour < 10) "0$hour" else hour) + ':' + if (minute < 10) "0$minute" else minute

        // Positions 1 to 4 pin a corner with 50 px at the top or 60 px at the bottom, and 70 px at
        // the side. Position 5 centres the overlay. Any other value adds no rule, so the block
        // sits at the top-left with no margin.
        when (position) {
            1 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                // The second argument -1 equals RelativeLayout.TRUE.
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                params.topMargin = 50
                params.leftMargin = 70
            }
            2 -> {
                params.bottomMargin = 60
                params.leftMargin = 70
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            }
            3 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                params.topMargin = 50
                params.rightMargin = 70
            }
            4 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
                params.bottomMargin = 60
                params.rightMargin = 70
            }
            5 -> params.addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        // Loaded from assets on every redraw. Only the week day and the time get this font; the
        // date keeps the default one.
        val mFace = Typeface.createFromAsset(requireActivity().assets, "fonts/zhanku_high_end_black.TTF")
        tvWeek.typeface = mFace
        tvTime.typeface = mFace
        viewBinding.timeLl.layoutParams = params
        viewBinding.ivPreviewLl.addView(viewBinding.timeLl)
    }

    /**
     * Same steps for the second layout, timeL2, whose children are in the opposite order. Its
     * first child is the time, and its second is a LinearLayout holding the week day and then the
     * date. The date shows only the two-digit day. The corner margins differ as well: 75 px at the
     * side and 35 px at the bottom.
     */
    private fun setTextStyle2(position: Int, color: Int) {
        mColor = if (color == 0) {
            resources.getColor(R.color.white)
        } else {
            color
        }
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        viewBinding.ivPreviewLl.removeView(viewBinding.timeL2)
        val layout: LinearLayout =  viewBinding.timeL2.getChildAt(1) as LinearLayout
        val tvDate = layout.getChildAt(1) as TextView
        val tvWeek = layout.getChildAt(0) as TextView
        val tvTime = viewBinding.timeL2.getChildAt(0) as TextView
        tvDate.setTextSize(15f)
        tvWeek.setTextSize(15f)
        tvTime.setTextSize(30f)
        tvDate.setTextColor(mColor)
        tvWeek.setTextColor(mColor)
        tvTime.setTextColor(mColor)

        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH] + 1
        val week = calendar[Calendar.DAY_OF_WEEK]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        tvDate.text = "" + (if (day < 10) "0$day" else day)
        tvWeek.text = getWeek(week)
        tvTime.text =
            "" + (if (hour < 10) "0$hour" else hour) + ':' + if (minute < 10) "0$minute" else minute

        when (position) {
            1 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                params.topMargin = 50
                params.leftMargin = 70 + 5
            }
            2 -> {
                params.bottomMargin = 35
                params.leftMargin = 70 + 5
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            }
            3 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                params.topMargin = 50
                params.rightMargin = 70 + 5
            }
            4 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
                params.bottomMargin = 35
                params.rightMargin = 70 + 5
            }
            5 -> params.addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        val mFace = Typeface.createFromAsset(requireActivity().assets, "fonts/zhanku_high_end_black.TTF")
        tvWeek.typeface = mFace
        tvTime.typeface = mFace
        viewBinding.timeL2.layoutParams = params
        viewBinding.ivPreviewLl.addView(viewBinding.timeL2)
    }

    /**
     * Holds the last name returned. A value outside 1 to 7 returns the previous name unchanged, or
     * an empty string before any call.
     */
    var week: String = ""
    private fun getWeek(week: Int): String {
        when (week) {
            1 -> this.week = "Sun"
            2 -> this.week = "Mon"
            3 -> this.week = "Tue"
            4 -> this.week = "Wed"
            5 -> this.week = "Thur"
            6 -> this.week = "Fri"
            7 -> this.week = "Sat"
        }
        return this.week
    }

    /**
     * Handles the device's dial-info answer. It marks the data as received, fetches the
     * transparent background image when thumbnail rotation is supported, maps the dial type to
     * pixel size and corner radius, and initialises the selected back end. An unknown dial type
     * leaves the previous size, which is 0 on the first event, and the back end is then not
     * initialised.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialOver: EventManager.OnDialInfoOver) {
        println("trace-----DialCustomFragment---通过options获取到的bitmap--dialTYpe1:${onDialOver.dialTYpe}")
        isGetData = true

        val supportRotation: Boolean = Hawk.get("is_support_thumbnail_rotation")
        if (supportRotation) {
            val device_transparent_img_url: String = Hawk.get("device_transparent_img_url", "")
            // Without a cached URL, the server is asked with the key DEVICE_MODE-dialType. For
            // example, mode 3 and type 100 give 3-100, together with the firmware branch from
            // SPUtils.
            if (device_transparent_img_url.isEmpty()) {
                val version = SPUtils.getDevicePlateFirmwareCustomerBranch()
                val deviceType = Hawk.get("DEVICE_MODE", 0).toString() + "-" + onDialOver.dialTYpe
                val dataRepository: DataRepository = App.getInstance().repository
                dataRepository.getDeviceImageUrl("${deviceType}", version)
                    .compose<BaseResult<DeviceImageUrl>>(
                        RxSchedulers.rxSchedulerObservableHelper()
                    )
                    .subscribe(
                        Consumer { baseResult ->
                            val deviceImageUrl = baseResult?.resultData
                            val transparentImgUrl = deviceImageUrl?.backgroundSizeVO?.transparentImgUrl

                            // An empty answer stores an empty URL, so the next dial-info event
                            // asks the server again.
                            if (transparentImgUrl.isNullOrEmpty()) {
                                Hawk.put("device_transparent_img_url", "")
                                return@Consumer
                            }
                            Hawk.put("device_transparent_img_url", transparentImgUrl)
                            getBitmap(transparentImgUrl)
                        },
                        Consumer { throwable -> throwable.printStackTrace() })
            } else {
                getBitmap(device_transparent_img_url)
            }
        }

        // 按表盘类型设置分辨率和圆角
        when (onDialOver.dialTYpe) {
            // corners is the radius later passed to getRoundBitmapByShader. Square types use half
            // the width, for example 240 gives 120 and 466 gives 233, and several types share
            // identical values.
            1 -> {
                reqWidth = 240
                reqHeight = 240
                corners = 120
            }
            2 -> {
                reqWidth = 240
                reqHeight = 280
                corners = 0
            }
            3 -> {
                reqWidth = 360
                reqHeight = 360
                corners = 180
            }
            4 -> {
                reqWidth = 450
                reqHeight = 450
                corners = 225
            }
            17 -> {
                reqWidth = 240
                reqHeight = 283
                corners = 0
            }
            18 -> {
                reqWidth = 240
                reqHeight = 284
                corners = 0
            }
            19 -> {
                reqWidth = 240
                reqHeight = 286
                corners = 0
            }
            20 -> {
                reqWidth = 240
                reqHeight = 296
                corners = 0
            }
            21 -> {
                reqWidth = 320
                reqHeight = 390
                corners = 0
            }
            99 -> {
                reqWidth = 320
                reqHeight = 390
                corners = 90
            }
            100 -> {
                reqWidth = 466
                reqHeight = 466
                corners = 233
            }
            101 -> {
                reqWidth = 410
                reqHeight = 502
                corners = 90
            }
            102 -> {
                reqWidth = 416
                reqHeight = 416
                corners = 208
            }
            103 -> {
                reqWidth = 240
                reqHeight = 280
                corners = 54
            }
            104 -> {
                reqWidth = 240
                reqHeight = 296
                corners = 60
            }
            105, 119 -> {
                reqWidth = 360
                reqHeight = 360
                corners = 180
            }
            106 -> {
                reqWidth = 240
                reqHeight = 296
                corners = 54
            }
            107 -> {
                reqWidth = 240
                reqHeight = 286
                corners = 45
            }
            108 -> {
                reqWidth = 320
                reqHeight = 172
                corners = 20
            }
            109 -> {
                reqWidth = 320
                reqHeight = 358
                corners = 10
            }
            110 -> {
                reqWidth = 296
                reqHeight = 240
                corners = 40
            }
            111 -> {
                reqWidth = 240
                reqHeight = 280
                corners = 48
            }
            112, 120, 121 -> {
                reqWidth = 240
                reqHeight = 240
                corners = 120
            }
            113 -> {
                reqWidth = 240
                reqHeight = 240
                corners = 14
            }
            114 -> {
                reqWidth = 160
                reqHeight = 80
                corners = 10
            }
            115 -> {
                reqWidth = 160
                reqHeight = 80
                corners = 0
            }
            116 -> {
                reqWidth = 240
                reqHeight = 296
                corners = 60
            }
            117 -> {
                reqWidth = 320
                reqHeight = 390
                corners = 90
            }
            118 -> {
                reqWidth = 320
                reqHeight = 375
                corners = 88
            }
            122 -> {
                reqWidth = 280
                reqHeight = 282
                corners = 52
            }
            123 -> {
                reqWidth = 240
                reqHeight = 320
                corners = 0
            }
            124, 171 -> {
                reqWidth = 320
                reqHeight = 200
                corners = 10
            }
            125, 170 -> {
                reqWidth = 412
                reqHeight = 412
                corners = 206
            }
            126 -> {
                reqWidth = 296
                reqHeight = 240
                corners = 30
            }
            160 -> {
                reqWidth = 320
                reqHeight = 172
                corners = 20
            }
            161 -> {
                reqWidth = 296
                reqHeight = 240
                corners = 40
            }
            162 -> {
                reqWidth = 240
                reqHeight = 240
                corners = 0
            }
            163 -> {
                reqWidth = 160
                reqHeight = 80
                corners = 10
            }
            164 -> {
                reqWidth = 160
                reqHeight = 80
                corners = 0
            }
            165, 168 -> {
                reqWidth = 240
                reqHeight = 240
                corners = 120
            }
            166 -> {
                reqWidth = 240
                reqHeight = 240
                corners = 0
            }
            167 -> {
                reqWidth = 284
                reqHeight = 240
                corners = 40
            }
            169 -> {
                reqWidth = 240
                reqHeight = 320
                corners = 0
            }
        }
        // The IflyAiViewModel back end is given the size; the LarkAiViewModel back end is given
        // the context and the current language code.
        if (reqWidth != 0 && reqHeight != 0) {
            if ((aiMode == 1 && LanguageUtil.getInstance().isInChina) || aiMode == 2) {
                IflyAiViewModel.initCreateBitmap(reqWidth, reqHeight)
            } else if ((aiMode == 1 && !LanguageUtil.getInstance().isInChina) || aiMode == 3) {
                LarkAiViewModel.initCreateBitmap(requireActivity(), code)
            }
        }
    }

    /**
     * Glide loads the image asynchronously. If the user saves before it arrives, scrBfBitmap is
     * still null and sendDialData reports a failed transfer when rotation is supported.
     */
    private fun getBitmap(url: String) {
        Glide.with(requireActivity())
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    scrBfBitmap = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    scrBfBitmap = null
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    scrBfBitmap = null
                }
            })
    }

    /**
     * The three onDialType overloads share a name, and EventBus picks one by the event type. Any
     * nonzero state counts as a failure: the pending timeout is dropped and message 0 is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(state: EventManager.OnDialInfoState) {
        if (state.state != 0) {
            hideLoading()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(state: EventManager.OnDialSyncOverzk) {
        println("devlog------------OnDialSyncOverzk")

        // Removing message 0 cancels the 5-minute transfer timeout set in saveDial before success
        // is reported.
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(state: EventManager.OnDialSyncFailedzk) {
        // Removing the pending message 0 first avoids a second failure toast when the timeout
        // would have fired later.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }

    /**
     * One handler carries every timeout and retry, so a pending message can be cancelled by its
     * code. Messages arriving after the activity is gone or finishing are dropped.
     * Handler(Callback) uses the Looper of the thread that constructs the fragment.
     */
    @SuppressLint("HandlerLeak")
    val handler: Handler = Handler(Handler.Callback { msg ->
        if (activity == null || requireActivity().isFinishing) {
            return@Callback false
        }
        when (msg.what) {
            // Message 0 is both a transfer failure and the 5-minute timeout from saveDial; either
            // way it unlocks isSendData.
            0 -> {
                isSendData = false
                showToast(getString(R.string.transmission_fail))
                hideLoading()
            }
            1 -> {
                isSendData = false
                showToast(getString(R.string.transmission_success))
                hideLoading()
            }
            // Message 2 is the 10-second generation timeout. useBitmap cancels it when a result
            // arrives.
            2 -> {
                showToast(getString(R.string.ifly_ai_vincent_figure_create_bitmap_faied_toast))
                hideLoading()
            }
            // Message 3 is posted 5 s after a LarkAiViewModel speech session starts and re-posted
            // 2 s after each new partial text, so generation starts once the text has stopped
            // changing.
            3 -> {
                stopSpeechAndCreateBitmap()
            }
            // Messages 4 and 5 are the 2-second retries from reconnect. Each one runs only if
            // isSpeech still matches the mode it was posted for.
            4 -> {
                if (isSpeech) {
                    startSpeechBitmap()
                }
            }
            5 -> {
                if (!isSpeech) {
                    createBitmap(viewBinding.iflyVincentFigureContentEt.text.toString())
                }
            }
        }
        false
    })

    /**
     * Failing preconditions post message 0, which clears isSendData and hides the loading dialog
     * posted by saveDial. Otherwise the dial goes to the device, and the outcome comes back
     * through the OnDialSyncOverzk and OnDialSyncFailedzk events or through the 5-minute timeout.
     */
    private fun sendDialData() {
        if (dialBitmap == null) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            println("trace----------图片为空")
            return
        }

        val supportRotation: Boolean = Hawk.get("is_support_thumbnail_rotation")
        if (supportRotation) {
            if (scrBfBitmap == null){
                handler.removeMessages(0)
                handler.sendEmptyMessage(0)
                println("trace----------图片为空")
                return
            }
        }
        device?.enterMakeDial(
            dialBitmap,
            reqWidth,
            reqHeight,
            transColorTo565,
            timeTextDirection,
            scrBfBitmap
        )
    }

    /**
     * Registration here is what lets onDialInfoOver, onAdState and the transfer events reach this
     * fragment. Each time the fragment becomes visible, dial info is requested again unless it has
     * already arrived.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        println("devlog------------isVisibleToUser==$isVisibleToUser")
        if (isVisibleToUser) {
            EventBus.getDefault().register(this)
            getDialInfo()
        } else {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Resolves the device lazily from the stored MAC when it is still null. It asks for dial info
     * only while connected and only until the first answer has set isGetData.
     */
    private fun getDialInfo() {
        if (device == null) {
            try {
                device = FirBluetoothManager.getInstance()
                    .getDevice(Hawk.get("DEVICE")) as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        println("devlog------------isVisibleToUser==$device--${judgeConnectStatus(true)}--$isGetData")
        if (judgeConnectStatus(true) && !isGetData) {
            device?.getDialInfo()
        }
    }

    /**
     * Checks in order that the activity is alive, that a device is known and that it is connected.
     * The first failing check returns false, with a toast when isToast is set.
     */
    private fun judgeConnectStatus(isToast: Boolean): Boolean {
        if (activity == null || requireActivity().isFinishing) {
            return false
        }
        if (device == null) {
            if (isToast) {
                showToast(getString(R.string.no_bind_device_please_bind))
            }
            return false
        }
        if (!device!!.isConnected) {
            if (isToast) {
                showToast(R.string.device_not_connect)
            }
            return false
        }
        return true
    }

    /**
     * Hides both clock overlays and restores the white colour, the centred position and the first
     * colour button. This returns the editor to its state before confirmation.
     */
    private fun setDefaultDial() {
        viewBinding.timeL2.visibility = View.GONE
        viewBinding.timeLl.visibility = View.GONE
        cropPath = ""
        transColorTo565 = ColorUtils.transColorTo565(-1)
        timeTextDirection = 5
        parseColor = Color.WHITE
        viewBinding.radioGroup.check(R.id.rbTypeface1)
        viewBinding.rgTextDirection.check(R.id.rbTextDirectionMid)
        radioGroupIndex = 11
    }

    /**
     * Shows the overlay that matches the layout choice in setTextStyle and re-checks the colour
     * button for radioGroupIndex. For isIenjoy, the preview width follows the dial's aspect ratio.
     * Example: a 240 × 296 dial in a 592 px tall preview gives a width of 240 × 592 / 296 = 480.
     */
    private fun setTimeAndPosition() {
        val int: Int? = Hawk.get("DEVICE_MODE_DIAL", 0)
        if (int == 1 || App.getInstance().isIenjoy) {
            if (App.getInstance().isIenjoy) {
                val layoutParams = viewBinding.ivPreviewLl.layoutParams
                layoutParams.width =
                    (reqWidth * 1.0 * viewBinding.ivPreviewLl.height / reqHeight).toInt()
            }
            viewBinding.timeL2.visibility = View.VISIBLE
        } else {
            viewBinding.timeLl.visibility = View.VISIBLE
        }

        // Index 11, used by setDefaultDial and by the twelfth button, checks the first button, the
        // same as 0.
        when (radioGroupIndex) {
            0 -> viewBinding.radioGroup.check(R.id.rbTypeface1)
            1 -> viewBinding.radioGroup.check(R.id.rbTypeface2)
            2 -> viewBinding.radioGroup.check(R.id.rbTypeface3)
            3 -> viewBinding.radioGroup.check(R.id.rbTypeface4)
            4 -> viewBinding.radioGroup.check(R.id.rbTypeface5)
            5 -> viewBinding.radioGroup.check(R.id.rbTypeface6)
            6 -> viewBinding.radioGroup.check(R.id.rbTypeface7)
            7 -> viewBinding.radioGroup.check(R.id.rbTypeface8)
            8 -> viewBinding.radioGroup.check(R.id.rbTypeface9)
            9 -> viewBinding.radioGroup.check(R.id.rbTypeface10)
            10 -> viewBinding.radioGroup.check(R.id.rbTypeface11)
            11 -> viewBinding.radioGroup.check(R.id.rbTypeface1)
        }
    }

    @Synchronized
    fun saveDial() {
        if (SPUtils.getBattery() < 20) {
            ToastUtils.showToast(getString(R.string.low_battery_toast))
            return
        }
        if (!AppUtils.checked(requireActivity())) {
            return
        }
        if (dialBitmap == null) {
            showToast(getString(R.string.please_select_bg_tip))
            return
        }

        // The device is looked up again from deviceMac so the connection check uses the current
        // instance. A failed lookup keeps the previous value.
        try {
            device = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (!judgeConnectStatus(true)) {
            return
        }
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
            return
        }

        if (judgeConnectStatus(true) && !isSendData) {
            showLoading(getString(R.string.sync_data_wait_a_moment))
            handler.removeMessages(0)
            // 5 × 60 × 1000 = 300000 ms. If neither result event arrives within that time, message
            // 0 reports failure.
            handler.sendEmptyMessageDelayed(0, 5 * 60 * 1000.toLong())
            isSendData = true
            sendDialData()
        }
    }

    /**
     * Each preset keeps the 565 bytes, parseColor, the drawn overlay and radioGroupIndex in step.
     * -1 is Color.WHITE. For the twelfth button, DEVICE_MODE_DIAL equal to 1 applies a fixed
     * colour; otherwise a colour picker opens and the colour changes only when it is confirmed.
     */
    fun checkedMultiLineRadioGroupId(checkedId: Int) {
        when (checkedId) {
            R.id.rbTypeface1 -> {
                transColorTo565 = ColorUtils.transColorTo565(-1)
                parseColor = -1
                setTextStyle(timeTextDirection, -1)
                radioGroupIndex = 0
            }
            R.id.rbTypeface2 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.BLACK)
                parseColor = Color.BLACK
                setTextStyle(timeTextDirection, Color.BLACK)
                radioGroupIndex = 1
            }
            R.id.rbTypeface3 -> {
                transColorTo565 = ColorUtils.transColorTo565("#F5222D".toColorInt())
                parseColor = "#F5222D".toColorInt()
                setTextStyle(timeTextDirection, "#F5222D".toColorInt())
                radioGroupIndex = 2
            }
            R.id.rbTypeface4 -> {
                transColorTo565 = ColorUtils.transColorTo565("#FA8C16".toColorInt())
                parseColor = "#FA8C16".toColorInt()
                setTextStyle(timeTextDirection, "#FA8C16".toColorInt())
                radioGroupIndex = 3
            }
            R.id.rbTypeface5 -> {
                transColorTo565 = ColorUtils.transColorTo565("#FADB14".toColorInt())
                parseColor = "#FADB14".toColorInt()
                setTextStyle(timeTextDirection, "#FADB14".toColorInt())
                radioGroupIndex = 4
            }
            R.id.rbTypeface6 -> {
                transColorTo565 = ColorUtils.transColorTo565("#389E0D".toColorInt())
                parseColor = "#389E0D".toColorInt()
                setTextStyle(timeTextDirection, "#389E0D".toColorInt())
                radioGroupIndex = 5
            }
            R.id.rbTypeface7 -> {
                transColorTo565 = ColorUtils.transColorTo565("#13C2C2".toColorInt())
                parseColor = "#13C2C2".toColorInt()
                setTextStyle(timeTextDirection, "#13C2C2".toColorInt())
                radioGroupIndex = 6
            }
            R.id.rbTypeface8 -> {
                transColorTo565 = ColorUtils.transColorTo565("#40A9FF".toColorInt())
                parseColor = "#40A9FF".toColorInt()
                setTextStyle(timeTextDirection, "#40A9FF".toColorInt())
                radioGroupIndex = 7
            }
            R.id.rbTypeface9 -> {
                transColorTo565 = ColorUtils.transColorTo565("#1D39C4".toColorInt())
                parseColor = "#1D39C4".toColorInt()
                setTextStyle(timeTextDirection, "#1D39C4".toColorInt())
                radioGroupIndex = 8
            }
            R.id.rbTypeface10 -> {
                transColorTo565 = ColorUtils.transColorTo565("#9254DE".toColorInt())
                parseColor = "#9254DE".toColorInt()
                setTextStyle(timeTextDirection, "#9254DE".toColorInt())
                radioGroupIndex = 9
            }
            R.id.rbTypeface11 -> {
                transColorTo565 = ColorUtils.transColorTo565("#F759AB".toColorInt())
                parseColor = "#F759AB".toColorInt()
                setTextStyle(timeTextDirection, "#F759AB".toColorInt())
                radioGroupIndex = 10
            }
            R.id.rbTypeface12 -> {
                val int: Int? = Hawk.get("DEVICE_MODE_DIAL", 0)
                if (int == 1) {
                    transColorTo565 = ColorUtils.transColorTo565("#14E214".toColorInt())
                    parseColor = "#14E214".toColorInt()
                    setTextStyle(timeTextDirection, "#14E214".toColorInt())
                    radioGroupIndex = 11
                } else {
                    // The picker needs a live context, so it is skipped when the fragment is
                    // detached or the activity is finishing.
                    if (isAdded && context != null && !requireActivity().isFinishing) {
                        val picker = ColorPickerDialog(
                            context,
                            resources.getColor(R.color.colorPrimary),
                            false,
                            mOnColorPickerListener
                        )
                        picker.dialog.setTitle("")
                        picker.show()
                        radioGroupIndex = 11
                    }
                }
            }
        }
    }

    /**
     * An unknown id keeps the previous direction. Either way the overlay is redrawn with the
     * current colour.
     */
    private fun checkedRadioGroupId(checkedId: Int) {
        when (checkedId) {
            R.id.rbTextDirectionLeftTop -> timeTextDirection = 1
            R.id.rbTextDirectionLeftBottom -> timeTextDirection = 2
            R.id.rbTextDirectionRightTop -> timeTextDirection = 3
            R.id.rbTextDirectionRightBottom -> timeTextDirection = 4
            R.id.rbTextDirectionMid -> timeTextDirection = 5
        }
        setTextStyle(timeTextDirection, parseColor)
    }

    /**
     * Tapping the image while the overlay editor is open goes back to the prompt view and discards
     * the overlay choices.
     */
    private fun preview() {
        if (viewBinding.iflyVincentFigureCl.visibility == View.VISIBLE) {
            viewBinding.iflyVincentFigureCl.visibility = View.GONE
            viewBinding.tvPreview.visibility = View.GONE
            viewBinding.iflyVincentFigureLl.visibility = View.VISIBLE
            // 恢复默认显示
            setDefaultDial()
        }
    }

    /**
     * With an unknown size it only asks the device and returns, so the user has to tap again once
     * dial info has arrived. Empty text is ignored before the loading dialog appears.
     */
    fun getAiBitmap(content: String) {
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
            return
        }
        if (content.isEmpty()) return
        showLoading(getString(R.string.loading))
        createBitmap(content)
    }

    /**
     * Arms the 10-second timeout before calling the back end, so a back end that never calls back
     * still ends with a failure toast. IflyAiViewModel results are used only when isFinish is
     * true. A LarkAiViewModel callback without a connection cancels the timeout and goes to
     * reconnect.
     */
    private fun createBitmap(content: String) {
        handler.removeMessages(2)
        handler.sendEmptyMessageDelayed(2, 10 * 1000) // 10s调用出图
        when {
            (aiMode == 1 && LanguageUtil.getInstance().isInChina) || aiMode == 2 -> {
                IflyAiViewModel.createBitmap(
                    content,
                    object : IflyAiViewModel.BitmapCallBack {
                        override fun callBack(bitmap: Bitmap?, isFinish: Boolean) {
                            if (isFinish) {
                                useBitmap(bitmap)
                            }
                        }
                    })
            }
            (aiMode == 1 && !LanguageUtil.getInstance().isInChina) || aiMode == 3 -> {
                LarkAiViewModel.createBitmap(
                    content,
                    reqWidth,
                    reqHeight,
                    object : LarkAiViewModel.BitmapCallBack {
                        override fun callBack(
                            bitmap: Bitmap?,
                            content: String?,
                            isConnect: Boolean
                        ) {
                            if (!isConnect) {
                                handler.removeMessages(2)
                                reconnect()
                            } else {
                                useBitmap(bitmap)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Cancels the generation timeout first. A null bitmap keeps the previous dialBitmap, but
     * updateBitmap still shows the failure toast.
     */
    private fun useBitmap(bitmap: Bitmap?) {
        handler.removeMessages(2)
        if (bitmap != null) {
            setDialBitmap(bitmap)
        }
        updateBitmap(bitmap)
    }

    /**
     * When the size is still unknown, the width and radius come from the bitmap, for example 512
     * wide gives corners 256, while reqHeight keeps its value. The stored dial uses a black fill
     * colour.
     */
    private fun setDialBitmap(bit: Bitmap) {
        if (reqWidth == 0 || reqHeight == 0) {
            reqWidth = bit.width
            corners = bit.width / 2
        }
        dialBitmap = ImgToBmpUtil.getRoundBitmapByShader(
            bit,
            reqWidth,
            reqHeight,
            corners,
            0,
            Color.parseColor("#000000")
        )
        println("trace------DialCustomFragment--bit.width==${dialBitmap?.width}---bit.height==${dialBitmap?.height}")
    }

    /**
     * Callbacks may arrive off the main thread, so the view work is posted to the UI thread. The
     * preview is cut again from dialBitmap with a white fill. Afterwards the create button offers
     * regeneration and the confirm button is shown.
     */
    private fun updateBitmap(mBitmap: Bitmap?) {
        requireActivity().runOnUiThread(object : Runnable {
            override fun run() {
                hideLoading()
                if (mBitmap != null) {
                    if (dialBitmap != null) {
                        val ienjoy = App.getInstance().isIenjoy
                        if (ienjoy) {
                            val layoutParams = viewBinding.ivPreviewLl.layoutParams
                            layoutParams.width =
                                (reqWidth * 1.0 * viewBinding.ivPreviewLl.height / reqHeight).toInt()
                        }
                        Glide.with(this@DialCustomAutoCreateBitmapFragment)
                            .load(
                                ImgToBmpUtil.getRoundBitmapByShader(
                                    dialBitmap,
                                    reqWidth,
                                    reqHeight,
                                    corners,
                                    0,
                                    Color.parseColor("#FFFFFF")
                                )
                            ).into(viewBinding.ivPreview)

                        viewBinding.iflyVincentFigureCreateTv.text =
                            getString(R.string.ifly_ai_vincent_figure_recreate_btn)
                        viewBinding.iflyVincentFigureConfirmTv.visibility = View.VISIBLE
                    }
                } else {
                    showToast(getString(R.string.ifly_ai_vincent_figure_create_bitmap_faied_toast))
                }
            }
        })
    }

    /**
     * Continues to speech input only when every audio permission is granted; a denial does
     * nothing.
     */
    private fun checkAudioPermission() {
        PermissionX.init(this)
            .permissions(*PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    getTextContent()
                }
            }
    }

    /**
     * Starts a single speech session: with an unknown size it only asks the device, and while
     * isSpeech is set a second call returns. With IflyAiViewModel, the final text is written into
     * the prompt and the session ends without starting generation. With LarkAiViewModel, the retry
     * budget is reset and startSpeechBitmap drives recognition and the automatic generation.
     */
    private fun getTextContent() {
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
            return
        }

        if (isSpeech) return
        viewBinding.iflyVincentFigureCreateTv.isEnabled = false
        viewBinding.iflyVincentFigureContentEt.isEnabled = false
        viewBinding.iflyVincentFigureContentEt.setText("")
        isSpeech = true
        when {
            (aiMode == 1 && LanguageUtil.getInstance().isInChina) || aiMode == 2 -> {
                viewBinding.aiTranslateSoundGifWv.visibility = View.VISIBLE
                PcmRecorder.startRecording(-1)
                IflyAiViewModel.startSpeechToText(
                    2,
                    code,
                    object : IflyAiViewModel.SpeechCallBack {
                        override fun callBack(result: String?, isFinish: Boolean) {
                            requireActivity().runOnUiThread(object : Runnable {
                                override fun run() {
                                    if (isFinish) {
                                        // Skipping an identical result avoids resetting the field
                                        // and its cursor for no change.
                                        if (!result.isNullOrEmpty() && result != viewBinding.iflyVincentFigureContentEt.text.toString()) {
                                            viewBinding.iflyVincentFigureContentEt.setText(result)
                                        }
                                        endSpeech()
                                    }
                                }
                            })
                        }
                    })
            }
            (aiMode == 1 && !LanguageUtil.getInstance().isInChina) || aiMode == 3 -> {
                count = 0
                PcmRecorder.startRecording(-1)
                if (!LarkAiViewModel.isConnectSpeechDraw()) {
                    // The loading dialog stays until startSpeechBitmap finds the connection ready
                    // or reconnect gives up.
                    showLoading("")
                }
                startSpeechBitmap()
            }
        }

    }

    /**
     * Example: message 3 is first due at 5 s. Partial text at 1 s moves it to 3 s, and partial
     * text at 2.5 s moves it to 4.5 s, when stopSpeechAndCreateBitmap runs. A lost connection
     * cancels message 3 and hands over to reconnect.
     */
    private fun startSpeechBitmap() {
        handler.sendEmptyMessageDelayed(3, 5 * 1000)// 5s后调用创建bitmap
        if (LarkAiViewModel.isConnectSpeechDraw()) {
            hideLoading()
            viewBinding.aiTranslateSoundGifWv.visibility = View.VISIBLE
        }
        LarkAiViewModel.startSpeechBitmap(object : LarkAiViewModel.BitmapCallBack {
            override fun callBack(bitmap: Bitmap?, content: String?, isConnect: Boolean) {
                if (!isConnect) {
                    handler.removeMessages(3)
                    reconnect()
                } else {
                    if (!content.isNullOrEmpty()) {
                        handler.removeMessages(3)
                        handler.sendEmptyMessageDelayed(3, 2000) // 2s后调用创建bitmap
                        requireActivity().runOnUiThread(object : Runnable {
                            override fun run() {
                                viewBinding.iflyVincentFigureContentEt.setText(content)
                            }
                        })
                    }
                }
            }
        })
    }

    /**
     * Allows three attempts, while count goes from 0 up to 3. Each attempt re-initialises
     * LarkAiViewModel and after 2 s retries either speech, with message 4, or typed generation,
     * with message 5. Once the budget is used up, it shows a disconnect toast on the UI thread,
     * ends any speech session and hides the loading dialog.
     */
    private fun reconnect() {
        if (count < 3) {
            count++
            LarkAiViewModel.initCreateBitmap(requireActivity(), code)
            if (isSpeech) {
                handler.removeMessages(4)
                handler.sendEmptyMessageDelayed(4, 2000) // 2s后重新调用创建bitmap
            } else {
                handler.removeMessages(5)
                handler.sendEmptyMessageDelayed(5, 2000) // 2s后重新调用创建bitmap
            }
        } else {
            requireActivity().runOnUiThread(object : Runnable {
                override fun run() {
                    showToast(requireActivity().getString(R.string.app_ai_toast_disconnected))
                    if (isSpeech) {
                        endSpeech()
                    }
                    hideLoading()
                }
            })
        }
    }

    private fun selectLanguage() {
        // The chosen language is read back from storage by initLanguage when this fragment
        // resumes.
        SelectLanguageActivity.newInstance(requireActivity(), 1)
    }

    /**
     * Restores the input after speech. The create button is enabled only when text was recognised,
     * and the recorder is stopped.
     */
    private fun endSpeech() {
        viewBinding.aiTranslateSoundGifWv.visibility = View.INVISIBLE
        if (viewBinding.iflyVincentFigureContentEt.text.toString().isNotEmpty()) {
            viewBinding.iflyVincentFigureCreateTv.isEnabled = true
        }
        viewBinding.iflyVincentFigureContentEt.isEnabled = true
        isSpeech = false
        PcmRecorder.stopRecording()
    }

    /**
     * Every button routed here needs a stored login token first. The save button has its own
     * listener and is not gated by this check.
     */
    override fun onClick(v: View?) {
        if (!(Hawk.get("HAS_TOKEN", false))) {
            showToast(R.string.loginFirstOfAllTip)
            return
        }
        when (v?.id) {
            R.id.ifly_vincent_figure_create_tv -> {
                val content = viewBinding.iflyVincentFigureContentEt.text.toString()
                getAiBitmap(content)
            }
            R.id.ifly_vincent_figure_clear_content_iv -> {
                viewBinding.iflyVincentFigureContentEt.setText("")
            }
            // Switches from the prompt view to the overlay editor and shows the clock for the
            // current colour and position.
            R.id.ifly_vincent_figure_confirm_tv -> {
                viewBinding.iflyVincentFigureCl.visibility = View.VISIBLE
                viewBinding.tvPreview.visibility = View.VISIBLE
                viewBinding.iflyVincentFigureLl.visibility = View.GONE
                setTimeAndPosition()
            }
            R.id.ivPreview -> {
                preview()
            }
            R.id.ifly_vincent_figure_sound_iv -> {
                checkAudioPermission()
            }
            R.id.ifly_vincent_figure_language_tv -> {
                selectLanguage()
            }
        }
    }

    /**
     * Used only by the LarkAiViewModel path, from message 3. It ends recording before generating
     * from the recognised text. A lost connection here shows a toast and re-initialises the back
     * end once, without going through reconnect's retry budget.
     */
    private fun stopSpeechAndCreateBitmap() {
        isSpeech = false
        viewBinding.iflyVincentFigureContentEt.isEnabled = true
        PcmRecorder.stopRecording()
        viewBinding.aiTranslateSoundGifWv.visibility = View.INVISIBLE
        val content = viewBinding.iflyVincentFigureContentEt.text.toString()
        // With no recognised text, nothing is generated and any loading dialog still shown is
        // closed.
        if (content.isEmpty()) {
            hideLoading()
            return
        }
        showLoading(getString(R.string.loading))
        handler.removeMessages(2)
        // The 10-second timeout is armed again because this is a new generation request; useBitmap
        // cancels it.
        handler.sendEmptyMessageDelayed(2, 10 * 1000) // 10s调用出图
        LarkAiViewModel.stopSpeechAndCreateBitmap(
            content,
            reqWidth,
            reqHeight,
            object : LarkAiViewModel.BitmapCallBack {
                override fun callBack(bitmap: Bitmap?, content: String?, isConnect: Boolean) {
                    if (!isConnect) {
                        requireActivity().runOnUiThread(object : Runnable {
                            override fun run() {
                                showToast(requireActivity().getString(R.string.app_ai_toast_disconnected))
                                hideLoading()
                            }
                        })
                        LarkAiViewModel.initCreateBitmap(requireActivity(), code)
                    } else {
                        useBitmap(bitmap)
                    }
                }
            })
    }

}
