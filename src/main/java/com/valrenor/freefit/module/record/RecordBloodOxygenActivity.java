/*
 * Shows a user's blood oxygen history on three tabs (today, this week, this month), each with a
 * bar chart and text fields for the maximum, minimum and average reading. initData works out the
 * date labels for the range header and asks the presenter for all three ranges. The presenter
 * answers through the on*DataSuccess callbacks, which store the raw readings in todayList,
 * weekList and monthList. For week and month, those callbacks also build per-day averages in
 * transformWeekList and transformMonthList. When the user changes tabs, the chart is drawn from
 * the per-day list and the statistics from the raw list, and both are passed on to that tab's
 * fragment.
 */
package com.valrenor.freefit.module.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.FixPagerAdapter;
import com.valrenor.freefit.base.constant.AppConstants;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.base.mvp.rx.RxFragment;
import com.valrenor.freefit.databinding.ActivityRecordBloodOxygenBinding;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.module.record.fragmnet.RecordBloodOxygenFragment;
import com.valrenor.freefit.module.record.presenter.RecordBloodOxygenPresenter;
import com.valrenor.freefit.module.record.view.RecordBloodOxygenView;
import com.valrenor.freefit.utils.DateUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 血氧历史
 */
public class RecordBloodOxygenActivity extends BaseActivity<RecordBloodOxygenView, RecordBloodOxygenPresenter, ViewBinding> implements RecordBloodOxygenView {

    /**
     * These constants serve three roles that must stay aligned: ViewPager page index, fragment
     * type, and label mode in setChartData.
     */
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    private BarChart chart;
    private TextView tvShowRangeDate, tvMaxOxygen, tvMinOxygen, tvAvgOxygen;
    /**
     * Raw readings as returned by the presenter, refilled on each success callback and read again
     * whenever a tab is selected.
     */
    private List<FreeFitBloodOxygenBean> todayList = new ArrayList<>();
    private List<FreeFitBloodOxygenBean> weekList = new ArrayList<>();
    private List<FreeFitBloodOxygenBean> monthList = new ArrayList<>();
    private ViewPager mainViewPager;
    private TabLayout tabLayout;
    private LinearLayout llSportRecordBlank;
    /**
     * Per-day aggregates with one entry per calendar day, holding that day's integer average, or 0
     * when the day has no readings. These lists feed the week and month charts.
     */
    private List<FreeFitBloodOxygenBean> transformWeekList = new ArrayList<>();
    private List<FreeFitBloodOxygenBean> transformMonthList = new ArrayList<>();

    /**
     * Header strings are computed once in initData from the same timestamp and shown in
     * tvShowRangeDate on tab change.
     */
    private String dayOfMonthRangeFromLong;
    private String dayOfWeekRangeFromLong;
    private String todayString;
    private Handler dataHandler = new Handler(Looper.getMainLooper());
    private ActivityRecordBloodOxygenBinding viewBinding;
    /**
     * Cache of tab fragments keyed by page index. onTodayDataSuccess reads it directly, so it must
     * be filled by initViewPagerFragment before that callback arrives.
     */
    private Map<Integer, RxFragment> mFragments = new HashMap<>();

    public static void newInstance(Activity activity) {
        // Starts the screen without extras; all data is loaded by the screen itself.
        activity.startActivity(new Intent(activity, RecordBloodOxygenActivity.class));
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is kept in a field, but the views below are still looked up with
        // findViewById on the inflated layout.
        viewBinding = ActivityRecordBloodOxygenBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public RecordBloodOxygenPresenter createPresenter() {
        return new RecordBloodOxygenPresenter();
    }

    @Override
    public void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mainViewPager = (ViewPager) findViewById(R.id.main_viewpager);
        tvShowRangeDate = (TextView) findViewById(R.id.tvShowRangeDate);
        tvMaxOxygen = (TextView) findViewById(R.id.tvMaxOxygen);
        tvMinOxygen = (TextView) findViewById(R.id.tvMinOxygen);
        tvAvgOxygen = (TextView) findViewById(R.id.tvAvgOxygen);
        llSportRecordBlank = (LinearLayout) findViewById(R.id.llSportRecordBlank);
        // The pager and fragments are set up before the chart is fetched. This is safe because
        // setChart only runs after both and the page listener only fires on later tab changes.
        initViewPagerFragment();
        chart = (BarChart) findViewById(R.id.chart);
        setChart();
    }

    @Override
    public void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        // Both range strings and the today label come from one currentTimeMillis value, so all
        // three tabs describe the same moment.
        dayOfWeekRangeFromLong = DateUtils.getDayOfWeekRangeFromLong(currentTimeMillis);
        dayOfMonthRangeFromLong = DateUtils.getDayOfMonthRangeFromLong(currentTimeMillis);
        todayString = DateUtils.formatTime(currentTimeMillis, "MM-dd");
        tvShowRangeDate.setText(todayString);
        // The three queries are independent, and their callbacks may arrive in any order.
        // onMonthDataSuccess checks weekList for visibility, so it sees whatever week data has
        // arrived by then.
        mPresenter.queryTodayData();
        mPresenter.queryWeekData();
        mPresenter.queryMonthData();
        // Every stored blood oxygen row is loaded only to log how many there are; the result is
        // not shown.
        List<FreeFitBloodOxygenBean> freeFitBloodOxygenBeans = DBManager.INSTANCE.getMFreeFitBloodOxygenManager().loadAll();
        Log.e(TAG, "freeFitBloodOxygenBeans" + freeFitBloodOxygenBeans.size());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sta_share, menu);
        return super.onCreateOptionsMenu(menu);

    }

    private void setChart() {
        // Extra top and bottom offsets leave room for value labels above the bars and for rotated
        // x labels on the week tab.
        chart.setExtraOffsets(0, 30, 0, 40);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setDrawBorders(false);
        //禁止y轴方向缩放
        chart.setScaleYEnabled(false);
        //x轴方向可以缩放
        chart.setScaleXEnabled(true);
        //可以移动
        chart.setDragEnabled(true);

        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setNoDataText(getResources().getString(R.string.no_data));
        chart.setNoDataTextColor(getResources().getColor(R.color.deep));


        // Together with X scaling and dragging, this keeps at most seven bars in view and lets the
        // user scroll through longer ranges such as a month.
        chart.setVisibleXRangeMaximum(7);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        // 刻度的最小间隔
        xAxis.setGranularity(1f);

        // Despite its name, leftYAxis holds the right axis, which is hidden. The visible scale is
        // the left axis, held in rightYAxis.
        YAxis leftYAxis = chart.getAxisRight();
        leftYAxis.setDrawLabels(false);
        leftYAxis.setEnabled(false);

        YAxis rightYAxis = chart.getAxisLeft();
        // 上面要空出来15个单位
        rightYAxis.setSpaceTop(15);
        rightYAxis.setDrawLabels(true);
        rightYAxis.setEnabled(true);
        // 底部基数没有偏移
        rightYAxis.setAxisMinimum(0f);
        // 不显示y轴竖线
        rightYAxis.setDrawAxisLine(false);

        // The legend is styled but then disabled, so the dataset label never appears.
        Legend lineChartLegend = chart.getLegend();
        lineChartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        lineChartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        lineChartLegend.setTextColor(Color.WHITE);
        lineChartLegend.setForm(Legend.LegendForm.CIRCLE);
        lineChartLegend.setEnabled(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item only shows a toast; every item still reaches the superclass handler.
        if (item.getItemId() == R.id.share) {
            showToast("onOptionsItemSelected");
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViewPagerFragment() {
        FixPagerAdapter fragmentPagerAdapter = new FixPagerAdapter(getSupportFragmentManager());
        List<RxFragment> fragments = new ArrayList<>();
        // One fragment per title in AppConstants.RECORD_DAY_WEEK_MONTH. createFragment maps
        // indices 0 to 2 to the three types, so titles and types must stay in that order.
        for (int i = 0; i < AppConstants.RECORD_DAY_WEEK_MONTH.length; i++) {
            fragments.add(createFragment(i));
        }
        fragmentPagerAdapter.setTitles(AppConstants.RECORD_DAY_WEEK_MONTH);
        fragmentPagerAdapter.setFragments(fragments);
        mainViewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(mainViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tab changes swap the chart and the statistics. Only the week tab rotates its labels, to
        // -60 degrees, because weekday names are wider than the hour or day-number labels.
        mainViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        chart.getXAxis().setLabelRotationAngle(0);
                        tvShowRangeDate.setText(todayString);
                        setTodayViewData(todayList);
                        break;
                    case 1:
                        chart.getXAxis().setLabelRotationAngle(-60);
                        tvShowRangeDate.setText(dayOfWeekRangeFromLong);
                        setWeekViewData(weekList);
                        break;
                    case 2:
                        chart.getXAxis().setLabelRotationAngle(0);
                        tvShowRangeDate.setText(dayOfMonthRangeFromLong);
                        setMonthViewData(monthList);
                        break;
                }
                // The fragment list captured from initViewPagerFragment is indexed by position, so
                // it relies on every page being a RecordBloodOxygenFragment.
                RecordBloodOxygenFragment fragment = (RecordBloodOxygenFragment) fragments.get(position);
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

    private void setWeekViewData(List<FreeFitBloodOxygenBean> list) {
        // The chart uses the per-day averages, while max, min and avg below use the raw readings
        // for the week.
        setChartData(transformWeekList, TYPE_WEEK);
        if (list.size() == 0) {
            tvAvgOxygen.setText("-");
            tvMaxOxygen.setText("-");
            tvMinOxygen.setText("-");
        } else {
            // The minimum is seeded with the first reading, and a zero seed gives way to the
            // first positive reading.
            int minOxygen = list.get(0).getBloodOxygen();
            // Max only counts positive readings and stays 0 if none exist. The average divides the
            // sum of all readings, zeros included, by the count using integer division. Readings
            // 0, 96, 98 give min 96, max 98 and avg 194 / 3 = 64.
            int maxOxygen = 0;
            int avgOxygen = 0;
            for (int i = 0; i < list.size(); i++) {
                int bloodOxygen = list.get(i).getBloodOxygen();
                if (bloodOxygen > 0 && (minOxygen <= 0 || bloodOxygen <= minOxygen)) {
                    minOxygen = bloodOxygen;
                }
                if (bloodOxygen > 0 && bloodOxygen > maxOxygen) {
                    maxOxygen = bloodOxygen;
                }
                avgOxygen += bloodOxygen;
            }
            tvAvgOxygen.setText(String.valueOf(avgOxygen / list.size()));
            tvMaxOxygen.setText(String.valueOf(maxOxygen));
            tvMinOxygen.setText(String.valueOf(minOxygen));
        }
    }

    private void setMonthViewData(List<FreeFitBloodOxygenBean> list) {
        // Uses the same split as the week tab: the chart shows per-day averages of
        // transformMonthList, and the statistics come from the raw monthList.
        setChartData(transformMonthList, TYPE_MONTH);
        if (list.size() == 0) {
            tvAvgOxygen.setText("-");
            tvMaxOxygen.setText("-");
            tvMinOxygen.setText("-");
        } else {
            // A non-positive seed is replaced by the first positive reading, and later
            // non-positive readings never lower the minimum. If all readings are 0, min, max and
            // avg all show 0.
            int minOxygen = list.get(0).getBloodOxygen();
            int maxOxygen = 0;
            int avgOxygen = 0;
            for (int i = 0; i < list.size(); i++) {
                int bloodOxygen = list.get(i).getBloodOxygen();
                if (bloodOxygen > 0 && (minOxygen <= 0 || bloodOxygen <= minOxygen)) {
                    minOxygen = bloodOxygen;
                }
                if (bloodOxygen > 0 && bloodOxygen > maxOxygen) {
                    maxOxygen = bloodOxygen;
                }
                avgOxygen += bloodOxygen;
            }
            tvAvgOxygen.setText(String.valueOf(avgOxygen / list.size()));
            tvMaxOxygen.setText(String.valueOf(maxOxygen));
            tvMinOxygen.setText(String.valueOf(minOxygen));
        }
    }

    private void setTodayViewData(List<FreeFitBloodOxygenBean> list) {
        // The today chart plots each raw reading directly, with no per-day grouping.
        setChartData(list, TYPE_TODAY);
        if (list.size() == 0) {
            tvAvgOxygen.setText("-");
            tvMaxOxygen.setText("-");
            tvMinOxygen.setText("-");
        } else {
            int minOxygen = list.get(0).getBloodOxygen();
            int maxOxygen = 0;
            int avgOxygen = 0;
            for (int i = 0; i < list.size(); i++) {
                int bloodOxygen = list.get(i).getBloodOxygen();
                // Unlike the week and month tabs, zeros are not skipped here. Readings 0, 96, 98
                // give min 0, max 98 and avg 64.
                if (bloodOxygen <= minOxygen) {
                    minOxygen = bloodOxygen;
                }
                if (bloodOxygen > 0 && bloodOxygen > maxOxygen) {
                    maxOxygen = bloodOxygen;
                }
                avgOxygen += bloodOxygen;
            }
            tvAvgOxygen.setText(String.valueOf(avgOxygen / list.size()));
            tvMaxOxygen.setText(String.valueOf(maxOxygen));
            tvMinOxygen.setText(String.valueOf(minOxygen));
        }
    }

    private RxFragment createFragment(int position) {
        // Fragments are created once per position and then reused. A position outside 0 to 2 falls
        // to the default branch and caches null.
        RxFragment fragment = mFragments.get(position);
        if (fragment == null) {

            switch (position) {
                case TYPE_TODAY:
                    fragment = RecordBloodOxygenFragment.newInstance(TYPE_TODAY);
                    break;
                case TYPE_WEEK:
                    fragment = RecordBloodOxygenFragment.newInstance(TYPE_WEEK);
                    break;
                case TYPE_MONTH:
                    fragment = RecordBloodOxygenFragment.newInstance(TYPE_MONTH);
                    break;
                default:
                    break;
            }
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void onTodayDataSuccess(List<FreeFitBloodOxygenBean> oneDayDataBeanList) {
        // The list is copied into todayList so a later tab switch can redraw from it.
        todayList.clear();
        todayList.addAll(oneDayDataBeanList);
        int currentItem = mainViewPager.getCurrentItem();
        // The today fragment is updated even when another tab is showing. The chart and statistics
        // are only redrawn when the today page is current.
        RecordBloodOxygenFragment recordBloodOxygenFragment = (RecordBloodOxygenFragment) mFragments.get(TYPE_TODAY);
        recordBloodOxygenFragment.setViewData(oneDayDataBeanList, TYPE_TODAY);
        if (currentItem == TYPE_TODAY) {
            setTodayViewData(oneDayDataBeanList);
            setChartData(oneDayDataBeanList, TYPE_TODAY);
        }
    }

    @Override
    public void onTodayDataFail(Throwable e) {

    }

    private void setChartData(List<FreeFitBloodOxygenBean> list, int type) {
        // An empty or null list clears the chart, which then shows the no_data text set in
        // setChart.
        if (list == null || list.size() == 0) {
            chart.clear();
            return;
        }
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FreeFitBloodOxygenBean freeFitBloodOxygenBean = list.get(i);
            int bloodOxygen = freeFitBloodOxygenBean.getBloodOxygen();
            // X is the list index, not a timestamp, so bars are evenly spaced whatever gaps exist
            // between readings.
            BarEntry barEntry = new BarEntry((float) i, (float) bloodOxygen);
            if (type == TYPE_TODAY) {
                // Each entry carries its own x label: HH:mm for today, the weekday string for
                // week, and a 1-based position for month. Index 4 on the month tab is labelled
                // "5".
                barEntry.setData(DateUtils.formatTime(freeFitBloodOxygenBean.getStartTimeInMillis(), "HH:mm"));
            } else if (type == TYPE_WEEK) {
                barEntry.setData(DateUtils.getDayOfWeekStr(freeFitBloodOxygenBean.getStartTimeInMillis()));
            } else if (type == TYPE_MONTH) {
                barEntry.setData(String.valueOf(i + 1));
            }
            values.add(barEntry);
        }

        BarDataSet sportSet = new BarDataSet(values, getResources().getString(R.string.sport));
        // Bar values are float; the formatter truncates them so a reading of 97 is printed as 97
        // and not 97.0.
        sportSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        sportSet.setColor(getResources().getColor(R.color.deep));

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(sportSet);
        BarData chartData = new BarData(dataSets);
        // Bars are 0.1 units wide on a spacing of one unit per index, which leaves wide gaps
        // between them.
        chartData.setBarWidth(0.1f);
        chart.setData(chartData);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis may ask for positions past the last entry while zoomed or dragged, and
                // those get an empty label. A value of 7 with seven entries returns "".
                if (value >= values.size()) {
                    return "";
                }
                return (String) values.get((int) value).getData();
            }
        });
        chart.invalidate();
    }

    @Override
    public void onWeekDataSuccess(List<FreeFitBloodOxygenBean> sevenDayDataBeanList) {
        weekList.clear();
        weekList.addAll(sevenDayDataBeanList);

        // The seven day-start times come from DateUtils for the current week. get(j) for j up to 6
        // requires that list to hold at least seven entries.
        List<Long> dayOfWeekTimeInMillisFromLong = DateUtils.getDayOfWeekTimeInMillisFromLong(System.currentTimeMillis());
        for (int j = 0; j < 7; j++) {
            FreeFitBloodOxygenBean freeFitBloodOxygenBean = new FreeFitBloodOxygenBean();
            Long dayStart = dayOfWeekTimeInMillisFromLong.get(j);
            freeFitBloodOxygenBean.setStartTimeInMillis(dayStart);
            // Readings are matched to a day by comparing yyyy-MM-dd strings, so any time within
            // the same calendar date counts.
            String time = DateUtils.formatTime(dayStart, "yyyy-MM-dd");
            int num = 0;
            int totalBloodOxygen = 0;
            for (int i = 0; i < sevenDayDataBeanList.size(); i++) {
                FreeFitBloodOxygenBean reading = sevenDayDataBeanList.get(i);
                int bloodOxygen = reading.getBloodOxygen();
                String currentTime = DateUtils.formatTime(reading.getStartTimeInMillis(), "yyyy-MM-dd");
                if (time.equals(currentTime)) {
                    num++;
                    totalBloodOxygen += bloodOxygen;
                }
            }
            if (num == 0) {
                freeFitBloodOxygenBean.setBloodOxygen(0);
            } else {
                // This is an integer mean. Readings of 95 and 98 on one day give 193 / 2 = 96.
                freeFitBloodOxygenBean.setBloodOxygen(totalBloodOxygen / num);
            }
            // Entries are appended in day order, so chart index j is day j of the week.
            transformWeekList.add(freeFitBloodOxygenBean);
        }
    }

    @Override
    public void onWeekDataFail(Throwable e) {

    }

    @Override
    public void onMonthDataSuccess(List<FreeFitBloodOxygenBean> thirtyDayDataBeanList) {
        monthList.clear();
        monthList.addAll(thirtyDayDataBeanList);

        // This works like the week aggregation, but runs for as many days as DateUtils returns for
        // the month.
        List<Long> dayOfMonthTimeInMillisFromLong = DateUtils.getDayOfMonthTimeInMillisFromLong(System.currentTimeMillis());
        for (int j = 0; j < dayOfMonthTimeInMillisFromLong.size(); j++) {
            FreeFitBloodOxygenBean freeFitBloodOxygenBean = new FreeFitBloodOxygenBean();
            Long dayStart = dayOfMonthTimeInMillisFromLong.get(j);
            freeFitBloodOxygenBean.setStartTimeInMillis(dayStart);
            String time = DateUtils.formatTime(dayStart, "yyyy-MM-dd");
            int num = 0;
            int totalBloodOxygen = 0;
            for (int i = 0; i < thirtyDayDataBeanList.size(); i++) {
                FreeFitBloodOxygenBean reading = thirtyDayDataBeanList.get(i);
                int bloodOxygen = reading.getBloodOxygen();
                String currentTime = DateUtils.formatTime(reading.getStartTimeInMillis(), "yyyy-MM-dd");
                if (time.equals(currentTime)) {
                    num++;
                    totalBloodOxygen += bloodOxygen;
                }
            }
            if (num == 0) {
                freeFitBloodOxygenBean.setBloodOxygen(0);
            } else {
                freeFitBloodOxygenBean.setBloodOxygen(totalBloodOxygen / num);
            }
            transformMonthList.add(freeFitBloodOxygenBean);
        }

        // The blank placeholder is shown only when both month and week are empty; today's data is
        // not considered here.
        if (monthList.size() > 0 || weekList.size() > 0) {
            llSportRecordBlank.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            mainViewPager.setVisibility(View.VISIBLE);
        } else {
            llSportRecordBlank.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            mainViewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMonthDataFail(Throwable e) {
        // This is the only failure callback with a body, and it only logs. The today and week
        // failures leave the screen as it was.
        Log.e("onMonthDataFail", "onMonthDataFail");
    }
}
