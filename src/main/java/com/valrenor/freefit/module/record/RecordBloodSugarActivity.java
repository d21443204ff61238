/*
 * Shows blood sugar records for today, the current week and the current month as a bar chart,
 * three summary labels (average, maximum, minimum) and a tabbed ViewPager with one fragment per
 * period. initView builds the tabs, the fragments and the chart style, and initData computes the
 * date labels and asks the presenter for all three periods. The presenter answers through the
 * on*Success callbacks, which store the raw lists; the week and month callbacks also build one
 * averaged bean per calendar day for the chart. Selecting a page redraws the chart, the summaries
 * and that page's fragment from whatever lists are stored at that moment. Readings are stored as
 * integers and shown divided by 10.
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
import com.valrenor.freefit.databinding.ActivityRecordBloodSugarBinding;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.module.me.view.MoreBloodSugarActivity;
import com.valrenor.freefit.module.record.fragmnet.RecordBloodSugarFragment;
import com.valrenor.freefit.module.record.presenter.RecordBloodSugarPresenter;
import com.valrenor.freefit.module.record.view.RecordBloodSugarView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RecordBloodSugarView so the presenter can deliver query results and failures through
 * the callback methods below.
 */
public class RecordBloodSugarActivity extends BaseActivity<RecordBloodSugarView, RecordBloodSugarPresenter, ViewBinding> implements RecordBloodSugarView {

    /**
     * These values are also used as page positions and as keys into mFragments, so each type must
     * match the tab order of AppConstants.RECORD_DAY_WEEK_MONTH.
     */
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;

    private BarChart chart;
    /**
     * Raw readings from the presenter, replaced by clear plus addAll in each success callback, so
     * the page listener always reads the latest result.
     */
    private List<FreeFitBloodSugarBean> todayList = new ArrayList<>();
    private List<FreeFitBloodSugarBean> weekList = new ArrayList<>();
    private List<FreeFitBloodSugarBean> monthList = new ArrayList<>();
    /**
     * One bean per calendar day holding that day's integer average; onWeekDataSuccess and
     * onMonthDataSuccess append to them, and only these lists feed the chart on the week and month
     * pages.
     */
    private List<FreeFitBloodSugarBean> transformWeekList = new ArrayList<>();
    private List<FreeFitBloodSugarBean> transformMonthList = new ArrayList<>();
    /**
     * Labels computed once in initData and swapped into tvShowRangeDate when the page changes.
     */
    private String todayString;
    private String dayOfWeekRangeFromLong;
    private String dayOfMonthRangeFromLong;
    private Handler dataHandler = new Handler(Looper.getMainLooper());
    private LinearLayout llSportRecordBlank;
    private ViewPager mainViewPager;
    private TabLayout tabLayout;
    private TextView tvShowRangeDate;
    private TextView tvMaxOxygen;
    private TextView tvMinOxygen;
    private TextView tvAvgOxygen;

    /**
     * Fragment cache keyed by page position, filled by createFragment; onTodayDataSuccess reads
     * it, so initView must run before any presenter result arrives.
     */
    private Map<Integer, RxFragment> mFragments = new HashMap<>();

    private ActivityRecordBloodSugarBinding viewBinding;
    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void newInstance(Activity context) {
        Intent intent = new Intent(context, RecordBloodSugarActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivityRecordBloodSugarBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public RecordBloodSugarPresenter createPresenter() {
        return new RecordBloodSugarPresenter();
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The more button is hidden unless the Hawk flag is true, with false as the default when
        // the key is absent; the click listener is still attached, but a GONE view receives no
        // clicks.
        if (!Hawk.get("LOCAL_BLOOD_GLUCOSE_BANK",false)){
            findViewById(R.id.iv_gotoMore).setVisibility(View.GONE);
        }
        findViewById(R.id.iv_gotoMore).setOnClickListener(v->{
            startActivity(new Intent(this, MoreBloodSugarActivity.class));
        });
        initViewPagerFragment();
        // setChart uses this field, so it must run after this assignment.
        chart = findViewById(R.id.chart);

        setChart();
    }

    @Override
    public void initData() {
        // All three labels come from one timestamp so they describe the same moment; the today
        // label uses "MM-dd", for example "03-07".
        long currentTimeMillis = System.currentTimeMillis();
        dayOfWeekRangeFromLong = DateUtils.getDayOfWeekRangeFromLong(currentTimeMillis);
        dayOfMonthRangeFromLong = DateUtils.getDayOfMonthRangeFromLong(currentTimeMillis);
        todayString = DateUtils.formatTime(currentTimeMillis, "MM-dd");
        tvShowRangeDate.setText(todayString);
        // Each query answers through its own callback. onMonthDataSuccess decides the blank-view
        // visibility from monthList and weekList, so the week result counts only if it has already
        // been stored.
        mPresenter.queryTodayData();
        mPresenter.queryWeekData();
        mPresenter.queryMonthData();
        // Loads every blood oxygen record only to log how many there are; the result is not used
        // anywhere else.
        List freeFitBloodOxygenBeans = DBManager.INSTANCE.getMFreeFitBloodOxygenManager().loadAll();
        Log.e(TAG,"freeFitBloodOxygenBeans"+freeFitBloodOxygenBeans.size());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item only shows a toast in onOptionsItemSelected and then passes the event on
        // to the superclass.
        getMenuInflater().inflate(R.menu.sta_share, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Applies styling only; the data comes later from setChartData. The left axis starts at 0 with
     * 15 percent headroom, the right axis is off, the legend is disabled and only X scaling and
     * dragging are allowed.
     */
    private void setChart() {


        // 添加边距
        chart.setExtraOffsets(0f, 30f, 0f, 40f);
        //背景
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        // 不显示边框
        chart.setDrawBorders(false);
        // 不需要缩放Y轴
        chart.setScaleYEnabled(false);
        // 允许X轴缩放
        chart.setScaleXEnabled(true);
        chart.setDragEnabled(true);

        // 图表描述
        Description description = chart.getDescription();
        // 隐藏描述
        description.setEnabled(false);

        // empty view text
        chart.setNoDataText(getResources().getString(R.string.no_data));
        chart.setNoDataTextColor(getResources().getColor(R.color.deep));
        //最多可见7个柱子

        chart.setVisibleXRangeMaximum(7);

        XAxis xAxis = chart.getXAxis();

        //不显示X轴的线
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        //X轴位于底部 （ 默认上部 ）
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        // A granularity of 1 keeps the X labels on whole numbers, which match the entry indices
        // that the formatter in setChartData turns back into labels.
        xAxis.setGranularity(1f);

        YAxis rightAxis = chart.getAxisRight();
        // 隐藏右侧 Y 轴标签
        rightAxis.setDrawLabels(false);
        rightAxis.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setSpaceTop(15f);
        // 显示左侧 Y 轴标签
        leftAxis.setDrawLabels(true);
        leftAxis.setEnabled(true);

        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        Legend legend = chart.getLegend();
        // 图例显示在垂直顶部
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // 文字颜色
        legend.setTextColor(Color.WHITE);
        // 样式，圆形
        legend.setForm(Legend.LegendForm.CIRCLE);
        // 不显示图例
        legend.setEnabled(false);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.share) {
            showToast("onOptionsItemSelected");

        }
        return super.onOptionsItemSelected(item);
    }


    private void initViewPagerFragment() {
        FixPagerAdapter adapter = new FixPagerAdapter(getSupportFragmentManager());
        List<RxFragment> fragments = new ArrayList<>();
        // Creates one fragment per tab title; createFragment gives back the cached instance if one
        // exists for the position.
        for (int i = 0; i < AppConstants.RECORD_DAY_WEEK_MONTH.length; i++) {
            fragments.add(createFragment(i));
        }
        adapter.setTitles(AppConstants.RECORD_DAY_WEEK_MONTH);
        adapter.setFragments(fragments);
        mainViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mainViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // When a page is selected, the listener sets the label rotation (-60 degrees on the week
        // page so the weekday names fit), the range label, the chart and the summaries, then gives
        // the raw list of that period to the page's fragment.
        mainViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        chart.getXAxis().setLabelRotationAngle(0f);
                        tvShowRangeDate.setText(todayString);
                        setTodayViewData(todayList);
                        break;
                    case 1:
                        chart.getXAxis().setLabelRotationAngle(-60f);
                        tvShowRangeDate.setText(dayOfWeekRangeFromLong);
                        setWeekViewData(weekList);
                        break;
                    case 2:
                        chart.getXAxis().setLabelRotationAngle(0f);
                        tvShowRangeDate.setText(dayOfMonthRangeFromLong);
                        setMonthViewData(monthList);
                        break;
                }

                // The anonymous listener captures the local list, which holds the same instances
                // as mFragments. The cast requires every page to be a RecordBloodSugarFragment.
                RecordBloodSugarFragment fragment = (RecordBloodSugarFragment) fragments.get(position);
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

    /**
     * The chart shows the per-day averages, but the summaries use the raw readings. Only positive
     * readings can lower the minimum below the first reading. For readings 0, 60, 55 the minimum
     * starts at 0.0 and stays there, the maximum is 6.0 and the average is 11.5 / 3 =
     * 3.8333333333333335, printed without rounding.
     */
    private void setWeekViewData(List<FreeFitBloodSugarBean> list) {
        setChartData(transformWeekList, TYPE_WEEK);
        // An empty list shows "-" in all three labels. The chart still draws from
        // transformWeekList, which can hold zero-valued days.
        if (list.size() == 0) {
            tvAvgOxygen.setText("-");
            tvMaxOxygen.setText("-");
            tvMinOxygen.setText("-");
        } else {
            double totalSugar = 0;
            double minSugar = (double) list.get(0).getBloodSugar() / 10;
            double maxSugar = 0;
            for (int i = 0; i < list.size(); i++) {
                int sugar = list.get(i).getBloodSugar();
                double roundSugar = (double) sugar / 10;
                if (roundSugar > 0 && roundSugar <= minSugar) {
                    minSugar = roundSugar;
                }
                if (roundSugar > 0 && roundSugar > maxSugar) {
                    maxSugar = roundSugar;
                }
                totalSugar += roundSugar;
            }
            // Zero readings count in both the sum and the divisor of the average.
            double avgSugar = totalSugar / list.size();
            tvAvgOxygen.setText(String.valueOf(avgSugar));
            tvMaxOxygen.setText(String.valueOf(maxSugar));
            tvMinOxygen.setText(String.valueOf(minSugar));
        }
    }

    /**
     * Same as the week view, but with a different minimum rule; see the condition below.
     */
    private void setMonthViewData(List<FreeFitBloodSugarBean> list) {
        setChartData(transformMonthList, TYPE_MONTH);

        if (list.size() == 0) {
            tvAvgOxygen.setText("-");
            tvMaxOxygen.setText("-");
            tvMinOxygen.setText("-");
        } else {
            double totalSugar = 0;
            double minSugar = (double) list.get(0).getBloodSugar() / 10;
            double maxSugar = 0;
            for (int i = 0; i < list.size(); i++) {
                int sugar = list.get(i).getBloodSugar();
                double roundSugar = (double) sugar / 10;
                // minSugar <= 0 lets the first positive reading replace a zero start value. For
                // readings 0, 60, 55 the minimum becomes 6.0 and then 5.5.
                if (roundSugar > 0 && (minSugar <= 0 || roundSugar <= minSugar)) {
                    minSugar = roundSugar;
                }
                if (roundSugar > 0 && roundSugar > maxSugar) {
                    maxSugar = roundSugar;
                }
                totalSugar += roundSugar;
            }
            double avgSugar = totalSugar / list.size();
            tvAvgOxygen.setText(String.valueOf(avgSugar));
            tvMaxOxygen.setText(String.valueOf(maxSugar));
            tvMinOxygen.setText(String.valueOf(minSugar));
        }
    }

    /**
     * The chart and the summaries both use the raw readings of today.
     */
    private void setTodayViewData(List<FreeFitBloodSugarBean> list) {
        setChartData(list, TYPE_TODAY);
        if (list.size() == 0) {
            tvAvgOxygen.setText("-");
            tvMaxOxygen.setText("-");
            tvMinOxygen.setText("-");
        } else {
            double totalSugar = 0;
            double minSugar = (double) list.get(0).getBloodSugar() / 10;
            double maxSugar = 0;
            for (int i = 0; i < list.size(); i++) {
                int sugar = list.get(i).getBloodSugar();
                double roundSugar = (double) sugar / 10;
                // There is no positivity check here, so a zero reading becomes the minimum: for
                // readings 57, 0 the minimum is 0.0.
                if (roundSugar <= minSugar) {
                    minSugar = roundSugar;
                }
                if (roundSugar > 0 && roundSugar > maxSugar) {
                    maxSugar = roundSugar;
                }
                totalSugar += roundSugar;
            }
            double avgSugar = totalSugar / list.size();
            tvAvgOxygen.setText(String.valueOf(avgSugar));
            tvMaxOxygen.setText(String.valueOf(maxSugar));
            tvMinOxygen.setText(String.valueOf(minSugar));
        }
    }

    /**
     * Lazily builds the fragment for a position and caches it, so repeated calls return the same
     * instance. Positions 0, 1 and 2 map to today, week and month.
     */
    private RxFragment createFragment(int position) {
        RxFragment mFragment = mFragments.get(position);
        if (mFragment == null) {
            switch (position) {
                case 0:
                    mFragment = RecordBloodSugarFragment.newInstance(TYPE_TODAY);
                    break;
                case 1:
                    mFragment = RecordBloodSugarFragment.newInstance(TYPE_WEEK);
                    break;
                case 2:
                    mFragment = RecordBloodSugarFragment.newInstance(TYPE_MONTH);
                    break;
            }
            mFragments.put(position, mFragment);
        }
        return mFragment;
    }


    /**
     * Relies on initViewPagerFragment having filled mFragments for the today page.
     */
    @Override
    public void onTodayDataSuccess(List<FreeFitBloodSugarBean> list) {
        // The list is copied so the page listener can redraw today's data later.
        todayList.clear();
        todayList.addAll(list);
        int currentItem = mainViewPager.getCurrentItem();
        RecordBloodSugarFragment fragment = (RecordBloodSugarFragment) mFragments.get(TYPE_TODAY);
        // The fragment is updated whether or not its page is visible. The chart and the labels
        // change only when the today page is showing.
        fragment.setViewData(list, TYPE_TODAY);

        if (currentItem == TYPE_TODAY) {
            setTodayViewData(list);
            setChartData(list, TYPE_TODAY);
        }
    }

    /**
     * Each bar gets x equal to its index, y equal to the reading divided by 10, and a label stored
     * as entry data: "HH:mm" for today, the weekday string for a week, and the day number i + 1
     * for a month. A null or empty list clears the chart, which then shows the no-data text.
     */
    private void setChartData(List<FreeFitBloodSugarBean> list, int type) {
        if (list == null || list.size() == 0) {
            chart.clear();
        } else {
            ArrayList<BarEntry> values = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                FreeFitBloodSugarBean freeFitBloodSugarBean = list.get(i);
                double v = (double) freeFitBloodSugarBean.getBloodSugar() / 10;
                BarEntry entry = new BarEntry(i, (float) v);
                if (type == TYPE_TODAY) {
                    entry.setData(DateUtils.formatTime(freeFitBloodSugarBean.getStartTimeInMillis(), "HH:mm"));
                } else if (type == TYPE_WEEK) {
                    entry.setData(DateUtils.getDayOfWeekStr(freeFitBloodSugarBean.getStartTimeInMillis()));
                } else if (type == TYPE_MONTH) {
                    entry.setData(String.valueOf(i + 1));
                }
                values.add(entry);
            }

            // The data set label is never shown, because setChart disables the legend.
            BarDataSet set1 = new BarDataSet(values, getResources().getString(R.string.sport));
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf(value);
                }
            });
            set1.setColor(getResources().getColor(R.color.deep));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);

            // The bar width is a fraction of one X unit, so each bar takes a tenth of the space
            // between neighbouring indices.
            data.setBarWidth(0.1f);
            chart.setData(data);

            // The formatter captures the entries of this call, so the labels always match the data
            // just set; each call replaces the previous formatter.
            final ArrayList<BarEntry> finalList = values;
            //自定义X轴
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // X values past the last entry, which can appear as axis labels, get an empty
                    // label instead of an index error. With 30 month entries, x = 29 shows "30"
                    // and x = 30 shows "".
                    if (value >= finalList.size()) {
                        return "";
                    }
                    // Casting truncates toward zero, so x = 2.0 selects entry 2.
                    int i = (int) value;
                    String data = (String) finalList.get(i).getData();
                    return data;
                }
            });

            chart.invalidate();
        }
    }


    @Override
    public void onTodayDataFail(Throwable throwable) {

    }

    /**
     * Builds seven beans, one per day that DateUtils returns for the current week. Each bean holds
     * the integer average of the readings whose date (yyyy-MM-dd) matches that day. For example,
     * 52 and 57 give 109 / 2 = 54, shown as 5.4. A day with no readings gets 0. The chart is not
     * redrawn here; the week page draws when it is selected.
     */
    @Override
    public void onWeekDataSuccess(final List<FreeFitBloodSugarBean> list) {
        weekList.clear();
        weekList.addAll(list);
        long currentTimeMillis = System.currentTimeMillis();
        List<Long> dayOfWeekTimeInMillisFromLong = DateUtils.getDayOfWeekTimeInMillisFromLong(currentTimeMillis);
        // The fixed bound of 7 requires DateUtils to return at least seven timestamps.
        for (int i = 0; i < 7; i++) {
            FreeFitBloodSugarBean tempData = new FreeFitBloodSugarBean();
            Long tempTime = dayOfWeekTimeInMillisFromLong.get(i);
            tempData.setStartTimeInMillis(tempTime);
            String currentDay = DateUtils.formatTime(tempTime, "yyyy-MM-dd");

            int totalSugar = 0;
            int countSugar = 0;
            // Every reading is compared with every day, so the work grows as days times readings.
            for (int j = 0; j < list.size(); j++) {
                FreeFitBloodSugarBean freeFitBloodSugarBean = list.get(j);
                int bloodSugar = freeFitBloodSugarBean.getBloodSugar();
                String day = DateUtils.formatTime(freeFitBloodSugarBean.getStartTimeInMillis(), "yyyy-MM-dd");
                if (currentDay.equals(day)) {
                    totalSugar += bloodSugar;
                    countSugar++;
                }
            }
            if (countSugar == 0) {
                tempData.setBloodSugar(0);
            } else {
                tempData.setBloodSugar(totalSugar / countSugar);
            }
            transformWeekList.add(tempData);
        }

    }

    @Override
    public void onWeekDataFail(Throwable throwable) {

    }

    /**
     * Works like the week callback, but the number of days follows the size of the list that
     * DateUtils returns for the month. It then toggles between the blank view and the content
     * views.
     */
    @Override
    public void onMonthDataSuccess(List<FreeFitBloodSugarBean> list) {
        monthList.clear();
        monthList.addAll(list);
        long currentTimeMillis = System.currentTimeMillis();
        List<Long> dayOfMonthTimeInMillisFromLong = DateUtils.getDayOfMonthTimeInMillisFromLong(currentTimeMillis);
        for (int i = 0; i < dayOfMonthTimeInMillisFromLong.size(); i++) {
            FreeFitBloodSugarBean tempData = new FreeFitBloodSugarBean();
            Long tempTime = dayOfMonthTimeInMillisFromLong.get(i);
            tempData.setStartTimeInMillis(tempTime);
            String currentDay = DateUtils.formatTime(tempTime, "yyyy-MM-dd");

            int totalSugar = 0;
            int countSugar = 0;
            for (int j = 0; j < list.size(); j++) {
                FreeFitBloodSugarBean freeFitBloodSugarBean = list.get(j);
                int bloodSugar = freeFitBloodSugarBean.getBloodSugar();
                String day = DateUtils.formatTime(freeFitBloodSugarBean.getStartTimeInMillis(), "yyyy-MM-dd");
                if (currentDay.equals(day)) {
                    totalSugar += bloodSugar;
                    countSugar++;
                }
            }
            if (countSugar == 0) {
                tempData.setBloodSugar(0);
            } else {
                tempData.setBloodSugar(totalSugar / countSugar);
            }
            transformMonthList.add(tempData);
        }
        // The blank view appears only when both the month and the week raw lists are empty;
        // today's list is not checked.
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
    public void onMonthDataFail(Throwable throwable) {
        // A month failure is only logged; the today and week failure callbacks do nothing.
        Log.e("onMonthDataFail", "onMonthDataFail");

    }

}
