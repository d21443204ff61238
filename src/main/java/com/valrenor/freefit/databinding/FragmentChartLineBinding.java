/*
 * Gives typed access to the views of the fragment_chart_line layout: a LineChart, two image views,
 * four text views and a MyNestedScrollView under a LinearLayout root. inflate builds the tree and
 * hands it to bind, which finds each child by ID, fails on the first missing one, and otherwise
 * passes them all to the private constructor. Except for the chart, found under
 * R.id.line_chart_month, the IDs match those FragmentChartCandleStickBinding uses, so both
 * bindings expose the same set of shared fields.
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
import com.norrenex.charts.LineChart;
import com.valrenor.freefit.R;

public final class FragmentChartLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart lineChartMonth;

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
   * Private, so instances exist only after bind has found and null-checked all eight views.
   */
  private FragmentChartLineBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lineChartMonth, @NonNull TextView monthDateYearMonthTv,
      @NonNull ImageView monthLeftIv, @NonNull ImageView monthRightIv,
      @NonNull TextView monthSelectValueTime, @NonNull TextView monthSelectValueTv,
      @NonNull TextView monthSelectValueUnitTv, @NonNull MyNestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.lineChartMonth = lineChartMonth;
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
   * Inflates with no parent and without attaching; the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static FragmentChartLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; attaching happens through addView below,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_chart_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartLineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed; if
    // line_chart_month is missing, the first check breaks and none of the other seven views are
    // searched.
    missingId: {
      id = R.id.line_chart_month;
      LineChart lineChartMonth = ViewBindings.findChildViewById(rootView, id);
      if (lineChartMonth == null) {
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

      // The cast requires the layout's outer element to be a LinearLayout, or ClassCastException
      // is thrown.
      return new FragmentChartLineBinding((LinearLayout) rootView, lineChartMonth,
          monthDateYearMonthTv, monthLeftIv, monthRightIv, monthSelectValueTime, monthSelectValueTv,
          monthSelectValueUnitTv, nestedScrollView);
    }
    // Turns the failing ID into its resource name, so the exception names the missing view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
