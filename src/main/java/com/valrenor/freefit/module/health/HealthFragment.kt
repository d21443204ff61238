/*
 * Shows the health dashboard tab, with a line chart and a row of recent values for heart rate,
 * blood oxygen, blood pressure, temperature, blood sugar and weight, and sends taps to measurement
 * or record screens. Each onResume looks up the saved device and asks HealthPresenter for the
 * supported functions, the latest readings and recent lists. It also reads today's weight records
 * straight from the database. Presenter results come back through the HealthView callbacks, which
 * fill the adapters and charts. getViewBinding must run before everything else, because every
 * other method uses the stored viewBinding. An EventBus subscription repeats most presenter
 * queries when a real-time heart rate measurement ends, and a weight dialog saves a new WeightBean
 * and redraws the weight chart.
 */
package com.valrenor.freefit.module.health

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.BloodPressureBottomAdapter
import com.valrenor.freefit.adapter.BloodSugarBottomAdapter
import com.valrenor.freefit.adapter.HeartBottomAdapter
import com.valrenor.freefit.adapter.OxygenBottomAdapter
import com.valrenor.freefit.adapter.TempBottomAdapter
import com.valrenor.freefit.adapter.WeightBottomAdapter
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentHealthBinding
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean
import com.valrenor.freefit.device.bean.FreeFitBloodPressure
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean
import com.valrenor.freefit.device.bean.FreeFitHeartBean
import com.valrenor.freefit.device.bean.FreeFitSupportFunction
import com.valrenor.freefit.device.bean.FreeFitTempBean
import com.valrenor.freefit.device.bean.WeightBean
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.health.presenter.HealthPresenter
import com.valrenor.freefit.module.health.view.HealthView
import com.valrenor.freefit.module.me.view.BloodOxygenActivity
import com.valrenor.freefit.module.me.view.BloodPressureActivity
import com.valrenor.freefit.module.me.view.BodyTemperatureMeasureActivity
import com.valrenor.freefit.module.me.view.HeartRateActivity
import com.valrenor.freefit.module.me.view.MyPhysicalExaminationActivity
import com.valrenor.freefit.module.other.HealthDiagnosisActivity
import com.valrenor.freefit.module.record.BloodSugarCalibrationActivity
import com.valrenor.freefit.module.record.RecordBloodOxygenActivity
import com.valrenor.freefit.module.record.RecordBloodPressureActivity
import com.valrenor.freefit.module.record.RecordBloodSugarActivity
import com.valrenor.freefit.module.record.RecordHeartRateActivity
import com.valrenor.freefit.module.record.RecordTemperatureActivity
import com.valrenor.freefit.module.record.RecordWeightActivity
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.greendao.dao.WeightBeanDao
import com.elvishew.xlog.XLog
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.orhanobut.hawk.Hawk

import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper

/**
 * The fragment is both the click listener for every tappable view and the HealthView that the
 * presenter reports to. device is written in onResume and read in onClick.
 */
class HealthFragment : BaseFragment<HealthView, HealthPresenter, ViewBinding>(), HealthView, View.OnClickListener {
    /**
     * Each bottom adapter starts empty in initView. Its whole list is replaced through setNewData,
     * and the matching callback sets a grid with one column per record.
     */
    private var heartBottomAdapter: HeartBottomAdapter? = null
    private var oxygenBottomAdapter: OxygenBottomAdapter? = null
    private var bloodPressureBottomAdapter: BloodPressureBottomAdapter? = null
    private var tempBottomAdapter: TempBottomAdapter? = null
    private var weightBottomAdapter: WeightBottomAdapter? = null
    private var sugarBottomAdapter: BloodSugarBottomAdapter? = null
    /**
     * Stays null until onResume finds the saved device. A later failed lookup does not clear it,
     * so an earlier device stays in place.
     */
    private var device: FreeFitDevice? = null
    /**
     * Set only in getViewBinding, so any access before the base class inflates the view throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentHealthBinding

    /**
     * Keeps the concrete FragmentHealthBinding in viewBinding, because the base class only sees it
     * as a generic ViewBinding and the typed fields are needed everywhere below.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentHealthBinding.inflate(inflater, container, false)
        return viewBinding
    }


    override fun createPresenter(): HealthPresenter {
        return HealthPresenter()
    }

    override fun initView(view: View) {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // All these views share the one onClick below, which tells them apart by view id.
        viewBinding.tvPhysicalExamination.setOnClickListener(this)
        viewBinding.tvRecordHeartRate.setOnClickListener(this)
        viewBinding.tvRecordBloodOxygen.setOnClickListener(this)
        viewBinding.tvBloodPressureRecord.setOnClickListener(this)
        viewBinding.tvRecordBodyTemperature.setOnClickListener(this)
        viewBinding.ivStartPhysicalExamination.setOnClickListener(this)
        viewBinding.tvRecordWeight.setOnClickListener(this)
        viewBinding.tvRecordBloodSugarIcon.setOnClickListener(this)
        viewBinding.bloodSugarLineChart.setOnClickListener(this)
        viewBinding.heartLineChart.setOnClickListener(this)
        viewBinding.oxygenLineChart.setOnClickListener(this)
        viewBinding.bloodPressureLineChart.setOnClickListener(this)
        viewBinding.tempLineChart.setOnClickListener(this)
        viewBinding.weightLineChart.setOnClickListener(this)
        viewBinding.clHealthDiagnosis.setOnClickListener(this);
        // Style is applied once here, before any data arrives. The per-type setters later only
        // swap the LineData and turn off the x axis.
        setLineChart(viewBinding.heartLineChart)
        setLineChart(viewBinding.oxygenLineChart)
        setLineChart(viewBinding.bloodPressureLineChart)
        setLineChart(viewBinding.tempLineChart)
        setLineChart(viewBinding.weightLineChart)
        setLineChart(viewBinding.bloodSugarLineChart)
        // Adapters begin with no data. The temperature and blood pressure adapters use
        // item_blood_pressure_bottom, and the rest share item_heart_bottom.
        heartBottomAdapter = HeartBottomAdapter(R.layout.item_heart_bottom, null)
        viewBinding.rvHeartBottom.setAdapter(heartBottomAdapter)
        oxygenBottomAdapter = OxygenBottomAdapter(R.layout.item_heart_bottom, null)
        viewBinding.rvOxygenBottom.setAdapter(oxygenBottomAdapter)
        bloodPressureBottomAdapter = BloodPressureBottomAdapter(R.layout.item_blood_pressure_bottom, null)
        viewBinding.rvBloodPressureBottom.setAdapter(bloodPressureBottomAdapter)
        tempBottomAdapter = TempBottomAdapter(R.layout.item_blood_pressure_bottom, null)
        viewBinding.rvTempBottom.setAdapter(tempBottomAdapter)
        weightBottomAdapter = WeightBottomAdapter(R.layout.item_heart_bottom, null)
        viewBinding.rvWeightBottom.setAdapter(weightBottomAdapter)
        sugarBottomAdapter = BloodSugarBottomAdapter(R.layout.item_heart_bottom, null)
        viewBinding.rvBloodSugarBottom.setAdapter(sugarBottomAdapter)
       // When App reports isLyne_Wearables, the three summary labels get a new top drawable.
       // Otherwise they keep the drawables from the layout.
       if (App.getInstance().isLyne_Wearables){
           viewBinding.tvBloodPressure.setCompoundDrawablesWithIntrinsicBounds(null, requireActivity().getDrawable(R.mipmap.health_blood_pressure_icon), null, null)
           viewBinding.tvBloodOxygen.setCompoundDrawablesWithIntrinsicBounds(null, requireActivity().getDrawable(R.mipmap.health_blood_oxygen_icon), null, null)
           viewBinding.tvHeartRate.setCompoundDrawablesWithIntrinsicBounds(null, requireActivity().getDrawable(R.mipmap.health_heart_rate_icon), null, null)
       }
    }

    /**
     * Gives one chart its shared look: no grid, border, description or legend, horizontal zoom and
     * drag only, and no tap or drag highlighting. Chart taps therefore reach the click listener
     * set in initView.
     */
    private fun setLineChart(lineChart: LineChart) {
        //设置额外偏移量，按照 左，上，右，下 依次排序
        lineChart.setExtraOffsets(0f, 10f, 0f, 10f)
        //设置是否绘制背景网格，默认false
        lineChart.setDrawGridBackground(false)
        //设置是否绘制背景边框，默认false
        lineChart.setDrawBorders(false)
        //是否可以进行Y轴缩放
        lineChart.setScaleYEnabled(false)

        //是否可以进行X轴缩放
        lineChart.setScaleXEnabled(true)

        //是否可以拖拽
        lineChart.setDragEnabled(true)

        //将点击高亮禁用
        lineChart.setHighlightPerTapEnabled(false) //点击时

        // With highlighting off for both taps and drags, no value marker appears, and a tap on a
        // chart is only a navigation click.
        lineChart.setHighlightPerDragEnabled(false) //拖拽时
        //设置右下角描述,默认有
        lineChart.getDescription().setEnabled(false)

        //设置没有数据时显示的文字，不设置的话默认：No chart data available.
        lineChart.setNoDataText(resources.getString(R.string.no_data))
        // This text and color show until a data setter has run, and they stay if the list
        // callbacks never get a non-empty list.
        lineChart.setNoDataTextColor(getResources().getColor(R.color.deep))

        // The x axis is styled here but hidden again in each data setter, since x values are only
        // list positions and carry no time.
        val xAxis: XAxis = lineChart.getXAxis()

        //设置X轴网格线, 是否显示X轴上的刻度，默认是true
        xAxis.setDrawGridLines(false)

        //设置x轴上每个点对应的轴线和点之间是否有直线,默认是true
        xAxis.setDrawAxisLine(false);

        //X轴设置显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //X轴字体颜色
        xAxis.setTextColor(Color.BLACK);

        /*
          x轴两个值之间的最小粒度
         */
        xAxis.setGranularity(1f);
        // The right axis is turned off completely, so only the left axis sets the vertical range.
        val rightAxis: YAxis = lineChart.getAxisRight()
        //设置Y轴是否显示数字
        rightAxis.setDrawLabels(false)
        rightAxis.setEnabled(false)



        //==========================================左侧Y轴==========================================
        val yLeftAxis: YAxis = lineChart.getAxisLeft()

        //设置Y轴数据偏移量
        yLeftAxis.setSpaceTop(15f)

        // The left axis stays on but draws no labels, lines or grid. It only controls the scale.
        yLeftAxis.setDrawGridLines(false)

        yLeftAxis.setDrawLabels(false)
        yLeftAxis.setEnabled(true)
        // Fixing the minimum at 0 makes each filled area start from zero, not from the lowest
        // reading. With setSpaceTop(15f), 15 percent of headroom is left above the highest value.
        yLeftAxis.setAxisMinimum(0f)
        yLeftAxis.setDrawAxisLine(false)

        // The legend is set up and then disabled, so none of these settings show.
        val l: Legend = lineChart.getLegend()
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
        l.setTextColor(Color.WHITE)
        l.setForm(Legend.LegendForm.CIRCLE)
        l.setEnabled(false)
    }

    /**
     * Refreshes everything on each return to the tab, so readings saved by the measurement screens
     * show up without any other signal.
     */
    override fun onResume() {
        super.onResume()
        // The device address is read from Hawk under the key "DEVICE" and used to fetch the
        // connected device object.
        val deviceBleMac = Hawk.get<String>("DEVICE")
        // A null or non-FreeFitDevice result makes the cast throw. The exception is printed and
        // device keeps its previous value, which leaves the connection checks in onClick using
        // that value.
        try {
            device = FirBluetoothManager.getInstance().getDevice(deviceBleMac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each call returns through one of the HealthView callbacks below: success callbacks
        // update views, and most failure callbacks do nothing.
        mPresenter?.getFreeFitSupportFunction()
        mPresenter?.getLastBloodOxygenRecord()
        mPresenter?.getLastBloodPressureRecord()
        mPresenter?.getLastHeartRecord()
        mPresenter?.getLastTempRecord()
        mPresenter?.getHeartRecordList()
        mPresenter?.getOxygenRecordList()
        mPresenter?.getBloodSugarRecordList()
        mPresenter?.getBloodPressureList()
        mPresenter?.getTempRecordList()
        // Weight comes from the local database here, not from the presenter.
        getWeightRecordData()
    }


    /**
     * Plots heart rate against list position. For example, readings 70, 75, 72 become the points
     * (0,70), (1,75), (2,72), whatever their timestamps.
     */
    private fun setHeartLineChartData(freeFitHeartBeanList: List<FreeFitHeartBean>) {
        val entries = ArrayList<Entry>()
        freeFitHeartBeanList.forEachIndexed { index, freeFitHeartBean ->
            entries.add(Entry(index.toFloat(), freeFitHeartBean.heart.toFloat()))
        }
        val set1 = LineDataSet(entries, "line_one")
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //设置曲线为贝塞尔
        set1.color = resources.getColor(R.color.color_heart_line) //设置线的颜色

        set1.setDrawFilled(true) //是否填充曲线下方区域

        set1.fillDrawable = resources.getDrawable(R.drawable.fade_heart_fill) //直接设置背景资源文件
        // One point draws no visible curve, so a circle marks it. Two or more points draw only the
        // filled bezier line.
        if (entries.size == 1){
            //设置显示圆点
            set1.setDrawCircles(true)
            //圆点颜色
            set1.setCircleColor(Color.parseColor("#FF4081"))
            set1.setDrawHorizontalHighlightIndicator(true)
        }else{
            //不显示圆点
            set1.setDrawCircles(false)
            set1.setDrawHorizontalHighlightIndicator(false)
        }
        // Value labels are off. If enabled, the formatter would clamp negatives to 0 and drop the
        // fraction, so 72.8 would show "72" and -3 would show "0".
        set1.setDrawValues(false)
        set1.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                //Y轴自定义装饰显示
                var value = value
                value = if (value < 0) 0f else value
                return value.toInt().toString()
            }


        }

        val lineData = LineData()
        lineData.addDataSet(set1)
        // Disabling the x axis hides the index-based labels. invalidate after setData forces a
        // redraw with the new data.
        viewBinding.heartLineChart.xAxis.isEnabled = false
        viewBinding.heartLineChart.setData(lineData)
        viewBinding.heartLineChart.invalidate()
    }


    /**
     * Same flow as the heart chart, with bloodOxygen values and the oxygen color and fill.
     */
    private fun setOxygenLineChartData(freeFitBloodOxygenBeans: List<FreeFitBloodOxygenBean>) {
        val entries = ArrayList<Entry>()
        freeFitBloodOxygenBeans.forEachIndexed { index, freeFitHeartBean ->
            entries.add(Entry(index.toFloat(), freeFitHeartBean.bloodOxygen.toFloat()))
        }
        val set1 = LineDataSet(entries, "line_one")
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //设置曲线为贝塞尔
        set1.color = resources.getColor(R.color.color_oxygen_fill) //设置线的颜色

        set1.setDrawFilled(true) //是否填充曲线下方区域

        set1.fillDrawable =
            resources.getDrawable(R.drawable.fade_oxygen_fill) //直接设置背景资源文件
        if (entries.size == 1){
            //设置显示圆点
            set1.setDrawCircles(true)
            //圆点颜色
            set1.setCircleColor(Color.parseColor("#FF4081"))
            set1.setDrawHorizontalHighlightIndicator(true)
        }else{
            //不显示圆点
            set1.setDrawCircles(false)
            set1.setDrawHorizontalHighlightIndicator(false)
        }
        set1.setDrawValues(false)
        set1.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                //Y轴自定义装饰显示

                var value = value
                value = if (value < 0) 0f else value
                return value.toInt().toString()
            }


        }

        val lineData = LineData()
        lineData.addDataSet(set1)
        viewBinding.oxygenLineChart.xAxis.isEnabled = false
        viewBinding.oxygenLineChart.setData(lineData)
        viewBinding.oxygenLineChart.invalidate()
    }

    /**
     * Draws two curves on one chart: set1 for diastolic and set2 for systolic, both indexed by
     * list position.
     */
    private fun setBloodPressureLineChartData(
        freeFitBloodPressureList: List<FreeFitBloodPressure>) {
        val entries = ArrayList<Entry>()
        val entries2 = ArrayList<Entry>()
        // Both lists get an entry at the same index for each record, so the two curves always have
        // equal length and line up point for point.
        freeFitBloodPressureList.forEachIndexed { index, freeFitBloodPressure ->
            entries.add(Entry(index.toFloat(),
                freeFitBloodPressure.diastolicPressure.toFloat()))
            entries2.add(Entry(index.toFloat(), freeFitBloodPressure.systolicPressure.toFloat()))
        }
        val set1 = LineDataSet(entries, "line_one")
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //设置曲线为贝塞尔
        set1.color = resources.getColor(R.color.color_low_blood_pressure_fill) //设置线的颜色

        set1.setDrawFilled(true) //是否填充曲线下方区域

        set1.fillDrawable =
            resources.getDrawable(R.drawable.fade_blood_low_fill) //直接设置背景资源文件
        if (entries.size == 1){
            //设置显示圆点
            set1.setDrawCircles(true)
            //圆点颜色
            set1.setCircleColor(Color.parseColor("#FF4081"))
            set1.setDrawHorizontalHighlightIndicator(true)
        }else{
            //不显示圆点
            set1.setDrawCircles(false)
            set1.setDrawHorizontalHighlightIndicator(false)
        }
        set1.setDrawValues(false)
        set1.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                //Y轴自定义装饰显示

                var value = value
                value = if (value < 0) 0f else value
                return value.toInt().toString()
            }


        }
        // The systolic set always hides circles, so with a single record only the diastolic point
        // is marked.
        val set2 = LineDataSet(entries2, "line_two")
        set2.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //设置曲线为贝塞尔
        set2.color = resources.getColor(R.color.color_high_blood_pressure_fill) //设置线的颜色

        set2.setDrawFilled(true) //是否填充曲线下方区域

        set2.fillDrawable =
            resources.getDrawable(R.drawable.fade_blood_high_fill) //直接设置背景资源文件
        set2.setDrawCircles(false)

        set2.setDrawValues(false)
        set2.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                //Y轴自定义装饰显示

                var value = value
                value = if (value < 0) 0f else value
                return value.toInt().toString()
            }


        }
        // set2 is added before set1, so the systolic fill is drawn first and the diastolic curve
        // and fill are drawn over it.
        val lineData = LineData()
        lineData.addDataSet(set2)
        lineData.addDataSet(set1)
        viewBinding.bloodPressureLineChart.xAxis.isEnabled = false
        viewBinding.bloodPressureLineChart.setData(lineData)
        viewBinding.bloodPressureLineChart.invalidate()
    }

    /**
     * Same two-curve layout as blood pressure: set1 holds ambTemp and set2 holds bodyTemp, with
     * the blood pressure colors and fills reused.
     */
    private fun setTempLineChartData(freeFitTempBeanList: List<FreeFitTempBean>) {
        val entries = ArrayList<Entry>()
        val entries2 = ArrayList<Entry>()
        // The ambient and body values of one record share the same x index.
        freeFitTempBeanList.forEachIndexed { index, freeFitTempBean ->
            entries.add(Entry(index.toFloat(), freeFitTempBean.ambTemp.toFloat()))
            entries2.add(Entry(index.toFloat(), freeFitTempBean.bodyTemp.toFloat()))
        }
        val set1 = LineDataSet(entries, "line_one")
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //设置曲线为贝塞尔
        set1.color = resources.getColor(R.color.color_low_blood_pressure_fill) //设置线的颜色

        set1.setDrawFilled(true) //是否填充曲线下方区域

        set1.fillDrawable =
            resources.getDrawable(R.drawable.fade_blood_low_fill) //直接设置背景资源文件
        if (entries.size == 1){
            //设置显示圆点
            set1.setDrawCircles(true)
            //圆点颜色
            set1.setCircleColor(Color.parseColor("#FF4081"))
            set1.setDrawHorizontalHighlightIndicator(true)
        }else{
            //不显示圆点
            set1.setDrawCircles(false)
            set1.setDrawHorizontalHighlightIndicator(false)
        }
        set1.setDrawValues(false)
        set1.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                //Y轴自定义装饰显示

                var value = value
                value = if (value < 0) 0f else value
                return value.toInt().toString()
            }


        }
        val set2 = LineDataSet(entries2, "line_two")
        set2.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //设置曲线为贝塞尔
        set2.color = resources.getColor(R.color.color_high_blood_pressure_fill) //设置线的颜色

        set2.setDrawFilled(true) //是否填充曲线下方区域

        set2.fillDrawable =
            resources.getDrawable(R.drawable.fade_blood_high_fill) //直接设置背景资源文件
        set2.setDrawCircles(false)

        set2.setDrawValues(false)
        set2.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                //Y轴自定义装饰显示

                var value = value
                value = if (value < 0) 0f else value
                return value.toInt().toString()
            }


        }
        val lineData = LineData()
        // As with blood pressure, the bodyTemp set is added first and drawn under the ambTemp set.
        lineData.addDataSet(set2)
        lineData.addDataSet(set1)
        viewBinding.tempLineChart.xAxis.isEnabled = false
        viewBinding.tempLineChart.setData(lineData)
        viewBinding.tempLineChart.invalidate()
    }



    /**
     * Single-curve chart of bloodSugar by list position, using the oxygen color and fill.
     */
    private fun setBloodSugarChartData(sugarBeans: List<FreeFitBloodSugarBean>) {
        val entries = ArrayList<Entry>()
        sugarBeans.forEachIndexed { index, updateBloodSugarBean ->
            entries.add(Entry(index.toFloat(), updateBloodSugarBean.bloodSugar.toFloat()))
        }
        val set1 = LineDataSet(entries, "line_one")
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //设置曲线为贝塞尔
        set1.color = resources.getColor(R.color.color_oxygen_fill) //设置线的颜色

        set1.setDrawFilled(true) //是否填充曲线下方区域

        set1.fillDrawable =
            resources.getDrawable(R.drawable.fade_oxygen_fill) //直接设置背景资源文件
        if (entries.size == 1){
            //设置显示圆点
            set1.setDrawCircles(true)
            //圆点颜色
            set1.setCircleColor(Color.parseColor("#FF4081"))
            set1.setDrawHorizontalHighlightIndicator(true)
        }else{
            //不显示圆点
            set1.setDrawCircles(false)
            set1.setDrawHorizontalHighlightIndicator(false)
        }
        set1.setDrawValues(false)
        set1.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                //Y轴自定义装饰显示

                var value = value
                value = if (value < 0) 0f else value
                return value.toInt().toString()
            }


        }

        val lineData = LineData()
        lineData.addDataSet(set1)
        viewBinding.bloodSugarLineChart.xAxis.isEnabled = false
        viewBinding.bloodSugarLineChart.setData(lineData)
        viewBinding.bloodSugarLineChart.invalidate()
    }


    /**
     * Takes a nullable list. Null or empty gives an empty entry list, and setData still replaces
     * whatever weight chart was shown.
     */
    private fun setRecordWeightLineCharData(weightBeanList: List<WeightBean>?) {
        val entries = ArrayList<Entry>()
        if (weightBeanList != null) {
            if (weightBeanList.size > 0) {
                weightBeanList.forEachIndexed { index, weightBean ->
                    entries.add(Entry(index.toFloat(), weightBean.weight.toFloat()))
                }
            }
        }
        val set1 = LineDataSet(entries, "line_one")
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER //设置曲线为贝塞尔
        set1.color = resources.getColor(R.color.color_weight_line) //设置线的颜色

        set1.setDrawFilled(true) //是否填充曲线下方区域

        set1.fillDrawable =
            resources.getDrawable(R.drawable.fade_weight_fill) //直接设置背景资源文件
        if (entries.size == 1){
            //设置显示圆点
            set1.setDrawCircles(true)
            //圆点颜色
            set1.setCircleColor(Color.parseColor("#FF4081"))
            set1.setDrawHorizontalHighlightIndicator(true)
        }else{
            //不显示圆点
            set1.setDrawCircles(false)
            set1.setDrawHorizontalHighlightIndicator(false)
        }
        set1.setDrawValues(false)
        set1.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                //Y轴自定义装饰显示

                var value = value
                value = if (value < 0) 0f else value
                return value.toInt().toString()
            }


        }

        val lineData = LineData()
        lineData.addDataSet(set1)
        viewBinding.weightLineChart.xAxis.isEnabled = false
        viewBinding.weightLineChart.setData(lineData)
        viewBinding.weightLineChart.invalidate()
    }

    /**
     * Shared handler for every view registered in initView, chosen by view id. Ids with no branch
     * are ignored.
     */
    override fun onClick(view: View) {
        // Returns early when the fragment is detached, because the branches below need the host
        // activity through requireActivity or activity!!.
        if (activity == null) return
        when (view.id) {
            R.id.tvPhysicalExamination -> {
                MyPhysicalExaminationActivity.newInstance(requireActivity())
            }
            R.id.tvRecordHeartRate -> {
                // Measurement screens open only when a device was found and reports isConnected.
                // Otherwise a device_not_connect toast is shown.
                if (device != null && device!!.isConnected()) {
                    // If AppUtils.checked returns false, nothing opens and no toast is shown here.
                    if (!AppUtils.checked(requireActivity())) {
                        return
                    }
                    HeartRateActivity.newInstance(activity!!)
                } else {
                    showToast(R.string.device_not_connect)
                }
            }
            R.id.tvRecordBloodOxygen -> {
                if (device != null && device!!.isConnected()) {
                    if (!AppUtils.checked(requireActivity())) {
                        return
                    }
                    BloodOxygenActivity.newInstance(activity!!)
                } else {
                    showToast(R.string.device_not_connect)
                }
            }
            R.id.tvBloodPressureRecord -> {
                if (device != null && device!!.isConnected()) {
                    if (!AppUtils.checked(requireActivity())) {
                        return
                    }
                    BloodPressureActivity.newInstance(activity!!)
                } else {
                    showToast(R.string.device_not_connect)
                }
            }
            R.id.tvRecordBodyTemperature -> {
                if (device != null && device!!.isConnected()) {
                    if (!AppUtils.checked(requireActivity())) {
                        return
                    }
                    // The temperature screen starts with a plain Intent. The other screens use
                    // their own newInstance helpers.
                    val intent = Intent(activity, BodyTemperatureMeasureActivity::class.java)
                    startActivity(intent)
                } else {
                    showToast(R.string.device_not_connect)
                }
            }

            R.id.tvRecordWeight -> {
                // Builds a centered, dimmed dialog that slides in and out from the bottom. Clicks
                // on tvCancel and tvConfirm go to the labeled lambda below.
                AnyLayer.dialog(context!!)
                    .contentView(R.layout.dialog_input_weight)
                    .backgroundDimDefault()
                    .gravity(Gravity.CENTER)
                    .contentAnimator(object : Layer.AnimatorCreator {
                        override fun createInAnimator(target: View): Animator {
                            return AnimatorHelper.createBottomInAnim(target)
                        }

                        override fun createOutAnimator(target: View): Animator {
                            return AnimatorHelper.createBottomOutAnim(target)
                        }
                    })
                    .onClick(weightDialogClick@{ layer, v1 ->
                         val etWeight = layer.getView<EditText>(R.id.etWeight)
                        // Only tvConfirm saves. tvCancel skips this block and falls through to
                        // dismiss.
                        if (v1.id == R.id.tvConfirm) {
                            // A single timestamp feeds every time field, so year, month, day,
                            // hour, startTimeInMillis and timeStr all describe the same instant.
                            val startTimeInMillis = System.currentTimeMillis()
                            val calendar = Calendar.getInstance()
                            calendar.setTimeInMillis(startTimeInMillis)
                            val year = calendar[Calendar.YEAR]
                            val month = calendar[Calendar.MONTH]
                            val day = calendar[Calendar.DAY_OF_MONTH]
                            val hour = calendar[Calendar.HOUR_OF_DAY]
                            val bean = WeightBean()
                            try {
                                // Whitespace and control characters are trimmed before parsing, so
                                // " 65.5 " gives 65.5. Empty or non-numeric text throws
                                // NumberFormatException.
                                bean.weight = etWeight!!.text.toString().trim { it <= ' ' }.toFloat()
                            } catch (e: NumberFormatException) {
                                // The early return also skips dismiss, so the dialog stays open
                                // for the user to correct the value.
                                showToast(R.string.hintWeightErrorMsg)
                                // 输入无效时不保存记录
                                return@weightDialogClick
                            }
                            bean.startTimeInMillis = startTimeInMillis
                            bean.hour = hour
                            bean.year = year
                            // Calendar months start at 0, so one is added. getWeightRecordData
                            // adds the same offset, so a new record matches today's query.
                            bean.month = month + 1
                            bean.day = day
                            bean.timeStr = DateUtils.formatTime(startTimeInMillis, "yyyy-MM-dd HH:mm:ss")
                            // New records start as not uploaded.
                            bean.setIsUploaded(false)
                            // Saved straight to the database. The presenter is not involved.
                            DBManager.mWeightBeanManager.insertOrReplace(bean)
                            // Reloading right after the insert shows the new weight at the right
                            // end of today's chart.
                            getWeightRecordData()
                        }
                        // Reached on cancel and on a valid confirm.
                        layer.dismiss()
                    }, R.id.tvCancel, R.id.tvConfirm)
                    .bindData({ layer -> })
                    .show()
            }

            // Tapping a chart opens the history screen for that measure, with no device check.
            R.id.heartLineChart -> {
                RecordHeartRateActivity.newInstance(requireActivity())
            }
            R.id.oxygenLineChart -> {
                RecordBloodOxygenActivity.newInstance(requireActivity())
            }
            R.id.bloodPressureLineChart -> {
                RecordBloodPressureActivity.newInstance(requireActivity())
            }
            R.id.tempLineChart -> {
                RecordTemperatureActivity.newInstance(requireActivity())
            }
            R.id.weightLineChart -> {
                RecordWeightActivity.newInstance(requireActivity())
            }
            // The blood sugar icon opens calibration and needs a connected device and a passing
            // AppUtils.checked, like the other measurement entries.
            R.id.tvRecordBloodSugarIcon -> {
                if (device != null && device!!.isConnected()) {
                    if (!AppUtils.checked(requireActivity())) {
                        return
                    }
                    BloodSugarCalibrationActivity.newInstance(requireActivity())
                } else {
                    showToast(R.string.device_not_connect)
                }
            }
            R.id.bloodSugarLineChart -> {
                // This branch passes the nullable activity, while its neighbors use
                // requireActivity. The null check at the top of onClick has already run.
                RecordBloodSugarActivity.newInstance(activity)
            }

            // The health diagnosis card opens its screen with no device check.
            R.id.cl_health_diagnosis ->{
                HealthDiagnosisActivity.newInstance(requireActivity());
            }
        }
    }

    /**
     * Loads up to six of today's weight records, newest first by Id, then reverses them so the
     * chart and row read from oldest to newest.
     */
    private fun getWeightRecordData() {
        val instance = Calendar.getInstance()


        val year = instance.get(Calendar.YEAR)
        val month = instance.get(Calendar.MONTH) + 1
        val day = instance.get(Calendar.DAY_OF_MONTH)
        // The filter is today's year, month (one-based, as stored) and day. Ordering by Id
        // descending with limit 6 keeps the six most recently inserted rows.
        val weightBeans = DBManager.mWeightBeanManager
            .queryBuilder
            .where(WeightBeanDao.Properties.Year.eq(year),
                WeightBeanDao.Properties.Month.eq(month),
                WeightBeanDao.Properties.Day.eq(day))
            .orderDesc(WeightBeanDao.Properties.Id)
            .limit(6)
            .list()
        // With no records for today, the row and chart keep what they showed before.
        if (weightBeans != null) {
            if (weightBeans.size > 0) {
                // 按时间正序排列
                val weightsByTime = ArrayList<WeightBean>()
                // Reversal example: ids 10, 9, 8, 7, 6, 5 become 5, 6, 7, 8, 9, 10, so x index 0
                // is the oldest of the six.
                var i = weightBeans.size - 1
                while ((i) >= 0) {
                    val bean = weightBeans[i]
                    weightsByTime.add(bean)
                    i--
                }
                // Span count equals the record count, so each value gets its own column.
                // GridLayoutManager rejects a span count below 1, which the size check above
                // prevents.
                viewBinding.rvWeightBottom.setLayoutManager(GridLayoutManager(context, weightsByTime.size))
                this.weightBottomAdapter?.setNewData(weightsByTime)
                setRecordWeightLineCharData(weightsByTime)
            }
        }
    }

    /**
     * Shows or hides each measure's card and summary labels based on the device's reported
     * features. Blood sugar and temperature toggle only their cards.
     */
    override fun onFreeFitSupportFunctionSuccess(freeFitSupportFunction: FreeFitSupportFunction) {
        viewBinding.clHeartRate.visibility =
            if (freeFitSupportFunction.supportHeartRate) View.VISIBLE else View.GONE
        viewBinding.clOxygen.visibility =
            if (freeFitSupportFunction.supportBloodOxygen) View.VISIBLE else View.GONE
        viewBinding.tvHeartRate.visibility =
            if (freeFitSupportFunction.supportHeartRate) View.VISIBLE else View.GONE
        viewBinding.tvHeartRateValue.visibility =
            if (freeFitSupportFunction.supportHeartRate) View.VISIBLE else View.GONE
        viewBinding.tvBloodOxygen.visibility =
            if (freeFitSupportFunction.supportBloodOxygen) View.VISIBLE else View.GONE
        viewBinding.tvBloodOxygenValue.visibility =
            if (freeFitSupportFunction.supportBloodOxygen) View.VISIBLE else View.GONE
        viewBinding.clBloodPressure.visibility =
            if (freeFitSupportFunction.supportBloodPressure) View.VISIBLE else View.GONE
        viewBinding.tvBloodPressure.visibility =
            if (freeFitSupportFunction.supportBloodPressure) View.VISIBLE else View.GONE
        viewBinding.tvBloodPressureValue.visibility =
            if (freeFitSupportFunction.supportBloodPressure) View.VISIBLE else View.GONE
        viewBinding.clTemperature.visibility =
            if (freeFitSupportFunction.supportTemperature) View.VISIBLE else View.GONE
        viewBinding.clBloodSugar.visibility =
                if (freeFitSupportFunction.supportBloodSugar) View.VISIBLE else View.GONE

        System.out.println("debug---------" +
                "freeFitSupportFunction.supportHealthDiagnosis==" + freeFitSupportFunction.supportHealthDiagnosis);
        // The top summary card is hidden when heart rate, blood oxygen and blood pressure are all
        // unsupported. This method never makes it visible again.
        if (!freeFitSupportFunction.supportHeartRate && !freeFitSupportFunction.supportBloodOxygen &&
                !freeFitSupportFunction.supportBloodPressure) {
            viewBinding.healthTopCard.setVisibility(View.GONE);
        }
    }

    /**
     * A failure is only logged, so visibility stays as set by the layout or an earlier success.
     */
    override fun onFreeFitSupportFunctionFail(throwable: Throwable) {
        XLog.e("onFreeFitSupportFunctionFail")
    }

    /**
     * Left empty: all loading starts from onResume and the EventBus handler.
     */
    override fun requestData() {

    }

    /**
     * Adds the unit_bpm string directly after the number, so 72 shows as 72 followed by that unit.
     */
    override fun onLastHeartRateSuccess(freeFitHeartBean: FreeFitHeartBean) {
        val heartRateText: String =
            freeFitHeartBean.heart.toString() + resources.getString(R.string.unit_bpm)
        viewBinding.tvHeartRateValue.text = heartRateText
    }

    override fun onLastHeartRateFail(throwable: Throwable) {

    }

    /**
     * A bloodOxygen of 98 shows as "98%".
     */
    override fun onLastOxygenSuccess(freeFitBloodOxygenBean: FreeFitBloodOxygenBean) {
        viewBinding.tvBloodOxygenValue.text =
            freeFitBloodOxygenBean.bloodOxygen.toString() + "%"
    }

    override fun onLastOxygenFail(throwable: Throwable) {

    }

    /**
     * Diastolic comes first in the label, so 80 and 120 with unit mmHg show as "80-120mmHg".
     */
    override fun onLastBloodPressureSuccess(freeFitBloodPressure: FreeFitBloodPressure) {
        val diastolic = freeFitBloodPressure.diastolicPressure //低压
        val systolic = freeFitBloodPressure.systolicPressure //高压
        val unit = resources.getString(R.string.unit_mmhg)
        viewBinding.tvBloodPressureValue.text = String.format("%d-%d%s", diastolic, systolic, unit)
    }

    override fun onLastBloodPressureFail(throwable: Throwable) {

    }

    /**
     * Empty, so the latest temperature changes no view. Temperature shows only through the list
     * chart.
     */
    override fun onLastTempSuccess(freeFitTempBean: FreeFitTempBean) {

    }

    override fun onLastTempFail(throwable: Throwable) {

    }

    /**
     * Empty lists are skipped. Otherwise the row gets one column per reading and the chart is
     * redrawn from the same list.
     */
    override fun onHeartRateListSuccess(freeFitHeartBeanList: List<FreeFitHeartBean>) {
        if (freeFitHeartBeanList.size > 0) {
            viewBinding.rvHeartBottom.setLayoutManager(GridLayoutManager(context,
                freeFitHeartBeanList.size))
            // The !! relies on initView having created the adapter before any presenter callback
            // arrives.
            heartBottomAdapter!!.setNewData(freeFitHeartBeanList)
            setHeartLineChartData(freeFitHeartBeanList)
        }
    }

    override fun onHeartRateListFail(throwable: Throwable) {

    }

    override fun onOxygenListSuccess(freeFitBloodOxygenBeans: List<FreeFitBloodOxygenBean>) {
        if (freeFitBloodOxygenBeans.size > 0) {
            viewBinding.rvOxygenBottom.setLayoutManager(GridLayoutManager(context,
                freeFitBloodOxygenBeans.size))
            oxygenBottomAdapter!!.setNewData(freeFitBloodOxygenBeans)
            setOxygenLineChartData(freeFitBloodOxygenBeans)
        }
    }

    override fun onOxygenListFail(throwable: Throwable) {

    }

    /**
     * Same pattern as heart rate: skip empty lists, then set one column per reading and redraw the
     * sugar chart.
     */
    override fun onBloodSugarListSuccess(list: List<FreeFitBloodSugarBean>) {
        if (list.size > 0) {
            viewBinding.rvBloodSugarBottom.setLayoutManager(GridLayoutManager(context,
                list.size))
            sugarBottomAdapter!!.setNewData(list)
            setBloodSugarChartData(list)
        }
    }

    /**
     * Same pattern for blood pressure, with both diastolic and systolic plotted.
     */
    override fun onBloodPressureListSuccess(freeFitBloodPressureList: List<FreeFitBloodPressure>) {
        if (freeFitBloodPressureList.size > 0) {
            viewBinding.rvBloodPressureBottom.setLayoutManager(GridLayoutManager(context,
                freeFitBloodPressureList.size))
            bloodPressureBottomAdapter!!.setNewData(freeFitBloodPressureList)
            setBloodPressureLineChartData(freeFitBloodPressureList)
        }
    }

    override fun onBloodPressureListFail(throwable: Throwable) {

    }

    /**
     * Same pattern for temperature, using isNotEmpty for the same guard.
     */
    override fun onTempListSuccess(freeFitTempBeanList: List<FreeFitTempBean>) {
        if (freeFitTempBeanList.isNotEmpty()) {
            viewBinding.rvTempBottom.setLayoutManager(GridLayoutManager(context,
                freeFitTempBeanList.size))
            tempBottomAdapter!!.setNewData(freeFitTempBeanList)
            setTempLineChartData(freeFitTempBeanList)
        }
    }

    override fun onTempListFail(throwable: Throwable) {

    }

    /**
     * Runs on the main thread, so it can reach views through the presenter callbacks. It repeats
     * the onResume queries except support functions, the latest temperature, the temperature list
     * and weight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateOver(realTimeHeartRateOver: EventManager.RealTimeHeartRateOver?) {
        mPresenter?.getLastBloodOxygenRecord()
        mPresenter?.getLastBloodPressureRecord()
        mPresenter?.getLastHeartRecord()
        mPresenter?.getHeartRecordList()
        mPresenter?.getOxygenRecordList()
        mPresenter?.getBloodSugarRecordList()
        mPresenter?.getBloodPressureList()
    }

    /**
     * Unregisters in onDestroy, paired with the register in initView, so events keep arriving
     * while the fragment exists even when its view is not on screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
