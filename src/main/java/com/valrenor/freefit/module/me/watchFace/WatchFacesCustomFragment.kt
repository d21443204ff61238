/*
 * Lets the user build a custom watch face from a picked photo, preview it with a time, date and
 * weekday overlay, and send it to the connected FreeFitDevice. Dial width, height and corner
 * radius come from a table keyed by the dial type stored in Hawk; if that type is missing, the
 * device is asked for dial info and an OnDialInfoOver event re-runs the lookup. Colour, text
 * position, date visibility and switch interval are sent one by one when the device supports it,
 * or all together on save. A save sets isSendData, starts a five-minute timeout message, and waits
 * for EventBus success or failure events, which post messages 1 or 0 to the main-thread handler.
 */
package com.valrenor.freefit.module.me.watchFace

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentDialsCustomBinding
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
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.DeviceRecommendImageUrls
import com.valrenor.freefit.systemUi.MediaHelper
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ColorUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.ImgToBmpUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.PickerViewHelper
import com.valrenor.freefit.utils.ToastUtils
import com.velteno.colorpicker.ColorPickerDialog
import com.velteno.colorpicker.OnColorPickerListener
import com.google.android.gms.ads.AdSize
import com.jieli.bmp_convert.BmpConvert
import com.orhanobut.hawk.Hawk
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as its own presenter view, as the click listener for the four interval buttons, and as
 * the MediaHelper callback for photos picked on API 33 and later.
 */
class WatchFacesCustomFragment : BaseFragment<WatchFaceCustomView, WatchFaceCustomPresenter, ViewBinding>(), WatchFaceCustomView, View.OnClickListener, MediaHelper.MediaCallback {
    internal lateinit var viewBinding: FragmentDialsCustomBinding

    private var deviceMode: Int = 0 //设备类型
    private var dialType: Int = 0 //表盘类型
    internal var corners: Int = 0 //圆角大小
    internal var reqWidth: Int = 0 //目标宽度
    internal var reqHeight: Int = 0//目标高度
    internal var originalBitmap: Bitmap? = null //原始图片
    internal var dialBitmap: Bitmap? = null //发送给表盘的图片
    internal var scrBfBitmap: Bitmap? = null //表盘缩略图透明图
    /**
     * Stays null until a colour is picked, and is null again after a reset. It is passed to the
     * device as it is, so a null value can reach enterMakeDial and enterMakeDialTextColor.
     */
    internal var transColorTo565: ByteArray? = null //565格式颜色值
    /**
     * Holds a 1-based position from 1 to 5, equal to the selector index plus one. The default of 5
     * matches selector index 4.
     */
    internal var timeTextDirection: Int = 5 //时间文字方向
    private var parseColor: Int = Color.WHITE //颜色值
    private val calendar = Calendar.getInstance()

    /**
     * Blocks a second save while one is pending. It is set in checkWatchFaceCustom and cleared
     * only by the handler's message 0 or 1.
     */
    private var isSendData: Boolean = false

    internal var device: FreeFitDevice? = null //设备
    private lateinit var mediaHelper: MediaHelper

    /**
     * While true, the colour and direction selectors skip their immediate device writes. The
     * delayed step of the reset button sets it back to false.
     */
    private var isSetDefault :Boolean = false

    /**
     * Message 0 reports failure and message 1 reports success; both end the pending save and hide
     * the loading dialog. Messages that arrive after the activity is gone or finishing are
     * dropped.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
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
        // Returning false lets the Handler's own handleMessage run as well.
        false
    }

    companion object {
        @JvmStatic
        fun newInstance() = WatchFacesCustomFragment()
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        viewBinding = FragmentDialsCustomBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createPresenter(): WatchFaceCustomPresenter {
        return WatchFaceCustomPresenter()
    }

    override fun requestData() {

    }

    /**
     * EventBus is registered before the connection check, so it stays registered even when the
     * activity is finished here; onDestroy unregisters it. If the Hawk "DEVICE" lookup throws, for
     * example on a failed cast, device stays null and the connection check then fails.
     */
    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        mediaHelper = MediaHelper(
            requireActivity(),
            this,
            this,
            FreeFitDevice.maxCount// 限制选择图片数量
        )
        try {
            device =
                FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", "")) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without a bound, connected device the screen closes before ads, data or listeners are
        // set up.
        if (!judgeConnectStatus(true)) {
            activity?.finish()
            return
        }
        initAd()
        initData()
        initListener()
    }

    private fun initData() {
        // In dial mode 1 the rbTypeface12 button gets a different image. In that mode,
        // selectTimeColor also treats index 11 as a preset colour instead of opening the custom
        // picker.
        val mode: Int? = Hawk.get("DEVICE_MODE_DIAL", 0)
        if (mode != null && mode == 1) {
            viewBinding.rbTypeface12.setImageResource(R.drawable.sel_typeface_radiobutton_14e214)
        }
        // Index 0 for colour and index 4 for direction give white and position 5. The explicit
        // selectTimeColor and selectTimeDirection calls below apply the same defaults to the
        // preview.
        viewBinding.singleSelectTimeColor.setSelectedIndex(0)
        viewBinding.singleSelectTimeDirection.setSelectedIndex(4)
        setWatchFaceType()
        setIvPreviewSize()
        setTimeTextStyle()
        selectTimeColor(0)
        selectTimeDirection(4)
    }

    /**
     * Called again from onDialInfoOver once the device reports a positive dial type. A type
     * missing from dialConfigMap leaves the earlier width, height and corners in place.
     */
    private fun setWatchFaceType() {
        dialType = Hawk.get("dial_type", 0)
        deviceMode = Hawk.get("DEVICE_MODE", 0)
        if (dialType > 0) {
            MapOfWatchFaceType.dialConfigMap[dialType]?.apply {
                reqWidth = first
                reqHeight = second
                corners = third
            }
        } else {
            // 重新读取表盘信息，更新数据
            device?.getDialInfo()
        }

        // The thumbnail key joins the device mode and dial type, so mode 3 with type 7 gives
        // "3-7". The result arrives in onGetWatchFaceThumbnailSuccess.
        if (Hawk.get("is_support_thumbnail_rotation", false)) {
            mPresenter.getWatchFaceThumbnail("${deviceMode}-$dialType")
        }
    }

    private fun setIvPreviewSize() {
        val ivPreview: View = viewBinding.ivPreview
        // The listener is added only while the preview still needs a layout pass.
        if (!ivPreview.isLaidOut || ivPreview.isLayoutRequested) {
            ivPreview.addOnLayoutChangeListener(PreviewLayoutChangeListener())
        }
    }

    /**
     * Both overlay layouts get the same asset font, so switching between them keeps the typeface.
     */
    private fun setTimeTextStyle() {
        val typeface: Typeface =
            Typeface.createFromAsset(requireActivity().assets, "fonts/zhanku_high_end_black.TTF")
        viewBinding.weekTime.typeface = typeface
        viewBinding.timeText.typeface = typeface
        viewBinding.dateTime.typeface = typeface
        viewBinding.weekTime2.typeface = typeface
        viewBinding.timeText2.typeface = typeface
        viewBinding.dateTime2.typeface = typeface
    }

    private fun initListener() {
        // The date switch row is shown only when the device supports hiding the date. The switch
        // state is still loaded and applied to timeRl either way.
        val isSupportHideDate: Boolean = Hawk.get("is_support_hide_custom_dial_date", false)
        if (isSupportHideDate) {
            viewBinding.llDateHide.visibility = View.VISIBLE
        } else {
            viewBinding.llDateHide.visibility = View.GONE
        }
        viewBinding.dateSwitchCompat.isChecked = Hawk.get("switch_customs_dial_date", true)
        viewBinding.timeRl.visibility =
            if (viewBinding.dateSwitchCompat.isChecked) View.VISIBLE else View.GONE
        // Each toggle sends 1 when the switch is checked and 0 when not, shows or hides the
        // preview overlay to match, and saves the state for the next visit.
        viewBinding.dateSwitchCompat.setOnClickListener {
            device?.enterMakeDialHideDate(
                if (viewBinding.dateSwitchCompat.isChecked) 1 else 0,
                2
            )
            viewBinding.timeRl.visibility =
                if (viewBinding.dateSwitchCompat.isChecked) View.VISIBLE else View.GONE
            Hawk.put(
                "switch_customs_dial_date",
                viewBinding.dateSwitchCompat.isChecked
            )
        }

        // Fills the picker options 100, 200 and so on up to 3000 ms, 30 entries in all.
        // showTimePickView relies on each value being its index plus one, times 100.
        for (i in 1..30) {
            intervalTimes.add(i * 100)
        }
        intervalTime = Hawk.get("watch_faces_custom_interval", 100)
        // Only 200, 500 and 1000 have their own buttons. Any other stored value, such as 300,
        // selects the fourth button and shows it as "300ms".
        if (intervalTime == 200) {
            viewBinding.tvWatchFacesCustomInterval1.isSelected = true
        } else if (intervalTime == 500) {
            viewBinding.tvWatchFacesCustomInterval2.isSelected = true
        } else if (intervalTime == 1000) {
            viewBinding.tvWatchFacesCustomInterval3.isSelected = true
        } else {
            viewBinding.tvWatchFacesCustomInterval4.isSelected = true
            viewBinding.tvWatchFacesCustomInterval4.text =
                String.format("%dms", intervalTime)
        }
        viewBinding.tvWatchFacesCustomInterval1.setOnClickListener(this)
        viewBinding.tvWatchFacesCustomInterval2.setOnClickListener(this)
        viewBinding.tvWatchFacesCustomInterval3.setOnClickListener(this)
        viewBinding.tvWatchFacesCustomInterval4.setOnClickListener(this)

        // 设置时间文字颜色
        viewBinding.singleSelectTimeColor.setOnItemSelectedListener { position, _ ->
            selectTimeColor(position)
            // 0-10是预设颜色
            val mode: Int? = Hawk.get("DEVICE_MODE_DIAL", 0)
            // && binds tighter than ||, so the colour is sent at once when the dial mode is 1 or
            // the position is not 11. In other modes, position 11 opens the colour picker and
            // sends the colour on confirm. Both paths also need the single-text support flag and
            // isSetDefault to be false.
            if ((mode != null && mode == 1 || position != 11)
                && Hawk.get("is_support_sing_set_custom_text", false) && !isSetDefault
            ) {
                device?.enterMakeDialTextColor(transColorTo565, 2) // 单独设置时间文字颜色
            }
        }

        // 设置时间文字方向
        viewBinding.singleSelectTimeDirection.setOnItemSelectedListener { position, _ ->
            var mIndex = position % 5
            selectTimeDirection(mIndex)
            if (Hawk.get("is_support_sing_set_custom_text", false) && !isSetDefault) {
                mIndex += 1
                device?.enterMakeDialTextDirection(mIndex, 2) // 单独设置时间文字方向
            }
        }

        // 还原默认
        viewBinding.tvResetDefault.setOnClickListener {
            // Resets the local state first. On supporting devices the direction (5 after the
            // reset) is then sent at once and the colour 50 ms later through the main handler, so
            // the two writes are not issued together.
            setDefaultDial()
            if (Hawk.get("is_support_sing_set_custom_text", false)) {
                // 时间文字方向
                device?.enterMakeDialTextDirection(timeTextDirection, 2) // 单独设置时间文字方向

                // 时间文字颜色
                handler.postDelayed({
                    device?.enterMakeDialTextColor(transColorTo565, 2) // 单独设置时间文字颜色
                    isSetDefault = false
                }, 50)

            }
        }

        // 选择图片
        viewBinding.ivPreviewLl.setOnClickListener {
            selectWatchFacesCustomImg()
        }

        // 同步数据至表盘
        viewBinding.tvDialCustomSave.setOnClickListener {
            checkWatchFaceCustom()
        }
    }


    /** 设置时间控件颜色 */
    private fun selectTimeColor(position: Int) {
        // Skips the update when the fragment has no live activity.
        if (activity == null || requireActivity().isFinishing) return
        val mode: Int? = Hawk.get("DEVICE_MODE_DIAL", 0)

        // Outside dial mode 1, index 11 opens the custom colour picker, starting from the current
        // colour. It returns without changing anything; onColorConfirm applies the colour.
        if ((mode == null || mode != 1) && position == 11) {
            val colorPickerDialog = ColorPickerDialog(
                context,
                parseColor,
                false,
                mOnColorPickerListener
            )
            colorPickerDialog.dialog.setTitle("")
            colorPickerDialog.show()
            return
        }

        // Preset positions map to colour resources. The colour is kept both as ARGB for the
        // preview and as RGB565 bytes for the device.
        parseColor = requireActivity().getColor(MapOfResIdUtils.getWatchFaceCustomColorId(position))

        transColorTo565 = ColorUtils.transColorTo565(parseColor) //转为565格式

        setTimeTextColor()
    }

    private var mOnColorPickerListener: OnColorPickerListener = object : OnColorPickerListener {
        override fun onColorCancel(dialog: ColorPickerDialog?) {

        }

        override fun onColorChange(dialog: ColorPickerDialog?, color: Int) {

        }

        // Unlike the selector listener, this path does not check isSetDefault before sending the
        // confirmed colour.
        override fun onColorConfirm(dialog: ColorPickerDialog?, color: Int) {
            transColorTo565 = ColorUtils.transColorTo565(color)
            parseColor = color
            setTimeTextColor()

            if (Hawk.get("is_support_sing_set_custom_text", false)) {
                device?.enterMakeDialTextColor(transColorTo565, 2)// 单独设置时间文字颜色
            }
        }

    }

    /**
     * Only the layout chosen by isShowNewTime is recoloured; the other keeps its old colours.
     */
    private fun setTimeTextColor() {
        if (App.getInstance().isShowNewTime) {
            viewBinding.timeText2.setTextColor(parseColor)
            viewBinding.dateTime2.setTextColor(parseColor)
            viewBinding.weekTime2.setTextColor(parseColor)
        } else {
            viewBinding.timeText.setTextColor(parseColor)
            viewBinding.dateTime.setTextColor(parseColor)
            viewBinding.weekTime.setTextColor(parseColor)
        }
    }

    // 设置时间文字方向
    private fun selectTimeDirection(position: Int) {
        // Converts the 0-based selector index into the 1-based position used by the layout table
        // and the device.
        timeTextDirection = position + 1
        setTimeTextDirection(timeTextDirection)
    }

    private fun setTimeTextDirection(timeTextDirection: Int) {
        // The calendar is read once when the fragment is created, so the preview shows that moment
        // and does not tick. For example, 5 March at 09:07 shows "03-05" and "09:07".
        val month = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MONTH) + 1)
        // Calendar numbers the weekdays from 1 (Sunday) to 7 (Saturday); getWeek turns that number
        // into the label.
        val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
        val day = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.DAY_OF_MONTH))

        val hour = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.HOUR_OF_DAY))
        val minute = String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MINUTE))

        // Only the active layout gets new text and positioning rules; the other is left as it was.
        if (App.getInstance().isShowNewTime) {
            viewBinding.dateTime2.text = "$month-$day"
            viewBinding.weekTime2.text = MapOfResIdUtils.getWeek(weekDay)
            viewBinding.timeText2.text = "$hour:$minute"

            LayoutUtils.applyRelativeLayoutRules(
                viewBinding.timeL2, MapOfResIdUtils.getLayoutConfig(timeTextDirection)
            )
        } else {
            viewBinding.dateTime.text = "$month-$day"
            viewBinding.weekTime.text = MapOfResIdUtils.getWeek(weekDay)
            viewBinding.timeText.text = "$hour:$minute"

            LayoutUtils.applyRelativeLayoutRules(
                viewBinding.timeLl, MapOfResIdUtils.getLayoutConfig(timeTextDirection)
            )
        }
    }

    // 设置默认值
    private fun setDefaultDial() {
        // Hides both overlays and shows the add prompt again. The picked photo, colour and
        // position go back to their defaults, and the transparent thumbnail overlay is kept.
        viewBinding.timeL2.visibility = View.GONE
        viewBinding.timeLl.visibility = View.GONE
        viewBinding.lLPreviewAdd.visibility = View.VISIBLE
        originalBitmap = null
        dialBitmap = null
        transColorTo565 = null
        timeTextDirection = 5
        parseColor = Color.WHITE
        viewBinding.ivPreview.setImageResource(R.drawable.bg_gray_e6e6e6_radius_25)
        // Moving the selectors back to 0 and 4 keeps them in step with the reset white colour and
        // position 5.
        viewBinding.singleSelectTimeColor.setSelectedIndex(0)
        viewBinding.singleSelectTimeDirection.setSelectedIndex(4)
    }

    private fun selectWatchFacesCustomImg() {
        if (activity == null || requireActivity().isFinishing) return
        // Without the dial size, the picker would have no aspect ratio. Device info is requested
        // instead, and the user must tap again once it arrives.
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
            return
        }
        // On API 33 and later MediaHelper crops to the dial's aspect ratio; earlier versions use
        // ImagePickerUtils with the same size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaHelper
                .isCrop(true)
                .setAspectRatio(reqWidth, reqHeight)
                .showMediaDialog()
        } else {
            useImagePicker()
        }
    }

    override fun onMediaResults(uris: List<Uri>) {
        if (uris.isEmpty()) return
        if (activity == null || requireActivity().isFinishing) return
        // Only selections of 1 up to maxCount images go on to parsing. More than maxCount shows
        // the count toast instead.
        if (uris.size > FreeFitDevice.maxCount) {
            showToast(getString(R.string.watch_faces_count_toast, FreeFitDevice.maxCount))
            return
        }
        showLoading(getString(R.string.parsing_title))
        // Decoding runs on an IO-thread coroutine; showParsedBitmap moves back to the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            parseMediaUris(uris)
        }
    }

    override fun onCancel() {
    }

    private fun useImagePicker() {
        // Passes 9 along with the required width and height. The result goes through the same
        // count check as onMediaResults.
        ImagePickerUtils.selectWatchFacesCustomImg(
            9,
            reqWidth,
            reqHeight,
            requireActivity(), object : OnImagePickCompleteListener2 {
                override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                    if (items.isNullOrEmpty()) return
                    if (activity == null || requireActivity().isFinishing) return
                    // This applies the same count rule as onMediaResults: 1..maxCount items are
                    // parsed and any other count is refused.
                    if (items.size > FreeFitDevice.maxCount) {
                        showToast(getString(R.string.watch_faces_count_toast, FreeFitDevice.maxCount))
                        return
                    }
                    showLoading(getString(R.string.parsing_title))
                    CoroutineScope(Dispatchers.IO).launch {
                        parseImagePickItems(items)
                    }
                }

                override fun onPickFailed(error: PickerError?) {
                    // 失败响应
                }
            })
    }

    // The picked images become the one background bitmap; the first one is used.
    private suspend fun parseMediaUris(uris: List<Uri>) {
        // A null activity, an unopenable stream or an undecodable image gives null, which
        // showParsedBitmap ignores.
        val bitmap = activity?.contentResolver?.openInputStream(uris[0])?.use { BitmapFactory.decodeStream(it) }
        showParsedBitmap(bitmap)
    }

    private suspend fun parseImagePickItems(items: ArrayList<ImageItem>) {
        // decodeFile returns null when the path cannot be read or decoded.
        showParsedBitmap(BitmapFactory.decodeFile(items[0].path))
    }

    private suspend fun showParsedBitmap(bitmap: Bitmap?) {
        withContext(Dispatchers.Main) {
            // Loading is hidden before the null check, so a failed decode still clears the dialog.
            // It just leaves the preview unchanged.
            hideLoading()
            if (bitmap == null) return@withContext
            originalBitmap = bitmap
            updateWatchFaceCustomBg()
        }
    }

    fun getScreenWidth(context: Context): Int {
        // From API 30 the width comes from the current window bounds; older versions use the
        // display metrics.
        return if (Build.VERSION.SDK_INT >= 30) {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            context.resources.displayMetrics.widthPixels
        }
    }

    // 更新图片
    internal fun updateWatchFaceCustomBg() {
        viewBinding.lLPreviewAdd.visibility = View.GONE
        if (App.getInstance().isShowNewTime) {
            viewBinding.timeL2.visibility = View.VISIBLE
        } else {
            viewBinding.timeLl.visibility = View.VISIBLE
        }

        originalBitmap?.let {
            // With no dial info, the image width becomes the target width and half of it the
            // corner radius. reqHeight is left as it is.
            if (reqWidth == 0 || reqHeight == 0) { // 表盘详情没给的话就拿图片最大宽度显示
                reqWidth = it.width
                corners = it.width / 2
            }

            // Scales the dial's corner radius to the photo's resolution so the preview rounding
            // matches the device. With corners 40, reqWidth 240 and a 720-px-wide photo,
            // cornersTemp is 120.
            val cornersTemp = ((corners * 1.0f * it.width) / reqWidth).toInt()
            val transparent = Color.parseColor("#00F4F5F8")
            val drawBitmap = ImgToBmpUtil.getRoundBitmapByShader(
                it,
                it.width,
                it.height,
                cornersTemp,
                0,
                transparent
            )
            viewBinding.ivPreview.setImageBitmap(drawBitmap)

            // Runs after layout, when ivPreview has its height. The overlay width follows the
            // dial's aspect ratio: a 240x280 dial in a 560-px-high preview gives 480 px.
            viewBinding.ivPreview.post {
                val mParams = viewBinding.timeRl.layoutParams
                mParams.width = (reqWidth * 1.0 / reqHeight * viewBinding.ivPreview.height).toInt()
                viewBinding.timeRl.layoutParams = mParams
            }
        }
    }

    private fun checkWatchFaceCustom() {
        // Sends nothing while the device battery is below 20.
        if (SPUtils.getBattery() < 20) {
            ToastUtils.showToast(getString(R.string.low_battery_toast))
            return
        }
        if (!AppUtils.checked(requireActivity())) return
        if (originalBitmap == null) {
            showToast(getString(R.string.please_select_bg_tip))
            return
        }

        if (!judgeConnectStatus(true)) return

        // Without the dial size it only asks the device for dial info; the user must save again
        // once the info arrives.
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
        } else {
            if (judgeConnectStatus(true)) {
                if (!isSendData) {
                    showLoading(getString(R.string.sync_data_wait_a_moment))
                    // Any earlier timeout is cancelled, and a new message 0 is queued for 300000
                    // ms (five minutes). Unless a success or failure event removes it first, it
                    // reports failure and clears isSendData.
                    handler.removeMessages(0)
                    handler.sendEmptyMessageDelayed(0, 5 * 60 * 1000L)

                    isSendData = true
                    sendDialData()
                }
            }
        }
    }

    //得到传输用的位图
    private fun sendDialData() {
        // Builds the bitmap at the dial's own size and corner radius, with a fully transparent
        // colour passed for the area outside the rounded corners.
        val transparent = Color.parseColor("#00000000")
        dialBitmap = ImgToBmpUtil.getRoundBitmapByShader(
            originalBitmap,
            reqWidth,
            reqHeight.toInt(),
            corners,
            0,
            transparent
        )

        // When thumbnail rotation is supported, a missing transparent thumbnail from getBitmap
        // fails the save at once, like a null dial bitmap. The timeout is removed first so only
        // one failure message is handled.
        if (dialBitmap == null || Hawk.get("is_support_thumbnail_rotation", false) && scrBfBitmap == null) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        } else {
            val mode: Int? = Hawk.get("DEVICE_MODE_DIAL", 0)
            // Dial mode 3 writes a JPG file and converts it with BmpConvert; every other mode
            // passes the bitmap, size, colour, position, thumbnail and date switch straight to the
            // device.
            if (mode == null || mode != 3) {
                device?.enterMakeDial(
                    dialBitmap,
                    reqWidth,
                    reqHeight,
                    transColorTo565,
                    timeTextDirection,
                    scrBfBitmap,
                    2,
                    viewBinding.dateSwitchCompat.isChecked
                )//写数据操作
            } else {
                saveBitmap(dialBitmap!!)
            }
        }
    }

    private fun saveBitmap(bm: Bitmap) {
        // If createFilePath returns null, root is empty and the file path becomes "/watch.jpg".
        val root = FileUtils.createFilePath("watch/jl") ?: ""
        val filePath = root + "/watch.jpg"
        // The conversion starts only after the file write has finished on the IO dispatcher. It
        // reads filePath and writes under root plus "/watch".
        lifecycleScope.launch {
            saveBitmapToFile(bm, filePath)
            println("chong--------------bitmapConvert---saveBitmapToFile")
            BmpConvert().bitmapConvert(
                5,
                filePath,
                root + "/watch",
                ConvertCallback(this@WatchFacesCustomFragment)
            )
        }
    }

    private suspend fun saveBitmapToFile(bmp: Bitmap, filePath: String) {
        withContext(Dispatchers.IO) {
            writeBitmapFile(filePath, bmp)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        // A positive dial type means the device has stored new dial info, so the size, corners and
        // thumbnail are loaded again.
        if (onDialInfoOver.dialTYpe > 0) {
            setWatchFaceType()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoState(onDialInfo: EventManager.OnDialInfoState) {
        // A state of 0 is ignored; any other state ends the pending save as a failure.
        if (onDialInfo.state != 0) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOverzk(onDialOver: EventManager.OnDialSyncOverzk) {
        // Removing the timeout first keeps it from reporting failure after this success.
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncFailedzk(onDialOver: EventManager.OnDialSyncFailedzk) {
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }

    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        // Each failure shows its own toast only when isShowToast is set; a missing device is
        // reported before a disconnected one.
        if (device == null) {
            if (isShowToast) showToast(getString(R.string.no_bind_device_please_bind))
            return false
        }
        if (!device!!.isConnected) {
            if (isShowToast) showToast(R.string.device_not_connect)
            return false
        }
        return true
    }

    override fun onGetWatchFaceThumbnailSuccess(result: BaseResult<DeviceImageUrl>) {
        val transparentImgUrl = result.resultData.backgroundSizeVO.transparentImgUrl
        // With an empty URL, scrBfBitmap keeps its earlier value.
        if (transparentImgUrl.isNotEmpty()) {
            getBitmap(transparentImgUrl)
        }
    }

    private fun getBitmap(path: String) {
        // The load is tied to the activity's lifecycle. A failed or cleared load sets scrBfBitmap
        // to null, which makes sendDialData fail on devices that support thumbnail rotation.
        Glide.with(requireActivity())
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    scrBfBitmap = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // 图片加载失败处理
                    scrBfBitmap = null
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 图片加载被取消处理
                    scrBfBitmap = null
                }
            })
    }

    override fun onGetWatchFaceThumbnailFail(throwable: Throwable) {
    }

    override fun onGetWatchFaceRecommendSuccess(result: BaseResult<DeviceRecommendImageUrls>) {
        // When resultStatus is false, the recommendation row keeps its current visibility.
        if (result.resultStatus) {
            // 加载推荐背景图片
            val list = result.resultData.backgroundList
            val n = list.size

            // At most the first three backgrounds are shown; further entries are ignored.
            if (n > 0) {
                viewBinding.llRecommendBg.visibility = View.VISIBLE
                Glide.with(this).load(list[0].backgroundUrl).into(viewBinding.ivRecommendBg1)
                if (n > 1) Glide.with(this).load(list[1].backgroundUrl)
                    .into(viewBinding.ivRecommendBg2)
                if (n > 2) Glide.with(this).load(list[2].backgroundUrl)
                    .into(viewBinding.ivRecommendBg3)

            } else {
                viewBinding.llRecommendBg.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        // Outside China, showing the row does not load a new banner here; only the China path
        // reloads.
        if (!adState.isShowAd) {
            viewBinding.adViewLl.visibility = View.GONE
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            if (LanguageUtil.getInstance().isInChina) {
                loadBannerAd()
            }
        }
    }

    private fun initAd() {
        // Reads as isInitialized || (isShowAd && isInChina), so an initialised app always shows
        // the banner, in or outside China.
        if ((App.getInstance().isInitialized || (App.getInstance().isShowAd) && LanguageUtil.getInstance().isInChina)) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            viewBinding.adViewLl.visibility = View.GONE
            // waitForInitialization blocks this background thread, not the UI thread. Any
            // exception, including one from requireActivity after detach, is caught and printed,
            // and the banner is then not shown.
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    requireActivity().runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    println("chong-----" + e.message)
                }
            }.start()
        }
    }

    private fun loadBannerAd() {
        try {
            // The container is emptied first so a reload does not stack a second banner.
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina) {
                val dpWidth = DisplayUtil.getScreenWidthDp(App.getInstance())
                // The class name is the key this banner is stored under; onDestroy uses the same
                // key to destroy it.
                ChinaAdUtils.showBannerAd(
                    requireActivity(),
                    dpWidth,
                    WatchFacesCustomFragment::class.java.name,
                    object : ChinaAdUtils.BannerCallBack {
                        override fun callBack(v: View?) {
                            viewBinding.adViewLl.removeAllViews()
                            viewBinding.adViewLl.addView(v)
                        }
                    })
            } else {
                val dpWidth = DisplayUtil.getScreenWidthDp(requireActivity())
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    requireActivity(), dpWidth
                )
                val abroadBannerUtils = AbroadBannerUtils()
                abroadBannerUtils.addBannerView(activity, viewBinding.adViewLl, adSize)
                // Removing the observer before adding it keeps a lifecycle observer from being
                // registered twice for the same object.
                lifecycle.removeObserver(abroadBannerUtils)
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the EventBus subscriber added in initView and stops any watch-face work on
        // the device.
        EventBus.getDefault().unregister(this)
        device?.stopWatchFace()
        ChinaAdUtils.destroyBannerAd(WatchFacesCustomFragment::class.java.name)
    }

    /**
     * Switch interval in milliseconds, loaded from Hawk in initListener; the default is 100.
     */
    private var intervalTime: Int = 100
    private val intervalTimes = ArrayList<Int>()

    /**
     * The three fixed buttons save, highlight and send their value but leave intervalTime
     * unchanged, so the custom picker still opens at the last value loaded or picked.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvWatchFacesCustomInterval1 -> {
                Hawk.put("watch_faces_custom_interval", 200)
                viewBinding.tvWatchFacesCustomInterval1.isSelected = true
                viewBinding.tvWatchFacesCustomInterval2.isSelected = false
                viewBinding.tvWatchFacesCustomInterval3.isSelected = false
                viewBinding.tvWatchFacesCustomInterval4.isSelected = false
                device?.setDialInterval(200)
            }

            R.id.tvWatchFacesCustomInterval2 -> {
                Hawk.put("watch_faces_custom_interval", 500)
                viewBinding.tvWatchFacesCustomInterval1.isSelected = false
                viewBinding.tvWatchFacesCustomInterval2.isSelected = true
                viewBinding.tvWatchFacesCustomInterval3.isSelected = false
                viewBinding.tvWatchFacesCustomInterval4.isSelected = false
                device?.setDialInterval(500)
            }

            R.id.tvWatchFacesCustomInterval3 -> {
                Hawk.put("watch_faces_custom_interval", 1000)
                viewBinding.tvWatchFacesCustomInterval1.isSelected = false
                viewBinding.tvWatchFacesCustomInterval2.isSelected = false
                viewBinding.tvWatchFacesCustomInterval3.isSelected = true
                viewBinding.tvWatchFacesCustomInterval4.isSelected = false
                device?.setDialInterval(1000)
            }

            R.id.tvWatchFacesCustomInterval4 -> {
                showTimePickView()
            }
        }
    }

    private fun showTimePickView() {
        val pvOption =
            PickerViewHelper.setOptionsPicker(
                OptionsPickerBuilder(
                    requireActivity()
                ) { options1: Int, options2: Int, options3: Int, v: View? ->
                    intervalTime = intervalTimes[options1]
                    Hawk.put("watch_faces_custom_interval", intervalTime)
                    viewBinding.tvWatchFacesCustomInterval4.text =
                        String.format("%dms", intervalTime)
                    viewBinding.tvWatchFacesCustomInterval1.isSelected = false
                    viewBinding.tvWatchFacesCustomInterval2.isSelected = false
                    viewBinding.tvWatchFacesCustomInterval3.isSelected = false
                    viewBinding.tvWatchFacesCustomInterval4.isSelected = true
                    device?.setDialInterval(intervalTime)
                }
                    .setOptionsSelectChangeListener { option1: Int, option2: Int, options3: Int -> },
                getString(R.string.watch_faces_custom_interval),
                requireActivity()
            )

        pvOption.setPicker(intervalTimes)
        // Reverses the index mapping: 500 ms selects index 4 and 100 ms selects index 0.
        pvOption.setSelectOptions(intervalTime / 100 - 1)
        pvOption.show()
    }
}
