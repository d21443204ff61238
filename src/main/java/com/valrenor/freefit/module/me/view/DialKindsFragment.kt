/*
 * Lists watch-face categories for the bound watch, lets the user pick one background, downloads
 * its file and sends it to the watch. initView loads the device and stored modes, then initData
 * asks the device for its dial type. The OnDialInfoOver event stores that type and asks the
 * presenter for categories, and onGetDialKindsListSuccess fills the list and preselects the first
 * entry. Pressing save runs the guards in initClick, may show a rewarded ad, then downLoadFirmZip
 * hands the file to WatchManager or to device.setDial. Outcome events and the handler close the
 * loading dialog, and selection lives on the background beans plus selectedDialName and isViewAd.
 */
package com.valrenor.freefit.module.me.view

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.bean.DialKindsBean
import com.valrenor.freefit.databinding.FragmentDialKindsBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadRewardUtils
import com.valrenor.freefit.module.me.view.jl.JlDialSetActivity
import com.valrenor.freefit.module.me.view.presenter.DialKindsPresenter
import com.valrenor.freefit.module.me.view.presenter.DialKindsView
import com.valrenor.freefit.net.bean.response.DialKindsList
import com.valrenor.freefit.utils.FileUtil
import com.valrenor.freefit.utils.ToastUtils
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.hawk.Hawk
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 表盘类别页面
 */
class DialKindsFragment : BaseFragment<DialKindsView, DialKindsPresenter, ViewBinding>(), DialKindsView  {

    private lateinit var viewBinding: FragmentDialKindsBinding
    private lateinit var device:FreeFitDevice
    /**
     * One row per category, each with up to three background slots; built in initAdapter and
     * attached in initData, so initAdapter must run first.
     */
    private lateinit var formalAdapter: BaseQuickAdapter<DialKindsBean, BaseViewHolder>
    /**
     * Backing data shared by every row's click handler, which walks all of it to clear the
     * previous selection.
     */
    private val list: MutableList<DialKindsBean> = ArrayList()

    /**
     * The selected background's dialFile, passed to downLoadFirmZip as the download URL; it is set
     * by row clicks and by the first-entry preselection.
     */
    private var  selectedDialName = ""
    private  var deviceMode : Int =0
    /**
     * True when the stored DEVICE_MODE_DIAL value is nonzero; it makes isJlDevice false even when
     * deviceMode matches the JL mode.
     */
    private var deviceModeDial = false
    /**
     * Stays 0 until an OnDialInfoOver event arrives; pull-to-refresh reads 0 as "type unknown" and
     * queries the device again instead of the server.
     */
    private var dialTYpe:Int = 0

    /**
     * Copy of the selected background's viewAd flag; it drives both the save label and whether
     * save shows an ad first.
     */
    private var isViewAd: Boolean = false
    /**
     * Forwarded unchanged as the last argument of every getDialKindsList call.
     */
    private var count :Int =3
    /**
     * Replaced in initView by a per-mode folder from FileUtil.createFilePath.
     */
    private var savePath:String = "/sdcard/SMdownload/";
    /**
     * Target path of the latest download; setWatchFile's retry and the OnDialType handler both
     * read it, not the value at the time of the click.
     */
    private var saveFileName:String = "/sdcard/SMdownload/dial";

    private val mWatchManager : WatchManager = WatchManager.getInstance()
    /**
     * Paths of watch files whose names start with WATCH or watch, filled by getWatchFileList;
     * empty means not fetched yet or none found.
     */
    private val listWatchFileList: MutableList<String> = ArrayList()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentDialKindsBinding.inflate(inflater, container, false)
        return viewBinding
    }

    companion object{
        @JvmStatic
        fun newInstance(): DialKindsFragment{
            return  DialKindsFragment()
        }
    }

    /**
     * Message 0 hides loading and shows the failure toast, and message 1 hides it and shows the
     * success toast. Message 0 is also posted 120000 ms ahead by downLoadFirmZip as a timeout, so
     * success paths remove pending 0 messages to cancel it. Messages are dropped once the activity
     * is gone or finishing.
     */
    var handler: Handler = Handler(Handler.Callback { msg ->
        if (activity == null || requireActivity().isFinishing) {
            return@Callback false
        }
        when (msg.what) {
            0 -> {
                hideLoading()
                showToast(getString(R.string.transmission_fail))
            }
            1 -> {
                hideLoading()
                showToast(getString(R.string.transmission_success))
            }
            else -> {}
        }
        false
    })

    override fun createPresenter(): DialKindsPresenter {
        return DialKindsPresenter();
    }

    /**
     * Order matters: folder, device, stored modes, then adapter, data and click wiring. An early
     * return skips the rest and finishes the host activity.
     */
    override  fun initView(view: View) {
        try {
            if (isJlDevice()) {
                savePath = FileUtil.createFilePath(context, "watch" +"/"+ "jl")
            } else {
                savePath = FileUtil.createFilePath(context, "watch" +"/"+ "zk")
            }
        } catch (e: Exception) {
            // Without a download folder nothing can be installed, so the host activity closes.
            ToastUtils.showToast(getString(R.string.dial_create_file_failed))
            requireActivity().finish()
            return
        }

        try {
            // The device is looked up by the key stored under "DEVICE". A failed lookup or a
            // failed cast to FreeFitDevice lands in the catch, which asks the user to bind a
            // device and closes the page.
            val device = FirBluetoothManager.getInstance().getDevice(
                Hawk.get(
                    "DEVICE",
                    ""
                )
            )
            this.device = device as FreeFitDevice
           if (!judgeConnectStatus(true)) {
                requireActivity().finish()
                return
            }
        } catch (e: Exception) {
            showToast(getString(R.string.no_bind_device_please_bind))
            requireActivity().finish()
            return
        }

        // Both stored values default to 0 when absent, giving a non-JL mode with deviceModeDial
        // false.
        deviceMode = Hawk.get("DEVICE_MODE", 0)
        val modeDial: Int? = Hawk.get("DEVICE_MODE_DIAL", 0)
        deviceModeDial = modeDial != 0

        initAdapter()
        initData()
        initClick()

    }

    fun initAdapter(){
        formalAdapter = object : BaseQuickAdapter<DialKindsBean, BaseViewHolder>(
            R.layout.item_dial_kinds
        ) {
            // Slot 1 is filled only if the category has a background. Slots 2 and 3 become
            // INVISIBLE rather than GONE when missing, so rows keep their width.
            override fun convert(holder: BaseViewHolder, item: DialKindsBean) {
                val tvItemDialKinds: TextView = holder.getView(R.id.tvItemDialKinds)
                tvItemDialKinds.setText(getTextString(item.po.id))
                // Tapping the category title acts only in JL mode, where it casts the host to
                // JlDialSetActivity and passes the category id.
                tvItemDialKinds.setOnClickListener {
                    if (isJlDevice()) {
                        (requireActivity() as JlDialSetActivity).callBack(item.po.id)
                    }
                }
                if (item.po.backgroundList.size > 0) {
                    val ivDialCenter: ImageView = holder.getView(R.id.ivDialCenter1)
                    val context = this@DialKindsFragment.context
                    if (context != null && ivDialCenter != null) {
                        Glide.with(context)
                            .load(item.po.backgroundList[0].url)
                            .into(ivDialCenter)
                    }
                    val tvDialName: TextView = holder.getView(R.id.tvDialName1)
                    tvDialName.setText(item.po.backgroundList[0].backgroundName)
                    val btnSelectStatus : Button = holder.getView(R.id.btnSelectStatus1)
                    // The button's enabled state is the selection marker, so exactly the selected
                    // background shows an enabled button.
                    btnSelectStatus.setEnabled(item.po.backgroundList[0].isSelected())
                    val itemDialKind1: LinearLayoutCompat = holder.getView(R.id.item_dial_kind1)
                    // Keeps a single selection: it clears the flag on every background of every
                    // category, marks this one, copies its viewAd and dialFile, redraws all rows
                    // and refreshes the save label.
                    itemDialKind1.setOnClickListener {
                        for (i in list) {
                            val backgroundList: MutableList<DialKindsList.BackgroudList.BackGround> =
                                i.po.backgroundList
                            for (background in backgroundList) {
                                background.setSelected(false)
                            }
                        }
                        item.po.backgroundList[0].setSelected(true)
                        isViewAd = item.po.backgroundList[0].viewAd
                        selectedDialName = item.po.backgroundList[0].dialFile
                        formalAdapter.notifyDataSetChanged()
                        updateButtonText()
                    }
                }
                // Slots 2 and 3 repeat slot 1 with indexes 1 and 2 and also toggle their
                // visibility.
                val itemDialKind2: LinearLayoutCompat = holder.getView(R.id.item_dial_kind2)
                if (item.po.backgroundList.size > 1) {
                    val ivDialCenter: ImageView = holder.getView(R.id.ivDialCenter2)
                    val context = this@DialKindsFragment.context
                    if (context != null && ivDialCenter != null) {
                        Glide.with(context)
                            .load(item.po.backgroundList[1].url)
                            .into(ivDialCenter)
                    }
                    val tvDialName: TextView = holder.getView(R.id.tvDialName2)
                    tvDialName.setText(item.po.backgroundList[1].backgroundName)
                    val btnSelectStatus : Button = holder.getView(R.id.btnSelectStatus2)
                    btnSelectStatus.setEnabled(item.po.backgroundList[1].isSelected())
                    itemDialKind2.setVisibility(View.VISIBLE)
                    itemDialKind2.setOnClickListener {
                        for (i in list) {
                            val backgroundList: MutableList<DialKindsList.BackgroudList.BackGround> =
                                i.po.backgroundList
                            for (background in backgroundList) {
                                background.setSelected(false)
                            }
                        }
                        item.po.backgroundList[1].setSelected(true)
                        isViewAd = item.po.backgroundList[1].viewAd
                        selectedDialName = item.po.backgroundList[1].dialFile
                        formalAdapter.notifyDataSetChanged()
                        updateButtonText()
                    }
                } else {
                    itemDialKind2.setVisibility(View.INVISIBLE)
                }
                val itemDialKind3: LinearLayoutCompat = holder.getView(R.id.item_dial_kind3)
                if (item.po.backgroundList.size > 2) {
                    val ivDialCenter: ImageView = holder.getView(R.id.ivDialCenter3)
                    val context = this@DialKindsFragment.context
                    if (context != null && ivDialCenter != null) {
                        Glide.with(context)
                            .load(item.po.backgroundList[2].url)
                            .into(ivDialCenter)
                    }
                    val tvDialName: TextView = holder.getView(R.id.tvDialName3)
                    tvDialName.setText(item.po.backgroundList[2].backgroundName)
                    val btnSelectStatus : Button = holder.getView(R.id.btnSelectStatus3)
                    btnSelectStatus.setEnabled(item.po.backgroundList[2].isSelected())
                    itemDialKind3.setVisibility(View.VISIBLE)
                    itemDialKind3.setOnClickListener {
                        for (i in list) {
                            val backgroundList: MutableList<DialKindsList.BackgroudList.BackGround> =
                                i.po.backgroundList
                            for (background in backgroundList) {
                                background.setSelected(false)
                            }
                        }
                        item.po.backgroundList[2].setSelected(true)
                        isViewAd = item.po.backgroundList[2].viewAd
                        selectedDialName = item.po.backgroundList[2].dialFile
                        formalAdapter.notifyDataSetChanged()
                        updateButtonText()
                    }
                } else {
                    itemDialKind3.setVisibility(View.INVISIBLE)
                }
            }
        }
    }

    /**
     * Uses the same three-part condition as the save click, so the label matches what pressing it
     * will do. All three must hold: the selection wants an ad, the App is initialized, and a
     * rewarded ad is loaded.
     */
    private fun updateButtonText() {
        if (isViewAd && App.getInstance().isInitialized && AbroadRewardUtils.rewardedAd != null) {
            viewBinding.adNote.setVisibility(View.VISIBLE)
            viewBinding.tvDialKindsSave.setText(getString(R.string.ad_install))
        } else {
            viewBinding.adNote.setVisibility(View.GONE)
            viewBinding.tvDialKindsSave.setText(getString(R.string.install))
        }
    }


    fun initData(){
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.rvDialKindsContent.setLayoutManager(manager)
        viewBinding.rvDialKindsContent.setAdapter(formalAdapter)

        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // A disconnected device closes the page. With dialTYpe still 0 the device type is
        // re-queried and the list follows from OnDialInfoOver; otherwise the list is fetched
        // directly. The success and failure callbacks finish the refresh if it is still running.
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            if (!judgeConnectStatus(true)) {
                requireActivity().finish()
                return@setOnRefreshListener
            }
            showLoading(getString(R.string.sync_data_wait_a_moment))
            if (dialTYpe == 0) {
                getType()
            } else {
                mPresenter!!.getDialKindsList(requireActivity(),"$deviceMode-$dialTYpe",count)
            }
            refreshLayout.finishRefresh(6000)
        }
        // 获取类型
        if (isAdded) {
            getType()
        }
    }

    // 获取类型
    fun getType() {
        // Nothing is returned here. The fragment continues only when an OnDialInfoOver event
        // arrives, which stores dialTYpe and requests the category list.
        if (isJlDevice()) {
            device.getFirmInfo()
        } else {
            device.getDialInfo()
        }
    }

    fun initClick(){
        // Guards run in order and each stops with a toast: battery below 20, a nonzero App.state,
        // the page flag, then the auto-sync flag. For example, a battery of 19 shows the
        // low-battery toast and nothing downloads. Only then is the connection checked, and a
        // disconnected device closes the page.
        viewBinding.tvDialKindsSave.setOnClickListener {
            if (SPUtils.getBattery() < 20) {
                ToastUtils.showToast(getString(R.string.low_battery_toast))
                return@setOnClickListener
            }
            if (App.state != 0) {
                ToastUtils.showToast(getString(R.string.charging_toast))
                return@setOnClickListener
            }
            if (SPUtils.getOnAlipayPage()) {
                ToastUtils.showToast(getString(R.string.not_allowed_alipay))
                return@setOnClickListener
            }
            if (SPUtils.getAutoSyncData()) {
                showToast(getString(R.string.sync_data_toast))
                return@setOnClickListener
            }
            if (judgeConnectStatus(true)) {
                println("chong------------dialUrl==$selectedDialName")
                if (isViewAd && App.getInstance().isInitialized && AbroadRewardUtils.rewardedAd != null) {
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
     * Only a successful reward starts the download; a false result leaves the page unchanged, with
     * no loading dialog shown.
     */
    private fun showRewardedAd() {
        AbroadRewardUtils.showRewardedAd(requireActivity(), object : AbroadRewardUtils.CallBack {
            override fun callBack(isSuccess: Boolean) {
                if (isSuccess) {
                    downLoadFirmZip(selectedDialName)
                }
            }
        })
    }

    /**
     * The fragment is registered with EventBus only while visible, so the handlers below receive
     * events only then. onDestroy drops any registration still held.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        println("chong------------OnDialSyncOverzk-setUserVisibleHint==$isVisibleToUser");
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialType: EventManager.OnDialType) {
        if (judgeConnectStatus(true)) {
            if (saveFileName.length == 0) {
                showToast(getString(R.string.dialNotExistence))
                return
            }
            if (deviceMode == FirNewDeviceConstant.DEVICE_FIR_MODE) {
                device.startSendDialData(saveFileName, null, 0, 0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOver(onDialOver: EventManager.OnDialSyncOver) {
        hideLoading()
        handler.removeMessages(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOverzk(onDialOver: EventManager.OnDialSyncOverzk) {
        println("chong------------OnDialSyncOverzk")
        handler.removeMessages(0)
        handler.sendEmptyMessage(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncFailedzk(onDialOver: EventManager.OnDialSyncFailedzk) {
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialInfoOver(onDialInfoOver: EventManager.OnDialInfoOver) {
        if (mPresenter == null) {
            mPresenter = createPresenter()
        }
        if (mPresenter != null) {
            mPresenter!!.attachView(this)
        }
        dialTYpe = onDialInfoOver.dialTYpe
        if (this.isAdded) {
            if (isJlDevice()) {
                getWatchFileList(false)
            }
            mPresenter!!.getDialKindsList(requireActivity(),"$deviceMode-$dialTYpe",count)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialType(onDialInfo: EventManager.OnDialInfoState) {
        if (onDialInfo.state != 0) {
            hideLoading()
            handler.removeMessages(0)
            handler.sendEmptyMessage(0)
        }
    }

    /**
     * When the device is disconnected it returns false and, if asked, shows the not-connected
     * toast; callers decide whether to close the page.
     */
    private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
        if (!device.isConnected) {
            if (isShowToast) {
                showToast(R.string.device_not_connect)
            }
            return false
        }
        return true
    }

    /**
     * Rebuilds the list, skipping categories with no backgrounds, then preselects the first
     * background of the first kept row. For example, categories with 2, 0 and 1 backgrounds give
     * two rows, with the first background of row one selected. Save is disabled when no row
     * remains, and any exception is printed and swallowed.
     */
    override fun onGetDialKindsListSuccess(dialKindsList: DialKindsList) {
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        hideLoading()
        try {
            list.clear()
            if (dialKindsList.backgroudList.isNotEmpty()) {

                for(item in dialKindsList.backgroudList){
                    if (item.backgroundList.isNotEmpty()) {
                        list.add(DialKindsBean(item))
                    }
                }
                if (list.size > 0) {
                    list[0].po.backgroundList[0].setSelected(true)
                    selectedDialName = list[0].po.backgroundList[0].dialFile
                    viewBinding.tvDialKindsSave.setEnabled(true)
                    isViewAd = list[0].po.backgroundList[0].viewAd
                    updateButtonText()
                } else {
                    viewBinding.tvDialKindsSave.setEnabled(false)
                }
                // The adapter receives this same list instance, which the click handlers iterate.
                formalAdapter.setNewData(list)
                formalAdapter.notifyDataSetChanged()
            } else {
                // An empty answer leaves nothing to install, as with no usable category.
                viewBinding.tvDialKindsSave.setEnabled(false)
                formalAdapter.notifyDataSetChanged()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only stops the spinner and loading dialog; the previous list and selection stay as they
     * were.
     */
    override fun onGetDialKindsListFail(throwable: Throwable) {
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        hideLoading()
    }

    /**
     * Shows loading and arms the 120000 ms (two-minute) failure message before downloading. JL
     * mode always saves to savePath/watch6. Other modes keep the URL's last segment, so
     * ".../files/face.bin" splits on "/" to "face.bin" and saves as savePath/face.bin. An existing
     * file of that name is deleted first.
     */
    private fun downLoadFirmZip(dialUrl: String) {
        showLoading(getString(R.string.sync_data_wait_a_moment))
        handler.sendEmptyMessageDelayed(0, 120000)

        FileDownloader.setup(context)
        if (isJlDevice()) {
            saveFileName = "$savePath/watch6"
        } else {
            val urlParts: Array<String> = dialUrl.split("/".toRegex()).toTypedArray()
            saveFileName = savePath+"/"+urlParts[urlParts.size-1]
        }
        val file = File(saveFileName)
        if (file.exists()) {
            com.jieli.jl_bt_ota.util.FileUtil.deleteFile(File(saveFileName))
        }
        println("chong------------saveFileName==$saveFileName")
        FileDownloader.getImpl().create(dialUrl)
            .setPath(saveFileName)
            .setListener(object : FileDownloadLargeFileListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {}
                override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {}
                // The transfer starts once the download completes; a failed download is reported
                // at once through message 0.
                override fun completed(task: BaseDownloadTask) {
                    // A finished download goes to the watch manager in JL mode and to
                    // device.setDial otherwise.
                    if (isJlDevice()) {
                        setWatchFile(saveFileName)
                    } else {
                        device.setDial(saveFileName)
                    }
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {}
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    handler.removeMessages(0)
                    handler.sendEmptyMessage(0)
                }
                override fun warn(task: BaseDownloadTask) {}
            })
            .start()
    }

    /**
     * With no known watch files it fetches the list with isEnable true, whose callback calls this
     * again with saveFileName only if entries were found. An empty result stops here, and the
     * armed 120 s message ends the loading. An existing "/WATCH6" is replaced; otherwise the file
     * is added.
     */
    fun setWatchFile(filePath: String) {
        if (listWatchFileList.size == 0) {
            getWatchFileList(true)
            return
        }
        if (listWatchFileList.contains("/WATCH6")) {
            mWatchManager.replaceWatchFile(filePath, object : OnFatFileProgressListener {
                override fun onStart(filePath: String) {}
                override fun onProgress(progress: Float) {}
                // The local file is deleted and loading hidden on every stop. Result 0 enables
                // /WATCH6 and cancels the timeout without a toast, result 2 posts failure at once,
                // and other results leave the timeout armed.
                override fun onStop(result: Int) {
                    com.jieli.jl_bt_ota.util.FileUtil.deleteFile(File(filePath))
                    hideLoading()
                    when (result) {
                        0 -> {
                            mWatchManager.enableCurrentWatch("/WATCH6")
                            handler.removeMessages(0)
                        }
                        2 -> {
                            handler.removeMessages(0)
                            handler.sendEmptyMessage(0)
                        }
                        else -> {}
                    }
                }

            })
        } else {
            mWatchManager.addFatFile(filePath, false, object : OnFatFileProgressListener {
                override fun onStart(filePath: String) {}
                override fun onProgress(progress: Float) {}
                // Same result handling as the replace branch, after adding the file instead.
                override fun onStop(result: Int) {
                    com.jieli.jl_bt_ota.util.FileUtil.deleteFile(File(filePath))
                    hideLoading()
                    when(result){
                        0 -> {
                            mWatchManager.enableCurrentWatch("/WATCH6")
                            handler.removeMessages(0)
                        }
                        2 -> {
                            handler.removeMessages(0)
                            handler.sendEmptyMessage(0)
                        }
                        else -> {}
                    }
                }

            })
        }
    }

    /**
     * Category ids 1 to 10 map to their string resources; any other id yields an empty title.
     */
    fun getTextString(i:Int) :String {
        var cnSmall = ""
        when (i) {
            1 -> cnSmall = getString(R.string.dial_kinds_type1)
            2 -> cnSmall = getString(R.string.dial_kinds_type2)
            3 -> cnSmall = getString(R.string.dial_kinds_type3)
            4 -> cnSmall = getString(R.string.dial_kinds_type4)
            5 -> cnSmall = getString(R.string.dial_kinds_type5)
            6 -> cnSmall = getString(R.string.dial_kinds_type6)
            7 -> cnSmall = getString(R.string.dial_kinds_type7)
            8 -> cnSmall = getString(R.string.dial_kinds_type8)
            9 -> cnSmall = getString(R.string.dial_kinds_type9)
            10 -> cnSmall = getString(R.string.dial_kinds_type10)
        }
        return cnSmall
    }

    private fun isJlDevice(): Boolean {
        // JL handling needs both the JL device mode and a zero stored DEVICE_MODE_DIAL.
        return deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE && !deviceModeDial
    }

    /**
     * The list is cleared at once and refilled asynchronously. onFailed leaves it empty, and no
     * further step follows on failure.
     */
    private fun getWatchFileList(isEnable: Boolean) {
        listWatchFileList.clear()
        mWatchManager.listWatchList(object : OnWatchOpCallback<ArrayList<FatFile>> {
            override fun onSuccess(result: ArrayList<FatFile>) {
                val listWatch: List<FatFile> = mWatchManager.getWatchList(result)
                for (f in listWatch) {
                    // Matching is by name prefix in either letter case, but the stored value is
                    // the full path, which setWatchFile compares against "/WATCH6".
                    if (f.name.startsWith("WATCH") || f.name.startsWith("watch")) {
                        listWatchFileList.add(f.path)
                    }
                }
                if (isEnable && listWatchFileList.size > 0) {
                    setWatchFile(saveFileName)
                }
            }

            override fun onFailed(error: BaseError) {}
        })
    }

    override fun requestData() {

    }
}
