/*
 * Binds each workout record to a list card. For every row it rereads the metric preference and the
 * user's nickname and avatar from Hawk and takes the last heart rate sample. The sport type code
 * then decides whether steps, pace or speed is shown. Duration is formatted by getTimeStr,
 * distance is divided by 1000 and scaled for imperial units, and Glide loads the avatar.
 */
package com.valrenor.freefit.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.utils.DataUtils;
import com.valrenor.freefit.utils.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class SportRecordAdapter extends BaseQuickAdapter<FreeFitSportRecord, BaseViewHolder> {

    /**
     * Reread from Hawk at the start of every bind, defaulting to true, so a changed preference
     * takes effect as soon as rows rebind.
     */
    private boolean IS_METRIC;

    public SportRecordAdapter(int layoutResId, List<FreeFitSportRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeFitSportRecord item) {

        IS_METRIC = Hawk.get("IS_METRIC", true);
        int alHeartRate = 0;
        // Only the last sample of the heart rate list is shown. A null or empty list leaves 0,
        // which later prints as "--", and Integer.parseInt throws NumberFormatException if that
        // entry is not a whole number.
        List<String> alHeart = item.getHeartRateList();
        if (alHeart != null && alHeart.size() > 0)
            alHeartRate = Integer.parseInt(alHeart.get(alHeart.size() - 1));

        float distance = item.getDistance();

        TextView tvDate = helper.getView(R.id.tvDate);
        ImageView ivHeadIcon = helper.getView(R.id.ivHeadIcon);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvSteps = helper.getView(R.id.tvSteps);
        TextView tvHeartRate = helper.getView(R.id.tvHeartRate);
        TextView tvDistance = helper.getView(R.id.tvDistance);
        TextView tvSportRecordType = helper.getView(R.id.tvSportRecordType);
        TextView tvCalorie = helper.getView(R.id.tvCalorie);
        TextView tvPace = helper.getView(R.id.tvPace);
        TextView tvUnit = helper.getView(R.id.tvUnit);
        tvCalorie.setText(mContext.getResources().getString(R.string.calorie) + ":" + item.getCalories() + " kcal");
        String month = mContext.getResources().getString(R.string.month);
        String day = mContext.getResources().getString(R.string.day);
        String step = mContext.getResources().getString(R.string.steps);
        String heartRate = mContext.getResources().getString(R.string.heart_rate);
        int steps = item.getSteps();
        tvSteps.setText(String.format("%s:%d", step, steps));
        // Types 13 and 12 show speed instead of steps. The speed text is built from getSpeed, and
        // only when getPace is non-null.
        if (item.getSportType() == 13 || item.getSportType() == 12) {
            if (item.getPace() != null) {
                String speed = item.getSpeed();
                double q = 0.00;
                if (!TextUtils.isEmpty(speed)) {
                    q = DataUtils.transDataStrToDou(speed);
                }
                if (IS_METRIC) {

                    tvPace.setText(mContext.getResources().getString(R.string.speed) + ":" + q + " " + mContext.getResources().getString(R.string.speedUnite));
                } else {

                    // An empty speed string stays 0.0. The imperial value multiplies by 0.62137
                    // and prints the raw double with no rounding, so 10 shows about 6.2137.
                    tvPace.setText(mContext.getResources().getString(R.string.speed) + ":" + (q * 0.62137) + " " + mContext.getResources().getString(R.string.speedMiUnite));
                }

            }

            tvSteps.setVisibility(View.GONE);

            tvPace.setVisibility(View.VISIBLE);
            tvCalorie.setVisibility(View.VISIBLE);
            tvHeartRate.setVisibility(View.VISIBLE);

        } else if (item.getSportType() == 3
                || item.getSportType() == 11
                || item.getSportType() == 9
                || item.getSportType() == 7) {
            // Types 3, 11, 9 and 7 show steps and pace together, and the pace text is the raw
            // getPace string.
            if (item.getPace() != null) {
                tvPace.setText(mContext.getResources().getString(R.string.pace) + ":" + item.getPace());
            }

            tvSteps.setVisibility(View.VISIBLE);

            tvPace.setVisibility(View.VISIBLE);
            tvCalorie.setVisibility(View.VISIBLE);
            tvHeartRate.setVisibility(View.VISIBLE);
        } else {

            // Every other type gets its pace text set but the pace view hidden, so only calorie
            // and heart rate appear beside the date, duration and distance.
            if (item.getPace() != null) {
                tvPace.setText(mContext.getResources().getString(R.string.pace) + ":" + item.getPace());

            }


            tvSteps.setVisibility(View.GONE);

            tvPace.setVisibility(View.GONE);
            tvCalorie.setVisibility(View.VISIBLE);
            tvHeartRate.setVisibility(View.VISIBLE);

        }

        tvDate.setText(DateUtils.formatTime(item.getStartTime(), "MM-dd"));

        // The type label view receives the formatted duration from getDuringTime, so 3725 becomes
        // "01:02:05".
        tvSportRecordType.setText(getTimeStr(item.getDuringTime()));

        if (alHeartRate != 0) {
            tvHeartRate.setText(String.format("%s:%d", heartRate, alHeartRate) + "bpm");
        } else {
            tvHeartRate.setText(String.format("%s:%s", heartRate, "--"));
        }


        // Distance is divided by 1000 and shown with two decimals: 2500 gives "2.50", or 2.5 ×
        // 0.62137 ≈ 1.553, shown as "1.55", for imperial. String.format follows the default
        // locale, so the separator can be a comma.
        double v = distance / 1000.0;
        if (IS_METRIC) {
            tvDistance.setText(String.format("%.2f", v));


            tvUnit.setText(R.string.miles);
        } else {

            tvDistance.setText(String.format("%.2f", v * 0.62137));


            tvUnit.setText(R.string.mile);
        }


        // Nickname and avatar URL are read from Hawk for every row. Glide falls back to the
        // default head icon when loading fails, and an empty URL skips Glide entirely.
        String userName = Hawk.get("USER_NICK_NAME", "");
        String headUrl = Hawk.get("AVATAR", "");
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(mContext).load(headUrl).error(R.mipmap.head_icon_foreground).into(ivHeadIcon);
        } else {
            ivHeadIcon.setImageResource(R.mipmap.head_icon_foreground);
        }

        tvUserName.setText(userName);
    }


    /**
     * Splits a count of seconds into hours, minutes and seconds and zero-pads each one below 10.
     * For example, 3725 becomes 1 h, 2 min and 5 s, giving "01:02:05". Hours are not capped, so
     * 360000 gives "100:00:00".
     */
    private String getTimeStr(long longTime) {
        long hour = longTime / 60 / 60;
        long minute = longTime / 60 % 60;
        long second = longTime % 60;
        String hourStr = String.valueOf(hour);
        String minuteStr = String.valueOf(minute);
        String secondStr = String.valueOf(second);
        if (minute < 10) {
            minuteStr = "0" + minuteStr;
        }
        if (hour < 10) {
            hourStr = "0" + hourStr;
        }
        if (second < 10) {
            secondStr = "0" + secondStr;
        }

        return hourStr + ":" + minuteStr + ":" + secondStr;
    }
}
