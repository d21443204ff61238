/*
 * Shows a temperature history list whose rows are the item layout as inflated. requestData builds
 * 50 identical strings, and the adapter's convert leaves each row unchanged. initView only finds
 * the RecyclerView, so it must run before requestData, which installs the adapter, the divider and
 * the layout manager.
 */
package com.valrenor.freefit.module.record.fragmnet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseFragment;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.databinding.FragmentHistoricTemperatureBinding;

import java.util.ArrayList;
import java.util.List;

public class HistoricTemperatureFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private FragmentHistoricTemperatureBinding viewBinding;

    public static HistoricTemperatureFragment newInstance() {
        HistoricTemperatureFragment historicTemperatureFragment = new HistoricTemperatureFragment();
        Bundle args = new Bundle();
        historicTemperatureFragment.setArguments(args);
        return historicTemperatureFragment;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        viewBinding = FragmentHistoricTemperatureBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    /**
     * With no presenter, the page gets its rows only from requestData.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void requestData() {
        // Fifty entries give fifty rows; their "1" content is never written to a view, because
        // convert is empty.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            list.add("1");
        }
        HistoricTemperature historicTemperature = new HistoricTemperature(list);
        recyclerView.setAdapter(historicTemperature);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Rows fade in with the library's alpha-in animation as they first appear.
        historicTemperature.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }


    /**
     * Binds each string to item_historic_temperature; since convert sets nothing, every row looks
     * the same.
     */
    class HistoricTemperature extends BaseQuickAdapter<String, BaseViewHolder> {


        public HistoricTemperature(List<String> data) {
            super(R.layout.item_historic_temperature, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
