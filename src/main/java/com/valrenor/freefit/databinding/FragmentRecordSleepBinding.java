/*
 * Binds the fragment_record_sleep layout: a ConstraintLayout root with two Guideline views and
 * nine TextViews. inflate builds the tree detached and passes its root to bind, which resolves the
 * eleven ids in a fixed order and hands them to the private constructor, which only stores them.
 * The result does not change afterwards, and bind throws rather than returning an object with any
 * field missing.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentRecordSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are required like any other view, so removing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tvAwakeTime;

  @NonNull
  public final TextView tvConsumeTip;

  @NonNull
  public final TextView tvDailyAverageDistance;

  @NonNull
  public final TextView tvDeepSleepTime;

  @NonNull
  public final TextView tvLightSleepTime;

  @NonNull
  public final TextView tvStandardDaysTip;

  @NonNull
  public final TextView tvStepDayTip;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalSteps;

  /**
   * Private so every instance comes through bind's checks; the twelve arguments are stored as
   * given.
   */
  private FragmentRecordSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull TextView tvAwakeTime,
      @NonNull TextView tvConsumeTip, @NonNull TextView tvDailyAverageDistance,
      @NonNull TextView tvDeepSleepTime, @NonNull TextView tvLightSleepTime,
      @NonNull TextView tvStandardDaysTip, @NonNull TextView tvStepDayTip,
      @NonNull TextView tvTotalDistance, @NonNull TextView tvTotalSteps) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.tvAwakeTime = tvAwakeTime;
    this.tvConsumeTip = tvConsumeTip;
    this.tvDailyAverageDistance = tvDailyAverageDistance;
    this.tvDeepSleepTime = tvDeepSleepTime;
    this.tvLightSleepTime = tvLightSleepTime;
    this.tvStandardDaysTip = tvStandardDaysTip;
    this.tvStepDayTip = tvStepDayTip;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalSteps = tvTotalSteps;
  }

  /**
   * Returns the ConstraintLayout stored at construction, narrowing the return type that
   * ViewBinding declares for getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent only shapes the root's layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordSleepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves the failing id in place for the
    // message, and the lookups stop at the first miss.
    missingId: {
      // If both guideline1 and tvAwakeTime were absent, this first step breaks and the message
      // names guideline1; later ids are not checked.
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

      id = R.id.tvAwakeTime;
      TextView tvAwakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAwakeTime == null) {
        break missingId;
      }

      // Ids switch from camel case to snake case here; the fields always take the camel-case form,
      // so tv_consume_tip is exposed as tvConsumeTip.
      id = R.id.tv_consume_tip;
      TextView tvConsumeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeTip == null) {
        break missingId;
      }

      id = R.id.tv_daily_average_distance;
      TextView tvDailyAverageDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAverageDistance == null) {
        break missingId;
      }

      id = R.id.tvDeepSleepTime;
      TextView tvDeepSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepTime == null) {
        break missingId;
      }

      id = R.id.tvLightSleepTime;
      TextView tvLightSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_standard_days_tip;
      TextView tvStandardDaysTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDaysTip == null) {
        break missingId;
      }

      id = R.id.tv_step_day_tip;
      TextView tvStepDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDayTip == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_total_steps;
      TextView tvTotalSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSteps == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the ConstraintLayout cast can still throw
      // ClassCastException if the root type differs.
      return new FragmentRecordSleepBinding((ConstraintLayout) rootView, guideline1, guideline2,
          tvAwakeTime, tvConsumeTip, tvDailyAverageDistance, tvDeepSleepTime, tvLightSleepTime,
          tvStandardDaysTip, tvStepDayTip, tvTotalDistance, tvTotalSteps);
    }
    // id is the last value assigned before the break. For example, if only tv_total_steps is
    // absent, the message ends with "com.valrenor.freefit:id/tv_total_steps".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return true for both inflate overloads, which return its
    // result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
