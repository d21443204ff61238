/*
 * Shows a list of heart-rate readings, newest data supplied from outside through setViewData, as
 * rows with a time and a coloured bpm value. The fragment builds its RecyclerView and adapter in
 * initView. If setViewData runs before that, the list and display type wait in fields and initView
 * replays them. The showType field is shared with the inner adapter, which reads it while binding
 * each row to choose the time format.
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
import com.valrenor.freefit.databinding.FragmentRecordHeartRateBinding;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordHeartRateFragment extends BaseFragment {

    public static final String ARG_PARAM = "arg_param";
    private int arg;
    private FragmentRecordHeartRateBinding viewBinding;
    private RecyclerView recyclerView;
    private RecordHeartRate adapter;
    /**
     * Read by the adapter at bind time. A value of 0 gives hour and minute plus an AM or PM
     * suffix, 1 and 2 give the full date and time, and any other value leaves the time text
     * untouched.
     */
    private int showType;
    /** A list handed in before the pager built this page's view; initView shows it. */
    private List<FreeFitHeartBean> pending;

    public RecordHeartRateFragment() {
    }

    public static RecordHeartRateFragment newInstance(int param1) {
        RecordHeartRateFragment fragment = new RecordHeartRateFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        viewBinding = FragmentRecordHeartRateBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    /**
     * The adapter is created here; a list setViewData got before then is shown now.
     */
    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        List<FreeFitHeartBean> list = new ArrayList<>();
        // The adapter starts empty and has no header until setViewData installs one, so an early
        // page shows no rows.
        adapter = new RecordHeartRate(list);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.openLoadAnimation(1);
        // Both the list and its display type were stored when setViewData deferred, so replaying
        // here gives the same result as the original call would have.
        if (pending != null) setViewData(pending, showType);
    }

    @Override
    public void requestData() {
        arg = getArguments().getInt(ARG_PARAM);
    }


    public void setViewData(List<FreeFitHeartBean> data,int type) {
        // The type is stored before the adapter check, so a deferred call still keeps it for the
        // replay in initView.
        showType=type;
        if (adapter == null) {
            pending = data;
            return;
        }
        // Removing first keeps exactly one header however often new data arrives.
        adapter.removeAllHeaderView();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.head_record_heart_rate, null);
        adapter.addHeaderView(view);
        // Replacing the data makes the adapter rebind every row, so a changed showType takes
        // effect on rows already on screen.
        adapter.setNewData(data);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    class RecordHeartRate extends BaseQuickAdapter<FreeFitHeartBean, BaseViewHolder> {

        public RecordHeartRate(List<FreeFitHeartBean> list) {
            super(R.layout.item_record_heart_rate, list);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, FreeFitHeartBean item) {

            ConstraintLayout layout = helper.getView(R.id.layout_record_heart_rate);
            TextView tvTime = helper.getView(R.id.tvTime);
            TextView tvNum = helper.getView(R.id.tv_num);
            String time = "";
            Long startTime = item.getTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            // AM_PM is 0 for times before noon and 1 from noon on, in the device's default time
            // zone. The suffix is only used when showType is 0.
            int amPm = calendar.get(Calendar.AM_PM);
            if (amPm == 0) {
                time = "AM";
            } else {
                time = "PM";
            }
            if(showType==0){
                tvTime.setText(DateUtils.formatTime(startTime, "HH:mm") + time);
            }else if(showType==1){
                tvTime.setText(DateUtils.formatTime(startTime,"yyyy-MM-dd HH:mm"));
            }else if(showType==2){
                tvTime.setText(DateUtils.formatTime(startTime,"yyyy-MM-dd HH:mm"));
            }

            // For example, 58 bpm turns yellow, 75 stays blue and 104 turns red, and the text
            // reads like "104bpm".
            int bloodValue = item.getHeart();
            // The colour is reset to blue first because rows are recycled. 60 bpm or less is
            // yellow and 100 bpm or more is red, and values in between stay blue.
            tvNum.setTextColor(getResources().getColor(R.color.color_blue));
            if (bloodValue <= 60) {
                tvNum.setTextColor(getResources().getColor(R.color.light_yellow));
            }
            if (bloodValue  >=  100) {
                tvNum.setTextColor(getResources().getColor(R.color.light_red));
            }
            tvNum.setText(bloodValue+"bpm");
        }

    }


}
