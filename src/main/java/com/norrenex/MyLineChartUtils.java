/*
 * Draws a line chart with an optional dashed target line. drawLineChart stores the target, pads
 * the y range by one unit, expands sparse entries into one slot per x label and configures axes
 * and touch handling. It then either creates a styled dataset or swaps the values into the chart's
 * existing one. setX and setY read the fields set by the earlier steps, so the order inside
 * drawLineChart matters. One shared instance holds that state, so every draw replaces the last.
 */
package com.norrenex;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;

import com.norrenex.charts.Chart;
import com.norrenex.charts.LineChart;
import com.norrenex.components.Legend;
import com.norrenex.components.LimitLine;
import com.norrenex.components.XAxis;
import com.norrenex.components.YAxis;
import com.norrenex.data.Entry;
import com.norrenex.data.LineData;
import com.norrenex.data.LineDataSet;
import com.norrenex.formatter.IFillFormatter;
import com.norrenex.interfaces.dataprovider.LineDataProvider;
import com.norrenex.interfaces.datasets.ILineDataSet;
import com.norrenex.renderer.MyXAxisRenderer;
import com.norrenex.utils.CharDateUtil;
import com.norrenex.utils.Fill;
import com.norrenex.utils.TimeStampUtils;
import com.norrenex.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 折线图utils
 */
public class MyLineChartUtils {
    /**
     * Lazily created singleton shared by all callers.
     */
    private static MyLineChartUtils myLineChartUtils;
    private final Context context;
    private List<Entry> entries = new ArrayList<>();
    private float yMaximum = Float.MIN_VALUE;//Y轴最大值
    private float yMinimum = Float.MAX_VALUE;//Y轴最小值
    private float target = 0;//目标值
    private int mXLabelCount;
    private float xMaximum;//x轴最大值
    private ArrayList<String> dateString;//用于显示x轴的值

    /**
     * Holding the application context instead of the caller's keeps this static instance from
     * holding on to a short-lived context.
     */
    private MyLineChartUtils(Context context) {
        //取应用的context
        this.context = context.getApplicationContext();
    }

    /**
     * 获取实例
     */
    public static synchronized MyLineChartUtils getInstance(Context context) {
        // Only the first caller's context is used.
        if (myLineChartUtils == null) {
            myLineChartUtils = new MyLineChartUtils(context);
        }
        return myLineChartUtils;
    }

    /**
     * 绘制图表
     *
     * @param mLineChart 图表
     * @param values     数据
     * @param val        y轴目标线和点线颜色
     * @param color      阴影drawable资源id
     * @param target    目标值
     * @param date      字符串时间
     * @param formatter 枚举
     */
    public MyLineChartUtils drawLineChart(LineChart mLineChart, List<Entry> values, int val, int color, NestedScrollView mNestedScrollView, String date, float target, Fill.FORMATTER formatter, LineDataSet.Mode mode) {
        // A null list returns early without touching the chart or the stored target.
        if (values == null) {
            return myLineChartUtils;
        }
        // Stored before initLineChart runs, because setY reads it to decide whether to draw the
        // limit line.
        this.target = target;
        //最大值最小值特殊处理
        getMaxAndMinValue(values);
        //补缺填充分钟数据
        setCharData(values, formatter, date);
        //初始化图表
        initLineChart(mLineChart, mNestedScrollView, val);
        //设置数据
        setLineChart(mLineChart, entries, val, color, mode);
        return myLineChartUtils;
    }

    /**
     * 初始化图表
     */
    private void initLineChart(LineChart mLineChart, NestedScrollView mNestedScrollView, int color) {
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDrawGridBackground(false);

        mLineChart.setDrawBorders(false);
        //图表中不绘制表中单位标记
        mLineChart.getAxisLeft().setDrawGridLines(false);
        mLineChart.getAxisRight().setDrawGridLines(false);
        mLineChart.getXAxis().setDrawGridLines(false);
        mLineChart.setDragEnabled(true);
        // Scaling is enabled overall but turned off on both axes, so pinching does not zoom.
        mLineChart.setScaleEnabled(true);
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);
        mLineChart.setDragXEnabled(true);
        mLineChart.setDragYEnabled(true);
        mLineChart.setPinchZoom(true);
        mLineChart.animateY(100);//数据加载动画
        Transformer transformer = mLineChart.getTransformer(YAxis.AxisDependency.LEFT);
        mLineChart.setXAxisRenderer(new MyXAxisRenderer(mLineChart.getViewPortHandler(), mLineChart.getXAxis(), transformer));
        // While a finger is down, the parent scroll view stops intercepting so drags reach the
        // chart, and ACTION_UP releases it. Returning false leaves the event to the chart.
        mLineChart.setOnTouchListener((v, event) -> {
            if (mNestedScrollView != null) {
                //Y轴滑动时子view获取触摸事件
                mNestedScrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
            }
            return false;
        });
        setX(mLineChart);
        // setY receives the line color and uses it for the target line as well.
        setY(mLineChart, color);

    }


    private void setX(LineChart mLineChart) {
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴网格去掉
        xAxis.setDrawGridLines(false);// 设置x轴在图表的方格线
        //x轴线去掉
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisMaximum(xMaximum);
        xAxis.setAxisMinimum(-0.5f);
        //规定显示的个数
        xAxis.setLabelCount(mXLabelCount, true);
        xAxis.setAvoidFirstLastClipping(true);// 避免首尾标签被裁剪
        xAxis.setValueFormatter(new MyCustomXAxisValueFormatter(true, dateString));
    }

    private void setY(LineChart mLineChart, int color) {
        LimitLine ll1;
        //右边的Y轴要显示吗？ 这里选择不显示
        mLineChart.getAxisRight().setEnabled(false);
        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setLabelCount(5, true);
        axisLeft.setAxisMaximum(yMaximum);
        axisLeft.setAxisMinimum(yMinimum);
        // Cleared on every draw because the same chart may be redrawn, and without this target
        // lines would pile up.
        axisLeft.removeAllLimitLines();
        // A target of exactly 0 draws no line, so 0 cannot be shown as a target.
        if (target != 0) {
            ll1 = new LimitLine(target, "");
            ll1.setLineWidth(1.5f);
            ll1.setLineColor(color);
            ll1.setTextColor(color);  // 设置限制线的文字颜色
            ll1.setTextSize(12f);
            // Equal 10-unit dashes and gaps, starting at phase 0.
            ll1.enableDashedLine(10f, 10f, 0f);
            axisLeft.addLimitLine(ll1);
        }
        Legend legend = mLineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
    }

    /**
     * 计算最大值最小值
     */
    private void getMaxAndMinValue(List<Entry> values) {
        // Reset on each call so that the range from a previous draw cannot leak in.
        yMaximum = Float.MIN_VALUE;
        yMinimum = Float.MAX_VALUE;
        for (Entry entry : values) {
            float y = entry.getY();
            if (yMaximum < y) {
                yMaximum = y;
            }
            if (yMinimum > y) {
                yMinimum = y;
            }
        }
        //重置图表Y轴最大值、最小值
        if (yMaximum == Float.MIN_VALUE) {
            // Only an empty values list leaves the sentinels, which gives a default range of 0 to
            // 100.
            yMaximum = 100;
        } else {
            // Pads by a fixed 1 unit on each side, so y values from 3 to 12 give an axis from 2 to
            // 13.
            yMaximum = yMaximum + 1;
        }
        if (yMinimum == Float.MAX_VALUE) {
            yMinimum = 0;
        } else {
            yMinimum = yMinimum - 1;
        }
    }

    /**
     * 补缺填充数据
     *
     * @param values
     */
    private void setCharData(List<Entry> values, Fill.FORMATTER formatter, String date) {
        // Rebuilt on each draw, and this list is what setLineChart binds.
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

        // If formatter matches none of the branches, dateString keeps the list from an earlier
        // draw and is null only if none was ever set, in which case entries stays empty.
        if (dateString == null) {
            return;
        }
        // numbers supplies per-slot data only when its length equals the label count, and
        // otherwise every placeholder is a plain 0.
        if (numbers == null || numbers.size() != dateString.size()) {
            //初始化全部数据
            for (int i = 0; i < dateString.size(); i++) {
                entries.add(i, new Entry(i, 0f));
            }
        } else {
            //初始化全部数据
            for (int i = 0; i < dateString.size(); i++) {
                entries.add(i, new Entry(i, 0f, numbers.get(i)));
            }
        }

        // Each real entry overwrites the placeholder at its index, so a later duplicate wins, and
        // an index outside 0 to size-1 throws IndexOutOfBoundsException.
        for (Entry entry : values) {
            int index = entry.index;
            entries.set(index, entry);
        }
        mXLabelCount = dateString.size();
        // With the axis minimum at -0.5, each point is centred in its slot, so 12 labels span -0.5
        // to 11.5.
        xMaximum = dateString.size() - 0.5f;
    }

    private void setMarkerView(LineChart mLineChart, Context context, int valOfFrequency) {
        MyMarkerView markerView = new MyMarkerView(context, valOfFrequency);
        markerView.setChartView(mLineChart);
        mLineChart.setMarker(markerView, Chart.MarkerLabel.DEFAULT_CHART);
    }

    private void setLineChart(LineChart mLineChart, final List<Entry> values,
                              int color, int fillResId, LineDataSet.Mode mode) {
        LineDataSet set1;
        // Reuse path: only the values change, so the mode, color and fill passed to later draws
        // are ignored while the chart keeps its first dataset.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            // Both the set and the chart data are notified so that their cached extremes and
            // counts match the new values before the redraw.
            set1.setValues(values);
            set1.notifyDataSetChanged();
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setDrawIcons(true);
            set1.setLineWidth(1f);
            //设置阴影才用这个
            set1.setDrawFilled(true);
            // fillResId is a drawable resource id, and drawLineChart passes its color argument
            // here.
            set1.setFillDrawable(AppCompatResources.getDrawable(context, fillResId));
            set1.setDrawValues(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            //这个formSize 是显示label的
            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            //点击选中线条状态
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawVerticalHighlightIndicator(true);
            set1.setMode(mode);
            set1.setColor(color);
            set1.setDrawCircles(true);
            set1.setCircleColor(color);
            set1.setDrawCircleHole(true);
            set1.setCircleHoleColor(color);
            set1.setCircleRadius(1f);
            // The fill extends down to the minimum of the left axis, the axis this set is bound
            // to.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mLineChart.getAxisLeft().getAxisMinimum();
                }
            });
            System.out.println("chart---------------set.getYMax()2==" + set1.getYMax()+ "--" + set1.getYMin());
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            mLineChart.setData(data);
        }
        // Invalidated on both paths so the chart redraws.
        mLineChart.invalidate();
    }

    //单独修改目标值
    public void setTarget(float target) {
        // Only stores the value without redrawing, so nothing on screen changes until setY runs
        // again.
        this.target = target;
    }
}
