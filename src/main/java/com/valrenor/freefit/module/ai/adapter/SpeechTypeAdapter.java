/*
 * Fills rows for selectable speech types, each showing a name and a round avatar loaded from a
 * URL. The selected item gets a different text colour and a visible background behind its avatar.
 * Unselected items revert both.
 */
package com.valrenor.freefit.module.ai.adapter;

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
        TextView nameTv = helper.getView(R.id.item_ai_speech_type_name_tv);
        nameTv.setText(item.getName());
        // Both branches set colour and visibility, because a recycled row would otherwise keep the
        // previous item's selection look.
        if (item.isSelect()) {
            nameTv.setTextColor(mContext.getResources().getColor(R.color.deep, null));
            helper.getView(R.id.item_ai_speech_type_head_bg_ll).setVisibility(View.VISIBLE);
        } else {
            nameTv.setTextColor(mContext.getResources().getColor(R.color.color_333333, null));
            helper.getView(R.id.item_ai_speech_type_head_bg_ll).setVisibility(View.GONE);
        }
        // The avatar is cropped to a circle, and the local head icon replaces it when loading
        // fails.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.head_icon_foreground)
                .into((ImageView) helper.getView(R.id.item_ai_speech_type_head_iv));
    }
}
