/*
 * Lists translation choices by name and shows a marker on entries whose isSelected flag is true.
 * The selection is kept on the items themselves, not in the adapter.
 */
package com.valrenor.freefit.module.me.prayer.adapter

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ItemPrayerQuranSetBinding
import com.valrenor.freefit.net.bean.response.QuranTranslationsInfo

class PrayerQuranSetAdapter(
    context: Context,
    data: List<QuranTranslationsInfo>?
) : BaseQuickAdapter<QuranTranslationsInfo, BaseViewHolder>(R.layout.item_prayer_quran_set, data) {

    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: QuranTranslationsInfo) {
        val binding = ItemPrayerQuranSetBinding.bind(helper.itemView)
        binding.itemPrayerQuranSetName.text = item.translationName
        // INVISIBLE keeps the marker's space, so names stay aligned whether or not a row is
        // selected. Both cases are set because rows are reused.
        val visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        binding.itemPrayerQuranSetIv.setVisibility(visibility)
    }
}
