/*
 * Binds sport names to a title list and colours the checked entry differently from the others.
 * getSelectSportBean returns that checked entry.
 */
package com.valrenor.freefit.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.sport.SportBean;

import java.util.List;

public class SportTitleAdapter extends BaseQuickAdapter<SportBean, BaseViewHolder> {

    public SportTitleAdapter(int layoutResId, List<SportBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportBean item) {
        TextView tvSportName = helper.getView(R.id.tvSportName);
        tvSportName.setText(item.getSportName());
        // Both colours are set on each bind so recycled rows drop a stale checked colour. getColor
        // with a theme argument needs API 23 or later.
        if (item.isChecked()) {
            tvSportName.setTextColor(mContext.getResources().getColor(R.color.deep, null));
        } else {
            tvSportName.setTextColor(mContext.getResources().getColor(R.color.color_333333, null));
        }
    }

    /**
     * Returns the first checked bean in list order, or null when the list is null, empty or has
     * nothing checked. If several are checked, the earliest one wins.
     */
    public SportBean getSelectSportBean() {
        if (getData() != null && getData().size() > 0) {
            for (SportBean sportBean : getData()) {
                if (sportBean.isChecked()) {
                    return sportBean;
                }
            }
        }
        return null;
    }
}
