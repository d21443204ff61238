/*
 * Binds each heart rate record to a list row, showing the hour:minute and month/day of its
 * timestamp and the heart value as plain text.
 */
package com.valrenor.freefit.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.utils.DateUtils;

import java.util.List;

public class HeartBottomAdapter extends BaseQuickAdapter<FreeFitHeartBean, BaseViewHolder> {
    public HeartBottomAdapter(int layoutResId, List<FreeFitHeartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeFitHeartBean item) {
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvValue = helper.getView(R.id.tvValue);

        // This bean's time comes from getTimeMillis, not the start-time getter the other reading
        // adapters use, and both date fields derive from it.
        tvTime.setText(DateUtils.getHourAndMinutes(item.getTimeMillis()));
        tvDate.setText(DateUtils.getMonthAndDay(item.getTimeMillis()));
        tvValue.setText(String.valueOf(item.getHeart()));
    }
}
