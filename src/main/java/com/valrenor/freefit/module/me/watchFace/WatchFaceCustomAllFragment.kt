/*
 * Builds a custom watch face from a picture, GIF or video clip the user picks, previews it with a
 * time and date overlay, and sends it to the connected band. A background arrives through the
 * recommended-background launcher, through MediaHelper on API 33 and up, or through the image
 * picker on older versions. Each path sets originalBitmap and type, and GIF or video input is
 * split into frames that saveAndUpdate writes to files before the first frame is previewed. Dial
 * width, height and corners come from the saved dial type and must be known before picking or
 * sending; when they are zero the device is asked for dial info, and the onDialInfoOver event
 * re-reads them. Sending starts a five-minute timeout on the main-thread handler, and the sync
 * events or a failed conversion post the success or failure message that ends loading.
 */
package com.valrenor.freefit.module.me.watchFace

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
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
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.jieli.bmp_convert.OnConvertListener
import com.orhanobut.hawk.Hawk
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import java.io.File
import java.io.FileOutputStream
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
 * 表盘自定义
 */
class WatchFaceCustomAllFragment : BaseFragment<WatchFaceCustomView, WatchFaceCustomPresenter, ViewBinding>(),
    WatchFaceCustomView, MediaHelper.MediaCallback {
    /**
     * Looked up in initView from the saved address and stays null if the lookup throws. Every
     * device call uses a safe call, so with no device those calls do nothing.
     */
    var device: FreeFitDevice? = null

    lateinit var viewBinding:FragmentDialCustomBinding
    /**
     * Rounded bitmap at the dial size, built by sendDialData from originalBitmap and handed to
     * enterMakeDial; reset clears it.
     */
    var dialBitmap: Bitmap? = null

    /**
     * Direction code sent to the device, 1 to 5. selectTimeDirection stores position + 1, so the
     * default index 4 gives 5, the same value setDefaultDial restores.
     */
    var timeTextDirection = 5

    /**
     * Overlay image loaded in getBitmap from the thumbnail URL. Where thumbnail rotation is
     * supported, sendDialData fails at once while this is still null.
     */
    var  scrBfBitmap:Bitmap? = null
    /**
     * Current text color in the byte form from ColorUtils.transColorTo565; null after reset and
     * passed to the device as it stands.
     */
    var transColorTo565: ByteArray? = null


    /**
     * True while a transfer runs, so checkWatchFaceCustom does not start a second one; only the
     * handler clears it, on message 0 or 1.
     */
    private var isSendData = false

    // 重置默认值期间，不在选择回调里单独下发颜色和方向
    private var isSetDefault = false
    /**
     * Captured once when the fragment is created, so the preview shows the time and date of that
     * moment, not a live clock.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Main-thread handler that ends a transfer. What 1 reports success and what 0 reports failure,
     * and both clear isSendData and hide the loading dialog. Message 0 is also queued five minutes
     * ahead as the timeout, so every result path first removes pending 0 messages. Nothing runs
     * once the activity is gone or finishing.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg: Message ->
        if (activity == null || requireActivity().isFinishing) return@Handler false
        when (msg.what) {
            1 -> {
                isSendData = false
                showToast(getString(R.string.transmission_success))
                hideLoading()
            }

            0 -> {
                isSendData = false
                showToast(getString(R.string.transmission_fail))
                hideLoading()
            }

            else -> {}
        }
        // Returning false lets the handler's own handleMessage run as well.
        false
    }

    override fun getViewBinding(inflater: LayoutInflater,container: ViewGroup?): ViewBinding? {
        // Kept in the typed lateinit field because this method returns the general ViewBinding,
        // while the rest of the class needs the typed binding.
        viewBinding = FragmentDialCustomBinding.inflate(inflater, container, false)
        return viewBinding
    }

    /**
     * Created in initView; used for the media dialog on API 33 and up and for cropping still
     * images from the picker.
     */
    private lateinit var mediaHelper: MediaHelper

    /**
     * gif
     */
    private val gifLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        println("chong------------registerForActivityResult--result.resultCode--gif==" + result.resultCode)
        // A cancelled or empty result hides loading so no dialog is left showing.
        if (result.data == null || result.resultCode != Activity.RESULT_OK) {
            hideLoading()
            return@registerForActivityResult
        }
        // The chosen background comes as the imageUrl string extra; a missing extra ends here just
        // like a cancel.
        val imageUrl = result.data!!.getStringExtra("imageUrl")

        if(imageUrl==null) {
            hideLoading()
            return@registerForActivityResult
        }
        println("chong------------imageUrl==" + imageUrl)

        // 展示gif
        updateUrl(imageUrl)
    }

    /**
     * 相册视频
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        println("chong------------registerForActivityResult--result.resultCode==" + result.resultCode)
        // Needs an OK result with data. The trim range comes as the startMs and endMs extras, each
        // 0 when absent.
        if (result.data == null || result.resultCode != Activity.RESULT_OK) {
            hideLoading()
            return@registerForActivityResult
        }
        val startMs = result.data!!.getLongExtra("startMs", 0)
        val endMs = result.data!!.getLongExtra("endMs", 0)
        println("chong------------startMs2==" + startMs+"--"+endMs)

        // 截取视频帧
        parseData(startMs,endMs)
    }

    /**
     * Extracts frames between startMs and endMs from videoUri at the dial size on an IO coroutine,
     * then passes them to saveAndUpdate. It does nothing when no video was chosen, because only
     * handleSelectedMedia sets videoUri.
     */
    private fun parseData(startMs:Long,endMs:Long) {
        if (videoUri == null) return
        CoroutineScope(Dispatchers.IO).launch {
            println("chong-------bitmaps--currentTimeMillis1==" + System.currentTimeMillis()+"---"+videoUri.toString())
                // Frame extraction is blocking work, so it stays on the IO dispatcher;
                // saveAndUpdate switches to Main for the UI.
                val bitmaps = ParseDataUtils.extractVideoFrames(videoUri!!,startMs,endMs,reqWidth, reqHeight)
                println("chong-------bitmaps--currentTimeMillis2==" + System.currentTimeMillis()+"--"+bitmaps.size)
                saveAndUpdate(bitmaps)
        }
    }

    /**
     * 加载背景图 url，gif 时解析帧
     */
    private fun updateUrl(imageUrl:String) {
        if (activity == null) return
        //将图片加载为 Bitmap
        Glide.with(requireActivity())
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The decoded image becomes the preview at once. For a GIF, saveAndUpdate
                    // later replaces it with the cropped first frame.
                    originalBitmap = resource
                    updateWatchFaceCustomBg()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        // Type follows the URL ending. A GIF gets 3 or 6 from the is_gif_watchface_with_video flag
        // (unset means true, giving 3); anything else gets 1.
        if (imageUrl.endsWith(".gif")) {
            type = if (Hawk.get("is_gif_watchface_with_video", true)) 3 else 6
            // The GIF is fetched to a local file first because extractGifFrames reads a file path;
            // a null file leaves only the still preview.
            ParseDataUtils.getGifLocalFile(requireActivity(), imageUrl) { file ->
                if (file == null) return@getGifLocalFile
                val filePath = file.absolutePath
                val bitmaps = ParseDataUtils.extractGifFrames(filePath, reqWidth, reqHeight)
                // 更新UI
                CoroutineScope(Dispatchers.IO).launch {
                    saveAndUpdate(bitmaps)
                }

            }
        } else {
            type = 1
        }
    }


    /**
     * Corner radius of the dial in dial pixels, the third value of the dial config. It is reused
     * to round the frames, the preview and the recommended thumbnails.
     */
    private var corners = 0
    /**
     * Background kind passed with every device call: 1 for a still image, 3 for video, and 3 or 6
     * for a GIF depending on a saved flag.
     */
    internal var type = 1
    /**
     * Set only for video sources, so parseData can read it again when trimming.
     */
    private var videoUri: Uri? = null

    /**
     * Saves every frame as a rounded reqWidth by reqHeight image, then shows the first one. Old
     * frame files are deleted first so only this set remains. An empty list skips saving, but the
     * Main block still runs, so loading is always hidden and any earlier originalBitmap is shown
     * again.
     */
    suspend fun saveAndUpdate(bitmaps:List<Bitmap>) {
        if(bitmaps.isNotEmpty()) {
            // 先删除之前的帧文件
            ImagePickerUtils.deleteAllVideoFiles()
            val color = Color.parseColor("#00000000")
            for (bitmap in bitmaps) {
                val fileName = System.currentTimeMillis().toString()+".jpg"
                // Each frame is rounded with the dial corner radius, with a fully transparent fill
                // outside the corners.
                val finalBitmap = ImgToBmpUtil.getRoundBitmapByShader(bitmap,reqWidth,reqHeight ,corners, 0, color)
                ImagePickerUtils.saveVideoBgBitmap(finalBitmap,fileName)
            }
            // The preview uses a crop of the first raw frame at the dial size, not the rounded
            // copy that was saved.
            val originalBitmap1 = ImagePickerUtils.getCropBitmap(bitmaps.get(0),reqWidth, reqHeight)
            originalBitmap = originalBitmap1
            val width = originalBitmap1?.width
            val height = originalBitmap?.height
            println("chong-------originalBitmap.width==$width--$height")
        }


        // UI work needs the main thread, because IO coroutines call this method.
        withContext(Dispatchers.Main) {
            // 更新UI以显示第一帧
            if (originalBitmap != null) {
                updateWatchFaceCustomBg()
            }

            hideLoading()
        }
    }


    /**
     * Dial size in pixels, filled by setWatchFaceType from the dial config map. Zero means
     * unknown, and picking and sending are blocked until dial info arrives.
     */
    var reqWidth = 0
    var reqHeight = 0

    override fun createPresenter(): WatchFaceCustomPresenter {
        return WatchFaceCustomPresenter()
    }

    override fun onCancel() {
    }

    /**
     * Current text color as an ARGB int; white by default and after reset.
     */
    private var parseColor = Color.WHITE
    /**
     * Registers with EventBus first so dial-info and sync events are not missed, then resolves the
     * device. Without a connected device the host activity is closed before any data or listeners
     * are set up.
     */
    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        mediaHelper = MediaHelper(requireActivity(), this, this)

        try {
            val address = Hawk.get("DEVICE", "")
            // The cast throws if the device found is not a FreeFitDevice; the catch leaves device
            // null, which judgeConnectStatus then reports.
            device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!judgeConnectStatus(true)) {
            activity?.finish()
            return
        }

        initAd()
        initData()
        initListener()

        // When the saved app mode is 2, the dialCustomLl, timeRl and llDateHide sections are
        // hidden.
        val appMode=Hawk.get("app_mode",0)

        if(appMode==2){
            viewBinding.dialCustomLl.visibility=View.GONE
            viewBinding.timeRl.visibility=View.GONE
            viewBinding.llDateHide.visibility=View.GONE
        }
    }

    /**
     * Dial type from the saved dial_type value; 0 means not yet known.
     */
    private var dialType = 0
    private var deviceMode = 0
    private fun initData() {


        // In dial mode 1, rbTypeface12 shows a different drawable. The same mode also stops
        // position 11 from opening the color picker in selectTimeColor.
        val dialMode = Hawk.get("DEVICE_MODE_DIAL", 0)
        if (dialMode==1) viewBinding.rbTypeface12.setImageResource(R.drawable.sel_typeface_radiobutton_14e214)

        // Defaults are index 0 for color and index 4 for direction. The select calls below apply
        // them directly, so the preview is right even if setting an index fires no listener.
        viewBinding.singleSelectTimeColor.setSelectedIndex(0)
        viewBinding.singleSelectTimeDirection.setSelectedIndex(4)

        setWatchFaceType()
        setTimeTextStyle()
        selectTimeColor(0)
        selectTimeDirection(4)

        // 推荐表盘
        val url = arguments?.getString("imgUrl")
        // A non-blank imgUrl argument, which only newInstance sets, loads a recommended background
        // at once.
        if(url!=null && !url.isNullOrBlank()) updateUrl(url)
    }
    /**
     * Corner radius for the recommended thumbnails, computed in onGetWatchFaceRecommendSuccess and
     * passed to the recommended-background screen.
     */
    private var radius = 0
    /**
     * Reads the dial type and device mode. When the type is known it takes width, height and
     * corners from the config map; otherwise it asks the device for dial info. Both server
     * requests use the key "deviceMode-dialType", for example "2-5", and go out even when the type
     * is 0. onDialInfoOver calls this method again once a positive type is reported.
     */
    private fun setWatchFaceType() {
        dialType = Hawk.get("dial_type", 0)
        deviceMode=Hawk.get("DEVICE_MODE", 0)
        if (dialType > 0) {
            val dialConfig = MapOfWatchFaceType.dialConfigMap.get(dialType)
            if (dialConfig != null) {
                reqWidth = dialConfig.first
                reqHeight = dialConfig.second
                corners = dialConfig.third
            }
        } else {
            // This only starts the request; the sizes stay 0 until onDialInfoOver runs this method
            // again.
            device?.getDialInfo()
        }

        // The overlay thumbnail is fetched only on devices that support thumbnail rotation, and
        // sendDialData then requires it.
        if (Hawk.get("is_support_thumbnail_rotation", false)) {
            // 获取表盘缩略图
            mPresenter.getWatchFaceThumbnail("$deviceMode-$dialType")
        }
        // 获取推荐背景
        mPresenter.getRecommendBg("$deviceMode-$dialType",1,3)
    }

    /**
     * One asset font goes to both the older and the newer time layouts, because isShowNewTime
     * decides at run time which one is visible.
     */
    private fun setTimeTextStyle() {
        val mToneTypeface =
            Typeface.createFromAsset(requireActivity().assets, "fonts/zhanku_high_end_black.TTF")
        viewBinding.weekTime.typeface = mToneTypeface
        viewBinding.timeText.typeface = mToneTypeface
        viewBinding.dateTime.typeface = mToneTypeface

        viewBinding.weekTime2.typeface = mToneTypeface
        viewBinding.timeText2.typeface = mToneTypeface
        viewBinding.dateTime2.typeface = mToneTypeface
    }

    private fun initListener() {
        // 日期隐藏开关
        val isSupportHide = Hawk.get("is_support_hide_custom_dial_date", false)
        // The date-hide row is shown only on devices that support hiding the date.
        if (isSupportHide) {
            viewBinding.llDateHide.visibility = View.VISIBLE
        } else {
            viewBinding.llDateHide.visibility = View.GONE
        }
        // Saved switch state, which defaults to true unless App.isWircass is set.
        val switchCustomDialDate = Hawk.get("switch_custom_dial_date", !App.getInstance().isWircass)
        viewBinding.dateSwitchCompat.isChecked = switchCustomDialDate
        // The time overlay is hidden only when hiding is supported and the switch is off.
        viewBinding.timeRl.visibility = if (!switchCustomDialDate && isSupportHide)  View.GONE else View.VISIBLE
        // Each click sends 1 for shown or 0 for hidden with the current type, updates the preview
        // and saves the new state.
        viewBinding.dateSwitchCompat.setOnClickListener {
            device?.enterMakeDialHideDate(
                if (viewBinding.dateSwitchCompat.isChecked) 1 else 0,
                type)

            viewBinding.timeRl.visibility =
                if (viewBinding.dateSwitchCompat.isChecked) View.VISIBLE else View.GONE

            Hawk.put("switch_custom_dial_date", viewBinding.dateSwitchCompat.isChecked)

        }

        // The preview updates on every pick. The color goes to the device only when the position
        // is a fixed color (not 11, unless dial mode is 1), the device accepts single settings,
        // and no reset is running. For position 11 the picker's confirm callback sends the color
        // instead.
        viewBinding.singleSelectTimeColor.setOnItemSelectedListener { position, _ ->
            selectTimeColor(position)
            val dialMode = Hawk.get("DEVICE_MODE_DIAL", 0)
            if ((dialMode == 1 || position != 11) && Hawk.get(
                    "is_support_sing_set_custom_text",
                    false
                ) && !isSetDefault
            ) {
                device?.enterMakeDialTextColor(transColorTo565, type)
            }
        }
        viewBinding.singleSelectTimeDirection.setOnItemSelectedListener { position, _ ->
            val mDirection = position % 5
            selectTimeDirection(mDirection)
            if (Hawk.get("is_support_sing_set_custom_text", false) && !isSetDefault) {
                device?.enterMakeDialTextDirection((mDirection + 1), type)
            }
        }
        // Reset sets isSetDefault so selector callbacks fired by setDefaultDial send nothing.
        // Direction is sent first and color 50 ms later, and then the flag is cleared.
        viewBinding.tvResetDefault.setOnClickListener {
            isSetDefault = true
            setDefaultDial()
            if (Hawk.get("is_support_sing_set_custom_text", false)) {
                device?.enterMakeDialTextDirection(timeTextDirection, type)
                handler.postDelayed({
                    device?.enterMakeDialTextColor(transColorTo565, type)
                    isSetDefault = false
                }, 50L)
            }
        }
        viewBinding.ivPreviewLl.setOnClickListener { selectWatchFaceCustomImg() }
        viewBinding.tvDialCustomSave.setOnClickListener { checkWatchFaceCustom() }

        // 推荐背景
        viewBinding.llRecommendBg.setOnClickListener { WatchFaceRecommendBgActivity.newInstance(requireActivity(), radius, gifLauncher) }


    }

    /**
     * 设置时间参数值
     *
     * @param position
     */
    private fun selectTimeColor(position: Int) {
        // Position 11, outside dial mode 1, opens a color picker and returns with the color
        // unchanged; onColorConfirm finishes the job. Any other position maps through
        // MapOfResIdUtils to a color resource, and then both the int and the byte form are
        // updated.
        if (activity == null || requireActivity().isFinishing) return
        val dialMode = Hawk.get("DEVICE_MODE_DIAL", 0)
        if (dialMode == 1 || position != 11) {
            parseColor = requireActivity().getColor(
                MapOfResIdUtils.getWatchFaceCustomColorId(
                    position
                )
            )
        } else {
            val colorPickerDialog =
                ColorPickerDialog(context, parseColor, false, mOnColorPickerListener)
            colorPickerDialog.dialog.setTitle("")
            colorPickerDialog.show()
            return
        }
        transColorTo565 = ColorUtils.transColorTo565(parseColor)
        setTimeTextColor()
    }

    /**
     * 侦听选择颜色
     */
    private val mOnColorPickerListener: OnColorPickerListener = object : OnColorPickerListener {
        override fun onColorCancel(dialog: ColorPickerDialog) {}
        // Confirming a custom color stores it in both forms, updates the preview and sends it
        // where single settings are supported. Cancel keeps the previous color.
        override fun onColorConfirm(dialog: ColorPickerDialog, selectedColor: Int) {
            transColorTo565 = ColorUtils.transColorTo565(selectedColor)
            parseColor = selectedColor
            setTimeTextColor()
            if (Hawk.get("is_support_sing_set_custom_text", false)) {
                device?.enterMakeDialTextColor(transColorTo565, type)
            }
        }

        override fun onColorChange(dialog: ColorPickerDialog, color: Int) {
        }
    }

    /**
     * 设置时间文本颜色
     */
    @SuppressLint("ResourceType")
    private fun setTimeTextColor() {
        // Only the visible layout set is recolored; the other set keeps its old color until the
        // next pick.
        val showNew = App.getInstance().isShowNewTime
        if (showNew) {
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
     * 设置时间布局方向
     *
     * @param position
     */
    private fun selectTimeDirection(position: Int) {
        // Stores the 1-based direction, so position 4 gives 5.
        timeTextDirection = position + 1
        setTimeTextDirection(timeTextDirection)
    }

    @JvmName("applyTimeTextDirection")
    private fun setTimeTextDirection(direction: Int) {
        // Calendar.MONTH is zero-based, hence the + 1. Every field is zero-padded, so 9 March at
        // 14:05 shows "03-09" and "14:05".
        val month = String.format(Locale.getDefault(), "%02d", calendar[Calendar.MONTH] + 1)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and goes to getWeek unchanged.
        val week = calendar[Calendar.DAY_OF_WEEK] // 获取正确的星期索引
        val day = String.format(Locale.getDefault(), "%02d", calendar[Calendar.DAY_OF_MONTH])
        val hour =
            String.format(
                Locale.getDefault(),
                "%02d",
                calendar[Calendar.HOUR_OF_DAY]
            )
        val minute = String.format(Locale.getDefault(), "%02d", calendar[Calendar.MINUTE])
        val showNew = App.getInstance().isShowNewTime

        if (showNew) {
            viewBinding.dateTime2.text =
                String.format(Locale.getDefault(), "%s-%s", month, day)
            viewBinding.weekTime2.text =
                MapOfResIdUtils.getWeek(week)
            viewBinding.timeText2.text =
                String.format(Locale.getDefault(), "%s:%s", hour, minute)
            // The direction picks the set of RelativeLayout rules that places the time block.
            LayoutUtils.applyRelativeLayoutRules(viewBinding.timeL2, MapOfResIdUtils.getLayoutConfig(direction))
        } else {
            viewBinding.dateTime.text =
                String.format(Locale.getDefault(), "%s-%s", month, day)
            viewBinding.weekTime.text =
                MapOfResIdUtils.getWeek(week)
            viewBinding.timeText.text =
                String.format(Locale.getDefault(), "%s:%s", hour, minute)
            LayoutUtils.applyRelativeLayoutRules(viewBinding.timeLl, MapOfResIdUtils.getLayoutConfig(direction))

        }
    }

    /**
     * 重置默认值.
     */
    private fun setDefaultDial() {
        // Returns the preview to its empty state: overlay hidden, add placeholder shown, bitmaps
        // and color bytes cleared. The selectors go back to indexes 0 and 4, and the direction
        // field is set to 5 directly so it matches index 4.
        viewBinding.timeL2.visibility = View.GONE
        viewBinding.timeLl.visibility = View.GONE
        viewBinding.lLPreviewAdd.visibility = View.VISIBLE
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
     * 选择照片, 设置画廊
     */
    private fun selectWatchFaceCustomImg() {
        if (activity == null || requireActivity().isFinishing) return
        // Without the dial size the picker cannot crop to the right ratio, so the device is asked
        // for dial info and the user must tap again.
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo()
            return
        }
        // API 33 and up uses MediaHelper's dialog, which allows images and video and crops to the
        // dial ratio; older versions use the image picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaHelper
                .isCrop(true)
                .isImageAndVideo(true)
                .setAspectRatio(reqWidth, reqHeight)
                .showMediaDialog()
        } else {
            useImagePicker()
        }
    }

    private fun useImagePicker() {
        val targetWidth = reqWidth
        val targetHeight = reqHeight
        ImagePickerUtils.selectWatchFaceCustomImgAndVideo(
            targetWidth,
            targetHeight,
            requireActivity(),
            object : OnImagePickCompleteListener2 {
                override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                    if (items.isNullOrEmpty() || activity == null || requireActivity().isFinishing) return
                    // Only the first picked item is used, read from its videoImageUri as a file
                    // URI.
                    val uri = Uri.fromFile(File(items[0].videoImageUri))
                    println("chong-----------videoUri==$uri")
                    if (uri == null) return

                    // GIF and video go to frame extraction with type 3, which handleSelectedMedia
                    // may change for a GIF. Still images are handed to MediaHelper to crop at the
                    // dial ratio.
                    val isStaticImage = isStaticImage(requireActivity(), uri)
                    if (!isStaticImage) {
                        type = 3
                        showLoading(getString(R.string.parsing_title))
                        viewLifecycleOwner.lifecycleScope.launch {
                            // 处理视频获取首帧
                            handleSelectedMedia(uri)
                        }
                    } else {
                        type = 1
                        mediaHelper
                            .isCrop(true)
                            .setAspectRatio(reqWidth, reqHeight)
                            .startCrop(uri)
                    }
                }

                override fun onPickFailed(error: PickerError?) {

                }

            }
        )
    }


    /**
     * Only the first URI is used. A still image is decoded straight into originalBitmap. GIF and
     * video show a parsing dialog and extract frames on the view lifecycle scope, which cancels
     * the work if the view is destroyed.
     */
    override fun onMediaResults(uris: List<Uri>) {
        if (uris.isEmpty()) return
        val realUri = uris[0]
        val staticImage = isStaticImage(requireActivity(), realUri)
        if (staticImage) {
            type = 1
            activity?.contentResolver?.openInputStream(uris[0])?.use { `is` ->
                originalBitmap = BitmapFactory.decodeStream(`is`)
                updateWatchFaceCustomBg()
            }
        } else {
            type = 3
            showLoading(getString(R.string.parsing_title))
            viewLifecycleOwner.lifecycleScope.launch {
                // 处理视频获取首帧
                handleSelectedMedia(uris[0])
            }
        }
    }


    /**
     * 判断是视频还是图片
     */
    private fun isStaticImage(context: Context, uri: Uri): Boolean {
        // 方法1: 通过ContentResolver获取MIME类型（推荐）
        val mimeType = context.contentResolver.getType(uri)
        println("chong--------------mimeType==$mimeType")
        // A known MIME type decides: any image except GIF counts as still, so "image/png" gives
        // true while "image/gif" and "video/mp4" give false.
        if (mimeType != null) {
            // 判断是否是静态图片
            return mimeType.startsWith("image/") &&
                    mimeType.equals("image/gif", ignoreCase = true).not()
        }

        // 方法2: 通过文件扩展名判断（备用方法）
        val uriString = uri.path
        // Without a MIME type, only .jpg and .png paths count as still; anything else, including a
        // null path, is treated as video or GIF.
        if (uriString != null) {
            return uriString.endsWith(".jpg") ||
                    uriString.endsWith(".png")

        }

        // 默认返回false（按视频处理）
        return false
    }

    /**
     * Runs on IO. A GIF is split into frames, with type 3 or 6 from the saved flag. A video longer
     * than jpegMaxDuration seconds is trimmed to its first jpegMaxDuration seconds through
     * parseData, which starts its own coroutine and calls saveAndUpdate, so this method returns
     * early. A shorter video is extracted here from 0 up to that limit.
     */
    suspend fun handleSelectedMedia(uri: Uri) {
        withContext(Dispatchers.IO) {
            val bitmaps:List<Bitmap>
            if(isGif(requireContext(), uri)) {
                type = if (Hawk.get("is_gif_watchface_with_video", true)) 3 else 6
                bitmaps = ParseDataUtils.extractGifFrames(uri, reqWidth, reqHeight)
            } else {
                videoUri=uri
                val videoDuration = ParseDataUtils.getVideoDuration(uri)  // 获取视频时长 ms
                // The duration is in milliseconds and the limit in seconds, hence the * 1000. With
                // a limit of 10, any video over 10000 ms takes the trim path.
                if (videoDuration > FreeFitDevice.jpegMaxDuration*1000) {
                    // 需要裁剪
                    withContext(Dispatchers.Main) {
                        parseData(0L, FreeFitDevice.jpegMaxDuration * 1000L)
                    }
                    return@withContext
                } else {
                    bitmaps = ParseDataUtils.extractVideoFrames(uri,0L,FreeFitDevice.jpegMaxDuration*1000L,reqWidth, reqHeight)
                }
            }

            saveAndUpdate(bitmaps)
        }
    }


    /**
     * The MIME type is checked first. When it is missing or is not GIF, the first bytes of the
     * content decide.
     */
    private fun isGif(context: Context, uri: Uri): Boolean {
        // 方法1: 通过 ContentResolver 获取 MIME 类型
        val mimeType = context.contentResolver.getType(uri)
        if (mimeType != null && mimeType.equals("image/gif", ignoreCase = true)) {
            return true
        }
        // 方法2: 通过文件头判断
        return isGifUriFallback(context, uri)
    }


    /**
     * 备用方法：通过 Uri 获取文件头判断是否是 GIF 动图
     */
    private fun isGifUriFallback(context: Context, uri: Uri): Boolean {
        // Reads the six-byte signature, and both GIF87a and GIF89a headers count. A short read or
        // a stream that cannot be opened gives false.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val bytes = ByteArray(6)
            val bytesRead = inputStream.read(bytes)
            if (bytesRead == 6) {
                // 检查文件头是否为 GIF89a 或 GIF87a
                return String(bytes) == "GIF87a" || String(bytes) == "GIF89a"
            }
        }
        return false
    }


    /**
     * 设置背景
     */
    private fun updateWatchFaceCustomBg() {
        // Swaps the add placeholder for the time overlay of whichever layout is active, then shows
        // the background rounded for the preview.
        viewBinding.lLPreviewAdd.visibility = View.GONE
        if (App.getInstance().isShowNewTime) {
            viewBinding.timeL2.visibility = View.VISIBLE
        } else {
            viewBinding.timeLl.visibility = View.VISIBLE
        }
        if (originalBitmap != null) {
            // With no dial size yet, the picture's own width stands in and corners become half of
            // it, which gives a round preview; reqHeight stays 0 in this case.
            if (reqWidth == 0 || reqHeight == 0) {
                reqWidth = originalBitmap!!.width
                corners = originalBitmap!!.width / 2
            }

            // 显示的圆角半径 = 原图圆角半径*原图宽度/显示的宽度
            val rate =
                corners * 1.0f
            // Scales the dial corner radius to the picture's pixels. Corners 40, dial width 240
            // and a picture 480 pixels wide give 80.
            val radius = (rate * originalBitmap!!.width / reqWidth).toInt()

            val color = Color.parseColor("#00F4F5F8")
            val roundBitmapByShader = ImgToBmpUtil.getRoundBitmapByShader(
                originalBitmap!!,
                originalBitmap!!.width,
                originalBitmap!!.height,
                radius,
                0,
                color
            )
            viewBinding.ivPreview.setImageBitmap(roundBitmapByShader)
            // Posted so that ivPreview has its measured height. The time overlay is then made as
            // wide as the preview height times the dial aspect ratio; a 240 by 280 dial with a
            // height of 560 gives 480.
            viewBinding.ivPreview.post {
                val layoutParams = viewBinding.timeRl.layoutParams
                val rate = reqWidth * 1.0 / reqHeight
                layoutParams.width = (viewBinding.ivPreview.height * rate).toInt()
                viewBinding.timeRl.layoutParams = layoutParams
            }
        }
    }

    /**
     * 检查表盘
     */
    private fun checkWatchFaceCustom() {
        // Checks run in order: battery at least 20, AppUtils.checked, a chosen background, a
        // connected device and a known dial size. Any failure returns without starting a transfer.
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

        // The repeated connection check and isSendData make taps during a transfer do nothing. The
        // failure message is queued 300000 ms ahead as a timeout, and isSendData is set before
        // sending.
        if (judgeConnectStatus(true) && !isSendData) {
            showLoading(getString(R.string.sync_data_wait_a_moment))
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, (5 * 60 * 1000).toLong())
            isSendData = true //是否正在发送缩略图数据 避免重复发送
            sendDialData()
        }
    }

    /**
     * Rounds originalBitmap to the dial size with a transparent fill. A null result fails at once
     * through message 0, and so does a missing overlay where thumbnail rotation is supported.
     * Because && binds tighter than ||, the overlay matters only when that flag is true.
     */
    private fun sendDialData() {
        val color = Color.parseColor("#00000000")
        dialBitmap = ImgToBmpUtil.getRoundBitmapByShader(
            originalBitmap,
            reqWidth,
            reqHeight,
            corners,
            0,
            color
        )
        if (dialBitmap == null || Hawk.get(
                "is_support_thumbnail_rotation",
                false
            ) && scrBfBitmap == null
        ) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }
        // Every mode except 3 passes the bitmap, the settings and the current date switch state
        // straight to enterMakeDial.
        val mode= Hawk.get("DEVICE_MODE_DIAL",0)
        // Mode 3 converts a JPEG with BmpConvert first, and enterMakeDial runs from its callback
        // on success. The outcome comes from the sync events or the timeout.
        if (mode != 3) {
            device?.enterMakeDial(
                dialBitmap,
                reqWidth,
                reqHeight,
                transColorTo565,
                timeTextDirection,
                scrBfBitmap,
                type,
                viewBinding.dateSwitchCompat.isChecked
            )
        } else saveBitmap(dialBitmap!!)
    }

    /**
     * 保存Bitmap到文件
     * @param bitmap
     */
    private fun saveBitmap(bitmap:Bitmap) {
        // The JPEG is written as watch.jpg in the watch/jl directory and converted into an output
        // named watch in the same directory.
        val dir = FileUtils.createFilePath("watch/jl")
        val path = "${dir?:""}/watch.jpg"
        // Runs on the fragment's lifecycle scope, so the file is fully written on IO before
        // conversion starts.
        lifecycleScope.launch{
            saveBitmapToFile(bitmap, path)
            println("chong--------------bitmapConvert---saveBitmapToFile")
            BmpConvert().bitmapConvert(5, path,"${dir?:""}/watch", object : OnConvertListener {
                override fun onStart(path: String?) {
                }

                // A failed conversion ends the loading state; a converted file is sent to the
                // device, which reads it for mode 3.
                override fun onStop(result: Boolean, output: String?) {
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
                            type,
                            viewBinding.dateSwitchCompat.isChecked
                        )
                    }
                }
            })
        }
    }

    /**
     * Writes a JPEG at quality 100; use closes the stream even if compress throws.
     */
    private suspend fun saveBitmapToFile(bitmap: Bitmap, path: String) {
        withContext(Dispatchers.IO) {
            FileOutputStream(File(path)).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        }
    }



    /**
     * A positive dial type means the device has reported its dial, so the sizes and server
     * requests are refreshed; 0 changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        if (onDialInfoOver.dialTYpe > 0) {
            setWatchFaceType()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoState(onDialInfo: EventManager.OnDialInfoState) {
        // Any nonzero dial state is treated as a failed transfer.
        if (onDialInfo.state != 0) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOverzk(onDialOver: EventManager.OnDialSyncOverzk) {
        // Success cancels the pending timeout before posting message 1.
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncFailedzk(onDialOver: EventManager.OnDialSyncFailedzk) {
        // Failure replaces the pending timeout with an immediate message 0.
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }

    /**
     * Reports a missing or disconnected device, with an optional toast. Callers check this before
     * device calls that must reach the watch.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        if (device == null) {
            if (isShowToast) showToast(getString(R.string.no_bind_device_please_bind))
            return false
        }
        if (!device!!.isConnected()) {
            if (isShowToast) showToast(R.string.device_not_connect)
            return false
        }
        return true
    }

    /**
     * The picture chosen by the user, before rounding; it is the source for both the preview and
     * sendDialData.
     */
    private var originalBitmap: Bitmap? = null
    override fun onGetWatchFaceThumbnailSuccess(result: BaseResult<DeviceImageUrl>) {
        val deviceImageUrl = result.resultData
        // Only a non-empty transparent image URL is loaded; otherwise scrBfBitmap keeps its
        // current value.
        val playUrl = deviceImageUrl.backgroundSizeVO.transparentImgUrl
        if (playUrl.isNotEmpty()) {
            getBitmap(playUrl)
        }
    }

    override fun onGetWatchFaceThumbnailFail(throwable: Throwable) {
    }

    /**
     * Loads the overlay into scrBfBitmap. A failed or cleared load resets it to null, so
     * sendDialData treats it as missing.
     */
    private fun getBitmap(path: String) {
        Glide.with(requireActivity())
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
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


    /************************ 推荐背景 */

    override fun onGetWatchFaceRecommendSuccess(result: BaseResult<DeviceRecommendImageUrls>) {
        // A failed status changes nothing; an empty list hides the recommendation row.
        if (!result.resultStatus) return
        val resultData = result.resultData
        val bgs = resultData.backgroundList
        if (bgs.size > 0) {
            viewBinding.llRecommendBg.visibility = View.VISIBLE

            // The thumbnail radius scales the dial corners by the smaller of two fits: 120 dp over
            // the dial height, and a third of the screen width minus 60 dp over the dial width. At
            // density 3, a 1080 px screen and a 240 by 240 dial with corners 40 give 360/240 = 1.5
            // and 300/240 = 1.25, so the radius is 50.
            val rate1 = getDp(120)/reqHeight
            val rate2 = ((DisplayUtil.getScreenWidthPx(requireActivity()) - getDp(60)) / 3)/reqWidth
            radius = (corners*Math.min(rate1,rate2)).toInt()
            println("chong----------radius==$radius---"+getDp(1)+"--"+rate1+"--"+rate2)

            // At most three thumbnails are shown; items from the fourth on are ignored.
            Glide.with(this)
                .load(bgs.get(0).backgroundUrl)
                .transform(CenterInside(), RoundedCorners(radius))
                .into(viewBinding.ivRecommendBg1)

            if (bgs.size > 1) {
                Glide.with(this)
                    .load(bgs.get(1).backgroundUrl)
                    .transform(CenterInside(), RoundedCorners(radius))
                    .into(viewBinding.ivRecommendBg2)
            }

            if (bgs.size > 2) {
                Glide.with(this)
                    .load(bgs.get(2).backgroundUrl)
                    .transform(CenterInside(), RoundedCorners(radius))
                    .into(viewBinding.ivRecommendBg3)
            }
        } else {
            viewBinding.llRecommendBg.visibility = View.GONE
        }
    }

    /**
     * Uses the system display density, not the activity's resources.
     */
    private fun getDp(dp: Int): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    /**************广告************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        // Ads off hides the banner row. Ads on shows it, but only the China path reloads the
        // banner here.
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
        // When the app is not yet initialized and either ads are off or the locale is outside
        // China, the banner waits for initialization on a background thread and then loads on the
        // UI thread. Otherwise it loads at once.
        if (!App.getInstance().isInitialized && (!App.getInstance().isShowAd || !LanguageUtil.getInstance().isInChina)) {
            viewBinding.adViewLl.visibility = View.GONE
            Thread {

                try {
                    App.getInstance().waitForInitialization()
                    //在主线程中创建广告视图
                    requireActivity().runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    println("chong-----" + e.message)
                }

            }.start()
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        }
    }

    private fun loadBannerAd() {
        try {
            // Old banner views are removed first so a reload does not stack banners.
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina) {
                ChinaAdUtils.showBannerAd(
                    requireActivity(),
                    DisplayUtil.getScreenWidthDp(App.getInstance()),
                    WatchFaceCustomAllFragment::class.java.name,
                    object : ChinaAdUtils.BannerCallBack {
                        override fun callBack(mBanner: View?) {
                            viewBinding.adViewLl.removeAllViews()
                            viewBinding.adViewLl.addView(mBanner)
                        }

                    }
                )
            } else {
                // Outside China, an anchored adaptive banner sized to the screen width is added,
                // and its helper is registered as a lifecycle observer.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    requireActivity(),
                    DisplayUtil.getScreenWidthDp(requireActivity())
                )
                val abroadBannerUtils = AbroadBannerUtils()
                abroadBannerUtils.addBannerView(
                    activity,
                    viewBinding.adViewLl,
                    adSize
                )
                lifecycle.removeObserver(abroadBannerUtils)
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**************广告************/

    override fun onDestroy() {
        // Unregisters from EventBus, stops watch face work on the device, and destroys the China
        // banner kept under this class name.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        device?.stopWatchFace()
        //销毁广告
        ChinaAdUtils.destroyBannerAd(WatchFaceCustomAllFragment::class.java.name)
    }

    override fun requestData() {
    }

    companion object {
        @JvmStatic
        fun newInstance():WatchFaceCustomAllFragment {
            return WatchFaceCustomAllFragment()
        }

        @JvmStatic
        fun newInstance(imgUrl:String?):WatchFaceCustomAllFragment {
            val fragment=WatchFaceCustomAllFragment()
            // Only a non-blank URL is stored. Otherwise initData sees no argument and shows the
            // empty preview.
            if(imgUrl!=null && !imgUrl.isNullOrBlank()) {
                val args=Bundle()
                args.putString("imgUrl", imgUrl)
                fragment.arguments=args
            }

            return fragment
        }
    }

}
