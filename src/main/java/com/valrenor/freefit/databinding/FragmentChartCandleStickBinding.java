/*
 * Gives typed access to the views of the fragment_chart_candle_stick layout: a CandleStickChart,
 * two image views, four text views and a MyNestedScrollView under a LinearLayout root. inflate
 * builds the tree, bind finds each child by ID and checks it for null, and the private constructor
 * stores them. Apart from the chart, the IDs are the same R.id constants that
 * FragmentChartLineBinding uses, so code working on those shared fields can treat both bindings
 * alike.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrenex.MyNestedScrollView;
import com.norrenex.charts.CandleStickChart;
import com.valrenor.freefit.R;

public final class FragmentChartCandleStickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CandleStickChart candleStickChart;

  @NonNull
  public final TextView monthDateYearMonthTv;

  @NonNull
  public final ImageView monthLeftIv;

  @NonNull
  public final ImageView monthRightIv;

  @NonNull
  public final TextView monthSelectValueTime;

  @NonNull
  public final TextView monthSelectValueTv;

  @NonNull
  public final TextView monthSelectValueUnitTv;

  @NonNull
  public final MyNestedScrollView nestedScrollView;

  /**
   * Private, so every instance passes through bind's null checks; the constructor only stores the
   * eight views and the root.
   */
  private FragmentChartCandleStickBinding(@NonNull LinearLayout rootView,
      @NonNull CandleStickChart candleStickChart, @NonNull TextView monthDateYearMonthTv,
      @NonNull ImageView monthLeftIv, @NonNull ImageView monthRightIv,
      @NonNull TextView monthSelectValueTime, @NonNull TextView monthSelectValueTv,
      @NonNull TextView monthSelectValueUnitTv, @NonNull MyNestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.candleStickChart = candleStickChart;
    this.monthDateYearMonthTv = monthDateYearMonthTv;
    this.monthLeftIv = monthLeftIv;
    this.monthRightIv = monthRightIv;
    this.monthSelectValueTime = monthSelectValueTime;
    this.monthSelectValueTv = monthSelectValueTv;
    this.monthSelectValueUnitTv = monthSelectValueUnitTv;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root element's own layout parameters are
   * not applied and the root is not yet in any hierarchy.
   */
  @NonNull
  public static FragmentChartCandleStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartCandleStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false returns the layout's own top view for
    // bind; the addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chart_candle_stick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartCandleStickBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the failing view: with
    // candle_stick_chart and month_date_year_month_tv found but month_left_iv absent, the message
    // names month_left_iv and the remaining five are not searched.
    missingId: {
      id = R.id.candle_stick_chart;
      CandleStickChart candleStickChart = ViewBindings.findChildViewById(rootView, id);
      if (candleStickChart == null) {
        break missingId;
      }

      id = R.id.month_date_year_month_tv;
      TextView monthDateYearMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthDateYearMonthTv == null) {
        break missingId;
      }

      id = R.id.month_left_iv;
      ImageView monthLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (monthLeftIv == null) {
        break missingId;
      }

      id = R.id.month_right_iv;
      ImageView monthRightIv = ViewBindings.findChildViewById(rootView, id);
      if (monthRightIv == null) {
        break missingId;
      }

      id = R.id.month_select_value_time;
      TextView monthSelectValueTime = ViewBindings.findChildViewById(rootView, id);
      if (monthSelectValueTime == null) {
        break missingId;
      }

      id = R.id.month_select_value_tv;
      TextView monthSelectValueTv = ViewBindings.findChildViewById(rootView, id);
      if (monthSelectValueTv == null) {
        break missingId;
      }

      id = R.id.month_select_value_unit_tv;
      TextView monthSelectValueUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (monthSelectValueUnitTv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      MyNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentChartCandleStickBinding((LinearLayout) rootView, candleStickChart,
          monthDateYearMonthTv, monthLeftIv, monthRightIv, monthSelectValueTime, monthSelectValueTv,
          monthSelectValueUnitTv, nestedScrollView);
    }
    // Converts the failing ID to its resource name, so the exception names the view the layout
    // lacks; only the first missing one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
