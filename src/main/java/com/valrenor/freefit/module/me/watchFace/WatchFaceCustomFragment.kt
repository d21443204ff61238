/*
 * Lets the user build a custom watch face by choosing a background image, a time text colour and a
 * text position, previewing the result and sending it to the connected FreeFitDevice. The
 * device-side size (reqWidth, reqHeight, corners) comes from the stored dial type through
 * MapOfWatchFaceType. If that type is unknown, device.getDialInfo() is called, and the
 * OnDialInfoOver event later runs setWatchFaceType again. A background can come from a constructor
 * argument URL, the recommended-background screen, the Android 13+ media picker or
 * ImagePickerUtils; each path ends in updateWatchFaceCustomBg, which rounds and previews
 * originalBitmap. Saving runs checkWatchFaceCustom and then sendDialData, arming a five-minute
 * timeout. The EventBus result events then post handler message 0 (failure) or 1 (success), which
 * clears isSendData and hides the loading dialog.
 */
package com.valrenor.freefit.module.me.watchFace

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentDialCustomBinding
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
import com.jieli.bmp_convert.ConvertResult
import com.jieli.bmp_convert.OnConvertListener
import com.orhanobut.hawk.Hawk
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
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

class WatchFaceCustomFragment : BaseFragment<WatchFaceCustomView, WatchFaceCustomPresenter?, ViewBinding?>(),
    WatchFaceCustomView, MediaHelper.MediaCallback {

    /**
     * Assigned in getViewBinding; because it is lateinit, any access before the base class
     * inflates the view throws.
     */
    lateinit var viewBinding: FragmentDialCustomBinding
    private lateinit var mediaHelper: MediaHelper

    /**
     * Target dial size in device pixels; 0 means not yet known, and image selection and saving
     * then ask the device for dial info and stop.
     */
    var reqWidth = 0
    var reqHeight = 0
    /**
     * Corner radius in device pixels, used when rounding the bitmap at reqWidth x reqHeight and
     * scaled for previews and thumbnails.
     */
    private var corners = 0
    private var dialType = 0
    private var deviceMode = 0
    private var originalBitmap //原始位图
            : Bitmap? = null
    /**
     * The rounded, device-sized bitmap built in sendDialData and reused by the converter callback
     * in saveBitmap.
     */
    var dialBitmap: Bitmap? = null
    /**
     * Text colour as produced by ColorUtils.transColorTo565; null after a reset until a colour is
     * chosen again.
     */
    var transColorTo565: ByteArray? = null
    /**
     * One-based position code sent to the device; 5 matches selector index 4, the default set in
     * initData and setDefaultDial.
     */
    var timeTextDirection = 5
    /**
     * True while a transfer is in flight, so repeated save taps do nothing; cleared only by
     * handler messages 0 and 1.
     */
    private var isSendData = false
    var device: FreeFitDevice? = null
    /**
     * Bitmap loaded from the thumbnail URL; when is_support_thumbnail_rotation is true,
     * sendDialData refuses to send until it is set.
     */
    var scrBfBitmap: Bitmap? = null

    /**
     * Keeps the binding in the typed field before handing it to the base class, so the rest of the
     * fragment can use the typed views.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentDialCustomBinding.inflate(inflater, container, false)
        return viewBinding
    }

    /**
     * Loads the image as a bitmap into originalBitmap and refreshes the preview. Separately, it
     * sets type from the extension: 3 for a URL ending in ".gif", 1 otherwise. Every later device
     * command forwards that type.
     */
    private fun updateUrl(imageUrl: String) {
        activity?.let { activity ->
            Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        originalBitmap = bitmap
                        updateWatchFaceCustomBg()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            // type is set synchronously here, before Glide delivers the bitmap, so it is already
            // correct when the preview appears.
            if (imageUrl.endsWith(".gif")) {
                type = 3
                ParseDataUtils.getGifLocalFile(activity, imageUrl) { localGifFile ->
                    localGifFile?.let {
                        // Frames are extracted at the device size, so saveAndUpdate receives
                        // bitmaps already sized reqWidth x reqHeight.
                        val frameMap =
                            ParseDataUtils.extractGifFrames(it.absolutePath, reqWidth, reqHeight)
                        // Rounding and writing every frame is file work, so it runs on the IO
                        // dispatcher instead of the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            saveAndUpdate(frameMap)
                        }
                    }
                }
            } else {
                type = 1
            }
        }
    }

    /**
     * Replaces the stored video frames: deletes all existing ones, then writes each frame rounded
     * with corners at reqWidth x reqHeight under a millisecond-timestamp name. An empty list
     * leaves the existing files in place.
     */
    fun saveAndUpdate(frameMap: List<Bitmap>) {
        if (frameMap.isNotEmpty()) {
            ImagePickerUtils.deleteAllVideoFiles()
            val transparentColor = Color.parseColor("#00000000")
            for (bitmap in frameMap) {
                val picName = "${System.currentTimeMillis()}.jpg"
                val newBitmap =
                    ImgToBmpUtil.getRoundBitmapByShader(bitmap, reqWidth, reqHeight, corners, 0, transparentColor)
                ImagePickerUtils.saveVideoBgBitmap(newBitmap,  picName)
            }
        }
    }

    override fun createPresenter(): WatchFaceCustomPresenter? {
        return WatchFaceCustomPresenter()
    }

    /**
     * EventBus registration comes first so dial-info events reach the fragment. The device is
     * looked up by the MAC stored under "DEVICE". If the lookup or the cast throws, device stays
     * null, judgeConnectStatus fails and the activity finishes.
     */
    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        mediaHelper = MediaHelper(requireActivity(), this, this)
        try {
            val mac = Hawk.get<String>("DEVICE", "")
            device = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning here skips initAd, initData and the presenter requests when no connected
        // device is available.
        if (!judgeConnectStatus(true)) {
            activity?.finish()
            return
        }
        initAd()
        initData()
        initListener()
        // app_mode 2 hides the colour controls, the time layer and the date toggle. This runs
        // after initListener, which would otherwise have made llDateHide visible.
        if (Hawk.get<Int>("app_mode", 0) == 2) {
            viewBinding.dialCustomLl.visibility = View.GONE
            viewBinding.timeRl.visibility = View.GONE
            viewBinding.llDateHide.visibility = View.GONE
        }
    }

    /**
     * Sets the selectors to colour index 0 and direction index 4, then applies those defaults to
     * the preview directly. The selector listeners are attached later in initListener, so none of
     * these defaults are sent to the device.
     */
    private fun initData() {
        val dialDeviceMode = Hawk.get<Int>("DEVICE_MODE_DIAL", 0)
        if (dialDeviceMode == 1) {
            viewBinding.rbTypeface12.setImageResource(R.drawable.sel_typeface_radiobutton_14e214)
        }
        viewBinding.singleSelectTimeColor.setSelectedIndex(0)
        viewBinding.singleSelectTimeDirection.setSelectedIndex(4)
        setWatchFaceType()
        setTimeTextStyle()
        selectTimeColor(0)
        selectTimeDirection(4)
        // imgUrl is present only when newInstance(imgUrl) received a non-blank value.
        if (arguments != null) {
            val imgUrl = requireArguments().getString("imgUrl")
            if (imgUrl != null && !imgUrl.isBlank()) {
                updateUrl(imgUrl)
            }
        }
    }

    /**
     * 1 for a static background, 3 for a GIF source; passed as the last type argument of every
     * enterMakeDial call.
     */
    private var type = 1
    /**
     * With a stored dial_type above 0, takes width, height and corners from dialConfigMap; a type
     * missing from the map keeps the previous values. With dial_type 0, it asks the device, and
     * OnDialInfoOver calls this method again. Presenter requests are keyed
     * "DEVICE_MODE-dial_type", for example mode 7 and type 2 give "7-2".
     */
    private fun setWatchFaceType() {
        dialType = Hawk.get<Int>("dial_type", 0)
        deviceMode = Hawk.get<Int>("DEVICE_MODE", 0)
        if (dialType > 0) {
            MapOfWatchFaceType.dialConfigMap[dialType]?.let {
                reqWidth = it.first
                reqHeight = it.second
                corners = it.third
            }
        } else {
            device?.getDialInfo()
        }
        if (Hawk.get("is_support_thumbnail_rotation", false)) {//需要掉用接口
            mPresenter!!.getWatchFaceThumbnail(deviceMode.toString() + "-" + dialType)
        }
        mPresenter!!.getRecommendBg(deviceMode.toString() + "-" + dialType, 1, 3)
    }

    /**
     * Both the old and new time layouts get the font, because isShowNewTime decides at runtime
     * which one is visible.
     */
    private fun setTimeTextStyle() {
        val typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/zhanku_high_end_black.TTF")
        viewBinding.weekTime.typeface = typeface
        viewBinding.timeText.typeface = typeface
        viewBinding.dateTime.typeface = typeface
        viewBinding.weekTime2.typeface = typeface
        viewBinding.timeText2.typeface = typeface
        viewBinding.dateTime2.typeface = typeface
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        /**
         * 隐藏日期开关
         */
        val isSupportHideDate = Hawk.get<Boolean>("is_support_hide_custom_dial_date", false)
        if (isSupportHideDate) {
            viewBinding.llDateHide.visibility = View.VISIBLE
        } else {
            viewBinding.llDateHide.visibility = View.GONE
        }
        // If the switch state was never stored, the default is off for isWircass or
        // is_wearing_headphones and on otherwise.
        val isHideDate = if (App.getInstance()
                .isWircass || Hawk.get<Boolean>("is_wearing_headphones", false)
        ) {
            Hawk.get<Boolean>("switch_custom_dial_date", false)
        } else {
            Hawk.get<Boolean>("switch_custom_dial_date", true)
        }
        viewBinding.dateSwitchCompat.isChecked = isHideDate
        // The time layer shows when the switch is on or when hiding the date is unsupported;
        // without support it is always visible.
        viewBinding.timeRl.visibility = if (isHideDate || !isSupportHideDate) View.VISIBLE else View.GONE
        // Sends 1 or 0 with the current type, mirrors the state on timeRl and persists it, so the
        // next open restores the same switch position.
        viewBinding.dateSwitchCompat.setOnClickListener {
                device?.enterMakeDialHideDate(if (viewBinding.dateSwitchCompat.isChecked()) 1 else 0, type)
                viewBinding.timeRl.visibility = if (viewBinding.dateSwitchCompat.isChecked()) View.VISIBLE else View.GONE
                Hawk.put<Boolean>(
                    "switch_custom_dial_date",
                    viewBinding.dateSwitchCompat.isChecked()
                )
        }

        //手动选择的时间颜色
        viewBinding.singleSelectTimeColor.setOnItemSelectedListener { index, _ ->
            selectTimeColor(index)
            // Index 11 opens the custom picker unless DEVICE_MODE_DIAL is 1. In that case the
            // picker's confirm sends the colour, so it is not sent from here. isSetDefault
            // suppresses sends while a reset is in progress.
            val dialDeviceMode = Hawk.get<Int>("DEVICE_MODE_DIAL", 0)
            if ((dialDeviceMode == 1 || index != 11)
                && Hawk.get<Boolean>("is_support_sing_set_custom_text", false) && !isSetDefault
            ) {
                device?.enterMakeDialTextColor(transColorTo565, type)
            }
        }

        //手动选择时间方向
        viewBinding.singleSelectTimeDirection.setOnItemSelectedListener { index, _ ->
            val position = index % 5
            // index % 5 folds any index into 0..4; for example, index 7 becomes position 2 and
            // direction code 3.
            selectTimeDirection(position)
            if (Hawk.get<Boolean>("is_support_sing_set_custom_text", false) && !isSetDefault
            ) {
                // The device takes the one-based code, so position 0 is sent as 1.
                device?.enterMakeDialTextDirection(position + 1, type)
            }
        }

        // Resets the preview and state, then sends the direction at once and the colour 50 ms
        // later, clearing isSetDefault inside that delayed block. The colour sent is whatever
        // transColorTo565 holds when the delayed block runs.
        viewBinding.tvResetDefault.setOnClickListener {
            isSetDefault = true
            setDefaultDial()
            if (Hawk.get<Boolean>("is_support_sing_set_custom_text", false)) {
                device?.enterMakeDialTextDirection(timeTextDirection, type)
                handler.postDelayed({
                    device?.enterMakeDialTextColor(transColorTo565, type)
                    isSetDefault = false
                }, 50)
            }
        }

        viewBinding.ivPreviewLl.setOnClickListener {
            selectWatchFaceCustomImg()
        }

        viewBinding.tvDialCustomSave.setOnClickListener {
            checkWatchFaceCustom()
        }
        // Passes the thumbnail radius computed in onGetWatchFaceRecommendSuccess; the chosen URL
        // comes back through launcher.
        viewBinding.llRecommendBg.setOnClickListener {
            WatchFaceRecommendBgActivity.newInstance(requireActivity(), radius, launcher)
        }
    }

    private val calendar = Calendar.getInstance()
    /**
     * -0x1 is 0xFFFFFFFF, opaque white in ARGB; it is the start colour and the colour restored by
     * setDefaultDial.
     */
    private var parseColor = -0x1
    /**
     * Only confirmation changes state; live changes and cancel are ignored, so the preview updates
     * only after the user accepts.
     */
    private val mOnColorPickerListener: OnColorPickerListener = object : OnColorPickerListener {
        override fun onColorChange(dialog: ColorPickerDialog, color: Int) {
        }

        // Converts to the device format, recolours the preview and sends at once when
        // single-setting is supported.
        override fun onColorConfirm(dialog: ColorPickerDialog, color: Int) {
            transColorTo565 = ColorUtils.transColorTo565(color)
            parseColor = color
            setTimeTextColor()
            if (Hawk.get<Boolean>("is_support_sing_set_custom_text", false)) {
                device?.enterMakeDialTextColor(transColorTo565, type)
            }
        }

        override fun onColorCancel(dialog: ColorPickerDialog) {
        }
    }

    /**
     * Returns when detached or finishing. Index 11 (outside dial mode 1) opens the picker,
     * starting at the current parseColor; any other index reads a fixed colour resource through
     * MapOfResIdUtils and applies it directly.
     */
    private fun selectTimeColor(timeColor: Int) {
        if (activity == null || requireActivity().isFinishing) return
        val dialDeviceMode = Hawk.get<Int>("DEVICE_MODE_DIAL", 0)
        if ((dialDeviceMode != 1 && timeColor == 11)) {
            val picker = ColorPickerDialog(context, parseColor, false, mOnColorPickerListener)
            picker.dialog.setTitle("")
            picker.show()
        } else {
            parseColor = requireActivity().getColor(
                MapOfResIdUtils.getWatchFaceCustomColorId(timeColor)
            )
            transColorTo565 = ColorUtils.transColorTo565(parseColor)
            setTimeTextColor()
        }
    }

    /**
     * Only the layout chosen by isShowNewTime is recoloured; the hidden one keeps its previous
     * colour.
     */
    private fun setTimeTextColor() {
        val isShowNewTime = App.getInstance().isShowNewTime()
        if (isShowNewTime) {
            viewBinding.timeText2.setTextColor(parseColor)
            viewBinding.dateTime2.setTextColor(parseColor)
            viewBinding.weekTime2.setTextColor(parseColor)
        } else {
            viewBinding.timeText.setTextColor(parseColor)
            viewBinding.dateTime.setTextColor(parseColor)
            viewBinding.weekTime.setTextColor(parseColor)
        }
    }

    /**
     * Converts the zero-based selector position into the one-based code stored and sent to the
     * device.
     */
    private fun selectTimeDirection(position: Int) {
        timeTextDirection = position + 1
        setTimeTextDirection(timeTextDirection)
    }

    /**
     * Fills the sample date, weekday and time from calendar, which is captured once when the
     * fragment is created, so the preview shows that moment rather than a live clock.
     * Calendar.MONTH is zero-based, hence +1; March gives "03". The layout code picks the
     * RelativeLayout rules applied to the time block.
     */
    @SuppressLint("SetTextI18n")
    @JvmName("applyTimeTextDirection")
    private fun setTimeTextDirection(layout: Int) {
        val month = String.format(Locale.getDefault(), "%02d", calendar[Calendar.MONTH] + 1)
        val week = calendar[Calendar.DAY_OF_WEEK]
        val day = String.format(Locale.getDefault(), "%02d", calendar[Calendar.DAY_OF_MONTH])
        val hour = String.format(Locale.getDefault(), "%02d", calendar[Calendar.HOUR_OF_DAY])
        val minute = String.format(Locale.getDefault(), "%02d", calendar[Calendar.MINUTE])
        val isShowNewTime = App.getInstance().isShowNewTime()
        if (isShowNewTime) {
            viewBinding.dateTime2.text = "$month-$day"
            viewBinding.weekTime2.text = MapOfResIdUtils.getWeek(week)
            viewBinding.timeText2.text = "$hour:$minute"
            LayoutUtils.applyRelativeLayoutRules(viewBinding.timeL2, MapOfResIdUtils.getLayoutConfig(layout))
        } else {
            viewBinding.dateTime.text = "$month-$day"
            viewBinding.weekTime.text = MapOfResIdUtils.getWeek(week)
            viewBinding.timeText.text = "$hour:$minute"
            LayoutUtils.applyRelativeLayoutRules(viewBinding.timeLl, MapOfResIdUtils.getLayoutConfig(layout))
        }
    }

    /**
     * Returns to the empty state: hides both time layers, shows the add-image prompt, drops both
     * bitmaps and the colour, and restores direction 5, white and the default selector indexes.
     */
    private fun setDefaultDial() {
        viewBinding.timeL2.visibility = View.GONE
        viewBinding.timeLl.visibility = View.GONE
        viewBinding.lLPreviewAdd.visibility = View.VISIBLE
        originalBitmap = null
        dialBitmap = null
        transColorTo565 = null
        timeTextDirection = 5
        parseColor = -0x1
        viewBinding.ivPreview.setImageResource(R.drawable.bg_gray_e6e6e6_radius_25)
        viewBinding.singleSelectTimeColor.setSelectedIndex(0)
        viewBinding.singleSelectTimeDirection.setSelectedIndex(4)
    }

    /**
     * 选择相册
     */
    private fun selectWatchFaceCustomImg() {
        // Returns when detached or finishing. With the size unknown, it only requests dial info,
        // and the user must tap again after it arrives. On API 33 and above, MediaHelper crops at
        // reqWidth:reqHeight and returns through onMediaResults; older versions use
        // ImagePickerUtils.
        if (activity == null || requireActivity().isFinishing) return
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
            return
        }
        if (Build.VERSION.SDK_INT >= 33) {
            mediaHelper.isCrop(true).setAspectRatio(reqWidth, reqHeight)
                .showMediaDialog()
        } else {
            useImagePicker()
        }
    }

    private fun useImagePicker() {
        ImagePickerUtils.selectWatchFaceCustomImg(reqWidth, reqHeight,requireActivity(),
            object:OnImagePickCompleteListener2{
                override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                    if (items != null && items.isNotEmpty() && activity != null && !requireActivity().isFinishing) {
                        // The cropped file is decoded. If it cannot be decoded, the bitmap is null
                        // and updateWatchFaceCustomBg stops after switching the layers.
                        originalBitmap = BitmapFactory.decodeFile(items[0].cropUrl)
                        updateWatchFaceCustomBg()
                    }
                }

                override fun onPickFailed(error: PickerError?) {

                }
            })
    }

    /**
     * Only the first URI is used; use closes the stream, and a null stream leaves the current
     * background unchanged.
     */
    override fun onMediaResults(uris: List<Uri>) {
        activity?.contentResolver?.openInputStream(uris[0]).use { inputStream ->
            if (inputStream == null) {
                return
            }
            originalBitmap = BitmapFactory.decodeStream(inputStream)
            updateWatchFaceCustomBg()
        }
    }

    /**
     * 裁剪后的更新背景
     */
    private fun updateWatchFaceCustomBg() {
        viewBinding.lLPreviewAdd.visibility = View.GONE
        if (App.getInstance()
                .isShowNewTime()
        ) viewBinding.timeL2.visibility = View.VISIBLE else viewBinding.timeLl.visibility = View.VISIBLE
        if (originalBitmap == null) return
        if (reqWidth == 0 || reqHeight == 0) {
            reqWidth = originalBitmap!!.width
            corners = originalBitmap!!.width / 2
        }
        val mRoundedRatio = 1.0f
        val radius = (mRoundedRatio * corners
                * originalBitmap!!.width / reqWidth).toInt()
        val transparentColor = Color.parseColor("#00F4F5F8")
        val newBitmap = ImgToBmpUtil.getRoundBitmapByShader(
            originalBitmap!!,  originalBitmap!!.width,
            originalBitmap!!.height, radius, 0, transparentColor
        )
        viewBinding.ivPreview.setImageBitmap(newBitmap)
        // post waits until ivPreview has been laid out, so its height is known. timeRl then gets
        // the device aspect ratio; for example, 240x280 at a preview height of 560 gives a width
        // of 480.
        viewBinding.ivPreview.post {
            val layoutParams = viewBinding.timeRl.layoutParams
            layoutParams.width =
                ((reqWidth * 1.0 / reqHeight) * viewBinding.ivPreview.height).toInt()
            viewBinding.timeRl.layoutParams = layoutParams
        }
    }

    /**
     * 点击保存
     */
    private fun checkWatchFaceCustom() {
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
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
            return
        }
        if (judgeConnectStatus(true)) {
            if (!isSendData) {
                showLoading(getString(R.string.sync_data_wait_a_moment))
                handler.removeMessages(0)
                // 300000 ms is five minutes; if no result event arrives by then, message 0 ends
                // the transfer as failed. removeMessages drops any earlier timeout first.
                handler.sendEmptyMessageDelayed(0, 300000)
                isSendData = true
                sendDialData()
            }
        }
    }

    /**
     * Builds the device-sized rounded bitmap. If it is null, or a required thumbnail has not
     * loaded, message 0 fails the transfer immediately. DEVICE_MODE_DIAL 3 goes through file
     * conversion in saveBitmap; every other mode sends the bitmap, colour, direction, thumbnail,
     * type and date switch directly.
     */
    private fun sendDialData() {
        val transparentColor = Color.parseColor("#00000000")
        dialBitmap =
            ImgToBmpUtil.getRoundBitmapByShader(originalBitmap, reqWidth, reqHeight, corners, 0, transparentColor)
        if (dialBitmap == null) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }
        if (Hawk.get<Boolean>("is_support_thumbnail_rotation", false) && scrBfBitmap == null) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }
        if (Hawk.get<Int>("DEVICE_MODE_DIAL", 0) != 3) {
            device?.enterMakeDial(
                dialBitmap,
                reqWidth,
                reqHeight,
                transColorTo565,
                timeTextDirection,
                scrBfBitmap,
                type,
                viewBinding.dateSwitchCompat.isChecked()
            )
        } else {
            saveBitmap(dialBitmap!!)
        }
    }

    /**
     * Writes the dial as watch.jpg under the "watch/jl" folder, then runs BmpConvert with mode 5
     * into "watch" in the same folder. Only the (Boolean, String) onStop overload sends to the
     * device, and always with type 1; the ConvertResult overload only logs.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        val pkPath = FileUtils.createFilePath("watch/jl") ?: ""
        val savePath = "$pkPath/watch.jpg"
        // saveBitmapToFile suspends until the JPEG is written, so the conversion reads a complete
        // file; lifecycleScope cancels the work when the fragment is destroyed.
        lifecycleScope.launch {
            saveBitmapToFile(bitmap, savePath)
            println("trace--------------bitmapConvert---saveBitmapToFile")
            BmpConvert().bitmapConvert(
                5,
                savePath,
                "$pkPath/watch",
                object : OnConvertListener {
                    override fun onStart(inFilePath: String) {
                        println("trace--------------bitmapConvert---$inFilePath")
                    }

                    override fun onStop(b: Boolean, outFilePath: String) {
                        println("trace--------------bitmapConvert---$b--$outFilePath")
                        device?.enterMakeDial(
                            dialBitmap,
                            reqWidth,
                            reqHeight,
                            transColorTo565,
                            timeTextDirection,
                            scrBfBitmap,
                            1,
                            viewBinding.dateSwitchCompat.isChecked()
                        )
                    }

                    override fun onStop(result: ConvertResult?, outFilePath: String?) {
                        println("trace--------------bitmapConvert---${result?.isConvertSuccess}--${result?.result}--$outFilePath")
                    }
                })
        }
    }

    /**
     * Runs on the IO dispatcher at JPEG quality 100. An IOException is only logged, and the caller
     * still starts the conversion.
     */
    private suspend fun saveBitmapToFile(bitmap: Bitmap, savePath: String) {
        withContext(Dispatchers.IO) {

            val file = File(savePath)
            try {
                val fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            println("trace--------------bitmapConvert--file.path==${file.path}")
        }
    }

    /**
     * Corner radius in pixels for the recommendation thumbnails; 0 until
     * onGetWatchFaceRecommendSuccess computes it, and passed on to the recommend screen.
     */
    private var radius = 0

    /**
     * Reruns setWatchFaceType, which re-reads dial_type from Hawk, only when the reported type is
     * positive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        if (onDialInfoOver.dialTYpe > 0) {
            setWatchFaceType()
        }
    }

    /**
     * Any nonzero state ends a pending transfer as a failure through message 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoState(onDialInfo: EventManager.OnDialInfoState) {
        if (onDialInfo.state != 0) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

    /**
     * Cancels the timeout and reports success through message 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOverzk(onDialOver: EventManager.OnDialSyncOverzk) {
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
    }

    /**
     * Cancels the timeout and reports failure through message 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncFailedzk(onDialOver: EventManager.OnDialSyncFailedzk) {
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }

    /**
     * Shows the unbound-device toast when device is null and the not-connected toast when it is
     * disconnected; the toasts appear only when isShowToast is true.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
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

    /**
     * Loads only a non-empty URL; scrBfBitmap arrives asynchronously, so a save attempted before
     * it loads fails when rotation is supported.
     */
    override fun onGetWatchFaceThumbnailSuccess(result: BaseResult<DeviceImageUrl>) {
        val url = result.resultData.backgroundSizeVO.transparentImgUrl
        if (url.isNotEmpty()) {
            getBitmap(url)
        }
    }

    /**
     * Success stores the bitmap; a load failure or a cleared target sets scrBfBitmap back to null.
     */
    private fun getBitmap(path: String) {
        Glide.with(requireActivity()).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                scrBfBitmap = resource;
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                scrBfBitmap = null
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                scrBfBitmap = null
            }
        })
    }

    override fun requestData() {}
    /**
     * Shows up to three recommendations. Scale factors map device pixels to thumbnail pixels: a
     * height of 120dp over reqHeight, and a third of the screen width minus 60dp over reqWidth.
     * With density 2, reqHeight 280, a 1080 px screen and reqWidth 240, that gives 0.857 and
     * 1.333; corners 40 then becomes a radius of 34.
     */
    override fun onGetWatchFaceRecommendSuccess(result: BaseResult<DeviceRecommendImageUrls>) {
        if (result.resultStatus) {
            val backgroundList = result.resultData.backgroundList
            val size = backgroundList.size
            if (size > 0) {
                viewBinding.llRecommendBg.visibility = View.VISIBLE
                val screenHeight = getDp(120) / reqHeight
                val recWidth = (DisplayUtil.getScreenWidthPx(requireActivity()) - getDp(60)) / 3
                val screenWidth = recWidth / reqWidth
                radius = (corners * Math.min(screenHeight, screenWidth)).toInt()
                println("trace----------radius==$radius---${getDp(1)}--$screenHeight--$screenWidth")
                Glide.with(this)
                    .load(backgroundList[0].backgroundUrl)
                    .transform(CenterInside(), RoundedCorners(radius))
                    .into(viewBinding.ivRecommendBg1)
                if (size > 1) {
                    Glide.with(this)
                        .load(backgroundList[1].backgroundUrl)
                        .transform(CenterInside(), RoundedCorners(radius))
                        .into(viewBinding.ivRecommendBg2)
                }
                if (size > 2) {
                    Glide.with(this)
                        .load(backgroundList[2].backgroundUrl)
                        .transform(CenterInside(), RoundedCorners(radius))
                        .into(viewBinding.ivRecommendBg3)
                }
            } else {
                viewBinding.llRecommendBg.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the system display density, returning a Float so the scale divisions above stay
     * fractional.
     */
    private fun getDp(dp: Int): Float {
        val scale = Resources.getSystem().displayMetrics.density
        return dp * scale
    }

    override fun onGetWatchFaceThumbnailFail(t: Throwable) {}

    /**
     * Hides the ad container when ads are off; otherwise it shows the container and reloads the
     * banner, but only in the China branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        val isShowAd = adState.isShowAd
        if (!isShowAd) {
            viewBinding.adViewLl.visibility = View.GONE
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            if (LanguageUtil.getInstance()
                    .isInChina
            ) {
                loadBannerAd()
            }
        }
    }

    private var isSetDefault: Boolean = false
    /**
     * If ads are not initialized and either ads are disabled or the locale is outside China, the
     * container is hidden and a background thread waits for initialization. It then shows the
     * container and loads the banner on the UI thread. Exceptions, including a detached fragment,
     * are only logged.
     */
    private fun initAd() {
        val initialized = App.getInstance().isInitialized
        if (!initialized && (!App.getInstance().isShowAd() || !LanguageUtil.getInstance().isInChina())) {
            viewBinding.adViewLl.visibility = View.GONE
            Thread {
                try {
                    //等待广告初始化完成
                    App.getInstance().waitForInitialization()
                    //广告初始化完成后执行后续操作
                    requireActivity().runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: java.lang.Exception) {
                    println("trace-----" + e.message)
                }
            }.start()
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        }
    }

    /**
     * The China path loads through ChinaAdUtils, keyed by this class name, which is the same tag
     * onDestroy uses to destroy it. Other regions get an anchored adaptive AdMob banner sized to
     * the screen width, whose helper observes the fragment lifecycle.
     */
    private fun loadBannerAd() {
        try {
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance()
                    .isInChina
            ) {
                val screenWidth =
                    DisplayUtil.getScreenWidthDp(App.getInstance())
                ChinaAdUtils.showBannerAd(requireActivity(), screenWidth,
                    WatchFaceCustomFragment::class.java.name,
                    object : ChinaAdUtils.BannerCallBack {
                        override fun callBack(view: View?) {
                            viewBinding.adViewLl.removeAllViews()
                            viewBinding.adViewLl.addView(view)
                        }
                    }
                )
            } else {
                val screenWidth = DisplayUtil.getScreenWidthDp(requireActivity())
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    requireActivity(),
                    screenWidth
                )
                val bannerUtils = AbroadBannerUtils()
                bannerUtils.addBannerView(
                    activity,
                    viewBinding.adViewLl,
                    adSize
                )
                lifecycle.removeObserver(bannerUtils)
                lifecycle.addObserver(bannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Main-thread result handler: message 0 means failure and 1 means success. Both clear
     * isSendData and hide loading, and nothing happens when the fragment is detached or finishing.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (activity == null || requireActivity().isFinishing) {
        } else {
            when (it.what) {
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
        false
    }

    /**
     * Unregisters from EventBus, stops the device watch-face session and destroys the China banner
     * registered under this class name.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        device?.stopWatchFace()
        val tag = WatchFaceCustomFragment::class.java.name
        ChinaAdUtils.destroyBannerAd(tag)
    }

    /**
     * Registered as a field initializer so registration happens before the fragment starts, as
     * registerForActivityResult requires. An OK result with an "imageUrl" extra goes to updateUrl;
     * any other result hides loading.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        println("trace------------registerForActivityResult--result.resultCode--gif==" + result.resultCode)
        if (result.data != null && result.resultCode == Activity.RESULT_OK) {
            val imageUrl = result.data!!.getStringExtra("imageUrl")
            if (imageUrl == null) {
                hideLoading()
                return@registerForActivityResult
            }
            println("trace------------imageUrl==$imageUrl")
            updateUrl(imageUrl)
        } else {
            hideLoading()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment WatchFaceCustomFragment.
         */
        @JvmStatic
        fun newInstance(): WatchFaceCustomFragment {
            return WatchFaceCustomFragment()
        }

        @JvmStatic
        fun newInstance(imgUrl: String?): WatchFaceCustomFragment {
            val fragment = WatchFaceCustomFragment()
            if (!imgUrl.isNullOrBlank()) {
                val args = Bundle().apply {
                    putString("imgUrl", imgUrl)
                }
                fragment.arguments = args
            }
            return fragment
        }
    }

    override fun onCancel() {
    }
}
