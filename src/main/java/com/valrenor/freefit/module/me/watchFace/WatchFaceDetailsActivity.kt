/*
 * Shows one watch face from the store, handles buying it or watching an ad for it, downloads its
 * file and installs it on the connected watch over Bluetooth. The face arrives as a Parcelable in
 * the "data" extra. A tap on install runs one of three chains: a purchase order, then Google Play
 * Billing, then a details refresh; or a rewarded ad, then a data download; or the download alone.
 * The download is Base64-decoded to a local file and sent either through the JL WatchManager file
 * calls or through the device's setDial. Progress and results come back through listener callbacks
 * and EventBus events. While an install runs, the install button is GONE, and back, the toolbar
 * and the recommendation tiles check for that state.
 */
package com.valrenor.freefit.module.me.watchFace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityWatchFaceDetailsBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.AbroadRewardUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceDetailsPresenter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceDetailsView
import com.valrenor.freefit.module.me.watchFace.util.DialogUtils
import com.valrenor.freefit.module.me.watchFace.util.FileUtils
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceViewModel
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.net.bean.response.WatchFaceData
import com.valrenor.freefit.net.bean.response.WatchFaceDetail
import com.valrenor.freefit.net.bean.response.WatchFaceOrder
import com.valrenor.freefit.payment.google.BillingManager
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.google.android.gms.ads.AdSize
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import com.orhanobut.hawk.Hawk
import java.io.File
import java.util.Locale
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is also the presenter's view, so every network result comes back through the
 * on...Success / on...Fail overrides below, and the same activity is the click listener for the
 * install button and the three recommendation tiles.
 */
class WatchFaceDetailsActivity : BaseActivity<WatchFaceDetailsView, WatchFaceDetailsPresenter, ViewBinding>(), WatchFaceDetailsView,
    View.OnClickListener {

    private lateinit var viewBinding: ActivityWatchFaceDetailsBinding
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityWatchFaceDetailsBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * The face being shown. It is set from the intent in initData and replaced whenever a details
     * refresh succeeds, so buyFlag and the ad fields always come from the latest server copy.
     */
    private lateinit var data: WatchFaceViewModel
    private var device: FreeFitDevice? = null
    /**
     * Worked out in updateUi and read in onClick to decide whether a rewarded ad must come before
     * the download.
     */
    private var isViewAd = false

    override fun createPresenter(): WatchFaceDetailsPresenter {
        return WatchFaceDetailsPresenter()
    }

    override fun initView() {
        // Registration is needed for the @Subscribe handlers below to receive install progress,
        // completion and ad-state events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        deviceMode = Hawk.get<Int>("DEVICE_MODE", 0)
        dialTYpe = Hawk.get<Int>("dial_type", 0)
        // The install button is GONE only while a transfer runs, so leaving then needs
        // confirmation through the exit dialog rather than finishing at once.
        viewBinding.toolbar.setNavigationOnClickListener {
            if (viewBinding.watchFaceDetailsInstallTv.visibility == View.GONE) {
                showDialog()
            } else {
                finish()
            }
        }
        viewBinding.watchFaceDetailsInstallTv.setOnClickListener(this)
        viewBinding.watchFaceDetailsRecommend1Ll.setOnClickListener(this)
        viewBinding.watchFaceDetailsRecommend2Ll.setOnClickListener(this)
        viewBinding.watchFaceDetailsRecommend3Ll.setOnClickListener(this)
        initAd()
    }

    /**
     * Counts retries of the recommendation request when it comes back empty; it is capped at 3 and
     * reset on a non-empty result.
     */
    private var count = 0
    /**
     * Builds the space-separated list of installed face names from Hawk. If
     * "not_support_delete_ids" is empty, "is_support_delete_ids" is used alone; otherwise the
     * second string is appended directly after the first.
     */
    private fun initIds() {
        ids = Hawk.get<String>("not_support_delete_ids", "")
        if (ids.length == 0) {
            ids = Hawk.get<String>("is_support_delete_ids", "")
        } else {
            val storeIds = Hawk.get<String>("is_support_delete_ids", "")
            if (storeIds.isNotEmpty()) {
                ids += storeIds
            }
        }
    }

    /**
     * Returns false when no device was found or the device reports it is not connected, and
     * optionally shows a toast saying so.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        if (device == null || !device!!.isConnected) {
            if (isShowToast) showToast(R.string.device_not_connect)
            return false
        }
        return true
    }


    /**
     * The intent is replaced first because initData reads the "data" extra from getIntent(); a
     * face chosen from the recommendations can then reload this screen in place.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null != intent) setIntent(intent)
        initData()
    }

    /**
     * Loads the face from the intent, prepares the local file path, finds the bound device and
     * requests recommendations. Any missing piece (no extra, no device, not connected) finishes
     * the activity before the UI is filled.
     */
    override fun initData() {
        if (Hawk.get<Boolean>("is_support_store_dial_id", false)) {
            initIds()
        }
        val dataFromIntent: WatchFaceViewModel?
        if (Build.VERSION.SDK_INT >= 33) {
            dataFromIntent = intent.getParcelableExtra("data", WatchFaceViewModel::class.java)
        } else {
            dataFromIntent = intent.getParcelableExtra<android.os.Parcelable>("data") as? WatchFaceViewModel
        }
        if (dataFromIntent == null) {
            finish()
            return
        }
        data = dataFromIntent
        // JL devices always use the fixed file name "watch6". Otherwise the last URL segment is
        // used, so a URL ending in ".../faces/sport.bin" saves as "watch/zk/sport.bin".
        if (App.getInstance().isJlWay) {
            savePath = FileUtils.createFilePath("watch/jl") ?: ""
            saveFileName = savePath + "/watch6"
        } else {
            savePath = FileUtils.createFilePath("watch/zk") ?: ""
            val split = data.url.split("/".toRegex()).toTypedArray()
            saveFileName = savePath + "/" + split[split.size - 1]
        }
        // Any leftover file from an earlier download is deleted, so the file that install() sends
        // is always the one written by the current download.
        if (File(saveFileName).exists()) {
            FileUtils.deleteFile(File(saveFileName))
        }
        try {
            // The cast fails when the stored address has no device, or the device is not a
            // FreeFitDevice; the catch turns that into a "please bind" toast and a finish.
            device = FirBluetoothManager.getInstance()
                .getDevice(Hawk.get<String>("DEVICE")) as FreeFitDevice
            if (!judgeConnectStatus(true)) {
                finish()
                return
            }
        } catch (e: Exception) {
            showToast(getString(R.string.no_bind_device_please_bind))
            finish()
            return
        }
        println("chong---------------data.name==" + data.name)
        getWatchFaceRecommend()
        updateUi()
    }

    /**
     * Fills the image, the name and the install button. The price text is set but always hidden.
     * The button is disabled once the face name is already in ids.
     */
    private fun updateUi() {
        Glide.with(App.getInstance())
            .load(data.url)
            .error(R.mipmap.watch_face_custom_default_icon)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(RoundedCorners(12))
            .into(viewBinding.watchFaceDetailsBgIv)
        viewBinding.watchFaceDetailsNameTv.text = data.name
        viewBinding.watchFaceDetailsPriceTv.text = data.price
        viewBinding.watchFaceDetailsPriceTv.visibility = View.GONE
        // ids holds names separated by spaces with a trailing space, such as "Sport Classic ", so
        // splitting on " " gives whole names plus one empty entry.
        if (ids.split(" ").contains(data.name)) {
            viewBinding.watchFaceDetailsInstallTv.text = getString(R.string.watch_face_installed_title)
            viewBinding.watchFaceDetailsInstallTv.isEnabled = false
            viewBinding.adNote.visibility = View.GONE
        } else {
            viewBinding.watchFaceDetailsInstallTv.isEnabled = true
            println("chong-------------data.adDay==" + data.adDay)
            // With nothing saved, the default is now minus adDay days minus 1 ms, so the check
            // below passes. Example: adDay = 1 and an ad watched 10 hours ago gives 36,000,000 ms
            // elapsed, which is not more than 86,400,000, so no ad is needed.
            val time = Hawk.get<Long>("saveAdTime-" + data.name, System.currentTimeMillis() - data.adDay * 24 * 60 * 60 * 1000 - 1)
            val differenceDays = System.currentTimeMillis() - time > data.adDay * 24 * 60 * 60 * 1000
            // An ad is needed only when the face asks for one, the cooldown has passed and the app
            // allows ads at all.
            isViewAd = data.viewAd && differenceDays && App.getInstance().isShowAd
            if (!data.buyFlag && data.isNeedPay && data.price.isNotEmpty()) {
            }
            // The ad wording and note appear only when the ad SDK is initialized; otherwise the
            // button offers a plain install even if isViewAd is true.
            if (isViewAd && App.getInstance().isInitialized) {
                viewBinding.watchFaceDetailsInstallTv.text = getString(R.string.ad_install)
                viewBinding.adNote.visibility = View.VISIBLE
            } else {
                viewBinding.watchFaceDetailsInstallTv.text = getString(R.string.install)
                viewBinding.adNote.visibility = View.GONE
            }
        }
    }

    /**
     * Recommendation tiles and fast double taps are handled in checkItemClick; only the install
     * button gets past it.
     */
    override fun onClick(v: View?) {
        if (checkItemClick(v)) return

        if (v?.id == R.id.watch_face_details_install_tv) {
            // An unpaid face is bought first (a backend order, then Play Billing); it installs only
            // once the details come back paid.
            if (!data.buyFlag && data.isNeedPay) {
                showLoading("", true)
                createOrder()
                return
            }
            showLoading("", true)
            if (isViewAd && App.getInstance().isInitialized) {
                showRewardedAd()
            } else {
                mPresenter.getWatchFaceData(data.id)
            }
        }
    }

    /**
     * Returns true when the click was consumed. Any click within 500 ms of the previous one is
     * ignored, so taps 300 ms apart trigger once. A tile click opens that face, unless an install
     * is running.
     */
    private fun checkItemClick(v: View?): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime < 500L) {
            return true
        }
        lastClickTime = currentTimeMillis
        // The tile id is mapped to its position; a tile with no loaded recommendation (index past
        // the list size) falls through as unhandled.
        val index = idToIndexMap[v?.id]
        if (index != null && watchFaceRecommends.size > index) {
            if (viewBinding.watchFaceDetailsInstallTv.visibility == View.GONE) {
                showToast(getString(R.string.watch_face_installing))
                return true
            }
            newInstance(this@WatchFaceDetailsActivity, watchFaceRecommends[index])
            return true
        }
        return false
    }

    /**
     * The loading dialog shown by onClick stays up until the order or billing callback hides it.
     */
    private fun createOrder() {
        println("chong-----------------data.applePayId==" + data.googlePayId)
        mPresenter.createOrder(data.id)
    }

//     =========广告=========

    private fun showRewardedAd() {
        // Both ad branches save the watch time and start the download on success; on failure they
        // only hide the loading dialog, so the user can tap again.
        if (LanguageUtil.getInstance().isInChina) {
            ChinaAdUtils.showRewardedAd(this, object : ChinaAdUtils.RewardedCallBack {
                override fun callBack(isSuccess: Boolean) {
                    if (isSuccess) {
                        // This per-name timestamp is the value updateUi reads to start the adDay
                        // cooldown.
                        Hawk.put("saveAdTime-" + data.name, System.currentTimeMillis())
                        mPresenter.getWatchFaceData(data.id)
                    } else {
                        runOnUiThread {
                            hideLoading()
                        }
                    }
                }
            })
        } else {
            // When no ad is loaded yet, a load is started and checked once after 3 seconds; if
            // still missing, the attempt ends with a service error.
            if (AbroadRewardUtils.rewardedAd == null) {
                AbroadRewardUtils.loadRewardedAd()
                Handler(Looper.getMainLooper()).postDelayed({
                    if (AbroadRewardUtils.rewardedAd != null) {
                        showRewardedAd()
                    } else {
                        runOnUiThread {
                            showToast(getString(R.string.service_error))
                            hideLoading()
                        }
                    }
                }, 3000)
                return
            }
            AbroadRewardUtils.showRewardedAd(this, object : AbroadRewardUtils.CallBack {
                override fun callBack(isSuccess: Boolean) {
                    if (isSuccess) {
                        Hawk.put("saveAdTime-" + data.name, System.currentTimeMillis())
                        mPresenter.getWatchFaceData(data.id)
                    } else {
                        runOnUiThread {
                            hideLoading()
                        }
                    }
                }
            })
        }
    }

    // =========安装=========
    private var saveFileName = ""

    /**
     * Switches the button area to a progress bar starting at 0%, which also marks the screen as
     * busy for back, the toolbar and the tiles.
     */
    private fun install() {
        viewBinding.watchFaceDetailsInstallTv.visibility = View.GONE
        viewBinding.watchFaceDetailsInstallProgress.visibility = View.VISIBLE
        viewBinding.watchFaceDetailsInstallPercentTv.visibility = View.VISIBLE
        viewBinding.watchFaceDetailsInstallProgress.progress = 0
        viewBinding.watchFaceDetailsInstallPercentTv.text = "0%"
        // The list is cleared so setJlWatchFaceFile always reads the watch's current files before
        // deciding between replacing and adding.
        if (App.getInstance().isJlWay) {
            listWatchFileList.clear()
            setJlWatchFaceFile(saveFileName)
        } else {
            // The face name is saved to Hawk before setDial is called.
            Hawk.put("store_dial_id", data.name)
            device?.setDial(saveFileName)
        }
    }

    /**
     * Progress events from the non-JL path go to the same updater as the JL file listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchFaceProgress(onWatchFaceProgress: EventManager.OnWatchFaceProgress) {
        installProgress(onWatchFaceProgress.progress)
    }

    /**
     * Either completion event, JL or not, leads to the same success handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOver(onDialOver: EventManager.OnDialSyncOver) {
        installSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOverZk(onDialOver: EventManager.OnDialSyncOverzk) {
        installSuccess()
    }

    /**
     * The failure toast gets the fixed code 255 appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncFailedZk(onDialOver: EventManager.OnDialSyncFailedzk) {
        installFailed(255)
    }

    /**
     * State 0 is ignored; any other state is shown in the failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoState(onDialInfo: EventManager.OnDialInfoState) {
        if (onDialInfo.state != 0) {
            installFailed(onDialInfo.state)
        }
    }

    private var lastClickTime = 0L
    private var dialog: Dialog? = null
    /**
     * Same rule as the toolbar: during a transfer, back opens the exit dialog instead of closing
     * the screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (viewBinding.watchFaceDetailsInstallTv.visibility == View.GONE) {
            showDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The dialog is built once and shown again on later calls; confirming finishes the activity
     * even if a transfer is still running.
     */
    private fun showDialog() {
        if (dialog != null) {
            dialog?.show()
        } else {
            dialog = DialogUtils.setTitle(getString(R.string.watch_face_exit_title))
                .setContent(getString(R.string.watch_face_exit_content))
                .createCommonDialog(this,
                    getString(R.string.location_turn_on),
                    getString(R.string.dialog_exit),
                    object : DialogUtils.DialogListener {
                        override fun doneCallBack(dialog: Dialog) {
                            dialog.dismiss()
                            finish()
                        }
                        override fun cancelCallBack(dialog: Dialog) {
                            dialog.dismiss()
                        }
                    })
        }
    }

    // ===============推荐表盘==============
    private var deviceMode: Int = 0
    private var dialTYpe: Int = 0
    /**
     * The first argument is the device mode and dial type from Hawk joined by a dash, for example
     * mode 2 and type 1 give "2-1".
     */
    private fun getWatchFaceRecommend() {
        mPresenter.getWatchFaceRecommend("$deviceMode-$dialTYpe",1,3)
    }

    /**
     * A failed status leaves the current data and UI unchanged. On success the refreshed face
     * replaces data, which is how a finished purchase unlocks installing.
     */
    override fun onGetWatchFaceDetailsSuccess(result: BaseResult<WatchFaceDetail>) {
        if (!result.resultStatus) {
            return
        }
        val background = result.resultData.backgroundDetail
        data = WatchFaceViewModel(background)
        updateUi()
    }

    override fun onGetWatchFaceDetailsFail(throwable: Throwable) {
    }

    private var watchFaceRecommends = mutableListOf<WatchFaceViewModel>()

    /**
     * Fills up to three tiles in order and keeps a matching model list, so tile index i opens
     * watchFaceRecommends[i].
     */
    override fun onGetWatchFaceRecommendSuccess(result: BaseResult<WatchFaceCentreList>) {
        if (!result.resultStatus) {
            return
        }
        watchFaceRecommends.clear()
        val resultData = result.resultData.backgroundList
        val imgIvList = listOf(
            viewBinding.recommend1Iv,
            viewBinding.recommend2Iv,
            viewBinding.recommend3Iv
        )
        val nameTvList = listOf(
            viewBinding.recommend1NameTv,
            viewBinding.recommend2NameTv,
            viewBinding.recommend3NameTv
        )
        val priceTvList = listOf(
            viewBinding.recommend1PriceTv,
            viewBinding.recommend2PriceTv,
            viewBinding.recommend3PriceTv
        )

        // More than three results are cut to the three tiles; fewer leave the extra tiles showing
        // whatever they held before.
        val size = minOf(resultData.size, imgIvList.size)

        for (i in 0 until size) {
            upDataRecommend(imgIvList[i], nameTvList[i], priceTvList[i], resultData[i])
            watchFaceRecommends.add(WatchFaceViewModel(resultData[i]))
        }
        // An empty result hides the section and requests again, at most three more times. Example:
        // count goes 0, 1, 2, 3 over three empty replies, and the fourth empty reply stops.
        if (watchFaceRecommends.size == 0) {
            viewBinding.watchFaceDetailsRecommendLl.visibility = View.GONE
            if (count < 3) {
                getWatchFaceRecommend()
                count++
            }
        } else {
            viewBinding.watchFaceDetailsRecommendLl.visibility = View.VISIBLE
            count = 0
        }
    }

    /**
     * Keys are the tile layout ids from the binding; values are positions in watchFaceRecommends.
     */
    private val idToIndexMap: Map<Int, Int> = mapOf(
        R.id.watch_face_details_recommend1_ll to 0,
        R.id.watch_face_details_recommend2_ll to 1,
        R.id.watch_face_details_recommend3_ll to 2
    )

    /**
     * Loads the tile image with the same error image and rounded corners as the main image, sets
     * the name and hides the price.
     */
    private fun upDataRecommend(imgIv: ImageView, nameTv: TextView, priceTv: TextView, bean: WatchFaceCentreList.BackGround) {
        Glide.with(App.getInstance())
            .load(bean.url)
            .error(R.mipmap.watch_face_custom_default_icon)
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(RoundedCorners(12))
            .into(imgIv)
        nameTv.text = bean.backgroundName
        priceTv.visibility = View.GONE
    }

    override fun onGetWatchFaceRecommendFail(throwable: Throwable) {
    }

    /**
     * A failed status hides the loading dialog and shows the server's message. Otherwise the
     * Base64 payload is decoded and written to saveFileName before install starts.
     */
    @OptIn(ExperimentalEncodingApi::class)
    override fun onGetWatchFaceDataSuccess(result: BaseResult<WatchFaceData>) {
        if (!result.resultStatus) {
            hideLoading()
            showToast(result.errorMessage)
            return
        }
        val base64 = result.resultData.data
        // install() runs only when the write callback reports success, so a partly written file is
        // never sent.
        FileUtils.saveBytesToFile(Base64.decode(base64), File(saveFileName)) {
            hideLoading()
            if (it) {
                install()
            } else {
                showToast(getString(R.string.downloadError))
            }
        }
    }

    /**
     * The HTTP code is read from the throwable's text: any text containing "401" shows the
     * login-timeout message.
     */
    override fun onGetWatchFaceDataFail(throwable: Throwable) {
        hideLoading()
        if (throwable.toString().contains("401")) {
            showToast(R.string.login_time_out)
        } else {
            showToast(R.string.service_error)
        }
    }

    /**
     * The backend order supplies the Play product id and order id. The callback is set before the
     * purchase is launched so no result is missed.
     */
    override fun onCreateWatchFaceOrderSuccess(result: BaseResult<WatchFaceOrder>) {
        if (result.resultStatus) {
            val orderData = result.resultData
            // State 0 refreshes the details, whose handler then re-enables installing. States 1 to
            // 3 only show their failure toasts, and other values only hide the loading dialog.
            BillingManager.setCallBack(object : BillingManager.CallBack {
                override fun callBack(state: Int) {
                    runOnUiThread {
                        hideLoading()
                        when (state) {
                            0 -> {
                                showToast(getString(R.string.buy_success))
                                mPresenter.getWatchFaceDetails(data.id)
                            }
                            1 -> {
                                showToast(getString(R.string.buy_failed))
                            }
                            2 -> {
                                showToast(getString(R.string.buy_checked_failed))
                            }
                            3 -> {
                                showToast(getString(R.string.buy_confirmation_failed))
                            }
                        }
                    }
                }
            })
            // data.id is passed along with the order data; onDestroy removes the callback so no
            // result reaches a destroyed activity.
            BillingManager.launchPurchase(this@WatchFaceDetailsActivity, orderData.googlePayId, orderData.orderId, data.id)
        } else {
            hideLoading()
        }
    }

    override fun onCreateWatchFaceOrderFail(throwable: Throwable) {
        hideLoading()
    }

    /**
     * Paths of the face files read from the watch, filled by getWatchFileList and read by
     * setJlWatchFaceFile.
     */
    private val listWatchFileList: MutableList<String> = ArrayList()
    /**
     * The single path this screen installs to on JL watches; it is replaced if present and added
     * otherwise.
     */
    private val tempName = "/WATCH6"
    /**
     * Shared by both JL add and replace calls; progress goes to the same updater as the EventBus
     * progress events.
     */
    private val onFatFileProgressListener: OnFatFileProgressListener = object : OnFatFileProgressListener {
        override fun onStart(filePath: String) {}
        override fun onProgress(progress: Float) {
            installProgress(progress)
        }
        // The local file is deleted whatever the result. Only 0 and 2 change the UI; other results
        // leave the progress bar as it is.
        override fun onStop(result: Int) {
            FileUtils.deleteFile(File(saveFileName))
            when (result) {
                0 -> {
                    mWatchManager.enableCurrentWatch(tempName)
                    installSuccess()
                }
                2 -> {
                    installFailed(0xFF)
                }
                else -> {}
            }
        }
    }

    /**
     * 获取所有的表盘文件
     */
    private fun getWatchFileList() {
        // Cleared again because this callback path can be reached without going through install().
        listWatchFileList.clear()
        mWatchManager.listWatchList(object : OnWatchOpCallback<ArrayList<FatFile>> {
            override fun onSuccess(result: ArrayList<FatFile>) {
                val fatWatchFiles = mWatchManager.getWatchList(result)
                for (watchFile in fatWatchFiles) {
                    // Only names starting with "WATCH" or "watch" count as face files.
                    if (watchFile.name.startsWith("WATCH") || watchFile.name.startsWith("watch")) {
                        listWatchFileList.add(watchFile.path)
                    }
                }

                // With at least one face file found, the install goes through setJlWatchFaceFile;
                // otherwise the file is added as a new face.
                if (listWatchFileList.size > 0) {
                    setJlWatchFaceFile(saveFileName)
                } else {
                    mWatchManager.addFatFile(saveFileName, false, onFatFileProgressListener)
                }
            }
            // When the list cannot be read, the file is added as a new face.
            override fun onFailed(error: BaseError) {
                mWatchManager.addFatFile(saveFileName, false, onFatFileProgressListener)
            }
        })
    }

    /**
     * Updates that arrive while the button is visible (no transfer running) are dropped.
     */
    private fun installProgress(progress: Float) {
        if (viewBinding.watchFaceDetailsInstallTv.visibility != View.GONE) {
            return
        }
        viewBinding.watchFaceDetailsInstallProgress.progress = progress.toInt()
        // The bar takes the truncated value and the text keeps one decimal: 42.37 gives a bar at
        // 42 and the text "42.4%".
        viewBinding.watchFaceDetailsInstallPercentTv.text = String.format(Locale.getDefault(), "%.1f", progress) + "%"
    }

    /**
     * Restores the button as a disabled "installed" label and hides the progress views and the ad
     * note.
     */
    private fun installSuccess() {
        showToast(getString(R.string.transmission_success))
        viewBinding.watchFaceDetailsInstallTv.visibility = View.VISIBLE
        viewBinding.watchFaceDetailsInstallTv.text = getString(R.string.watch_face_installed_title)
        viewBinding.watchFaceDetailsInstallTv.isEnabled = false
        viewBinding.watchFaceDetailsInstallPercentTv.visibility = View.GONE
        viewBinding.watchFaceDetailsInstallProgress.visibility = View.GONE
        viewBinding.adNote.visibility = View.GONE
        // When the store-id flag is on, the name is added once, with a trailing space, to both the
        // in-memory ids and the persisted "is_support_delete_ids".
        if (!ids.split(" ").contains(data.name) &&
            Hawk.get<Boolean>("is_support_store_dial_id", false)
        ) {
            ids += "${data.name} "
            val allIds = Hawk.get<String>("is_support_delete_ids", "")
            if (allIds.isEmpty()) {
                Hawk.put("is_support_delete_ids", "${data.name} ")
            } else {
                Hawk.put(
                    "is_support_delete_ids",
                    allIds + "${data.name} "
                )
            }
        }
    }

    /**
     * Showing the button ends the busy state; its text and enabled state stay as before, so
     * another try is possible.
     */
    private fun installFailed(state: Int) {
        viewBinding.watchFaceDetailsInstallTv.visibility = View.VISIBLE
        showToast(getString(R.string.transmission_fail) + state)
    }

    /**
     * Called with an empty list, it reads the watch's files first and is called again from that
     * callback with the list filled.
     */
    private fun setJlWatchFaceFile(filePath: String) {
        if (listWatchFileList.size == 0) {
            // getWatchFileList answers through a callback, which continues the install.
            getWatchFileList()
            return
        }
        // Both branches share the same listener, so the follow-up steps do not depend on which
        // call was made.
        if (listWatchFileList.contains(tempName)) {
            //安装或替换表盘
            mWatchManager.replaceWatchFile(filePath, onFatFileProgressListener)
        } else {
            //安装或替换表盘
            mWatchManager.addFatFile(filePath, false, onFatFileProgressListener)
        }
    }

    // =========其他=========
    private lateinit var mWatchManager: WatchManager //JL -手表管理类
    /**
     * The singleton is taken when the activity is constructed, before any lifecycle call uses it.
     */
    init {
        mWatchManager = WatchManager.getInstance()
    }

    private var savePath = ""
    private var ids = ""

    /**
     * The banner container follows the ad-state event; a fresh banner is loaded only in the China
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState) {
        val showAd = adState.isShowAd
        if (!showAd) {
            viewBinding.adViewLl.visibility = View.GONE
        } else {
            viewBinding.adViewLl.visibility = View.VISIBLE
            if (LanguageUtil.getInstance().isInChina) {
                loadBannerAd()
            }
        }
    }

    /**
     * When the ad SDK is not ready and the China ad path does not apply, a background thread waits
     * for initialization, then shows and loads the banner on the UI thread.
     */
    private fun initAd() {
        if (App.getInstance().isInitialized || (App.getInstance().isShowAd && LanguageUtil.getInstance().isInChina)) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            viewBinding.adViewLl.visibility = View.GONE
            val activity = this
            // waitForInitialization blocks this thread, not the UI thread; an exception only
            // prints its message, and the banner then stays hidden.
            object : Thread() {
                override fun run() {
                    try {
                        App.getInstance().waitForInitialization()
                        activity.runOnUiThread {
                            viewBinding.adViewLl.visibility = View.VISIBLE
                            loadBannerAd() // 加载你的广告
                        }
                    } catch (e: Exception) {
                        println("chong-----" + e.message)
                    }
                }
            }.start()
        }
    }

    /**
     * The container is emptied first so repeated loads never stack banners. Both branches size the
     * banner to the screen width in dp.
     */
    private fun loadBannerAd() {
        try {
            viewBinding.adViewLl.removeAllViews()
            if (LanguageUtil.getInstance().isInChina) {
                val adWidth = DisplayUtil.getScreenWidthDp(this)
                ChinaAdUtils.showBannerAd(this, adWidth,
                    WatchFaceDetailsActivity::class.java.name, object : ChinaAdUtils.BannerCallBack {
                        override fun callBack(adView: View?) {
                            viewBinding.adViewLl.removeAllViews()
                            viewBinding.adViewLl.addView(adView)
                        }
                    })
            } else {
                val adWidth = DisplayUtil.getScreenWidthDp(this)
                val adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
                val abroadBannerUtils = AbroadBannerUtils()
                abroadBannerUtils.addBannerView2(this, viewBinding.adViewLl, adSize)
                // The banner helper is added as a lifecycle observer so it follows the activity's
                // lifecycle.
                lifecycle.removeObserver(abroadBannerUtils)
                lifecycle.addObserver(abroadBannerUtils)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Details are fetched each time the screen returns, so a purchase made elsewhere or a server
     * change shows up in updateUi.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getWatchFaceDetails(data.id)
    }

    /**
     * The China banner is destroyed under the class name, the same key given to showBannerAd, and
     * any transfer on the device is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        device?.stopWatchFace()
        ChinaAdUtils.destroyBannerAd(WatchFaceDetailsActivity::class.java.name)
        BillingManager.removeCallBack()
    }

    companion object {
        /**
         * Puts the face in the "data" extra that initData reads; it is also used to open a tapped
         * recommendation.
         */
        fun newInstance(activity: Activity, data: WatchFaceViewModel) {
            val intent = Intent(activity, WatchFaceDetailsActivity::class.java)
           intent.putExtra("data", data)
            activity.startActivity(intent)
        }
    }





}
