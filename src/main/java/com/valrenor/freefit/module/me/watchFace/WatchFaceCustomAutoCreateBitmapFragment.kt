/*
 * Lets the user turn a typed or spoken prompt into an AI-generated picture, preview it as a watch
 * face with time text over it, and send it to the connected watch. Startup reads the dial size,
 * font mode and feature flags from Hawk, then sets up the preview, the speech level callbacks and
 * the ads. aiMode picks IflyAiViewModel or NewLarkAiViewModel for speech and picture creation, and
 * the returned bitmap becomes both the rounded preview and dialBitmap. Saving sends dialBitmap
 * with the chosen text color and position through the device, sometimes after a BmpConvert step.
 * Timeouts and deferred steps run as numbered messages on the main-thread handler, and EventBus
 * events report dial info and transfer results.
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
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
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.ifly.SelectLanguageActivity
import com.valrenor.freefit.module.ifly.bean.LanguageBean
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.IflyLanguageUtil
import com.valrenor.freefit.module.ifly.util.PcmRecorder
import com.valrenor.freefit.module.lark.util.LarkLanguageUtil
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceCustomPresenter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceCustomView
import com.valrenor.freefit.module.me.watchFace.util.FileUtils
import com.valrenor.freefit.module.me.watchFace.util.LayoutUtils
import com.valrenor.freefit.module.me.watchFace.util.MapOfResIdUtils
import com.valrenor.freefit.module.me.watchFace.util.MapOfWatchFaceType
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ColorUtils
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.ImgToBmpUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.PermissionFragmentHelper
import com.valrenor.freefit.utils.PermissionState
import com.valrenor.freefit.utils.ToastUtils
import com.velteno.colorpicker.ColorPickerDialog
import com.velteno.colorpicker.OnColorPickerListener
import com.google.android.gms.ads.AdSize
import com.jieli.bmp_convert.BmpConvert
import com.jieli.bmp_convert.OnConvertListener
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment serves as its own presenter view and click listener, so the presenter's thumbnail
 * and recommendation results come back through the WatchFaceCustomView overrides near the end of
 * the class.
 */
class WatchFaceCustomAutoCreateBitmapFragment : BaseFragment<WatchFaceCustomView, WatchFaceCustomPresenter, ViewBinding>(),
    WatchFaceCustomView, View.OnClickListener {
    /**
     * Set in getViewBinding, and every other method assumes it has been inflated before it runs.
     */
    lateinit var viewBinding: FragmentIflyDialCustomAutoCreateBitmapBinding
    /**
     * Stays null until judgeConnectStatus looks the device up; calls made through ?. quietly do
     * nothing while it is null.
     */
    var device: FreeFitDevice? = null
    /**
     * dialTYpe is read from Hawk "dial_type", where 0 means the size is not yet known; deviceMode
     * is joined with it to build the thumbnail type key.
     */
    private var dialTYpe: Int = 0
    private var deviceMode: Int = 0

    //毛玻璃透明部分使用的图片
    var scrBfBitmap: Bitmap? = null
    /**
     * reqWidth and reqHeight give the dial resolution in pixels; 0 means unknown, and while either
     * is 0, creating and sending stop after asking the device for dial info.
     */
    var reqWidth: Int = 0
    var reqHeight: Int = 0
    /**
     * Corner radius used when rounding the picture; it comes from the dial config or, as a
     * fallback, from half the picture width.
     */
    private var corners = 0
    /**
     * The rounded, black-backed picture at the dial size that sendDialData sends; it stays null
     * until a picture has been created.
     */
    var dialBitmap: Bitmap? = null

    //设置时间文字颜色
    var transColorTo565: ByteArray? = null

    //设置时间文字所在位置上下左右   从上开始时钟方向
    var timeTextDirection: Int = 5

    /**
     * Current ARGB color of the time text, which is also the starting color of the color picker.
     */
    private var parseColor: Int = Color.WHITE
    /**
     * Set to true when a transfer starts and cleared only by handler messages 0 or 1, so a second
     * save tap in between does nothing.
     */
    private var isSendData: Boolean = false

    /**
     * Read from Hawk "ai_mode" and combined with isInChina to choose the backend: (1 in China) or
     * 2 uses Ifly, (1 outside China) or 3 uses Lark, and any other value, such as 0, wires
     * neither.
     */
    private var aiMode = 0
    /**
     * True while a recording session runs; it gates getTextContent, handler messages 4 and 5, and
     * stopping the recorder in onDestroy.
     */
    var isSpeech = false
    /**
     * Language code passed to the speech and drawing calls; initLanguage replaces it with the code
     * of the matched LanguageBean.
     */
    private var code = "en_us"
    /**
     * translateCode kept under Hawk "ai_draw_language_code" and used to find the entry in the
     * language list.
     */
    private var drawCode = ""
    /**
     * Registered in initView; an OK result makes initLanguage re-read the stored language.
     */
    private lateinit var languageLauncher: ActivityResultLauncher<Intent>

    /**
     * Captured once when the fragment is created, so the preview shows that moment's date and time
     * and does not tick.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Each message code is one deferred UI step, and the delayed ones act as timeouts that
     * removeMessages cancels. The guard drops messages once the activity is gone, because every
     * step touches views or requireActivity.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (activity == null || requireActivity().isFinishing) {
            return@Callback false
        }
        when (it.what) {
            0 -> {

                // Codes 0 and 1 end a transfer, and clearing isSendData is what lets the save
                // button work again.
                isSendData = false

                showToast(getString(R.string.transmission_fail))
                hideLoading()
            }

            1 -> {
                isSendData = false
                showToast(getString(R.string.transmission_success))
                hideLoading()
            }

            // Code 2 is the 10-second creation timeout posted by createBitmap and
            // stopSpeechAndCreateBitmap; useBitmap cancels it when a result arrives first.
            2 -> {
                showToast(getString(R.string.ifly_ai_vincent_figure_create_bitmap_faied_toast))
                hideLoading()
            }

            // Code 3 ends a Lark speech session; it is posted 5 s after the start and pushed back
            // to 2 s after each piece of recognized text.
            3 -> {
                stopSpeechAndCreateBitmap()
            }

            4 -> {

                if (isSpeech) {
                    startSpeechBitmap()
                }
            }

            // Code 5 is posted when Ifly recognition finishes; the isSpeech check skips creation
            // if a new session has started in the meantime.
            5 -> {
                if (!isSpeech) {
                    createBitmap(viewBinding.iflyVincentFigureContentEt.text.toString())
                }
            }

            // Code 6 is the fallback permission request through PermissionFragmentHelper,
            // scheduled 500 ms ahead by checkAudioPermission.
            6 -> {

                checkAndRequest(PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO)
            }
        }
        false
    })

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {

        // The typed binding is kept in the field for direct use and also returned to the base
        // class.
        viewBinding = FragmentIflyDialCustomAutoCreateBitmapBinding.inflate(
            inflater, container, false
        )
        return viewBinding
    }

    override fun createPresenter(): WatchFaceCustomPresenter {
        return WatchFaceCustomPresenter()
    }

    override fun requestData() {
    }

    /**
     * EventBus registration and permissionHelper come before the connection check, so onDestroy's
     * unregister is matched even when the activity finishes early here.
     */
    override fun initView(view: View?) {
        EventBus.getDefault().register(this)
        permissionHelper = PermissionFragmentHelper(this)
        // aiMode must be read before initData, because setWatchFaceType and initAi branch on it.
        aiMode = Hawk.get("ai_mode", 0);
        if (!judgeConnectStatus(true)) {
            activity?.finish()
            return
        }
        initAd();
        initData()
        initListener()
        // Result of SelectLanguageActivity; on RESULT_OK initLanguage runs again and reads the
        // code from Hawk.
        languageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                initLanguage()
            }
        }
    }

    /**
     * The defaults, color index 0 and direction index 4, are set on the selectors and applied to
     * the preview so both agree; direction index 4 becomes 5, the field's initial value. fontType
     * 1 only swaps one radio image.
     */
    private fun initData() {
        val fontType = Hawk.get("DEVICE_MODE_DIAL", 0)
        if (fontType == 1) {
            viewBinding.rbTypeface12.setImageResource(R.drawable.sel_typeface_radiobutton_14e214)
        }
        viewBinding.singleSelectTimeColor.setSelectedIndex(0)
        viewBinding.singleSelectTimeDirection.setSelectedIndex(4)
        // setWatchFaceType runs first so the sizes exist before anything else uses them, and
        // initAi runs last.
        setWatchFaceType()
        setIvPreviewSize()
        setTimeTextStyle()
        selectTimeColor(0)
        selectTimeDirection(4)
        initAi();
    }

    /**
     * Resolves the dial size and, if enabled, asks for the transparent thumbnail layer. A dial
     * type found in dialConfigMap gives width, height and radius directly. Type 0 asks the device
     * instead, and onDialInfoOver calls this method again.
     */
    private fun setWatchFaceType() {
        dialTYpe = Hawk.get("dial_type", 0)
        deviceMode = Hawk.get("DEVICE_MODE", 0)
        if (dialTYpe > 0) {
            val configMap = MapOfWatchFaceType.dialConfigMap
            val triple: Triple<Int, Int, Int>? = configMap[dialTYpe]
            // A dial type with no entry in the map leaves the sizes at 0, so later create and send
            // attempts keep asking the device.
            triple?.let { config ->
                val (width, height,radius) = config
                reqWidth = width
                reqHeight = height
                corners = radius
                // 注入创作图片的信息
                if (aiMode == 1 && LanguageUtil.getInstance()
                        .isInChina() || aiMode == 2
                ) {
                    // Only the Ifly backend gets the size here; the Lark calls pass reqWidth and
                    // reqHeight on every request instead.
                    IflyAiViewModel.initCreateBitmap(
                        reqWidth,
                        reqHeight
                    )
                }
            }

        } else {
            // When the event reports a dialTYpe above 0, onDialInfoOver re-runs this method.
            device?.getDialInfo()
        }

        // The key joins the two modes, for example deviceMode 2 and dialTYpe 5 give "2-5". The
        // presenter answers in onGetWatchFaceThumbnailSuccess, which fills scrBfBitmap through
        // getBitmap, and sendDialData requires that bitmap when this flag is set.
        val isSupportThumbnailRotation = Hawk.get("is_support_thumbnail_rotation", false)
        if (isSupportThumbnailRotation) {
            val type = "$deviceMode-$dialTYpe"
            mPresenter.getWatchFaceThumbnail(type)
        }

    }

    /**
     * When the preview is not laid out yet, this adds a listener that removes itself on the next
     * layout pass and changes no size.
     */
    private fun setIvPreviewSize() {
        viewBinding.ivPreview.apply {
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // 只在下一次布局时触发一次
                        this@apply.removeOnLayoutChangeListener(this)
                    }
                })
            }
        }
    }

    /**
     * The font goes on both the old and the new time views, so switching isShowNewTime later needs
     * no new styling.
     */
    private fun setTimeTextStyle() {
        val typeface = Typeface.createFromAsset(
            requireActivity().assets,
            "fonts/zhanku_high_end_black.TTF"
        )
        viewBinding.weekTime.typeface = typeface
        viewBinding.timeText.typeface = typeface
        viewBinding.dateTime.typeface = typeface

        viewBinding.weekTime2.typeface = typeface
        viewBinding.timeText2.typeface = typeface
        viewBinding.dateTime2.typeface = typeface
    }

    //设置时间文字颜色
    private fun selectTimeColor(index: Int) {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // With fontType 1, or any index other than 11, the preset color from MapOfResIdUtils is
        // applied and converted to 565 bytes. Only index 11 with another fontType opens the
        // picker. For example, index 3 sets a preset at once, while index 11 with fontType 0 opens
        // the dialog at the current parseColor.
        val fontType = Hawk.get("DEVICE_MODE_DIAL", 0)
        //自定义
        if (fontType == 1 || index != 11) {
            //时钟字体显示的颜色值 0-10
            parseColor = requireActivity().getColor(MapOfResIdUtils.getWatchFaceCustomColorId(index))
            transColorTo565 = ColorUtils.transColorTo565(parseColor)
            setTimeTextColor()
            return
        }
        // The chosen color arrives in mOnColorPickerListener.onColorConfirm; cancelling keeps the
        // previous color.
        val colorPickerDialog = ColorPickerDialog(context, parseColor, false, mOnColorPickerListener)
        colorPickerDialog.dialog.setTitle("")
        colorPickerDialog.show()

    }

    /**
     * Only the set that isShowNewTime shows is recolored, the same flag showConfirmUI uses to
     * decide which set is visible.
     */
    private fun setTimeTextColor(): Unit {
        val showNewTime = App.getInstance().isShowNewTime;
        if (showNewTime) {
            viewBinding.timeText2.setTextColor(parseColor)
            viewBinding.dateTime2.setTextColor(parseColor)
            viewBinding.weekTime2.setTextColor(parseColor)
        } else {
            viewBinding.timeText.setTextColor(parseColor)
            viewBinding.dateTime.setTextColor(parseColor)
            viewBinding.weekTime.setTextColor(parseColor)
        }
    }

    //设置时间文字所在位置上下左右   从上开始时钟方向
    private fun selectTimeDirection(index: Int) {
        // Indices 0 to 4 become directions 1 to 5, and that value is what enterMakeDial sends to
        // the device.
        timeTextDirection = index + 1
        setTimeTextDirection(timeTextDirection)
    }

    /**
     * A var named timeTextDirection already generates a JVM setter setTimeTextDirection(int) with
     * this signature, so the JvmName avoids the clash.
     */
    @JvmName("applyTimeTextDirection")
    private fun setTimeTextDirection(timeTextDirection: Int) {
        // Calendar.MONTH is zero-based, hence the +1, and %02d pads to two digits: March gives
        // "03" and 9:05 gives "09:05".
        val month = String.format(
            Locale.getDefault(),
            "%02d",
            calendar[Calendar.MONTH] + 1
        )
        val day_of_week = calendar[Calendar.DAY_OF_WEEK]
        val dayOfMonth = String.format(Locale.getDefault(), "%02d", calendar[Calendar.DAY_OF_MONTH])
        val hour = String.format(Locale.getDefault(), "%02d", calendar[Calendar.HOUR_OF_DAY])
        val minute = String.format(Locale.getDefault(), "%02d", calendar[Calendar.MINUTE])
        val showNewTime = App.getInstance().isShowNewTime;
        if (showNewTime) {
            viewBinding.dateTime2.text = "$month-$dayOfMonth"
            viewBinding.weekTime2.text = MapOfResIdUtils.getWeek(day_of_week)
            viewBinding.timeText2.text = "$hour:$minute"
            // getLayoutConfig turns direction 1 to 5 into RelativeLayout rules that move the whole
            // time block.
            LayoutUtils.applyRelativeLayoutRules(
                viewBinding.timeL2,
                MapOfResIdUtils.getLayoutConfig(timeTextDirection)
            )
        } else {
            viewBinding.dateTime.text = "$month-$dayOfMonth"
            viewBinding.weekTime.text = MapOfResIdUtils.getWeek(day_of_week)
            viewBinding.timeText.text = "$hour:$minute"
            LayoutUtils.applyRelativeLayoutRules(
                viewBinding.timeLl,
                MapOfResIdUtils.getLayoutConfig(timeTextDirection)
            )
        }
    }

    /**
     * Only a confirmed color acts; change and cancel are ignored.
     */
    private val mOnColorPickerListener: OnColorPickerListener = object : OnColorPickerListener {
        override fun onColorChange(dialog: ColorPickerDialog, color: Int) {

        }

        // Confirming updates the preview and, when the device supports sending the text color
        // alone, sends it at once.
        override fun onColorConfirm(dialog: ColorPickerDialog, color: Int) {
            //自定义字体颜色值
            transColorTo565 = ColorUtils.transColorTo565(color)
            parseColor = color
            setTimeTextColor()
            val isSupportSingSetCustomText =
                Hawk.get("is_support_sing_set_custom_text", false)
            //单独设置文字颜色
            if (isSupportSingSetCustomText) device?.enterMakeDialTextColor(transColorTo565, 1)

        }

        override fun onColorCancel(dialog: ColorPickerDialog) {

        }
    }

    /**
     * Feeds the sound level (dB) from the chosen backend into the waveform view; an aiMode outside
     * both branches wires nothing.
     */
    private fun initAi() {
        if (aiMode == 1 && LanguageUtil.getInstance().isInChina() || aiMode == 2) {
            //注入将音频db数据
            IflyAiViewModel.setDBCallBack(object : IflyAiViewModel.PcmDBCallBack {
                override fun callBack(db: Float) {
                    viewBinding.aiTranslateSoundGifWv.updateWaveData(db)
                }
            })
        } else if (aiMode == 1 && !LanguageUtil.getInstance()
                .isInChina() || aiMode == 3
        ) {
            NewLarkAiViewModel.setDBCallBack(object : NewLarkAiViewModel.PcmDBCallBack {
                override fun callBack(db: Float) {
                    viewBinding.aiTranslateSoundGifWv.updateWaveData(db)
                }
            })
        }
    }

    /**
     * The date row appears only when the device flag allows hiding it. The switch state is
     * restored from Hawk, default true, and timeRl follows it.
     */
    private fun initListener() {
        val isSupportHideDate = Hawk.get("is_support_hide_custom_dial_date", false)
        if (isSupportHideDate) {
            viewBinding.llDateHide.visibility = View.VISIBLE
        } else {
            viewBinding.llDateHide.visibility = View.GONE
        }
        viewBinding.dateSwitchCompat.isChecked =
            Hawk.get("switch_custom_dial_date", true)

        viewBinding.timeRl.visibility =
            if (viewBinding.dateSwitchCompat.isChecked) View.VISIBLE else View.GONE

        // Each tap sends 1 when checked and 0 when unchecked, updates the preview and stores the
        // new state.
        viewBinding.dateSwitchCompat.setOnClickListener {

            device?.enterMakeDialHideDate(if (viewBinding.dateSwitchCompat.isChecked) 1 else 0, 1)

            viewBinding.timeRl.visibility =
                if (viewBinding.dateSwitchCompat.isChecked) View.VISIBLE else View.GONE

            Hawk.put("switch_custom_dial_date", viewBinding.dateSwitchCompat.isChecked)

        }
//设置时间文字颜色  0-11
        viewBinding.singleSelectTimeColor.setOnItemSelectedListener { newIndex, _ ->
            selectTimeColor(newIndex)
            // This repeats selectTimeColor's test: in the picker case it returns here and the
            // color is sent later from onColorConfirm, while a preset color is sent right away.
            val fontType = Hawk.get("DEVICE_MODE_DIAL", 0)
            if (!(fontType == 1 || newIndex != 11)) {
                return@setOnItemSelectedListener
            }
            val isSupportSingSetCustomText =
                Hawk.get("is_support_sing_set_custom_text", false)
            //单独设置文字颜色
            if (isSupportSingSetCustomText) device?.enterMakeDialTextColor(transColorTo565, 1)
        }
//设置时间文字所在位置
        viewBinding.singleSelectTimeDirection.setOnItemSelectedListener { newIndex, _ ->

            val newIndexLast = newIndex % 5
            // % 5 folds any selector index into 0 to 4, so 7 becomes 2, which gives preview
            // direction 3, the same value the device gets.
            selectTimeDirection(newIndexLast)
            val isSupportSingSetCustomText =
                Hawk.get("is_support_sing_set_custom_text", false)
            //单独设置文字位置
            if (isSupportSingSetCustomText) device?.enterMakeDialTextDirection(
                newIndexLast + 1, 1
            )
        }
        viewBinding.tvDialCustomSave.setOnClickListener(this);
        viewBinding.iflyVincentFigureSoundIv.setOnClickListener(this);
        viewBinding.iflyVincentFigureCreateTv.setOnClickListener(this);
        viewBinding.iflyVincentFigureConfirmTv.setOnClickListener(this);
        viewBinding.iflyVincentFigureClearContentIv.setOnClickListener(this);
        viewBinding.iflyVincentFigureLanguageTv.setOnClickListener(this);
        viewBinding.ivPreview.setOnClickListener(this);
        // Any text enables the create button and shows the clear icon; empty text disables
        // creating.
        viewBinding.iflyVincentFigureContentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                this@WatchFaceCustomAutoCreateBitmapFragment.updateTextChanged((s?.length ?: 0) > 0)
            }
        })
        setupTouchListener()
    }

    /**
     * Tapping outside a focused EditText hides the keyboard and clears focus, and returning false
     * still lets the touched children handle the event.
     */
    private fun setupTouchListener() {
        viewBinding.watchFaceCustomAutoLl.apply {
            isClickable = true
            isFocusable = true

            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // 获取当前焦点视图
                    val currentFocus = requireActivity().currentFocus

                    if (currentFocus is EditText) {
                        // 判断触摸位置是否在EditText范围外
                        val focusedRect = Rect()
                        // The global visible rect is in screen coordinates, as rawX and rawY are,
                        // so the test holds for nested views.
                        currentFocus.getGlobalVisibleRect(focusedRect)

                        if (!focusedRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            // 隐藏键盘并清除焦点
                            hideKeyboard(currentFocus)
                            currentFocus.clearFocus()
                        }
                    }
                }
                // 返回false让底层View能够处理触摸事件
                false
            }
        }
    }

    /**
     * Picks the speech and drawing language for the current backend. The stored translateCode is
     * looked up in that backend's list; a hit sets code and the label, and a miss falls back to
     * Chinese for Ifly or English for Lark.
     */
    private fun initLanguage() {
        val inChina = LanguageUtil.getInstance().isInChina()
        val language: List<LanguageBean> = if (aiMode == 1 && inChina || aiMode == 2) {
            IflyLanguageUtil.getAllSpeechLanguageBean(requireActivity())
        } else if (aiMode == 1 && !inChina || aiMode == 3) {
            LarkLanguageUtil.getAllLanguageBean(requireActivity())
        } else {
            emptyList()
        }
        drawCode = Hawk.get<String>("ai_draw_language_code", "")
        // With nothing stored, the app_language resource is used, where "zh" maps to "cn" and
        // other values, such as "fr", are used as they are.
        if (drawCode.isEmpty()) {
            val appLanguage = getString(R.string.app_language)
            drawCode = if (appLanguage == "zh") {
                "cn"
            } else {
                appLanguage
            }
        }
        // The fallback codes differ in form per backend: "zh_cn" for Ifly and "en-US" for Lark.
        val bean = language.find { it.translateCode == drawCode }
        if (bean != null) {
            code = bean.code
            viewBinding.iflyVincentFigureLanguageTv.text = bean.name
        } else {
            if (aiMode == 1 && inChina || aiMode == 2) {
                code = "zh_cn"
                drawCode = "cn"
                viewBinding.iflyVincentFigureLanguageTv.text = getString(R.string.ai_translate_zh)
            } else {
                code = "en-US"
                drawCode = "en"
                viewBinding.iflyVincentFigureLanguageTv.text = getString(R.string.ai_translate_en)
            }
        }
        // Whatever was chosen, fallback included, is written back so that the next lookup starts
        // from it.
        Hawk.put("ai_draw_language_code", drawCode)
    }

    /**
     * Called from the text watcher after each edit, including the setText("") calls that clear the
     * prompt.
     */
    private fun updateTextChanged(hasText: Boolean) {

        if (hasText) {

            viewBinding.iflyVincentFigureCreateTv.isEnabled = true
            viewBinding.iflyVincentFigureClearContentIv.visibility = View.VISIBLE

        } else {
            viewBinding.iflyVincentFigureCreateTv.isEnabled = false
            viewBinding.iflyVincentFigureClearContentIv.visibility = View.INVISIBLE

        }
    }

    // 隐藏键盘的方法
    private fun hideKeyboard(view: View) {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Runs on every resume, so the language label reflects Hawk after returning from
     * SelectLanguageActivity or anywhere else.
     */
    override fun onResume() {
        super.onResume()
        initLanguage()
    }

    /**
     * Events arrive on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        //表盘分辨率数据数据获取完毕
        if (onDialInfoOver.dialTYpe > 0) {
            setWatchFaceType()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoState(onDialInfo: EventManager.OnDialInfoState) {
        //分辨率获取失败
        if (onDialInfo.state != 0) {
            // Removing the pending 5-minute timeout first stops it from posting a second failure
            // later.
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

    //创作图发送成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOverzk(onDialOver: EventManager.OnDialSyncOverzk) {
        // The timeout is cancelled before reporting success; otherwise it would later post a
        // failure and clear isSendData a second time.
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
    }

    //创作图发送失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncFailedzk(onDialOver: EventManager.OnDialSyncFailedzk) {
        // Cancels the transfer timeout before posting the failure, so the failure is reported only
        // once.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }

    /**
     * @value
     * 获取创作图
     */
    fun getAiBitmap(content: String) {
        //先发送获取分辨率
        if (reqWidth == 0 || reqHeight == 0) {
            // Without a size, this call only asks for dial info and creates nothing.
            device?.getDialInfo()
            return
        }
        // An empty prompt does nothing; updateTextChanged already disables the create button in
        // that case.
        if (content.isEmpty()) {
            return;
        }
        // The loading indicator is hidden by updateBitmap when a result arrives, or by message 2
        // after 10 s.
        showLoading(getString(R.string.loading))
        createBitmap(content);
    }

    /**
     * @param content 用户输入的提示词
     * 创作图片
     */
    private fun createBitmap(content: String) {
        // Any earlier timeout is replaced, so the 10 seconds count from the latest request.
        handler.removeMessages(2)
        handler.sendEmptyMessageDelayed(2, 10 * 1000)
        // The Ifly callback is used only once isFinish is true; the Lark callback is used on every
        // call, with code and size passed in.
        if (aiMode == 1 && LanguageUtil.getInstance().isInChina() || aiMode == 2) {
            IflyAiViewModel.createBitmap(content, object : IflyAiViewModel.BitmapCallBack {
                override fun callBack(bitmap: Bitmap?, isFinish: Boolean) {
                    if (isFinish) {
                        useBitmap(bitmap);
                    }
                }
            })
        } else if (aiMode == 1 && !LanguageUtil.getInstance()
                .isInChina() || aiMode == 3
        ) {
            NewLarkAiViewModel.createBitmap(
                code,
                content,
                reqWidth,
                reqHeight,
                object : NewLarkAiViewModel.BitmapCallBack {
                    override fun callBack(bitmap: Bitmap?, content: String?) {
                        useBitmap(bitmap)
                    }
                })
        }
    }

    /**
     * @param bitmap
     * 创建图片成功
     */
    private fun useBitmap(bitmap: Bitmap?) {
        // Cancels the timeout; setDialBitmap runs before updateBitmap so reqWidth is already
        // non-zero when updateBitmap divides by it. A null bitmap goes on to updateBitmap, which
        // shows the failure toast.
        handler.removeMessages(2)
        //创建成功 展示表盘图片
        if (bitmap != null) {
            setDialBitmap(bitmap)
        }
        updateBitmap(bitmap)
    }

    /**
     * As with setTimeTextDirection, the var dialBitmap already produces a JVM setter
     * setDialBitmap(Bitmap), so this needs another JVM name.
     */
    @JvmName("applyDialBitmap")
    private fun setDialBitmap(bitmap: Bitmap) {

        // If the resolution is still unknown, the bitmap's own width and height are used, with a
        // radius of half that width.
        if (reqWidth == 0 || reqHeight == 0) {
            reqWidth = bitmap.width
            reqHeight = bitmap.height
            corners = reqWidth / 2
        }

        // This copy is cut to the exact dial size with the dial's corner radius over black, and is
        // the one sent to the watch.
        dialBitmap = ImgToBmpUtil.getRoundBitmapByShader(
            bitmap, reqWidth, reqHeight,
            corners, 0, Color.parseColor("#000000")
        )

    }

    /**
     * @param bitmap
     * 更新创作的图片
     */
    private fun updateBitmap(bitmap: Bitmap?) {
        // Runs on the UI thread whichever thread the AI callbacks use. The picture is cropped to
        // the dial's aspect ratio at its own resolution for the preview.
        requireActivity().runOnUiThread(object : Runnable {
            override fun run() {
                hideLoading()
                if (bitmap != null) {
                    var width = bitmap.width
                    var height = bitmap.height
                    // For a 1024x1024 picture and a 240x280 dial, scaleX is 4.27 and scaleY is
                    // 3.66, so width becomes 240*3.66 = 877 and height stays 1024, matching
                    // 240:280. roundCorners scales the same way, so radius 40 becomes 40*877/240 =
                    // 146.
                    val scaleX =
                        width.toFloat() / reqWidth.toFloat()
                    val scaleY =
                        height.toFloat() / reqHeight.toFloat()
                    if (scaleX > scaleY) {
                        width = (reqWidth * scaleY).toInt()
                    } else {
                        height = (reqHeight * scaleX).toInt()
                    }

                    // 背景透明
                    val roundCorners = (corners * 1f * width / reqWidth).toInt()
                    // An #AARRGGBB string with alpha 00, so the area outside the rounded corners
                    // stays fully transparent in the preview.
                    val parseColor = Color.parseColor("#00F4F5F8")
                    println("trace----------updateBitmap--width==${width}--${height}--${bitmap.width}--${bitmap.height}")
                    val roundBitmapByShader =
                        ImgToBmpUtil.getRoundBitmapByShader(
                            bitmap,
                            width,
                            height,
                            roundCorners,
                            0,
                            parseColor
                        );

                    viewBinding.ivPreview.setImageBitmap(roundBitmapByShader);
                    // Posted so the preview remeasures after the new bitmap is set.
                    viewBinding.ivPreview.post {
                        viewBinding.ivPreview.requestLayout()
                    }
                    // After a first picture, the create button becomes a recreate button and
                    // confirm is offered.
                    viewBinding.iflyVincentFigureCreateTv.text =
                        getString(R.string.ifly_ai_vincent_figure_recreate_btn)
                    viewBinding.iflyVincentFigureConfirmTv.visibility = View.VISIBLE
                } else {
                    showToast(getString(R.string.ifly_ai_vincent_figure_create_bitmap_faied_toast))
                }
            }
        })
    }

    /**
     * Assigned in initView, before any permission path can use it.
     */
    private lateinit var permissionHelper: PermissionFragmentHelper

    /**
     * @value
     * 检测录音权限
     */
    private fun checkAudioPermission() {
        // Asks for the record-audio permission with PermissionX and schedules message 6 as a
        // fallback 500 ms later. The PermissionX callback cancels that fallback, and so does
        // onPause.
        val paras = PermissionUtil.getInstance().PERMISSION_RECORD_AUDIO
        handler.removeMessages(6)
        handler.sendEmptyMessageDelayed(6, 500)
        PermissionX.init(this)
            .permissions(*paras)
            .request { allGranted, grantedList, deniedList ->
                handler.removeMessages(6)
                if (allGranted) {
                    getTextContent()
                } else {
                    // Only DENIED_FOREVER leads anywhere, to the settings dialog; a plain denial
                    // just ends here.
                    for (per in paras) {
                        when (permissionHelper.getPermissionState(per)) {
                            PermissionState.DENIED -> {
                            }

                            PermissionState.GRANTED -> {
                            }

                            PermissionState.DENIED_FOREVER -> showRecordDialog()
                        }
                    }
                }
            }
    }

    /**
     * Removing message 6 keeps the fallback request from running while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        println("trace------------onPause")
        handler.removeMessages(6)
    }

    /**
     * Granted starts speech input, denied shows a toast, and permanently denied opens the settings
     * dialog.
     */
    private fun checkAndRequest(permissions: Array<String>) {
        permissionHelper.checkAndRequest(permissions,
            { getTextContent() },
            { showToast(getString(R.string.reset_this_permission)) },
            { showRecordDialog() }
        )
    }

    /**
     * Dialog offering to open the app's system settings so the permission can be granted there.
     */
    private fun showRecordDialog() {
        val title = getString(R.string.permission_dialog_title)
        val hint = getString(R.string.record_permission_content)
        DialogUtils.showCenterDialog(
            requireActivity(),
            title,
            hint,
            false,
            getString(R.string.cancel),
            getString(R.string.confirm),
            object : DialogUtils.MyDialogListener {

                override fun onDone(view: View?) {
                    // ACTION_APPLICATION_DETAILS_SETTINGS with a "package" URI opens this app's
                    // own details page.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    )
                    val uri =
                        Uri.fromParts("package", App.getInstance().packageName, null)
                    intent.data = uri
                    startActivity(intent)

                }
                override fun onCancel(view: View?) {
                }

            })

    }

    // 开始语音识别生成图片
    private fun getTextContent() {
        // The size request only asks; speech input continues either way.
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
        }
//如果正在使用语音功能，不走下面，直到返回语音结果才执行
        if (isSpeech) {
            return
        }
        //开始说话
        viewBinding.iflyVincentFigureCreateTv.isEnabled = false
        //不允许编辑文本
        viewBinding.iflyVincentFigureContentEt.isEnabled = false
        // Clearing the text also disables the create button through the text watcher, until
        // recognized text arrives.
        viewBinding.iflyVincentFigureContentEt.setText("")
        // Set before recording starts, so repeated taps return early at the isSpeech check above.
        isSpeech = true
        // Ifly path: PcmRecorder records while recognition streams results. Partial text fills the
        // field, and when recognition finishes, recording stops and message 5 creates the picture
        // from the text.
        if (aiMode == 1 && LanguageUtil.getInstance().isInChina() || aiMode == 2) {
            viewBinding.aiTranslateSoundGifWv.visibility = View.VISIBLE
            PcmRecorder.startRecording(-1)
            IflyAiViewModel.startSpeechToText(
                2, code, object : IflyAiViewModel.SpeechCallBack {
                    override fun callBack(result: String?, isFinish: Boolean) {
                        requireActivity().runOnUiThread {
                            if (!result.isNullOrEmpty()) {
                                viewBinding.iflyVincentFigureContentEt.setText(result)
                            }
                            if (isFinish) {
                                //识别结束，退出录音并创作图片
                                isSpeech = false
                                PcmRecorder.stopRecording()
                                viewBinding.iflyVincentFigureContentEt.isEnabled = true
                                viewBinding.aiTranslateSoundGifWv.visibility = View.INVISIBLE
                                // Going through the handler applies its activity guard and the
                                // isSpeech check before createBitmap runs.
                                handler.sendEmptyMessage(5)
                            }
                        }
                    }

                }
            )
        } else if (aiMode == 1 && !LanguageUtil.getInstance()
                .isInChina() || aiMode == 3
        ) {
            // Lark path: speech and picture creation share one session.
            startSpeechBitmap()
        }
    }

    /**
     * @value
     * 语音识别并生成图片
     */
    private fun startSpeechBitmap() {
        // Caps the session at 5 s unless recognized text pushes message 3 back. A bitmap from the
        // callback goes straight to useBitmap, and text only updates the field.
        handler.sendEmptyMessageDelayed(3, 5000);
        hideLoading()
        viewBinding.aiTranslateSoundGifWv.visibility = View.VISIBLE
        NewLarkAiViewModel.startSpeechBitmap(
            code,
            reqWidth,
            reqHeight,
            object : NewLarkAiViewModel.BitmapCallBack {
                // For example, text arriving at 4 s replaces the pending stop with one at 6 s, and
                // each later piece of text moves it again.
                override fun callBack(bitmap: Bitmap?, content: String?) {
                    if (bitmap != null) {
                        useBitmap(bitmap)
                    } else {
                        if (!content.isNullOrEmpty()) {
                            //延时再结束说话
                            handler.removeMessages(3)
                            handler.sendEmptyMessageDelayed(3, 2000)
                            requireActivity().runOnUiThread {
                                viewBinding.iflyVincentFigureContentEt.setText(content)
                            }
                        }
                    }
                }

            })
    }

    /**
     * The choice comes back through languageLauncher.
     */
    private fun selectLanguage() {
        SelectLanguageActivity.newInstance(
            requireActivity(),
            1,
            languageLauncher
        )
    }

    /**
     * Every button first needs the stored login flag "HAS_TOKEN"; without it a toast is shown and
     * nothing else runs.
     */
    override fun onClick(v: View?) {
        val hasToken = Hawk.get("HAS_TOKEN", false)
        if (!hasToken) {
            showToast(R.string.loginFirstOfAllTip)
            return;
        }
        when (v?.id) {
            R.id.tvDialCustomSave -> {
                checkWatchFaceCustom()
            }

            R.id.ivPreview -> {
                showEditUI();
            }

            R.id.ifly_vincent_figure_create_tv -> {
                getAiBitmap(viewBinding.iflyVincentFigureContentEt.text.toString())
            }

            R.id.ifly_vincent_figure_sound_iv -> {
                checkAudioPermission()
            }

            R.id.ifly_vincent_figure_language_tv -> {
                selectLanguage()
            }

            R.id.ifly_vincent_figure_confirm_tv -> {
                showConfirmUI();
            }

            R.id.ifly_vincent_figure_clear_content_iv -> {
                //清除编辑框内容
                viewBinding.iflyVincentFigureContentEt.setText("")
            }
        }
    }

    /**
     * Switches to prompt editing: the config and bottom panels and both time overlays are hidden,
     * and the prompt panel is shown.
     */
    private fun showEditUI() {
        viewBinding.iflyVincentFigureContentEt.clearFocus()
        hideKeyboard(viewBinding.ivPreview);

        viewBinding.watchFaceCustomAutoConfigLl.visibility = View.GONE
        viewBinding.watchFaceCustomAutoBottomLl.visibility = View.GONE
        viewBinding.iflyVincentFigureLl.visibility = View.VISIBLE
        viewBinding.timeLl.visibility = View.GONE
        viewBinding.timeL2.visibility = View.GONE
    }

    /**
     * Returns to the config view and shows only the time set that matches isShowNewTime.
     */
    private fun showConfirmUI() {
        viewBinding.watchFaceCustomAutoConfigLl.visibility = View.VISIBLE
        viewBinding.watchFaceCustomAutoBottomLl.visibility = View.VISIBLE
        viewBinding.iflyVincentFigureLl.visibility = View.GONE
        val showNewTime = App.getInstance().isShowNewTime;
        if (showNewTime) {
            viewBinding.timeLl.visibility = View.GONE
            viewBinding.timeL2.visibility = View.VISIBLE
        } else {
            viewBinding.timeLl.visibility = View.VISIBLE
            viewBinding.timeL2.visibility = View.GONE
        }
    }


    /**
     * @value
     * 结束说话并 退出录音设备
     */
    private fun stopSpeechAndCreateBitmap() {

        // Speech state is reset even when nothing was recognized; in that case no picture is
        // requested and no loading is shown.
        isSpeech = false
        viewBinding.iflyVincentFigureContentEt.isEnabled = true
        PcmRecorder.stopRecording()
        viewBinding.aiTranslateSoundGifWv.visibility = View.INVISIBLE
        val content = viewBinding.iflyVincentFigureContentEt.text.toString()
        if (content.isEmpty()) {
            return;
        }

        // Loading and the 10-second timeout are set before asking Lark to stop, and the picture
        // comes back through the callback registered in startSpeechBitmap.
        showLoading(getString(R.string.loading))
        handler.removeMessages(2)
        handler.sendEmptyMessageDelayed(2, 10 * 1000)
        NewLarkAiViewModel.stopSpeechAndCreateBitmap();

    }

    //创作图发送到表盘上
    private fun checkWatchFaceCustom() {
        // Checks run in order: battery, AppUtils.checked, connection, known size, then no transfer
        // already running.
        val battery = SPUtils.getBattery()
        // A level of 19 is refused and a level of 20 passes.
        if (battery < 20) {
            ToastUtils.showToast(getString(R.string.low_battery_toast))
            return
        }
        if (!AppUtils.checked(this.requireActivity() as Context)) {
            return
        }
        if (judgeConnectStatus(true)) {
            //先发送获取分辨率
            if (reqWidth == 0 || reqHeight == 0) {
                device?.getDialInfo()
                return
            }
            // Shows loading, arms the 5-minute timeout as message 0 and marks the transfer as
            // running before sending.
            if (judgeConnectStatus(true) && !isSendData) {
                showLoading(getString(R.string.sync_data_wait_a_moment))
                handler.removeMessages(0)
                //最大超时时间，5分钟
                handler.sendEmptyMessageDelayed(0, (1000 * 60 * 5).toLong())
                isSendData = true
                sendDialData()
            }
        }
    }

    /**
     * Sends the created picture to the watch, or reports failure at once when something it needs
     * is missing.
     */
    private fun sendDialData() {
        if (dialBitmap != null) {
            val isSupportThumbnailRotation =
                Hawk.get("is_support_thumbnail_rotation", false)
            if (isSupportThumbnailRotation) {
                // When the device supports thumbnail rotation, it needs the transparent layer from
                // getBitmap; without it the transfer fails immediately.
                if (scrBfBitmap == null) {
                    handler.removeMessages(0)
                    handler.sendEmptyMessage(0)
                    return
                }
            }
            val fontType = Hawk.get("DEVICE_MODE_DIAL", 0)
            // For fontType 3 the image goes through file conversion first, and
            // device?.enterMakeDial runs once the conversion succeeds.
            if (fontType == 3) {
                //转bin
                saveBitmap(dialBitmap!!)
            } else {
                // Sends the picture with the dial size, the 565 text color, direction 1 to 5, the
                // transparent layer and the date switch state.
                device?.enterMakeDial(
                    dialBitmap,
                    reqWidth,
                    reqHeight,
                    transColorTo565,
                    timeTextDirection,
                    scrBfBitmap,
                    1,
                    viewBinding.dateSwitchCompat.isChecked
                )
            }
        } else {
            // With no picture created yet, the failure is posted at once, which also clears
            // isSendData.
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

    /**
     * Writes the picture to the "watch/jl" cache directory as the conversion input, with orgPath
     * naming the conversion output.
     */
    private fun saveBitmap(bitmapSave: Bitmap) {
        val dir: String = FileUtils.createFilePath("watch/jl") ?: ""//创建缓存目录
        val dialPath = "$dir/watch.jpg" //拼接为文件路径
        // The coroutine is tied to the fragment's lifecycle. The file write suspends on the IO
        // dispatcher, so the conversion starts only after the file is fully written.
        lifecycleScope.launch {
            //在新的协程中保存Bitmap到文件
            saveBitmapToFile(bitmapSave, dialPath)
            println("trace--------------bitmapConvert---saveBitmapToFile")
            val orgPath = "$dir/watch"
            // The first argument is passed to BmpConvert as given, followed by the input path and
            // the output path.
            BmpConvert().bitmapConvert(
                5,
                dialPath,
                orgPath,
                object : OnConvertListener {
                    override fun onStart(path: String?) {
                    }

                    // A failed conversion posts the failure. After a success the converted file
                    // is sent, and loading ends through a sync event or the 5-minute timeout.
                    override fun onStop(result: Boolean, output: String?) {
                        //转换失败时提示传输失败
                        if (!result) {
                            handler.removeMessages(0)
                            handler.sendEmptyMessage(0)
                        } else {
                            device?.enterMakeDial(
                                dialBitmap,
                                reqWidth,
                                reqHeight,
                                transColorTo565,
                                timeTextDirection,
                                scrBfBitmap,
                                1,
                                viewBinding.dateSwitchCompat.isChecked
                            )
                        }
                    }
                }
            )
        }
    }

    // 在新的协程中保存Bitmap到文件
    private suspend fun saveBitmapToFile(bitmap: Bitmap, filePath: String) {
        // mkdirs and createNewFile make sure the path exists, FileOutputStream truncates any old
        // file, and use closes the stream even when compress throws. PNG is lossless, so the
        // quality argument has no effect.
        withContext(Dispatchers.IO) {
            val file = File(filePath)
            file.parentFile?.mkdirs()
            file.createNewFile()

            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
        }
    }

    /**
     * Returns true only for a live activity and a connected device, and shows a toast for each
     * failing case when isShowToast is set.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        if (activity == null) {
            return false
        }
        if (requireActivity().isFinishing) {
            return false
        }
        if (device == null) {
            try {
                // The device is looked up under the id stored in Hawk "DEVICE"; a lookup error or
                // failed cast is caught and leaves device null.
                device = FirBluetoothManager.getInstance()
                    .getDevice(Hawk.get("DEVICE", "")) as FreeFitDevice?
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (device == null) {
            if (isShowToast) {
                showToast(getString(R.string.no_bind_device_please_bind))
            }
            return false
        } else if (!(device as FreeFitDevice).isConnected) {
            if (isShowToast) {
                showToast(R.string.device_not_connect)
            }
            return false
        }
        return true
    }

    /**
     * Only a non-empty transparentImgUrl starts a download; anything else leaves scrBfBitmap as it
     * is.
     */
    override fun onGetWatchFaceThumbnailSuccess(result: BaseResult<DeviceImageUrl>) {
        val url = result.resultData?.backgroundSizeVO?.transparentImgUrl;
        url?.let {
            if (url.isNotEmpty())
                getBitmap(url)
        }
    }

    /**
     * Loads the whole bitmap into scrBfBitmap; a failed load or a cleared target sets it back to
     * null, which then fails sendDialData on devices that need the layer.
     */
    private fun getBitmap(url: String) {
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                scrBfBitmap = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                scrBfBitmap = null
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                scrBfBitmap = null
            }
        }
        Glide.with(requireActivity()).asBitmap().load(url).into(target)
    }

    /**
     * A failed request leaves scrBfBitmap unchanged.
     */
    override fun onGetWatchFaceThumbnailFail(throwable: Throwable) {

    }

    /**
     * Shows up to three recommended backgrounds, ignoring any beyond the third, and hides the row
     * when the list is empty; a failed status leaves the row as it was.
     */
    override fun onGetWatchFaceRecommendSuccess(result: BaseResult<DeviceRecommendImageUrls>) {
        if (result.resultStatus) {
            val backgroundList = result.resultData.backgroundList
            val size = backgroundList.size
            if (size > 0) {
                viewBinding.llRecommendBg.visibility = View.VISIBLE
                Glide.with(this).load(backgroundList[0].backgroundUrl)
                    .into(viewBinding.ivRecommendBg1)
                if (size > 1) {
                    Glide.with(this).load(backgroundList[1].backgroundUrl)
                        .into(viewBinding.ivRecommendBg2)
                }
                if (size > 2)
                    Glide.with(this).load(backgroundList[2].backgroundUrl)
                        .into(viewBinding.ivRecommendBg3)
            } else {
                viewBinding.llRecommendBg.visibility = View.GONE
            }
        }
    }

    /**
     * 广告开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        // Hiding takes effect in every region, but a banner is loaded only in China; elsewhere
        // only the visibility changes here.
        val isShowAd = adState.isShowAd
        if (!isShowAd) {
            viewBinding.adViewLl.visibility = View.GONE;
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE;
            // Loads the China banner only when the current region is China.
            if (LanguageUtil.getInstance().isInChina)
                loadBannerAd();
        }
    }

    private fun initAd() {
        // && binds tighter than ||, so this reads: initialized, or (showAd and in China).
        if (App.getInstance().isInitialized || App.getInstance().isShowAd && LanguageUtil.getInstance().isInChina) {
            viewBinding.adViewLl.visibility = View.VISIBLE;
            loadBannerAd();
        } else {
            viewBinding.adViewLl.visibility = View.GONE;
            // 未初始化时在后台线程等待初始化完成
            Thread {
                // waitForInitialization blocks this worker thread rather than the UI thread; any
                // exception, including from requireActivity, is only printed.
                try {
                    App.getInstance().waitForInitialization();
                    requireActivity().runOnUiThread(Runnable {

                        viewBinding.adViewLl.visibility = View.VISIBLE;
                        loadBannerAd();
                    })
                } catch (e: Exception) {
                    println("trace-----" + e.message)

                }
            }.start();
        }
    }

    /**
     * Clears the container so repeated calls never stack banners; any exception is printed and
     * leaves the container empty.
     */
    private fun loadBannerAd() {
        try {
            viewBinding.adViewLl.removeAllViews();
            // The China banner is keyed by this class name, the same key onDestroy passes to
            // destroyBannerAd.
            if (LanguageUtil.getInstance().isInChina) {
                val screenWidthDp = DisplayUtil.getScreenWidthDp(App.getInstance());
                ChinaAdUtils.showBannerAd(
                    requireActivity() as Activity,
                    screenWidthDp,
                    WatchFaceCustomAutoCreateBitmapFragment::class.java.name
                ) { ad ->
                    viewBinding.adViewLl.removeAllViews();
                    viewBinding.adViewLl.addView(ad);
                }
            } else {
                // Outside China an adaptive banner is sized to the screen width in dp, and
                // AbroadBannerUtils is added as a lifecycle observer.
                val screenWidthDp = DisplayUtil.getScreenWidthDp(requireActivity())
                val currentOrientationAnchoredAdaptiveBannerAdSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        requireActivity(),
                        screenWidthDp
                    );
                val abroadBannerUtils = AbroadBannerUtils()
                abroadBannerUtils.addBannerView(
                    activity as Context,
                    viewBinding.adViewLl,
                    currentOrientationAnchoredAdaptiveBannerAdSize
                );
                lifecycle.removeObserver(abroadBannerUtils)
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Undoes initView and any session still running: the EventBus registration, the watch-face
     * mode on the device, the banner, the backend picked by the same aiMode test, and the recorder
     * when isSpeech is still true.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        device?.stopWatchFace();
        ChinaAdUtils.destroyBannerAd(WatchFaceCustomAutoCreateBitmapFragment::class.java.name)
        if (aiMode == 1 && LanguageUtil.getInstance().isInChina() || aiMode == 2) {
            IflyAiViewModel.stopCreateBitmap()
            if (isSpeech) {
                //退出录音
                PcmRecorder.stopRecording()
            }
        } else if (aiMode == 1 && !LanguageUtil.getInstance()
                .isInChina() || aiMode == 3
        ) {
            NewLarkAiViewModel.destroyCreateBitmap()
            if (isSpeech) {
                //退出录音
                PcmRecorder.stopRecording()
            }
        }
    }

    companion object {
        /**
         * Plain factory; the fragment takes no arguments and reads everything it needs from Hawk
         * and the device.
         */
        @JvmStatic
        fun newInstance(): WatchFaceCustomAutoCreateBitmapFragment {
            return WatchFaceCustomAutoCreateBitmapFragment()
        }
    }

}
