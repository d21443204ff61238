/*
 * Computes summary figures for a list of daily step records and writes them into six text views,
 * with distance units chosen by the metric preference. initView finds the views and sets the unit
 * labels. requestData then fetches the week list from the hosting StatisticsSportActivity when the
 * argument is 0. setViewData takes the step goal from stored preferences or the newest user row,
 * counts days that reach it, and derives the totals, averages and distances.
 */
package com.valrenor.freefit.module.record.fragmnet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseFragment;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.databinding.FragmentRecordSportBinding;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.record.StatisticsSportActivity;
import com.valrenor.freefit.utils.Constants;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class StatisticsSportFragment extends BaseFragment {

    public static final String ARG_PARAM = "arg_param";
    private int arg;
    private FragmentRecordSportBinding viewBinding;
    private TextView tvGoodDays;
    private TextView tvAvgSteps;
    private TextView tvAvgCalorie;
    private TextView tvTotalDistance;
    private TextView tvDailyAvgDistance;
    private TextView tvTotalSteps;
    private TextView tvTotalDistanceUnit;
    private TextView tvAvgDailyDistanceUnit;
    /**
     * Read in initView with a default of true. It picks both the unit labels and whether the
     * distances are multiplied by Constants.MILE.
     */
    private boolean IS_METRIC;

    public StatisticsSportFragment() {
    }

    public static StatisticsSportFragment newInstance(int param1) {
        StatisticsSportFragment fragment = new StatisticsSportFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        viewBinding = FragmentRecordSportBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    @Override
    protected void initView(View view) {
        //Good Days


        tvGoodDays = view.findViewById(R.id.tvDeepSleepTime);
        //Daily Avg. Steps
        tvAvgSteps = view.findViewById(R.id.tvLightSleepTime);
        //Avg. Calorie/Day
        tvAvgCalorie = view.findViewById(R.id.tvAwakeTime);
        //Total Distance
        tvTotalDistance = view.findViewById(R.id.tv_total_distance);
        //Daily Average Distance
        tvDailyAvgDistance = view.findViewById(R.id.tv_daily_average_distance);
        //Total Steps
        tvTotalSteps = view.findViewById(R.id.tv_total_steps);

        tvTotalDistanceUnit = view.findViewById(R.id.tvTotalDistanceUnit);
        tvAvgDailyDistanceUnit = view.findViewById(R.id.tvAvgDailyDistanceUnit);
        IS_METRIC = Hawk.get("IS_METRIC", true);
        if(IS_METRIC){
            tvTotalDistanceUnit.setText(getString(R.string.total_distance_km));
            tvAvgDailyDistanceUnit.setText(getString(R.string.avg_daily_distance_km));
        }else{
            tvTotalDistanceUnit.setText(getString(R.string.total_distance_mi));
            tvAvgDailyDistanceUnit.setText(getString(R.string.avg_daily_distance_mi));
        }
    }

    @Override
    public void requestData() {
        arg = getArguments().getInt(ARG_PARAM);
        // Only argument 0 loads data. Cases 1 and 2 do nothing, so those pages keep whatever the
        // layout shows.
        switch (arg) {
            case 0:
                // This cast requires the host activity to be a StatisticsSportActivity.
                List<FreeFitStepsBean> listWeek= ((StatisticsSportActivity)getActivity()).getWeekList();
                // An empty week list skips setViewData, so the views keep their layout text rather
                // than showing zeros.
                if(listWeek.size()>0){
                    setViewData(listWeek,0);
                }

                break;
            case 1:

                break;
            case 2:

                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public void setViewData(List<FreeFitStepsBean> list,int i) {
        // The newest user row, by descending id, gives the fallback goal. With no user rows the
        // goal stays 0, so every day with non-negative steps counts as a good day.
        List<FreeFitUserInfo> listUser = DBManager.INSTANCE.getMFreeFitUserInfoManager().getQueryBuilder().orderDesc(FreeFitUserInfoDao.Properties.Id).list();
        int stepGoal = 0;
        if (listUser.size() > 0) {
            FreeFitUserInfo info = listUser.get(0);
            // The stored target defaults to 8000 when absent. Only a stored 0 falls back to the
            // user row's goal.
            stepGoal = Hawk.get("target_step", 8000);
            if (stepGoal == 0)
                stepGoal = info.getStepGoal();
        }

        if (list.size() == 0) {

            tvGoodDays.setText(0 + "");

            tvAvgSteps.setText(0 + "");
            tvAvgCalorie.setText(0 + "");
            tvTotalDistance.setText(0 + "");
            tvDailyAvgDistance.setText(0 + "");
            tvTotalSteps.setText(0 + "");

        } else {

            int goalValue = stepGoal;
            int goodDays = 0;
            int totalCalStep = 0;
            int totalSteps = 0;
            int totalDistance = 0;
            // For example, with a goal of 8000 and days of 9000, 5000 and 12000 steps, goodDays is
            // 2 and totalSteps is 26000.
            for (FreeFitStepsBean item : list) {

                int steps = item.getSteps();
                totalCalStep = totalCalStep + item.getCalorie();
                totalSteps = totalSteps + item.getSteps();
                totalDistance = totalDistance + item.getDistance();
                if (steps >= goalValue) {
                    goodDays++;
                }
            }

            // km to miles: 0.62137
            double distanceKm = totalDistance / (list.size()*1.0 * 1000);
            double unit = !IS_METRIC? distanceKm * Constants.MILE:distanceKm;
            String calDistance = String.format("%.2f", unit);

            tvGoodDays.setText(goodDays + "");

            // The integer arithmetic truncates. For example, calories 300, 250 and 301 give 851 *
            // 1000 / 3 = 283666.
            tvAvgCalorie.setText(totalCalStep * 1000 / list.size() + "");
            // The total uses the same division by 1000, so 6000 shows as 6.00 when metric, and
            // multiplied by Constants.MILE otherwise.
            tvTotalDistance.setText(IS_METRIC ? String.format("%.2f", totalDistance / 1f / 1000f) : String.format("%.2f", totalDistance / 1f / 1000f * Constants.MILE));
            tvDailyAvgDistance.setText(calDistance);
            tvTotalSteps.setText(totalSteps + "");

            // This is integer division, so 26000 steps over 3 days shows 8666.
            tvAvgSteps.setText((totalSteps / list.size()) + "");

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
