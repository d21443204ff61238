/*
 * Lists body-temperature readings, each as a time and a value, supplied from outside through
 * setViewData. initView only finds the RecyclerView. requestData then builds the adapter, its
 * header and the layout manager, so it must run after initView. If setViewData arrives before the
 * adapter exists, the list and type are held in fields and requestData replays them. The inner
 * adapter reads the shared showType when binding rows, and reads a stored preference to pick the
 * unit label.
 */
package com.valrenor.freefit.module.record.fragmnet;

import android.annotation.SuppressLint;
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
import com.valrenor.freefit.databinding.FragmentRecordTemperatureBinding;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.utils.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordTemperatureFragment extends BaseFragment {

    public static final String ARG_PARAM = "arg_param";
    private int arg;
    private FragmentRecordTemperatureBinding viewBinding;
    private RecyclerView recyclerView;
    private RecordTemperature adapter;
    /**
     * Shared with the adapter. A value of 0 gives hour and minute with an AM or PM suffix, 1 and 2
     * give the full date and time, and other values leave the time text as it was.
     */
    private int showType;
    /** A list handed in before requestData built the adapter; requestData shows it. */
    private List<FreeFitTempBean> pending;

    public RecordTemperatureFragment() {
    }

    public static RecordTemperatureFragment newInstance(int param1) {
        RecordTemperatureFragment fragment = new RecordTemperatureFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        viewBinding = FragmentRecordTemperatureBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);

    }

    /**
     * Builds the adapter and its first header once initView has found recyclerView, then shows a
     * list that setViewData kept until now.
     */
    @Override
    public void requestData() {
        arg = getArguments().getInt(ARG_PARAM);
        List<FreeFitTempBean> list = new ArrayList<>();
        adapter = new RecordTemperature(list);
        // This header is what the page shows before any data arrives. setViewData later replaces
        // it, not adds to it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.head_record_temperature, null);
        adapter.addHeaderView(view);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.openLoadAnimation(1);
        // Replays with the type stored alongside the list, so the rows format as the original call
        // asked.
        if (pending != null) setViewData(pending, showType);
    }


    /**
     * Before requestData has created the adapter, the list waits for it. It swaps the header
     * rather than adding another, so there is always exactly one.
     */
    public void setViewData(List<FreeFitTempBean> dbList,int type) {
        // Stored even when the list is deferred, so the replay in requestData uses it.
        showType=type;
        if (adapter != null) {
            adapter.removeAllHeaderView();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.head_record_temperature, null);
            adapter.addHeaderView(view);
            // Setting new data rebinds all rows, so a changed showType also reformats rows that
            // are already visible.
            adapter.setNewData(dbList);
        } else {
            pending = dbList;
        }


    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    class RecordTemperature extends BaseQuickAdapter<FreeFitTempBean, BaseViewHolder> {
        public RecordTemperature(List<FreeFitTempBean> list) {
            super(R.layout.item_record_temperature, list);

        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, FreeFitTempBean item) {

            ConstraintLayout layout = helper.getView(R.id.layout_record_temperature);
            TextView tvTime = helper.getView(R.id.tvTime);
            String time = "";
            Long startTime = item.getStartTimeInMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            // AM_PM is 0 before noon and 1 from noon on, in the default time zone. The suffix
            // appears only for showType 0.
            int amPm = calendar.get(Calendar.AM_PM);
            if (amPm == 0) {
                time = "AM";
            } else {
                time = "PM";
            }

            // Layout position counts the header as position 0, so the first reading is at position
            // 1 and gets white, the second gets grey, and so on. Both branches set a colour
            // because rows are recycled.
            if (helper.getLayoutPosition() % 2 == 0) {
                layout.setBackgroundColor(getResources().getColor(R.color.grey_4));
            } else {
                layout.setBackgroundColor(getResources().getColor(android.R.color.white));
            }
            if(showType==0){
                tvTime.setText(DateUtils.formatTime(startTime, "HH:mm") + time);
            }else if(showType==1){
                tvTime.setText(DateUtils.formatTime(startTime,"yyyy-MM-dd HH:mm"));
            }else if(showType==2){
                tvTime.setText(DateUtils.formatTime(startTime,"yyyy-MM-dd HH:mm"));
            }

            // The preference defaults to true when absent. Only the non-default case changes the
            // unit label, so the layout's own unit text is used otherwise.
            boolean IS_METRIC = Hawk.get("IS_TEMP_C", true);
            if (!IS_METRIC) {
                TextView tvUnit = helper.getView(R.id.tv_unit);
                tvUnit.setText(getString(R.string.temp_unit_f));
            }
            // The value is shown exactly as stored, concatenated to a string with no rounding or
            // conversion.
            helper.setText(R.id.tv_num, item.getBodyTemp() + "");
        }

    }
}
