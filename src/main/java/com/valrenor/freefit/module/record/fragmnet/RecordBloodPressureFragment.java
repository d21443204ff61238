/*
 * Shows a list of blood pressure readings under a header, coloring the systolic and diastolic
 * values by fixed ranges and formatting each time by a mode the caller picks. setViewData stores
 * the mode and either hands the readings to the adapter or, before initView has built the adapter,
 * keeps them in pending for initView to replay. The inner adapter reads the fragment's showType on
 * each bind, so the mode set last applies to every row drawn after it. No presenter is created,
 * and requestData only reads the creation argument.
 */
package com.valrenor.freefit.module.record.fragmnet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseFragment;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.databinding.FragmentRecordBloodPressureBinding;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordBloodPressureFragment extends BaseFragment {
    /**
     * Bundle key for the int from newInstance, read back into arg by requestData.
     */
    public static final String ARG_PARAM = "arg_param";
    private FragmentRecordBloodPressureBinding viewBinding;
    private int arg;
    private List<FreeFitBloodPressure> data;
    private RecyclerView recyclerView;
    private RecordBloodPressure adapter;
    private int showType;
    /** A list handed in before the pager built this page's view; initView shows it. */
    private List<FreeFitBloodPressure> pending;

    public static RecordBloodPressureFragment newInstance(int num) {
        RecordBloodPressureFragment fragment = new RecordBloodPressureFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, num);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        viewBinding = FragmentRecordBloodPressureBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    @Override
    protected void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        data = new ArrayList<>();
        adapter = new RecordBloodPressure(data);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Replays with the stored showType, which setViewData saved alongside pending.
        if (pending != null) setViewData(pending, showType);
    }

    @Override
    public void requestData() {
        arg = getArguments().getInt(ARG_PARAM);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Before initView has created the adapter, the list waits for it. Clearing headers first keeps
     * one header across repeated calls, and showType is set before rows rebind.
     */
    public void setViewData(List<FreeFitBloodPressure> dataList, int showType) {
        this.showType = showType;
        if (adapter == null) {
            // Only the newest early list is kept; pending is written only on this path, not once
            // the adapter exists.
            pending = dataList;
            return;
        }
        adapter.removeAllHeaderView();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.head_record_blood_pressure, null);
        adapter.addHeaderView(view);
        adapter.setNewData(dataList);

    }


    class RecordBloodPressure extends BaseQuickAdapter<FreeFitBloodPressure, BaseViewHolder> {


        public RecordBloodPressure(List<FreeFitBloodPressure> data) {
            super(R.layout.item_record_blood_pressure, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FreeFitBloodPressure item) {
            ConstraintLayout layout = helper.getView(R.id.layout_record_pressure);
            int systolicPressure = item.getSystolicPressure();// 收缩压
            int diastolicPressure = item.getDiastolicPressure();// 舒张压
            long startTimeInMillis = item.getStartTimeInMillis();
            DateUtils.formatTime(startTimeInMillis, "HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTimeInMillis);
            int period = calendar.get(Calendar.AM_PM);
            // The AM/PM marker comes from Calendar in the device's default time zone, and only
            // mode 0 uses it.
            String value = (period == Calendar.AM) ? "AM" : "PM";

            TextView tvTime = helper.getView(R.id.tvTime);
            // Mode 0 shows the time plus the marker, for example 09:15AM; modes 1 and 2 show the
            // full date and time; other modes set no time text.
            if (showType == 0) {
                String time = DateUtils.formatTime(startTimeInMillis, "HH:mm");
                tvTime.setText(time + value);
            } else if (showType == 1) {
                tvTime.setText(DateUtils.formatTime(startTimeInMillis, "yyyy-MM-dd HH:mm"));
            } else if (showType == 2) {
                tvTime.setText(DateUtils.formatTime(startTimeInMillis, "yyyy-MM-dd HH:mm"));
            }


            // Each value is labeled with its title string and the mmHg unit string, with three
            // spaces before the number.
            helper.setText(R.id.tv_systolic, getString(R.string.blood_pressure_title_s) + "   " + systolicPressure + " " + getString(R.string.unit_mmhg));
            helper.setText(R.id.tv_diastolic, getString(R.string.blood_pressure_title_d) + "   " + diastolicPressure + " " + getString(R.string.unit_mmhg));

            TextView systolic = helper.getView(R.id.tv_systolic);
            TextView diastolic = helper.getView(R.id.tv_diastolic);
            // Both texts are reset to blue first because row views are recycled; without the
            // reset, a color from an earlier out-of-range row would stay.
            systolic.setTextColor(getResources().getColor(R.color.color_blue));
            diastolic.setTextColor(getResources().getColor(R.color.color_blue));


            // Systolic 150 or 85 turns yellow; 90 through 139 stays blue.
            if (systolicPressure >= 140 || systolicPressure < 90) {
                systolic.setTextColor(getResources().getColor(R.color.light_yellow));
            }

            // Diastolic 60 through 89 stays blue; 59 or 95 turns red.
            if (diastolicPressure >= 60 && diastolicPressure <= 89) {
            } else {
                diastolic.setTextColor(getResources().getColor(R.color.light_red));
            }
        }
    }
}
