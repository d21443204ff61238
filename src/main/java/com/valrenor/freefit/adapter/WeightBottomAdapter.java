package com.valrenor.freefit.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.bean.WeightBean;
import com.valrenor.freefit.utils.DateUtils;

import java.util.List;

/**
 * Binds one weight entry per row, with time and date both taken from the entry's start time.
 */
public class WeightBottomAdapter extends BaseQuickAdapter<WeightBean, BaseViewHolder> {

    public WeightBottomAdapter(int layoutResId, List<WeightBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeightBean item) {
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvValue = helper.getView(R.id.tvValue);
        tvTime.setText(DateUtils.getHourAndMinutes(item.getStartTimeInMillis()));
        tvDate.setText(DateUtils.getMonthAndDay(item.getStartTimeInMillis()));
        // The value is shown as stored, with no unit text.
        tvValue.setText(String.valueOf(item.getWeight()));
    }
}
