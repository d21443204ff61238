/*
 * Loads the blood-sugar record layout and bundles its views into one object of final, typed
 * references. inflate creates the tree from activity_record_blood_sugar and calls bind. bind can
 * also wrap a tree inflated elsewhere. It finds thirteen child views by ID in declaration order
 * and only then calls the private constructor. A missing view stops it with a NullPointerException
 * that carries the first absent ID's resource name, so a returned binding always has every field
 * set.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * A view binding class for the layout activity_record_blood_sugar.xml.
 */
public final class ActivityRecordBloodSugarBinding implements ViewBinding {

    /**
     * Reached only through getRoot. bind casts the root to CoordinatorLayout, so the layout's top
     * element must be that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final BarChart chart;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    /**
     * Its layout ID is iv_gotoMore, which differs in form from this field name. Use the ID form
     * when searching the XML.
     */
    @NonNull
    public final ImageView ivGotoMore;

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

    /**
     * Private, so bind is the only place a binding is built, and bind supplies only views it has
     * found.
     */
    private ActivityRecordBloodSugarBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull BarChart chart, @NonNull Guideline guideline1,
            @NonNull Guideline guideline2, @NonNull ImageView ivGotoMore,
            @NonNull LinearLayout llSportRecordBlank, @NonNull ViewPager mainViewpager,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAvgOxygen,
            @NonNull TextView tvMaxOxygen, @NonNull TextView tvMinOxygen,
            @NonNull TextView tvShowRangeDate) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.chart = chart;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.ivGotoMore = ivGotoMore;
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
     * Returns CoordinatorLayout, a narrower type than the interface's View, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root element's layout_ attributes produce no LayoutParams.
     */
    @NonNull
    public static ActivityRecordBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Every path ends in bind, so the same required-view checks apply whether or not the root is
     * attached.
     */
    @NonNull
    public static ActivityRecordBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach off gives the root LayoutParams of the parent's
        // kind. inflate also returns the layout root itself, which bind needs, rather than parent.
        View root = inflater.inflate(R.layout.activity_record_blood_sugar, parent, false);
        // When this flag is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the root's descendants, not the root, and stop at the first ID with no match.
     */
    @NonNull
    public static ActivityRecordBloodSugarBinding bind(@NonNull View rootView) {
        // Outlives the labeled block, so the error code below knows which ID broke the search.
        int id;
        // Any break skips straight to the error code. Only a pass in which every view is found
        // returns a binding.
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

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            // Example: if both guidelines are looked up and only guideline2 is absent, id is
            // R.id.guideline2 at the break. The message then ends with a name of the form
            // package:id/guideline2. ivGotoMore and everything after it are not searched.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.iv_gotoMore;
            ImageView ivGotoMore = ViewBindings.findChildViewById(rootView, id);
            if (ivGotoMore == null) {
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

            // tab_layout and main_viewpager are the layout IDs behind the camelCase fields.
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

            // Reached only after thirteen successful lookups. The cast assumes a CoordinatorLayout
            // root.
            return new ActivityRecordBloodSugarBinding((CoordinatorLayout) rootView, appbar, chart,
                    guideline1, guideline2, ivGotoMore, llSportRecordBlank, mainViewpager, tabLayout,
                    toolbar, tvAvgOxygen, tvMaxOxygen, tvMinOxygen, tvShowRangeDate);
        }
        // getResourceName maps the integer ID back to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout that lacks a view fail at bind time, not later at the first
        // use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
