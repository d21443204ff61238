/*
 * Shows heart-rate history for today, the current week and the current month through a tabbed
 * pager, a shared bar chart and high, average and low figures. initData asks the presenter for all
 * three ranges. The success callbacks store the raw readings, and the week and month ones also
 * build one averaged bean per calendar day. Switching tabs redraws the chart from today's readings
 * or the daily averages, rewrites the date caption and the summary figures from the raw list, and
 * passes the raw list to that page's fragment. Every callback uses the views and fragment cache
 * built in initView.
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
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.FixPagerAdapter;
import com.valrenor.freefit.base.constant.AppConstants;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.base.mvp.rx.RxFragment;
import com.valrenor.freefit.databinding.ActivityRecordHeartRateBinding;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.module.record.fragmnet.RecordHeartRateFragment;
import com.valrenor.freefit.module.record.presenter.RecordHeartRatePresenter;
import com.valrenor.freefit.module.record.view.RecordHeartRateView;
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
 * des:心率
 * 变量命名： ll、iv、tv ...
 * 图表使用 MPAndroidChart
 */

public class RecordHeartRateActivity extends BaseActivity<RecordHeartRateView, RecordHeartRatePresenter, ViewBinding>
        implements RecordHeartRateView {
    /**
     * Tab position i is mapped straight to type i in createFragment and onPageSelected, so these
     * values also serve as page indexes and as the keys of mFragments.
     */
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    private ViewPager mainViewPager;
    private TabLayout tabLayout;
    /**
     * Raw readings as returned by the presenter; the summary figures and the fragments are fed
     * from these three lists.
     */
    private List<FreeFitHeartBean> weekList = new ArrayList<>();
    private List<FreeFitHeartBean> monthList = new ArrayList<>();
    private List<FreeFitHeartBean> todayList = new ArrayList<>();
    /**
     * One bean per calendar day holding that day's integer mean heart rate; the week and month
     * charts draw these instead of the raw readings.
     */
    private List<FreeFitHeartBean> transformWeekList = new ArrayList<>();
    private List<FreeFitHeartBean> transformMonthList = new ArrayList<>();
    /**
     * Fragment per type key, filled by createFragment while the pager is built; onTodayDataSuccess
     * reads the today entry from here.
     */
    private Map<Integer, RxFragment> mFragments = new HashMap<>();
    /**
     * Captions computed once in initData and shown in tvShowRangeDate whenever the matching tab is
     * selected.
     */
    private String todayString;
    private String dayOfWeekRangeFromLong;
    private String dayOfMonthRangeFromLong;
    private TextView tvShowRangeDate;
    private TextView tvHighHeartRate;
    private TextView tvAvgHeartRate;
    private TextView tvLowHearRate;
    private ConstraintLayout clMidHeartRate;
    private LinearLayout llSportRecordBlank;

    /**
     * Starts this screen from the given activity without extras; all data is loaded by the screen
     * itself.
     */
    public static void newInstance(Activity context) {
        Intent intent = new Intent(context, RecordHeartRateActivity.class);
        context.startActivity(intent);
    }


    private ActivityRecordHeartRateBinding viewBinding;
    private BarChart chart;

    @Override
    public ViewBinding getViewBinding() {
        // The binding is kept in a field, but the views below are still looked up with
        // findViewById.
        viewBinding = ActivityRecordHeartRateBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public RecordHeartRatePresenter createPresenter() {
        return new RecordHeartRatePresenter();
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar's navigation icon closes the screen.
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
        // Building the pager here also fills mFragments as a side effect of createFragment.
        initViewPagerFragment();
        chart = findViewById(R.id.chart);
        setChart();
    }

    @Override
    public void initData() {
        // One timestamp feeds all three captions so the today, week and month ranges are taken
        // from the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        dayOfWeekRangeFromLong = DateUtils.getDayOfWeekRangeFromLong(currentTimeMillis);
        dayOfMonthRangeFromLong = DateUtils.getDayOfMonthRangeFromLong(currentTimeMillis);
        todayString = DateUtils.formatTime(currentTimeMillis, "MM-dd");
        // The today caption is shown first because the pager opens on page 0.
        tvShowRangeDate.setText(todayString);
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
        int itemId = item.getItemId();
        // The share item only shows a toast; the event is still passed to the superclass.
        if (itemId == R.id.share) {
            showToast("onOptionsItemSelected");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one bar per list element, with the element index as x and its heart value as y, and
     * stores the axis label in the entry's data. A null or empty list clears the chart so its
     * no-data text shows.
     */
    private void setChartData(List<FreeFitHeartBean> dataList, int type) {
        if (dataList == null || dataList.size() == 0) {
            chart.clear();
            return;
        }
        final List<BarEntry> deepValues = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            FreeFitHeartBean freeFitHeartBean = dataList.get(i);
            int heart = freeFitHeartBean.getHeart();
            BarEntry entry = new BarEntry(i, heart);

            // Labels: a today bar shows the reading's time as HH:mm, a week bar the day-of-week
            // name, and a month bar its 1-based position, so the third bar of the month is
            // labelled "3".
            if (type == TYPE_TODAY) {
                String timeStr = DateUtils.formatTime(freeFitHeartBean.getTimeMillis(), "HH:mm");
                entry.setData(timeStr);
            } else if (type == TYPE_WEEK) {
                //周
                String dayOfWeekStr = DateUtils.getDayOfWeekStr(freeFitHeartBean.getTimeMillis());
                entry.setData(dayOfWeekStr);
            } else if (type == TYPE_MONTH) {
                //月
                entry.setData(String.valueOf(i + 1));
            }
            deepValues.add(entry);
        }
        BarDataSet deepSet = new BarDataSet(deepValues, getResources().getString(R.string.sport));
        // Bar values are floats; the cast truncates them so a bar top reads 72 rather than 72.0.
        deepSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        deepSet.setColor(getResources().getColor(R.color.deep));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(deepSet);
        BarData data = new BarData(dataSets);
        // Bars sit one x unit apart, so a width of 0.1 leaves wide gaps between them.
        data.setBarWidth(0.1f);
        chart.setData(data);
        // Axis labels are read from deepValues captured by this closure. An axis value at or past
        // its size gets an empty label, so with seven week bars the value 7 shows nothing.
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value >= deepValues.size()) {
                    return "";
                }
                return (String) deepValues.get((int) value).getData();
            }
        });
        chart.invalidate();
    }

    /**
     * Sets up the chart's look and behaviour once; data is set later by setChartData on each
     * callback or tab switch.
     */
    private void setChart() {
        //自定义偏移量
        chart.setExtraOffsets(0f, 30f, 0f, 40f);
        //设置chart边无背景
        chart.setDrawGridBackground(false);
        //是否展示阴影
        chart.setDrawBarShadow(false);
        //是否绘制边线
        chart.setDrawBorders(false);

        //是否可以缩放 x和y轴, 默认是true
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);

        //是否可以拖动线
        chart.setDragEnabled(true);

        Description description = chart.getDescription();
        //不显示描述文字
        description.setEnabled(false);
        chart.setNoDataText(getResources().getString(R.string.no_data));
        chart.setNoDataTextColor(getResources().getColor(R.color.deep));
        //起始显示7根柱形图
        chart.setVisibleXRangeMaximum(7f);
        XAxis xAxis = chart.getXAxis();

        //是否显示X轴网格
        xAxis.setDrawGridLines(false);
        //是否显示X轴轴线
        xAxis.setDrawAxisLine(false);
        //改变X轴的位置  top bottom
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(Color.BLACK);
        //设置X轴自定义的值间隔刻度系数为 1
        xAxis.setGranularity(1f);

        //不显示右边Y轴刻度值
        chart.getAxisRight().setDrawLabels(false);
        //是否显示右边的Y轴轴线
        chart.getAxisRight().setEnabled(false);


        YAxis yAxisLeft = chart.getAxisLeft();

        yAxisLeft.setSpaceTop(15f);//顶部空出来的空间(百分比)
        //是否显示刻度值
        yAxisLeft.setDrawLabels(true);
        //是否显示Y轴
        yAxisLeft.setEnabled(true);
        // The y axis starts at 0, so a day with no readings, stored with heart 0 in the
        // transformed lists, draws no visible bar.
        yAxisLeft.setAxisMinimum(0f);

        //是否显示Y轴轴线
        yAxisLeft.setDrawAxisLine(false);


        //获取图例
        Legend legend = chart.getLegend();
        //设置图例的位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setTextColor(Color.WHITE);
        legend.setForm(Legend.LegendForm.CIRCLE);
        // The legend is styled above but then hidden, so none of those settings appear.
        legend.setEnabled(false);
    }

    private void initViewPagerFragment() {
        // Each page's fragment comes from createFragment, so the fragments list and mFragments
        // hold the same instances.
        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getSupportFragmentManager());
        //创建每页对应的Fragment集合
        final List<Fragment> fragments = new ArrayList<>();
        String[] titles = AppConstants.RECORD_DAY_WEEK_MONTH;
        //循环赋值
        for (int i = 0; i < titles.length; i++) {
            //这里需要新建一下
            fragments.add(createFragment(i));
        }
        //设置标题集合
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
        mainViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mainViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // On a tab switch the chart, caption and summary figures are rebuilt for that range, then
        // the page's fragment gets the raw list. The week labels are rotated by -60 degrees while
        // the other tabs keep them flat.
        mainViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                RecordHeartRateFragment ff;
                switch (position) {
                    case 0:
                        ff = (RecordHeartRateFragment) mFragments.get(position);
                        chart.getXAxis().setLabelRotationAngle(0f);
                        //--今天
                        tvShowRangeDate.setText(todayString);
                        setTodayViewData(todayList);
                        break;
                    case 1:
                        ff = (RecordHeartRateFragment) mFragments.get(position);
                        chart.getXAxis().setLabelRotationAngle(-60f);
                        //--旋转
                        tvShowRangeDate.setText(dayOfWeekRangeFromLong);
                        setWeekViewData(weekList);

                        break;
                    case 2:
                        ff = (RecordHeartRateFragment) mFragments.get(position);
                        chart.getXAxis().setLabelRotationAngle(0f);
                        tvShowRangeDate.setText(dayOfMonthRangeFromLong);
                        setMonthViewData(monthList);
                        break;
                }


                //当滚动到某一页，找到那一页所对应的fragment，更新它里面得数据
                RecordHeartRateFragment sportDayFragment = (RecordHeartRateFragment) fragments.get(position);
                if (position == TYPE_TODAY) {
                    sportDayFragment.setViewData(todayList, TYPE_TODAY);
                } else if (position == TYPE_WEEK) {
                    sportDayFragment.setViewData(weekList, TYPE_WEEK);
                } else if (position == TYPE_MONTH) {
                    sportDayFragment.setViewData(monthList, TYPE_MONTH);
                }
            }
        });
    }

    /**
     * Returns the cached fragment for a position or creates one for its type and caches it, so a
     * position is created only once.
     */
    private RxFragment createFragment(int position) {
        RxFragment fragment = mFragments.get(position);
        if (fragment == null) {
            switch (position) {
                case TYPE_TODAY:
                    fragment = RecordHeartRateFragment.newInstance(TYPE_TODAY);
                    break;
                case TYPE_WEEK:
                    fragment = RecordHeartRateFragment.newInstance(TYPE_WEEK);
                    break;
                case TYPE_MONTH:
                    fragment = RecordHeartRateFragment.newInstance(TYPE_MONTH);
                    break;
            }
            mFragments.put(position, fragment);
        }

        return fragment;
    }


    @Override
    public void onTodayDataSuccess(List<FreeFitHeartBean> dataList) {
        // The list is cleared before the new readings are copied in, so a repeated result replaces
        // the old one instead of adding to it.
        todayList.clear();
        todayList.addAll(dataList);


        int currentItem = mainViewPager.getCurrentItem();
        // This reads the fragment cached for the today page. initViewPagerFragment must have
        // filled mFragments before this callback arrives.
        RecordHeartRateFragment fragment = (RecordHeartRateFragment) mFragments.get(TYPE_TODAY);
        fragment.setViewData(dataList, TYPE_TODAY);

        // The chart and summary are shared by all tabs, so they are redrawn only when today is the
        // visible tab; otherwise onPageSelected redraws them from todayList later.
        if (currentItem == TYPE_TODAY) {
            setTodayViewData(dataList);
            setChartData(dataList, TYPE_TODAY);
        }


    }

    @Override
    public void onTodayDataFail(Throwable throwable) {
    }

    /**
     * The chart is drawn from the per-day averages, while the high, low and average figures use
     * the raw month readings. An empty raw list shows dashes but still draws the averaged chart.
     */
    private void setMonthViewData(List<FreeFitHeartBean> dataList) {
        setChartData(transformMonthList, TYPE_MONTH);
        if (dataList == null || dataList.size() == 0) {
            tvHighHeartRate.setText("-");
            tvLowHearRate.setText("-");
            tvAvgHeartRate.setText("-");
            return;
        }
        // Max and min start at the first reading. The average uses integer division, so 70, 75 and
        // 81 sum to 226 and show 75, not 75.33.
        int countHeart = 0;
        int maxHeartRate = dataList.get(0).getHeart();
        int minHeartRate = dataList.get(0).getHeart();
        for (FreeFitHeartBean heartBean : dataList) {
            int heart = heartBean.getHeart();
            countHeart += heart;
            if (heartBean.getHeart() >= maxHeartRate) {
                maxHeartRate = heartBean.getHeart();
            }
            if (heartBean.getHeart() <= minHeartRate) {
                minHeartRate = heartBean.getHeart();
            }
        }
        int size = dataList.size();
        //均值
        int avgHeart = countHeart / size;
        tvHighHeartRate.setText(String.valueOf(maxHeartRate));
        tvLowHearRate.setText(String.valueOf(minHeartRate));
        tvAvgHeartRate.setText(String.valueOf(avgHeart));
    }

    /**
     * Works like setMonthViewData for the week: the chart comes from transformWeekList and the
     * figures from the raw week readings.
     */
    private void setWeekViewData(List<FreeFitHeartBean> dataList) {
        setChartData(transformWeekList, TYPE_WEEK);
        if (dataList == null || dataList.size() == 0) {
            tvHighHeartRate.setText("-");
            tvLowHearRate.setText("-");
            tvAvgHeartRate.setText("-");
            return;
        }

        int countHeart = 0;
        int maxHeartRate = dataList.get(0).getHeart();
        int minHeartRate = dataList.get(0).getHeart();
        for (FreeFitHeartBean heartBean : dataList) {
            int heart = heartBean.getHeart();
            countHeart += heart;
            if (heartBean.getHeart() >= maxHeartRate) {
                maxHeartRate = heartBean.getHeart();
            }
            if (heartBean.getHeart() <= minHeartRate) {
                minHeartRate = heartBean.getHeart();
            }
        }
        int size = dataList.size();
        //均值
        int avgHeart = countHeart / size;
        tvHighHeartRate.setText(String.valueOf(maxHeartRate));
        tvLowHearRate.setText(String.valueOf(minHeartRate));
        tvAvgHeartRate.setText(String.valueOf(avgHeart));

    }

    /**
     * The parameter hides the field of the same name. Today's chart uses the raw readings, so
     * every reading is one bar.
     */
    private void setTodayViewData(List<FreeFitHeartBean> todayList) {
        setChartData(todayList, TYPE_TODAY);
        if (todayList == null || todayList.size() == 0) {
            tvHighHeartRate.setText("-");
            tvLowHearRate.setText("-");
            tvAvgHeartRate.setText("-");
            return;
        }
        int countHeart = 0;
        int maxHeartRate = todayList.get(0).getHeart();
        int minHeartRate = todayList.get(0).getHeart();
        for (FreeFitHeartBean heartBean : todayList) {
            int heart = heartBean.getHeart();
            countHeart += heart;
            if (heartBean.getHeart() >= maxHeartRate) {
                maxHeartRate = heartBean.getHeart();
            }
            if (heartBean.getHeart() <= minHeartRate) {
                minHeartRate = heartBean.getHeart();
            }
        }
        int size = todayList.size();
        //均值
        int avgHeart = countHeart / size;
        tvHighHeartRate.setText(String.valueOf(maxHeartRate));
        tvLowHearRate.setText(String.valueOf(minHeartRate));
        tvAvgHeartRate.setText(String.valueOf(avgHeart));

    }

    @Override
    public void onWeekDataSuccess(List<FreeFitHeartBean> dataList) {
        // The readings are appended to weekList; the chart uses transformWeekList, built below.
        weekList.addAll(dataList);
        //一周的心率：按天求均值
        List<Long> weekOfDayList = DateUtils.getDayOfWeekTimeInMillisFromLong(System.currentTimeMillis());
        for (int i = 0; i < 7; i++) {
            FreeFitHeartBean bean = new FreeFitHeartBean();
            Long timeMills = weekOfDayList.get(i);
            bean.setTimeMillis(timeMills);
            bean.setTimeStr(DateUtils.formatTime(timeMills, "yyyy-MM-dd HH:mm:ss"));
            // Readings are matched to a day by comparing yyyy-MM-dd strings, so time of day is
            // ignored. With readings of 70 and 80 on one day, that day's bean gets 75.
            String timeStr = DateUtils.formatTime(timeMills, "yyyy-MM-dd");
            int size = 0;
            int sum = 0;
            for (int j = 0; j < dataList.size(); j++) {
                FreeFitHeartBean heartBean = dataList.get(j);
                int heart = heartBean.getHeart();
                long timeMillis = heartBean.getTimeMillis();
                String timeStrJ = DateUtils.formatTime(timeMillis, "yyyy-MM-dd");
                if (timeStr.equals(timeStrJ)) {
                    sum += heart;
                    size++;
                }
            }
            // A day without readings gets 0 instead of a mean, which also keeps the division below
            // from dividing by zero.
            if (size == 0) {
                bean.setHeart(0);
            } else {
                bean.setHeart(sum / size);
            }
            //一周的
            transformWeekList.add(bean);
        }

    }

    @Override
    public void onWeekDataFail(Throwable throwable) {

    }

    @Override
    public void onMonthDataSuccess(List<FreeFitHeartBean> dataList) {

        // The raw month list is replaced, while the daily averages built below are appended to
        // transformMonthList.
        monthList.clear();
        monthList.addAll(dataList);
        //一月的心率：按天求均值
        List<Long> monthOfDayList = DateUtils.getDayOfMonthTimeInMillisFromLong(System.currentTimeMillis());
        // There is one bean for each timestamp from getDayOfMonthTimeInMillisFromLong, so the bar
        // count follows that list's length and not a fixed number.
        for (int i = 0; i < monthOfDayList.size(); i++) {
            FreeFitHeartBean bean = new FreeFitHeartBean();
            Long timeMills = monthOfDayList.get(i);
            bean.setTimeMillis(timeMills);
            String timeStr = DateUtils.formatTime(timeMills, "yyyy-MM-dd");
            int size = 0;
            int sum = 0;
            for (int j = 0; j < dataList.size(); j++) {

                FreeFitHeartBean heartBean = dataList.get(j);
                int heart = heartBean.getHeart();
                long timeMillis = heartBean.getTimeMillis();
                String timeStrJ = DateUtils.formatTime(timeMillis, "yyyy-MM-dd");
                // The same day-string match as the week, so each bean holds the integer mean of
                // that calendar day's readings, or 0 when there are none.
                if (timeStr.equals(timeStrJ)) {
                    sum += heart;
                    size++;
                }
            }
            if (size == 0) {
                bean.setHeart(0);
            } else {
                bean.setHeart(sum / size);
            }
            //一月的
            transformMonthList.add(bean);
        }

        // The blank view replaces the chart, tabs, pager and summary only when both the month and
        // week lists are empty. weekList holds only the week results already delivered when this
        // runs.
        if (monthList.size() <= 0 && weekList.size() <= 0) {
            llSportRecordBlank.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            mainViewPager.setVisibility(View.GONE);
            clMidHeartRate.setVisibility(View.GONE);
        } else {
            llSportRecordBlank.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            mainViewPager.setVisibility(View.VISIBLE);
            clMidHeartRate.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onMonthDataFail(Throwable throwable) {

    }
}
