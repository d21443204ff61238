/*
 * Draws a candlestick chart from sparse entries. drawCandleStickChart pads the y range, expands
 * the input into one slot per x label for the chosen period, configures axes and touch handling,
 * then binds a styled dataset. The steps must run in that order, because setX and setY read
 * yMaximum, yMinimum, xMaximum, mXLabelCount and dateString left by the earlier steps. These
 * fields live on one shared instance, so each draw overwrites the state and entries list of the
 * draw before it.
 */
package com.norrenex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.norrenex.charts.CandleStickChart;
import com.norrenex.components.Legend;
import com.norrenex.components.XAxis;
import com.norrenex.components.YAxis;
import com.norrenex.data.CandleData;
import com.norrenex.data.CandleDataSet;
import com.norrenex.data.CandleEntry;
import com.norrenex.renderer.MyXAxisRenderer;
import com.norrenex.utils.CharDateUtil;
import com.norrenex.utils.Fill;
import com.norrenex.utils.TimeStampUtils;
import com.norrenex.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 自定义蜡烛图utils
 */
public class MyCandleStickChartUtils {
    /**
     * Lazily created singleton, so every caller shares its per-draw fields.
     */
    private static MyCandleStickChartUtils myCandleStickChartUtils;
    private final Context context;
    private List<CandleEntry> entries = new ArrayList<>();
    private float yMaximum = Float.MIN_VALUE;//Y轴最大值
    private float yMinimum = Float.MAX_VALUE;//Y轴最小值
    private int mXLabelCount;
    private float xMaximum;//x轴最大值
    private ArrayList<String> dateString;//用于显示x轴的值

    private MyCandleStickChartUtils(Context context) {
        this.context = context;
    }

    /**
     * 获取实例
     */
    public static synchronized MyCandleStickChartUtils getInstance(Context context) {
        if (myCandleStickChartUtils == null) {
            // Only the context from the first call is kept, and contexts passed later are ignored.
            myCandleStickChartUtils = new MyCandleStickChartUtils(context);
        }
        return myCandleStickChartUtils;
    }

    /**
     * 绘制图表
     *
     * @param mCandleStickChart 图表
     * @param values            数据
     * @param color             y轴和点线颜色
     * @param date              字符串时间
     * @param formatter         枚举
     */
    public MyCandleStickChartUtils drawCandleStickChart(CandleStickChart mCandleStickChart, List<CandleEntry> values, int color, NestedScrollView mNestedScrollView, String date, Fill.FORMATTER formatter) {
        // A null list leaves the chart untouched and still returns the instance for chaining.
        if (values == null) {
            return myCandleStickChartUtils;
        }
        //最大值最小值特殊处理
        getMaxAndMinValue(values);
        //补缺填充分钟数据
        setCharData(values, formatter, date);
        //初始化图表
        initCandleStickChart(mCandleStickChart, mNestedScrollView, color);
        //设置数据
        setCandleStickChart(mCandleStickChart, entries, color, formatter);
        return myCandleStickChartUtils;
    }

    /**
     * 计算最大值最小值
     */
    private void getMaxAndMinValue(List<CandleEntry> values) {
        // Reset on each call so that the range from a previous draw cannot leak in.
        yMaximum = Float.MIN_VALUE;
        yMinimum = Float.MAX_VALUE;
        for (CandleEntry entry : values) {
            if (yMaximum < entry.getHigh()) {
                yMaximum = entry.getHigh();
            }
            if (yMinimum > entry.getLow()) {
                yMinimum = entry.getLow();
            }
        }
        System.out.println("chart----------yMaximum==" + yMaximum + "--" + yMinimum);
        //重置图表Y轴最大值、最小值
        if (yMaximum == Float.MIN_VALUE) {
            // The max sentinel survives only when values is empty, which gives a default top of
            // 100.
            yMaximum = 100;
        } else {
            // Pads the range by scaling: a highest high of 50 becomes 60, and a lowest low of 10
            // becomes 8 below.
            yMaximum = yMaximum * 1.2f;
        }
        if (yMinimum == Float.MAX_VALUE) {
            yMinimum = 0;
        } else {
            yMinimum = yMinimum * 0.8f;
        }
        System.out.println("chart----------yMaximum==" + yMaximum + "--" + yMinimum);
    }

    /**
     * 补缺填充数据
     *
     * @param values
     */
    private void setCharData(List<CandleEntry> values, Fill.FORMATTER formatter, String date) {
        // Rebuilt from scratch on each draw, and this is the list that setCandleStickChart later
        // binds.
        entries.clear();
        //用于生成xy轴值
        List<String> numbers = CharDateUtil.getNumbers(date, formatter);
        if (formatter == Fill.FORMATTER.DAY) {
            dateString = new ArrayList<>();
            // DAY gets one label per minute, from "0" to "1439".
            for (int i = 0; i < 1440; i++) {
                dateString.add(i + "");
            }
        } else if (formatter == Fill.FORMATTER.WEEK) {
            //周
            dateString = TimeStampUtils.getWeekString(context);
        } else if (formatter == Fill.FORMATTER.MONTH) {
            dateString = TimeStampUtils.getDaysInMonth(date);
        } else if (formatter == Fill.FORMATTER.HALF_YEAR) {
            dateString = TimeStampUtils.getPostStringDateFromMonth(6);
        } else if (formatter == Fill.FORMATTER.YEAR) {
            dateString = TimeStampUtils.getPostStringDateFromMonth(12);
        }
        // If formatter matches none of the five branches, dateString keeps the list from an
        // earlier draw and is null only if none was ever set. In that case entries stays empty and
        // the x fields keep their old values.
        if (dateString == null) {
            return;
        }
        // numbers is used as per-slot data only when its length matches the label count, so a
        // 31-item list against 30 month labels falls back to 0 in every slot.
        if (numbers == null || numbers.size() != dateString.size()) {
            //初始化全部数据
            for (int i = 0; i < dateString.size(); i++) {
                entries.add(i, new CandleEntry(i, 0f, 0f, 0f, 0f, 0));
            }
        } else {
            //初始化全部数据
            for (int i = 0; i < dateString.size(); i++) {
                entries.add(i, new CandleEntry(i, 0f, 0f, 0f, 0f, numbers.get(i)));
            }
        }

        // Each real entry replaces the placeholder at its own index, so a later duplicate wins,
        // and an index outside 0 to size-1 throws IndexOutOfBoundsException.
        for (CandleEntry entry : values) {
            int index = entry.index;
            entries.set(index, entry);
        }
        mXLabelCount = dateString.size();
        // With the axis minimum at -0.5, each candle sits centred in its slot, so 7 week labels
        // give an x range of -0.5 to 6.5.
        xMaximum = dateString.size() - 0.5f;
    }

    /**
     * 初始化图表
     *
     * @param mCandleStickChart 图表
     * @param mNestedScrollView 设置触摸滑动
     * @param color             颜色
     */
    public void initCandleStickChart(CandleStickChart mCandleStickChart, NestedScrollView mNestedScrollView, int color) {
        mCandleStickChart.getDescription().setEnabled(false);
        mCandleStickChart.setMaxVisibleValueCount(60);
        mCandleStickChart.setDrawGridBackground(false);
        mCandleStickChart.getAxisRight().setEnabled(false);
        mCandleStickChart.getLegend().setEnabled(false);
        mCandleStickChart.setDragEnabled(true);
        mCandleStickChart.setScaleEnabled(false);
        mCandleStickChart.setPinchZoom(false);
        mCandleStickChart.animateX(1500);

        Transformer transformer = mCandleStickChart.getTransformer(YAxis.AxisDependency.LEFT);
        MyXAxisRenderer axisRenderer = new MyXAxisRenderer(mCandleStickChart.getViewPortHandler(), mCandleStickChart.getXAxis(), transformer);
        mCandleStickChart.setXAxisRenderer(axisRenderer);
        // While a finger is down, the parent NestedScrollView is told not to intercept, so drags
        // reach the chart, and ACTION_UP hands control back. Returning false lets the chart still
        // process the event.
        mCandleStickChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mNestedScrollView != null) {
                    mNestedScrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                }
                return false;
            }
        });
        // These read the fields set by getMaxAndMinValue and setCharData, so calling
        // initCandleStickChart on its own uses whatever the last draw left.
        setX(mCandleStickChart);
        setY(mCandleStickChart);
    }

    private void setX(CandleStickChart mCandleStickChart) {
        XAxis xAxis = mCandleStickChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);// 设置x轴在图表的方格线
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisMaximum(xMaximum);
        xAxis.setAxisMinimum(-0.5f);
        // Forces exactly one label position per slot, and the formatter then blanks most of them.
        xAxis.setLabelCount(mXLabelCount, true);
        xAxis.setAvoidFirstLastClipping(true);// 避免首尾标签被裁剪
        xAxis.setValueFormatter(new MyCustomXAxisValueFormatter(true, dateString));
    }

    private void setY(CandleStickChart mCandleStickChart) {

        //右边的Y轴要显示吗？ 这里选择不显示
        mCandleStickChart.getAxisRight().setEnabled(false);

        YAxis axisLeft = mCandleStickChart.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setEnabled(true);
        // Gives five evenly spaced labels from yMinimum to yMaximum.
        axisLeft.setLabelCount(5, true);
        axisLeft.setAxisMaximum(yMaximum);
        axisLeft.setAxisMinimum(yMinimum);
        Legend legend = mCandleStickChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
    }

    /**
     * 设置图表数据
     *
     * @param mCandleStickChart 图表
     * @param values            数据
     * @param color             颜色
     */
    public static void setCandleStickChart(CandleStickChart mCandleStickChart, List<CandleEntry> values, int color, Fill.FORMATTER formatter) {
        CandleDataSet set1;
        // A new dataset is built on each call, replacing any data already on the chart.
        set1 = new CandleDataSet(values, "Data Set");
        set1.setDrawIcons(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        //设置包括影线颜色
        set1.setShadowColor(color);
        // WEEK has only 7 slots, so its candles get wider shadows and more spacing, while every
        // other period uses the thin DAY styling.
        if (formatter == Fill.FORMATTER.DAY) {
            set1.setShadowWidth(0.7f);
            set1.setBarSpace(0.05f);
        } else if (formatter == Fill.FORMATTER.WEEK) {
            set1.setShadowWidth(3f);
            set1.setBarSpace(0.4f);
        } else {
            set1.setShadowWidth(0.7f);
            set1.setBarSpace(0.05f);
        }
        //设置下降的颜色
        set1.setDecreasingColor(color);
        set1.setDecreasingPaintStyle(Paint.Style.FILL);
        //设置上升的颜色
        set1.setIncreasingColor(color);
        set1.setIncreasingPaintStyle(Paint.Style.FILL);
        set1.setNeutralColor(Color.BLUE);
        // Flips the dataset's current draw-values flag rather than setting a fixed value.
        set1.setDrawValues(!set1.isDrawValuesEnabled());
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setDrawVerticalHighlightIndicator(true);
        CandleData data = new CandleData(set1);
        mCandleStickChart.setData(data);
        mCandleStickChart.invalidate();
    }

}
