/*
 * Lists network music page by page, lets the user filter and pick songs, downloads the picks to a
 * local folder, then sends the downloaded files to the connected watch's storage. Songs arrive
 * through getMusicList into mShowModels. The search box swaps the adapter to mContactModels, and
 * batch sync passes the selected songs to downLoadFileList. FileDownloader fetches them one after
 * another; once every download has completed, the listener hands selectedSend to toNextMode, which
 * builds a chain of RCSP transfer tasks that start one another from AutoLastListener.onFinish. One
 * ProgressDialog, held in dialog, is shared by both phases; once it is nulled, the callbacks skip
 * their dialog updates.
 */
package com.valrenor.freefit.module.me.syncmusic

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentLocalMusicBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.module.me.syncphone.PinnedHeaderDecoration
import com.valrenor.freefit.phone.PhoneHelper
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ButtonUtils
import com.valrenor.freefit.utils.FileUtil
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.freefit.widget.SideIndexBar
import com.valrenor.freefit.widget.dialog.ProgressDialog
import com.jieli.jl_filebrowse.FileBrowseManager
import com.jieli.jl_filebrowse.util.DeviceChoseUtil
import com.jieli.jl_rcsp.impl.RcspOpImpl
import com.jieli.jl_rcsp.task.ITask
import com.jieli.jl_rcsp.task.TaskListener
import com.jieli.jl_rcsp.task.TransferTask
import com.jieli.jl_rcsp.task.UriTransferTask
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.nanchen.wavesidebar.Trans2PinYinUtil
import com.orhanobut.hawk.Hawk
import io.reactivex.functions.Consumer
import java.io.File
import java.nio.charset.StandardCharsets

class NetWorkMusicFragment : BaseFragment<SyncMusicView, SyncMusicPresenter, ViewBinding>() {

    /**
     * Assigned in getViewBinding and used by every view step after it, so it must not be read
     * before inflation.
     */
    private lateinit var viewBinding: FragmentLocalMusicBinding
    private var mAdapter: MusicAdapter? = null

    // 当前连接的设备
    private var device: FreeFitDevice? = null

    /**
     * Head of the transfer chain built by addToDownloadList; cancelTransfer cancels it.
     */
    private var task: ITask? = null //起始任务
    /**
     * Set by AutoLastListener.onFinish to the task it starts next, so cancelTransfer can also stop
     * a task further down the chain.
     */
    private var thisTask: ITask? = null //当前执行的任务

    /**
     * Replaced in bindView by the folder that FileUtil.createFilePath creates; downloads are
     * written under it and isInsideSaveDir checks against it.
     */
    private var savePath = "/storage/emulated/0/"
    /**
     * Holds the target path of the last download task queued by downLoadFileList.
     */
    private var saveFileName = "/storage/emulated/0"

    /**
     * Filled only by the search watcher with the matches for the current query; the side index bar
     * scans this list.
     */
    private val mContactModels: MutableList<Music> = ArrayList()
    /**
     * Every song loaded so far, appended page by page; it backs the adapter whenever the search
     * box is empty.
     */
    private val mShowModels: MutableList<Music> = ArrayList()
    /**
     * 1-based page to request next; it is incremented on each load-more pull.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 60
    /**
     * Total song count reported by the server, overwritten on each page; load more stops fetching
     * once mShowModels reaches it.
     */
    private var totalNum: Int = 0
    override fun createPresenter(): SyncMusicPresenter {
        return SyncMusicPresenter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        viewBinding = FragmentLocalMusicBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun requestData() {
    }

    /**
     * Scrolls to the first entry in mContactModels whose index equals the touched letter and shows
     * that letter in a tip; with no match, nothing scrolls.
     */
    private val selectIndexListener: SideIndexBar.OnSelectIndexItemListener =
        object : SideIndexBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(letter: String?) {
                viewBinding.tvTipSidebar.visibility = View.VISIBLE
                viewBinding.tvTipSidebar.text = letter
                val size = mContactModels.size
                for (i in 0 until size) {
                    if (mContactModels[i].index == letter) {
                        (viewBinding.rvPhone.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            i,
                            0
                        )
                        // Stops at the first match so the list lands on the start of that letter's
                        // group.
                        return
                    }
                }
            }

            override fun onSelectIndexComplete() {
                viewBinding.tvTipSidebar.visibility = View.GONE
            }
        }

    /**
     * The dialog is dismissed and nulled before the transfer is cancelled, so listener callbacks
     * that still arrive find dialog null and skip their dialog updates.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
        cancelTransfer()
    }

    override fun initView(rootView: View?) {
        // The device address saved under "DEVICE". An empty value leaves device null, and a failed
        // lookup or cast is caught and also leaves it null, so batch sync later reports the device
        // as not connected.
        val address: String = Hawk.get("DEVICE", "")
        if (address.isNotEmpty()) {
            try {
                device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        bindView()
    }

    /** 设置RecyclerView **/
    private fun bindView() {
        // Subfolder "music/6" under the path FileUtil builds; every download target must resolve
        // inside it.
        savePath =
            FileUtil.createFilePath(requireActivity() as Context, "music" + File.separator + 6)
        // The adapter starts on mShowModels, the same list instance getMusicList appends to, so
        // new pages show after notifyDataSetChanged.
        mAdapter = MusicAdapter(R.layout.layaout_item_music, mShowModels)
        viewBinding.rvPhone.setLayoutManager(LinearLayoutManager(requireActivity() as Context))
        val headerDecoration = PinnedHeaderDecoration()
        // View type 1 is registered as a pinned header, and the creator accepts every header of
        // that type.
        headerDecoration.registerTypePinnedHeader(
            1,
            object : PinnedHeaderDecoration.PinnedHeaderCreator {
                override fun create(parent: RecyclerView, viewType: Int): Boolean {
                    return true
                }
            })
        viewBinding.rvPhone.addItemDecoration(headerDecoration)
        viewBinding.rvPhone.setAdapter(mAdapter)
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val model = adapter.getItem(position) as Music
                // Toggles the item's own flag; batch sync later reads these flags from whatever
                // list the adapter holds.
                model.isSelected = !model.isSelected
                adapter.notifyDataSetChanged()
            }
        })
        viewBinding.waveSideBarView.setOnSelectIndexItemListener(selectIndexListener)
        viewBinding.waveSideBarView.setMaxOffset(0)
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Rebuilds mContactModels from scratch on every edit. A song matches if its pinyin
            // form or its raw title contains the query as typed, so for the title "Rain" the query
            // "ai" matches through the title. While filtering, select-all and cancel-all are
            // hidden; an empty query brings back mShowModels.
            override fun afterTextChanged(s: Editable) {

                mContactModels.clear()
                if (s.toString().length > 0) {
                    val it: MutableIterator<Music> = mShowModels.iterator()
                    while (it.hasNext()) {
                        val contact = it.next()
                        val letter: String = Trans2PinYinUtil.trans2PinYin(contact.title)
                        if (letter.contains(s.toString()) || contact.title.contains(s.toString())) {
                            mContactModels.add(contact)
                        }
                    }
                    mAdapter?.setNewData(mContactModels)
                    mAdapter?.notifyDataSetChanged()
                    viewBinding.tvAllCancel.visibility = View.GONE
                    viewBinding.llSelectAll.visibility = View.GONE
                } else {
                    viewBinding.tvAllCancel.visibility = View.VISIBLE
                    viewBinding.llSelectAll.visibility = View.VISIBLE
                    mAdapter?.setNewData(mShowModels)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        })

        // Clears the flags of the list the adapter currently shows, which is the filtered list
        // while a search is active.
        viewBinding.tvAllCancel.setOnClickListener {
            val data = mAdapter?.data
            if (data != null) {
                for (contact in data) {
                    contact.isSelected = false
                }
                mAdapter?.notifyDataSetChanged()
            }
        }


        // A non-empty search first clears the box and stops, which restores the full list, so a
        // second press is needed to sync. After that the checks run in order: double click, device
        // connected, at least one song selected, battery, AppUtils.checked, and the payment page.
        viewBinding.tvBatchSync.setOnClickListener {
            if (viewBinding.etSearch.text.toString().isNotEmpty()) {
                viewBinding.etSearch.setText("")
                return@setOnClickListener
            }
            // Any running transfer chain is cancelled before the new batch is checked.
            cancelTransfer()
            if (ButtonUtils.isFastDoubleClick(R.id.tvBatchSync)) {
                return@setOnClickListener
            }
            if (null == device || device?.isConnected() == false) {
                showToast(getString(R.string.device_not_connect))
                return@setOnClickListener
            } else {
                val contacts = mAdapter?.data ?: return@setOnClickListener
                val selectedContacts: MutableList<Music> = ArrayList<Music>()
                for (contact in contacts) {
                    if (contact.isSelected) {
                        selectedContacts.add(contact)
                    }
                }
                if (selectedContacts.size == 0) {
                    showToast(getString(R.string.select_song))
                    return@setOnClickListener
                }
                // 检测电量
                if (SPUtils.getBattery() < 20) {
                    ToastUtils.showToast(getString(R.string.low_battery_toast))
                    return@setOnClickListener
                }
                if (!AppUtils.checked(requireActivity() as Context)) {
                    return@setOnClickListener
                }
                if (SPUtils.getOnAlipayPage()) {
                    ToastUtils.showToast(getString(R.string.not_allowed_alipay))
                    return@setOnClickListener
                }
                // Only the selected songs go on; the download listener then drives the transfer.
                downLoadFileList(selectedContacts)
            }
        }

        viewBinding.llSelectAll.setOnClickListener {
            // The button's enabled state serves as the select-all flag: each tap flips it and
            // copies it to every loaded song in mShowModels.
            viewBinding.btnSelectAll.setEnabled(!viewBinding.btnSelectAll.isEnabled())
            for (contact in mShowModels) {
                contact.isSelected = viewBinding.btnSelectAll.isEnabled
            }
            mAdapter?.notifyDataSetChanged()
        }

        viewBinding.refreshLayout.setEnableRefresh(false)//是否启用下拉刷新功能
        viewBinding.refreshLayout.setEnableLoadMore(true)//是否启用上拉加载功能
        // The pull indicator is ended after 1500 ms no matter what the fetch does. pageNo rises on
        // every pull, but a fetch runs only while totalNum is larger than the loaded count. With
        // totalNum 130 and pageSize 60, pulls fetch pages 2 and 3, and later pulls fetch nothing.
        viewBinding.refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(1500)
            pageNo += 1
            if (totalNum > mShowModels.size) {
                getMusicList()
            }
        }

        // FileDownloader.setup runs here, before any batch sync can reach FileDownloader.getImpl
        // in downLoadFileList.
        getMusicList()
        FileDownloader.setup(
            requireActivity() as Context
        )
    }

    /**
     * Called once all downloads have finished; the transfer starts only when FileBrowseManager
     * reports at least one online device.
     */
    fun toNextMode(selecteds: List<Music>) {
        //必须设备在线
        if (null != FileBrowseManager.getInstance().onlineDev &&
            FileBrowseManager.getInstance().onlineDev.size >= 1
        ) {
            addToDownloadList(selecteds)
        } else {
            ToastUtils.showToast("no sdcard device")
        }
    }

    /**
     * Count of completed downloads in the current batch; the dialog shows this count plus one as
     * the current position.
     */
    var indexDownLoad: Int = 0
    /**
     * Number of download tasks actually queued, after unsafe names have been skipped.
     */
    var totalDownLoad: Int = 0

    /***
     * 添加到下载队列中
     */
    private fun addToDownloadList(selecteds: List<Music>) {
        // Refuses to start while PhoneHelper reports that a call is working.
        if (PhoneHelper.getInstance(activity).isCallWorking) {
            ToastUtils.showToast("device is Working")
            return
        }
        val selectedContents: MutableList<Music> = ArrayList()
        for (music in selecteds) {
            Log.e(
                "下载文件",
                "addToDownloadList..title:" + music.title + "---uri:" + music.uri + "---url:" + music.url
            )
            if (music.isSelected) {
                selectedContents.add(music)
            }
        }
        val count = selectedContents.size
        val currentDev = DeviceChoseUtil.getTargetDev()
        var head: ITask? = null
        // Builds the chain from the last song back to the first, so each task's listener gets the
        // next song's task as last. With three songs, song 3 gets last null and index 3, song 2
        // gets song 3's task and index 2, and song 1 gets song 2's task and index 1. The head ends
        // on song 1's task, which starts first.
        var i = count - 1
        while (i > -1) {
            val content = selectedContents[i]
            Log.e(
                "下载文件",
                "addToDownloadList---1..title:" + content.title + "---uri:" + content.uri + "---url:" + content.url
            )
            content.download = 1
            val param = TransferTask.Param()
            // File names go to the device in UTF-16LE, as set on every task's param.
            param.isOtherEncode = true
            param.encodeType = StandardCharsets.UTF_16LE.displayName()
            // Without a target storage device the method returns before any task starts, including
            // tasks already built.
            if (null != currentDev) {
                param.devHandler = currentDev.getDevHandler()
            } else {
                ToastUtils.showToast("Storage equipment is not mounted")
                return
            }
            // Above API 28 the file is sent by its FileProvider content URI; at 28 and below it is
            // sent by the file path in url, which completed stored.
            val transferTask: ITask = if (Build.VERSION.SDK_INT > 28) {
                UriTransferTask(
                    App.getApplication(),
                    mWatchManager as RcspOpImpl?,
                    content.uri,
                    content.title,
                    param
                )
            } else {
                TransferTask(mWatchManager as RcspOpImpl?, content.url, param)
            }
            (transferTask as TransferTask).setListener(
                AutoLastListener(
                    head, i + 1, count, content.title
                )
            )
            head = transferTask
            i--
        }
        task = head
        if (null != task) {
            task?.start()
        }
        // Util.cleanDownloadDir is called with the target device right after the chain starts.
        Util.cleanDownloadDir(currentDev)
    }


    /**
     * Cancels both the chain head and the task last started by onFinish, each with reason 0;
     * either one may be null.
     */
    public fun cancelTransfer() {
        if (task != null) task?.cancel(0)
        if (thisTask != null) thisTask?.cancel(0)
    }

    /**
     * Listener for one transfer in the chain; it updates the shared dialog and, on finish, starts
     * the next task.
     */
    inner class AutoLastListener : TaskListener {
        /**
         * The task to run after this one, or null for the last song.
         */
        private val last: ITask?
        private val index: Int
        /**
         * Number of songs in the chain, shown with index as "index/total", for example "2/3".
         */
        private val total: Int
        private val name: String

        constructor(last: ITask?, index: Int, total: Int, name: String) {
            this.last = last
            this.index = index
            this.total = total
            this.name = name
        }

        override fun onBegin() {}
        /**
         * While the dialog exists, it shows this transfer's progress; once the dialog is gone, the
         * next queued task is cancelled.
         */
        override fun onProgress(progress: Int) {
            if (dialog != null) {
                dialog?.setContent(
                    getString(R.string.in_transit) + index + "/" + total,
                    progress,
                    name,
                    R.mipmap.send_music
                )
            } else {
                if (null != last) {
                    last.cancel(0)
                }
            }
        }

        override fun onCancel(reason: Int) {}
        /**
         * Shows the failure with the song's position and an OK button, then toasts the message;
         * this method does not start last.
         */
        override fun onError(code: Int, msg: String) {
            if (dialog != null) {
                dialog?.setBtnContent(getString(R.string.ok))
                dialog?.setContent(
                    getString(R.string.transmission_fail) + index + "/" + total,
                    0,
                    name,
                    R.mipmap.send_fail
                )
            }
            ToastUtils.showToast(msg)
        }

        /**
         * Hands control to the next task and records it in thisTask; for the last song it shows
         * success at 100 percent instead.
         */
        override fun onFinish() {
            if (null != last) {
                thisTask = last
                last.start()
            } else {
                if (dialog != null) {
                    dialog?.setContent(
                        getString(R.string.transmission_success) + index + "/" + total,
                        100,
                        name,
                        R.mipmap.send_success
                    )
                    dialog?.setBtnContent(getString(R.string.ok))
                }
            }
        }
    }

    /**
     * Shared by downloads and transfers; nulled when the user closes it or the view is destroyed.
     */
    var dialog: ProgressDialog? = null
    /**
     * Creates the dialog once and updates its content on the UI thread. The batch-sync click is
     * already on the UI thread, so the block runs at once and dialog exists before
     * downLoadFileList calls show.
     */
    private fun onProgressDialog(msg1: String?, progress: Int, msg2: String?) {

        requireActivity().runOnUiThread {
            if (dialog == null) dialog = ProgressDialog(requireActivity() as Context)
            dialog?.setContent(
                msg1, progress, msg2, R.mipmap.send_music
            )
            dialog?.setOnItemClickListener(object : ProgressDialog.onItemClickListener {
                // The dialog button stops everything: the transfer chain, all FileDownloader tasks
                // and their stored task data, and then it drops the dialog.
                override fun onItemClick(position: Int) {
                    cancelTransfer()
                    FileDownloader.getImpl().pauseAll()
                    FileDownloader.getImpl().clearAllTaskData()
                    if (dialog != null) {
                        dialog?.dismiss()
                        dialog = null
                    }
                }
            })
        }
    }

    /**
     * The RCSP operator handed to every transfer task.
     */
    protected val mWatchManager: WatchManager = WatchManager.getInstance()

    /**
     * Fetches page pageNo of size pageSize, bound to the fragment lifecycle, and appends the songs
     * to mShowModels; errors are ignored.
     */
    fun getMusicList() {
        App.getInstance().repository.getMusicList(pageNo, pageSize)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .compose(bindToLifecycle())
            .subscribe(
                Consumer { baseResult ->
                    totalNum = baseResult!!.resultData.num
                    for (musics in baseResult!!.resultData.musicList) {
                        // Only title and url are filled here; uri stays unset until the download
                        // completes.
                        val music = Music()
                        music.title = musics.musicName
                        music.url = musics.musicUrl
                        mShowModels.add(music)
                    }
                    mAdapter?.notifyDataSetChanged()
                }
            ) { throwable: Throwable? -> }
    }

    /**
     * Downloaded songs with their FileProvider URIs, collected for the transfer; cleared at the
     * start of each batch.
     */
    val selectedSend: MutableList<Music> = mutableListOf<Music>()

    /**
     * Queues one download per selected song and starts them one after another.
     */
    private fun downLoadFileList(selectedContents: MutableList<Music>) {
        totalDownLoad = selectedContents.size
        indexDownLoad = 0
        selectedSend.clear()
        // A fresh listener for each batch; the callbacks compare it by identity, so tasks from an
        // older batch are ignored.
        downloadListener = createListener()
        val queueSet = FileDownloadQueueSet(downloadListener)
        val tasks: MutableList<BaseDownloadTask> = ArrayList()
        for (music in selectedContents) {
            var fileType = ".mp3"
            // Unless the URL already ends with .mp3 in any case, the extension is taken from its
            // last dot onward: ".../song.flac" gives ".flac", while ".../Song.MP3" or a URL with
            // no dot gives ".mp3".
            if (!music.url.lowercase().endsWith(".mp3") && music.url.contains(".")) {
                fileType = music.url.substring(music.url.lastIndexOf("."))
            }
            println("zwzn-------music_file--endsWith==$fileType")
            val targetFileName = "$savePath/${music.title}$fileType"
            // Titles whose path resolves outside savePath, for example titles containing "..", are
            // skipped.
            if (!isInsideSaveDir(File(targetFileName))) {
                Log.e("下载文件", "---skip..:" + music.url)
                continue
            }
            saveFileName = targetFileName
            // An older file with the same name is deleted so the download starts fresh.
            if (File(saveFileName).exists()) {
                com.jieli.jl_bt_ota.util.FileUtil.deleteFile(File(saveFileName))
            }
            Log.e("下载文件", "---下载..:" + music.url)
            val task =
                FileDownloader.getImpl().create(music.url).setTag(music.title).setPath(saveFileName)
            tasks.add(task)
        }
        // Reset to the queued count so that completed can compare against it; with nothing queued,
        // no dialog appears.
        totalDownLoad = tasks.size
        if (tasks.isEmpty()) {
            return
        }
        onProgressDialog("正在传输1/$totalDownLoad", 0, tasks[0].tag?.toString())
        dialog?.show()
        queueSet.disableCallbackProgressTimes() // 队列任务不回调每个任务的progress
        // 所有任务在下载失败的时候都自动重试一次
        queueSet.setAutoRetryTimes(1)
        // 串行执行该任务队列
        queueSet.downloadSequentially(tasks)
        // 立即开始
        queueSet.start()


    }

    /**
     * Compares canonical paths, with a trailing separator added to the base. With savePath
     * "/x/music/6", "/x/music/6/a.mp3" passes, while "/x/music/60/a.mp3" and a title "../a" that
     * resolves to "/x/music/a.mp3" both fail.
     */
    private fun isInsideSaveDir(file: File): Boolean {
        val basePath = File(savePath).canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    /**
     * Identity of the current batch's listener, checked by the callbacks.
     */
    private var downloadListener: FileDownloadLargeFileListener? = null
    private fun createListener(): FileDownloadLargeFileListener {
        return object : FileDownloadLargeFileListener() {
            override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                if (task.listener !== downloadListener) {
                    return
                }
                Log.e(
                    "下载文件",
                    "pending---下载..task:" + task.filename + "---totalBytes:" + task.url
                )
            }

            /**
             * This callback does not check the listener identity. The percentage is soFar divided
             * by total, times 100; 512000 of 2048000 bytes gives 25.
             */
            override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                Log.e(
                    "下载文件",
                    "progress---下载..soFarBytes:" + soFarBytes + "---totalBytes:" + totalBytes
                )
                Log.e(
                    "下载文件",
                    "progress---下载..filename:" + task.filename + "---url:" + task.url
                )

                val progress = soFarBytes / totalBytes.toFloat() * 100

                if (dialog != null) {
                    dialog?.setContent(
                        "正在传输" + (indexDownLoad + 1) + "/" + totalDownLoad,
                        progress.toInt(),
                        task.filename,
                        R.mipmap.send_music
                    )
                }

            }

            /**
             * Shows the same percentage at connection time, using the int byte counts.
             */
            override fun connected(
                task: BaseDownloadTask,
                etag: String,
                isContinue: Boolean,
                soFarBytes: Int,
                totalBytes: Int
            ) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes)
                if (task.listener !== downloadListener) {
                    return
                }
                if (dialog != null) {
                    val progress = soFarBytes / totalBytes.toFloat() * 100
                    dialog?.setContent(
                        "正在传输" + (indexDownLoad + 1) + "/" + totalDownLoad,
                        progress.toInt(),
                        task.filename,
                        R.mipmap.send_music
                    )
                }
                Log.e(
                    "下载文件",
                    "connected---下载..soFarBytes:" + soFarBytes + "---totalBytes:" + totalBytes
                )
            }

            /**
             * Counts the download and records the file as a selected Music whose content URI comes
             * from the app's ".fileProvider" authority; when the count reaches totalDownLoad, the
             * whole list goes to toNextMode.
             */
            override fun completed(task: BaseDownloadTask) {
                if (task.listener !== downloadListener) {
                    return
                }

                if (dialog != null) {
                    dialog?.setContent(
                        "正在传输" + (indexDownLoad + 1) + "/" + totalDownLoad,
                        100,
                        task.filename,
                        R.mipmap.send_music
                    )
                }
                indexDownLoad++
                Log.e(
                    "下载文件",
                    "completed---下载..filename:" + task.filename + "---path:" + task.path + "---url:" + task.url
                )

                val fileUri: Uri = FileProvider.getUriForFile(
                    App.getApplication(),
                    App.getApplication().packageName + ".fileProvider",
                    File(task.path)
                )
                Log.e(
                    "下载文件",
                    "completed---下载..filename:" + task.filename + "---fileUri:" + fileUri
                )
                val music = Music()
                music.title = task.filename
                music.url = task.path
                music.uri = fileUri
                music.download = 1
                music.isSelected = true
                selectedSend.add(music)

                Log.e(
                    "下载文件",
                    "completed---下载完成 indexDownLoad:" + indexDownLoad + "  totalDownLoad:" + totalDownLoad
                )
                // Downloads run one after another, so this is reached only after every queued task
                // has completed.
                if (indexDownLoad == totalDownLoad) {
                    toNextMode(selectedSend)
                }

            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                if (task.listener !== downloadListener) {
                    return
                }
                Log.e(
                    "下载文件",
                    "paused---下载..soFarBytes:" + soFarBytes + "---totalBytes:" + totalBytes
                )
            }

            /**
             * Once a download fails after its one automatic retry, every task on this listener is
             * paused, so the remaining downloads stop and no transfer begins; the dialog shows the
             * failure at the current position.
             */
            override fun error(task: BaseDownloadTask, e: Throwable) {
                if (task.listener !== downloadListener) {
                    return
                }
                Log.e("下载文件", "error---下载..soFarBytes:")
                FileDownloader.getImpl().pause(downloadListener)
                if (dialog != null) {
                    dialog?.setBtnContent(getString(R.string.ok))
                    dialog?.setContent(
                        getString(R.string.transmission_fail) + (indexDownLoad + 1) + "/" + totalDownLoad,
                        0,
                        task.filename,
                        R.mipmap.send_fail
                    )
                }
            }

            /**
             * Only logs.
             */
            override fun warn(task: BaseDownloadTask) {
                if (task.listener !== downloadListener) {
                    return
                }
                Log.e("下载文件", "error---下载..soFarBytes:")
            }

            /**
             * Logs each automatic retry after the superclass handles it.
             */
            override fun retry(
                task: BaseDownloadTask,
                ex: Throwable?,
                retryingTimes: Int,
                soFarBytes: Int
            ) {
                super.retry(task, ex, retryingTimes, soFarBytes)
                if (task.listener !== downloadListener) {
                    return
                }
                Log.e(
                    "下载文件",
                    "retry---下载..soFarBytes:" + soFarBytes + "---retryingTimes:" + retryingTimes
                )
            }

            override fun blockComplete(task: BaseDownloadTask) {
                if (task.listener !== downloadListener) {
                    return
                }
            }
        }
    }

}
