/*
 * Binds the activity_women_health_record_detail layout: a LinearLayout root with three BarCharts,
 * two TextViews, a ConstraintLayout and a Toolbar. The inflate overloads inflate the layout and
 * delegate to bind. bind finds each of the seven children by id and builds the binding only when
 * all are present. If any is missing, it throws a NullPointerException carrying the first missing
 * view's resource name.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ActivityWomenHealthRecordDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * chart1, chart2 and chart3 are MPAndroidChart BarChart instances with separate ids. Data and
     * styling are left to the code that uses the binding.
     */
    @NonNull
    public final BarChart chart1;

    @NonNull
    public final BarChart chart2;

    @NonNull
    public final BarChart chart3;

    @NonNull
    public final TextView period;

    /**
     * A ConstraintLayout container under id periodDetail. Only the container is bound; any
     * children without their own field here are reached through it.
     */
    @NonNull
    public final ConstraintLayout periodDetail;

    @NonNull
    public final TextView periodLength;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private ActivityWomenHealthRecordDetailBinding(@NonNull LinearLayout rootView,
            @NonNull BarChart chart1, @NonNull BarChart chart2, @NonNull BarChart chart3,
            @NonNull TextView period, @NonNull ConstraintLayout periodDetail,
            @NonNull TextView periodLength, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.chart1 = chart1;
        this.chart2 = chart2;
        this.chart3 = chart3;
        this.period = period;
        this.periodDetail = periodDetail;
        this.periodLength = periodLength;
        this.toolbar = toolbar;
    }

    /**
     * Gives callers the LinearLayout root, for example to pass to setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWomenHealthRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment. The root then gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWomenHealthRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, which bind expects.
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.activity_women_health_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWomenHealthRecordDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id first, so a break leaves id on the view that was not found. For
        // example, if chart1 and chart2 resolve but chart3 does not, id is R.id.chart3 and the
        // remaining four lookups are skipped.
        missingId: {
            id = R.id.chart1;
            BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
            if (chart1 == null) {
                break missingId;
            }

            id = R.id.chart2;
            BarChart chart2 = ViewBindings.findChildViewById(rootView, id);
            if (chart2 == null) {
                break missingId;
            }

            id = R.id.chart3;
            BarChart chart3 = ViewBindings.findChildViewById(rootView, id);
            if (chart3 == null) {
                break missingId;
            }

            id = R.id.period;
            TextView period = ViewBindings.findChildViewById(rootView, id);
            if (period == null) {
                break missingId;
            }

            id = R.id.periodDetail;
            // The assignment's type forces a ConstraintLayout. A different view class under
            // periodDetail throws ClassCastException rather than breaking out.
            ConstraintLayout periodDetail = ViewBindings.findChildViewById(rootView, id);
            if (periodDetail == null) {
                break missingId;
            }

            id = R.id.periodLength;
            TextView periodLength = ViewBindings.findChildViewById(rootView, id);
            if (periodLength == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Runs only when every lookup found its view. A root that is not a LinearLayout fails
            // this cast.
            return new ActivityWomenHealthRecordDetailBinding((LinearLayout) rootView, chart1,
                    chart2, chart3, period, periodDetail, periodLength, toolbar);
        }
        // Turns the integer id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
