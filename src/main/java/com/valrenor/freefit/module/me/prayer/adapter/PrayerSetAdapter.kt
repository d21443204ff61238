/*
 * Renders prayer setting options. Each PrayerConfig supplies string resource ids for its name and
 * summary, plus an isSelected flag that controls a marker.
 */
package com.valrenor.freefit.module.me.prayer.adapter

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ItemPrayerSetBinding
import com.valrenor.freefit.module.me.prayer.util.PrayerConfig

class PrayerSetAdapter(
    context: Context,
    data: List<PrayerConfig>?
) : BaseQuickAdapter<PrayerConfig, BaseViewHolder>(R.layout.item_prayer_set, data) {

    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: PrayerConfig) {
        val binding = ItemPrayerSetBinding.bind(helper.itemView)
        // nameRes and summaryRes must be valid string resource ids, since getString throws on an
        // unknown id.
        binding.itemPrayerSetName.text = mContext.getString(item.nameRes)
        binding.itemPrayerSetSummary.text = mContext.getString(item.summaryRes)

        // INVISIBLE keeps the marker's space, so unselected rows line up with the selected one.
        if (item.isSelected) {
            binding.itemPrayerSetIv.visibility = View.VISIBLE
        } else {
            binding.itemPrayerSetIv.visibility = View.INVISIBLE
        }
    }
}
