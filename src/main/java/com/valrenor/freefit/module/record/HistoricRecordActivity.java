/*
 * Screen of past sport records with one tab per sport type. initView wires the toolbar's back
 * arrow to finish() and builds the tab titles. initData then creates one HistoricRunFragment per
 * title, puts them in a ViewPager and links the SlidingTabLayout to it, so initView must run
 * first. The history view callbacks copy a loaded record list into recordList, and tapping a row
 * opens the details screen for that record.
 */
package com.valrenor.freefit.module.record;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.SportRecordAdapter;
import com.valrenor.freefit.adapter.ViewPagerAdapter;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.base.mvp.rx.RxFragment;
import com.valrenor.freefit.databinding.ActivityHistoricRecordBinding;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.record.fragmnet.HistoricRunFragment;
import com.valrenor.freefit.module.record.presenter.HistoryRecordPresenter;
import com.valrenor.freefit.module.record.view.HistoryRecordView;
import com.valrenor.freefit.module.sport.HistoricalDetailsActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史数据
 */
public class HistoricRecordActivity extends BaseActivity<HistoryRecordView, HistoryRecordPresenter, ViewBinding> implements HistoryRecordView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void newInstance(Activity from){
        Intent intent = new Intent(from,HistoricRecordActivity.class);
        from.startActivity(intent);
    }
    private SportRecordAdapter sportRecordAdapter;
    /**
     * Rows shown by the list; onItemClick indexes into it, so positions follow the order set by
     * onSportRecordSuccess.
     */
    private List<FreeFitSportRecord> recordList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ActivityHistoricRecordBinding viewBinding;
    private SlidingTabLayout tabLayout;
    private ViewPagerAdapter viewPagerAdapter;
    private ViewPager mainViewPager;
    /**
     * Fragment cache keyed by tab position, so createFragment hands back one instance per
     * position.
     */
    private Map<Integer, RxFragment> mFragments = new HashMap<>();
    /**
     * Filled in initView; its length sets how many fragments and tabs initViewPagerFragment
     * creates.
     */
    private String[] titles;

    @Override
    public ViewBinding getViewBinding() {
        // Inflates the layout and keeps the binding in viewBinding before returning it.
        viewBinding = ActivityHistoricRecordBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public HistoryRecordPresenter createPresenter() {
        return new HistoryRecordPresenter();
    }



    public static final int TAB_RUN = 0;
    /***
     * 血氧
     */
    public static final int TAB_BLOOD_OXYGEN = 1;
    public static final int  TAB_TEMPERATURE= 0;
    @Override
    public void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Seventeen titles whose array order is the tab order, so tab i shows titles[i] and the
        // fragment created with position i.
        titles = new String[]{
                getResources().getString(R.string.sport_walking),
                getResources().getString(R.string.outer_running),
                getResources().getString(R.string.indoor_running),
                getResources().getString(R.string.outdoor_cycling),
                getResources().getString(R.string.indoor_cycling),
                getResources().getString(R.string.sport_mountain),
                getResources().getString(R.string.sport_rugby),
                getResources().getString(R.string.sport_rope_skipping),
                getResources().getString(R.string.sport_pingpang),
                getResources().getString(R.string.sport_basketball),
                getResources().getString(R.string.sport_football),
                getResources().getString(R.string.sport_baseball),
                getResources().getString(R.string.sport_dancing),
                getResources().getString(R.string.sport_yoga),
                getResources().getString(R.string.sport_badminton),
                getResources().getString(R.string.sport_tennis),
                getResources().getString(R.string.sport_other)};

        // initData uses both of these views and titles, so calling it before initView would hit
        // null.
        tabLayout = findViewById(R.id.tabLayout);
        mainViewPager = findViewById(R.id.main_viewpager);

    }

    @Override
    public void initData() {
        initViewPagerFragment();
    }


    private void initViewPagerFragment() {
        List<RxFragment> fragments = new ArrayList<>();
        // One fragment per title, so 17 titles give positions 0 to 16, each passed to
        // HistoricRunFragment.newInstance.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(createFragment(i));
        }
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mainViewPager.setAdapter(viewPagerAdapter);
        mainViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }
        });
        // Called after setAdapter because the tab layout reads the pager's adapter; titles needs
        // one entry per page.
        tabLayout.setViewPager(mainViewPager, titles);
    }

    /**
     * Returns the cached fragment for a position, or creates and caches one, so repeated calls
     * with the same position share one instance.
     */
    private RxFragment createFragment(int position) {
        RxFragment fragment = mFragments.get(position);
        if (fragment == null) {
            fragment = HistoricRunFragment.newInstance(position);
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped adapter row is used directly as the index into recordList.
        HistoricalDetailsActivity.newInstance(this,recordList.get(position));
    }

    @Override
    public void onSportRecordSuccess(List<FreeFitSportRecord> freeFitSportRecordList) {
        // Contents are replaced in place, not by reassigning recordList, so the list object stays
        // the same for anything holding it.
        recordList.clear();
        recordList.addAll(freeFitSportRecordList);
        sportRecordAdapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void onSportRecordFail(Throwable throwable) {
        // The loading indicator is hidden on failure as well as on success.
        hideLoading();
    }


    @Override
    public void onUserInfoSuccess(FreeFitUserInfo freeFitUserInfo) {

    }

    @Override
    public void onUserInfoFail(Throwable throwable) {

    }
}
