/*
 * Shows each holiday as a row with its name and date, using a quick-adapter base that inflates
 * item_prayer_hijri_holidays. The constructor list and any list later passed to updateData are
 * stored in a private field and also handed to the base adapter, which draws the rows.
 */
package com.valrenor.freefit.module.me.prayer.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ItemPrayerHijriHolidaysBinding
import com.valrenor.freefit.module.me.prayer.bean.HijriHolidays

class HijriHolidaysAdapter(
    context: Context,
    holidays: List<HijriHolidays>
) : BaseQuickAdapter<HijriHolidays, BaseViewHolder>(
    R.layout.item_prayer_hijri_holidays, holidays
) {

    private var holidays: List<HijriHolidays>

    init {
        mContext = context
        this.holidays = holidays
    }

    override fun getItemViewType(position: Int): Int {
        // 总是只有一个类型
        return 0
    }

    override fun convert(helper: BaseViewHolder, item: HijriHolidays) {
        val binding = ItemPrayerHijriHolidaysBinding.bind(helper.itemView)

        binding.run {
            itemPrayerHolidaysNameTv.text = item.holidayName
            itemPrayerHolidaysDateTv.text = item.date
        }
    }

    /**
     * Replaces the shown list. setNewData refreshes the rows, and the private field is reassigned
     * so it still refers to the same list.
     */
    fun updateData(newData: List<HijriHolidays>) {
        this.holidays = newData
        setNewData(newData)
    }
}
