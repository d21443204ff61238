/*
 * Lists Quran chapters and opens one when tapped. initView sets up a RecyclerView with a divider
 * and a PrayerQuranAdapter built over datas, the same list that is filled later. Because of that,
 * an update only needs a notify. initData asks QuranPresenter for chapters in the language named
 * by the app_language string resource, and onGetQuranChapterSuccess refills datas from a
 * successful result. onItemClick picks a name by locale and starts PrayerQuranChapterActivity with
 * the chapter id, that name and the whole list.
 */
package com.valrenor.freefit.module.me.prayer

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityPrayerQuranBinding
import com.valrenor.freefit.module.me.prayer.adapter.PrayerQuranAdapter
import com.valrenor.freefit.module.me.prayer.presenter.QuranPresenter
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.QuranInfo
import com.valrenor.freefit.utils.LanguageUtil

class PrayerQuranActivity : BaseActivity<QuranPresenter.QuranView, QuranPresenter,
        ViewBinding>(), QuranPresenter.QuranView, View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Shared by reference with the adapter, so it is changed in place and never replaced.
     */
    private val datas = mutableListOf<QuranInfo>()
    private lateinit var viewBinding: ActivityPrayerQuranBinding
    companion object{
        @JvmStatic
        fun newInstance(activity: Activity){
            activity.startActivity(Intent(activity, PrayerQuranActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityPrayerQuranBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): QuranPresenter {
        return QuranPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val itemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.prayer_quran_chapter_recycler_divider
            )!!
        )
        viewBinding.recyclerView.addItemDecoration(itemDecoration)

        adapter = PrayerQuranAdapter(App.getInstance(), datas)
        viewBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
    }
    /**
     * Nullable because it is only assigned in initView, so calls go through ?.
     */
    private var adapter: PrayerQuranAdapter? = null

    override fun initData() {
        mPresenter.getQuran(
            getString(R.string.app_language)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.prayer_switch_open_tv -> {

            }
        }
    }

    override fun onGetQuranChapterSuccess(quranChapterInfos: BaseResult<List<QuranInfo>>) {
        // The list is cleared before the status check, so earlier chapters are dropped even when
        // the new result is unsuccessful.
        datas.clear()
        if (quranChapterInfos.resultStatus) {
            datas.addAll(quranChapterInfos.resultData)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onGetQuranChapterFail(throwable: Throwable) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Uses the Chinese name when LanguageUtil reports China and the transliterated name
        // otherwise. The position indexes datas directly, which matches the rows because the
        // adapter shares this list.
        val chapterName: String = if (LanguageUtil.getInstance().isInChina) {
            datas[position].nameZh
        } else {
            datas[position].nameTransliteration
        }

        // The full chapter list is passed along with the chosen id.
        PrayerQuranChapterActivity.newInstance(this, datas[position].id, chapterName, datas)
    }
}
