/*
 * Connects the history record screen layout to fields holding its app bar, pager, toolbar and two
 * tab strips of different library types. Either inflate overload inflates the layout and passes
 * the root to bind, which looks up five child views by id in order and builds the object only when
 * all are found. getRoot returns the LinearLayout root the caller shows, and the final fields stay
 * fixed once bound.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrenor.freefit.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHistoricRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ViewPager mainViewpager;

    /**
     * Filled from the id tab_layout, while tabLayout1 is filled from the separate id tabLayout;
     * the two ids differ only in spelling, so the layout must define both.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SlidingTabLayout tabLayout1;

    @NonNull
    public final Toolbar toolbar;

    private ActivityHistoricRecordBinding(@NonNull LinearLayout rootView,
                                          @NonNull AppBarLayout appbar, @NonNull ViewPager mainViewpager,
                                          @NonNull TabLayout tabLayout, @NonNull SlidingTabLayout tabLayout1,
                                          @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.mainViewpager = mainViewpager;
        this.tabLayout = tabLayout;
        this.tabLayout1 = tabLayout1;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoricRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoricRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches while inflating, so the result is the layout's own root, and a non-null
        // parent only lends it layout parameters.
        View root = inflater.inflate(R.layout.activity_historic_record, parent, false);
        // Attaching is done by addView afterwards, so true with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoricRecordBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Five lookups run in order and the first null stops the rest; if main_viewpager is
        // missing, the tab and toolbar ids are never searched.
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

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

            id = R.id.tabLayout;
            // The assignment casts to SlidingTabLayout, so a view with this id of another type
            // throws ClassCastException rather than being reported as missing.
            SlidingTabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout1 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root is cast to LinearLayout here,
            // so any other root type fails at this point.
            return new ActivityHistoricRecordBinding((LinearLayout) rootView, appbar, mainViewpager,
                    tabLayout, tabLayout1, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id holds the first failed lookup, so that view's resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
