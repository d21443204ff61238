/*
 * Binds each temperature record to a row: hour:minute and month/day from its start time, body
 * temperature in the high field and ambient temperature in the low field. Values appear in Celsius
 * or, when the stored IS_TEMP_C flag is false, in Fahrenheit rounded to one decimal. Only row 0
 * shows the marker lines.
 */
package com.valrenor.freefit.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.utils.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TempBottomAdapter extends BaseQuickAdapter<FreeFitTempBean, BaseViewHolder> {
    public TempBottomAdapter(int layoutResId, List<FreeFitTempBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeFitTempBean item) {
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvHighValue = helper.getView(R.id.tvHighValue);
        TextView tvLowValue = helper.getView(R.id.tvLowValue);
        View viewLowPressureLine = helper.getView(R.id.viewLowPressureLine);
        View viewHighPressureLine = helper.getView(R.id.viewHighPressureLine);

        // Both branches set visibility because a recycled row may have been row 0 earlier.
        if (helper.getLayoutPosition() == 0) {
            viewHighPressureLine.setVisibility(View.VISIBLE);
            viewLowPressureLine.setVisibility(View.VISIBLE);
        } else {
            viewHighPressureLine.setVisibility(View.INVISIBLE);
            viewLowPressureLine.setVisibility(View.INVISIBLE);
        }

        tvTime.setText(DateUtils.getHourAndMinutes(item.getStartTimeInMillis()));
        tvDate.setText(DateUtils.getMonthAndDay(item.getStartTimeInMillis()));
        // Readings above 100 are treated as absent and shown as "---", while exactly 100 is still
        // displayed. The ambient field is GONE in both branches, so its text is never visible.
        if (item.getAmbTemp()>100){
            tvLowValue.setText("---");
            tvLowValue.setVisibility(View.GONE);
        }else {
            String sc = item.getAmbTemp() + mContext.getString(R.string.temp_unit_c);
            // Fahrenheit is C × 1.8 + 32 rounded half-up to one place, so 36.5 gives 97.7. The
            // Celsius path appends the raw value without rounding.
            tvLowValue.setText(Hawk.get("IS_TEMP_C", true) ? sc : BigDecimal.valueOf(item.getAmbTemp() * 1.8 + 32).setScale(1, RoundingMode.HALF_UP).toString() + mContext.getString(R.string.temp_unit_f));
            tvLowValue.setVisibility(View.GONE);
        }
        if (item.getBodyTemp()>100){
            tvHighValue.setText("---");
        }else {
            String sc = item.getBodyTemp() + mContext.getString(R.string.temp_unit_c);
            tvHighValue.setText(Hawk.get("IS_TEMP_C", true) ? sc : BigDecimal.valueOf(item.getBodyTemp() * 1.8 + 32).setScale(1, RoundingMode.HALF_UP).toString() + mContext.getString(R.string.temp_unit_f));
        }
    }
}
