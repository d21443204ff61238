/*
 * Shows each File of the given list as a swipeable row labelled with its file name. Row taps and
 * delete taps are passed to the CallBack given to setCallBack, along with the row's adapter
 * position, and nothing is reported until one is set. A swipe listener on each row records which
 * position is open.
 */
package com.valrenor.freefit.module.phoneCase.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ItemRecordBinding
import com.daimajia.swipe.SwipeLayout
import java.io.File

class RecordAdapter(private val context: Activity, private val mDataset: List<File>):
    BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_record,mDataset) {

    init {
        mContext = context
    }

    /**
     * 回调
     */
    interface CallBack {
        /**
         * 回调item点击
         */
        fun callBackItem(position: Int)
        fun callBackDelete(position: Int)
    }

    //回调
    private var callBack: CallBack? = null
    /**
     * Replaces any earlier callback, so only one listener is held at a time.
     */
    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack

    }

    // Adapter position of the currently opened swipe item, -1 if none
    private var openIndex = -1

    override fun convert(helper: BaseViewHolder, item: File) {
        val binding = ItemRecordBinding.bind(helper.itemView)
        with(binding){
            itemNameTv.text = item.name;
            contentLl.setOnClickListener {
                // A tap on an open row only closes it, so the item callback fires only for rows
                // that are closed.
                if (swipeLayout.openStatus == SwipeLayout.Status.Open) {
                    swipeLayout.close();
                } else {
                    // The position is read at click time rather than bind time, so it follows
                    // later inserts and removals; RecyclerView reports -1 if the row is no longer
                    // bound.
                    callBack?.callBackItem(helper.adapterPosition)
                }
            }
            itemDeleteTv.setOnClickListener {
                callBack?.callBackDelete(helper.adapterPosition)
            }
            itemShareTv.setOnClickListener {

            }
            swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onStartOpen(layout: SwipeLayout?) {}
                override fun onOpen(layout: SwipeLayout?) {
                    openIndex = helper.adapterPosition
                }
                override fun onStartClose(layout: SwipeLayout?) {}
                override fun onClose(layout: SwipeLayout?) {
                    openIndex = -1
                }
                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}
                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}
            })
        }
    }

}
