/*
 * Binds AISpeedTypeBean items into rows that show a name and a circular avatar loaded by Glide
 * from the bean's image URL. The selected item gets a different text colour and a visible
 * head-background layout.
 */
package com.valrenor.freefit.module.ifly.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.bean.AISpeedTypeBean;

import java.util.List;

public class SpeechTypeAdapter extends BaseQuickAdapter<AISpeedTypeBean, BaseViewHolder> {
    public SpeechTypeAdapter(int layoutResId, List<AISpeedTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AISpeedTypeBean item) {
        TextView view = helper.getView(R.id.item_ai_speech_type_name_tv);
        view.setText(item.getName());
        // Both branches set the colour and the visibility because recycled rows keep whatever the
        // previous item set.
        if (item.isSelect()){
            view.setTextColor(mContext.getResources().getColor(R.color.deep,null));
            helper.getView(R.id.item_ai_speech_type_head_bg_ll).setVisibility(View.VISIBLE);
        }else {
            view.setTextColor(mContext.getResources().getColor(R.color.color_333333,null));
            helper.getView(R.id.item_ai_speech_type_head_bg_ll).setVisibility(View.GONE);
        }
        // If the image fails to load, the head_icon_foreground mipmap is shown in its place.
        Glide.with(mContext).load(item.getImgUrl())
                .apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.head_icon_foreground)
                .into((ImageView) helper.getView(R.id.item_ai_speech_type_head_iv));
    }
}
