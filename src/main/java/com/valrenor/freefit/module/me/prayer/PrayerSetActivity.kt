/*
 * Lets the user choose one PrayerConfig entry and returns RESULT_OK to the caller's
 * ActivityResultLauncher once the choice is confirmed. initData marks the entry whose name equals
 * the Hawk value "prayer_set_name", which defaults to "MWL". Item taps only move the isSelected
 * flag in memory. The Done button writes the selected name back to Hawk, sets RESULT_OK and
 * finishes. Leaving through the toolbar saves nothing and sets no result.
 */
package com.valrenor.freefit.module.me.prayer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.OnClickListener
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityPrayerSetBinding
import com.valrenor.freefit.module.me.prayer.adapter.PrayerSetAdapter
import com.valrenor.freefit.module.me.prayer.util.PrayerConfig
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter.EmptyView
import com.orhanobut.hawk.Hawk

class PrayerSetActivity : BaseActivity<EmptyView, EmptyPresenter, ViewBinding>(), EmptyView, OnItemClickListener,
        OnClickListener {
    private lateinit var viewBinding : ActivityPrayerSetBinding
    /**
     * Holds PrayerConfig.entries directly, so the isSelected flags live on the enum constants
     * themselves and outlast this screen; initData resets them from Hawk each time the screen
     * opens.
     */
    private lateinit var datas: List<PrayerConfig>
    private var adapter: PrayerSetAdapter? = null

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityPrayerSetBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.prayerSetDoneTv.setOnClickListener(this)
    }

    override fun initData() {
        datas =
                PrayerConfig.entries
        val set: String? =
                Hawk.get(
                        "prayer_set_name", "MWL"
                )
        // Matching is by enum name: a stored "MWL" selects the MWL constant, while a stored name
        // that matches no entry leaves every flag false.
        datas.forEach { it.isSelected = (it.name == set) }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter =
                PrayerSetAdapter(App.getInstance(), datas)
        viewBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.prayer_set_done_tv -> {
                // When no entry is selected, nothing is written to Hawk, but RESULT_OK is still
                // returned.
                val index = datas.indexOfFirst { it.isSelected }
                datas.getOrNull(index)?.let { Hawk.put("prayer_set_name", it.name) }
                setResult(RESULT_OK)
                finish()
            }

            else -> {}
        }
    }

    /**
     * The adapter parameter shadows the field, and unlike the translation screen nothing is saved
     * here until Done is pressed.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val index = datas.indexOfFirst { it.isSelected }
        if (index == position) {
            return
        }
        datas.getOrNull(index)?.isSelected = false
        datas[position].isSelected = true
        adapter?.notifyItemChanged(index)
        adapter?.notifyItemChanged(position)
    }

    companion object {
        @JvmStatic
        
        fun newInstance(
                activity: Activity, launcher:
                        ActivityResultLauncher<Intent>
        ) {
            launcher.launch(
                    Intent(
                            activity,
                            PrayerSetActivity::class.java
                    )
            )
        }
    }
}
