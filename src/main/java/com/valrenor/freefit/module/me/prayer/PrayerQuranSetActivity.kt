/*
 * Shows the Quran translations fetched by QuranSetPresenter as a single-choice list and saves the
 * chosen one's translationId in Hawk under "prayer_quran_set_translationId". initView wires the
 * RecyclerView, divider and adapter to the shared datas list, and initData then asks the presenter
 * for the translations. The success callback refills that list and marks the entry that matches
 * the saved id. Each tap moves the single selection and saves it at once, so there is no confirm
 * step.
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
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityPrayerQuranSetBinding
import com.valrenor.freefit.module.me.prayer.adapter.PrayerQuranSetAdapter
import com.valrenor.freefit.module.me.prayer.presenter.QuranSetPresenter
import com.valrenor.freefit.module.me.prayer.presenter.QuranSetPresenter.QuranSetView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.QuranTranslationsInfo
import com.orhanobut.hawk.Hawk

class PrayerQuranSetActivity : BaseActivity<QuranSetView, QuranSetPresenter, ViewBinding>(), QuranSetView,
        OnItemClickListener {
    /**
     * Lateinit and assigned only in getViewBinding, so initView and every later use depend on that
     * method having run first.
     */
    private lateinit var viewBinding : ActivityPrayerQuranSetBinding
    private var adapter: PrayerQuranSetAdapter? = null
    /**
     * The adapter is built on this same list instance, so the success callback clears and refills
     * it in place instead of replacing it.
     */
    private var datas : MutableList<QuranTranslationsInfo> = mutableListOf()

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityPrayerQuranSetBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): QuranSetPresenter {
        return QuranSetPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.recyclerView.layoutManager =
                LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
        )
        ContextCompat.getDrawable(
                this,
                R.drawable.prayer_quran_chapter_recycler_divider
        )?.let {
            dividerItemDecoration.setDrawable(
                    it
            )
        }
        viewBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        adapter =
                PrayerQuranSetAdapter(App.getInstance(), datas)
        viewBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
    }

    override fun initData() {
        mPresenter.getQuranTranslations()
    }

    override fun onGetQuranChapterSuccess(quranChapterInfos: BaseResult<List<QuranTranslationsInfo>>) {
        datas.clear()
        if (quranChapterInfos.resultStatus) {
            datas.addAll(
                    quranChapterInfos.resultData
            )
            // The default is 0 when nothing has been saved yet, so on a first visit only an entry
            // whose translationId is 0 gets marked; with 131 saved, only the row whose
            // translationId is 131 is selected.
            val id: Int? = Hawk.get(
                    "prayer_quran_set_translationId", 0
            )
            for (data in datas) {
                data.isSelected = (id != null && data.translationId == id)
            }
            // This runs only when resultStatus is true; on a false status the list has been
            // cleared but the adapter is not notified.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onGetQuranChapterFail(throwable: Throwable) {
    }

    /**
     * Inside this method adapter is the clicked BaseQuickAdapter parameter, which shadows the
     * field of the same name.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // indexOfFirst returns -1 when no row is selected, and getOrNull(-1) then yields null, so
        // a first tap only selects the tapped row.
        val index = datas.indexOfFirst { it.isSelected }
        if (index == position) {
            return
        }
        datas.getOrNull(index)?.isSelected = false
        datas[position].isSelected = true
        // Saved on every tap: with row 0 selected, tapping row 2 clears row 0, selects row 2,
        // stores row 2's translationId and redraws both rows.
        Hawk.put(
                "prayer_quran_set_translationId", datas[position].translationId
        )
        adapter?.notifyItemChanged(index)
        adapter?.notifyItemChanged(position)
    }

    companion object {
        /**
         * Starts the screen with a plain startActivity, so no result goes back to the caller.
         */
        @JvmStatic
        
        fun newInstance(activity: Activity) {
            activity.startActivity(
                    Intent(
                            activity,
                            PrayerQuranSetActivity::class.java
                    )
            )
        }
    }
}
