/*
 * Shows a looping carousel of server-supplied animated backgrounds and installs the chosen one on
 * the connected watch. Setup reads the stored dial type and device mode from Hawk, asks the
 * presenter for the background list and, where the device supports it, a thumbnail overlay;
 * presenter callbacks fill datas and scrBfBitmap. On submit, after checks, the selected GIF is
 * downloaded on IO, split into frames sized to the dial, saved, and its first frame is sent
 * through enterMakeDial. Progress and outcome come back as EventBus events, and each outcome is
 * posted to handler. isSendData blocks overlapping sends from the moment a send starts until
 * handler reports success or failure.
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.blue.ConnectBlueDevice
import com.valrenor.freefit.databinding.ActivityWircassMusicBgBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.watchFace.adapter.WatchFaceMusicBgBannerAdapter
import com.valrenor.freefit.module.me.watchFace.presenter.WircassMusicBgPresenter
import com.valrenor.freefit.module.me.watchFace.presenter.WircassMusicBgView
import com.valrenor.freefit.module.me.watchFace.util.DialogUtils
import com.valrenor.freefit.module.me.watchFace.util.ImagePickerUtils
import com.valrenor.freefit.module.me.watchFace.util.MapOfWatchFaceType
import com.valrenor.freefit.module.me.watchFace.util.video.ParseDataUtils
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.DeviceImageUrl
import com.valrenor.freefit.net.bean.response.MusicBgList
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ColorUtils
import com.valrenor.freefit.utils.ImgToBmpUtil
import com.valrenor.freefit.utils.ToastUtils
import com.orhanobut.hawk.Hawk
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 音乐背景表盘
 */
class WatchFaceMusicBgActivity : BaseActivity<WircassMusicBgView, WircassMusicBgPresenter, ViewBinding>(),
    WircassMusicBgView, View.OnClickListener {
    companion object {
        /**
         * 打开音乐背景表盘页面
         *
         * @param activity [Activity]
         */
        @JvmStatic
        fun newInstance(activity: Activity) {
            // Passes no extras, so everything the screen needs is read from Hawk and the device
            // manager once it starts.
            activity.run {
                startActivity(
                    Intent(this,
                        WatchFaceMusicBgActivity::class.java)
                )
            }
        }
    }

    /**
     * Dial size in pixels and corner radius, filled from dialConfigMap in setWatchFaceType; submit
     * waits for a dial query while either size is 0.
     */
    private var reqWidth = 0
    private var reqHeight = 0
    private var corners = 0
    private lateinit var adapter: WatchFaceMusicBgBannerAdapter
    private val datas = ArrayList<MusicBgList>()
    private val dots = ArrayList<ImageView>()
    private var device: FreeFitDevice? = null
    /**
     * True while a send or a dial-info query is in flight; cleared only by handler messages 0 and
     * 1 or by onDialInfoOver.
     */
    private var isSendData = false
    /**
     * Set only when setWatchFaceType starts a dial-info query, so onDialInfoOver reruns setup once
     * for that query and ignores later events.
     */
    private var isSearch = false
    private var dialog: Dialog? = null
    /**
     * Index into datas of the centred carousel page, derived in onPageSelected;
     * handleSelectedMedia downloads this entry.
     */
    private var realPos: Int = 0
    private var originalBitmap: Bitmap? = null //裁剪后的第一帧
    private var dialBitmap: Bitmap? = null
    /**
     * Thumbnail overlay loaded by getBitmap; when "is_support_thumbnail_rotation" is set,
     * sendDialData refuses to send while this is null.
     */
    private var scrBfBitmap: Bitmap? = null
    /**
     * Message 0 means failure and 1 means success; both clear isSendData so the user can submit
     * again. Nothing is shown once the activity is finishing.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (isFinishing)
            return@Handler false
        if (it.what == 0) {
            isSendData = false
            showToast(getString(R.string.transmission_fail))
        } else if (it.what == 1) {
            isSendData = false
            showToast(getString(R.string.transmission_success))
        }
        return@Handler false
    }

    private lateinit var viewBinding: ActivityWircassMusicBgBinding
    /**
     * Keeps the inflated binding in a typed field so the rest of the class can reach the views
     * without casting.
     */
    override fun getViewBinding(): ViewBinding = ActivityWircassMusicBgBinding.inflate(layoutInflater).also {
        viewBinding = it
    }

    override fun createPresenter(): WircassMusicBgPresenter = WircassMusicBgPresenter()

    override fun initView() {
        EventBus.getDefault().register(this)
        viewBinding.toolbar.setNavigationOnClickListener {
            // A visible progress bar is the only marker of a running transfer, so leaving is
            // confirmed through a dialog instead of closing at once.
            if (viewBinding.wircassMusicBgInstallProgress.isVisible) { //正在发送数据
                showDialog()
            } else {
                finish()
            }
        }
        viewBinding.wircassMusicBgSubmitTv.setOnClickListener(this)
        adapter = WatchFaceMusicBgBannerAdapter(datas)
        viewBinding.viewPagerBanner.adapter = adapter
        // Also caches device for later calls; the screen closes when no bound, connected device is
        // found.
        val isConnect = judgeConnectStatus(true)
        if (!isConnect) finish()
    }

    override fun initData() {
        setWatchFaceType()
    }

    private fun setWatchFaceType() {
        // Both values default to 0; together they form the "mode-dialType" key sent with the list
        // and thumbnail requests.
        val dialType = Hawk.get("dial_type", 0)
        val mode = Hawk.get("DEVICE_MODE", 0)
        mPresenter?.getMusicGifList("${mode}-${dialType}")
        // A known dial type gives the size and corners straight from the map; a type missing from
        // the map leaves them at 0, so submit later falls back to a dial query.
        if (dialType > 0) {
            MapOfWatchFaceType.dialConfigMap[dialType]?.let {
                reqWidth = it.first
                reqHeight = it.second
                corners = it.third
            }
        } else { //获取表盘信息
            // Marks a query as running and reruns this method from onDialInfoOver once the watch
            // reports a dial type above 0. It relies on device already being resolved by
            // judgeConnectStatus.
            isSendData = true
            isSearch = true
            device?.getDialInfo()
        }
        //判断表盘是否要获取缩略图
        val isSupport = Hawk.get("is_support_thumbnail_rotation", false)
        // The thumbnail is only requested here; sendDialData checks the same flag so a send cannot
        // go ahead without it.
        if (isSupport) {
            mPresenter?.getWatchFaceThumbnail("${mode}-${dialType}")
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.wircass_music_bg_submit_tv) {
            if (isConnected(true)) {
                checkWatchFacesCustom()
            }
        }
    }

    /**
     * 检查条件后开始发送表盘
     */
    private fun checkWatchFacesCustom() {
        // Sends stop below 20, for example a stored battery level of 19, before any connection or
        // size check runs.
        val batteryLife = SPUtils.getBattery()
        if (batteryLife < 20) {
            ToastUtils.showToast(getString(R.string.low_battery_toast))
            return
        }
        if (!AppUtils.checked(this)) return
        if (judgeConnectStatus(true)) {
            // With no dial size yet, the tap only triggers a dial-info query, and the user must
            // tap again after it finishes.
            if (reqWidth == 0 || reqHeight == 0) {
                device?.getDialInfo()
                return
            }
            if (!judgeConnectStatus(true)) return
            // Drops repeated taps while a send runs, so only one GIF job reaches the device at a
            // time.
            if (isSendData) return
            handler.removeMessages(0)
            // A 300000 ms (five minute) watchdog: if no success or failure clears it first,
            // handler message 0 reports a failed transfer.
            handler.sendEmptyMessageDelayed(0, 300000)
            isSendData = true
            lifecycleScope.launch { //协程
                handleSelectedMedia()
            }

        }

    }

    /**
     * 下载gif到本地并拆分成帧处理
     */
    private suspend fun handleSelectedMedia() {
        withContext(Dispatchers.IO) {
            // An empty list or an index beyond it quietly skips the job; in that case isSendData
            // stays set until the watchdog fires.
            if (realPos >= datas.size || datas.isEmpty())
                return@withContext
            val data = datas[realPos]
            // A null file from the download ends the attempt at once through the failure message,
            // without waiting for the watchdog.
            ParseDataUtils.getGifLocalFile(this@WatchFaceMusicBgActivity, data.gifUrl) {
                if (it == null) {
                    handler.removeMessages(0)
                    handler.sendEmptyMessage(0)
                }
                it?.let {
                    val bitmaps = ParseDataUtils.extractGifFrames(it.absolutePath, reqWidth, reqHeight)
                    // Frames are saved on a fresh IO scope launched from the download callback, so
                    // this work is not tied to lifecycleScope.
                    CoroutineScope(Dispatchers.IO).launch {
                        saveAndUpdate(bitmaps)
                    }
                }
            }
        }
    }

    /**
     * 保存资源，并发送表盘数据
     * @param bitmaps [List]<[Bitmap]>
     */
    private suspend fun saveAndUpdate(bitmaps: List<Bitmap>) {
        if (bitmaps.isNullOrEmpty())
            return
        // Earlier saved frames are removed first so that only the current GIF's frames remain.
        ImagePickerUtils.deleteAllVideoFiles()
        val color = Color.parseColor("#00000000")
        // Every frame is rounded to the dial size and corners with a colour parsed from an ARGB
        // string with zero alpha, then saved as a jpg named by the current time in milliseconds.
        bitmaps.forEach {
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val bmp = ImgToBmpUtil.getRoundBitmapByShader(it, reqWidth, reqHeight, corners, 0, color)
            ImagePickerUtils.saveVideoBgBitmap(bmp, fileName)
        }
        // Only the first frame, cropped to the dial size, becomes the preview image that
        // sendDialData sends.
        originalBitmap = ImagePickerUtils.getCropBitmap(bitmaps[0], reqWidth, reqHeight)
        println("chong-------originalBitmap.width==${originalBitmap?.width}--${originalBitmap?.height}")
        // Switches to the main thread because sendDialData updates views and talks to the device.
        withContext(Dispatchers.Main) {
            originalBitmap?.let {
                sendDialData()
            }
        }
    }

    /**
     * 获取图片就开始发送方法
     */
    private fun sendDialData() {
        val color = Color.parseColor("#00000000")
        // Rounds the stored first frame the same way as the saved frames so the preview matches
        // them.
        dialBitmap = ImgToBmpUtil.getRoundBitmapByShader(originalBitmap, reqWidth, reqHeight, corners, 0, color)
        //没有表盘图片，或需要缩略图但还没有获取到，就不发送
        val isSupport = Hawk.get("is_support_thumbnail_rotation", false)
        // A missing image, or a missing thumbnail when one is required, cancels the watchdog and
        // reports failure immediately.
        if (dialBitmap == null || (isSupport && scrBfBitmap == null)) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
            return
        }
        val mode = Hawk.get("DEVICE_MODE_DIAL", 0)
        if (mode == 3) { //杰里项目
            showToast("暂未实现杰里项目")
        } else {
            // Resets the bar and label to 0% and shows both; visibility also tells back handling
            // that a transfer is running.
            viewBinding.wircassMusicBgInstallProgress.progress = 0
            val str = getString(R.string.in_transit)
            viewBinding.wircassMusicBgTransferringTv.text = "${str}...0%"
            viewBinding.wircassMusicBgInstallProgress.isVisible = true
            viewBinding.wircassMusicBgTransferringTv.isVisible = true
            val dialColor = ColorUtils.transColorTo565(Color.WHITE)
            // Hawk key "is_gif_music_bg_with_video" picks type 5 when true (also its default) and
            // 7 otherwise; dial text colour is white converted to 565 format.
            val type = if (Hawk.get("is_gif_music_bg_with_video", true)) 5 else 7
            device?.enterMakeDial(dialBitmap, reqWidth, reqHeight, dialColor, 5, scrBfBitmap, type, false)
        }
    }

    /**
     * 发送表盘数据进度
     *
     * @param onWatchFaceProgress [EventManager.OnWatchFaceProgress]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchFaceProgress(onWatchFaceProgress: EventManager.OnWatchFaceProgress) {
        // Progress is a fractional percentage, for example 42.37, which sets the bar to 42 and the
        // label to "42.4%".
        val progress = onWatchFaceProgress.progress
        viewBinding.wircassMusicBgInstallProgress.progress = progress.toInt()
        val text = String.format("%.1f", progress)
        viewBinding.wircassMusicBgTransferringTv.text = "${getString(R.string.in_transit)}...${text}%"
    }

    /**
     * 监听到当前表盘并获取到表盘类型 同步表盘
     *
     * @param onDialInfoOver [EventManager.OnDialInfoOver]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        if (onDialInfoOver.dialTYpe > 0) {
            // Reacts only to the query started by setWatchFaceType, clearing both flags before
            // setup runs again with the new type.
            if (!isSearch) return
            isSearch = false
            isSendData = false
            setWatchFaceType()
        }
    }

    /**
     * 表盘同步错误监听
     *
     * @param onDialInfo [EventManager.OnDialInfoState]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoState(onDialInfo: EventManager.OnDialInfoState) {
        // Any nonzero state counts as failure; state 0 only hides the progress views and posts
        // nothing.
        if (onDialInfo.state != 0) {
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
        // Invisible rather than gone keeps the layout fixed and also ends the "transfer running"
        // check on back and toolbar presses.
        viewBinding.wircassMusicBgInstallProgress.isInvisible = true
        viewBinding.wircassMusicBgTransferringTv.isInvisible = true
    }

    /**
     * zk 表盘同步成功制作监听
     *
     * @param onDialOver [EventManager.OnDialSyncOverzk]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOverzk(onDialOver: EventManager.OnDialSyncOverzk) {
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
        viewBinding.wircassMusicBgInstallProgress.isInvisible = true
        viewBinding.wircassMusicBgTransferringTv.isInvisible = true

    }

    /**
     * zk 表盘同步失败监听
     *
     * @param onDialOver [EventManager.OnDialSyncFailedzk]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncFailedzk(onDialOver: EventManager.OnDialSyncFailedzk) {
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
        viewBinding.wircassMusicBgInstallProgress.isInvisible = true
        viewBinding.wircassMusicBgTransferringTv.isInvisible = true
    }

    //获取gif表盘缩略图成功
    override fun onGetWatchFaceThumbnailSuccess(result: BaseResult<DeviceImageUrl>) {
        // An empty URL leaves scrBfBitmap null, which blocks sending when a thumbnail is required.
        val url = result.resultData.backgroundSizeVO.transparentImgUrl
        if (url.isNotEmpty()) {
            getBitmap(url)
        }
    }

    private fun getBitmap(path: String) {
        // Loads through Glide tied to this activity; a clear or a failure resets the overlay to
        // null so a stale bitmap is never sent.
        Glide.with(this).asBitmap().load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    scrBfBitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    scrBfBitmap = null
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    scrBfBitmap = null
                }
            })
    }

    override fun onGetWatchFaceThumbnailFail(throwable: Throwable) = Unit
    //判断是否连接设备
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        // Hawk key "DEVICE" defaults to an empty address; the manager lookup happens only while
        // device is still unset.
        val address = Hawk.get("DEVICE", "")
        if (device == null) {
            try {
                // A lookup error or a result of another type is caught and printed, so device
                // stays null and the check below returns false.
                device =
                    FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Two cases give false: no device ("no bound device" toast) or a device that is not
        // connected.
        if (address == null || device == null) {
            if (isShowToast) showToast(getString(R.string.no_bind_device_please_bind))
            return false
        } else {
            if (!device!!.isConnected) {
                if (isShowToast) showToast(R.string.device_not_connect)
                return false
            }
        }
        return true
    }

    override fun onGetMusicBgSuccess(result: BaseResult<List<MusicBgList>>) {
        println("chong---------onGetMusicBgSuccess---MusicBgList.size==${result.resultData.size}")
        // Only a successful status replaces the list; a failed status keeps the current pages.
        if (result.resultStatus) {
            datas.clear()
            datas.addAll(result.resultData)
            updateViewPagerBanner()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onGetMusicBgFail(throwable: Throwable) = Unit
    private fun updateViewPagerBanner() {
        // Three pages kept offscreen and unclipped children let the neighbouring pages show at the
        // sides.
        viewBinding.viewPagerBanner.offscreenPageLimit = 3
        // RecyclerView 控制显示两边部分
        (viewBinding.viewPagerBanner.getChildAt(0) as RecyclerView).run {
            clipChildren = false
            clipToPadding = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Pages are shifted by this many raw pixels (40 * 2 + 20 = 100), not dp.
        val pageWidth = 40 * 2 + 20 // 单位 px
        val pageMargin = pageWidth

        // A page half a step away (position 0.5) gets offset 0.5, scale 0.85, alpha 0.7 and
        // translationX -50; anything one step or more away stays at scale 0.7 and alpha 0.4.
        viewBinding.viewPagerBanner.setPageTransformer { page, position ->
            val offset = position.absoluteValue.coerceAtMost(1f)
            page.scaleX = 1 - 0.3f * offset
            page.scaleY = 1 - 0.3f * offset
            page.alpha = 1 - 0.6f * offset
            page.translationX = -pageMargin * position
        }
        // 从中间位置开始，实现无限循环
        val centerItem = if (datas.isEmpty()) 0 else (Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % datas.size)
        viewBinding.viewPagerBanner.setCurrentItem(centerItem, false)
        initIndicator()
        viewBinding.viewPagerBanner.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Wraps the virtual position back to a list index, for example 1073741821 % 4 = 1,
                // which is the entry handleSelectedMedia will send.
                realPos = position % datas.size
                updateIndicator(realPos)
            }
        })
    }

    private fun initIndicator() {
        viewBinding.indicatorLayout.removeAllViews()
        dots.clear()
        for (i in datas.indices) {
            val dot = ImageView(this)
            // Each dot is 6 dp square while its side margins are 8 raw pixels.
            val params = LinearLayout.LayoutParams(getDp(6), getDp(6))
            params.marginStart = 8
            params.marginEnd = 8
            dot.layoutParams = params
            dot.setImageResource(R.drawable.dot_unselected)
            viewBinding.indicatorLayout.addView(dot)
            dots.add(dot)
        }
        updateIndicator(0)
    }

    private fun updateIndicator(position: Int) {
        dots.forEachIndexed { index, imageView ->
            imageView.setImageResource(
                if (index == position) R.drawable.dot_selected
                else R.drawable.dot_unselected
            )
        }
    }

    /**
     * Rounds toward zero, for example 6 dp at density 2.75 gives 16.5 and so 16 pixels.
     */
    private fun getDp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Unregisters events and tells the cached device to stop any watch-face work when the
        // screen is destroyed.
        device?.stopWatchFace()
    }

    // 设备连接状态
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDeviceStateChanged(event: EventManager.onDeviceStateChanged) {
        val isConnected = isConnected(false)
        if (!isConnected) finish()
    }

    private fun isConnected(isShowToast: Boolean): Boolean {
        // Hawk key "is_bt_blue" chooses which connection to check; unlike judgeConnectStatus, this
        // looks the device up fresh each time and does not cache it.
        val isBlueConnect = Hawk.get("is_bt_blue", false)
        if (isBlueConnect){
            if (ConnectBlueDevice.isConnect()) return true
        }else{
            val address = Hawk.get("DEVICE", "")
            try {
                val device = FirBluetoothManager.getInstance().getDevice(address)
                if (device is FreeFitDevice && device.isConnected) return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (isShowToast) showToast(getString(R.string.device_not_connect))
        return false
    }

    /**
     * 返回监听
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Same rule as the toolbar: back asks for confirmation while the progress bar is visible.
        if (viewBinding.wircassMusicBgInstallProgress.isVisible) { //正在发送数据
            showDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showDialog() {
        // The dialog is built once and then reused on later presses.
        if (dialog != null) {
            dialog?.show()
        } else {
            dialog = DialogUtils.setTitle(getString(R.string.watch_face_exit_title))
                .setContent(getString(R.string.watch_face_exit_music_bg_content))
                .createCommonDialog(
                    this, getString(R.string.location_turn_on), getString(R.string.dialog_exit),
                    object : DialogUtils.DialogListener {
                        override fun cancelCallBack(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        // Only the confirming button leaves the screen, which then runs onDestroy
                        // and stops the device's watch-face work.
                        override fun doneCallBack(dialog: Dialog) {
                            dialog.dismiss()
                            finish()
                        }

                    })
        }
    }
}
