/*
 * Lists the verses of a chapter, each row showing a label, the verse text, a play button and an
 * optional translation with its author. Taps on the play button go to the base adapter's item
 * click listener with the row's position. The button is hidden while MediaPlayerUtils reports
 * playing or pausing.
 */
package com.valrenor.freefit.module.me.prayer.adapter

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ItemPrayerQuranChapterBinding
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.net.bean.response.QuranChapterInfoList.QuranChapterInfo

class PrayerQuranChapterAdapter(
    context: Context,
    data: List<QuranChapterInfo>?
) : BaseQuickAdapter<QuranChapterInfo, BaseViewHolder>(R.layout.item_prayer_quran_chapter, data) {

    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: QuranChapterInfo) {
        val binding = ItemPrayerQuranChapterBinding.bind(helper.itemView)
        // The verse label comes from the row position, not from the item: quranId 2 at position 0
        // shows "2.1".
        binding.itemPrayerQuranChapterNumber.text = "${item.quranId}.${helper.layoutPosition + 1}"
        binding.itemPrayerQuranChapterOr.text = item.content

        binding.itemPrayerQuranChapterPlay.setOnClickListener {
            // The listener is used without a null check, so one must be set before a tap. The
            // position is read at tap time, not at bind time.
            onItemClickListener.onItemClick(this, binding.itemPrayerQuranChapterPlay, helper.layoutPosition)
        }

        // Visibility is decided only when a row is bound, so rows already on screen keep their
        // state until the adapter redraws them.
        if (MediaPlayerUtils.isPlaying() || MediaPlayerUtils.isPausing()) {
            binding.itemPrayerQuranChapterPlay.visibility = View.GONE
        } else {
            binding.itemPrayerQuranChapterPlay.visibility = View.VISIBLE
        }

        // Both translation views are shown or hidden together, and each branch sets them because
        // rows are reused.
        if (item.translation == null) {
            binding.itemPrayerQuranChapterAuth.visibility = View.GONE
            binding.itemPrayerQuranChapterTra.visibility = View.GONE
        } else {
            binding.itemPrayerQuranChapterAuth.visibility = View.VISIBLE
            binding.itemPrayerQuranChapterTra.visibility = View.VISIBLE
            binding.itemPrayerQuranChapterAuth.text = item.translation?.authorName
            binding.itemPrayerQuranChapterTra.text = item.translation?.translationContent
        }
    }
}
