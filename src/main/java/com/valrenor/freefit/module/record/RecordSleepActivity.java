/*
 * Shows a sleep record screen with week, month and year tabs, each pairing a bar chart of sleep
 * minutes with a per-tab fragment. initData configures the chart, works out the three date-range
 * labels from the start of today, and asks the presenter for all three ranges at once. Each result
 * callback turns the presenter's nested lists (one inner list per day, or per month for the year)
 * into one summed bean per slot, and keeps the raw lists for the fragments. Selecting a page
 * redraws the chart from that tab's summed list and passes the raw list to that page's fragment.
 * initView has to run before initData and before any callback, because both rely on chart and
 * fragments.
 */
package com.valrenor.freefit.module.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.FixPagerAdapter;
import com.valrenor.freefit.base.constant.AppConstants;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.base.mvp.rx.RxFragment;
import com.valrenor.freefit.databinding.ActivityRecordSleepBinding;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.module.record.fragmnet.RecordSleepFragment;
import com.valrenor.freefit.module.record.presenter.RecordSleepPresenter;
import com.valrenor.freefit.module.record.view.RecordSleepView;
import com.valrenor.freefit.utils.DateUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordSleepActivity extends BaseActivity<RecordSleepView, RecordSleepPresenter, ViewBinding> implements RecordSleepView {

    /**
     * These values are both chart modes and page positions: 0 is week, 1 is month, 2 is year. This
     * is why onPageSelected can compare the page position straight against them.
     */
    public static final int TYPE_WEEK = 0;
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_YEAR = 2;

    private ActivityRecordSleepBinding viewBinding;
    private TabLayout tabLayout;
    private ViewPager mainViewPager;

    private TextView tvShowRangeDate;

    /**
     * Range captions are computed once in initData. The page listener swaps them into
     * tvShowRangeDate when a tab is selected.
     */
    private String dayOfYearRangeFromLong;
    private String dayOfMonthRangeFromLong;
    private String dayOfWeekRangeFromLong;

    private BarChart chart;
    private List<Fragment> fragments;

    /**
     * Summed lists feed the chart, with one bean per day (week, month) or per month (year). Each
     * matching callback clears and refills its list.
     */
    private List<FreeFitSleepBean> weekList = new ArrayList<>();
    private List<FreeFitSleepBean> monthList = new ArrayList<>();
    private List<FreeFitSleepBean> yearList = new ArrayList<>();

    /**
     * Raw nested lists from the presenter go to the fragments. The callbacks replace these
     * references rather than filling the lists.
     */
    private List<List<FreeFitSleepBean>> originalWeekList = new ArrayList<>();
    private List<List<FreeFitSleepBean>> originalMonthList = new ArrayList<>();
    private List<List<FreeFitSleepBean>> originalYearList = new ArrayList<>();

    public static void newInstance(Activity context) {
        context.startActivity(new Intent(context, RecordSleepActivity.class));
    }


    /**
     * Fragment cache keyed by page position, so createFragment returns the same instance when a
     * position is asked for again.
     */
    private Map<Integer, RxFragment> mFragments = new HashMap<>();


    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityRecordSleepBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public RecordSleepPresenter createPresenter() {
        return new RecordSleepPresenter();
    }

    @Override
    public void initView() {
        // Toolbar navigation just finishes the activity.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayout = findViewById(R.id.tab_layout) ;
        mainViewPager = findViewById(R.id.main_viewpager);

        tvShowRangeDate = findViewById(R.id.tvShowRangeDate);

        // Fragments must exist before any data callback, since onWeekData reads fragments.get(0).
        initViewPagerFragment();

        // setChart in initData uses this field, so the lookup must happen in initView.
        chart = findViewById(R.id.chart);
    }

    @Override
    public void initData() {
        setChart();
        Calendar calendar = Calendar.getInstance();

        // Hour, minute and second are zeroed, so the range labels and the three queries start from
        // the beginning of the current day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();

        dayOfWeekRangeFromLong = DateUtils.getDayOfWeekRangeFromLong(timeInMillis);
        dayOfMonthRangeFromLong = DateUtils.getDayOfMonthRangeFromLong(timeInMillis);
        dayOfYearRangeFromLong = DateUtils.getDayOfYearRangeFromLong(timeInMillis);

        // Page 0, the week tab, is shown first, so the week range is the first caption.
        tvShowRangeDate.setText(dayOfWeekRangeFromLong);

        // The three queries are fired together, and their results come back through onWeekData,
        // onMonthData and onYearData. Only the week callback draws the chart right away; month and
        // year are drawn when their tab is selected.
        mPresenter.queryWeekData(timeInMillis);
        mPresenter.queryMonthData(timeInMillis);
        mPresenter.queryYearData(timeInMillis);

    }

    private void setChart() {
        // Adds 30 dp above and 40 dp below the plot area.
        chart.setExtraOffsets(0f, 30f, 0f, 40f);
        //不显示表格颜色
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setDrawBorders(false);
        //是否随手势滑动 false :xy都不动 true :按照设置的动
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setDragEnabled(true);
        //不显示描述
        chart.getDescription().setEnabled(false);
        chart.setNoDataText(getResources().getString(R.string.no_data));

        //x轴自定义
        XAxis xAxis = chart.getXAxis();
        //不显示网格线
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        //x轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        // A granularity of 1 gives at most one label per whole x index, matching the one bar per
        // index that setChartData creates.
        xAxis.setGranularity(1f);
        // The -60 degree rotation suits the week view. onPageSelected switches it back to -60 for
        // week and to 0 for month and year.
        xAxis.setLabelRotationAngle(-60);

        //右边不显示值
        chart.getAxisRight().setDrawLabels(false);
        chart.getAxisRight().setEnabled(false);
        //左边轴设置自定义
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setSpaceTop(15f);
        //左边值都显示,值从０开始
        leftYAxis.setDrawLabels(true);
        leftYAxis.setEnabled(true);
        // The Y axis starts at zero, so bar heights stay proportional to the minute totals.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawAxisLine(false);
        //图例说明
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setTextColor(Color.WHITE);
        //形状
        legend.setForm(Legend.LegendForm.CIRCLE);
        //不显示图例
        legend.setEnabled(false);
    }

    /**
     * Builds one bar per list element at x = index with y = getSleepTime. The x label is stored in
     * the entry's data: the weekday string in week mode, or the 1-based index as text in month and
     * year mode. For example, three month beans with 420, 380 and 0 minutes give bars at x 0, 1
     * and 2 labelled "1", "2" and "3". A null or empty list clears the chart, which then shows the
     * no_data text.
     */
    private void setChartData(List<FreeFitSleepBean> list, int type) {
        if (list == null || list.size() == 0) {
            chart.clear();
            return;
        }
        //list节点集合
        final List<BarEntry> deepValues = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BarEntry barEntry;
            FreeFitSleepBean sleepPointBean = list.get(i);
            int sleepMinute = sleepPointBean.getSleepTime();
            barEntry = new BarEntry(i, sleepMinute);
            if (type == TYPE_WEEK){
                barEntry.setData(DateUtils.getDayOfWeekStr(sleepPointBean.getStartTimeMillis()));
            } else if (type == TYPE_MONTH){
                barEntry.setData(String.valueOf(i + 1));
            } else if (type == TYPE_YEAR){
                barEntry.setData(String.valueOf(i + 1));
            }
            deepValues.add(barEntry);
        }
        //设置一组数据
        BarDataSet deepBarDataSet = new BarDataSet(deepValues, getResources().getString(R.string.sport));
        // Values above the bars are truncated to whole numbers, so 427.0 prints as "427".
        deepBarDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)value);
            }
        });
        deepBarDataSet.setColor(getResources().getColor(R.color.deep));
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(deepBarDataSet);
        BarData barData = new BarData(barDataSets);
        // Each bar takes a tenth of its one-unit slot.
        barData.setBarWidth(0.1f);

        //重新设置新的数据并刷新
        chart.setData(barData);
        // The axis formatter reads labels back from the entry data by index. An index at or beyond
        // the entry count returns an empty string, so ticks past the last bar stay blank. The
        // closure captures this call's deepValues, so each redraw installs a fresh formatter.
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if ((int)value >= deepValues.size()){
                    return "";
                }
                return (String) deepValues.get((int)value).getData();
            }
        });

        chart.invalidate();
        // With both maximum and minimum set to 7, exactly seven x units are visible at once, and
        // longer lists are reached by dragging. These calls follow setData so they act on the
        // newly set entries.
        chart.setVisibleXRangeMaximum(7);
        chart.setVisibleXRangeMinimum(7);
        chart.resetViewPortOffsets();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sta_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            showToast("onOptionsItemSelected");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化ViewPager数据
     */
    private void initViewPagerFragment() {
        // Builds one fragment per entry in RECORD_TITLES, in the same order as the titles.
        // setupWithViewPager then makes the tabs follow the pages.
        FixPagerAdapter adapter = new FixPagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        for (int i = 0; i < AppConstants.RECORD_TITLES.length; i++) {
            fragments.add(createFragment(i));
        }

        adapter.setTitles(AppConstants.RECORD_TITLES);
        adapter.setFragments(fragments);
        mainViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mainViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mainViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For each tab, this sets the label rotation, drops any zoom left from the
                // previous tab, redraws from the summed list and updates the range caption.
                if (position == 0) {
                    chart.getXAxis().setLabelRotationAngle(-60);
                    chart.resetZoom();
                    showData(TYPE_WEEK);
                    tvShowRangeDate.setText(dayOfWeekRangeFromLong);
                } else if (position == 1) {
                    chart.getXAxis().setLabelRotationAngle(0);
                    chart.resetZoom();
                    showData(TYPE_MONTH);
                    tvShowRangeDate.setText(dayOfMonthRangeFromLong);
                } else if (position == 2) {
                    chart.getXAxis().setLabelRotationAngle(0);
                    chart.resetZoom();
                    showData(TYPE_YEAR);
                    tvShowRangeDate.setText(dayOfYearRangeFromLong);
                }

                // The cast holds for positions 0 to 2 because createFragment only builds
                // RecordSleepFragment for those positions.
                RecordSleepFragment recordSleepFragment = (RecordSleepFragment)fragments.get(position);
                if (position == TYPE_WEEK){
                    recordSleepFragment.setViewData(originalWeekList, TYPE_WEEK);
                } else if (position == TYPE_MONTH){
                    recordSleepFragment.setViewData(originalMonthList, TYPE_MONTH);
                } else if (position == TYPE_YEAR){
                    recordSleepFragment.setViewData(originalYearList, TYPE_YEAR);
                }
            }
        });
    }

    /**
     * Picks the summed list for the given mode and redraws with it. setChartData sets the visible
     * range to 7 again after loading the data.
     */
    private void showData(int position) {
        if (position == TYPE_WEEK) {
            chart.setVisibleXRangeMaximum(7);
            setChartData(weekList, TYPE_WEEK);
        } else if (position == TYPE_MONTH) {
            chart.setVisibleXRangeMaximum(7);
            setChartData(monthList, TYPE_MONTH);
        } else if (position == TYPE_YEAR) {
            chart.setVisibleXRangeMaximum(7);
            setChartData(yearList, TYPE_YEAR);
        }
    }

    /**
     * Returns the cached fragment for a position or creates one. Positions 0, 1 and 2 each get a
     * RecordSleepFragment for that index. Any other position leaves fragment null, and that null
     * is stored and returned.
     */
    private RxFragment createFragment(int position) {
        RxFragment fragment = mFragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = RecordSleepFragment.newInstance(0);
                    break;
                case 1:
                    fragment = RecordSleepFragment.newInstance(1);
                    break;
                case 2:
                    fragment = RecordSleepFragment.newInstance(2);
                    break;
            }
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Each inner list is one day. Its entries' sleep times are summed into a single bean that
     * takes the first entry's start time and a yyyy-MM-dd string. For example, a day with entries
     * of 120 and 300 minutes becomes one bean of 420. Null or empty days add no bean, so
     * this.weekList can be shorter than the input. The chart is then drawn and the raw list handed
     * to the week fragment.
     */
    @Override
    public void onWeekData(List<List<FreeFitSleepBean>> weekList) {
        this.weekList.clear();
        for (int j = 0; j < weekList.size(); j++) {
            List<FreeFitSleepBean> dayBeanList = weekList.get(j);
            FreeFitSleepBean dayBean = new FreeFitSleepBean();
            if (weekList.size() == 0  ){
                continue;
            }
            Long startTimeMillis = 0L;
            if (dayBeanList != null && dayBeanList.size() > 0){
                int sumSleepTime = 0;
                for (FreeFitSleepBean freeFitSleepBean : dayBeanList) {
                    int sleepType = freeFitSleepBean.getSleepType();
                    int sleepMinute = freeFitSleepBean.getSleepTime();
                    sumSleepTime += sleepMinute;
                }
                startTimeMillis = dayBeanList.get(0).getStartTimeMillis();
                String timeStr = DateUtils.formatTime(startTimeMillis, "yyyy-MM-dd");
                dayBean.setStartTimeMillis(startTimeMillis);
                dayBean.setSleepTime(sumSleepTime);
                dayBean.setTimeStr(timeStr);
                this.weekList.add(dayBean);
            }
        }
        // Stores the caller's list itself, not a copy.
        this.originalWeekList = weekList;
        setChartData(this.weekList, TYPE_WEEK);
        RecordSleepFragment recordSleepFragment = (RecordSleepFragment)fragments.get(0);
        recordSleepFragment.setViewData(weekList, TYPE_WEEK);
    }

    @Override
    public void onWeekDataFail(Throwable e) {

    }

    /**
     * Sums each day the same way as onWeekData, but dates the bean from the last entry's start
     * time plus four hours (14,400,000 ms). It does not redraw the chart; the month bars appear
     * through showData when the month tab is selected.
     */
    @Override
    public void onMonthData(List<List<FreeFitSleepBean>> monthList) {
        this.monthList.clear();
        for (int j = 0; j < monthList.size(); j++) {
            List<FreeFitSleepBean> dayBeanList = monthList.get(j);
            FreeFitSleepBean dayBean = new FreeFitSleepBean();
            if (monthList.size() == 0  ){
                continue;
            }
            Long startTimeMillis = 0L;
            if (dayBeanList != null && dayBeanList.size() > 0){
                int sumSleepTime = 0;
                for (FreeFitSleepBean freeFitSleepBean : dayBeanList) {
                    int sleepType = freeFitSleepBean.getSleepType();
                    int sleepMinute = freeFitSleepBean.getSleepTime();
                    sumSleepTime += sleepMinute;
                }
                startTimeMillis = dayBeanList.get(dayBeanList.size() - 1).getStartTimeMillis();
                // Adds 4 × 3,600,000 ms to the last entry's start time before it is formatted and
                // stored.
                startTimeMillis += (4 * 1000 * 60 * 60);
                String timeStr = DateUtils.formatTime(startTimeMillis, "yyyy-MM-dd");
                dayBean.setStartTimeMillis(startTimeMillis);
                dayBean.setSleepTime(sumSleepTime);
                dayBean.setTimeStr(timeStr);
                this.monthList.add(dayBean);
            }
        }
        this.originalMonthList = monthList;
    }

    @Override
    public void onMonthDataFail(Throwable e) {

    }


    /**
     * Each inner list is one month, and index j becomes month j + 1. Unlike the week and month
     * callbacks, every slot produces a bean, so an empty month is added with a sleep time of 0.
     * This keeps this.yearList the same length as the input.
     */
    @Override
    public void onYearData(List<List<FreeFitSleepBean>> yearList) {
        this.yearList.clear();
        for (int j = 0; j < yearList.size(); j++) {
            List<FreeFitSleepBean> dayBeanList = yearList.get(j);
            FreeFitSleepBean monthBean = new FreeFitSleepBean();
            int sumSleepTime = 0;
            for (FreeFitSleepBean freeFitSleepBean : dayBeanList) {
                int sleepMinute = freeFitSleepBean.getSleepTime();
                int sleepType = freeFitSleepBean.getSleepType();
                sumSleepTime += sleepMinute;
            }
            monthBean.setSleepTime(sumSleepTime);
            monthBean.setMonth(j + 1);
            this.yearList.add(monthBean);
        }
        this.originalYearList = yearList;
    }

    @Override
    public void onYearDataFail(Throwable e) {

    }
}
