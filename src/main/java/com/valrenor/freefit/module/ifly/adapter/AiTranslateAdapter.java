/*
 * Binds each AiTranslateBean of the conversation list to a row, putting the sent text in the send
 * view and its translation in the response view; setDatas replaces the whole list and addDatas
 * inserts one item.
 */
package com.valrenor.freefit.module.ifly.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.bean.AiTranslateBean;

import java.util.List;

/**
 * 对话列表适配器
 */
public class AiTranslateAdapter  extends BaseQuickAdapter<AiTranslateBean,BaseViewHolder> {

    public AiTranslateAdapter(int layoutResId, List<AiTranslateBean> mDatas) {
        super(layoutResId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiTranslateBean bean) {
        TextView rspTv=helper.getView(R.id.item_ai_conversation_response_tv);

        ((TextView)helper.getView(R.id.item_ai_conversation_send_tv)).setText(bean.getContent());
        rspTv.setText(bean.getTranslateContent());
    }

    public void setDatas(List<AiTranslateBean> mDatas) {
        setNewData(mDatas);
    }

    /**
     * 添加一条数据
     */
    public void addDatas(AiTranslateBean aiTranslateBean) {
        // Index size()-1 puts the new item before the current last one, so A,B becomes A,new,B.
        addData(getData().size()-1,aiTranslateBean);
        notifyDataSetChanged();
    }
}
