/*
 * Binds each blood pressure reading to one list row: its start time is shown as hour:minute and as
 * month/day, the systolic value goes in the high field and the diastolic value in the low field.
 * Only the row at layout position 0 shows the two pressure marker lines.
 */
package com.valrenor.freefit.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.utils.DateUtils;

import java.util.List;

public class BloodPressureBottomAdapter extends BaseQuickAdapter<FreeFitBloodPressure, BaseViewHolder> {
    public BloodPressureBottomAdapter(int layoutResId, List<FreeFitBloodPressure> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeFitBloodPressure item) {
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvHighValue = helper.getView(R.id.tvHighValue);
        TextView tvLowValue = helper.getView(R.id.tvLowValue);

        View viewLowPressureLine = helper.getView(R.id.viewLowPressureLine);
        View viewHighPressureLine = helper.getView(R.id.viewHighPressureLine);

        // Both branches set visibility because rows are recycled, and a view that was once row 0
        // would otherwise keep its lines. INVISIBLE, unlike GONE, keeps the space the lines take
        // up.
        if (helper.getLayoutPosition() == 0) {
            viewHighPressureLine.setVisibility(View.VISIBLE);
            viewLowPressureLine.setVisibility(View.VISIBLE);
        } else {
            viewHighPressureLine.setVisibility(View.INVISIBLE);
            viewLowPressureLine.setVisibility(View.INVISIBLE);
        }

        tvTime.setText(DateUtils.getHourAndMinutes(item.getStartTimeInMillis()));
        tvDate.setText(DateUtils.getMonthAndDay(item.getStartTimeInMillis()));
        tvHighValue.setText(String.valueOf(item.getSystolicPressure()));
        tvLowValue.setText(String.valueOf(item.getDiastolicPressure()));
    }
}
