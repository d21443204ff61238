/*
 * Binds stock search results into item_search_stock rows, showing name, code, price and change
 * text, with the change colored by its sign and an icon for whether the stock is already selected.
 * Tapping the icon does not change the item here. It only passes the row's adapter position to the
 * CallBack given to setCallBack, so the caller must update selected and refresh the row.
 */
package com.valrenor.freefit.module.me.setting.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.net.bean.response.StockList

class SearchStockAdapter(context: Context, data: MutableList<StockList.Stock>?) :
    BaseQuickAdapter<StockList.Stock, BaseViewHolder>(R.layout.item_search_stock, data) {

    /**
     * Sets the inherited mContext at construction so getColor in convert has a context to use.
     */
    init {
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: StockList.Stock) {

        helper.getView<TextView>(R.id.item_search_stock_name_tv).text = item.stockName
        helper.getView<TextView>(R.id.item_search_stock_serial_number_tv).text = item.stockCode
        helper.getView<TextView>(R.id.item_search_stock_price_tv).text = item.currentPrice

        val changedTv = helper.getView<TextView>(R.id.item_search_stock_price_changed_tv)
        changedTv.text = item.chg
        // The sign is read from the text: "-1.25%" takes the decrease color, while "+0.80%" or
        // "0.00" take the increase color.
        if (item.chg.contains("-")) {
            changedTv.setTextColor(mContext.getColor(R.color.stock_price_change_decrease_color))
        } else {
            changedTv.setTextColor(mContext.getColor(R.color.stock_price_change_increase_color))
        }
        //自选状态图标
        val stateIv = helper.getView<ImageView>(R.id.item_search_stock_state_iv)
        if (item.selected) {
            stateIv.setImageResource(R.mipmap.item_search_stock_sub_icon)
        } else {
            stateIv.setImageResource(R.mipmap.item_search_stock_add_icon)
        }
        stateIv.setOnClickListener {
            callBack?.callBack(helper.adapterPosition)
        }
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
