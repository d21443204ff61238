/*
 * Page shown for each tab of the daily health pager. It inflates its layout through view binding
 * and carries the tab index it was created with in its arguments under ARG_PARAM. It has no
 * presenter, and its view setup and data request do nothing.
 */
package com.valrenor.freefit.module.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.base.mvp.BaseFragment;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.databinding.FragmentHealthDailyBinding;

public class HealthDailyFragment extends BaseFragment {
    public static final String ARG_PARAM = "arg_param";
    private FragmentHealthDailyBinding viewBinding;

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        viewBinding = FragmentHealthDailyBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    /**
     * The tab index goes into the arguments Bundle rather than a constructor parameter, because
     * the framework keeps arguments when it recreates the fragment.
     */
    public static HealthDailyFragment newInstance(int param) {
        HealthDailyFragment fragment = new HealthDailyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void requestData() {

    }
}
