/*
 * Lists the music files on a connected watch's storage card in a swipe-to-delete list, using the
 * FileBrowseManager singleton for browsing and deletion. initData binds the list, registers this
 * activity as a file observer and calls getFileList, which picks the online card with index 1 and
 * passes it to getCurrentInfo. That either reuses an already-open "download" folder at level 1 or
 * calls loadMore, which falls back to browToDownLoadDir to walk back to the root and step into the
 * download folder. Browse results arrive in onFileReceiver, which asks the device to delete ".TMP"
 * entries and shows the filtered rest. filelist, mSdCardBean and the observer registration are
 * shared by the click handlers, delete callbacks and reload paths.
 */
package com.valrenor.freefit.module.me.syncmusic

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityFileBinding
import com.valrenor.freefit.device.jl.watch.WatchManager
import com.valrenor.freefit.module.me.syncphone.PinnedHeaderDecoration
import com.jieli.jl_filebrowse.FileBrowseManager
import com.jieli.jl_filebrowse.bean.FileStruct
import com.jieli.jl_filebrowse.bean.SDCardBean
import com.jieli.jl_filebrowse.interfaces.DeleteCallback
import com.jieli.jl_filebrowse.interfaces.FileObserver
import com.jieli.jl_filebrowse.interfaces.SimpleFileObserver
import com.jieli.jl_rcsp.util.JL_Log
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

/**
 * Implementing FileObserver lets the browse manager push file batches and read-state events
 * straight into this screen.
 */
class FileActivity : BaseActivity<SyncMusicView, SyncMusicPresenter, ViewBinding>(), SyncMusicView, FileObserver {
    private lateinit var viewBinding: ActivityFileBinding
    var musicInfo: MusicPlayInfo? = null
    /**
     * Readable from outside but set only from inside; STATE_END, STATE_FAILED and STATE_FINISH are
     * the values loadMore and browToDownLoadDir write into readStateMutableLiveData.
     */
    var STATE_START = 0
        private set
    val DOWNLOAD_DIR = "download"
    protected val TAG = javaClass.name
    val mWatchManager: WatchManager = WatchManager.getInstance()
    private var mAdapter: FileAdapter? = null
    var filelist: MutableList<FileStruct> = ArrayList()
    private var mSdCardBean: SDCardBean = SDCardBean()
    val STATE_END = 1
    val STATE_FAILED = 2
    val STATE_FINISH = 3

    /**
     * Holds the last read-state constant; it stays -1 until a read outcome is recorded.
     */
    var readStateMutableLiveData = -1

    /**
     * Collects the ".TMP" entries of the latest batch; it is cleared and refilled on every
     * onFileReceiver call.
     */
    var tmpList : MutableList<FileStruct> = ArrayList()

    override fun getViewBinding(): ViewBinding {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Kept as a typed field because the base class only receives a plain ViewBinding, while
        // the other methods need typed view access.
        viewBinding = ActivityFileBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): SyncMusicPresenter {
        return SyncMusicPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        viewBinding.rightBtn.setOnClickListener {
            startActivity(Intent(this@FileActivity, SyncMusicActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addFileObserver in initData; without it the manager would keep calling
        // onFileReceiver on the views of a destroyed activity.
        FileBrowseManager.getInstance().removeFileObserver(this)
    }

    override fun initData() {
        bindView()
        // The observer is registered before getFileList so that batches from the first load reach
        // onFileReceiver.
        FileBrowseManager.getInstance().addFileObserver(this)
        getFileList()

        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setOnRefreshListener {
            // Hides the spinner after 1500 ms whether or not the reload has finished.
            it.finishRefresh(1500)
            getFileList()
        }
        viewBinding.refreshLayout.setEnableLoadMore(false)
    }

    private fun bindView() {
        mAdapter = FileAdapter(R.layout.layaout_item_file, filelist)
        viewBinding.rvPhone.layoutManager = LinearLayoutManager(this)

        var decoration = PinnedHeaderDecoration()
        // The lambda returns true for every position, so every item of view type 1 is pinned as a
        // header.
        decoration.registerTypePinnedHeader(1) { parent, position ->
            return@registerTypePinnedHeader true
        }
        viewBinding.rvPhone.addItemDecoration(decoration)
        viewBinding.rvPhone.adapter = mAdapter

        if (null != mAdapter) {
            // Child clicks are routed by view id: the row body forwards to the adapter's item
            // click listener if one is set, and the delete button deletes the file and closes its
            // swipe menu.
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->

                when (view?.id) {
                    R.id.cl_file -> {
                        if (null != mAdapter?.onItemClickListener) {
                            mAdapter!!.onItemClickListener!!.onItemClick(adapter,view,position)
                        }

                    }
                    R.id.btn_delete -> {
                        var stand: FileStruct = mAdapter?.getItem(position)!!
                        // Deletion is asynchronous; the row leaves filelist only when the device
                        // reports success in onSuccess.
                        delete(mSdCardBean, stand)
                        var swipeMenuLayout: SwipeMenuLayout? = null
                        if (null != mAdapter) {
                            // getViewByPosition returns null when the row is not laid out, which
                            // is why the result is null-checked before closing.
                            swipeMenuLayout = mAdapter!!.getViewByPosition(
                                viewBinding.rvPhone,
                                position,
                                R.id.swml
                            ) as SwipeMenuLayout?
                        }

                        if (null != swipeMenuLayout) {
                            swipeMenuLayout.smoothClose()
                        }
                    }

                }

            }
        }
    }


    private fun getFileList() {
        // If several online cards have index 1, the last one wins; if none does, mSdCardBean keeps
        // its earlier value, which at first is an empty SDCardBean.
        val onLineDev: List<SDCardBean> = FileBrowseManager.getInstance().getOnlineDev()
        if (onLineDev.isNotEmpty()) {
            // 获取在线设备的扫描文件
            for (sdCardBean in onLineDev) {
                if (sdCardBean.index == 1) {
                    mSdCardBean = sdCardBean
                }
            }
        }
        if (mSdCardBean != null) {
            getCurrentInfo(mSdCardBean)
        } else {
            finish()
        }
    }

    override fun onFileReceiver(fileStructs: List<FileStruct>) {
        // Both lists are cleared first, so each batch replaces the shown list instead of adding to
        // it.
        filelist.clear()
        tmpList.clear()
        fileStructs.forEach {
            // The suffix match is case-sensitive, so only names ending in upper-case ".TMP" are
            // collected.
            if(it.name.endsWith(".TMP")){
                tmpList.add(it)
            }
        }
        // deleteFileList returns early while the manager is reading; in that case the .TMP files
        // stay on the device until a later batch.
        deleteFileList(mSdCardBean, tmpList)
        // Every entry, including the .TMP ones, is handed to Util.filter, which decides what is
        // shown.
        filelist.addAll(Util.filter(fileStructs))
        mAdapter?.setNewData(filelist)

        mAdapter?.notifyDataSetChanged()

        if (filelist.size == 0) {
            viewBinding.rvPhone.visibility = View.GONE
            viewBinding.noMusic.visibility = View.VISIBLE
        } else {
            viewBinding.rvPhone.visibility = View.VISIBLE
            viewBinding.noMusic.visibility = View.GONE
        }
    }

    /**
     * 加载状态监听
     */
    override fun onFileReadStart() {
        showEmptyView(false)
    }

    override fun onFileReadStop(isEnd: Boolean) {
    }

    override fun onFileReadFailed(reason: Int) {
    }

    /**
     * Walks back to the root of the card, then enters the download folder, or pages in more root
     * entries until it is found.
     */
    private fun browToDownLoadDir(sdCardBean: SDCardBean) {
        var currentReadFile =
            FileBrowseManager.getInstance().getCurrentReadFile(sdCardBean) ?: return

        //返回到根目录
        while (currentReadFile!!.parent != null) {
            FileBrowseManager.getInstance().backBrowse(sdCardBean, false)
            currentReadFile = FileBrowseManager.getInstance().getCurrentReadFile(sdCardBean)
        }
        val downloadDir = Util.getDownloadDir(currentReadFile.childFileStructs)
        if (downloadDir != null) {
            append(sdCardBean, downloadDir)
        } else {
            //未加载完成 继续加载就可以找到
            if (!currentReadFile.isLoadFinished(false)) {
                // A one-shot observer that removes itself on the first stop, failure or card
                // change.
                val fileObserver: FileObserver =
                    object : SimpleFileObserver() {
                        override fun onSdCardStatusChange(sdCardList: MutableList<out SDCardBean>) {
                            super.onSdCardStatusChange(sdCardList)
                            FileBrowseManager.getInstance().removeFileObserver(this)
                        }

                        override fun onFileReadStop(isEnd: Boolean) {
                            super.onFileReadStop(isEnd)
                            //文件列表加载完毕
                            FileBrowseManager.getInstance().removeFileObserver(this)
                            // A stop event can arrive after the screen has closed, so the activity
                            // must not re-register itself or keep searching then.
                            if (this@FileActivity.isDestroyed) return
                            FileBrowseManager.getInstance().addFileObserver(this@FileActivity)
                            //递归 跳出当前读取文件循环
                            browToDownLoadDir(sdCardBean)
                        }

                        override fun onFileReadFailed(reason: Int) {
                            super.onFileReadFailed(reason)
                            FileBrowseManager.getInstance().removeFileObserver(this)
                            if (this@FileActivity.isDestroyed) return
                            FileBrowseManager.getInstance().addFileObserver(this@FileActivity)
                        }
                    }
                FileBrowseManager.getInstance().addFileObserver(fileObserver)
                val loadRet: Int =
                    FileBrowseManager.getInstance().loadMore(sdCardBean)
                // When loadMore returns 0, the activity is unregistered and only the temporary
                // observer listens until it re-adds the activity; for any other code the temporary
                // observer is removed at once.
                if (loadRet == 0) {
                    FileBrowseManager.getInstance().removeFileObserver(this)
                } else {
                    FileBrowseManager.getInstance().removeFileObserver(fileObserver)
                }
            } else {
                //加载完毕 但未找到
                readStateMutableLiveData = STATE_FINISH
                showEmptyView(true)
            }
        }
    }

    private fun showEmptyView(show: Boolean) {
    }

    override fun onSdCardStatusChange(sdCardList: MutableList<SDCardBean>) {
    }

    private fun getCurrentInfo(sdCardBean: SDCardBean) {

        // Sets a page size of 100 and clears the cache before each lookup, so the folder's
        // children are read again from the device.
        FileBrowseManager.getInstance().pageSize = 100
        FileBrowseManager.getInstance().cleanCache()
        val currentReadFile = FileBrowseManager.getInstance().getCurrentReadFile(sdCardBean)
        if (currentReadFile == null) {
            return
        }
        // Here the name check ignores case and also requires level 1.
        if (currentReadFile.name.equals(DOWNLOAD_DIR, true) && currentReadFile.level == 1) {
            // 存在下载目录下
            JL_Log.d(TAG, "onFileReceiver--onlineDev: ---onResume ")
            val toTypedArray: List<FileStruct> = currentReadFile.childFileStructs
            // Cached children are shown at once, before any further loading.
            onFileReceiver(toTypedArray)
            if (!currentReadFile.isLoadFinished(false) && currentReadFile.childFileStructs.size < 1) {
                loadMore(sdCardBean)
                return
            } else {
                if (currentReadFile.isLoadFinished(false)) {
                    readStateMutableLiveData = STATE_FINISH
                    showEmptyView(true)
                }
            }
        } else {
            // 寻找下载目录
            loadMore(sdCardBean)
        }
    }


    fun append(sdCardBean: SDCardBean, fileStruct: FileStruct) {
        // On a return code of 0, filelist becomes a new empty list; the adapter keeps the old list
        // until onFileReceiver calls setNewData.
        val ret: Int = FileBrowseManager.getInstance().appenBrowse(fileStruct, sdCardBean)
        if (ret == 0) {
            filelist = ArrayList()
        }
    }

    /**
     * Climbs until the current folder's parent has the target's cluster, then takes one last step
     * with backBrowse(…, true). For example, from download/a/b with download as the target, the
     * loop stops at download/a and the final call lands on download.
     */
    fun back(sdCardBean: SDCardBean, fileStruct: FileStruct) {
        var currentReadFile =
            FileBrowseManager.getInstance().getCurrentReadFile(sdCardBean) ?: return
        if (currentReadFile.fileStruct.cluster == fileStruct.cluster) {
            return
        }

        // 跳转到上一级浏览
        while (currentReadFile!!.parent != null && currentReadFile.parent.fileStruct.cluster != fileStruct.cluster) {
            FileBrowseManager.getInstance().backBrowse(sdCardBean, false)
            currentReadFile = FileBrowseManager.getInstance().getCurrentReadFile(sdCardBean)
        }
        filelist = ArrayList()
        FileBrowseManager.getInstance().backBrowse(sdCardBean, true)

    }

    fun delete(sdCardBean: SDCardBean, fileStruct: FileStruct) {
        // While the manager is reading, the request is dropped without telling the user.
        if (FileBrowseManager.getInstance().isReading) {
            return
        }
        val list: MutableList<FileStruct> =
            ArrayList()
        list.add(fileStruct)

        FileBrowseManager.getInstance().deleteFile(
            sdCardBean, list,
            false,
            object : DeleteCallback {

                override fun onSuccess(fileStruct: FileStruct) {
                    // 删除成功!
                    filelist.remove(fileStruct)
                    mAdapter?.notifyDataSetChanged()
                }

                override fun onError(errCode: Int, fileStruct: FileStruct) {

                }

                // 删除完毕
                override fun onFinish() {
                }

            })

    }

    fun deleteFileList(sdCardBean: SDCardBean, fileStruct: MutableList<FileStruct>) {
        if (FileBrowseManager.getInstance().isReading) {
            return
        }
        // The whole list goes to the device in one request; the callbacks only log.
        FileBrowseManager.getInstance().deleteFile(
            sdCardBean, fileStruct,
            false,
            object : DeleteCallback {
                override fun onSuccess(fileStruct: FileStruct) {
                    // 删除成功!
                    JL_Log.d("Alex", "deleteFileList  ----onSuccess:")

                }

                override fun onError(errCode: Int, fileStruct: FileStruct) {
                    JL_Log.d("Alex", "deleteFileList  ----onSuccess:")

                }

                // 删除完毕
                override fun onFinish() {
                }

            })

    }

    fun loadMore(sdCardBean: SDCardBean) {

        val folder = FileBrowseManager.getInstance().getCurrentReadFile(sdCardBean)
        // Unlike getCurrentInfo, this name check is case-sensitive.
        if (folder != null && folder.name.equals(DOWNLOAD_DIR) && folder.level == 1) {
            val ret: Int = FileBrowseManager.getInstance().loadMore(sdCardBean)
            JL_Log.d(TAG, "onFileReceiver--onlineDev: ---loadMore.ret---ret $ret")
            when (ret) {
                // On this code, the folder's filtered children are added to filelist without
                // clearing it first, and the state becomes STATE_FINISH.
                16386 -> {
                    val childFileStructs = folder.childFileStructs
                    for (struct in childFileStructs) {
                        JL_Log.d(TAG, "onFileReceiver--onlineDev: ---loadMore.childFileStructs---d $struct")
                    }

                    filelist.addAll(Util.filter(folder.childFileStructs))
                    readStateMutableLiveData = STATE_FINISH
                    showEmptyView(true)
                }
                16385 -> {
                    readStateMutableLiveData = STATE_END
                    showEmptyView(true)
                }
                // On 0 no state is recorded here.
                0 -> {

                }
                else -> {
                    readStateMutableLiveData = STATE_FAILED
                    showEmptyView(true)
                }

            }
            return
        }
        // 寻找下载目录
        browToDownLoadDir(sdCardBean)
    }

    override fun OnFlayCallback(flag: Boolean) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 目录文件可能变化，清空缓存
        cleanDownloadCache(mSdCardBean)
    }


    private fun cleanDownloadCache(sdCardBean: SDCardBean) {
        // Only the field is replaced; the adapter keeps showing the old list until the next
        // setNewData.
        filelist = ArrayList()

        loadMore(sdCardBean)
    }


}
