/*
 * Binds each blood sugar reading to a list row, showing its start time as hour:minute and
 * month/day plus the reading divided by ten.
 */
package com.valrenor.freefit.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.utils.DateUtils;

import java.util.List;

public class BloodSugarBottomAdapter extends BaseQuickAdapter<FreeFitBloodSugarBean, BaseViewHolder> {

    public BloodSugarBottomAdapter(int layoutResId, List<FreeFitBloodSugarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeFitBloodSugarBean item) {
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvValue = helper.getView(R.id.tvValue);
        tvTime.setText(DateUtils.getHourAndMinutes(item.getStartTimeInMillis()));
        tvDate.setText(DateUtils.getMonthAndDay(item.getStartTimeInMillis()));
        // Dividing by 10.0 keeps the fraction, so 56 shows as "5.6" and 50 as "5.0", in Java's
        // default double-to-string form.
        tvValue.setText(item.getBloodSugar() / 10.0 + "");
    }
}
