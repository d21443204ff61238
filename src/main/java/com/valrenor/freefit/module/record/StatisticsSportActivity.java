/*
 * Shows step statistics for the current week, month and year as a bar chart above a tabbed
 * ViewPager of per-period fragments. initView builds the chart, tabs and fragments, and initData
 * then asks the presenter for four datasets based on a single timestamp. The presenter calls back
 * into the on*Data methods, which store each result in its own list. Only the week callback
 * redraws the chart and fills its fragment straight away. The month and year lists are drawn only
 * when their tab is selected, and the callbacks depend on initView having already created the
 * chart and the fragments list.
 */
package com.valrenor.freefit.module.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.FixPagerAdapter;
import com.valrenor.freefit.base.constant.AppConstants;
import com.valrenor.freefit.base.mvp.ChartActivity;
import com.valrenor.freefit.base.mvp.rx.RxFragment;
import com.valrenor.freefit.databinding.ActivityRecordSportBinding;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.module.record.fragmnet.StatisticsSportFragment;
import com.valrenor.freefit.module.record.presenter.StatisticsSportPresenter;
import com.valrenor.freefit.module.record.view.StatisticsSportView;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the MVP view that receives presenter results and the click listener for the share
 * icon.
 */
public class StatisticsSportActivity extends ChartActivity<StatisticsSportView, StatisticsSportPresenter, ViewBinding> implements StatisticsSportView, View.OnClickListener {

    /**
     * These three values serve as ViewPager page positions, as indices into fragments and as keys
     * in mFragments, so the order of AppConstants.RECORD_TITLES must match them.
     */
    public final static int TYPE_WEEK = 0;
    public final static int TYPE_MONTH = 1;
    public final static int TYPE_YEAR = 2;
    private final static int MAX_QUERY_DAYS = 4;//最大查询天数
    private TabLayout tabLayout;
    private ViewPager mainViewPager;
    private List<Fragment> fragments;
    private BarChart chart;
    /**
     * weekList, monthList and yearList feed the chart, while dayOfYearList is passed only to the
     * year fragment.
     */
    private List<FreeFitStepsBean> weekList = new ArrayList<>();
    private List<FreeFitStepsBean> monthList = new ArrayList<>();
    private List<FreeFitStepsBean> yearList = new ArrayList<>();
    private List<FreeFitStepsBean> dayOfYearList = new ArrayList<>();
    private ImageView ivShare;

    /**
     * Returns the list object this activity holds itself, so whatever a caller does to it changes
     * the data the chart and fragments use.
     */
    public List<FreeFitStepsBean> getWeekList() {
        return weekList;
    }

    private int queryTimes = 0;
    /**
     * Each of the three range labels is computed once in initData from the same timestamp and
     * shown in tvShowRangeDate when its tab is selected.
     */
    private String dayOfWeekRangeFromLong;
    private String dayOfMonthRangeFromLong;
    private String dayOfYearRangeFromLong;
    private int showType = TYPE_WEEK;
    /**
     * Keeps the fragments created by createFragment, keyed by TYPE_* value, so the same index
     * gives back the same instance.
     */
    private Map<Integer, RxFragment> mFragments = new HashMap<>();
    private ActivityRecordSportBinding viewBinding;
    private TextView tvShowRangeDate;

    /**
     * Starts the screen with no extras, because everything it shows is queried from the current
     * time in initData.
     */
    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, StatisticsSportActivity.class);
        activity.startActivity(intent);


    }

    @Override
    public ViewBinding getViewBinding() {
        // Stores the inflated binding in viewBinding as well as returning it to the base class.
        viewBinding = ActivityRecordSportBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public StatisticsSportPresenter createPresenter() {
        return new StatisticsSportPresenter();
    }

    @Override
    protected int getYCount() {
        return 4;
    }

    @Override
    protected void initChartData() {

    }

    @Override
    protected ValueFormatter getYValueFormatter() {
        // Drops the fractional part of y-axis values, so 1234.7 is shown as "1234".
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        };
    }

    @Override
    public void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chart = (BarChart) findViewById(R.id.chart);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mainViewPager = (ViewPager) findViewById(R.id.main_viewpager);
        tvShowRangeDate = (TextView) findViewById(R.id.tvShowRangeDate);
        ivShare = (ImageView) findViewById(R.id.ivShare);

        // Builds the fragments list here, before initData starts any query, because onWeekData
        // reads fragments.get(TYPE_WEEK).
        initViewPagerFragment();
        ivShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Configures the chart before any query runs, so the callbacks only have to set data.
        setChart();
        // One timestamp is used for all three range labels and all four queries, so they describe
        // the same moment.
        long timeZero = System.currentTimeMillis();
        dayOfWeekRangeFromLong = DateUtils.getDayOfWeekRangeFromLong(timeZero);
        dayOfMonthRangeFromLong = DateUtils.getDayOfMonthRangeFromLong(timeZero);
        dayOfYearRangeFromLong = DateUtils.getDayOfYearRangeFromLong(timeZero);
        // The week tab is the first page, so its range label is shown at start.
        tvShowRangeDate.setText(dayOfWeekRangeFromLong);
        mPresenter.queryWeekData(timeZero);
        mPresenter.queryMonthData(timeZero);
        mPresenter.queryYearData(timeZero);
        mPresenter.queryDayOfYearData(timeZero);

    }

    /**
     * Picks the stored list for the given tab and draws it; any other type leaves the chart
     * unchanged.
     */
    private void showData(int type) {
        switch (type) {
            case TYPE_WEEK:
                setChartData(weekList, type);
                break;
            case TYPE_MONTH:
                setChartData(monthList, type);

                break;
            case TYPE_YEAR:
                setChartData(yearList, type);

                break;
            default:
                break;
        }

    }

    /**
     * Turns each bean into a bar at x = its index and stores the axis label in the entry's data.
     * Week labels come from the bean's timestamp, and month and year labels are the 1-based
     * position, so index 0 becomes "1".
     */
    private void setChartData(List<FreeFitStepsBean> stepBean, int type) {

        ArrayList<BarEntry> entryList = new ArrayList<>();
        int steps;
        for (int i = 0; i < stepBean.size(); i++) {
            FreeFitStepsBean freeFitStepsBean = stepBean.get(i);
            steps = freeFitStepsBean.getSteps();

            BarEntry barEntry = new BarEntry(i, steps);
            if (type == TYPE_WEEK) {
                String day = DateUtils.getDayOfWeekStr(freeFitStepsBean.getTimeInMillis());
                barEntry.setData(day);
            } else if (type == TYPE_MONTH) {
                String date = String.valueOf(i + 1);
                barEntry.setData(date);
            } else if (type == TYPE_YEAR) {
                barEntry.setData(String.valueOf(i + 1));
            }
            entryList.add(barEntry);
        }
        BarDataSet set = new BarDataSet(entryList, getResources().getString(R.string.sport));

        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        set.setColor(getResources().getColor(R.color.deep));
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(set);

        BarData data = new BarData(barDataSets);
        // A width of 0.1 fills a tenth of each one-unit x slot, which leaves thin bars with wide
        // gaps.
        data.setBarWidth(0.1f);

        chart.setData(data);
        // Reads each label back from entryList by truncated x value. With 7 entries, x = 7 returns
        // "" instead of indexing past the end.
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value >= entryList.size()) return "";
                String data = (String) entryList.get((int) value).getData();
                return data;
            }
        });
        chart.invalidate();

        // Fixes the viewport at 7 x units after every data change, replacing the 5 and 3 set in
        // setChart. A month with 30 bars therefore shows 7 at a time and is dragged to see the
        // rest.
        chart.setVisibleXRangeMaximum(7f);
        chart.setVisibleXRangeMinimum(7f);
        // Lets the chart recompute its offsets automatically after the visible range changes.
        chart.resetViewPortOffsets();
    }

    private void setChart() {
        chart.setExtraOffsets(0, 30, 0, 40);//chart图位置偏移
        chart.setDrawGridBackground(false);

        chart.setDrawBarShadow(false);

        chart.setDrawBorders(false);
        //是否可以缩放y轴
        chart.setScaleYEnabled(false);
        //是否可以缩放x轴
        chart.setScaleXEnabled(true);

        // Dragging together with x-only scaling lets the user pan across more bars than the
        // viewport shows.
        chart.setDragEnabled(true);//启用拖动图表以移动视口
        chart.getDescription().setEnabled(false);

        chart.setNoDataText(getResources().getString(R.string.no_data));
        //设置x轴可见坐标单位
        chart.setVisibleXRangeMaximum(5f);
        chart.setVisibleXRangeMinimum(3f);
        chart.resetViewPortOffsets();
//*************设置x轴属性***************
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        // A granularity of 1 places labels only at whole x values, which are the entry indices the
        // x formatter looks up.
        xAxis.setGranularity(1f);

        //*************设置y轴属性***************
        chart.getAxisRight().setDrawLabels(false);
        chart.getAxisRight().setEnabled(false);
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setSpaceTop(15f);

        axisLeft.setDrawLabels(true);
        axisLeft.setEnabled(true);
        axisLeft.setTextColor(Color.parseColor("#999999"));
        // Fixes the bottom of the y-axis at zero so that bar heights are proportional to steps.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawAxisLine(false);

        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setTextColor(Color.WHITE);
        legend.setForm(Legend.LegendForm.CIRCLE);
        // The legend is styled above but then turned off, because the single dataset needs no key.
        legend.setEnabled(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sta_share, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share menu item only shows a toast here.
        if (item.getItemId() == R.id.share) {
            showToast("onOptionsItemSelected");
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViewPagerFragment() {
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
        // On each tab change this resets zoom, redraws the chart from that tab's stored list,
        // updates the range label and pushes data into the tab's fragment. Week labels are rotated
        // by -60 degrees, and the other tabs use 0.
        mainViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == TYPE_WEEK) {
                    chart.getXAxis().setLabelRotationAngle(-60f);
                    chart.resetZoom();
                    showData(TYPE_WEEK);
                    tvShowRangeDate.setText(dayOfWeekRangeFromLong);

                } else if (position == TYPE_MONTH) {
                    chart.getXAxis().setLabelRotationAngle(0f);
                    chart.resetZoom();
                    showData(TYPE_MONTH);
                    tvShowRangeDate.setText(dayOfMonthRangeFromLong);

                } else if (position == TYPE_YEAR) {
                    chart.getXAxis().setLabelRotationAngle(0f);
                    chart.resetZoom();
                    showData(TYPE_YEAR);
                    tvShowRangeDate.setText(dayOfYearRangeFromLong);
                }
                //用来显示数字的fragment
                StatisticsSportFragment statisticsSportFragment = (StatisticsSportFragment) fragments.get(position);

                if (position == TYPE_WEEK) {
                    statisticsSportFragment.setViewData(weekList, TYPE_WEEK);
                } else if (position == TYPE_MONTH) {
                    statisticsSportFragment.setViewData(monthList, TYPE_MONTH);
                } else if (position == TYPE_YEAR) {
                    // The year fragment receives dayOfYearList, while the year chart above draws
                    // yearList.
                    statisticsSportFragment.setViewData(dayOfYearList, TYPE_YEAR);
                }

            }

        });
    }

    /**
     * Returns the cached fragment for the index or creates one with the matching type and caches
     * it, so repeated calls give the same instance.
     */
    private RxFragment createFragment(int index) {
        RxFragment fragment = mFragments.get(index);
        if (fragment == null) {
            switch (index) {
                case TYPE_WEEK:
                    fragment = StatisticsSportFragment.newInstance(TYPE_WEEK);
                    break;
                case TYPE_MONTH:
                    fragment = StatisticsSportFragment.newInstance(TYPE_MONTH);
                    break;
                case TYPE_YEAR:
                    fragment = StatisticsSportFragment.newInstance(TYPE_YEAR);
                    break;
                default:
                    break;
            }
            mFragments.put(index, fragment);
        }
        return fragment;
    }

    @Override
    public void onWeekData(List<FreeFitStepsBean> stepsBean) {
        // Logs the whole week result as JSON at error level before storing it.
        Log.e("onWeekData", "onWeekData" + new Gson().toJson(stepsBean));

        // Unlike the month and year callbacks, this one draws the chart and fills the week
        // fragment at once, because the week tab is the page shown first.
        weekList.addAll(stepsBean);
        chart.getXAxis().setLabelRotationAngle(-60f);
        showData(TYPE_WEEK);

        StatisticsSportFragment statisticsSportFragment = (StatisticsSportFragment) fragments.get(TYPE_WEEK);
        statisticsSportFragment.setViewData(weekList, TYPE_WEEK);
    }

    @Override
    public void onWeekDataFail(Throwable e) {

    }

    @Override
    public void onMonthData(List<FreeFitStepsBean> stepsBean) {
        // Clearing before adding makes the latest month result replace any earlier one, and it is
        // shown only when the month tab is selected.
        monthList.clear();
        monthList.addAll(stepsBean);
    }

    @Override
    public void onMonthDataFail(Throwable e) {

    }

    @Override
    public void onYearData(List<FreeFitStepsBean> stepsBean) {
        // Replaces the year chart data, which is drawn when the year tab is selected.
        yearList.clear();
        yearList.addAll(stepsBean);
    }

    @Override
    public void onYearDataFail(Throwable e) {

    }

    @Override
    public void onDayOfYearData(List<FreeFitStepsBean> stepsBean) {
        // Replaces the data handed to the year fragment on tab selection, and it is not used by
        // the chart.
        dayOfYearList.clear();
        dayOfYearList.addAll(stepsBean);
    }

    @Override
    public void onDayOfYearDataFail(Throwable e) {

    }

    @Override
    public void onClick(View v) {

    }
}
