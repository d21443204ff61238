/*
 * Shows each heart-rate sample as a history row with its date, time and bpm value. The value is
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
import com.valrenor.freefit.device.bean.FreeFitHeartBean
import com.valrenor.freefit.utils.DateUtils
import com.orhanobut.hawk.Hawk

class HeartRateHistoryAdapter(context: Context, data: List<FreeFitHeartBean>) :
    BaseQuickAdapter<FreeFitHeartBean, BaseViewHolder>(R.layout.item_heart_rate_history, data) {

    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: FreeFitHeartBean) {
        val dateTv = helper.getView<TextView>(R.id.item_heart_rate_date_tv)?:return
        val timeTv = helper.getView<TextView>(R.id.item_heart_rate_time_tv)?:return
        val valueTv = helper.getView<TextView>(R.id.item_heart_rate_value_tv)?:return
        dateTv.text = DateUtils.formatTime(item.timeMillis, "yyyy/MM/dd")
        timeTv.text = DateUtils.formatTime(item.timeMillis, "HH:mm:ss")
        valueTv.text = item.heart.toString() + " " + mContext.getString(R.string.unit_bpm)

        // Limits are read for every row, with defaults 120 and 60, so a changed setting shows on
        // the next rebind.
        val highValue = Hawk.get("heart_rate_high_value", 120)
        val lowValue = Hawk.get("heart_rate_low_value", 60)
        // High is checked first, so it wins if the limits overlap. With the defaults, 120 is red,
        // 60 is amber and 80 is normal. A stored high of exactly 251 or a low of exactly 29 turns
        // that branch off.
        when {
            item.heart >= highValue && highValue != 251 -> {
                // Out of range - High
                valueTv.setTextColor(Color.parseColor("#FF0000"))
            }

            item.heart <= lowValue && lowValue != 29 -> {
                // Out of range - Low
                valueTv.setTextColor(Color.parseColor("#FFB300"))
            }

            else -> {
                // Normal
                valueTv.setTextColor(mContext.getColor(R.color.heart_rate_history_text_nor_color))
            }
        }
    }

    fun setData(data: List<FreeFitHeartBean>) {
        replaceData(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
