/*
 * Shows the user's recorded weights for today, the current week and the current month as a bar
 * chart, with high, average and low figures and one fragment per tab. At start the presenter is
 * asked for all three ranges, and it answers through the success callbacks. Those callbacks
 * convert weights to pounds when the stored unit flag is off and keep copies in todayList,
 * weekList and monthList. For week and month they also build one averaged entry per calendar day.
 * Switching tabs redraws the chart and figures from these stored lists, and the month callback
 * decides whether the chart area or the blank placeholder is visible.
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
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.base.mvp.rx.RxFragment;
import com.valrenor.freefit.databinding.ActivityRecordWeightBinding;
import com.valrenor.freefit.device.bean.WeightBean;
import com.valrenor.freefit.module.record.fragmnet.RecordWeightFragment;
import com.valrenor.freefit.module.record.presenter.RecordWeightPresenter;
import com.valrenor.freefit.module.record.view.RecordWeightView;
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
import com.orhanobut.hawk.Hawk;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own RecordWeightView, so the presenter made in createPresenter calls back into the
 * success and fail methods below.
 */
public class RecordWeightActivity extends BaseActivity<RecordWeightView, RecordWeightPresenter,ViewBinding> implements RecordWeightView {
    private ActivityRecordWeightBinding viewBinding;
    /**
     * These values serve both as pager positions and as the type passed to the fragments and to
     * setChartData, so tab 1 is always the week view.
     */
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    /**
     * Read once in initView from Hawk, defaulting to true when unset; false makes each data
     * callback rescale weights by 2.205 and makes initData switch the unit labels to pounds.
     */
    private boolean IS_METRIC;

    private TabLayout tabLayout;
    private ViewPager mainViewPager;
    private BarChart chart;
    private TextView tvShowRangeDate;
    /**
     * Captions for tvShowRangeDate, one per tab, all computed in initData from a single timestamp.
     */
    private String todayString;
    private String dayOfWeekRangeFromLong;
    private String dayOfMonthRangeFromLong;
    /**
     * Raw readings from the last successful query of each range, after unit conversion; the high,
     * average and low figures are computed from these.
     */
    private List<WeightBean> weekList = new ArrayList<>();
    private List<WeightBean> monthList = new ArrayList<>();
    private List<WeightBean> todayList = new ArrayList<>();
    private TextView tvHighHeartRate;
    private TextView tvAvgHeartRate;
    private TextView tvLowHearRate;
    /**
     * One entry per calendar day of the current week or month, whose weight is that day's integer
     * average or 0; these feed the week and month charts instead of the raw lists.
     */
    private List<WeightBean> transformWeekList = new ArrayList<>();
    private List<WeightBean> transformMonthList = new ArrayList<>();
    private ConstraintLayout clMidHeartRate;
    private LinearLayout llSportRecordBlank;
    private TextView tvHighHeartRate_unit;
    private TextView tvAvgHeartRate_unit;
    private TextView tvLowHearRate_unit;

    /**
     * Starts this screen from the given activity without extras.
     */
    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, RecordWeightActivity.class));
    }

    @Override
    public ViewBinding getViewBinding() {
        // Keeps the concrete binding in a field while returning it as a plain ViewBinding for the
        // base class.
        viewBinding = ActivityRecordWeightBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public RecordWeightPresenter createPresenter() {
        return new RecordWeightPresenter();
    }

    @Override
    public void initView() {
        IS_METRIC = Hawk.get("IS_METRIC", true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabLayout = findViewById(R.id.tab_layout);
        mainViewPager = findViewById(R.id.main_viewpager);
        tvShowRangeDate = findViewById(R.id.tvShowRangeDate);
        tvHighHeartRate = findViewById(R.id.tvHighHeartRate);
        tvAvgHeartRate = findViewById(R.id.tvAvgHeartRate);
        tvLowHearRate = findViewById(R.id.tvLowHearRate);
        clMidHeartRate = findViewById(R.id.clMidHeartRate);
        llSportRecordBlank = findViewById(R.id.llSportRecordBlank);
        tvHighHeartRate_unit = findViewById(R.id.tvHighHeartRate_unit);
        tvAvgHeartRate_unit = findViewById(R.id.tvAvgHeartRate_unit);
        tvLowHearRate_unit = findViewById(R.id.tvLowHearRate_unit);

        // Must run before any data callback, because onTodayDataSuccess reads the today fragment
        // from mFragments, which initViewPagerFragment fills.
        initViewPagerFragment();
        chart = findViewById(R.id.chart);
        // Only formats the chart; bars arrive later through setChartData.
        setChart();
    }

    @Override
    public void initData() {
        // Unit labels keep the layout's text in metric mode; only the imperial case overrides
        // them.
        if (!IS_METRIC) {
            tvHighHeartRate_unit.setText(getString(R.string.unit_lb));
            tvAvgHeartRate_unit.setText(getString(R.string.unit_lb));
            tvLowHearRate_unit.setText(getString(R.string.unit_lb));
        }

        // One timestamp feeds all three captions so they describe the same instant.
        long curentTimeInMillis = System.currentTimeMillis();
        dayOfWeekRangeFromLong = DateUtils.getDayOfWeekRangeFromLong(curentTimeInMillis);
        dayOfMonthRangeFromLong = DateUtils.getDayOfMonthRangeFromLong(curentTimeInMillis);
        todayString = DateUtils.formatTime(curentTimeInMillis,"MM-dd");
        // The pager opens on position 0, so today's caption is set up front; the others are
        // applied in onPageSelected.
        tvShowRangeDate.setText(todayString);
        // Each query answers through its matching success or fail callback below.
        mPresenter.queryTodayData();
        mPresenter.queryWeekData();
        mPresenter.queryMonthData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sta_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; every item is still passed on to the base
        // implementation.
        switch (item.getItemId()) {
            case R.id.share:
                showToast("onOptionsItemSelected");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the chart with one bar per element at x = index, storing the x label in each
     * entry's data: HH:mm for today, the weekday name for week, and the 1-based position for
     * month. A null or empty list clears the chart, which then shows the no-data text set in
     * setChart.
     */
    private void setChartData(List<WeightBean> dataList, int type) {
        if (dataList == null || dataList.size() == 0) {
            chart.clear();
            return;
        } else {
            ArrayList<BarEntry> values = new ArrayList<>();

            for (int i = 0; i < dataList.size(); i++) {
                WeightBean recordWeightBean = dataList.get(i);
                float weight = recordWeightBean.getWeight();
                BarEntry barEntry = new BarEntry(i, weight);
                if (type == TYPE_TODAY) {
                    String hm = DateUtils.formatTime(recordWeightBean.getStartTimeInMillis(), "HH:mm");
                    barEntry.setData(hm);
                } else if (type == TYPE_WEEK) {
                    String dayOfWeekStr = DateUtils.getDayOfWeekStr(recordWeightBean.getStartTimeInMillis());
                    barEntry.setData(dayOfWeekStr);
                }else if (type == TYPE_MONTH) {
                    // Index 0 is labelled "1", index 1 "2", and so on.
                    barEntry.setData(String.valueOf(i + 1));
                }
                values.add(barEntry);

            }

            BarDataSet dataSet =new BarDataSet(values,getResources().getString(R.string.sport));
            // Bar tops show whole numbers only, because the value is truncated, so 70.9 prints as
            // 70.
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int)value);
                }
            });
            dataSet.setColor(getResources().getColor(R.color.deep));

            List<IBarDataSet> iBarDataSets = new ArrayList<>();
            iBarDataSets.add(dataSet);

            BarData data = new BarData(iBarDataSets);
            // Width is in x units, so each bar covers a tenth of the gap between neighbouring
            // indexes.
            data.setBarWidth(0.1f);

            chart.setData(data);

            // Reads the label stored on the entry at the tick's index, so value 2.0 returns the
            // data of values.get(2); ticks at or past the list size get an empty label. The
            // formatter captures this call's list and is replaced on the next call.
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value >= values.size()) {
                        return "";
                    }
                    return (String) values.get((int) value).getData();
                }
            });

            // Redraws the chart with the new data.
            chart.invalidate();
        }

    }

    /**
     * 设置图表的格式
     */
    private void setChart() {
        //设置外边偏移量
        chart.setExtraOffsets(0, 30, 0, 40);
        //背景
        chart.setDrawGridBackground(false);
        //bar边的阴影
        chart.setDrawBarShadow(false);
        //边界线
        chart.setDrawBorders(false);
        //禁用y轴放大
        chart.setScaleYEnabled(false);
        //启用x轴放大
        chart.setScaleXEnabled(true);
        //启用拖动
        chart.setDragEnabled(true);
        //描述
        Description description = chart.getDescription();
        description.setEnabled(false);
        //没有数据的文字
        chart.setNoDataText(getResources().getString(R.string.no_data));
        //没有数据的文字颜色
        chart.setNoDataTextColor(getResources().getColor(R.color.deep));
        //x轴最大显示范围为7条数据
       chart.setVisibleXRangeMaximum(7);
        //图例
        Legend legend = chart.getLegend();
        //将X轴位置设置底部
        XAxis xAxis = chart.getXAxis();
        //不绘制网格
        xAxis.setDrawGridLines(false);
        //不绘制X轴轴线
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //文字黑色
        xAxis.setTextColor(Color.BLACK);
        // Keeps ticks on whole indexes when zoomed, because labels are looked up by integer index.
        xAxis.setGranularity(1);
        //右侧不显示坐标
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setDrawLabels(false);
        // Only the left axis carries values; the right one is switched off entirely.
        rightYAxis.setEnabled(false);
        //左侧垂直显示左侧坐标系值
        YAxis leftYAxis = chart.getAxisLeft();
        // Leaves 15 percent headroom above the tallest bar, and with minimum 0 every bar starts at
        // the baseline.
        leftYAxis.setSpaceTop(15);
        leftYAxis.setDrawLabels(true);
        leftYAxis.setEnabled(true);
        leftYAxis.setAxisMinimum(0);
        leftYAxis.setDrawAxisLine(false);
        //图例垂直位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //图例水平居中
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //图例文字颜色
        legend.setTextColor(Color.WHITE);
        //图例图形
        legend.setForm(Legend.LegendForm.CIRCLE);
        // The legend styling above is set but the legend itself is hidden.
        legend.setEnabled(false);

    }

    /**
     * Creates one fragment per entry of AppConstants.RECORD_DAY_WEEK_MONTH through createFragment
     * and binds them to the pager and tabs. On each tab change it redraws the shared chart,
     * caption and figures and pushes the stored list to that tab's fragment.
     */
    private void initViewPagerFragment() {

        FixPagerAdapter mAdapter = new FixPagerAdapter(getSupportFragmentManager());
        List<RxFragment> fragments = new ArrayList<RxFragment>();

        for (int i = 0; i < AppConstants.RECORD_DAY_WEEK_MONTH.length; i++) {
            fragments.add(createFragment(i));
        }
        mAdapter.setTitles(AppConstants.RECORD_DAY_WEEK_MONTH);
        mAdapter.setFragments(fragments);
        mainViewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mainViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The chart and figures are refreshed here and in onTodayDataSuccess only, so week or
        // month data that arrives while its tab is showing appears after the next tab change.
        mainViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                RecordWeightFragment recordWeightFragment = (RecordWeightFragment) mFragments.get(position);
                switch (position) {
                    case TYPE_TODAY:

                        chart.getXAxis().setLabelRotationAngle(0);
                        tvShowRangeDate.setText(todayString);
                        setTodayViewData(todayList);
                        break;
                    case TYPE_WEEK:
                        // The week labels are tilted 60 degrees, and the other tabs reset the
                        // angle to 0 because the chart is shared by all tabs.
                        chart.getXAxis().setLabelRotationAngle(-60);
                        tvShowRangeDate.setText(dayOfWeekRangeFromLong);
                        setWeekViewData(weekList);
                        break;
                    case TYPE_MONTH:
                        chart.getXAxis().setLabelRotationAngle(0);
                        tvShowRangeDate.setText(dayOfMonthRangeFromLong);
                        setMonthViewData(monthList);
                        break;
                }
                // The adapter's list holds the same instances that createFragment cached in
                // mFragments.
                RecordWeightFragment recordWeightFragment1 = (RecordWeightFragment)fragments.get(position);
                if (position == TYPE_TODAY) {
                    recordWeightFragment1.setViewData(todayList,TYPE_TODAY);
                }else  if (position == TYPE_WEEK) {
                    recordWeightFragment1.setViewData(weekList,TYPE_WEEK);
                } else if (position == TYPE_MONTH) {
                    recordWeightFragment1.setViewData(monthList,TYPE_MONTH);
                }
            }
        });
    }

    /**
     * Caches fragments by tab position; filled by createFragment and read by the data callbacks.
     */
    private Map<Integer, RxFragment> mFragments = new HashMap<>();

    /**
     * Returns the cached fragment for a position or creates and caches one; only positions 0 to 2
     * get a fragment, and any other position caches and returns null.
     */
    private RxFragment createFragment(int position) {
        RxFragment mFragment = null;

        mFragment = mFragments.get(position);
        if (null == mFragment) {
            switch (position) {
                case TYPE_TODAY:
                    mFragment = RecordWeightFragment.newInstance(TYPE_TODAY);
                    break;
                case TYPE_WEEK:
                    mFragment = RecordWeightFragment.newInstance(TYPE_WEEK);
                    break;
                case TYPE_MONTH:
                    mFragment = RecordWeightFragment.newInstance(TYPE_MONTH);
                    break;
            }
            mFragments.put(position, mFragment);
        }
        return mFragment;
    }


    /**
     * Failures leave the stored lists and views as they were.
     */
    @Override
    public void onTodayDataFail(Throwable e) {

    }

    /**
     * Converts the incoming beans in place and then copies them into todayList, so the caller's
     * list and todayList share the converted objects.
     */
    @Override
    public void onTodayDataSuccess(List<WeightBean> todayList) {

        for (WeightBean recordWeightBean:todayList) {

            if (!IS_METRIC) {
                float weight = recordWeightBean.getWeight();
                // Pounds are rounded half up to one decimal: 60 kg gives 60 × 2.205 = 132.3.
                recordWeightBean.setWeight(BigDecimal.valueOf(weight * 2.205f).setScale(1, RoundingMode.HALF_UP).floatValue());
            }
        }
        //保存当天数据
        this.todayList.clear();
        this.todayList.addAll(todayList);
        int currentItem = mainViewPager.getCurrentItem();
        // The fragment is updated whatever tab is showing, but the chart and figures change only
        // when today's tab is current.
        RecordWeightFragment recordWeightFragment = (RecordWeightFragment) mFragments.get(TYPE_TODAY);
        recordWeightFragment.setViewData(todayList, TYPE_TODAY);
        //当前时间展示
        if (currentItem == TYPE_TODAY) {
            setTodayViewData(todayList);
            setChartData(todayList, TYPE_TODAY);
        }
    }

    @Override
    public void onWeekDataFail(Throwable e) {

    }

    @Override
    public void onWeekDataSuccess(List<WeightBean> weekList) {
        for (WeightBean recordWeightBean:weekList) {
         if (!IS_METRIC) {
             float weight = recordWeightBean.getWeight();
             recordWeightBean.setWeight(BigDecimal.valueOf(weight*2.205f).setScale(1,RoundingMode.HALF_UP).floatValue());
         }
        }
        this.weekList.clear();
        this.weekList.addAll(weekList);
        // get(i) for i up to 6 needs at least seven start times in this list.
        List<Long> dayOfWeekTimeInMillisFromLong = DateUtils.getDayOfWeekTimeInMillisFromLong(System.currentTimeMillis());
        for (int i = 0; i < 7; i++) {
            WeightBean weekData = new WeightBean();
            Long startTimeInMillis = dayOfWeekTimeInMillisFromLong.get(i);
            weekData.setStartTimeInMillis(startTimeInMillis);
            String yyyyMMddHHmmss = DateUtils.formatTime(startTimeInMillis, "yyyy-MM-dd HH:mm:ss");
            weekData.setTimeStr(yyyyMMddHHmmss);
            String timeWatch = DateUtils.formatTime(startTimeInMillis, "yyyy-MM-dd");
            // dayWeightCount is an int, so each += narrows the running sum: readings 70.5 and 71.5
            // give 70 then 141, and 141 / 2 averages to 70.
            int dayCount = 0;
            int dayWeightCount = 0;
            //判断是否是同一天的数据
            for (int j = 0; j < weekList.size(); j++) {
                WeightBean recordWeightBean = weekList.get(j);
                float weight = recordWeightBean.getWeight();
                // Readings match a day by their yyyy-MM-dd string, so the time of day is ignored.
                String date = DateUtils.formatTime(Long.valueOf(recordWeightBean.getStartTimeInMillis()), "yyyy-MM-dd");
                if (timeWatch.equals(date)) {
                    dayCount++;
                    dayWeightCount +=  weight;
                }
            }
            // A day with no reading gets weight 0, which keeps its weekday slot on the chart with
            // an empty bar.
            if (dayCount == 0) {
                weekData.setWeight(0);
            }else{
                int averageWeight = (int) (dayWeightCount/dayCount);
                weekData.setWeight(averageWeight);
            }

            // Slots are appended in the order of the day list, so index i on the chart is the i-th
            // day.
            transformWeekList.add(weekData);
        }

    }

    @Override
    public void onMonthDataFail(Throwable e) {

    }

    @Override
    public void onMonthDataSuccess(List<WeightBean> monthList) {
        for (WeightBean recordWeightBean:monthList) {

            if (!IS_METRIC) {
                float weight = recordWeightBean.getWeight();
                recordWeightBean.setWeight(BigDecimal.valueOf(weight * 2.205f).setScale(1, RoundingMode.HALF_UP).floatValue());
            }
        }
        this.monthList.clear();
        this.monthList.addAll(monthList);
        List<Long> dayOfMonthTimeInMillisFromLong = DateUtils.getDayOfMonthTimeInMillisFromLong(System.currentTimeMillis());
        // Builds one slot per start time the utility returns for the current month, so the slot
        // count follows the month's length.
        for (int i = 0; i < dayOfMonthTimeInMillisFromLong.size(); i++) {
            WeightBean weekData = new WeightBean();
            Long startTimeInMillis = dayOfMonthTimeInMillisFromLong.get(i);
            weekData.setStartTimeInMillis(startTimeInMillis);
            String timeWatch = DateUtils.formatTime(startTimeInMillis, "yyyy-MM-dd");
            int dayCount = 0;
            // Same narrowing sum and integer average as the week loop.
            int dayWeightCount = 0;
            //判断是否是同一天的数据
            for (int j = 0; j < monthList.size(); j++) {
                WeightBean recordWeightBean = monthList.get(j);
                float weight = recordWeightBean.getWeight();
                String date = DateUtils.formatTime(Long.valueOf(recordWeightBean.getStartTimeInMillis()), "yyyy-MM-dd");
                if (timeWatch.equals(date)) {
                    dayCount++;
                    dayWeightCount += weight;
                }
            }
            if (dayCount == 0) {
                weekData.setWeight(0);
            } else {
                int averageWeight = (int) (dayWeightCount/dayCount);
                weekData.setWeight(averageWeight);
            }

            transformMonthList.add(weekData);
        }

        // Visibility depends only on the month's raw readings: with none, the chart, tabs, pager
        // and figures are hidden and the blank view is shown.
        if (this.monthList.size() > 0) {
            llSportRecordBlank.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            mainViewPager.setVisibility(View.VISIBLE);
            clMidHeartRate.setVisibility(View.VISIBLE);
        }else {
            llSportRecordBlank.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            mainViewPager.setVisibility(View.GONE);
            clMidHeartRate.setVisibility(View.GONE);
        }

    }
    /**
     * Draws the chart from the per-day averages, while high, low and average come from the raw
     * readings in dataList; an empty list shows dashes for all three.
     */
    private void setMonthViewData(List<WeightBean> dataList) {
        setChartData(transformMonthList, TYPE_MONTH);
        if (dataList.size() == 0) {
            tvHighHeartRate.setText("-");
            tvLowHearRate.setText("-");
            tvAvgHeartRate.setText("-");
        } else {
            float highWeight = dataList.get(0).getWeight();
            float lowWeight = dataList.get(0).getWeight();
            float avgWeight = 0;
            for (WeightBean recordWeightBean : dataList) {
                avgWeight += recordWeightBean.getWeight();
                // With >= and <= equal weights also replace the current value, which leaves the
                // same maximum and minimum.
                if (recordWeightBean.getWeight() >= highWeight) {
                    highWeight = recordWeightBean.getWeight();
                }
                if (recordWeightBean.getWeight() <= lowWeight) {
                    lowWeight = recordWeightBean.getWeight();
                }
            }
            // The average is shown unrounded: 70, 71 and 71 give 70.666664.
            float finalAvgWeight = avgWeight / dataList.size();
            tvHighHeartRate.setText(String.valueOf(highWeight));
            tvLowHearRate.setText(String.valueOf(lowWeight));
            tvAvgHeartRate.setText(String.valueOf(finalAvgWeight));
        }
    }
    /**
     * Same figures as setMonthViewData, with the chart built from the seven per-day averages.
     */
    private void setWeekViewData(List<WeightBean> dataList) {
        setChartData(transformWeekList,TYPE_WEEK);
        if (dataList.size() == 0) {
            tvHighHeartRate.setText("-");
            tvLowHearRate.setText("-");
            tvAvgHeartRate.setText("-");
        } else {
            float highWeight = dataList.get(0).getWeight();
            float lowWeight = dataList.get(0).getWeight();
            float avgWeight = 0;
            for (WeightBean recordWeightBean : dataList) {
                avgWeight += recordWeightBean.getWeight();
                if (recordWeightBean.getWeight() >= highWeight) {
                    highWeight = recordWeightBean.getWeight();
                }
                if (recordWeightBean.getWeight() <= lowWeight) {
                    lowWeight = recordWeightBean.getWeight();
                }
            }
            float finalAvgWeight = avgWeight / dataList.size();
            tvHighHeartRate.setText(String.valueOf(highWeight));
            tvLowHearRate.setText(String.valueOf(lowWeight));
            tvAvgHeartRate.setText(String.valueOf(finalAvgWeight));
        }
    }
    /**
     * Today's chart uses the raw readings directly, one bar per reading labelled by its HH:mm
     * time.
     */
    private void setTodayViewData(List<WeightBean> dataList) {
        setChartData(dataList,TYPE_TODAY);
        if (dataList.size() == 0) {
            tvHighHeartRate.setText("-");
            tvLowHearRate.setText("-");
            tvAvgHeartRate.setText("-");
        } else {
            float highWeight = dataList.get(0).getWeight();
            float lowWeight = dataList.get(0).getWeight();
            float avgWeight = 0;
            for (WeightBean recordWeightBean : dataList) {
                avgWeight += recordWeightBean.getWeight();
                if (recordWeightBean.getWeight() >= highWeight) {
                    highWeight = recordWeightBean.getWeight();
                }
                if (recordWeightBean.getWeight() <= lowWeight) {
                    lowWeight = recordWeightBean.getWeight();
                }
            }
            float finalAvgWeight = avgWeight / dataList.size();
            tvHighHeartRate.setText(String.valueOf(highWeight));
            tvLowHearRate.setText(String.valueOf(lowWeight));
            tvAvgHeartRate.setText(String.valueOf(finalAvgWeight));
        }
    }
}
