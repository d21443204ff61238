/*
 * Builds a custom watch face: the user picks and crops a background image, chooses a time-text
 * color and one of five text positions, sees a live preview, then sends the result to the
 * connected device. The dial geometry (reqWidth, reqHeight, corners) arrives through an EventBus
 * OnDialInfoOver event after getDialInfo is requested when the fragment becomes visible, and image
 * picking and saving both wait until those sizes are non-zero. Saving decodes the cropped file,
 * rounds it to the dial shape and passes it with the RGB565 color and text direction to
 * enterMakeDial. Sync-result events then post to a Handler that ends the loading state with a
 * toast. A banner ad is loaded into adViewLl once app initialization allows it.
 */
package com.valrenor.freefit.module.me.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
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
import com.valrenor.freefit.module.image.WeChatPresenter
import com.valrenor.freefit.module.me.view.presenter.DialCustomPresenter
import com.valrenor.freefit.module.me.view.presenter.DialCustomView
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
import com.google.android.gms.ads.AdView
import com.orhanobut.hawk.Hawk
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType

import java.util.Calendar

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Dial editing state lives in fields shared by the click handlers, the EventBus subscribers and
 * the Handler, so any new entry point must keep those fields in step.
 */
class DialCustomFragment : BaseFragment<DialCustomView, DialCustomPresenter, ViewBinding>() {
    /**
     * Assigned only in getViewBinding; being lateinit, any access before the view is inflated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentDialCustomBinding

    /**
     * Set only on the non-China ad branch, so the lifecycle forwarding below does nothing when the
     * other banner path was used.
     */
    private var adView: AdView? = null

    override fun createPresenter(): DialCustomPresenter {
        return DialCustomPresenter()
    }

    /**
     * Rounded bitmap built by the last sendDialData call; setDefaultDial clears it.
     */
    private var dialBitmap: Bitmap? = null

    /**
     * Transparent background image fetched by getBitmap when thumbnail rotation is supported; it
     * stays null until the asynchronous load finishes or after the load fails or is cleared, and
     * in that mode sendDialData refuses to send while it is null.
     */
    private var scrBfBitmap: Bitmap? = null

    companion object {
        @JvmStatic
        fun newInstance(): DialCustomFragment {
            return DialCustomFragment()
        }
    }


    /**
     * Path of the last cropped image; saveDial treats an empty or undecodable path as no image
     * selected.
     */
    private var cropPath: String = ""
    /**
     * Dial pixel size filled in by onDialInfoOver; while either value is zero, selectBgImg and
     * saveDial request getDialInfo and return instead of continuing.
     */
    var reqWidth: Int = 0
    var reqHeight: Int = 0
    /**
     * Corner radius in pixels for rounding the dial image; half the width gives a circle, for
     * example 240 wide with corners 120.
     */
    var corners: Int = 0
    /**
     * Direction codes: 1 left-top, 2 left-bottom, 3 right-top, 4 right-bottom, 5 center; the same
     * number is passed to enterMakeDial.
     */
    private var timeTextDirection = 5//文字方向，默认居中 orientation
    /**
     * -1 is the ARGB int of Color.WHITE (0xFFFFFFFF), so the default matches the white RGB565
     * value set in initView.
     */
    private var parseColor = -1 //保存当前选择的颜色
    /**
     * RGB565 form of the chosen text color; null after setDefaultDial and passed to enterMakeDial
     * as it stands.
     */
    private var transColorTo565: ByteArray? = null
    /**
     * Color last applied to the preview text; a color argument of 0 is replaced by R.color.white.
     */
    var mColor = 0
    /**
     * Index of the selected color button: 0 to 10 for rbTypeface1 to rbTypeface11, 11 for
     * rbTypeface12; read back when a new image is cropped to re-check a button.
     */
    private var radioGroupIndex = 11


    /**
     * Keeps the typed binding for this fragment while handing the base class the generic
     * ViewBinding it expects.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentDialCustomBinding.inflate(inflater, container, false)
        return viewBinding
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        if (!adState.isShowAd()) {
            viewBinding.adViewLl.visibility = View.GONE
        } else if (LanguageUtil.getInstance().isInChina()) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        }
    }

    /**
     * Clears the container first so repeated calls never stack banners; every failure, including
     * requireActivity on a detached fragment, is printed and swallowed.
     */
    private fun loadBannerAd() {
        try {
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina()) {
                // The value passed to showBannerAd is the screen width in dp minus 38, for example
                // 360 dp gives 322.
                val sceneId = DisplayUtil.getScreenWidthDp(requireActivity())-38
                ChinaAdUtils.showBannerAd(requireActivity(), sceneId, DialCustomFragment::class.java.name, object : ChinaAdUtils.BannerCallBack {
                    // The callback swaps whatever is in the container for the delivered view, so a
                    // late callback replaces rather than adds.
                    override fun callBack(view: View?) {
                        viewBinding.adViewLl.removeAllViews()
                        viewBinding.adViewLl.addView(view)
                    }
                })
            } else {
                // Creates a LARGE_BANNER AdView whose unit ID depends on the isFereFit flag,
                // attaches it and starts loading.
                adView = com.google.android.gms.ads.AdView(requireActivity())
                adView?.let {
                    it.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER)
                    if (App.getInstance().isFereFit()) {
                        it.adUnitId = "ca-app-pub-0000000000000000/0000000001"
                    } else {
                        it.adUnitId = "ca-app-pub-0000000000000000/0000000002"
                    }
                    viewBinding.adViewLl.addView(it)
                    val adRequest = AdRequest.Builder().build()
                    it.loadAd(adRequest)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Left empty; dial data arrives through EventBus events instead of a request here.
     */
    override fun requestData() {

    }

    override fun initView(view: View) {
        // The banner shows at once if the app is already initialized or if ads are enabled in the
        // China locale; otherwise a background thread blocks on waitForInitialization and posts
        // the ad load back to the UI thread.
        if (App.getInstance().isInitialized || (App.getInstance().isShowAd() && LanguageUtil.getInstance().isInChina())) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            viewBinding.adViewLl.visibility = View.GONE
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    requireActivity().runOnUiThread {
                        //初始化完成后显示广告条
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    // Any exception in the waiting thread, including requireActivity after the
                    // fragment is detached, is only printed.
                    println("dial-----" + e.message)
                }
            }.start()
        }

        // MAC of the previously bound device from Hawk; an empty value skips the connection check,
        // so the page stays open without a device.
        deviceMac = Hawk.get("DEVICE", "")
        //如果连接过设备，获取设备
        if (deviceMac.isNotEmpty()) {
            try {
                // A failed lookup or cast leaves device null, which makes judgeConnectStatus fail
                // and closes the activity below.
                device = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            //检查连接状态
            if (!judgeConnectStatus(true)) {
                activity?.finish()
                return
            }
        }
        //设置字体颜色
        transColorTo565 = ColorUtils.transColorTo565(Color.WHITE)

        viewBinding.tvResetDefault.setOnClickListener { setDefaultDial() }

        viewBinding.tvSelectBgImg.setOnClickListener { selectBgImg() }

        viewBinding.tvDialCustomSave.setOnClickListener { saveDial() }
        // Both radio groups funnel into handlers that update state and redraw the preview through
        // setTextStyle.
        viewBinding.radioGroup.setOnCheckedChangeListener(object : MultiLineRadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: MultiLineRadioGroup, checkId: Int) {
                checkedMultiLineRadioGroupId(checkId)
            }
        })
        viewBinding.rgTextDirection.setOnCheckedChangeListener { group, checkedId -> checkedRadioGroupId(checkedId) }

        // In dial mode 1 the last color button becomes a fixed green swatch instead of opening the
        // color picker; see the rbTypeface12 branch.
        val dialDeviceMode = Hawk.get<Int>("DEVICE_MODE_DIAL", 0)
        if (dialDeviceMode != null && dialDeviceMode == 1) {
            viewBinding.rbTypeface12.setBackgroundResource(R.drawable.sel_typeface_radiobutton_14e214)
        }
    }


    /**
     * The codes do not follow button order: right-top is 3 and right-bottom is 4; an unknown id
     * keeps the previous code but still redraws with the current color.
     */
    fun checkedRadioGroupId(checkedId: Int) {
        when (checkedId) {
            R.id.rbTextDirectionLeftTop -> {
                timeTextDirection = 1
            }
            R.id.rbTextDirectionLeftBottom -> {
                timeTextDirection = 2
            }
            R.id.rbTextDirectionMid -> {
                timeTextDirection = 5
            }
            R.id.rbTextDirectionRightBottom -> {
                timeTextDirection = 4
            }

            R.id.rbTextDirectionRightTop -> {
                timeTextDirection = 3
            }

        }
        setTextStyle(timeTextDirection, parseColor)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the fragment lifecycle to the AdView so it stops and resumes with the page.
        adView?.resume()
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both banner kinds and unregisters from EventBus only if still registered, since
        // setUserVisibleHint may already have unregistered.
        adView?.destroy()
        ChinaAdUtils.destroyBannerAd(DialCustomFragment::class.java.name)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Redraws the timeLl preview; dial mode 1 or the isIenjoy flag diverts to the timeL2 layout
     * instead. timeLl is detached, restyled, given fresh RelativeLayout rules, and re-added at the
     * end of ivPreviewLl, which also puts it above the other children.
     */
    private fun setTextStyle(timeTextDirection: Int, color: Int) {
        val dialDeviceMode = Hawk.get<Int>("DEVICE_MODE_DIAL", 0)
        if (dialDeviceMode != null && dialDeviceMode == 1 || App.getInstance().isIenjoy()) {//特殊平台字体排版处理
            setTextStyle2(timeTextDirection, color)
            return
        }
        mColor = if (color == 0) resources.getColor(R.color.white) else color
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //先从父布局删除本身
        viewBinding.ivPreviewLl.removeView(viewBinding.timeLl)
        // Relies on the child order of timeLl: child 0 is a LinearLayout holding date then week,
        // child 1 is the time TextView; reordering the XML breaks these casts with
        // ClassCastException.
        val timeLeft = viewBinding.timeLl.getChildAt(0) as LinearLayout
        val dateTime = timeLeft.getChildAt(0) as TextView
        val week = timeLeft.getChildAt(1) as TextView
        val time = viewBinding.timeLl.getChildAt(1) as TextView
        dateTime.textSize = 15f
        week.textSize = 15f
        time.textSize = 30f
        dateTime.setTextColor(mColor)
        week.setTextColor(mColor)
        time.setTextColor(mColor)

        // The text uses the clock at redraw time only and does not tick. Calendar.MONTH is
        // zero-based, so March gives 2, then 3 and "03"; 9:05 renders as "09:05".
        val cal = Calendar.getInstance()
        val month = cal[Calendar.MONTH] + 1
        val weekInt = cal[Calendar.DAY_OF_WEEK]
        val day = cal[Calendar.DAY_OF_MONTH]
        val hour = cal[Calendar.HOUR_OF_DAY]
        val minute = cal[Calendar.MINUTE]

        dateTime.text = "${if (month < 10) "0${month}" else month}-${if (day < 10) "0${day}" else day}"
        week.text = getWeek(weekInt)
        time.text = "${if (hour < 10) "0${hour}" else hour}:${if (minute < 10) "0${minute}" else minute}"
        //按文字方向设置位置
        when (timeTextDirection) {
            1 -> {//左上
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                lp.topMargin = 50
                lp.leftMargin = 70
            }

            2 -> {//左下
                lp.leftMargin = 70
                lp.bottomMargin = 60
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            3 -> {//右上
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                lp.topMargin = 50
                lp.rightMargin = 70
            }

            4 -> {//右下
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                lp.bottomMargin = 60
                lp.rightMargin = 70
            }
            5 -> {//中间
                lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            else -> {

            }
        }
        //设置字体
        val mginTypeface = Typeface.createFromAsset(requireActivity().assets, "fonts/zhanku_high_end_black.TTF")
        week.typeface = mginTypeface
        time.typeface = mginTypeface
        viewBinding.timeLl.layoutParams = lp
        //重新添加到父类
        viewBinding.ivPreviewLl.addView(viewBinding.timeLl)
    }

    /**
     * Same flow as setTextStyle for the timeL2 layout, whose children are ordered differently:
     * child 0 is the time, child 1 a LinearLayout with week first and day second. Only the day of
     * month is shown, for example 7 renders as "07", and the margins are 75 horizontally and 35 at
     * the bottom.
     */
    private fun setTextStyle2(timeTextDirection: Int, color: Int) {
        mColor = if (color == 0) resources.getColor(R.color.white) else color
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //先从父布局删除本身
        viewBinding.ivPreviewLl.removeView(viewBinding.timeL2)
        val linearLayout = viewBinding.timeL2.getChildAt(1) as LinearLayout
        val dateTime = linearLayout.getChildAt(1) as TextView
        val week = linearLayout.getChildAt(0) as TextView
        val time = viewBinding.timeL2.getChildAt(0) as TextView
        dateTime.textSize = 15f
        week.textSize = 15f
        time.textSize = 30f
        dateTime.setTextColor(mColor)
        week.setTextColor(mColor)
        time.setTextColor(mColor)

        val cal = Calendar.getInstance()
        cal[Calendar.MONTH]
        val weekInt = cal[Calendar.DAY_OF_WEEK]
        val day = cal[Calendar.DAY_OF_MONTH]
        val hour = cal[Calendar.HOUR_OF_DAY]
        val minute = cal[Calendar.MINUTE]

        dateTime.text = "${if (day < 10) "0${day}" else day}"
        week.text = getWeek(weekInt)
        time.text = "${if (hour < 10) "0${hour}" else hour}:${if (minute < 10) "0${minute}" else minute}"
        //按文字方向设置位置
        when (timeTextDirection) {
            1 -> {//左上
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                lp.topMargin = 50
                lp.leftMargin = 75
            }

            2 -> {//左下
                lp.leftMargin = 75
                lp.bottomMargin = 35
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            3 -> {//右上
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                lp.topMargin = 50
                lp.rightMargin = 75
            }

            4 -> {//右下
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                lp.bottomMargin = 35
                lp.rightMargin = 75
            }
            5 -> {//中间
                lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            else -> {

            }
        }
        //设置字体
        val mginTypeface = Typeface.createFromAsset(requireActivity().assets, "fonts/zhanku_high_end_black.TTF")
        week.typeface = mginTypeface
        time.typeface = mginTypeface
        viewBinding.timeL2.layoutParams = lp
        //重新添加到父类
        viewBinding.ivPreviewLl.addView(viewBinding.timeL2)
    }

    /**
     * getWeek writes its result into this field and returns it, so an index outside
     * Calendar.SUNDAY (1) to SATURDAY (7) returns whatever the previous call stored.
     */
    var week = ""
    fun getWeek(index: Int): String {
        when (index) {
            Calendar.SUNDAY -> week = "Sun"
            Calendar.MONDAY -> week = "Mon"
            Calendar.TUESDAY -> week = "Tue"
            Calendar.WEDNESDAY -> week = "Wed"
            Calendar.THURSDAY -> week = "Thur"
            Calendar.FRIDAY -> week = "Fri"
            Calendar.SATURDAY -> week = "Sat"
        }
        return week
    }


    /**
     * Set once dial sizes arrive; setUserVisibleHint then stops re-requesting getDialInfo for the
     * life of this instance.
     */
    private var isGetData = false

    /**
     * 接收表盘数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(over: EventManager.OnDialInfoOver) {
        println("zwzn-----DialCustomFragment---通过options获取到的bitmap--dialTYpe1:" + over.getDialTYpe())
        isGetData = true

        //判断表盘是否支持缩略
        val isSupport = Hawk.get<Boolean>("is_support_thumbnail_rotation")
        if (isSupport) {
            //按设备型号和表盘类型获取透明背景图
            val path = Hawk.get<String>("device_transparent_img_url", "")
            // An empty cached URL triggers a server lookup keyed by DEVICE_MODE and dial type, for
            // example DEVICE_MODE 5 and dial type 103 give subType "5-103".
            if (path.isEmpty()) {
                val partCu = SPUtils.getDevicePlateFirmwareCustomerBranch()
                val type = Hawk.get<Int>("DEVICE_MODE", 0).toString()
                val subType = "$type-${over.getDialTYpe()}"
                val repository = App.getInstance().getRepository()
                repository.getDeviceImageUrl(subType, partCu).compose(RxSchedulers.rxSchedulerObservableHelper()).subscribe({
                    val url = it?.getResultData()?.getBackgroundSizeVO()?.getTransparentImgUrl()
                    // An empty result caches an empty URL so the next event asks again; errors are
                    // only printed, leaving scrBfBitmap null, which blocks sendDialData in
                    // rotation mode.
                    if (url == null || url.isEmpty()) {
                        Hawk.put<String>("device_transparent_img_url", "")
                    } else {
                        Hawk.put<String>("device_transparent_img_url", url)
                        getBitmap(url)
                    }
                }, {
                    println("dial-----------error--" + it?.message)
                })
            } else {
                getBitmap(path)
            }
        }
        // Round dials use half the width as radius (type 3: 360 gives 180); types without a branch
        // keep the previous values, which are zero before any known type arrives and so keep
        // picking and saving blocked.
        when (over.getDialTYpe()) {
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
            else -> {

            }
        }
    }

    /**
     * Glide loads asynchronously, so scrBfBitmap is set only when the load completes; a save
     * started before then sees null in rotation mode and reports failure.
     */
    private fun getBitmap(url: String) {
        Glide.with(requireActivity()).asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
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
     * Guards saveDial against a second send while one is in progress; the Handler resets it on
     * message 0 or 1.
     */
    private var isSendData = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialInfo: EventManager.OnDialInfoState) {
        if (onDialInfo.getState() != 0) {
            hideLoading()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

    //表盘数据同步完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialOver: EventManager.OnDialSyncOverzk) {
        println("dial------------OnDialSyncOverzk")
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialOver: EventManager.OnDialSyncFailedzk) {
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }


    /**
     * 数据发送成功后失败后的提示
     */
    private val handler: Handler = Handler {
        if (activity != null && !this@DialCustomFragment.requireActivity().isFinishing) {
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
                else -> {

                }
            }
        }
        false
    }

    /**
     * 开始发送表盘数据
     */
    fun sendDialData() {
        // Expects saveDial to have checked that cropPath decodes. The image is rounded to reqWidth
        // by reqHeight with the current corners and a black fill; in rotation mode scrBfBitmap
        // must also be present. If device is null nothing is sent, and only the five-minute
        // timeout ends the loading state.
        val bit = BitmapFactory.decodeFile(cropPath)
        println("zwzn------DialCustomFragment--cropPath==$cropPath--bit.width==${bit.width}---bit.height==${bit.height}")
        dialBitmap = ImgToBmpUtil.getRoundBitmapByShader(
            BitmapFactory.decodeFile(cropPath),
            reqWidth, reqHeight, corners, 0, Color.parseColor("#000000")
        )
        if (dialBitmap == null) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            println("zwzn----------图片为空")
        } else {
            val sup = Hawk.get<Boolean>("is_support_thumbnail_rotation")
            if (sup && scrBfBitmap == null) {
                handler.removeMessages(0)
                handler.sendEmptyMessage(0)
                println("zwzn----------图片为空")
            } else {
                device?.enterMakeDial(dialBitmap, reqWidth, reqHeight, transColorTo565, timeTextDirection, scrBfBitmap)
            }
        }
    }

    /**
     * Registers for EventBus while visible and unregisters when hidden, so dial and sync events
     * are delivered only while the page is shown. The device is refreshed from the stored MAC each
     * time.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            EventBus.getDefault().register(this)
            try {
                device = FirBluetoothManager.getInstance().getDevice(Hawk.get<String>("DEVICE")) as FreeFitDevice
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            if (judgeConnectStatus(true)) {
                if (!isGetData) {
                    device?.getDialInfo() //如果表盘尺寸和位置获取过就不再次发送获取请求
                }
            }
        } else {
            EventBus.getDefault().unregister(this)
        }
    }


    private var device: FreeFitDevice? = null
    private var deviceMac = ""

    /**
     * Returns false when there is no device object or it reports not connected, showing a toast
     * when asked; every call in this class asks for the toast.
     */
    private fun judgeConnectStatus(isToast: Boolean): Boolean {
        if (device == null) {
            if (isToast) {
                showToast(getString(R.string.no_bind_device_please_bind))
            }
            return false
        } else {
            if (!device!!.isConnected()) {
                if (isToast) {
                    showToast(R.string.device_not_connect)
                }
                return false
            }
        }
        return true
    }
    /**
     * Only a confirmed color changes state and the preview; cancel and live changes are ignored,
     * so the previous color stays after a cancel.
     */
    private val mOnColorPickerListener: OnColorPickerListener = object : OnColorPickerListener {
        override fun onColorConfirm(dialog: ColorPickerDialog?, color: Int) {
            //保存颜色，重新设置文字装置
            transColorTo565 = ColorUtils.transColorTo565(color)
            parseColor = color
            setTextStyle(timeTextDirection, color)
        }

        override fun onColorCancel(dialog: ColorPickerDialog?) {

        }

        override fun onColorChange(dialog: ColorPickerDialog?, color: Int) {

        }
    }

    /**
     * 恢复默认
     */
    fun setDefaultDial() {
        viewBinding.timeL2.visibility = View.GONE
        viewBinding.timeLl.visibility = View.GONE
        cropPath = ""
        dialBitmap = null
        transColorTo565 = null
        timeTextDirection = 5//文字方向，默认居中
        parseColor = -1
        Glide.with(this).load("").into(viewBinding.ivPreview)
        viewBinding.radioGroup.check(R.id.rbTypeface12)
        viewBinding.rgTextDirection.check(R.id.rbTextDirectionMid)
        radioGroupIndex = 11
    }

    /**
     * 选择表盘背景图
     */
    fun selectBgImg() {
        if (reqWidth == 0 || reqHeight == 0) {
            device?.getDialInfo() //尺寸未获取时先请求表盘信息
            return
        }
        ImagePicker.withMulti(WeChatPresenter())//指定图片加载器
            .setCropRatio(reqWidth, reqHeight)
            .setMaxCount(1)//最大选择张数
            .setColumnCount(4)//列表列数
            .mimeTypes(MimeType.ofImage())//扫描的类型，可动态设置
            .filterMimeTypes(MimeType.GIF)//需要过滤掉的图片类型，这里表示不显示gif格式的图片
            .cropSaveInDCIM(false)//设置图片裁剪后保存到公共相册中的DCIM文件夹
            .cropRectMinMargin(50)//动态裁剪框的最小边距，单位px
            .cropStyle(1)
            .cropGapBackgroundColor(0)//裁剪框以外区域的填充色
            .showCamera(true)//显示拍照
            .setPreview(true)//是否长按预览
            .setPreviewVideo(false)//是否预览视频
            .setVideoSinglePick(true)//是否视频单独选择，不与图片共存
            .setSinglePickImageOrVideoType(true)//设置不同类型的单选模式
            .setSinglePickWithAutoComplete(false)//是否单选后立即返回
            .setOriginal(false)//是否原图
            .setDefaultOriginal(false)//设置默认原图按钮选中状态，只有setOriginal(true)该设置才生效
            .setSelectMode(0)//多选选中样式，0为勾勾选中，1为数字选中
            .setMaxVideoDuration(20L * 60L * 1000L)//视频最大时长，单位毫秒
            .setMinVideoDuration(1L * 60L * 1000L)//视频最短时长，单位毫秒
            .crop(activity) //最后调用的方法
            { it ->
                val sup = Hawk.get<Int>("DEVICE_MODE_DIAL", 0)
                //根据平台显示对应的时间布局
                if (sup != null && sup == 1 || App.getInstance().isIenjoy()) {
                    if (App.getInstance().isIenjoy()) {//按表盘比例调整预览宽度
                        val mlLayout = viewBinding.ivPreviewLl.layoutParams
                        // Scales the preview width to the dial aspect ratio at the current height,
                        // for example 240 by 280 at height 560 gives 480.
                        mlLayout.width = ((reqWidth * 1.0 * viewBinding.ivPreviewLl.height) / reqHeight.toInt()).toInt()
                    }
                    viewBinding.timeL2.visibility = View.VISIBLE
                } else {

                    viewBinding.timeLl.visibility = View.VISIBLE
                }

                //处理RadioGroup上次选中的颜色
                when (radioGroupIndex) {
                    0, 11 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface1)
                    }
                    1 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface2)
                    }
                    2 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface3)
                    }
                    3 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface4)
                    }
                    4 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface5)
                    }
                    5 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface6)
                    }
                    6 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface7)
                    }
                    7 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface8)
                    }
                    8 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface9)
                    }
                    9 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface10)
                    }
                    10 -> {
                        viewBinding.radioGroup.check(R.id.rbTypeface11)
                    }
                }

                // Only the first picked item is used, because the picker allows one image.
                cropPath = (it[0] as ImageItem).cropUrl
                val bit = BitmapFactory.decodeFile(cropPath)
                if (bit != null) {
                    if (reqWidth == 0 || reqHeight == 0) {
                        reqWidth = bit.width
                        corners = bit.width / 2
                    }
                    // The preview fills outside the rounded corners with light gray, unlike the
                    // black fill used for the bitmap actually sent.
                    val bitmap = ImgToBmpUtil.getRoundBitmapByShader(bit, reqWidth, reqHeight, corners, 0, Color.parseColor("#F4F5F8"))
                    Glide.with(this).load(bitmap).into(viewBinding.ivPreview)
                }
            }
    }

    /**
     * 确定
     */
    @Synchronized
    fun saveDial() {
        if (SPUtils.getBattery() < 20) {//设备低电量就不发送数据
            ToastUtils.showToast(getString(R.string.low_battery_toast))
            return
        }
        if (!com.valrenor.freefit.utils.AppUtils.checked(requireActivity())) {
            return
        }
        if (cropPath.isEmpty() || BitmapFactory.decodeFile(cropPath) == null) {
            showToast(getString(R.string.please_select_bg_tip))
            return
        }

        try {
            // Looks up the device by the MAC read in initView; if the lookup throws, the previous
            // device object is kept.
            device = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        if (judgeConnectStatus(true)) {
            if (reqWidth == 0 || reqHeight == 0) {
                device?.getDialInfo() //尺寸未获取时先请求表盘信息
                return
            } else {
                if (judgeConnectStatus(true)) {
                    if (isSendData) {
                        return
                    }
                    showLoading(getString(R.string.sync_data_wait_a_moment))
                    handler.removeMessages(0)
                    // Posts the failure message as a fallback after 5 * 60 * 1000 = 300000 ms; the
                    // sync events remove it before it fires.
                    handler.sendEmptyMessageDelayed(0, (5 * 60 * 1000).toLong())
                    isSendData = true
                    sendDialData()
                }
            }
        }
    }


    //选择字体颜色
    fun checkedMultiLineRadioGroupId(checkedId: Int) {
        when (checkedId) {
            R.id.rbTypeface1 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.WHITE)
                parseColor = Color.WHITE
                setTextStyle(timeTextDirection, Color.WHITE)
                radioGroupIndex = 0
            }
            R.id.rbTypeface2 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.BLACK)
                parseColor = Color.BLACK
                setTextStyle(timeTextDirection, Color.BLACK)
                radioGroupIndex = 1
            }
            R.id.rbTypeface3 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.parseColor("#F5222D"))
                parseColor = Color.parseColor("#F5222D")
                setTextStyle(timeTextDirection, Color.parseColor("#F5222D"))
                radioGroupIndex = 2

            }
            R.id.rbTypeface4 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.parseColor("#FA8C16"))
                parseColor = Color.parseColor("#FA8C16")
                setTextStyle(timeTextDirection, Color.parseColor("#FA8C16"))
                radioGroupIndex = 3

            }
            R.id.rbTypeface5 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.parseColor("#FADB14"))
                parseColor = Color.parseColor("#FADB14")
                setTextStyle(timeTextDirection, Color.parseColor("#FADB14"))
                radioGroupIndex = 4

            }
            R.id.rbTypeface6 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.parseColor("#389E0D"))
                parseColor = Color.parseColor("#389E0D")
                setTextStyle(timeTextDirection, Color.parseColor("#389E0D"))
                radioGroupIndex = 5

            }
            R.id.rbTypeface7 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.parseColor("#13C2C2"))
                parseColor = Color.parseColor("#13C2C2")
                setTextStyle(timeTextDirection, Color.parseColor("#13C2C2"))
                radioGroupIndex = 6

            }
            R.id.rbTypeface8 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.parseColor("#40A9FF"))
                parseColor = Color.parseColor("#40A9FF")
                setTextStyle(timeTextDirection, Color.parseColor("#40A9FF"))
                radioGroupIndex = 7

            }
            R.id.rbTypeface9 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.parseColor("#1D39C4"))
                parseColor = Color.parseColor("#1D39C4")
                setTextStyle(timeTextDirection, Color.parseColor("#1D39C4"))
                radioGroupIndex = 8

            }
            R.id.rbTypeface10 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.parseColor("#9254DE"))
                parseColor = Color.parseColor("#9254DE")
                setTextStyle(timeTextDirection, Color.parseColor("#9254DE"))
                radioGroupIndex = 9

            }
            R.id.rbTypeface11 -> {
                transColorTo565 = ColorUtils.transColorTo565(Color.parseColor("#F759AB"))
                parseColor = Color.parseColor("#F759AB")
                setTextStyle(timeTextDirection, Color.parseColor("#F759AB"))
                radioGroupIndex = 10

            }
            R.id.rbTypeface12 -> {
                // In dial mode 1 this button is the fixed green preset; otherwise it opens the
                // color picker, but only while the fragment is attached and its activity is not
                // finishing.
                val dialDeviceMode = Hawk.get<Int>("DEVICE_MODE_DIAL", 0)
                if (dialDeviceMode != null && dialDeviceMode == 1) {
                    transColorTo565 = ColorUtils.transColorTo565(Color.parseColor("#14E214"))
                    parseColor = Color.parseColor("#14E214")
                    setTextStyle(timeTextDirection, Color.parseColor("#14E214"))
                    radioGroupIndex = 11
                } else {
                    if (!(isAdded() && context != null && !requireActivity().isFinishing)) {
                        return
                    }
                    // The picker starts from colorPrimary rather than the current text color, and
                    // the index is set to 11 before any color is confirmed.
                    val dialog = ColorPickerDialog(context, resources.getColor(R.color.colorPrimary), false, mOnColorPickerListener)
                    dialog.dialog.setTitle("")
                    dialog.show()
                    radioGroupIndex = 11

                }

            }

        }
    }
}
