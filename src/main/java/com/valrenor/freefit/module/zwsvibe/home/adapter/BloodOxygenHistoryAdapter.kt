/*
 * Shows each blood-oxygen sample as a history row with its date, time and percentage. The value is
 * coloured against high and low limits that are read from Hawk each time a row binds. setData
 * swaps in a whole new list. Every row reports the same view type.
 */
package com.valrenor.freefit.module.zwsvibe.home.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean
import com.valrenor.freefit.utils.DateUtils
import com.orhanobut.hawk.Hawk

class BloodOxygenHistoryAdapter(context: Context, data: List<FreeFitBloodOxygenBean>) :
    BaseQuickAdapter<FreeFitBloodOxygenBean, BaseViewHolder>(R.layout.item_heart_rate_history, data) {

    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: FreeFitBloodOxygenBean) {
        val dateTv = helper.getView<TextView>(R.id.item_heart_rate_date_tv)?:return
        val timeTv = helper.getView<TextView>(R.id.item_heart_rate_time_tv)?:return
        val valueTv = helper.getView<TextView>(R.id.item_heart_rate_value_tv)?:return
        dateTv.text = DateUtils.formatTime(item.startTimeInMillis, "yyyy/MM/dd")
        timeTv.text = DateUtils.formatTime(item.startTimeInMillis, "HH:mm:ss")
        valueTv.text = item.bloodOxygen.toString() + " %"

        // Limits are read for every row, with defaults 98 and 85, so a changed setting shows on
        // the next rebind.
        val highValue = Hawk.get("blood_oxygen_high_value", 98)
        val lowValue = Hawk.get("blood_oxygen_low_value", 85)
        // High is checked first, so it wins if the limits overlap. With the defaults, 98 is red,
        // 85 is amber and 90 is normal. A stored high of exactly 94 or a low of exactly 69 turns
        // that branch off.
        when {
            item.bloodOxygen >= highValue && highValue != 94 -> {
                // Out of range - High
                valueTv.setTextColor(Color.parseColor("#FF0000"))
            }

            item.bloodOxygen <= lowValue && lowValue != 69 -> {
                // Out of range - Low
                valueTv.setTextColor(Color.parseColor("#FFB300"))
            }

            else -> {
                // Normal
                valueTv.setTextColor(mContext.getColor(R.color.heart_rate_history_text_nor_color))
            }
        }
    }

    fun setData(data: List<FreeFitBloodOxygenBean>) {
        replaceData(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
