/*
 * Fills one row per Quran chapter with its id as the number, its transliterated name, a line
 * joining revelation place and verse count, and its Arabic name. All labels come from string
 * resources through mContext, which the constructor sets. The row text therefore follows the app's
 * locale.
 */
package com.valrenor.freefit.module.me.prayer.adapter

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ItemPrayerQuranBinding
import com.valrenor.freefit.net.bean.response.QuranInfo

class PrayerQuranAdapter(
    context: Context,
    data: List<QuranInfo>?
) : BaseQuickAdapter<QuranInfo, BaseViewHolder>(R.layout.item_prayer_quran, data) {

    init {
        mContext = context
    }

    override fun getItemViewType(position: Int): Int = 0

    override fun convert(helper: BaseViewHolder, item: QuranInfo) {
        val binding = ItemPrayerQuranBinding.bind(helper.itemView)
        binding.itemPrayerQuranNumber.text = item.id.toString()
        binding.itemPrayerQuranName.text = item.nameTransliteration
        val text1 = mContext.getString(R.string.prayer_quran_1)
        val text2 = mContext.getString(R.string.prayer_quran_2)
        val text3 = mContext.getString(R.string.prayer_quran_3)
        // A revelationPlace of 1 picks prayer_quran_1, and any other value, including 0, picks
        // prayer_quran_2.
        val revelationPlace = if (item.revelationPlace == 1) text1 else text2
        // With place 1 and 7 verses, this gives text1, then " - 7", then text3 with no space in
        // between.
        binding.itemPrayerQuranType.text = "$revelationPlace - ${item.verses}$text3"

        // When the app_language resource reads "ar", the separate Arabic name view is removed from
        // layout. Otherwise it is shown and filled, and both branches set visibility because rows
        // are reused.
        if ("ar" == mContext.getString(R.string.app_language)) {
            binding.itemPrayerQuranArabic.visibility = View.GONE
        } else {
            binding.itemPrayerQuranArabic.visibility = View.VISIBLE
            binding.itemPrayerQuranArabic.text = item.nameArabic
        }
    }
}
