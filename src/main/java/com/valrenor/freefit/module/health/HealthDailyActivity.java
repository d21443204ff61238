/*
 * Hosts a two-tab pager whose pages are HealthDailyFragment instances, one for the week tab and
 * one for the month tab. initView finds the toolbar, tab layout and pager in the inflated layout,
 * then initViewPagerFragment builds one fragment per title through createFragment. It hands the
 * titles and fragments to a FixPagerAdapter and links the tabs to the pager. Pages are cached in
 * mFragments by tab index, so the tab constants, the title order and the fragment order must stay
 * aligned.
 */
package com.valrenor.freefit.module.health;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.FixPagerAdapter;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.base.mvp.rx.RxFragment;
import com.valrenor.freefit.databinding.ActivityHealthDailyBinding;
import com.valrenor.freefit.module.health.presenter.HealthDailyPresenter;
import com.valrenor.freefit.module.health.view.HealthDailyView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthDailyActivity extends BaseActivity<HealthDailyView, HealthDailyPresenter, ViewBinding> implements HealthDailyView {

    /**
     * Tab indices. Each one is both the argument passed to HealthDailyFragment.newInstance and the
     * key in mFragments, and it must match the title position in initViewPagerFragment: week
     * first, month second.
     */
    public static final int TAB_WEEK = 0;
    public static final int TAB_MONTH = 1;

    /**
     * Pages created so far, keyed by tab index; createFragment returns the stored instance for an
     * index instead of building a second one.
     */
    private Map<Integer, RxFragment> mFragments = new HashMap<>();
    private ViewPager mainViewPager;
    private TabLayout tabLayout;
    private ActivityHealthDailyBinding viewBinding;

    /**
     * Starts this screen from the given activity; the intent carries no extras, so the screen
     * reads none.
     */
    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, HealthDailyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is kept in a field as well as returned, so the activity can still reach it
        // after inflation.
        viewBinding = ActivityHealthDailyBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public HealthDailyPresenter createPresenter() {
        return new HealthDailyPresenter();
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar's navigation button closes the screen.
        toolbar.setNavigationOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.tab_layout);
        mainViewPager = findViewById(R.id.main_viewpager);
        initViewPagerFragment();
    }

    private void initViewPagerFragment() {
        // The array length sets the tab count and positions: index 0 gets the week title and the
        // TAB_WEEK page, index 1 the month title and the TAB_MONTH page.
        String[] mTitles = new String[]{getResources().getString(R.string.week_avg), getResources().getString(R.string.month_avg)};
        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragmentList = new ArrayList<>();
        // One page per title, so adding a title needs a matching case in createFragment.
        for (int i = 0; i < mTitles.length; i++) {
            Fragment fragment = createFragment(i);
            fragmentList.add(fragment);
        }
        pagerAdapter.setTitles(mTitles);
        pagerAdapter.setFragments(fragmentList);
        mainViewPager.setAdapter(pagerAdapter);
        // Tabs are linked only after the adapter is set, so they are built from the pager's pages;
        // MODE_FIXED spreads the two tabs over the full width instead of scrolling.
        tabLayout.setupWithViewPager(mainViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //viewPager设置页面改变监听器
        mainViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Returns the page for a tab index, creating and caching it on first request. For example,
     * createFragment(1) with an empty cache builds HealthDailyFragment.newInstance(TAB_MONTH),
     * stores it under key 1 and returns it; a later call with 1 returns that same instance.
     */
    private RxFragment createFragment(int currentPage) {
        RxFragment fragment = mFragments.get(currentPage);
        if (fragment == null) {
            switch (currentPage) {
                case TAB_WEEK: {
                    fragment = HealthDailyFragment.newInstance(TAB_WEEK);
                    break;
                }
                case TAB_MONTH: {
                    fragment = HealthDailyFragment.newInstance(TAB_MONTH);
                    break;
                }
                default:
                    break;
            }
            mFragments.put(currentPage, fragment);
        }
        return fragment;
    }
}
