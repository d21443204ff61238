/*
 * Binds AISpeedTypeBean rows as a name and a round avatar, and marks the selected entry with a
 * different text colour and a visible background behind the avatar.
 */
package com.valrenor.freefit.module.lark.adapter;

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
    protected void convert(BaseViewHolder baseViewHolder, AISpeedTypeBean item) {
        TextView typeTv = baseViewHolder.getView(R.id.item_ai_speech_type_name_tv);
        typeTv.setText(item.getName());

        // Both branches set the colour and the visibility, so a recycled row does not keep the
        // highlight of a previously selected item.
        if (item.isSelect()){
            typeTv.setTextColor(mContext.getResources().getColor(R.color.deep, null));
            baseViewHolder.getView(R.id.item_ai_speech_type_head_bg_ll).setVisibility(View.VISIBLE);
        }else {
            typeTv.setTextColor(mContext.getResources().getColor(R.color.color_333333, null));
            baseViewHolder.getView(R.id.item_ai_speech_type_head_bg_ll).setVisibility(View.GONE);
        }

        // Glide crops the image to a circle and shows the head icon resource if loading fails.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.head_icon_foreground)
                .into((ImageView) baseViewHolder.getView(R.id.item_ai_speech_type_head_iv));
    }
}
