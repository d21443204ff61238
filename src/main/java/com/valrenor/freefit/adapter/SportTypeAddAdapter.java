/*
 * Binds each sport to a row with its icon resource, its name and a fixed add icon on the right.
 * Apart from that icon, the code matches SportTypeAdapter.
 */
package com.valrenor.freefit.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.sport.SportBean;

import java.util.List;

public class SportTypeAddAdapter extends BaseQuickAdapter<SportBean, BaseViewHolder> {

    public SportTypeAddAdapter(int layoutResId, List<SportBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportBean item) {
        ImageView ivSportIcon = helper.getView(R.id.ivSportIcon);
        TextView tvSPortName = helper.getView(R.id.tvSPortName);
        ImageView ivRightAction = helper.getView(R.id.ivRightAction);

        ivSportIcon.setImageResource(item.getSportIcon());
        tvSPortName.setText(item.getSportName());
        // The right icon is fixed for this adapter and is not derived from the item.
        ivRightAction.setImageResource(R.mipmap.add);
    }
}
