/*
 * Shows one Hijri month per row, each drawn by the HijriCalendarView in item_prayer_hijri_month.
 * Callers pass (year, month) pairs to submitMonths. onBindViewHolder then reads the pair at the
 * row's position and hands it to setHijriMonth, along with the day-click callback given at
 * construction.
 */
package com.valrenor.freefit.module.me.prayer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valrenor.freefit.R
import com.valrenor.freefit.module.me.prayer.bean.HijriDay
import com.valrenor.freefit.module.me.prayer.util.HijriCalendarView

class HijriMonthAdapter(
    private val onDayClick: (HijriDay) -> Unit
) : RecyclerView.Adapter<HijriMonthAdapter.MonthViewHolder>() {

    /**
     * Each pair is (year, month), kept in the order the rows appear.
     */
    private val months = mutableListOf<Pair<Int, Int>>()

    inner class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The row layout must contain a view with id hijriView, or the non-null assertion throws
        // when the holder is created.
        private val gridView: HijriCalendarView = view.findViewById(R.id.hijriView)!!

        fun bind(year: Int, month: Int) {
            gridView.setHijriMonth(year, month, onDayClick)
        }
    }

    fun submitMonths(list: List<Pair<Int, Int>>) {
        months.clear()
        months.addAll(list)
        // The whole list is swapped with no diffing, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_prayer_hijri_month, parent, false)
        return MonthViewHolder(view)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val (year, month) = months[position]
        holder.bind(year, month)
    }

    override fun getItemCount() = months.size
}
