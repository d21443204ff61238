/*
 * Loads the blood-pressure record layout and exposes its views as final, typed fields. The inflate
 * overloads create the tree from activity_record_blood_pressure and forward the root to bind. bind
 * also accepts an existing tree. It resolves eleven child views by ID in field order, then calls
 * the private constructor with them. The first ID that resolves to nothing stops the process with
 * a NullPointerException that names it, so an instance exists only when every view was found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout activity_record_blood_pressure.xml.
 */
public final class ActivityRecordBloodPressureBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. It must be a CoordinatorLayout, because bind casts the root
     * view to that type before storing it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final BarChart chart;

    /**
     * Even a container such as this ConstraintLayout is a required lookup. If its ID is missing,
     * bind throws and no binding is returned.
     */
    @NonNull
    public final ConstraintLayout clMidHeartRate;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final LinearLayout llSportRecordBlank;

    @NonNull
    public final ViewPager mainViewpager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAvgLowPressure;

    @NonNull
    public final TextView tvHighPressure;

    @NonNull
    public final TextView tvShowRangeDate;

    /**
     * Private, so instances come only from bind, which passes nothing it has not already checked
     * for null.
     */
    private ActivityRecordBloodPressureBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull BarChart chart,
            @NonNull ConstraintLayout clMidHeartRate, @NonNull Guideline guideline1,
            @NonNull LinearLayout llSportRecordBlank, @NonNull ViewPager mainViewpager,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
            @NonNull TextView tvAvgLowPressure, @NonNull TextView tvHighPressure,
            @NonNull TextView tvShowRangeDate) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.chart = chart;
        this.clMidHeartRate = clMidHeartRate;
        this.guideline1 = guideline1;
        this.llSportRecordBlank = llSportRecordBlank;
        this.mainViewpager = mainViewpager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvAvgLowPressure = tvAvgLowPressure;
        this.tvHighPressure = tvHighPressure;
        this.tvShowRangeDate = tvShowRangeDate;
    }

    /**
     * Returns the root as CoordinatorLayout rather than plain View, sparing callers a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent. The root then receives no LayoutParams from its XML attributes until
     * something adds it to a container.
     */
    @NonNull
    public static ActivityRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Delegates to bind in every case, so the same null checks apply however the tree was created.
     */
    @NonNull
    public static ActivityRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to create matching LayoutParams, and
        // inflate returns the layout root itself. With true it would return parent, which bind
        // cannot use.
        View root = inflater.inflate(R.layout.activity_record_blood_pressure, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below rootView, never rootView itself, and runs in the order the fields
     * are declared.
     */
    @NonNull
    public static ActivityRecordBloodPressureBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so when a break leaves the block it names exactly the view
        // that was missing.
        int id;
        // Every break jumps past the constructor call to the error code. A complete pass returns
        // inside the block and never reaches that code.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.chart;
            BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            // Example: if appbar and chart are found but clMidHeartRate is not, id is
            // R.id.clMidHeartRate. guideline1 and the later views are never looked up, and the
            // message reports only this one ID.
            id = R.id.clMidHeartRate;
            ConstraintLayout clMidHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (clMidHeartRate == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.llSportRecordBlank;
            LinearLayout llSportRecordBlank = ViewBindings.findChildViewById(rootView, id);
            if (llSportRecordBlank == null) {
                break missingId;
            }

            id = R.id.main_viewpager;
            ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
            if (mainViewpager == null) {
                break missingId;
            }

            // The layout IDs tab_layout and main_viewpager are snake_case, unlike their camelCase
            // fields.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAvgLowPressure;
            TextView tvAvgLowPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgLowPressure == null) {
                break missingId;
            }

            id = R.id.tvHighPressure;
            TextView tvHighPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvHighPressure == null) {
                break missingId;
            }

            id = R.id.tvShowRangeDate;
            TextView tvShowRangeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvShowRangeDate == null) {
                break missingId;
            }

            // Runs only after all eleven lookups returned a view. The cast fails if the root is
            // not a CoordinatorLayout.
            return new ActivityRecordBloodPressureBinding((CoordinatorLayout) rootView, appbar,
                    chart, clMidHeartRate, guideline1, llSportRecordBlank, mainViewpager, tabLayout,
                    toolbar, tvAvgLowPressure, tvHighPressure, tvShowRangeDate);
        }
        // Converts the integer ID into its resource name, in package:type/entry form, for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is built with concat on the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
