/*
 * Binds each sport to a row showing its icon resource, its name and a fixed cut icon on the right.
 * It differs from SportTypeAddAdapter only in that right-hand icon.
 */
package com.valrenor.freefit.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.sport.SportBean;

import java.util.List;

public class SportTypeAdapter extends BaseQuickAdapter<SportBean, BaseViewHolder> {

    public SportTypeAdapter(int layoutResId, List<SportBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportBean item) {
        ImageView ivSportIcon = helper.getView(R.id.ivSportIcon);
        TextView tvSPortName = helper.getView(R.id.tvSPortName);
        ImageView ivRightAction = helper.getView(R.id.ivRightAction);

        ivSportIcon.setImageResource(item.getSportIcon());
        tvSPortName.setText(item.getSportName());
        // The right action icon is the same for every row and does not depend on any field of the
        // bean.
        ivRightAction.setImageResource(R.mipmap.cut);
    }
}
