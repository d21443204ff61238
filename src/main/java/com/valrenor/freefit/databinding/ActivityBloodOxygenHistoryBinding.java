/*
 * Gives typed access to the activity_blood_oxygen_history layout: a LinearLayout root holding two
 * LinearLayouts, five TextViews, a NestedScrollView, a TabLayout, a Toolbar and a ViewPager2. Both
 * inflate overloads inflate the layout and hand its root to bind. bind resolves the eleven
 * children by id, in a fixed order, and stops at the first one missing, throwing with that id's
 * resource name. On success it builds the instance through the private constructor, and the public
 * final fields keep those views for the binding's lifetime.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valrenor.freefit.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBloodOxygenHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is never null once bind returns, because bind throws instead of constructing the
     * binding with a missing child.
     */
    @NonNull
    public final LinearLayout bloodOxygenAnalysisLl;

    @NonNull
    public final TextView bloodOxygenAnalysisTv;

    @NonNull
    public final TextView bloodOxygenAverageValueTv;

    @NonNull
    public final TextView bloodOxygenAverageValueUnitTv;

    @NonNull
    public final LinearLayout bloodOxygenLevelsLl;

    @NonNull
    public final TextView bloodOxygenRangeValueTv;

    @NonNull
    public final TextView bloodOxygenRangeValueUnitTv;

    /**
     * Like the other children, this view is found by searching below the root, so it may sit at
     * any depth inside the root LinearLayout rather than only as a direct child.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * TabLayout comes from the Material components library and ViewPager2 from AndroidX. This
     * class only finds the two views and does not connect them to each other.
     */
    @NonNull
    public final TabLayout tab;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The eleven children follow the root in the same order that bind finds them. Several of them
     * share the TextView or LinearLayout type, so a swapped argument would compile yet point a
     * field at the wrong view.
     */
    private ActivityBloodOxygenHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bloodOxygenAnalysisLl, @NonNull TextView bloodOxygenAnalysisTv,
            @NonNull TextView bloodOxygenAverageValueTv,
            @NonNull TextView bloodOxygenAverageValueUnitTv,
            @NonNull LinearLayout bloodOxygenLevelsLl, @NonNull TextView bloodOxygenRangeValueTv,
            @NonNull TextView bloodOxygenRangeValueUnitTv,
            @NonNull NestedScrollView nestedScrollView, @NonNull TabLayout tab,
            @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bloodOxygenAnalysisLl = bloodOxygenAnalysisLl;
        this.bloodOxygenAnalysisTv = bloodOxygenAnalysisTv;
        this.bloodOxygenAverageValueTv = bloodOxygenAverageValueTv;
        this.bloodOxygenAverageValueUnitTv = bloodOxygenAverageValueUnitTv;
        this.bloodOxygenLevelsLl = bloodOxygenLevelsLl;
        this.bloodOxygenRangeValueTv = bloodOxygenRangeValueTv;
        this.bloodOxygenRangeValueUnitTv = bloodOxygenRangeValueUnitTv;
        this.nestedScrollView = nestedScrollView;
        this.tab = tab;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodOxygenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root without parent-derived layout params, so its
        // layout_ attributes are ignored; prefer the three-argument overload when a container is
        // known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodOxygenHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, because attachToRoot true would make inflate
        // return the parent. That would give bind the parent instead of the layout root.
        View root = inflater.inflate(R.layout.activity_blood_oxygen_history, parent, false);
        if (attachToParent) {
            // This branch dereferences parent, so attachToParent true is valid only with a
            // non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodOxygenHistoryBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            // The order of these lookups decides what is reported. If both
            // blood_oxygen_analysis_ll and viewPager are missing, the message names
            // blood_oxygen_analysis_ll.
            id = R.id.blood_oxygen_analysis_ll;
            LinearLayout bloodOxygenAnalysisLl = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenAnalysisLl == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_analysis_tv;
            TextView bloodOxygenAnalysisTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenAnalysisTv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_average_value_tv;
            TextView bloodOxygenAverageValueTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenAverageValueTv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_average_value_unit_tv;
            TextView bloodOxygenAverageValueUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenAverageValueUnitTv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_levels_ll;
            LinearLayout bloodOxygenLevelsLl = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenLevelsLl == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_range_value_tv;
            TextView bloodOxygenRangeValueTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenRangeValueTv == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_range_value_unit_tv;
            TextView bloodOxygenRangeValueUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenRangeValueUnitTv == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout for this cast to succeed.
            return new ActivityBloodOxygenHistoryBinding((LinearLayout) rootView,
                    bloodOxygenAnalysisLl, bloodOxygenAnalysisTv, bloodOxygenAverageValueTv,
                    bloodOxygenAverageValueUnitTv, bloodOxygenLevelsLl, bloodOxygenRangeValueTv,
                    bloodOxygenRangeValueUnitTv, nestedScrollView, tab, toolbar, viewPager);
        }
        // Only a break reaches this line, so id is the id whose lookup failed. If the tab strip is
        // missing, for example, the message reads "Missing required view with ID:
        // com.valrenor.freefit:id/tab".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
