/*
 * Lets the user pick a video or GIF, cuts it into frames sized to the watch's dial, previews the
 * first frame with a time, date and weekday overlay whose color and position can be changed, and
 * sends the result to the connected device. initView checks the connection first. setWatchFaceType
 * then fills reqWidth, reqHeight and corners, which picking, saving and sending all rely on.
 * Picked media goes through handleSelectedMedia, or through the launcher result and parseData,
 * into saveAndUpdate, which writes rounded frames and sets originalBitmap. The save button runs
 * checkWatchFaceCustom and then sendDialData. EventBus results become handler messages 0 for
 * failure and 1 for success, with a five-minute timeout.
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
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
import com.valrenor.freefit.databinding.FragmentDialVideoCustomBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceCustomPresenter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceCustomView
import com.valrenor.freefit.module.me.watchFace.util.FileUtils
import com.valrenor.freefit.module.me.watchFace.util.ImagePickerUtils
import com.valrenor.freefit.module.me.watchFace.util.LayoutUtils
import com.valrenor.freefit.module.me.watchFace.util.MapOfResIdUtils
import com.valrenor.freefit.module.me.watchFace.util.MapOfWatchFaceType
import com.valrenor.freefit.module.me.watchFace.util.video.ParseDataUtils
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls
import com.valrenor.freefit.systemUi.MediaHelper
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ColorUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.ImgToBmpUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.ToastUtils
import com.velteno.colorpicker.ColorPickerDialog
import com.velteno.colorpicker.OnColorPickerListener
import com.google.android.gms.ads.AdSize
import com.jieli.bmp_convert.BmpConvert
import com.orhanobut.hawk.Hawk
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WatchFaceVideoCustomFragment : BaseFragment<WatchFaceCustomView, WatchFaceCustomPresenter, ViewBinding>(),
    WatchFaceCustomView, MediaHelper.MediaCallback {
    /**
     * Passed as the last argument of every device call. handleSelectedMedia sets it to 0x3 for
     * videos; for GIFs it is 0x3 or 0x6, chosen by the Hawk flag "is_gif_watchface_with_video".
     */
    private var type = 0x3
    var device: FreeFitDevice? = null
    /**
     * Read from Hawk "dial_type". A positive value selects the dial size from
     * MapOfWatchFaceType.dialConfigMap, and zero makes setWatchFaceType ask the device with
     * getDialInfo instead.
     */
    private var dialTYpe = 0
    private var deviceMode = 0
    /**
     * Target dial size in pixels, zero until a dial config is found. While either value is zero,
     * picking and sending both call getDialInfo and stop. updateWatchFaceCustomBg can also fill
     * reqWidth from the bitmap's width.
     */
    internal var reqWidth = 0
    internal var reqHeight = 0
    /**
     * Corner radius used by getRoundBitmapByShader for the saved frames and the dial bitmap; the
     * preview scales it to the preview bitmap's width.
     */
    private var corners = 0
    /**
     * First extracted frame cropped to reqWidth x reqHeight. Non-null means a background has been
     * chosen, and checkWatchFaceCustom refuses to send while it is null; setDefaultDial clears it.
     */
    private var originalBitmap: Bitmap? = null
    var dialBitmap: Bitmap? = null
    /**
     * Thumbnail loaded by getBitmap from the server URL. When "is_support_thumbnail_rotation" is
     * set, sendDialData reports failure at once if this is still null.
     */
    var scrBfBitmap: Bitmap? = null
    private var parseColor = Color.WHITE
    /**
     * Device-format copy of parseColor made by ColorUtils.transColorTo565; setDefaultDial sets it
     * back to null.
     */
    var transColorTo565: ByteArray? = null
    /**
     * Blocks a second transfer while one is pending. Only the handler clears it, when it handles
     * message 0 or 1.
     */
    private var isSendData = false
    /**
     * While true, the color and direction listeners skip sending to the device. The reset click's
     * delayed task sets it to false after its own color send.
     */
    private var isSetDefault = false
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * One-based layout position from 1 to 5. The default 5 matches the selector index 4 set in
     * initData and setDefaultDial, since 4 + 1 = 5.
     */
    var timeTextDirection = 5 //布局位置
    /**
     * Main-looper callback that ends a transfer: what 0 shows the failure toast and what 1 the
     * success toast. Both clear isSendData and hide loading, but only while the activity is alive.
     * checkWatchFaceCustom also posts 0 delayed by five minutes as a timeout, which the result
     * events cancel with removeMessages(0).
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg: Message ->
        if (activity != null && !requireActivity().isFinishing) {
            when (msg.what) {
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
            }
        }
        // Returning false lets the Handler's own handleMessage also see the message.
        false
    }

    lateinit var viewBinding: FragmentDialVideoCustomBinding
    /**
     * Keeps the binding in viewBinding; every view access in this class needs this to have run
     * first.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentDialVideoCustomBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): WatchFaceCustomPresenter {
        return WatchFaceCustomPresenter()
    }

    override fun requestData() {}

    /**
     * Registers for EventBus and builds mediaHelper before anything else, then resolves the device
     * from the address stored under Hawk "DEVICE". A failed lookup or cast is caught and leaves
     * device null. Without a connected device the activity is finished and ads, data and listeners
     * are never set up; onDestroy still unregisters from EventBus.
     */
    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        mediaHelper = MediaHelper(requireActivity(), this,this)
        try {
            device = FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", "")) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!judgeConnectStatus(true)) {
            if (activity != null) {
                requireActivity().finish()
            }
            return
        }
        initAd()
        initData()
        initListener()
    }

    private fun initData() {
        // In dial mode 1 the twelfth color button shows a fixed-color image, because
        // selectTimeColor treats index 11 as a preset in that mode and not as the custom picker.
        if (Hawk.get("DEVICE_MODE_DIAL", 0) == 1) {
            viewBinding.rbTypeface12.setImageResource(R.drawable.sel_typeface_radiobutton_14e214)
        }
        // Indexes 0 and 4 here match the selectTimeColor(0) and selectTimeDirection(4) calls
        // below, so the selectors and the stored color and direction start out in agreement.
        viewBinding.singleSelectTimeColor.setSelectedIndex(0)
        viewBinding.singleSelectTimeDirection.setSelectedIndex(4)

        //获取表盘类型
        setWatchFaceType()
        //预览界面
        setIvPreviewSize()
        //设置文字样式
        setTimeTextStyle()
        // 选择文字颜色
        selectTimeColor(0)
        // 选择文字方位
        selectTimeDirection(4)
    }

    /**
     * Also runs from onDialInfoOver once the device reports its dial type. The triple from
     * dialConfigMap gives width, height and corner radius, and a type missing from the map leaves
     * them unchanged. The thumbnail key joins mode and type, so mode 2 with type 7 gives "2-7".
     */
    private fun setWatchFaceType() {
        dialTYpe = Hawk.get("dial_type", 0)
        deviceMode = Hawk.get("DEVICE_MODE", 0)
        if (dialTYpe > 0) {
            val pair = MapOfWatchFaceType.dialConfigMap[dialTYpe]
            if (pair != null) {
                reqWidth = pair.first
                reqHeight = pair.second
                corners = pair.third
            }
        } else {
            device?.getDialInfo()
        }
        if (Hawk.get("is_support_thumbnail_rotation", false)) {
            mPresenter.getWatchFaceThumbnail(deviceMode.toString() + "-" + dialTYpe)
        }
    }

    /**
     * 预览界面
     */
    private fun setIvPreviewSize() {
        val view: View = viewBinding.ivPreview
        if (!view.isLaidOut() || view.isLayoutRequested()) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // 只监听下一次布局
                    v.removeOnLayoutChangeListener(this)
                }
            })
        }
    }

    /**
     * 设置文字
     */
    private fun setTimeTextStyle() {
        // Loads one asset font and applies it to both text sets, the plain views and the "2"
        // views, because App.isShowNewTime decides which set is shown.
        val typeface =
            Typeface.createFromAsset(requireActivity().getAssets(), "fonts/zhanku_high_end_black.TTF")
        viewBinding.weekTime.setTypeface(typeface)//星期
        viewBinding.timeText.setTypeface(typeface)//时间
        viewBinding.dateTime.setTypeface(typeface)//日期
        viewBinding.weekTime2.setTypeface(typeface)//星期
        viewBinding.timeText2.setTypeface(typeface)//时间
        viewBinding.dateTime2.setTypeface(typeface)//日期
    }

    private fun initListener() {
        //是否支持隐藏自定义表盘日期
        val isSupport: Boolean = Hawk.get("is_support_hide_custom_dial_date", false)
        // The date-hide row appears only when the device supports hiding the date.
        if (isSupport) {
            viewBinding.llDateHide.setVisibility(View.VISIBLE)
        } else {
            viewBinding.llDateHide.setVisibility(View.GONE)
        }
        // The stored switch value wins when present. With nothing stored, the default is true
        // unless isWircass or the headphone flag is set, in which case it is false.
        val switchVideoCustomDialDate =
            if (!App.getInstance().isWircass() && !Hawk.get("is_wearing_headphones", false)) Hawk.get(
                "switch_video_custom_dial_date", true
            ) else Hawk.get("switch_video_custom_dial_date", false)
        viewBinding.dateSwitchCompat.setChecked(switchVideoCustomDialDate)
        viewBinding.timeRl.setVisibility(if (switchVideoCustomDialDate) View.VISIBLE else View.GONE)
        // Sends 1 when checked and 0 when unchecked, shows or hides the time overlay to match, and
        // saves the new state so the next visit starts with it.
        viewBinding.dateSwitchCompat.setOnClickListener(View.OnClickListener { v: View? ->
            device?.enterMakeDialHideDate(if (viewBinding.dateSwitchCompat.isChecked()) 1 else 0, type)
            viewBinding.timeRl.setVisibility(if (viewBinding.dateSwitchCompat.isChecked()) View.VISIBLE else View.GONE)
            Hawk.put(
                "switch_video_custom_dial_date",
                viewBinding.dateSwitchCompat.isChecked()
            )
        })
        // selectTimeColor runs first and either applies a preset or opens the picker. The device
        // is updated here only for presets, because a custom pick is sent in onColorConfirm. For
        // example, position 11 in mode 0 only opens the dialog.
        viewBinding.singleSelectTimeColor.setOnItemSelectedListener { position: Int, _ ->
            val colorPosition = position
            selectTimeColor(colorPosition)
            //文字颜色选择自定义
            val deviceMode = Hawk.get("DEVICE_MODE_DIAL", 0)
            if (deviceMode == 1 || colorPosition != 11) {
                if (Hawk.get("is_support_sing_set_custom_text", false)) {
                    if (!isSetDefault) {
                        device?.enterMakeDialTextColor(transColorTo565, type)
                    }
                }
            }
        }

        // position % 5 gives 0 to 4, selectTimeDirection stores it plus one, and ++textDirection
        // sends the same one-based value. For example, position 7 becomes 2 and is stored and sent
        // as 3.
        viewBinding.singleSelectTimeDirection.setOnItemSelectedListener { position: Int, _ ->
            var textDirection = position % 5
            selectTimeDirection(textDirection)

            if (Hawk.get("is_support_sing_set_custom_text", false)) {
                if (!isSetDefault) {
                    device?.enterMakeDialTextDirection(
                        ++textDirection,
                        type
                    )
                }
            }
        }
        // Resets the preview and state, sends direction 5 at once, then sends transColorTo565 as
        // it stands after the reset 50 ms later, so the two device commands go out in sequence.
        viewBinding.tvResetDefault.setOnClickListener(View.OnClickListener { v: View? ->
            setDefaultDial()
            if (Hawk.get("is_support_sing_set_custom_text", false)) {
                device?.enterMakeDialTextDirection(
                    timeTextDirection,
                    type
                )
                handler.postDelayed({
                    device?.enterMakeDialTextColor(
                        transColorTo565,
                        type
                    )
                    isSetDefault = false
                }, 50)
            }
        })
        viewBinding.ivPreviewLl.setOnClickListener(View.OnClickListener { v: View? ->
            selectWatchFaceCustomImg()
        })
        viewBinding.tvDialCustomSave.setOnClickListener(View.OnClickListener { v: View? ->
            checkWatchFaceCustom()
        })
    }

    /**
     * 选择文字颜色
     */
    private fun selectTimeColor(position: Int) {
        // Does nothing once the activity is gone, because both branches need it, for the color
        // resource and for the dialog.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // Index 11 opens the custom color picker unless dial mode is 1. Any other index maps
        // through MapOfResIdUtils to a color resource, which is converted to the device format and
        // applied to the preview text.
        val deviceMode = Hawk.get("DEVICE_MODE_DIAL", 0)
        // 第12个选项为自定义颜色
        if (deviceMode == 1 || position != 11) {
            parseColor = requireActivity().getColor(MapOfResIdUtils.getWatchFaceCustomColorId(position))
            transColorTo565 = ColorUtils.transColorTo565(parseColor)
            setTimeTextColor()
        } else {
            // The picker starts from the current parseColor; its result arrives through
            // mOnColorPickerListener.
            val dialog = ColorPickerDialog(context, parseColor, false, mOnColorPickerListener)
            dialog.dialog.setTitle("")
            dialog.show()
        }
    }

    private fun setTimeTextColor() {
        // Only the text set that is shown gets the color, chosen by the same isShowNewTime flag
        // used in setTimeTextDirection and updateWatchFaceCustomBg.
        val showNewTime = App.getInstance().isShowNewTime
        if (showNewTime) {
            viewBinding.timeText2.setTextColor(parseColor) //时间
            viewBinding.dateTime2.setTextColor(parseColor) //日期
            viewBinding.weekTime2.setTextColor(parseColor) //星期
        } else {
            viewBinding.timeText.setTextColor(parseColor) //时间
            viewBinding.dateTime.setTextColor(parseColor) //日期
            viewBinding.weekTime.setTextColor(parseColor) //星期
        }
    }

    // 颜色选择器的监听
    private val mOnColorPickerListener: OnColorPickerListener = object : OnColorPickerListener {
        // Only confirm has an effect: it updates both color fields and the preview, then pushes
        // the color with the literal type 3 when single text settings are supported. Change and
        // cancel leave everything as it was.
        override fun onColorConfirm(dialog: ColorPickerDialog, color: Int) {
            transColorTo565 = ColorUtils.transColorTo565(color)
            parseColor = color
            setTimeTextColor()
            //颜色选择自定义
            if (Hawk.get("is_support_sing_set_custom_text", false)) {
                device?.enterMakeDialTextColor(transColorTo565, 3)
            }
        }

        override fun onColorCancel(dialog: ColorPickerDialog) {}
        override fun onColorChange(dialog: ColorPickerDialog, color: Int) {}
    }

    /**
     * 选择文字方位
     */
    private fun selectTimeDirection(position: Int) {
        // Turns the selector's zero-based index into the one-based position used by
        // getLayoutConfig and the device.
        timeTextDirection = position + 1
        setTimeTextDirection(timeTextDirection)
    }

    /**
     * Fills the preview with the time held by the calendar field, which is read once when the
     * fragment is created and never refreshed. Calendar.MONTH counts from zero, so March gives 2
     * and shows as "03". The chosen position is then applied as RelativeLayout rules to whichever
     * time block isShowNewTime selects.
     */
    @JvmName("applyTimeTextDirection")
    private fun setTimeTextDirection(timeTextDirection: Int) {
        val month = String.format(
            Locale.getDefault(),
            "%02d", calendar[Calendar.MONTH] + 1
        )
        val week = calendar[Calendar.DAY_OF_WEEK]
        val day = String.format(
            Locale.getDefault(),
            "%02d", calendar[Calendar.DAY_OF_MONTH]
        )
        val hour = String.format(
            Locale.getDefault(),
            "%02d", calendar[Calendar.HOUR_OF_DAY]
        )
        val minute = String.format(
            Locale.getDefault(),
            "%02d", calendar[Calendar.MINUTE]
        )
        val showNewTime = App.getInstance().isShowNewTime
        if (showNewTime) {
            viewBinding.dateTime2.setText("$month-$day")
            viewBinding.weekTime2.setText(MapOfResIdUtils.getWeek(week))
            viewBinding.timeText2.setText("$hour:$minute")
            LayoutUtils.applyRelativeLayoutRules(
                viewBinding.timeL2,
                MapOfResIdUtils.getLayoutConfig(timeTextDirection)
            )
        } else {
            viewBinding.dateTime.setText("$month-$day")
            viewBinding.weekTime.setText(MapOfResIdUtils.getWeek(week))
            viewBinding.timeText.setText("$hour:$minute")
            LayoutUtils.applyRelativeLayoutRules(
                viewBinding.timeLl,
                MapOfResIdUtils.getLayoutConfig(timeTextDirection)
            )
        }
    }

    /**
     * 重置默认单选框
     */
    private fun setDefaultDial() {
        // Hides both overlay sets and shows the "add" placeholder again. It also clears the chosen
        // bitmaps and color and restores white text, position 5 and the initial selector indexes.
        viewBinding.timeL2.setVisibility(View.GONE)
        viewBinding.timeLl.setVisibility(View.GONE)
        viewBinding.lLPreviewAdd.setVisibility(View.VISIBLE)
        originalBitmap = null
        dialBitmap = null
        transColorTo565 = null
        timeTextDirection = 5
        parseColor = Color.WHITE
        viewBinding.ivPreview.setImageResource(R.drawable.bg_gray_e6e6e6_radius_25)
        viewBinding.singleSelectTimeColor.setSelectedIndex(0)
        viewBinding.singleSelectTimeDirection.setSelectedIndex(4)
    }

    /**
     * Picking needs the dial size for cropping. If it is unknown, this asks the device and
     * returns, so the user has to tap again after onDialInfoOver fills it. Android 13 and later
     * use MediaHelper in video mode; older versions use ImagePickerUtils.
     */
    private fun selectWatchFaceCustomImg() {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaHelper.isVideo(true)
                .showMediaDialog(30,false)
        } else {
            useImagePicker()
        }
    }

    /**
     * Created in initView with this fragment as the callback, so onMediaResults receives the
     * picked media.
     */
    private lateinit var mediaHelper: MediaHelper

    /**
     * Only the first item is used. Its URI is kept in videoUri so that parseData can extract a
     * chosen range from it later. Exceptions hide the loading dialog shown here.
     */
    override fun onMediaResults(uris: List<Uri>) {
        if (uris.isEmpty() || !isAdded) return

        showLoading(getString(R.string.parsing_title))
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                videoUri = uris[0]
                handleSelectedMedia(uris[0]) // 处理第一项
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
            }
        }
    }

    @Throws(IOException::class)
    private fun uriToTempFilePath(context: Context, uri: Uri): String {
        val inputStream = context.contentResolver.openInputStream(uri)!!
        val tempFile = File(context.cacheDir, "temp_${System.currentTimeMillis()}.mp4")

        FileOutputStream(tempFile).use { output ->
            inputStream.copyTo(output)
        }
        return tempFile.absolutePath
    }

    /**
     * The picker is given reqWidth and reqHeight. On completion it uses the first item's
     * videoImageUri as a file path and passes it to processPickedVideo in the view's lifecycle
     * scope; failures are ignored.
     */
    private fun useImagePicker(
    ) {

        ImagePickerUtils.selectWatchFaceVideoCustomImg(
            reqWidth, reqHeight,
            requireActivity(), object : OnImagePickCompleteListener2 {
                override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                    if (items == null || items.isEmpty()) {
                        return
                    }
                    if (activity == null || requireActivity().isFinishing) {
                        return
                    }
                    showLoading(getString(R.string.parsing_title))
                    println("chong-------bitmaps--currentTimeMillis1==" + System.currentTimeMillis())
                    videoUri = Uri.fromFile(File(items[0].videoImageUri))
                    if (videoUri == null) {
                        return
                    }

                    viewLifecycleOwner.lifecycleScope.launch {
                        processPickedVideo(context = this@WatchFaceVideoCustomFragment)
                    }
                }

                override fun onPickFailed(error: PickerError?) {}
            })
    }

    /**
     * Source media for frame extraction, set by both picking paths and read by parseData.
     */
    var videoUri: Uri? = null

    /**
     * Runs on the IO dispatcher. A GIF sets type from the Hawk flag and extracts frames at the
     * dial size. A video sets type 0x3; if it runs longer than 1000 × jpegMaxDuration, this
     * switches to Main, calls loadLongVideoBitmaps and returns without saveAndUpdate. Otherwise
     * frames run from 0 to that same bound, so a jpegMaxDuration of 10 gives 0 to 10000.
     */
    suspend fun handleSelectedMedia(uri: Uri) {
        withContext(Dispatchers.IO) {
            val bitmaps = if (isGif(requireContext(), uri)) {
                type = if (Hawk.get("is_gif_watchface_with_video", true)) {
                    0x3
                } else {
                    0x6
                }
                // 处理GIF
                ParseDataUtils.extractGifFrames(uri, reqWidth, reqHeight)
            } else {
                type = 0x3
                // 处理视频
                if (ParseDataUtils.getVideoDuration(uri) > FreeFitDevice.jpegMaxDuration * 1000) {
                    withContext(Dispatchers.Main) {
                        loadLongVideoBitmaps(this@WatchFaceVideoCustomFragment, uri)
                    }
                    return@withContext
                }
                ParseDataUtils.extractVideoFrames(uri, 0, 1000L * FreeFitDevice.jpegMaxDuration,
                    reqWidth, reqHeight)
            }

            // 主线程更新UI
            saveAndUpdate(bitmaps)
        }
    }

    /**
     * Trusts the resolver's MIME type first, matched without case, and reads the file header only
     * when the type is missing or different.
     */
    private fun isGif(context: Context, uri: Uri): Boolean {
        val mimeType = context.contentResolver.getType(uri)
        if (mimeType?.equals("image/gif", true) == true) {
            return true
        }

        return isGifUriFallback(context, uri)
    }

    /**
     * Reads the first six bytes and compares them with the two GIF signatures. No stream or fewer
     * than six bytes read both give false; use closes the stream either way.
     */
    private fun isGifUriFallback(context: Context, uri: Uri): Boolean {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return false
        inputStream.use { stream ->
            // 读取文件头检测GIF签名
            val header = ByteArray(6)
            if (stream.read(header) == 6) {
                val headerStr = String(header, Charsets.UTF_8)
                return headerStr == "GIF87a" || headerStr == "GIF89a"
            }
        }

        return false
    }

    /**
     * Registered at field init, because registerForActivityResult must be called before the
     * fragment reaches STARTED. An OK result with data parses the returned range, where missing
     * extras default to 0; anything else hides the loading dialog.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            println(
                "chong------------registerForActivityResult--result.resultCode==" + result.resultCode
            )
            if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                val startMs = result.data!!.getLongExtra("startMs", 0L)
                val endMs = result.data!!.getLongExtra("endMs", 0L)
                println("chong------------startMs2==$startMs--$endMs")
                parseData(startMs, endMs)
            }else{
                hideLoading()
            }
        }

    /**
     * Extracts frames between startMs and endMs from videoUri on IO, in a scope of its own not
     * tied to the fragment's lifecycle, and passes them to saveAndUpdate.
     */
    private fun parseData(startMs: Long, endMs: Long) {
        if (this.videoUri == null) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            println("chong-------bitmaps--currentTimeMillis1==" + System.currentTimeMillis() + "---" + this@WatchFaceVideoCustomFragment.videoUri)
            val bitmaps = ParseDataUtils.extractVideoFrames(
                this@WatchFaceVideoCustomFragment.videoUri!!,
                startMs, endMs, reqWidth, reqHeight
            )
            println("chong-------bitmaps--currentTimeMillis2==" + System.currentTimeMillis() + "--" + bitmaps.size)
            saveAndUpdate(bitmaps)
        }
    }

    /**
     * Runs on the caller's dispatcher, which is IO for both callers. It deletes earlier video
     * files, then saves every frame rounded with corners and transparent corners under a
     * millisecond-timestamp name, and crops the first frame into originalBitmap. An empty list
     * writes nothing and keeps the old originalBitmap. The Main block still runs either way to
     * refresh the preview and hide loading.
     */
    private suspend fun saveAndUpdate(bitmaps: List<Bitmap>) {
        if (bitmaps.isNotEmpty()){
        // 子线程处理IO操作
        ImagePickerUtils.deleteAllVideoFiles()
        val transparentColor = Color.parseColor("#00000000") // 带透明度的颜色值
        bitmaps.forEach{ bitmap ->
            val path = System.currentTimeMillis().toString() + ".jpg"
            val roundBitmapByShader = ImgToBmpUtil.getRoundBitmapByShader(
                bitmap, reqWidth,
                reqHeight, corners, 0, transparentColor
            )
            ImagePickerUtils.saveVideoBgBitmap(roundBitmapByShader, path)
        }
        originalBitmap = ImagePickerUtils.getCropBitmap(bitmaps[0], reqWidth, reqHeight)
        println("chong-------originalBitmap.width==" + originalBitmap?.width + "--" + originalBitmap?.height)
        }
        // 切换主线程更新UI
        withContext(Dispatchers.Main) {
            if (originalBitmap != null) {
                updateWatchFaceCustomBg()
            }
            hideLoading()
        }
    }

    /**
     * Swaps the placeholder for the overlay set chosen by isShowNewTime. With an unknown size, the
     * width and half of it stand in for reqWidth and corners. The radius is scaled to the bitmap,
     * so corners 40, reqWidth 400 and width 400 give 40. Once ivPreview is laid out, timeRl's
     * width follows the dial's ratio: a 360×400 dial with a 500-pixel preview height gives 450.
     */
    private fun updateWatchFaceCustomBg() {
        viewBinding.lLPreviewAdd.setVisibility(View.GONE)
        if (App.getInstance().isShowNewTime) {
            viewBinding.timeL2.setVisibility(View.VISIBLE)
        } else {
            viewBinding.timeLl.setVisibility(View.VISIBLE)
        }
        originalBitmap?.let {
            if (reqWidth == 0 || reqHeight == 0) {
                reqWidth = it.width
                corners = it.width / 2
            }
            val f = corners * 1.0f
            val radius = (f * it.width / reqWidth).toInt()
            // 预览图圆角处理颜色值，#RRGGBB 格式表示不同颜色，例如：红色（#FF0000），绿色（#00FF00），蓝色（#0000FF），白色（#FFFFFF ）等。
            val transparentColor = Color.parseColor("#00F4F5F8") // 带透明度的颜色值
            val roundBitmapByShader = ImgToBmpUtil.getRoundBitmapByShader(
                it, it.width,
                it.height, radius, 0, transparentColor
            )
            viewBinding.ivPreview.setImageBitmap(roundBitmapByShader)
            viewBinding.ivPreview.post {
                val layoutParams = viewBinding.timeRl.layoutParams
                layoutParams.width = (reqWidth * 1.0 / reqHeight * viewBinding.ivPreview.height).toInt()
                viewBinding.timeRl.layoutParams = layoutParams
            }
        }
    }

    /**
     * Checks run in order: battery below 20, AppUtils.checked, a chosen background, a connected
     * device, a known size. Only after all of these does a transfer start. isSendData stops repeat
     * taps. The five-minute failure message (300000 ms) replaces any earlier one, so a stalled
     * transfer still ends in a failure toast.
     */
    private fun checkWatchFaceCustom() {
        if (SPUtils.getBattery() < 20) {
            ToastUtils.showToast(getString(R.string.low_battery_toast))
            return
        }
        if (!AppUtils.checked(requireActivity())) {
            return
        }
        if (originalBitmap == null) {
            showToast(getString(R.string.please_select_bg_tip))
            return
        }
        if (!judgeConnectStatus(true)) return
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
            return
        }
        if (judgeConnectStatus(true)) {
            if (!isSendData) {
                showLoading(getString(R.string.sync_data_wait_a_moment))
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, (5 * 60 * 1000).toLong())
                isSendData = true
                sendDialData()
            }
        }
    }

    /**
     * Rounds originalBitmap to the full dial size with transparent corners. && binds tighter than
     * ||, so failure means a null bitmap, or a required thumbnail that has not loaded. In dial
     * mode 3 the bitmap goes through saveBitmap and BmpConvert instead of enterMakeDial; otherwise
     * enterMakeDial receives the bitmap, size, color, position, thumbnail, type and date switch.
     */
    private fun sendDialData() {
        val transparentColor = Color.parseColor("#00000000") // 带透明度的颜色值
        dialBitmap = ImgToBmpUtil.getRoundBitmapByShader(
            originalBitmap, reqWidth,
            reqHeight, corners, 0, transparentColor
        )
        if (dialBitmap == null || Hawk.get("is_support_thumbnail_rotation", false) && scrBfBitmap == null) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        } else {
            // 模式 3：先保存图片并转换格式
            val deviceMode = Hawk.get("DEVICE_MODE_DIAL", 0)
            if (deviceMode == 3) {
                saveBitmap(dialBitmap!!)
                return
            }
            device?.enterMakeDial(
                dialBitmap,
                reqWidth,
                reqHeight,
                transColorTo565,
                timeTextDirection, scrBfBitmap,
                type,
                viewBinding.dateSwitchCompat.isChecked()
            )
        }
    }

    private fun saveBitmap(jpegBitmap: Bitmap) {
        // A null folder becomes an empty string, so the file path falls back to "/watch.jpg".
        var path = FileUtils.createFilePath("watch/jl")
        if (path == null) {
            path = ""
        }
        val filePath = "$path/watch.jpg"
        // The file is written on IO first; bitmapConvert is only started after that write returns,
        // since it reads filePath, with its output path "$path/watch" and the listener bound to
        // this fragment.
        lifecycleScope.launch {
            saveBitmapToFile(jpegBitmap, filePath)
            println("chong--------------bitmapConvert---saveBitmapToFile")
            BmpConvert().bitmapConvert(
                5,
                filePath,
                "$path/watch",
                BitmapConvertListener(this@WatchFaceVideoCustomFragment, 5)
            )
        }
    }

    private suspend fun saveBitmapToFile(bitmap: Bitmap, path: String) {
        withContext(Dispatchers.IO) {
            writeBitmapFile(path, bitmap)
        }
    }

    /**
     * The event's dial type only gates the refresh; setWatchFaceType rereads "dial_type" from Hawk
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        if (onDialInfoOver.dialTYpe > 0) {
            //获取表盘类型
            setWatchFaceType()
        }
    }

    //失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoState(onDialInfo: EventManager.OnDialInfoState) {
        // Any nonzero state counts as failure: the pending timeout is cancelled and the failure
        // message posted at once.
        if (onDialInfo.state != 0) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOverzk(onDialOver: EventManager.OnDialSyncOverzk) {
        // Cancels the five-minute timeout so that only the success message reaches the handler.
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncFailedzk(onDialOver: EventManager.OnDialSyncFailedzk) {
        //失败
        handler.removeMessages(0)
        // Cancels the timeout and posts the failure message at once, ending the loading state.
        handler.sendEmptyMessage(0)
    }

    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        // A null device gets the "bind a device" toast and a connected check failure gets the "not
        // connected" toast; isShowToast only controls the toasts, not the result.
        if (device == null) {
            if (isShowToast) {
                showToast(getString(R.string.no_bind_device_please_bind))
            }
            return false
        }
        if (!device!!.isConnected) {
            if (isShowToast) {
                showToast(R.string.device_not_connect)
            }
            return false
        }
        return true
    }

    override fun onGetWatchFaceRecommendSuccess(baseResult: BaseResult<DeviceRecommendImageUrls>) {}

    override fun onGetWatchFaceThumbnailSuccess(baseResult: BaseResult<DeviceImageUrl>) {
        // Only a non-empty transparent-image URL is loaded into scrBfBitmap; other responses leave
        // it as it was.
        val path = baseResult.resultData.backgroundSizeVO.transparentImgUrl
        if (path.length > 0) {
            getBitmap(path)
        }
    }

    override fun onGetWatchFaceThumbnailFail(e: Throwable) {}
    override fun onCancel() {}

    private fun getBitmap(path: String) {
        // Glide binds the load to the activity's lifecycle. A loaded bitmap is kept in
        // scrBfBitmap, while a failure or clear sets it to null, which sendDialData treats as a
        // missing thumbnail.
        Glide.with(requireActivity()).asBitmap().load(path)
            .into(object : CustomTarget<Bitmap>() {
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
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        // Hides or shows the ad container; a banner is loaded here only in the China case.
        if (!adState.isShowAd) {
            viewBinding.adViewLl.setVisibility(View.GONE)
        } else {
            viewBinding.adViewLl.setVisibility(View.VISIBLE)
            if (LanguageUtil.getInstance().isInChina) {
                loadBannerAd()
            }
        }
    }

    private fun initAd() {
        // If the app is already initialized, or ads are shown in China, the banner loads now.
        // Otherwise the container stays hidden while a background thread waits on
        // waitForInitialization, then shows and loads it on the UI thread. Exceptions on that
        // thread are only printed.
        if (App.getInstance().isInitialized || (App.getInstance()
                .isShowAd && LanguageUtil.getInstance().isInChina)
        ) {
            viewBinding.adViewLl.setVisibility(View.VISIBLE)
            loadBannerAd()
        } else {
            viewBinding.adViewLl.setVisibility(View.GONE)
            val initializationThread = Thread {
                try {
                    // 等待初始化完成
                    App.getInstance().waitForInitialization()
                    // 初始化完成后执行的代码
                    requireActivity().runOnUiThread(Runnable {
                        viewBinding.adViewLl.setVisibility(View.VISIBLE)
                        loadBannerAd()
                    })
                } catch (e: Exception) {
                    println("chong-----" + e.message)
                }
            }
            initializationThread.start()
        }
    }


    /**
     * 加载横幅广告
     */
    private fun loadBannerAd() {
        // Clears the container before every load. In China the banner is keyed by this class's
        // name, which onDestroy reuses to destroy it, and the callback replaces the container's
        // contents. Elsewhere an anchored adaptive banner is sized to the screen width in dp and
        // its helper is attached to the fragment's lifecycle.
        try {
            viewBinding.adViewLl.removeAllViews() // 清空之前的广告视图
            if (LanguageUtil.getInstance().isInChina) {
                val widthPixels = DisplayUtil.getScreenWidthDp(App.getInstance())
                val clsName = WatchFaceVideoCustomFragment::class.java.name
                ChinaAdUtils.showBannerAd(
                    requireActivity(),
                    widthPixels,
                    clsName,
                    object : ChinaAdUtils.BannerCallBack {
                        override fun callBack(view: View?) {
                            viewBinding.adViewLl.removeAllViews()
                            // 添加新的广告视图
                            viewBinding.adViewLl.addView(view)
                        }
                    })
            } else {
                val screenWidthDp: Int = DisplayUtil.getScreenWidthDp(requireActivity())
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    requireActivity(), screenWidthDp
                )
                val bannerUtils = AbroadBannerUtils()
                bannerUtils.addBannerView(activity, viewBinding.adViewLl, adSize)
                lifecycle.removeObserver(bannerUtils)
                lifecycle.addObserver(bannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters from EventBus, tells the device to stop the watch-face session and destroys the
     * China banner under the same class-name key used in loadBannerAd.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (device != null) {
            device!!.stopWatchFace()
        }
        val clsName = WatchFaceVideoCustomFragment::class.java.name
        ChinaAdUtils.destroyBannerAd(clsName)
    }

    companion object {
        @JvmStatic
        fun newInstance(): WatchFaceVideoCustomFragment {
            return WatchFaceVideoCustomFragment()
        }
    }
}
