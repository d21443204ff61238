/*
 * Binds each DeviceFunctionBean to the TextView in item_device_function, showing its name with its
 * icon drawn above the text. Taps on that text go to the adapter's item click listener. setData
 * replaces the whole list at once.
 */
package com.valrenor.freefit.module.zwsvibe.device.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.module.zwsvibe.device.bean.DeviceFunctionBean

class DeviceFunctionAdapter(mContext:Context ,data: MutableList<DeviceFunctionBean>)
    : BaseQuickAdapter<DeviceFunctionBean, BaseViewHolder>(R.layout.item_device_function,data) {
    init {
        this.mContext = mContext
    }
    override fun convert(helper: BaseViewHolder, item: DeviceFunctionBean) {
        // If the row layout has no such TextView, the row is left unbound.
        val tv = helper.getView<TextView?>(R.id.item_device_function_tv) ?: return
        tv.text = item.name
        val drawable = mContext.getDrawable(item.resId)
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)

        tv.setOnClickListener {
            // layoutPosition is read when the tap happens, so it gives the row's current place
            // rather than its place when it was bound.
            onItemClickListener.onItemClick(
                this@DeviceFunctionAdapter,
                tv,
                helper.layoutPosition
            )
        }

    }
    fun setData(data: MutableList<DeviceFunctionBean>){
        replaceData(data)
        notifyDataSetChanged()
    }

    /**
     * Every row has the same view type, so any holder can be reused for any item.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
