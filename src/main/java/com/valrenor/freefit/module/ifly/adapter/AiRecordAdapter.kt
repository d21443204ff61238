/*
 * Lists saved records by file name in swipe-to-reveal rows. A tap on the name and a tap on the
 * revealed bottom view both go to the one item click listener, told apart by the view passed with
 * the position. Each row's open state is stored on its bean, so after rebinding only rows marked
 * open stay unclosed.
 */
package com.valrenor.freefit.module.ifly.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.ItemAiRecordBinding
import com.valrenor.freefit.module.ifly.bean.AINamesBean
import com.daimajia.swipe.SwipeLayout

class AiRecordAdapter(context: Context, data: List<AINamesBean>) :
    BaseQuickAdapter<AINamesBean, BaseViewHolder>(R.layout.item_ai_record, data) {
    /**
     * Sets the base adapter's mContext from the constructor argument.
     */
    init {
        mContext = context
    }

    /**
     * Every row uses the same single layout type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun convert(helper: BaseViewHolder, item: AINamesBean) {
        val binding = ItemAiRecordBinding.bind(helper.itemView)

        binding.itemAiRecordNameTv.text = item.fileName

        binding.itemAiRecordNameTv.setOnClickListener {
            onItemClickListener.onItemClick(this,binding.itemAiRecordNameTv,helper.layoutPosition)
        }

        binding.swipeContainer.showMode = SwipeLayout.ShowMode.PullOut
        // This only closes rows; a bean marked open is not reopened here, and the row keeps
        // whatever state it already has.
        if (!item.isOpen) binding.swipeContainer.close()
        // The bottom view may be null, in which case no delete tap is wired; the listener reports
        // itemAiRecordDeleteIv as the clicked view, even though it is attached to the bottom view.
        binding.swipeContainer.currentBottomView?.setOnClickListener {
            onItemClickListener.onItemClick(this,binding.itemAiRecordDeleteIv,helper.layoutPosition)
        }

        // Drops listeners from earlier binds, so a reused row updates only the bean it now shows.
        binding.swipeContainer.removeAllSwipeListener()
        binding.swipeContainer.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onClose(layout: SwipeLayout) {
            }

            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {

            }

            // The flag changes as the swipe starts, not when it completes.
            override fun onStartOpen(layout: SwipeLayout) {
                item.isOpen = true

            }

            override fun onOpen(layout: SwipeLayout) {
            }

            override fun onStartClose(layout: SwipeLayout) {
                item.isOpen = false

            }

            override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {

            }
        })
    }

    /**
     * Replaces the adapter data and then forces a full redraw.
     */
    fun setData(data: List<AINamesBean>) {
        replaceData(data)
        notifyDataSetChanged()
    }

}
