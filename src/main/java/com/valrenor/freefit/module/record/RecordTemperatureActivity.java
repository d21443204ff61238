/*
 * Shows body temperature readings for today, the current week and the current month as a bar chart
 * with highest and average values, switched by a three-tab pager. initData builds the date-range
 * labels and asks the presenter for all three ranges. The success callbacks store the raw readings
 * and, for week and month, build one averaged entry per calendar day. Selecting a tab reads these
 * stored lists to refresh the range text, the summary numbers, the chart and that tab's fragment.
 * Tab positions and the TYPE_ constants share the values 0, 1 and 2, so either can be used to look
 * up a fragment.
 */
package com.valrenor.freefit.module.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.FixPagerAdapter;
import com.valrenor.freefit.base.constant.AppConstants;
import com.valrenor.freefit.base.mvp.ChartActivity;
import com.valrenor.freefit.base.mvp.rx.RxFragment;
import com.valrenor.freefit.databinding.ActivityRecordTemperatureBinding;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.module.record.fragmnet.RecordTemperatureFragment;
import com.valrenor.freefit.module.record.presenter.RecordTemperaturePresenter;
import com.valrenor.freefit.module.record.view.RecordTemperatureView;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.widget.chart.BarTemperatureValueFormatter;
import com.valrenor.freefit.widget.chart.YTemperatureValueFormatter;
import com.valrenor.freefit.widget.chart.x.XTimeValueFormatter;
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
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the screen and as the view callback target of RecordTemperaturePresenter, so query
 * results arrive through the on...Success and on...Fail methods below.
 */
public class RecordTemperatureActivity extends ChartActivity<RecordTemperatureView, RecordTemperaturePresenter, ViewBinding>
        implements RecordTemperatureView {

    /**
     * Kept as well as returned by getViewBinding, so the inflated layout stays reachable from this
     * class.
     */
    private ActivityRecordTemperatureBinding viewBinding;

    private BarChart chart;

    /**
     * Date labels computed once in initData and reused each time a tab is selected, so they must
     * be set before the user can switch pages.
     */
    private String todayString;
    private String dayOfWeekRangeFromLong;
    private String dayOfMonthRangeFromLong;

    private LinearLayout llSportRecordBlank;
    private ConstraintLayout clMidTemp;

    private TextView tvShowRangeDate;
    private TextView tvHighTemp;
    private TextView tvAvgTemp;
    private TabLayout tabLayout;
    private ViewPager mainViewPager;
    private YTemperatureValueFormatter yValueFormatter;

    /**
     * Raw readings as returned by the presenter; the summary numbers (high and average) are
     * computed from these lists.
     */
    private List<FreeFitTempBean> weekList = new ArrayList<>();
    private List<FreeFitTempBean> monthList = new ArrayList<>();
    private List<FreeFitTempBean> todayList = new ArrayList<>();
    /**
     * One bean per calendar day with that day's averaged temperature, or 0 when the day has no
     * reading; the week and month charts are drawn from these lists instead of the raw ones.
     */
    private List<FreeFitTempBean> transformWeekList = new ArrayList<>();
    private List<FreeFitTempBean> transformMonthList = new ArrayList<>();

    /**
     * Fragment cache keyed by tab position, filled by createFragment; onTodayDataSuccess looks up
     * the today fragment here with key TYPE_TODAY, which equals position 0.
     */
    private Map<Integer, RxFragment> mFragments = new HashMap<>();

    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, RecordTemperatureActivity.class);
        activity.startActivity(intent);
    }

    /**
     * These values are also the ViewPager positions of the matching tabs, and the code relies on
     * that match when indexing mFragments.
     */
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityRecordTemperatureBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public RecordTemperaturePresenter createPresenter() {
        return new RecordTemperaturePresenter();
    }


    @Override
    public void initView() {
        // Navigation icon simply closes the screen.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());

        tvShowRangeDate = findViewById(R.id.tvShowRangeDate);
        tvHighTemp = findViewById(R.id.tvHighTemp);
        tvAvgTemp = findViewById(R.id.tvAvgTemp);
        tabLayout = findViewById(R.id.tab_layout);
        mainViewPager = findViewById(R.id.main_viewpager);
        llSportRecordBlank = findViewById(R.id.llSportRecordBlank);
        clMidTemp = findViewById(R.id.clMidTemp);

        // The pager and its fragments are set up before the chart, so mFragments is already filled
        // when presenter callbacks later read from it.
        initViewPagerFragment();

        chart = findViewById(R.id.chart);
        chart.setNoDataText(getString(R.string.neverSport));

        setChartConfig();

        // The unit preference defaults to Celsius when the key is absent; when it is false only
        // the two unit labels switch to Fahrenheit, and the numbers themselves are shown as
        // stored.
        if (!Hawk.get("IS_TEMP_C", true)) {
            TextView tvHighTempUnit = findViewById(R.id.tvHighTempUnit);
            tvHighTempUnit.setText(getString(R.string.temp_unit_f));

            TextView tvAvgTempUnit = findViewById(R.id.tvAvgTempUnit);
            tvAvgTempUnit.setText(getString(R.string.temp_unit_f));
        }

    }

    private void setChartConfig() {
        // Adds 30 units of space above and 40 below the plot area, leaving room for value labels
        // on top of bars and for the rotated week labels underneath.
        chart.setExtraOffsets(0, 30, 0, 40);

        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setDrawBorders(false);

        // Only horizontal zoom is allowed, so bar heights stay comparable while the user scrolls
        // through many days.
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);

        chart.setDragEnabled(true);


        chart.getDescription().setEnabled(false);

        chart.setNoDataTextColor(getResources().getColor(R.color.deep));



        //横向显示的个数
        chart.setVisibleXRangeMaximum(7);


        //x轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);

        // A granularity of 1 keeps X labels on whole indices, which matches setChartData's
        // formatter that turns each index into a stored label string.
        xAxis.setGranularity(1f);


        // The right axis is switched off entirely, so only the left axis carries temperature
        // labels.
        YAxis axisRight = chart.getAxisRight();
        axisRight.setDrawLabels(false);
        axisRight.setEnabled(false);


        //y轴
        YAxis axisLeft = chart.getAxisLeft();
        // Leaves 15 percent headroom above the tallest bar, and the fixed minimum of 0 makes every
        // bar start at the baseline.
        axisLeft.setSpaceTop(15f);
        axisLeft.setDrawLabels(true);
        axisLeft.setEnabled(true);
        axisLeft.setAxisMinimum(0f);

        axisLeft.setDrawAxisLine(false);


        // The legend is styled but then disabled, so no legend is drawn for the single data set.
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setTextColor(Color.WHITE);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setEnabled(false);

    }

    @Override
    public void initData() {

        // One timestamp is shared by all three range calculations so that the week, month and
        // today labels refer to the same moment.
        long currentTimeMillis = System.currentTimeMillis();
        dayOfWeekRangeFromLong = DateUtils.getDayOfWeekRangeFromLong(currentTimeMillis);
        dayOfMonthRangeFromLong = DateUtils.getDayOfMonthRangeFromLong(currentTimeMillis);
        todayString = DateUtils.formatTime(currentTimeMillis, "MM-dd");


        // Today is the first tab, so its date is shown first.
        tvShowRangeDate.setText(todayString);

        initChart(new XTimeValueFormatter());

        // All three ranges are requested up front; their results come back through the
        // on...Success callbacks, and each callback only fills its own lists.
        mPresenter.queryTodayData();
        mPresenter.queryWeekData();
        mPresenter.queryMonthData();

    }

    @Override
    protected ValueFormatter getYValueFormatter() {
        yValueFormatter = new YTemperatureValueFormatter();
        return yValueFormatter;
    }

    @Override
    protected void initChartData() {
        int count = chart.getXAxis().getLabelCount();

        int yCount = (int) chart.getAxisLeft().getLabelCount();

        List<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            double val = (Math.random() * yCount);
            values.add(new BarEntry(i, (float) val));
        }

        // If the chart already holds a data set, the new entries go through notifyData; otherwise
        // a fresh BarData with the bar style and value formatter is built and attached.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

            notifyData(values);

        } else {

            BarDataSet set = new BarDataSet(values, getString(R.string.body_temperature));
            set.setColor(getResources().getColor(R.color.deep));
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(12f);
            // Bar width is given in X-axis units, so 0.10 makes each bar one tenth of the gap
            // between neighbouring entries.
            data.setBarWidth(0.10f);
            data.setDrawValues(true);
            data.setValueTextColor(getResources().getColor(R.color.deep));
            data.setValueFormatter(new BarTemperatureValueFormatter(yValueFormatter));
            chart.setData(data);
        }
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


    private void initViewPagerFragment() {
        FixPagerAdapter fixPagerAdapter = new FixPagerAdapter(getSupportFragmentManager());
        List<RxFragment> fragments = new ArrayList<>();

        // createFragment caches each fragment by position, so the list built here and mFragments
        // hold the same instances in the same order.
        for (int i = 0; i < AppConstants.RECORD_TITLES.length; i++) {
            RxFragment fragment = createFragment(i);
            fragments.add(fragment);

        }
        fixPagerAdapter.setTitles(AppConstants.RECORD_DAY_WEEK_MONTH);

        fixPagerAdapter.setFragments(fragments);
        mainViewPager.setAdapter(fixPagerAdapter);
        tabLayout.setupWithViewPager(mainViewPager);
        // Fixed mode gives the three tabs equal width instead of making them scrollable.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // ViewPager does not report the initially shown page through onPageSelected, so the today
        // tab is first filled by onTodayDataSuccess instead.
        mainViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                RecordTemperatureFragment showFragment = (RecordTemperatureFragment) mFragments.get(position);

                // Each branch sets the axis label angle itself, so the -60 degree tilt used for
                // week labels does not carry over to the other tabs.
                if (position == 0) {
                    RecordTemperatureActivity.this.chart.getXAxis().setLabelRotationAngle(0f);
                    tvShowRangeDate.setText(todayString);
                    setTodayViewData(todayList);
                } else if (position == 1) {
                    RecordTemperatureActivity.this.chart.getXAxis().setLabelRotationAngle(-60f);
                    tvShowRangeDate.setText(dayOfWeekRangeFromLong);
                    setWeekViewData(weekList);

                } else if (position == 2) {
                    RecordTemperatureActivity.this.chart.getXAxis().setLabelRotationAngle(0f);
                    tvShowRangeDate.setText(dayOfMonthRangeFromLong);
                    setMonthViewData(monthList);
                }

                // Uses the list captured from initViewPagerFragment; for positions 0 to 2 it holds
                // the same fragments as mFragments.
                RecordTemperatureFragment fragment = (RecordTemperatureFragment) fragments.get(position);
                if (position == 0) {

                    fragment.setViewData(todayList, TYPE_TODAY);

                } else if (position == 1) {
                    fragment.setViewData(weekList, TYPE_WEEK);

                } else if (position == 2) {
                    fragment.setViewData(monthList, TYPE_MONTH);
                }
            }
        });
    }

    private RxFragment createFragment(int position) {
        // A fragment is created only once per position and then reused from mFragments on later
        // calls.
        RxFragment fragment = mFragments.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = RecordTemperatureFragment.newInstance(TYPE_TODAY);
            } else if (position == 1) {
                fragment = RecordTemperatureFragment.newInstance(TYPE_WEEK);
            } else if (position == 2) {
                fragment = RecordTemperatureFragment.newInstance(TYPE_MONTH);
            }
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void onTodayDataFail(Throwable throwable) {
    }

    @Override
    public void onWeekDataFail(Throwable throwable) {
    }

    @Override
    public void onMonthDataFail(Throwable throwable) {
    }

    @Override
    public void onTodayDataSuccess(List<FreeFitTempBean> value) {
        // The list is cleared before refilling so a repeated query replaces today's readings
        // instead of adding to them.
        todayList.clear();
        todayList.addAll(value);

        int currentItem = mainViewPager.getCurrentItem();
        RecordTemperatureFragment fragment = (RecordTemperatureFragment) mFragments.get(RecordTemperatureActivity.TYPE_TODAY);

        // The today fragment always receives the new readings, but the chart and summary change
        // only when the today tab is the one shown, so data does not overwrite the chart of
        // another tab.
        fragment.setViewData(value, RecordTemperatureActivity.TYPE_TODAY);
        if (currentItem == RecordTemperatureActivity.TYPE_TODAY) {
            setTodayViewData(value);

            setChartData(value, RecordTemperatureActivity.TYPE_TODAY);
        }

    }

    @Override
    public void onWeekDataSuccess(List<FreeFitTempBean> value) {
        weekList.addAll(value);


        // Expects seven timestamps, one per day of the current week, because the loop reads
        // indices 0 to 6.
        List<Long> dayOfWeekTimeInMillisList = DateUtils.getDayOfWeekTimeInMillisFromLong(System.currentTimeMillis());
        for (int i = 0; i < 7; i++) {
            FreeFitTempBean freeFitTempBean = new FreeFitTempBean();
            Long dayOfWeekTimeInMillis = dayOfWeekTimeInMillisList.get(i);
            freeFitTempBean.setStartTimeInMillis(dayOfWeekTimeInMillis);

            // The full timestamp string is stored on the bean, while only the yyyy-MM-dd form is
            // used to decide which readings belong to the day.
            String dayOfWeekStr = DateUtils.formatTime(dayOfWeekTimeInMillis, "yyyy-MM-dd HH:mm:ss");
            freeFitTempBean.setTimeStr(dayOfWeekStr);
            //同一天取平均值
            String queryDayTime = DateUtils.formatTime(dayOfWeekTimeInMillis, "yyyy-MM-dd");

            float tempSum = 0f;
            float count = 0f;
            // Each day scans every reading and matches on the formatted date, so readings from
            // different times on one day are averaged; for example 36.5 and 37.1 on the same day
            // give a sum of 73.6, a count of 2 and an average of 36.8.
            for (int j = 0; j < value.size(); j++) {
                FreeFitTempBean reading = value.get(j);
                float bodyTemp = reading.getBodyTemp();
                String dataTime = DateUtils.formatTime(reading.getStartTimeInMillis(), "yyyy-MM-dd");

                if (queryDayTime.equals(dataTime)) {
                    tempSum += bodyTemp;
                    count++;
                }
            }

            // A day with no matching reading is recorded as 0 rather than skipped, so the chart
            // always gets one bar per day of the week.
            if (count == 0f) {
                freeFitTempBean.setBodyTemp(0);
            } else {
                float avg = tempSum / count;
                freeFitTempBean.setBodyTemp(avg);
            }

            transformWeekList.add(freeFitTempBean);

        }
    }

    @Override
    public void onMonthDataSuccess(List<FreeFitTempBean> value) {
        monthList.clear();
        monthList.addAll(value);

        // Unlike the week loop, this one runs over however many day timestamps DateUtils returns,
        // so month length decides the number of bars.
        List<Long> dayOfMonthTimeInMillisList = DateUtils.getDayOfMonthTimeInMillisFromLong(System.currentTimeMillis());
        for (int i = 0; i < dayOfMonthTimeInMillisList.size(); i++) {

            FreeFitTempBean freeFitTempBean = new FreeFitTempBean();

            Long currentDayMonthTime = dayOfMonthTimeInMillisList.get(i);
            freeFitTempBean.setStartTimeInMillis(currentDayMonthTime);

            //同一天取平均值
            String queryMonthDayTime = DateUtils.formatTime(currentDayMonthTime, "yyyy-MM-dd");

            float tempSum = 0f;
            float count = 0f;

            for (int j = 0; j < value.size(); j++) {
                FreeFitTempBean reading = value.get(j);
                float bodyTemp = reading.getBodyTemp();
                String dataTime = DateUtils.formatTime(reading.getStartTimeInMillis(), "yyyy-MM-dd");

                if (queryMonthDayTime.equals(dataTime)) {
                    tempSum += bodyTemp;
                    count++;
                }
            }

            if (count == 0f) {
                freeFitTempBean.setBodyTemp(0);
            } else {
                float avg = tempSum / count;
                freeFitTempBean.setBodyTemp(avg);
            }

            transformMonthList.add(freeFitTempBean);
        }


        // The chart, tabs, pager and summary block are shown only if the month has at least one
        // reading; otherwise the blank placeholder replaces them, and since week and today lie in
        // the current month too, the whole screen hides when there is no data.
        if (monthList.size() > 0) {
            llSportRecordBlank.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            mainViewPager.setVisibility(View.VISIBLE);
            clMidTemp.setVisibility(View.VISIBLE);

        } else {
            llSportRecordBlank.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            mainViewPager.setVisibility(View.GONE);
            clMidTemp.setVisibility(View.GONE);
        }

    }

    /**
     * 当天
     */
    private void setTodayViewData(List<FreeFitTempBean> value) {
        // Today's chart uses the raw readings directly, one bar per reading, rather than a per-day
        // average.
        setChartData(value, TYPE_TODAY);

        // With no readings the summary shows a dash instead of dividing by a zero count.
        if (value.size() == 0) {
            tvHighTemp.setText("-");
            tvAvgTemp.setText("-");
        } else {
            // Seeding max with the first reading keeps the comparison valid for any value; for
            // readings 36.4, 37.0 and 36.7 the high is 37.0, the sum 110.1 and the average shown
            // as 36.70.
            float maxTemp = value.get(0).getBodyTemp();
            float minTemp = value.get(0).getBodyTemp();
            float tempCount = 0f;

            for (FreeFitTempBean reading : value) {
                float bodyTemp = reading.getBodyTemp();
                tempCount += bodyTemp;

                if (reading.getBodyTemp() >= maxTemp) {
                    maxTemp = reading.getBodyTemp();
                }
                if (reading.getBodyTemp() <= minTemp) {
                    minTemp = reading.getBodyTemp();
                }
            }

            float avg = tempCount / value.size();
            tvHighTemp.setText(String.valueOf(maxTemp));
            // The average is shown with two decimals while the high uses the float's own text
            // form, for example 37.0.
            tvAvgTemp.setText(String.format("%.2f", avg).toString());

        }
    }


    /**
     * 最近一周
     */
    private void setWeekViewData(List<FreeFitTempBean> value) {
        // The chart shows the per-day averages, while the high and average below are worked out
        // over every raw reading of the week, so they can differ from the bar heights.
        setChartData(transformWeekList, TYPE_WEEK);

        if (value.size() == 0) {
            tvHighTemp.setText("-");
            tvAvgTemp.setText("-");
        } else {
            float maxTemp = value.get(0).getBodyTemp();
            float minTemp = value.get(0).getBodyTemp();
            float tempCount = 0f;

            for (FreeFitTempBean reading : value) {
                float bodyTemp = reading.getBodyTemp();
                tempCount += bodyTemp;

                if (reading.getBodyTemp() >= maxTemp) {
                    maxTemp = reading.getBodyTemp();
                }
                if (reading.getBodyTemp() <= minTemp) {
                    minTemp = reading.getBodyTemp();
                }
            }

            float avg = tempCount / value.size();
            tvHighTemp.setText(String.valueOf(maxTemp));
            tvAvgTemp.setText(String.format("%.2f", avg).toString());

        }
    }

    /**
     * 最近一月
     */
    private void setMonthViewData(List<FreeFitTempBean> value) {
        // As with the week view, bars show daily averages and the summary uses the raw month
        // readings.
        setChartData(transformMonthList, TYPE_MONTH);

        if (value.size() == 0) {
            tvHighTemp.setText("-");
            tvAvgTemp.setText("-");
        } else {
            float maxTemp = value.get(0).getBodyTemp();
            float minTemp = value.get(0).getBodyTemp();
            float tempCount = 0f;

            for (FreeFitTempBean reading : value) {
                float bodyTemp = reading.getBodyTemp();
                tempCount += bodyTemp;

                if (reading.getBodyTemp() >= maxTemp) {
                    maxTemp = reading.getBodyTemp();
                }
                if (reading.getBodyTemp() <= minTemp) {
                    minTemp = reading.getBodyTemp();
                }
            }

            float avg = tempCount / value.size();
            tvHighTemp.setText(String.valueOf(maxTemp));
            tvAvgTemp.setText(String.format("%.2f", avg).toString());

        }
    }


    private void setChartData(List<FreeFitTempBean> value, int type) {

        // An empty or null list clears the chart so the no-data text is shown instead of stale
        // bars from another tab.
        if (value == null || value.size() == 0) {
            chart.clear();
            return;
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        for (int i = 0; i < value.size(); i++) {

            FreeFitTempBean reading = value.get(i);
            float bodyTemp = reading.getBodyTemp();

            // The X value is the list index, and the matching label text is kept on the entry so
            // the axis formatter can fetch it later.
            BarEntry barEntry = new BarEntry(i, bodyTemp);

            //保存x轴的时间值
            if (type == TYPE_TODAY) {
                barEntry.setData(DateUtils.formatTime(reading.getStartTimeInMillis(), "HH:mm"));
            } else if (type == TYPE_WEEK) {
                barEntry.setData(DateUtils.getDayOfWeekStr(reading.getStartTimeInMillis()));
            } else if (type == TYPE_MONTH) {
                // Month labels are the 1-based position in the list, so the first day timestamp is
                // labelled 1.
                barEntry.setData(String.valueOf((i + 1)));
            }
            yVals1.add(barEntry);
        }
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, getResources().getString(R.string.sport));
        // Values drawn on the bars are cut to whole numbers, so an average of 36.8 shows as 36.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        set1.setColor(getResources().getColor(R.color.deep));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // A fresh BarData replaces whatever data set the chart held before, so switching tabs
        // never mixes entries from two ranges.
        data.setBarWidth(0.1f);
        chart.setData(data);

        //取列上对应的值
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis can ask for positions past the last entry while scrolling or zooming;
                // those get an empty label instead of an index error.
                if (value >= yVals1.size()) {
                    return "";
                }
                return (String) yVals1.get((int) value).getData();
            }
        });

        // Redraws at once so the new data and labels appear without waiting for another layout
        // pass.
        chart.invalidate();
    }


}
