/*
 * Loads the blood-oxygen record layout and gathers its views into one object with direct, typed
 * references. Either inflate overload builds the view tree from activity_record_blood_oxygen and
 * passes the new root to bind. bind can also be called on a tree that already exists. bind looks
 * up twelve child views by ID in a fixed order and hands them, with the root, to the private
 * constructor. If any lookup finds nothing, no object is built and a NullPointerException names
 * the first missing ID. Apart from these final references, an instance keeps no state.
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
 * A view binding class for the layout activity_record_blood_oxygen.xml.
 */
public final class ActivityRecordBloodOxygenBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot. bind casts the root to CoordinatorLayout, so
     * a layout whose top element is some other type fails there with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final BarChart chart;

    /**
     * Layout helpers such as this Guideline are required like every other field: bind fails if the
     * ID is absent, even though no code here uses the view.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final LinearLayout llSportRecordBlank;

    @NonNull
    public final ViewPager mainViewpager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAvgOxygen;

    @NonNull
    public final TextView tvMaxOxygen;

    @NonNull
    public final TextView tvMinOxygen;

    @NonNull
    public final TextView tvShowRangeDate;

    private ActivityRecordBloodOxygenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull BarChart chart, @NonNull Guideline guideline1,
            @NonNull Guideline guideline2, @NonNull LinearLayout llSportRecordBlank,
            @NonNull ViewPager mainViewpager, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar, @NonNull TextView tvAvgOxygen,
            @NonNull TextView tvMaxOxygen, @NonNull TextView tvMinOxygen,
            @NonNull TextView tvShowRangeDate) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.chart = chart;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.llSportRecordBlank = llSportRecordBlank;
        this.mainViewpager = mainViewpager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvAvgOxygen = tvAvgOxygen;
        this.tvMaxOxygen = tvMaxOxygen;
        this.tvMinOxygen = tvMinOxygen;
        this.tvShowRangeDate = tvShowRangeDate;
    }

    /**
     * Narrows the interface's View return type to CoordinatorLayout, so callers get the layout
     * type without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater makes no layout params for the root, so the layout_
     * attributes on the root element of the XML are dropped.
     */
    @NonNull
    public static ActivityRecordBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the parent build LayoutParams of its own kind from
        // the root's layout_ attributes. Attaching is done separately afterwards. This way bind
        // always gets the layout's own root, not the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_record_blood_oxygen, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
     * lookups run in field order, and the first one that returns null ends the search.
     */
    @NonNull
    public static ActivityRecordBloodOxygenBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID that
        // was not found, which the code below the block then reports.
        int id;
        // The labeled block acts as a forward jump. Any break skips the constructor and lands on
        // the error path, while a full pass returns from inside the block.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // Example: if appbar is found but chart is not, id holds R.id.chart at the break. The
            // message then ends with the resource name for chart, a string of the form
            // package:id/chart.
            id = R.id.chart;
            BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.llSportRecordBlank;
            LinearLayout llSportRecordBlank = ViewBindings.findChildViewById(rootView, id);
            if (llSportRecordBlank == null) {
                break missingId;
            }

            // The ID in the XML is main_viewpager (and tab_layout below), while the fields use
            // camelCase. Search the layout by the ID form.
            id = R.id.main_viewpager;
            ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
            if (mainViewpager == null) {
                break missingId;
            }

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

            id = R.id.tvAvgOxygen;
            TextView tvAvgOxygen = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgOxygen == null) {
                break missingId;
            }

            id = R.id.tvMaxOxygen;
            TextView tvMaxOxygen = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxOxygen == null) {
                break missingId;
            }

            id = R.id.tvMinOxygen;
            TextView tvMinOxygen = ViewBindings.findChildViewById(rootView, id);
            if (tvMinOxygen == null) {
                break missingId;
            }

            id = R.id.tvShowRangeDate;
            TextView tvShowRangeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvShowRangeDate == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded.
            return new ActivityRecordBloodOxygenBinding((CoordinatorLayout) rootView, appbar, chart,
                    guideline1, guideline2, llSportRecordBlank, mainViewpager, tabLayout, toolbar,
                    tvAvgOxygen, tvMaxOxygen, tvMinOxygen, tvShowRangeDate);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry name, so the
        // message points at the view in the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view fails here, at bind time, instead of at the first
        // use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
