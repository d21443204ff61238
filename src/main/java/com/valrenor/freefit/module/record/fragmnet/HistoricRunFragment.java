/*
 * Shows a list of sport records for one index chosen at creation, and opens a details screen for a
 * tapped record. initView finds the views, asks the presenter for the user info and installs an
 * adapter over recordList with a no-data view. requestData reads the index from the arguments and
 * asks the presenter for records. The presenter answers through the HistoryRecordSportView
 * callbacks, which refill the shared list or store an avatar URL with Hawk.
 */
package com.valrenor.freefit.module.record.fragmnet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.SportRecordAdapter;
import com.valrenor.freefit.base.mvp.BaseFragment;
import com.valrenor.freefit.databinding.FragmentHistoricRunBinding;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.record.presenter.HistoryRecordSportPresenter;
import com.valrenor.freefit.module.record.view.HistoryRecordSportView;
import com.valrenor.freefit.module.sport.HistoricalDetailsActivity;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoricRunFragment extends BaseFragment<HistoryRecordSportView, HistoryRecordSportPresenter, ViewBinding>
        implements BaseQuickAdapter.OnItemClickListener, HistoryRecordSportView {
    private FragmentHistoricRunBinding viewBinding;
    private RecyclerView recyclerView;
    private SportRecordAdapter sportRecordAdapter;
    /**
     * Owned by this fragment and handed to the adapter once; it is refilled in place rather than
     * replaced, so the adapter keeps seeing it.
     */
    private final List<FreeFitSportRecord> recordList = new ArrayList<>();
    private int currentIndex;
    private SmartRefreshLayout refreshLayout;

    private final static String CURRENT = "CURRENT";


    /**
     * The int is kept under CURRENT and later passed unchanged to querySportRecord.
     */
    public static HistoricRunFragment newInstance(int current) {
        HistoricRunFragment fragment = new HistoricRunFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT, current);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        viewBinding = FragmentHistoricRunBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    @Override
    protected HistoryRecordSportPresenter createPresenter() {
        return new HistoryRecordSportPresenter();
    }

    @Override
    protected void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // The answer arrives in onUserInfoSuccess or onUserInfoFail.
        mPresenter.getUserInfo();

        sportRecordAdapter = new SportRecordAdapter(R.layout.item_sport_history, recordList);
        recyclerView.setAdapter(sportRecordAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        sportRecordAdapter.setOnItemClickListener(this);
        View view = getLayoutInflater().inflate(R.layout.layout_no_data, null);
        // The adapter shows this view whenever recordList is empty, including before the first
        // records arrive.
        sportRecordAdapter.setEmptyView(view);
    }

    @Override
    public void requestData() {
        Bundle arguments = getArguments();
        // Without arguments no query is made and currentIndex stays 0.
        if (arguments != null) {
            currentIndex = arguments.getInt(CURRENT);
            Log.e("currentIndex = ", " currentIndex " + currentIndex);
            mPresenter.querySportRecord(currentIndex);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


        // Indexes recordList directly, so position must match the record's index in the list.
        FreeFitSportRecord freeFitSportRecord = recordList.get(position);



        HistoricalDetailsActivity.newInstance(getActivity(), freeFitSportRecord);

    }


    @Override
    public void onSportRecordSuccess(List<FreeFitSportRecord> sportRecord) {
        Log.e("onSportRecordSuccess", "onSportRecordSuccess");

        // Clearing and refilling the same list keeps the adapter's reference valid; an empty
        // result leaves the list empty, so the no-data view shows. This needs initView to have
        // created sportRecordAdapter.
        recordList.clear();
        recordList.addAll(sportRecord);
        sportRecordAdapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void onSportRecordFail(Throwable throwable) {
        // A failure only hides the loading indicator; the list keeps whatever it showed before.
        hideLoading();
    }

    @Override
    public void onUserInfoSuccess(FreeFitUserInfo userInfo) {
        String headImageUrl = userInfo.getHeadImageUrl();

        // A non-empty stored AVATAR wins and is written back as it is. Otherwise the head image
        // URL from userInfo is stored, even when that URL is empty. For example, a stored "" with
        // URL "u" leaves AVATAR as "u".
        String avatar = Hawk.get("AVATAR", "");
        if (!TextUtils.isEmpty(avatar)) {
            Hawk.put("AVATAR", avatar);
        } else if (!TextUtils.isEmpty(headImageUrl)) {
            Hawk.put("AVATAR", headImageUrl);

        } else {
            Hawk.put("AVATAR", headImageUrl);
        }


    }

    @Override
    public void onUserInfoFail(Throwable throwable) {

    }
}
