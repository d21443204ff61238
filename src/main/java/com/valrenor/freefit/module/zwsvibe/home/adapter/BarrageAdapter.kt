/*
 * Binds each BarrageBean to an item_barrage row, showing its content and a colour swatch tinted
 * with its color, and sends taps on the text, clear and colour views to one CallBack with the
 * row's position. Until setCallBack is called, taps do nothing.
 */
package com.valrenor.freefit.module.zwsvibe.home.adapter

import android.app.Activity
import android.graphics.drawable.LayerDrawable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.module.zwsvibe.bean.BarrageBean

class BarrageAdapter(private val context: Activity, private val mDataset: List<BarrageBean>) :
    BaseQuickAdapter<BarrageBean, BaseViewHolder>(R.layout.item_barrage, mDataset) {

    /**
     * Single listener slot; setCallBack replaces any earlier one.
     */
    private var callBack: CallBack? = null

    init {
        mContext = context
    }
    override fun convert(helper: BaseViewHolder, item: BarrageBean) {
        val textTv = helper.getView<TextView>(R.id.item_barrage_text_tv)?:return
        val clearTv = helper.getView<TextView>(R.id.item_barrage_text_clear_tv)?:return
        val colorTv = helper.getView<TextView>(R.id.item_barrage_text_color_tv)?:return

        textTv.text = item.content
        println("jdoe----------------textcolor==${item.color}")
        // mutate gives this row its own drawable state, so tinting the icon_fill layer here does
        // not recolour the same drawable shown in other rows.
        val wrappedDrawable = AppCompatResources.getDrawable(mContext, R.drawable.item_barrage_text_icon)?.mutate() as LayerDrawable
        val fillDrawable = wrappedDrawable.findDrawableByLayerId(R.id.icon_fill)
        DrawableCompat.setTint(fillDrawable, item.color)
        colorTv.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null)

        clearTv.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it follows rows
            // that moved or were removed after binding.
            callBack?.callBackClear(helper.adapterPosition)
        }

        textTv.setOnClickListener {
            callBack?.callBackItem(helper.adapterPosition)
        }

        colorTv.setOnClickListener {
            callBack?.callBackColor(helper.adapterPosition)
        }
    }

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    interface CallBack {
        fun callBackClear(position: Int)
        fun callBackItem(position: Int)
        fun callBackColor(position: Int)
    }
}
