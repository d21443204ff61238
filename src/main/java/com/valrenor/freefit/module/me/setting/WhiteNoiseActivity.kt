/*
 * Shows a paged list of white-noise tracks from WhiteNoisePresenter, plays the chosen track and
 * downloads its file into shared storage. Pull-to-refresh and load-more call getWhiteNoiseData
 * with pageNo and pageSize. The presenter answers through onGetWhiteNoiseDataSuccess or
 * onGetWhiteNoiseDataFail, which append to datas and close the refresh indicators. Tapping an item
 * stores its name, cover and music URL in Hawk, so initData and the play button can restore the
 * last choice, and playback runs through MediaPlayerUtils.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivitySetWhiteNoiseBinding
import com.valrenor.freefit.module.ai.AiSetDialogFragment
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.me.setting.adapter.WhiteNoiseAdapter
import com.valrenor.freefit.module.me.setting.bean.WhiteNoiseBean
import com.valrenor.freefit.module.me.setting.presenter.WhiteNoisePresenter
import com.valrenor.freefit.module.me.setting.view.WhiteNoiseView
import com.valrenor.freefit.module.me.syncphone.PinnedHeaderDecoration
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.MusicList
import com.jieli.jl_bt_ota.util.FileUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Serves as the presenter's view, the click listener for the timer and play icons, and the list's
 * item click listener.
 */
class WhiteNoiseActivity : BaseActivity<WhiteNoiseView, WhiteNoisePresenter, ViewBinding>(),
    WhiteNoiseView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, WhiteNoiseActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivitySetWhiteNoiseBinding

    /**
     * Shared with WhiteNoiseAdapter, so every change must be followed by notifyDataSetChanged;
     * pages are appended and the list is cleared only on refresh.
     */
    private val datas = ArrayList<WhiteNoiseBean>()
    private var adapter: WhiteNoiseAdapter? = null
    /**
     * Total track count from the last response, compared with datas.size to decide whether
     * load-more asks for another page.
     */
    private var totalNum = 0
    /**
     * One-based page of the latest request: refresh resets it to 1, load-more adds 1, and a failed
     * load-more takes the 1 back.
     */
    private var pageNo = 1
    private var pageSize = 30


    /**
     * Hawk keys written together in onItemClick and read in initData and onClick to restore the
     * last selected track.
     */
    private val WHITE_NOISE_MUSIC_NAME: String = "white_noise_music_name"
    private val WHITE_NOISE_IMG_URL: String = "white_noise_img_url"
    private val WHITE_NOISE_MUSIC_URL: String = "white_noise_music_url"


    /**
     * Created by the first downFile call and reused for every later download queue.
     */
    private var downloadListener: FileDownloadLargeFileListener? = null
    /**
     * Download target folder; downFile accepts a file only if its canonical path lies under this
     * folder, and saveFileName then holds that path.
     */
    private var savePath: String = "/storage/emulated/0/"
    private var saveFileName: String = "/storage/emulated/0"

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivitySetWhiteNoiseBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): WhiteNoisePresenter {
        return WhiteNoisePresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.whiteNoiseTimeIv.setOnClickListener(this)
        viewBinding.whiteNoiseStateIv.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val decoration = PinnedHeaderDecoration()
        // Registers view type 1 as a pinned header, with a predicate that returns true for every
        // position.
        decoration.registerTypePinnedHeader(
            1
        ) { _: RecyclerView?, _: Int -> true }

        viewBinding.recyclerView.addItemDecoration(decoration)
        adapter = WhiteNoiseAdapter(this, datas)
        viewBinding.recyclerView.adapter = adapter
        adapter?.onItemClickListener = this
        // FileDownloader must be set up here before downFile calls FileDownloader.getImpl.
        FileDownloader.setup(this)
    }

    override fun initData() {
        viewBinding.refreshLayout.setEnableRefresh(true)  //是否启用下拉刷新功能
        viewBinding.refreshLayout.setEnableLoadMore(true)  //是否启用上拉加载功能

        viewBinding.refreshLayout.setOnRefreshListener {
            if (isFinishing) return@setOnRefreshListener
            // Schedules the indicator to close after 3000 ms; the response callbacks also close it
            // when the result arrives.
            it.finishRefresh(3000)
            // Clearing before the request keeps the new page 1 from landing after the old items.
            datas.clear()
            adapter?.notifyDataSetChanged()
            pageNo = 1
            mPresenter.getWhiteNoiseData(pageNo, pageSize)
        }

        viewBinding.refreshLayout.setOnLoadMoreListener {
            if (isFinishing) return@setOnLoadMoreListener
            // With totalNum 45 and 30 items loaded, page 2 is requested; once 45 are loaded, a
            // toast reports no more data.
            if (totalNum > datas.size) {
                pageNo += 1
                mPresenter.getWhiteNoiseData(pageNo, pageSize)
                it.finishLoadMore(3000)
            } else {
                showToast(getString(R.string.no_more_data))
                it.finishLoadMore()
            }

        }
        mPresenter.getWhiteNoiseData(pageNo, pageSize)



        // Restores the cover of the last chosen track as a circle, falling back to the default
        // icon when loading fails.
        val imgUrl = Hawk.get(WHITE_NOISE_IMG_URL, "")
        Glide.with(this)
            .load(imgUrl)
            .error(R.mipmap.item_white_noise_bottom_default_icon)
            .transform(CircleCrop())
            .into(viewBinding.whiteNoisePosterIv)

        if (MediaPlayerUtils.isPlaying()) {
            viewBinding.whiteNoiseStateIv.setImageResource(R.mipmap.white_noise_pause_icon)
        } else {
            viewBinding.whiteNoiseStateIv.setImageResource(R.mipmap.white_noise_play_icon)
        }

        viewBinding.whiteNoiseNameTv.setText(Hawk.get(WHITE_NOISE_MUSIC_NAME, ""))


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.white_noise_time_iv -> {
                AiSetDialogFragment.newInstance(this)

            }
            R.id.white_noise_state_iv -> {
                if (MediaPlayerUtils.isPlaying()) {
                    viewBinding.whiteNoiseStateIv.setImageResource(R.mipmap.white_noise_play_icon)
                    MediaPlayerUtils.stopPlay()
                } else {
                    // Resuming replays the stored URL; if no track was ever chosen, the tap does
                    // nothing.
                    val musicUrl = Hawk.get(WHITE_NOISE_MUSIC_URL, "")
                    if (!musicUrl.isNullOrEmpty()) {
                        playMusic(musicUrl)
                    }
                }
            }
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean: WhiteNoiseBean = datas.get(position)
        // Only items not yet downloaded start a download; in both cases the remote URL is handed
        // to the player below.
        if (bean.isDowned) {
            bean.isPlaying = true
            bean.isDownloading = false

        } else {
            bean.isPlaying = false
            bean.isDownloading = true
            downFile(bean)
        }

        // Stored so the next visit and the play button can reuse this selection.
        Hawk.put(WHITE_NOISE_IMG_URL, bean.imgUrl)
        Hawk.put(WHITE_NOISE_MUSIC_URL, bean.musicUrl)
        Hawk.put(WHITE_NOISE_MUSIC_NAME, bean.name)
        bean.musicUrl?.let { playMusic(it) }
        viewBinding.whiteNoiseNameTv.setText(bean.name)
        Glide.with(this)
            .load(bean.imgUrl)
            .error(R.mipmap.item_white_noise_bottom_default_icon)
            .transform(CircleCrop())
            .into(viewBinding.whiteNoisePosterIv)
    }

    private fun playMusic(musicUrl: String) {
        // Stops the current track first so that only one plays, then shows the pause icon while
        // the new track plays.
        if (MediaPlayerUtils.isPlaying()) {
            MediaPlayerUtils.stopPlay()
        }
        viewBinding.whiteNoiseStateIv.setImageResource(R.mipmap.white_noise_pause_icon)
        // Playback is stopped whenever the player invokes this callback.
        MediaPlayerUtils.startPlay(1f, 1f, musicUrl, true, object : IflyAiViewModel.CallBack {
            override fun callBack(result: String?) {
                MediaPlayerUtils.stopPlay()
            }
        })
    }

    private fun downFile(bean: WhiteNoiseBean) {
        if (bean.musicUrl.isNullOrEmpty()) {
            println("alex----------musicUrl==null")
            return
        }
        if (downloadListener == null) {
            downloadListener = createListener()
        }
        val set = FileDownloadQueueSet(downloadListener)
        val tasks: MutableList<BaseDownloadTask> = ArrayList()
        var fileType = ".mp3"
        // The extension is the text from the last dot of the whole URL; ".mp3" is the default, so
        // ".../rain.ogg" gives ".ogg" and a URL with no dot keeps ".mp3".
        if (!bean.musicUrl!!.lowercase(Locale.ROOT).endsWith(".mp3")) {
            if (bean.musicUrl!!.contains(".")) {
                bean.musicUrl?.let {
                    fileType = it.substring(it.lastIndexOf("."))
                }
            }
        }
        println("alex-------music_url==" + bean.musicUrl)
        // For a name "rain" this gives "/storage/emulated/0//rain.mp3"; canonicalizing in
        // isInsideFolder folds the double slash.
        val targetFileName = "$savePath/${bean.name}${fileType}"
        // Rejects names such as "../x" whose resolved path leaves savePath, so no download is
        // started for them.
        if (!isInsideFolder(savePath, targetFileName)) {
            println("alex----------invalid file name==" + bean.name)
            return
        }
        saveFileName = targetFileName
        // Removes an earlier copy so the task writes a fresh file.
        if (File(saveFileName).exists()) {
            FileUtil.deleteFile(File(saveFileName))
        }
        val downloadTask = FileDownloader.getImpl().create(bean.musicUrl)
            // 设置 TAG 用于标识
            .setTag(bean.name)
            .setPath(saveFileName)
        tasks.add(downloadTask)

        // 不需要每个 task 都被回调 progress
        set.disableCallbackProgressTimes()
        // 失败后自动重试一次
        set.setAutoRetryTimes(1)
        // 按照队列的顺序依次执行
        set.downloadSequentially(tasks)
        set.start()

    }

    /**
     * Walks up the parents of the canonical path and returns true if any ancestor equals the
     * canonical base, so subfolders count as inside. Example: "/storage/emulated/0//../x.mp3"
     * becomes "/storage/emulated/x.mp3", and its ancestors "/storage/emulated", "/storage" and "/"
     * never match, so it returns false. Any IOException while resolving also yields false.
     */
    private fun isInsideFolder(base: String, path: String): Boolean {
        return try {
            val baseDir = File(base).canonicalFile
            var parent = File(path).canonicalFile.parentFile
            while (parent != null) {
                if (parent == baseDir) return true
                parent = parent.parentFile
            }
            false
        } catch (e: IOException) {
            false
        }
    }

    private fun createListener(): FileDownloadLargeFileListener {
        return object : FileDownloadLargeFileListener() {
            // 等待，已经进入下载队列, sofar总已下载长度,  total全部大小
            override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                println("alex-------下载文件pending==" + task.filename + "--" + task.url)
            }

            // 已连接上
            override fun connected(
                task: BaseDownloadTask,
                tag: String,
                isContinue: Boolean,
                soFarBytes: Int,
                totalBytes: Int
            ) {
                super.connected(task, tag, isContinue, soFarBytes, totalBytes)
                // Adding 0.0f forces float division; 512 of 2048 bytes gives 0.25 and then 25.
                val pro = (100 * (soFarBytes / (0.0f + totalBytes))).toInt()

                println("alex-------下载文件connected pro==$pro")
            }

            // 下载进度
            override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                val pro = (100 * (soFarBytes / (0.0f + totalBytes))).toInt()
                println("alex-------下载文件pro==$pro")
            }

            // 下载块完成
            override fun blockComplete(task: BaseDownloadTask) {
                println("alex-------下载文件blockComplete")
            }

            // 重试
            override fun retry(
                task: BaseDownloadTask,
                ex: Throwable,
                retryingTimes: Int,
                soFarBytes: Int
            ) {
                super.retry(task, ex, retryingTimes, soFarBytes)
                println("alex-------下载文件retry==$retryingTimes")
            }

            // 任务完成
            override fun completed(task: BaseDownloadTask) {
                println("alex-------下载文件完成==" + task.filename + "--" + task.url)
            }

            // 暂停
            override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {

                println("alex-------下载文件paused==" + task.filename + "--" + task.url)
            }

            // 发生错误
            override fun error(task: BaseDownloadTask, e: Throwable) {
                println("alex-------下载文件error==" + task.filename + "--" + task.url)
            }

            // 警告回调
            override fun warn(task: BaseDownloadTask) {
                println("alex-------下载文件warn==" + task.filename + "--" + task.url)
            }
        }
    }


    override fun onGetWhiteNoiseDataSuccess(result: BaseResult<MusicList>) {
        if (isFinishing) return
        // pageNo tells a refresh (page 1) from a load-more, so the matching indicator is closed.
        if (pageNo == 1) {
            viewBinding.refreshLayout.finishRefresh()
        } else {
            viewBinding.refreshLayout.finishLoadMore()
        }
        // Refreshed on every page, so load-more always compares against the latest server count.
        totalNum = result.resultData.num
        for (music in result.resultData.musicList) {
            val bean = WhiteNoiseBean()
            bean.name = (music.musicName)
            bean.musicUrl = (music.musicUrl)
            bean.imgUrl = (music.musicCover)
            datas.add(bean)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onGetWhiteNoiseDataFail(throwable: Throwable) {

        if (isFinishing) return
        if (pageNo == 1) {
            viewBinding.refreshLayout.finishRefresh()
        } else {
            viewBinding.refreshLayout.finishLoadMore()
            // Rolling back lets the next load-more request the same page again.
            pageNo -= 1
        }
    }


}
