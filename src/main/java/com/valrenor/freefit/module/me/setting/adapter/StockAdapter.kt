/*
 * Binds favorite stocks into swipeable item_stock rows. SwipeLayout views are recycled between
 * items, so each row's open or closed state is kept in the item's isOpen. A swipe listener
 * attached on every bind writes isOpen as the row starts opening or closing, and the next bind
 * closes any row whose item is not open. A click on the revealed bottom view only reports the
 * adapter position through the CallBack given to setCallBack.
 */
package com.valrenor.freefit.module.me.setting.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.net.bean.response.StockList
import com.daimajia.swipe.SwipeLayout

class StockAdapter(context: Context, data: MutableList<StockList.Stock>?) :
    BaseQuickAdapter<StockList.Stock, BaseViewHolder>(R.layout.item_stock, data) {

    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: StockList.Stock) {
        helper.getView<TextView>(R.id.item_stock_name_tv).text = item.stockName
        helper.getView<TextView>(R.id.item_stock_serial_number_tv).text = item.stockCode

        val priceTv = helper.getView<TextView>(R.id.item_stock_price_tv)
        val priceChangedTv = helper.getView<TextView>(R.id.item_stock_price_changed_tv)
        val swipeLayout = helper.getView<SwipeLayout>(R.id.swipe_container)

        priceTv.text = item.currentPrice
        priceChangedTv.text = item.chg
        // Change text that holds "-" colors the price with the decrease color and disables the
        // change view. Any other text uses the increase color and enables it.
        if (item.chg.contains("-")) {
            priceTv.setTextColor(mContext.getColor(R.color.stock_price_change_decrease_color))
            priceChangedTv.isEnabled = false
        } else {
            priceTv.setTextColor(mContext.getColor(R.color.stock_price_change_increase_color))
            priceChangedTv.isEnabled = true
        }
        //底部布局
        //设置 item 以 PullOut 方式滑出
        swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        // This closes a recycled layout that an earlier item left open. For an item marked open,
        // the layout stays as it is.
        if (!item.isOpen) {
            swipeLayout.close()
        }
        // If the layout has no bottom view, no click listener is set.
        swipeLayout.currentBottomView?.setOnClickListener {
            callBack?.callBack(helper.adapterPosition)
        }
        // Clearing first stops listeners from earlier binds, which hold earlier items, from
        // writing isOpen into the wrong stock.
        swipeLayout.removeAllSwipeListener()
        swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartOpen(layout: SwipeLayout) {
                item.isOpen = true
            }

            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}

            override fun onOpen(layout: SwipeLayout) {

            }

            override fun onStartClose(layout: SwipeLayout) {
                item.isOpen = false
            }

            override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}

            override fun onClose(layout: SwipeLayout) {
            }
        })
    }

    /**
     * 自定义回调
     */
    interface CallBack {
        fun callBack(position: Int)
    }

    private var callBack: CallBack? = null

    /**
     * 设置监听
     */
    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }
}
