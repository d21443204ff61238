/*
 * Connects a HealthFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id under source and writes it into a field of target. For each
 * clickable view it also keeps the view in one of the private View fields and installs a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind may run only
 * once: it clears target, nulls every target field the constructor filled, and removes the
 * listeners from the kept views, so the fragment no longer holds the layout's views.
 */
package com.valrenor.freefit.module.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;
import com.github.mikephil.charting.charts.LineChart;

public class HealthFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private HealthFragment target;

    /**
     * Each private View field holds one view that received a click listener, so unbind can remove
     * that listener later. There are fifteen, one for each setOnClickListener call in the
     * constructor.
     */
    private View view7f0a0d52;

    private View view7f0a0d5b;

    private View view7f0a0d58;

    private View view7f0a0cf3;

    private View view7f0a0d5a;

    private View view7f0a0c7d;

    private View view7f0a03ec;

    private View view7f0a0337;

    private View view7f0a09dd;

    private View view7f0a0180;

    private View view7f0a0f6a;

    private View view7f0a0181;

    private View view7f0a0239;

    private View view7f0a0d5d;

    private View view7f0a0d59;

    /**
     * Binds in a fixed order. findRequiredView and findRequiredViewAsType throw when an id is
     * missing under source, and the quoted text names the field or method in that error, so a
     * layout lacking any of these ids cannot be bound at all.
     */
    public HealthFragment_ViewBinding(final HealthFragment target, View source) {
        this.target = target;

        // Plain field binding: the view is looked up and cast to the declared widget type, with no
        // listener attached.
        target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.ivTopIcon, "field 'ivTopIcon'", ImageView.class);
        // viewLine is taken as a plain View, so no cast is made.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.ivIconLeft = Utils.findRequiredViewAsType(source, R.id.ivIconLeft, "field 'ivIconLeft'", ImageView.class);
        target.tvHealthCheck = Utils.findRequiredViewAsType(source, R.id.tvHealthCheck, "field 'tvHealthCheck'", TextView.class);
        // Reused for each clickable view. It holds the looked-up view long enough to cast it into
        // the target field, keep it in a private field and attach the listener.
        View view;
        // The description names both the field and the method, so a missing id is reported for
        // both uses at once.
        view = Utils.findRequiredView(source, R.id.tvPhysicalExamination, "field 'tvPhysicalExamination' and method 'onViewClicked'");
        // castView checks the found view against TextView before assigning it, so a different
        // widget under this id fails here rather than at first use.
        target.tvPhysicalExamination = Utils.castView(view, R.id.tvPhysicalExamination, "field 'tvPhysicalExamination'", TextView.class);
        // Kept apart from target's field so that unbind can still reach the view after it has
        // nulled target's fields.
        view7f0a0d52 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a rapid double
        // tap reaches onViewClicked once. doClick passes the clicked view along, so one handler
        // can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target here is the final constructor parameter, not this.target, so the click
                // would still reach the fragment after unbind nulls this.target; unbind removes
                // the listener to stop that.
                target.onViewClicked(p0);
            }
        });
        target.healthTopCard = Utils.findRequiredViewAsType(source, R.id.health_top_card, "field 'healthTopCard'", ConstraintLayout.class);
        target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tvHeartRate, "field 'tvHeartRate'", TextView.class);
        target.tvBloodOxygen = Utils.findRequiredViewAsType(source, R.id.tvBloodOxygen, "field 'tvBloodOxygen'", TextView.class);
        target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tvBloodPressure, "field 'tvBloodPressure'", TextView.class);
        target.tvHeartRateValue = Utils.findRequiredViewAsType(source, R.id.tvHeartRateValue, "field 'tvHeartRateValue'", TextView.class);
        target.tvBloodOxygenValue = Utils.findRequiredViewAsType(source, R.id.tvBloodOxygenValue, "field 'tvBloodOxygenValue'", TextView.class);
        target.tvBloodPressureValue = Utils.findRequiredViewAsType(source, R.id.tvBloodPressureValue, "field 'tvBloodPressureValue'", TextView.class);
        target.ivHeartIcon = Utils.findRequiredViewAsType(source, R.id.ivHeartIcon, "field 'ivHeartIcon'", ImageView.class);
        target.tvRealTimeHeart = Utils.findRequiredViewAsType(source, R.id.tvRealTimeHeart, "field 'tvRealTimeHeart'", TextView.class);
        // Same pattern as tvPhysicalExamination: field assignment, kept view and forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.tvRecordHeartRate, "field 'tvRecordHeartRate' and method 'onViewClicked'");
        target.tvRecordHeartRate = Utils.castView(view, R.id.tvRecordHeartRate, "field 'tvRecordHeartRate'", TextView.class);
        view7f0a0d5b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The icon and label of each metric card are bound as plain fields; only the record text
        // next to them gets a listener.
        target.ivOxygenIcon = Utils.findRequiredViewAsType(source, R.id.ivOxygenIcon, "field 'ivOxygenIcon'", ImageView.class);
        target.tvOxygen = Utils.findRequiredViewAsType(source, R.id.tvOxygen, "field 'tvOxygen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRecordBloodOxygen, "field 'tvRecordBloodOxygen' and method 'onViewClicked'");
        target.tvRecordBloodOxygen = Utils.castView(view, R.id.tvRecordBloodOxygen, "field 'tvRecordBloodOxygen'", TextView.class);
        view7f0a0d58 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBloodPressureIcon = Utils.findRequiredViewAsType(source, R.id.ivBloodPressureIcon, "field 'ivBloodPressureIcon'", ImageView.class);
        target.tvPressure = Utils.findRequiredViewAsType(source, R.id.tvPressure, "field 'tvPressure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvBloodPressureRecord, "field 'tvBloodPressureRecord' and method 'onViewClicked'");
        target.tvBloodPressureRecord = Utils.castView(view, R.id.tvBloodPressureRecord, "field 'tvBloodPressureRecord'", TextView.class);
        view7f0a0cf3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTemperatureIcon = Utils.findRequiredViewAsType(source, R.id.ivTemperatureIcon, "field 'ivTemperatureIcon'", ImageView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRecordBodyTemperature, "field 'tvRecordBodyTemperature' and method 'onViewClicked'");
        target.tvRecordBodyTemperature = Utils.castView(view, R.id.tvRecordBodyTemperature, "field 'tvRecordBodyTemperature'", TextView.class);
        view7f0a0d5a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The line charts are bound with a click listener as well, so onViewClicked receives chart
        // views besides the record buttons.
        view = Utils.findRequiredView(source, R.id.tempLineChart, "field 'tempLineChart' and method 'onViewClicked'");
        target.tempLineChart = Utils.castView(view, R.id.tempLineChart, "field 'tempLineChart'", LineChart.class);
        view7f0a0c7d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerView under each chart is bound without a listener.
        target.rvTempBottom = Utils.findRequiredViewAsType(source, R.id.rvTempBottom, "field 'rvTempBottom'", RecyclerView.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
        // The same onViewClicked receives both this image and tvPhysicalExamination; only the view
        // passed in distinguishes them.
        view = Utils.findRequiredView(source, R.id.ivStartPhysicalExamination, "field 'ivStartPhysicalExamination' and method 'onViewClicked'");
        target.ivStartPhysicalExamination = Utils.castView(view, R.id.ivStartPhysicalExamination, "field 'ivStartPhysicalExamination'", ImageView.class);
        view7f0a03ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.heartLineChart, "field 'heartLineChart' and method 'onViewClicked'");
        target.heartLineChart = Utils.castView(view, R.id.heartLineChart, "field 'heartLineChart'", LineChart.class);
        view7f0a0337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvHeartBottom = Utils.findRequiredViewAsType(source, R.id.rvHeartBottom, "field 'rvHeartBottom'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.oxygenLineChart, "field 'oxygenLineChart' and method 'onViewClicked'");
        target.oxygenLineChart = Utils.castView(view, R.id.oxygenLineChart, "field 'oxygenLineChart'", LineChart.class);
        view7f0a09dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvOxygenBottom = Utils.findRequiredViewAsType(source, R.id.rvOxygenBottom, "field 'rvOxygenBottom'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bloodPressureLineChart, "field 'bloodPressureLineChart' and method 'onViewClicked'");
        target.bloodPressureLineChart = Utils.castView(view, R.id.bloodPressureLineChart, "field 'bloodPressureLineChart'", LineChart.class);
        view7f0a0180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvBloodPressureBottom = Utils.findRequiredViewAsType(source, R.id.rvBloodPressureBottom, "field 'rvBloodPressureBottom'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.weightLineChart, "field 'weightLineChart' and method 'onViewClicked'");
        target.weightLineChart = Utils.castView(view, R.id.weightLineChart, "field 'weightLineChart'", LineChart.class);
        view7f0a0f6a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvWeightBottom = Utils.findRequiredViewAsType(source, R.id.rvWeightBottom, "field 'rvWeightBottom'", RecyclerView.class);
        // The container layout of each metric card is bound without a listener.
        target.clHeartRate = Utils.findRequiredViewAsType(source, R.id.clHeartRate, "field 'clHeartRate'", ConstraintLayout.class);
        target.clOxygen = Utils.findRequiredViewAsType(source, R.id.clOxygen, "field 'clOxygen'", ConstraintLayout.class);
        target.clBloodPressure = Utils.findRequiredViewAsType(source, R.id.clBloodPressure, "field 'clBloodPressure'", ConstraintLayout.class);
        target.clTemperature = Utils.findRequiredViewAsType(source, R.id.clTemperature, "field 'clTemperature'", ConstraintLayout.class);
        target.clBloodSugar = Utils.findRequiredViewAsType(source, R.id.clBloodSugar, "field 'clBloodSugar'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.bloodSugarLineChart, "field 'bloodSugarLineChart' and method 'onViewClicked'");
        target.bloodSugarLineChart = Utils.castView(view, R.id.bloodSugarLineChart, "field 'bloodSugarLineChart'", LineChart.class);
        view7f0a0181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvBloodSugarBottom = Utils.findRequiredViewAsType(source, R.id.rvBloodSugarBottom, "field 'rvBloodSugarBottom'", RecyclerView.class);
        // The id cl_health_diagnosis and the field clHealthDiagnosis differ in spelling; binding
        // goes by id, so the field name need not match.
        view = Utils.findRequiredView(source, R.id.cl_health_diagnosis, "field 'clHealthDiagnosis' and method 'onViewClicked'");
        target.clHealthDiagnosis = Utils.castView(view, R.id.cl_health_diagnosis, "field 'clHealthDiagnosis'", ConstraintLayout.class);
        view7f0a0239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the method is bound for tvRecordWeight. No target field receives this view, so the
        // private field is its only reference, and unbind has no target field to null for it.
        view = Utils.findRequiredView(source, R.id.tvRecordWeight, "method 'onViewClicked'");
        view7f0a0d5d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same for tvRecordBloodSugarIcon: the fragment sees this view only as the argument of
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvRecordBloodSugarIcon, "method 'onViewClicked'");
        view7f0a0d59 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the bindings once; a second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still write
        // to the fragment.
        HealthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, which marks the bindings as done for any later
        // call.
        this.target = null;

        // Every target field set in the constructor is nulled here, 44 in all, so the fragment
        // keeps no view from this layout.
        target.ivTopIcon = null;
        target.viewLine = null;
        target.ivIconLeft = null;
        target.tvHealthCheck = null;
        target.tvPhysicalExamination = null;
        target.healthTopCard = null;
        target.tvHeartRate = null;
        target.tvBloodOxygen = null;
        target.tvBloodPressure = null;
        target.tvHeartRateValue = null;
        target.tvBloodOxygenValue = null;
        target.tvBloodPressureValue = null;
        target.ivHeartIcon = null;
        target.tvRealTimeHeart = null;
        target.tvRecordHeartRate = null;
        target.ivOxygenIcon = null;
        target.tvOxygen = null;
        target.tvRecordBloodOxygen = null;
        target.ivBloodPressureIcon = null;
        target.tvPressure = null;
        target.tvBloodPressureRecord = null;
        target.ivTemperatureIcon = null;
        target.tvTemperature = null;
        target.tvRecordBodyTemperature = null;
        target.tempLineChart = null;
        target.rvTempBottom = null;
        target.llCenter = null;
        target.ivStartPhysicalExamination = null;
        target.heartLineChart = null;
        target.rvHeartBottom = null;
        target.oxygenLineChart = null;
        target.rvOxygenBottom = null;
        target.bloodPressureLineChart = null;
        target.rvBloodPressureBottom = null;
        target.weightLineChart = null;
        target.rvWeightBottom = null;
        target.clHeartRate = null;
        target.clOxygen = null;
        target.clBloodPressure = null;
        target.clTemperature = null;
        target.clBloodSugar = null;
        target.bloodSugarLineChart = null;
        target.rvBloodSugarBottom = null;
        target.clHealthDiagnosis = null;

        // Listeners are detached through the private fields because target's fields were just
        // nulled. Dropping each listener also drops its hold on the fragment.
        view7f0a0d52.setOnClickListener(null);
        view7f0a0d52 = null;
        view7f0a0d5b.setOnClickListener(null);
        view7f0a0d5b = null;
        view7f0a0d58.setOnClickListener(null);
        view7f0a0d58 = null;
        view7f0a0cf3.setOnClickListener(null);
        view7f0a0cf3 = null;
        view7f0a0d5a.setOnClickListener(null);
        view7f0a0d5a = null;
        view7f0a0c7d.setOnClickListener(null);
        view7f0a0c7d = null;
        view7f0a03ec.setOnClickListener(null);
        view7f0a03ec = null;
        view7f0a0337.setOnClickListener(null);
        view7f0a0337 = null;
        view7f0a09dd.setOnClickListener(null);
        view7f0a09dd = null;
        view7f0a0180.setOnClickListener(null);
        view7f0a0180 = null;
        view7f0a0f6a.setOnClickListener(null);
        view7f0a0f6a = null;
        view7f0a0181.setOnClickListener(null);
        view7f0a0181 = null;
        view7f0a0239.setOnClickListener(null);
        view7f0a0239 = null;
        // The two views bound only by method are released here; they have no target field in the
        // list above.
        view7f0a0d5d.setOnClickListener(null);
        view7f0a0d5d = null;
        view7f0a0d59.setOnClickListener(null);
        view7f0a0d59 = null;
    }
}
