/*
 * Lists weight readings as rows of time and coloured weight value, supplied from outside through
 * setViewData. initView reads the metric preference, builds the adapter and RecyclerView, and
 * replays any list that setViewData held because it came first. The inner adapter uses the shared
 * showType for the time format. It reads the metric preference again on every bind to choose the
 * colour limits, while the unit label uses the copy the fragment read in initView.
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
import com.valrenor.freefit.databinding.FragmentRecordWeightBinding;
import com.valrenor.freefit.device.bean.WeightBean;
import com.valrenor.freefit.utils.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordWeightFragment extends BaseFragment {

    public static final String ARG_PARAM = "arg_param";
    private int arg;
    private FragmentRecordWeightBinding viewBinding;
    private RecyclerView recyclerView;
    private RecordWeight adapter;
    /**
     * Read once in initView with a default of true. The adapter uses it only for the kg or lb
     * suffix.
     */
    private boolean IS_METRIC;
    /**
     * Shared with the adapter. A value of 0 gives time with an AM or PM suffix, 1 and 2 give date
     * and time, and other values leave the time text unchanged.
     */
    private int showType;
    /** A list handed in before the pager built this page's view; initView shows it. */
    private List<WeightBean> pending;

    public RecordWeightFragment() {
    }

    public static RecordWeightFragment newInstance(int param1) {
        RecordWeightFragment fragment = new RecordWeightFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        viewBinding = FragmentRecordWeightBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    @Override
    protected void initView(View view) {
        IS_METRIC = Hawk.get("IS_METRIC", true);
        recyclerView = view.findViewById(R.id.recycler_view);
        List<WeightBean> list = new ArrayList<>();
        adapter = new RecordWeight(list);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.openLoadAnimation(1);
        // Replays the list with the display type stored at the same moment, so the result matches
        // an on-time call.
        if (pending != null) setViewData(pending, showType);
    }

    @Override
    public void requestData() {
        arg = getArguments().getInt(ARG_PARAM);
    }


    /**
     * Before initView has created the adapter, the list waits for it. Old headers are cleared first
     * so repeated calls leave exactly one header.
     */
    public void setViewData(List<WeightBean> dbList,int type) {
        // Kept even when deferring, so the replay in initView formats rows the same way.
        showType=type;
        if (adapter == null) {
            pending = dbList;
            return;
        }
        adapter.removeAllHeaderView();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.head_record_weight, null);
        adapter.addHeaderView(view);
        // Replacing the data rebinds every row, so a new showType also applies to rows already
        // shown.
        adapter.setNewData(dbList);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    class RecordWeight extends BaseQuickAdapter<WeightBean, BaseViewHolder> {

        public RecordWeight(List<WeightBean> list) {
            // Rows reuse the heart-rate item layout, which is why convert looks up the heart-rate
            // view ids.
            super(R.layout.item_record_heart_rate, list);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, WeightBean item) {

            ConstraintLayout layout = helper.getView(R.id.layout_record_heart_rate);
            TextView tvTime = helper.getView(R.id.tvTime);
            TextView tvNum = helper.getView(R.id.tv_num);
            String time = "";
            Long startTime =  item.getStartTimeInMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            // AM_PM is 0 before noon and 1 from noon on, in the default time zone, and matters
            // only for showType 0.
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

            // Read fresh on each bind with a default of true, which sets the colour limits for
            // this row.
            boolean IS_METRIC = Hawk.get("IS_METRIC", true);
            float weight = item.getWeight();
            // The colour is reset to blue first because rows are recycled. In metric, 60 kg or
            // less is yellow and 100 kg or more is red, and values in between stay blue.
            tvNum.setTextColor(getResources().getColor(R.color.color_blue));
            if (IS_METRIC) {
                if (weight <= 60) {
                    tvNum.setTextColor(getResources().getColor(R.color.light_yellow));
                }
                if (weight  >=  100) {
                    tvNum.setTextColor(getResources().getColor(R.color.light_red));
                }
            } else {
                // Same limits as above, converted to pounds
                if (weight  <=  BigDecimal.valueOf(132.29998779296875).setScale(1, RoundingMode.HALF_UP).floatValue()) {
                    // The lower limit rounds to 132.3 at one decimal place, so for example 130.0
                    // turns yellow and 150.0 stays blue.
                    tvNum.setTextColor(getResources().getColor(R.color.light_yellow));
                }
                // The upper limit is 220.5 after rounding, so 221.0 turns red.
                if (weight >= BigDecimal.valueOf(220.5).setScale(1,RoundingMode.HALF_UP).floatValue()) {
                    tvNum.setTextColor(getResources().getColor(R.color.light_red));
                }

            }

            // The unit suffix comes from the fragment's field, not the local variable above. For
            // example, 72.5 shows as 72.5 followed by the kg string.
            if(RecordWeightFragment.this.IS_METRIC){
                tvNum.setText(weight+getString(R.string.unit_kg));
            }else{
                tvNum.setText(weight+getString(R.string.unit_lb));
            }
        }

    }


}
