/*
 * Binds the views of the activity_record_weight layout to typed fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up all sixteen required children by id in a fixed order and builds the object only when
 * every one is found; otherwise it throws, naming the first id it could not find. The fields are
 * final, and getRoot hands back the CoordinatorLayout that bind received.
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

public final class ActivityRecordWeightBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ConstraintLayout clMidHeartRate;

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
  public final TextView tvAvgHeartRate;

  @NonNull
  public final TextView tvAvgHeartRateUnit;

  @NonNull
  public final TextView tvHighHeartRate;

  @NonNull
  public final TextView tvHighHeartRateUnit;

  @NonNull
  public final TextView tvLowHearRate;

  @NonNull
  public final TextView tvLowHearRateUnit;

  @NonNull
  public final TextView tvShowRangeDate;

  /**
   * Private, so bind is the only way to build an instance; that is what guarantees every field
   * holds a non-null view found under the same root.
   */
  private ActivityRecordWeightBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BarChart chart,
      @NonNull ConstraintLayout clMidHeartRate, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull LinearLayout llSportRecordBlank,
      @NonNull ViewPager mainViewpager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAvgHeartRate, @NonNull TextView tvAvgHeartRateUnit,
      @NonNull TextView tvHighHeartRate, @NonNull TextView tvHighHeartRateUnit,
      @NonNull TextView tvLowHearRate, @NonNull TextView tvLowHearRateUnit,
      @NonNull TextView tvShowRangeDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chart = chart;
    this.clMidHeartRate = clMidHeartRate;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.llSportRecordBlank = llSportRecordBlank;
    this.mainViewpager = mainViewpager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAvgHeartRate = tvAvgHeartRate;
    this.tvAvgHeartRateUnit = tvAvgHeartRateUnit;
    this.tvHighHeartRate = tvHighHeartRate;
    this.tvHighHeartRateUnit = tvHighHeartRateUnit;
    this.tvLowHearRate = tvLowHearRate;
    this.tvLowHearRateUnit = tvLowHearRateUnit;
    this.tvShowRangeDate = tvShowRangeDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must attach it, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityRecordWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters suited to it, while
   * the inflater's attach flag stays false: attaching there would make inflate return the parent
   * instead of the inflated root that bind needs. When attachToParent is true, addView is called
   * on parent, so a non-null parent is required in that case.
   */
  @NonNull
  public static ActivityRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup so that, after a break out of the labelled block, it still
   * holds the id whose view was missing. When several views are absent, only the first in this
   * order is reported: with both chart and toolbar missing, the message names chart.
   */
  @NonNull
  public static ActivityRecordWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none carries the id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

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

      id = R.id.tvAvgHeartRate;
      TextView tvAvgHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartRate == null) {
        break missingId;
      }

      id = R.id.tvAvgHeartRate_unit;
      TextView tvAvgHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartRateUnit == null) {
        break missingId;
      }

      id = R.id.tvHighHeartRate;
      TextView tvHighHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHighHeartRate_unit;
      TextView tvHighHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHeartRateUnit == null) {
        break missingId;
      }

      id = R.id.tvLowHearRate;
      TextView tvLowHearRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHearRate == null) {
        break missingId;
      }

      id = R.id.tvLowHearRate_unit;
      TextView tvLowHearRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHearRateUnit == null) {
        break missingId;
      }

      id = R.id.tvShowRangeDate;
      TextView tvShowRangeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRangeDate == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a CoordinatorLayout; a root of another type
      // fails here with a ClassCastException, after all lookups have succeeded.
      return new ActivityRecordWeightBinding((CoordinatorLayout) rootView, appbar, chart,
          clMidHeartRate, guideline1, guideline2, llSportRecordBlank, mainViewpager, tabLayout,
          toolbar, tvAvgHeartRate, tvAvgHeartRateUnit, tvHighHeartRate, tvHighHeartRateUnit,
          tvLowHearRate, tvLowHearRateUnit, tvShowRangeDate);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
