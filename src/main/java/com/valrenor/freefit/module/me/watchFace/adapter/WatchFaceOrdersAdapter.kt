/*
 * Lists watch face purchase orders, each row showing its state, name, price and time, plus a
 * view-details button. For each row, convert uses tradeState to choose the state label, its
 * selected state and which timestamp to show. Taps on view details go to onItemClickListener with
 * the row's position. setData replaces the list and redraws everything.
 */
package com.valrenor.freefit.module.me.watchFace.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.module.me.watchFace.viewModel.WatchFaceOrderViewModel

class WatchFaceOrdersAdapter(context: Context, data: MutableList<WatchFaceOrderViewModel>) :
    BaseQuickAdapter<WatchFaceOrderViewModel, BaseViewHolder>(R.layout.item_watch_face_orders, data) {

    init {
        this.mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: WatchFaceOrderViewModel) {
        //TradeState
        val itemTradeStateTv = helper.getView<TextView>(R.id.item_watch_face_orders_trade_state_tv)
        //Name
        val itemNameTv = helper.getView<TextView>(R.id.item_watch_face_orders_name_tv)
        //Price
        val itemPriceTv = helper.getView<TextView>(R.id.item_watch_face_orders_price_tv)
        //Time
        val itemTimeTv = helper.getView<TextView>(R.id.item_watch_face_orders_time_tv)
        //View details
        val itemViewDetailsTv =
            helper.getView<TextView>(R.id.item_watch_face_orders_view_details_tv)

        // Only 0 counts as incomplete, with an unselected label and createTime. Any other value,
        // including unexpected ones, is shown as complete with successTime.
        if (item.tradeState == 0) {
            // isSelected toggles the label's selected state, which state-list resources can key
            // on.
            itemTradeStateTv.isSelected = false
            itemTradeStateTv.text=mContext.getString(R.string.item_watch_face_order_incomplete_title)
            itemTimeTv.text = item.createTime
        } else {
            itemTradeStateTv.isSelected = true
            itemTradeStateTv.text=mContext.getString( R.string.item_watch_face_order_complete_title)
            itemTimeTv.text = item.successTime
        }
        // Name and price are shown exactly as given, with no formatting.
        itemNameTv.text = item.commodityName
        itemPriceTv.text = item.price

        // The position is read when the tap happens, and onItemClickListener must already be set.
        itemViewDetailsTv.setOnClickListener {
            itemViewDetailsTv.let {
                onItemClickListener.onItemClick(this, it, helper.layoutPosition)
            }
        }

    }

    fun setData(data: MutableList<WatchFaceOrderViewModel>) {
        replaceData(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
