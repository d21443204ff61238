/*
 * Binds the activity_today_sleep layout, whose root is a RelativeLayout, to twenty-three typed
 * fields. These are a BarChart, three HorizontalProgressView bars, five Guidelines, a toolbar, a
 * LinearLayout and twelve TextViews. The inflate overloads inflate the layout and hand its root to
 * bind, which resolves each field's view by id in declaration order. The binding is constructed
 * only when every view is found, so an instance never holds a null field. The first absent id ends
 * bind with a NullPointerException carrying that id's resource name.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.progress.HorizontalProgressView;
import com.github.mikephil.charting.charts.BarChart;

public final class ActivityTodaySleepBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout chartTip;

  /**
   * Guidelines are ConstraintLayout helpers, but bind requires them like any other view: each must
   * exist as a descendant of the root.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * bind checks only that a view with this id exists and is a HorizontalProgressView. The progress
   * values are left to the caller.
   */
  @NonNull
  public final HorizontalProgressView hpvDeepSleep;

  @NonNull
  public final HorizontalProgressView hpvLightSleep;

  @NonNull
  public final HorizontalProgressView hpvSober;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAvgTemp;

  @NonNull
  public final TextView tvDeepSleep;

  @NonNull
  public final TextView tvDeepSleepTitle;

  @NonNull
  public final TextView tvHighTemp;

  @NonNull
  public final TextView tvLightSleep;

  @NonNull
  public final TextView tvLightSleepTitle;

  @NonNull
  public final TextView tvSleepQuality;

  @NonNull
  public final TextView tvSleepQualityText;

  @NonNull
  public final TextView tvSober;

  @NonNull
  public final TextView tvTotalSleepTimeText;

  /**
   * The field name matches its resource id, R.id.tvValidSleepTIme, letter for letter, including
   * the capital I, so searches for either form must use that spelling.
   */
  @NonNull
  public final TextView tvValidSleepTIme;

  @NonNull
  public final TextView tvWakeTime;

  /**
   * Takes the views in the same order that bind looks them up, and each argument is a non-null
   * lookup result.
   */
  private ActivityTodaySleepBinding(@NonNull RelativeLayout rootView, @NonNull BarChart chart,
      @NonNull LinearLayout chartTip, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull HorizontalProgressView hpvDeepSleep,
      @NonNull HorizontalProgressView hpvLightSleep, @NonNull HorizontalProgressView hpvSober,
      @NonNull Toolbar toolbar, @NonNull TextView tvAvgTemp, @NonNull TextView tvDeepSleep,
      @NonNull TextView tvDeepSleepTitle, @NonNull TextView tvHighTemp,
      @NonNull TextView tvLightSleep, @NonNull TextView tvLightSleepTitle,
      @NonNull TextView tvSleepQuality, @NonNull TextView tvSleepQualityText,
      @NonNull TextView tvSober, @NonNull TextView tvTotalSleepTimeText,
      @NonNull TextView tvValidSleepTIme, @NonNull TextView tvWakeTime) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartTip = chartTip;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.hpvDeepSleep = hpvDeepSleep;
    this.hpvLightSleep = hpvLightSleep;
    this.hpvSober = hpvSober;
    this.toolbar = toolbar;
    this.tvAvgTemp = tvAvgTemp;
    this.tvDeepSleep = tvDeepSleep;
    this.tvDeepSleepTitle = tvDeepSleepTitle;
    this.tvHighTemp = tvHighTemp;
    this.tvLightSleep = tvLightSleep;
    this.tvLightSleepTitle = tvLightSleepTitle;
    this.tvSleepQuality = tvSleepQuality;
    this.tvSleepQualityText = tvSleepQualityText;
    this.tvSober = tvSober;
    this.tvTotalSleepTimeText = tvTotalSleepTimeText;
    this.tvValidSleepTIme = tvValidSleepTIme;
    this.tvWakeTime = tvWakeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodaySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout_ attributes unapplied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodaySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, then calling addView below, keeps root as the RelativeLayout itself;
    // attaching inside inflate would return the parent, and the cast in bind would then be applied
    // to the parent.
    View root = inflater.inflate(R.layout.activity_today_sleep, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodaySleepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There are twenty-four lookups including the root cast. A break at any of them skips the rest
    // and leaves id naming the failed one for the message below.
    missingId: {
      id = R.id.chart;
      // The declared local type forces the found view to be a BarChart; a different class with
      // this id throws ClassCastException instead of reaching the null check.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // Some ids are snake_case, such as chart_tip, while the fields are camelCase. When a lookup
      // fails, search the layout for the id form shown here, not the field name.
      id = R.id.chart_tip;
      LinearLayout chartTip = ViewBindings.findChildViewById(rootView, id);
      if (chartTip == null) {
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

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.hpv_deep_sleep;
      HorizontalProgressView hpvDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (hpvDeepSleep == null) {
        break missingId;
      }

      id = R.id.hpv_light_sleep;
      HorizontalProgressView hpvLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (hpvLightSleep == null) {
        break missingId;
      }

      id = R.id.hpv_sober;
      HorizontalProgressView hpvSober = ViewBindings.findChildViewById(rootView, id);
      if (hpvSober == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAvgTemp;
      TextView tvAvgTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTemp == null) {
        break missingId;
      }

      id = R.id.tvDeepSleep;
      TextView tvDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleep == null) {
        break missingId;
      }

      // Title views use snake_case ids, such as tv_deep_sleep_title, while their value views use
      // camelCase, such as tvDeepSleep. The layout must keep both spellings exactly.
      id = R.id.tv_deep_sleep_title;
      TextView tvDeepSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepTitle == null) {
        break missingId;
      }

      id = R.id.tvHighTemp;
      TextView tvHighTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTemp == null) {
        break missingId;
      }

      id = R.id.tvLightSleep;
      TextView tvLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleep == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep_title;
      TextView tvLightSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleepTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_quality;
      TextView tvSleepQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepQuality == null) {
        break missingId;
      }

      id = R.id.tvSleepQualityText;
      TextView tvSleepQualityText = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepQualityText == null) {
        break missingId;
      }

      id = R.id.tv_sober;
      TextView tvSober = ViewBindings.findChildViewById(rootView, id);
      if (tvSober == null) {
        break missingId;
      }

      id = R.id.tvTotalSleepTimeText;
      TextView tvTotalSleepTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSleepTimeText == null) {
        break missingId;
      }

      id = R.id.tvValidSleepTIme;
      TextView tvValidSleepTIme = ViewBindings.findChildViewById(rootView, id);
      if (tvValidSleepTIme == null) {
        break missingId;
      }

      id = R.id.tvWakeTime;
      TextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds, and it needs the root to be a
      // RelativeLayout.
      return new ActivityTodaySleepBinding((RelativeLayout) rootView, chart, chartTip, guideline1,
          guideline2, guideline3, guideline4, guideline5, hpvDeepSleep, hpvLightSleep, hpvSober,
          toolbar, tvAvgTemp, tvDeepSleep, tvDeepSleepTitle, tvHighTemp, tvLightSleep,
          tvLightSleepTitle, tvSleepQuality, tvSleepQualityText, tvSober, tvTotalSleepTimeText,
          tvValidSleepTIme, tvWakeTime);
    }
    // Reached only through a break. For example, if tv_sober is missing, nineteen views have
    // already been found and the message names id/tv_sober.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one are not checked, so fixing one missing id may expose the next on
    // the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
