/*
 * Shows the verses of one Quran chapter in a paged, pull-to-refresh list and plays their audio
 * through MediaPlayerUtils. The chapter id, title and full chapter list arrive as intent extras
 * packed by newInstance. initData asks the presenter for the first page, and the presenter answers
 * through onGetQuranChapterSuccess or onGetQuranChapterFail, which merge pages into datas and keep
 * pageNo in step. Tapping a verse's play control stores playIndex and opens a dialog whose choice
 * returns in onDialogDismiss, which starts playback and shows the bottom player bar that callBack
 * later updates or hides.
 */
package com.valrenor.freefit.module.me.prayer

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityPrayerQuranChapterBinding
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.me.prayer.SelectPlayQuranChapterDialogFragment.OnDialogDismissListener
import com.valrenor.freefit.module.me.prayer.adapter.PrayerQuranChapterAdapter
import com.valrenor.freefit.module.me.prayer.presenter.QuranChapterPresenter
import com.valrenor.freefit.module.me.prayer.presenter.QuranChapterPresenter.QuranChapterView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.QuranChapterInfoList
import com.valrenor.freefit.net.bean.response.QuranChapterInfoList.QuranChapterInfo
import com.valrenor.freefit.net.bean.response.QuranInfo
import com.valrenor.freefit.utils.LanguageUtil
import com.orhanobut.hawk.Hawk

class PrayerQuranChapterActivity :
    BaseActivity<QuranChapterView, QuranChapterPresenter?, ViewBinding?>(), QuranChapterView,
    View.OnClickListener, OnItemClickListener, OnDialogDismissListener {
    /**
     * Set in getViewBinding; every other method reads it, so getViewBinding must have run before
     * any of them.
     */
    private lateinit var viewBinding: ActivityPrayerQuranChapterBinding
    /**
     * Shared with the adapter by reference, so clearing or appending here changes what the list
     * shows once notifyDataSetChanged is called.
     */
    private var datas: MutableList<QuranChapterInfo> = ArrayList()
    private var adapter: PrayerQuranChapterAdapter? = null
    /**
     * Mirrors the stored "prayer_quran_set_translationId" setting; -1 is the default when nothing
     * is stored.
     */
    private var translationId = -1
    private var quranId = 0
    /**
     * 1-based page of the last request. It is reset to 1 for a fresh load and stepped back after a
     * failed later page so the same page can be asked for again.
     */
    private var pageNo = 1
    private var pageSize = 30
    /**
     * Verse count reported by the server for the whole chapter; it decides whether more pages
     * exist and bounds the verse range played in onDialogDismiss.
     */
    private var totalNum = 0
    private var quranList: MutableList<QuranInfo>? = null
    private var chapterTitle = ""
    /**
     * Adapter position of the verse whose play control was tapped; position n is used as verse
     * number n + 1.
     */
    private var playIndex = 0
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityPrayerQuranChapterBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): QuranChapterPresenter {
        return QuranChapterPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener(View.OnClickListener { finish() })
        viewBinding.prayerQuranChapterSetIv.setOnClickListener(this)
        viewBinding.prayerQuranChapterBottomStopIv.setOnClickListener(this)
        viewBinding.prayerQuranChapterBottomStateIv.setOnClickListener(this)
        val title = intent.getStringExtra("title")
        chapterTitle = title ?: ""
        viewBinding.prayerQuranChapterTitleTv.text = chapterTitle
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, RecyclerView.VERTICAL)
        val baseDrawable: Drawable? =
            ContextCompat.getDrawable(this, R.drawable.prayer_quran_chapter_recycler_divider)
        if (baseDrawable != null) {
            dividerItemDecoration.setDrawable(baseDrawable)
        }
        viewBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        // The adapter gets the same datas list instance the activity later fills.
        adapter = PrayerQuranChapterAdapter(App.getInstance(), datas)
        viewBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
    }

    override fun initData() {
        quranList = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableArrayListExtra(
            "quranList",
            QuranInfo::class.java
        ) else intent.getParcelableArrayListExtra("quranList")
        translationId = Hawk.get("prayer_quran_set_translationId", -1)
        quranId = intent.getIntExtra("id", 0)
        showLoading(getString(R.string.loading), true)
        // An initial page is requested with the translation read just above, so onResume only
        // refetches if the setting later differs.
        mPresenter!!.getQuranChapter(quranId, translationId, pageNo, pageSize)
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            showLoading(getString(R.string.loading), true)
            pageNo = 1
            mPresenter!!.getQuranChapter(quranId, translationId, pageNo, pageSize)
            // The argument sets a time limit on the refresh indicator; finishRefreshOrLoadMore
            // normally ends it earlier when the response arrives.
            refreshLayout.finishRefresh(6000)
        }
        // Load-more stays off until a response shows that totalNum exceeds the loaded count.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            val num = totalNum
            // Example: totalNum 75 with pageSize 30 loads pages 1, 2 and 3 (30, 60, 75 items),
            // after which this branch stops paging.
            if (num > datas.size) {
                pageNo = pageNo + 1
                showLoading(getString(R.string.loading), true)
                mPresenter!!.getQuranChapter(quranId, translationId, pageNo, pageSize)
                viewBinding.refreshLayout.setEnableLoadMore(true)
                refreshLayout.finishLoadMore(6000)
            } else {
                viewBinding.refreshLayout.setEnableLoadMore(false)
                refreshLayout.finishLoadMore()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The translation may have been changed in PrayerQuranSetActivity, so the stored value is
        // compared with the one last used and page 1 is reloaded with the new one.
        if (translationId != Hawk.get("prayer_quran_set_translationId", -1)) {
            translationId = Hawk.get("prayer_quran_set_translationId", -1)
            pageNo = 1
            mPresenter!!.getQuranChapter(quranId, translationId, pageNo, pageSize)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.prayer_quran_chapter_set_iv -> {
                PrayerQuranSetActivity.newInstance(this)
            }
            R.id.prayer_quran_chapter_bottom_state_iv -> {
                // Toggles between pause and resume and swaps the icon so it shows the action the
                // next tap will take.
                if (MediaPlayerUtils.isPlaying()) {
                    MediaPlayerUtils.pause()
                    viewBinding.prayerQuranChapterBottomStateIv.setImageResource(R.mipmap.white_noise_home_play_icon)
                } else {
                    MediaPlayerUtils.resume()
                    viewBinding.prayerQuranChapterBottomStateIv.setImageResource(R.mipmap.white_noise_home_pause_icon)
                }
            }
            R.id.prayer_quran_chapter_bottom_stop_iv -> {
                // Hides the player bar and refreshes the list so rows no longer show a playing
                // state.
                viewBinding.prayerQuranChapterBottomRl.visibility = View.GONE
                MediaPlayerUtils.stopPlay()
                adapter?.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    override fun onGetQuranChapterSuccess(quranChapterInfos: BaseResult<QuranChapterInfoList>) {
        // Both outcomes end the spinner and any running refresh or load-more first.
        finishRefreshOrLoadMore()
        if (quranChapterInfos.resultStatus) {
            totalNum = quranChapterInfos.resultData!!.num
            // Page 1 replaces the list; later pages append to it.
            if (pageNo == 1) {
                datas.clear()
            }
            datas.addAll(quranChapterInfos.resultData!!.verses)
            // Every item, not only the new page, is stamped with the chapter id as a string.
            for (i in datas) i!!.quranId = quranId.toString()
            adapter?.notifyDataSetChanged()
            // Load-more is enabled only while the server reports more verses than are loaded.
            if (totalNum <= datas.size) {
                viewBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                viewBinding.refreshLayout.setEnableLoadMore(true)
            }
        } else if (pageNo > 1) {
            // A rejected later page rolls pageNo back so the next load-more asks for it again.
            pageNo = pageNo - 1
        }
    }

    override fun onGetQuranChapterFail(throwable: Throwable) {
        finishRefreshOrLoadMore()
        if (pageNo > 1) {
            pageNo = pageNo - 1
        }
    }

    private fun finishRefreshOrLoadMore() {
        hideLoading()
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Only taps on the play control react; other views in the row are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view != null) {
            when (view.id) {
                R.id.item_prayer_quran_chapter_play -> {
                    playIndex = position
                    SelectPlayQuranChapterDialogFragment.newInstance(this, true)
                }
                else -> {}
            }
        }
    }

    /**
     * position is the option chosen in the play dialog: 1 plays only the tapped verse, 2 goes from
     * that verse to the end of the chapter, and 3 goes on into later chapters.
     */
    override fun onDialogDismiss(position: Int) {
        when (position) {
            1 -> {
                MediaPlayerUtils.startPlay(1f, 1f, datas[playIndex]!!.url, callBack)
            }
            2 -> {
                // Example: tapping position 4 gives i from 5 through totalNum, building one file
                // URL per verse number.
                for (i in playIndex + 1..totalNum) {
                    MediaPlayerUtils.startPlay(
                        1f,
                        1f,
                        "https://cdn.example/music/quran/audio/$quranId/$i.mp3",
                        callBack
                    )
                }
            }
            3 -> {
                // For the current chapter only the verses from the tapped one on are used; for
                // each chapter with a larger id, all of its verses from 1 to quranInfo.verses are
                // used. Chapters with smaller ids are skipped.
                if (quranList != null && quranList!!.isNotEmpty()) {
                    for (quranInfo in quranList!!) {
                        if (quranInfo.id == quranId) {
                            for (i in playIndex + 1..totalNum) {
                                MediaPlayerUtils.startPlay(
                                    1f,
                                    1f,
                                    "https://cdn.example/music/quran/audio/$quranId/$i.mp3",
                                    callBack
                                )
                            }
                        } else if (quranInfo.id > quranId) {
                            for (i in 1..quranInfo.verses) {
                                MediaPlayerUtils.startPlay(
                                    1f,
                                    1f,
                                    "https://cdn.example/music/quran/audio/${quranInfo.id}/$i.mp3",
                                    callBack
                                )
                            }
                        }
                    }
                }
            }
            else -> {}
        }
        // Example: title "Al-Baqarah", quranId 2 and playIndex 4 give "Al-Baqarah 2.5".
        viewBinding.prayerQuranChapterBottomNameTv.text = "$chapterTitle $quranId.${playIndex + 1}"
        viewBinding.prayerQuranChapterBottomRl.visibility = View.VISIBLE
        viewBinding.prayerQuranChapterBottomStateIv.setImageResource(R.mipmap.white_noise_home_pause_icon)
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped if it is either playing or paused, so audio does not outlive the
        // screen.
        if (MediaPlayerUtils.isPlaying() || MediaPlayerUtils.isPausing()) {
            MediaPlayerUtils.stopPlay()
        }
    }

    private val callBack: IflyAiViewModel.CallBack = object : IflyAiViewModel.CallBack {
        override fun callBack(result: String?) {
            // A null or empty result hides the player bar and refreshes the list rows.
            if (result.isNullOrEmpty()) {
                viewBinding.prayerQuranChapterBottomRl.visibility = View.GONE
                adapter?.notifyDataSetChanged()
            } else if ("1" == result) {
                val nextUrl = MediaPlayerUtils.getCurrentUrl() ?: ""
                // Requiring a "/" means the split yields at least two parts, so paths[0] and
                // paths[1] both exist.
                if (nextUrl.isNotEmpty() && nextUrl.contains("/")) {
                    // The URL ends in ".../<chapterId>/<verse>.mp3"
                    val paths = nextUrl.substringBeforeLast(".").split("/").takeLast(2)
                    val id = paths[0]
                    val verse = paths[1]
                    var name = ""
                    // A non-numeric chapter segment leaves the label unchanged. An id missing from
                    // quranList gives an empty name.
                    id.toIntOrNull()?.let { id ->
                        val quranInfo = quranList?.find { it.id == id }
                        // The chapter name is nameZh when LanguageUtil reports China and the
                        // transliterated name otherwise.
                        name = (if (LanguageUtil.getInstance()
                                .isInChina()
                        ) quranInfo?.nameZh else quranInfo?.nameTransliteration) ?: ""
                        viewBinding.prayerQuranChapterBottomNameTv.text = "${name} ${id}.${verse}"
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, id: Int, title: String, quranList: List<QuranInfo>) {
            val intent = Intent(activity, PrayerQuranChapterActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            intent.putParcelableArrayListExtra("quranList", ArrayList(quranList))
            activity.startActivity(intent)
        }
    }
}
