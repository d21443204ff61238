/*
 * Provides a blood oxygen history page that only inflates its layout through view binding; it
 * creates no presenter, and its view setup and data request do nothing, so the page shows the
 * layout as inflated.
 */
package com.valrenor.freefit.module.record.fragmnet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.base.mvp.BaseFragment;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.databinding.FragmentHistoricBloodOxygenBinding;

public class HistoricBloodOxygenFragment extends BaseFragment {
    private FragmentHistoricBloodOxygenBinding viewBinding;

    /**
     * Attaches an empty argument Bundle, so the caller configures nothing about the page.
     */
    public static HistoricBloodOxygenFragment newInstance() {
        HistoricBloodOxygenFragment historicBloodOxygenFragment = new HistoricBloodOxygenFragment();
        Bundle args = new Bundle();
        historicBloodOxygenFragment.setArguments(args);
        return historicBloodOxygenFragment;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        viewBinding = FragmentHistoricBloodOxygenBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View contentView) {

    }

    @Override
    public void requestData() {

    }
}
