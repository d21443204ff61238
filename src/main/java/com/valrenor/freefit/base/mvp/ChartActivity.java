/*
 * Sets up a bar chart, found by the layout id chart, before subclasses load data into it. initView
 * builds four x-axis formatters and starts with the time one in initChart. initChart clears the
 * chart so the no-data text shows, styles the axes and legend, then calls the subclass's
 * initChartData. Subclasses supply the y-axis formatter and may override the y offset and label
 * count. Every chart method returns early when the layout has no chart view.
 */
package com.valrenor.freefit.base.mvp;

import android.graphics.Color;

import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.chart.XValueFormatter;
import com.valrenor.freefit.widget.chart.x.XMonthValueFormatter;
import com.valrenor.freefit.widget.chart.x.XTimeValueFormatter;
import com.valrenor.freefit.widget.chart.x.XWeekValueFormatter;
import com.valrenor.freefit.widget.chart.x.XYearValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class ChartActivity<V extends BaseView, T extends BasePresenter<V>, B extends ViewBinding> extends BaseActivity<V, T, B> {

    protected BarChart chart;

    /**
     * One formatter per time range; a subclass can pass another of these to initChart to change
     * the x-axis labels.
     */
    protected XTimeValueFormatter xTimeValueFormatter;
    protected XWeekValueFormatter xWeekValueFormatter;
    protected XMonthValueFormatter xMonthValueFormatter;
    protected XYearValueFormatter xYearValueFormatter;

    @Override
    public void initView() {
        xTimeValueFormatter = new XTimeValueFormatter();
        xWeekValueFormatter = new XWeekValueFormatter();
        xMonthValueFormatter = new XMonthValueFormatter();
        xYearValueFormatter = new XYearValueFormatter();

        // Must run before initChart, because every chart step checks this field and does nothing
        // while it is null.
        chart = findViewById(R.id.chart);
        initChart(xTimeValueFormatter);
    }

    /**
     * Order matters here: the chart is cleared and styled first, and only then does initChartData
     * fill it, so the data it sets is not wiped by the clear.
     */
    protected void initChart(XValueFormatter xValueFormatter) {//生命周期传进过来不一样
        String notShowNoDataDetail = getString(R.string.notShowNoDataDetail);
        notShowNoDataText(notShowNoDataDetail);
        configBarChart(xValueFormatter, getYValueFormatter());
        initChartData();
    }

    protected abstract void initChartData();

    protected abstract ValueFormatter getYValueFormatter();

    //配置柱形图
    protected void configBarChart(XValueFormatter xValueFormatter, ValueFormatter valueFormatter) {

        if (chartDecide()) return;
        chart.setDrawBarShadow(false);//设置是否绘制条形阴影背景。最大值是任何条目的最大值 + 10%
        chart.setDrawValueAboveBar(false);//绘制条形上面的数值是否在外面
        chart.setHighlightFullBarEnabled(false);//突出显示条形的整个栏
        chart.getDescription().setEnabled(false);//说明，图表的名称
        chart.setPinchZoom(true);//设置按比例放缩柱状图
        chart.setDrawGridBackground(false);//绘制图表后面的网格区域
        chart.setDrawBorders(false);//绘制边界
        chart.setScaleEnabled(false);//禁止缩放
        chart.setDragEnabled(false);//启动拖动触摸图表以进行平移
        //set y axis:
        YAxis rightAxis = chart.getAxisRight();
        //设置图表右边的y轴禁用或者可视
        rightAxis.setEnabled(false);//是否绘制右侧的y轴（右侧的默认为true）
        Legend legend = chart.getLegend();
        legend.setEnabled(true);//是否绘制LegendEntriesd的色块和字体
        legend.setForm(Legend.LegendForm.CIRCLE);//窗体，用于示例
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//放置窗体的水平位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//放置窗体的垂直位置
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置排列形式，同一个项目是水平还是垂直
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);//不绘制x轴上的线
        xAxis.setDrawGridLines(false);//不设置x轴上的每个点对应的线
        //virtual labels
        xAxis.setLabelCount(xValueFormatter.getNumber());
        //文字的格式
        xAxis.setValueFormatter(xValueFormatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//图表是在底部还是顶部或两者居中
        //距离x轴开始绘制垂直线的偏移量
        xAxis.setYOffset(getYOffset());

        YAxis leftAxisOne = chart.getAxisLeft();
        // The false flag leaves the count unforced, so the library may choose a nearby number of y
        // labels on round values; getYCount defaults to ten.
        leftAxisOne.setLabelCount(getYCount(), false);//设置Y轴显示的个数
        leftAxisOne.setValueFormatter(valueFormatter);//个数的格式
        leftAxisOne.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//图表外边

        //文字距离顶部的距离
        leftAxisOne.setSpaceTop(15f);
        //是否绘制轴线
        leftAxisOne.setDrawAxisLine(false);
        //是否显示0线
        leftAxisOne.setDrawZeroLine(true);
    }

    /**
     * Hook for subclasses; zero adds no extra vertical gap between the x labels and the chart.
     */
    protected float getYOffset() {
        return 0f;
    }

    protected int getYCount() {
        return 10;
    }

    private boolean chartDecide() {
        return chart == null;
    }

    protected void notShowNoDataText(String noDataText) {
        if (chartDecide()) return;
        // 如果没有数据的时候，会显示这个，类似ListView的EmptyView
        chart.clear();
        // After the clear the chart holds no data, so it draws the text set below in white once
        // invalidate forces a redraw.
        chart.notifyDataSetChanged();
        chart.setNoDataText(noDataText);
        chart.setNoDataTextColor(Color.WHITE);
        chart.invalidate();
    }

    protected void notifyData(List<BarEntry> values) {
        if (chartDecide()) return;
        // Expects initChartData to have already set data whose first data set is a BarDataSet; the
        // new entries replace its old ones in place.
        BarDataSet set1 = (BarDataSet) (chart.getData()).getDataSetByIndex(0);
        set1.setValues(values);
        (chart.getData()).notifyDataChanged();
        // Both notifications are needed: the data recomputes its min and max from the new entries,
        // then the chart recomputes its axes from them.
        chart.notifyDataSetChanged();
    }

}
