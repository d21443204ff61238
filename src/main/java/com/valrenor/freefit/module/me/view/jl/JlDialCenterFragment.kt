/*
 * Shows a paged grid of watch faces for the connected device and installs the chosen one by
 * downloading its file and writing it into the watch's file system through WatchManager. initView
 * resolves the device and requests firmware info. The OnDialInfoOver event supplies dialTYpe,
 * which with deviceMode keys the presenter's list request, and onGetWatchFaceStoreListSuccess
 * fills list and preselects the first entry on page 1. Install runs precondition checks, then an
 * optional rewarded ad, then downLoadFirmZip, whose completion calls setWatchFile. Handler message
 * 0 is a shared timeout and failure signal that the download and transfer callbacks cancel or
 * fire.
 */
package com.valrenor.freefit.module.me.view.jl

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.bean.DialCenterBean
import com.valrenor.freefit.databinding.FragmentJlDialCenterBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadRewardUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceStorePresenter
import com.valrenor.freefit.module.me.watchFace.presenter.WatchFaceStoreView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.WatchFaceCentreList
import com.valrenor.freefit.net.bean.response.WatchFaceTypeList
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.FileUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.ToastUtils
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.ArrayList

/**
 * Serves as the view for the presenter made by createPresenter. The base class is typed with plain
 * ViewBinding, so the typed binding is kept separately in viewBinding.
 */
class JlDialCenterFragment : BaseFragment<WatchFaceStoreView, WatchFaceStorePresenter, ViewBinding>(),
    WatchFaceStoreView {
    val TAG = "JlDialCenterFragment"
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Stores the binding in the lateinit field that every other method reads; reading
        // viewBinding before this runs throws.
        viewBinding = FragmentJlDialCenterBinding.inflate(inflater, container, false)
        return viewBinding
    }

    /**
     * Backing data given to the adapter by setNewData. A page-1 result clears it and later pages
     * append to it.
     */
    private val list: MutableList<DialCenterBean> = ArrayList()
    /**
     * Paths of watch files whose names start with WATCH or watch, filled by getWatchFileList.
     * setWatchFile uses it to choose between replacing and adding, and refetches it when it is
     * empty.
     */
    private val listWatchFileList: MutableList<String> = ArrayList()
    private lateinit var device: FreeFitDevice
    /**
     * Set only from OnDialInfoOver. While it is 0, pull-to-refresh asks for firmware info instead
     * of the face list.
     */
    private var dialTYpe = 0

    /**
     * 1-based page index; it is reset to 1 by refresh and setType, and raised by load-more.
     */
    private var pageNo = 1
    private var pageSize = 30
    /**
     * Server-reported total; load-more sends a request only while it exceeds list.size.
     */
    private var totalNum = 0
    /**
     * Replaced in initView by FileUtil.createFilePath; if that throws, the activity finishes.
     */
    private var savePath = "/sdcard/SMdownload/"
    /**
     * Download target, rewritten to savePath/watch6 by downLoadFirmZip. onDialType and the
     * getWatchFileList callback use whatever path it holds at that moment.
     */
    private var saveFileName = "/sdcard/SMdownload/watch6"
    var mWatchManager: WatchManager = WatchManager.getInstance()
    private lateinit var viewBinding: FragmentJlDialCenterBinding
    /**
     * Forwarded unchanged as the last argument of every list request; setType changes it.
     */
    private var type = 0

    //安装前是否需要先观看激励广告
    private var isViewAd = false

    /**
     * Read from Hawk key DEVICE_MODE with default 0 and used as the request key prefix; mode 3
     * with dialTYpe 5 gives "3-5".
     */
    private var deviceMode = 0


    override fun createPresenter(): WatchFaceStorePresenter {
        return WatchFaceStorePresenter()
    }

    /**
     * Storage path first, then device lookup. Either failure finishes the activity and returns
     * before the adapter, data and click setup run.
     */
    override fun initView(view: View) {
        try {
            savePath = FileUtil.createFilePath(context, "watch/jl")
        } catch (e: Exception) {
            ToastUtils.showToast(getString(R.string.dial_create_file_failed))
            requireActivity().finish()
            return
        }
        try {
            // If the stored id gives no FreeFitDevice, the cast throws and the catch shows the
            // no-bound-device toast.
            device =
                FirBluetoothManager.getInstance()
                    .getDevice(Hawk.get("DEVICE", "")) as FreeFitDevice
            if (!judgeConnectStatus(true)) {
                requireActivity().finish()
                return
            }
            if (isAdded)device.getFirmInfo()
        } catch (e: Exception) {
            showToast(getString(R.string.no_bind_device_please_bind))
            requireActivity().finish()
            return
        }
        deviceMode= Hawk.get("DEVICE_MODE", 0)
        initAdapter()
        initData()
        initClick()
    }

    private lateinit var formalAdapter : BaseQuickAdapter<DialCenterBean, BaseViewHolder>
    fun initAdapter() {
        // Binds the selection state, name and image of each face. The context check skips the
        // Glide load when the fragment has no context.
        formalAdapter = object : BaseQuickAdapter<DialCenterBean, BaseViewHolder>(R.layout.item_dial_center) {

            override fun convert(holder: BaseViewHolder, item: DialCenterBean){
                val btnSelectStatus = holder.getView<ImageView>(R.id.btnSelectStatus)
                btnSelectStatus?.isSelected = item.isSelected
                val tvDialName = holder.getView<TextView>(R.id.tvDialName)
                tvDialName?.text = item.po.backgroundName
                // 获取 ImageView
                val ivDialCenter = holder.getView<ImageView>(R.id.ivDialCenter)
                this@JlDialCenterFragment.context?.let {
                    if (ivDialCenter != null) {
                        Glide.with(it).load(item.po.url).into(ivDialCenter)
                    }
                }
            }
        }

        // Enforces single selection: it clears every entry's flag, marks the tapped one, records
        // its dialFile and name for install, and recomputes whether an ad is required.
        formalAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as DialCenterBean
            for (entry in adapter.data) {
                (entry as DialCenterBean).isSelected = false
            }
            bean.isSelected = true
            selectedDialName = bean.po.dialFile
            name = bean.po.backgroundName
            // With no saved ad time, the default is now minus adDay days minus 1 ms, so a face
            // never watched counts as expired. With adDay 3 the window is 259,200,000 ms; an ad
            // watched 2 days ago gives expired false.
            val longTime = Hawk.get("saveAdTime-$name", System.currentTimeMillis() - bean.po.adDay * 24 * 60 * 60 * 1000 - 1)
            val expired = (System.currentTimeMillis() - longTime) > bean.po.adDay * 24 * 60 * 60 * 1000
            // The server's viewAd flag alone is not enough: the ad is also skipped while the last
            // watch is inside the adDay window.
            isViewAd = bean.po.viewAd && expired
            updateButtonText()
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * The condition matches the one in the install click, so the ad label appears only when
     * pressing will actually show an ad. That needs the app initialised and either a China locale
     * or a loaded overseas rewarded ad.
     */
    private fun updateButtonText() {
        if (isViewAd && App.getInstance().isInitialized &&
            (AbroadRewardUtils.getRewardedAd() != null && !LanguageUtil.getInstance().isInChina() ||
                LanguageUtil.getInstance().isInChina())
        ) {
            viewBinding.adNote.visibility = View.VISIBLE
            viewBinding.tvDialCenterSave.text = getString(R.string.ad_install)
        } else {
            viewBinding.adNote.visibility = View.GONE
            viewBinding.tvDialCenterSave.text = getString(R.string.install)
        }
    }


    /**
     * Messages are ignored once the activity is gone or finishing. 0 ends loading with the
     * transmission-failure toast and 2 refreshes the button label. Returning false leaves the
     * message unconsumed.
     */
    var handler = Handler {
        if (null != activity && !requireActivity().isFinishing) {
            when (it.what) {
                0 -> {
                    hideLoading()
                    showToast(getString(R.string.transmission_fail))
                }

                2->updateButtonText()
            }
        }
        false
    }

    fun initData() {
        // Three faces per row.
        viewBinding.rvDialKindsContent.layoutManager=GridLayoutManager(context,3)
        viewBinding.rvDialKindsContent.adapter = formalAdapter

        viewBinding.refreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        viewBinding.refreshLayout.setOnRefreshListener {
            if (!judgeConnectStatus(true)) {
                requireActivity().finish()
                return@setOnRefreshListener
            }
            this.showLoading(getString(R.string.sync_data_wait_a_moment))
            // Without a dial type no list key can be built, so firmware info is requested.
            // Otherwise page 1 is reloaded.
            if (dialTYpe == 0) {
                device.getFirmInfo()
            } else {
                pageNo = 1
                mPresenter.getWatchFaceStoreList("${deviceMode}-${dialTYpe}", pageNo, pageSize, type)
            }
            // Caps the refresh spinner at 6 s; the list callbacks end it earlier when a response
            // arrives.
            it.finishRefresh(6000)
        }
        viewBinding.refreshLayout.setEnableLoadMore(true)//是否启用上拉加载功能
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // pageNo is raised before the check. With totalNum 45 and 30 loaded, page 2 is
            // requested; with 45 loaded the spinner just stops.
            pageNo++
            if (totalNum > list.size) {
                showLoading(getString(R.string.sync_data_wait_a_moment))
                mPresenter.getWatchFaceStoreList("${deviceMode}-${dialTYpe}", pageNo, pageSize, type)
                it.finishLoadMore(6000)
            } else {
                it.finishLoadMore()
            }
        }
    }

    //选中的表盘
    private var selectedDialName: String = ""
    private var name: String = ""
    /**
     * Checks run in this order: battery under 20, AppUtils.checked, Alipay page open, auto sync
     * running, and then the connection. The first failure stops the install.
     */
    private fun initClick() {
        viewBinding.tvDialCenterSave.setOnClickListener {
            if (SPUtils.getBattery() < 20) {
                ToastUtils.showToast(getString(R.string.low_battery_toast))
                return@setOnClickListener
            }
            if (!AppUtils.checked(requireActivity())) return@setOnClickListener
            if (SPUtils.getOnAlipayPage()) {
                ToastUtils.showToast(getString(R.string.not_allowed_alipay))
                return@setOnClickListener
            }
            if (SPUtils.getAutoSyncData()) {
                showToast(getString(R.string.sync_data_toast))
                return@setOnClickListener
            }
            if (judgeConnectStatus(true)) {
                if (isViewAd && App.getInstance().isInitialized &&
                    (AbroadRewardUtils.getRewardedAd() != null && !LanguageUtil.getInstance().isInChina() ||
                        LanguageUtil.getInstance().isInChina())
                ) {
                    showRewardedAd()
                } else {
                    downLoadFirmZip(selectedDialName)
                }
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * The success callback stores the watch time under saveAdTime-name, so later installs of that
     * face skip the ad until adDay days pass. It then starts the download. A failed or skipped ad
     * does nothing.
     */
    private fun showRewardedAd() {
        if (LanguageUtil.getInstance().isInChina()) {
            ChinaAdUtils.showRewardedAd(requireActivity(), object : ChinaAdUtils.RewardedCallBack {
                override fun callBack(isSuccess: Boolean) {
                    if (isSuccess) {
                        Hawk.put("saveAdTime-$name", System.currentTimeMillis())
                        downLoadFirmZip(selectedDialName)
                    }
                }

            })
        } else {
            AbroadRewardUtils.showRewardedAd(requireActivity(), object : AbroadRewardUtils.CallBack {
                override fun callBack(isSuccess: Boolean) {
                    if (isSuccess) {
                        Hawk.put("saveAdTime-$name", System.currentTimeMillis())
                        downLoadFirmZip(selectedDialName)
                    }
                }
            })
        }
    }

    /**
     * Clears first so repeated calls do not duplicate paths. With isSend true, a non-empty result
     * resumes the install with saveFileName. onFailed is empty, so a failed listing during install
     * leaves loading shown until message 0 fires.
     */
    private fun getWatchFileList(isSend: Boolean) {
        listWatchFileList.clear()
        mWatchManager.listWatchList(object : OnWatchOpCallback<ArrayList<FatFile>> {
            override fun onSuccess(t: ArrayList<FatFile>) {
                // getWatchList filters or converts the raw FatFile list before the name check,
                // which is case-sensitive on the two prefixes.
                t.let { mWatchManager.getWatchList(it) }.forEach {
                    if (it.name.startsWith("WATCH") || it.name.startsWith("watch")) {
                        listWatchFileList.add(it.path)
                    }
                }
                if (isSend && listWatchFileList.size > 0) {
                    setWatchFile(saveFileName)
                }
            }

            override fun onFailed(error: BaseError?) {
            }
        })
    }

    /**
     * EventBus receives events only while the fragment is marked visible; onDestroy unregisters it
     * if it is still registered.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            EventBus.getDefault().register(this)
        } else {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Sends the file at saveFileName with null and zero arguments, and shows a not-found toast
     * when the path is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialType: EventManager.OnDialType) {
        if (judgeConnectStatus(true)) {
            if (saveFileName.isEmpty()) {
                showToast(getString(R.string.dialNotExistence))
                return
            } else {
                device.startSendDialData(
                    saveFileName, null, 0, 0
                )
            }
        }
    }


    /**
     * Marks a finished sync: hides loading and cancels the pending timeout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialOver: EventManager.OnDialSyncOver) {
        hideLoading()
        handler.removeMessages(0)
    }

    /**
     * Creates and attaches a presenter when none exists, since this event can arrive before one is
     * set. It then stores the dial type, refreshes the watch file list without sending, and loads
     * the face list at the current pageNo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        if (mPresenter == null) mPresenter = this.createPresenter()
        if (mPresenter != null) mPresenter.attachView(this)
        dialTYpe = onDialInfoOver.dialTYpe
        if (isAdded) {
            getWatchFileList(false)
            mPresenter.getWatchFaceStoreList(
                "${deviceMode}-${dialTYpe}",
                pageNo,
                pageSize,
                type
            )//获取固件信息后刷新主题数据
        }
    }

    /**
     * Shows the not-connected toast only when asked; callers finish the activity on false.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        if (device.isConnected) return true
        if (isShowToast) showToast(R.string.device_not_connect)
        return false
    }

    override fun requestData() {

    }

    /**
     * Stops whichever spinner is active and the loading dialog before it reads the result. A false
     * resultStatus changes nothing else.
     */
    override fun onGetWatchFaceStoreListSuccess(result: BaseResult<WatchFaceCentreList?>) {
        if (viewBinding.refreshLayout.isRefreshing) viewBinding.refreshLayout.finishRefresh()
        if (viewBinding.refreshLayout.isLoading) viewBinding.refreshLayout.finishLoadMore()
        hideLoading()
        if (result.resultStatus) {
            try {
                val bean = result.resultData
                totalNum = bean.num
                // A first page replaces the list and later pages append to it.
                if (pageNo == 1) {
                    list.clear()
                }
                // An empty later page leaves the list, selection and button state unchanged; an
                // empty first page shows the emptied list and disables the install button.
                if (bean.backgroundList.isNotEmpty() || pageNo == 1) {
                    for (background in bean.backgroundList) {
                        list.add(DialCenterBean(background,false))
                    }
                    formalAdapter.setNewData(list)
                    if (list.size > 0) {
                        if (pageNo == 1) {
                            // A first page preselects its first face and applies the same
                            // ad-expiry rule as a tap, so install works without a tap.
                            list[0].isSelected = true
                            selectedDialName = list[0].po.dialFile
                            name = list[0].po.backgroundName
                            val longTime = Hawk.get("saveAdTime-$name", System.currentTimeMillis() - list[0].po.adDay * 24 * 60 * 60 * 1000 - 1)
                            val expired = (System.currentTimeMillis() - longTime) > list[0].po.adDay * 24 * 60 * 60 * 1000
                            isViewAd = list[0].po.viewAd&&expired
                            updateButtonText()
                        }
                        // The install button is enabled exactly when the list has at least one
                        // face.
                        viewBinding.tvDialCenterSave.isEnabled = true
                    } else {
                        viewBinding.tvDialCenterSave.isEnabled = false
                    }
                    formalAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onGetWatchFaceStoreListFail(throwable: Throwable) {
        if (viewBinding.refreshLayout.isRefreshing) viewBinding.refreshLayout.finishRefresh()
        if (viewBinding.refreshLayout.isLoading) viewBinding.refreshLayout.finishLoadMore()
        hideLoading()
    }


    /**
     * Arms a 5-minute failure message before the download starts. Every later success path removes
     * it, and every error path replaces it with an immediate one.
     */
    private fun downLoadFirmZip(dialUrl: String) {
        showLoading(getString(R.string.sync_data_wait_a_moment))
        // Message 0 after 5 minutes hides the loading and shows the transmission-failure toast. A
        // download error posts it at once; the pause callback does nothing, so this message is
        // what ends a stalled install.
        handler.removeMessages(0)
        // Message 0 after 5 minutes hides the loading and shows the transmission-failure toast.
        // A download error posts it at once; the pause callback does nothing, so this message is
        // what ends a stalled install.
        handler.sendEmptyMessageDelayed(0, 5 * 60 * 1000L)
        FileDownloader.setup(context)
        saveFileName = "$savePath/watch6"
        val file = File(saveFileName)
        // An old file at the target is deleted before the download reuses the same path.
        if (file.exists()) {
            com.jieli.jl_bt_ota.util.FileUtil.deleteFile(file)
        }
        FileDownloader.getImpl()
            .create(dialUrl)
            .setPath(saveFileName)
            .setListener(object : FileDownloadLargeFileListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {}
                override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {}
                // Hands the finished file to setWatchFile, which writes it into the watch's file
                // system.
                override fun completed(task: BaseDownloadTask) {
                    setWatchFile(saveFileName)
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {}
                // Fires the failure message at once instead of waiting for the timeout.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    handler.removeMessages(0)
                    handler.sendEmptyMessage(0)
                }
                override fun warn(task: BaseDownloadTask) {}
            }).start()
    }

    /**
     * With no file list yet, it fetches one and returns; the fetch callback re-enters here with
     * saveFileName. If /WATCH6 is already on the watch it is replaced, otherwise the file is
     * added.
     */
    fun setWatchFile(filePath: String) {
        if (listWatchFileList.size == 0) {
            getWatchFileList(true)
            return
        }
        if (listWatchFileList.contains("/WATCH6")) {
            mWatchManager.replaceWatchFile(
                filePath,
                object : OnFatFileProgressListener {
                    override fun onStart(path: String) {}
                    override fun onProgress(progress: Float) {}
                    // The local file is deleted and loading hidden on every result. Result 0
                    // activates /WATCH6 and cancels the timeout, and result 2 fails at once. Any
                    // other code leaves the 5-minute message pending, which later shows the
                    // failure toast.
                    override fun onStop(result: Int) {
                        com.jieli.jl_bt_ota.util.FileUtil.deleteFile(File(filePath))
                        hideLoading()
                        if (result == 0) {
                            mWatchManager.enableCurrentWatch("/WATCH6")
                            handler.removeMessages(0)
                        } else if (result == 2) {
                            handler.removeMessages(0)
                            handler.sendEmptyMessage(0)
                        }
                    }
                },
            )
        } else {
            mWatchManager.addFatFile(filePath, false, object : OnFatFileProgressListener {
                override fun onStart(path: String) {}
                override fun onProgress(progress: Float) {}
                // Same result handling as the replace path. After a successful add the new file is
                // activated as /WATCH6.
                override fun onStop(result: Int) {
                    com.jieli.jl_bt_ota.util.FileUtil.deleteFile(File(filePath))
                    hideLoading()
                    if (result == 0) {
                        mWatchManager.enableCurrentWatch("/WATCH6")
                        handler.removeMessages(0)
                    } else if (result == 2) {
                        handler.removeMessages(0)
                        handler.sendEmptyMessage(0)
                    }
                }
            })
        }
    }

    /**
     * Changes the filter forwarded to list requests and restarts paging. It does not request data
     * itself.
     */
    fun setType(type: Int) {
        this.type = type
        pageNo = 1
    }

    override fun onGetWatchFaceTypeListFail(throwable: Throwable) {

    }

    override fun onGetWatchFaceTypeListSuccess(dialCenterList: WatchFaceTypeList) {

    }

    companion object {
        @JvmStatic
        fun newInstance(): JlDialCenterFragment {
            return JlDialCenterFragment()
        }
    }
}
