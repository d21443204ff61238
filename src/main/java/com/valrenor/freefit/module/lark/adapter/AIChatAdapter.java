/*
 * Renders a chat list in which each AIChatBean row shows one of three states: a user message, an
 * empty assistant reply, or an assistant reply with text. convert picks the state from getFromUser
 * and the content, while setDatas and addDatas replace or extend the list that BaseQuickAdapter
 * holds.
 */
package com.valrenor.freefit.module.lark.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.bean.AIChatBean;

import java.util.List;

public class AIChatAdapter extends BaseQuickAdapter<AIChatBean, BaseViewHolder> {

    public AIChatAdapter(int layoutResId, List<AIChatBean> data) {
        super(layoutResId, data);
    }

    /**
     * Every branch sets the visibility of all the row's views, so a recycled row never keeps a
     * view left showing by the item it displayed before.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AIChatBean item) {

        TextView responseTv = baseViewHolder.getView(R.id.item_ai_conversation_response_tv);
        TextView sendTv = baseViewHolder.getView(R.id.item_ai_conversation_send_tv);

        if (item.getFromUser()) {
            sendTv.setText(item.getContent());
            sendTv.setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.item_ai_conversation_response_ll).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.item_ai_conversation_empty_response_tv).setVisibility(View.GONE);
        } else {
            // A null or empty reply shows the placeholder view instead of the response block.
            if (item.getContent() == null || item.getContent().isEmpty()) {
                sendTv.setVisibility(View.GONE);
                baseViewHolder.getView(R.id.item_ai_conversation_response_ll).setVisibility(View.GONE);
                TextView emptyTv = baseViewHolder.getView(R.id.item_ai_conversation_empty_response_tv);
                emptyTv.setVisibility(View.VISIBLE);

            } else {
                responseTv.setText(item.getContent());
                sendTv.setVisibility(View.GONE);
                baseViewHolder.getView(R.id.item_ai_conversation_response_ll).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.item_ai_conversation_empty_response_tv).setVisibility(View.GONE);
            }

        }


    }


    public void setDatas(List<AIChatBean> datas) {
        setNewData(datas);
    }

    /**
     * Inserts at size minus one, so the new item lands just before the current last entry: with
     * three items it goes to index 2, and with none Math.max keeps the index at 0;
     * notifyDataSetChanged then rebinds every row.
     */
    public void addDatas(AIChatBean data) {
        addData(Math.max(0, getData().size() - 1),data);
        notifyDataSetChanged();
    }
}
