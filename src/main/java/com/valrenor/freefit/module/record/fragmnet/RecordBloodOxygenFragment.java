/*
 * Shows a list of blood oxygen readings under a header, formatting each reading's time by a mode
 * the caller chooses. A caller hands in readings and a mode through setViewData, and the fragment
 * stores both. Once initView has built the adapter, the list replaces the adapter's data, and the
 * inner adapter reads showType while binding each row. It reuses the blood sugar binding and item
 * layout, and no presenter or request loads data here.
 */
package com.valrenor.freefit.module.record.fragmnet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseFragment;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.databinding.FragmentRecordBloodSugarBinding;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordBloodOxygenFragment extends BaseFragment {
    /**
     * Bundle key for the int given to newInstance; requestData reads it back into arg.
     */
    public static final String ARG_PARAM = "arg_param";
    private FragmentRecordBloodSugarBinding viewBinding;
    private int arg;
    private List<FreeFitBloodOxygenBean> data;
    private RecyclerView recyclerView;
    private RecordBloodOxygen adapter;

    /**
     * Read by the inner adapter on every bind: 0 shows the time with an AM/PM marker, while 1 and
     * 2 show the date and time.
     */
    private int showType;
    /** The last list handed in; initView shows it whenever the pager builds this page's view. */
    private List<FreeFitBloodOxygenBean> pending;

    public static RecordBloodOxygenFragment newInstance(int num) {
        RecordBloodOxygenFragment fragment = new RecordBloodOxygenFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, num);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        viewBinding = FragmentRecordBloodSugarBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    @Override
    protected void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        // Starts empty; setViewData later hands the adapter the caller's own list through
        // setNewData.
        data = new ArrayList<>();
        adapter = new RecordBloodOxygen(data);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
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
     * The list is kept for the next initView; before initView has created the adapter, it only
     * waits there. Removing headers first keeps exactly one header across repeated calls.
     */
    public void setViewData(List<FreeFitBloodOxygenBean> dataList, int showType) {
        // Stored before the adapter check so that rows bound later, including after a deferred
        // initView, use this mode.
        this.showType = showType;
        pending = dataList;
        if (adapter == null) {
            return;
        }
        adapter.removeAllHeaderView();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.head_record_blood_oxygen, null);
        adapter.addHeaderView(view);
        adapter.setNewData(dataList);
    }


    class RecordBloodOxygen extends BaseQuickAdapter<FreeFitBloodOxygenBean, BaseViewHolder> {


        public RecordBloodOxygen(List<FreeFitBloodOxygenBean> data) {
            super(R.layout.item_record_blood_sugar, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FreeFitBloodOxygenBean item) {
            // Appends a percent sign to the raw value, so a reading of 98 shows as 98%.
            helper.setText(R.id.tv_num, String.valueOf(item.getBloodOxygen() + "%"));

            TextView tvTime = helper.getView(R.id.tvTime);
            long startTimeInMillis = item.getStartTimeInMillis();
            DateUtils.formatTime(startTimeInMillis, "HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTimeInMillis);
            // Calendar uses the device's default time zone to pick the AM or PM marker.
            int period = calendar.get(Calendar.AM_PM);
            String value = (period == Calendar.AM) ? "AM" : "PM";


            // Mode 0 puts the marker right after the 24-hour time, so 14:05 shows as 14:05PM;
            // modes other than 0, 1 and 2 set no time text.
            if (showType == 0) {
                String time = DateUtils.formatTime(startTimeInMillis, "HH:mm");
                tvTime.setText(time + value);
            } else if (showType == 1) {
                tvTime.setText(DateUtils.formatTime(startTimeInMillis, "yyyy-MM-dd HH:mm"));
            } else if (showType == 2) {
                tvTime.setText(DateUtils.formatTime(startTimeInMillis, "yyyy-MM-dd HH:mm"));
            }
        }
    }
}
