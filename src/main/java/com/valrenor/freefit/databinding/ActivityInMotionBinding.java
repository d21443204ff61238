/*
 * Binds the views of the activity_in_motion layout to typed, final fields. These give the screen
 * direct handles on its labels, icons, control rows, a CircleProgressView and a SlideToUnlockView.
 * Both inflate overloads funnel into bind, which looks up thirty-three child ids in a fixed order
 * and builds the object only if all are present. Otherwise it throws a NullPointerException naming
 * the first absent id. The root itself must be a RelativeLayout, and once built the fields stay
 * fixed and point into that single view tree.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.SlideToUnlockView;
import com.valrenor.freefit.widget.progress.CircleProgressView;

public final class ActivityInMotionBinding implements ViewBinding {
  /**
   * The RelativeLayout handed to bind, after the cast; getRoot returns this exact instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * barLayout is a separate RelativeLayout inside the root, not the root itself. bind requires a
   * view with id bar_layout somewhere below rootView.
   */
  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * CircleProgressView is an app widget. The layout must place that class, or a subclass, at
   * cpv_end, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleProgressView cpvEnd;

  @NonNull
  public final ImageView ivCalories;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivSportLock;

  @NonNull
  public final ImageView ivSportSetting;

  @NonNull
  public final ImageView ivSteps;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llCalorie;

  @NonNull
  public final LinearLayout llGoOnAndStop;

  @NonNull
  public final LinearLayout llHeartRate;

  @NonNull
  public final LinearLayout llMatchSpeed;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final LinearLayout llStep;

  /**
   * Despite the shared prefix, rbContinue and rbStop are LinearLayouts while rbEnd is a TextView.
   * Code that sets text or listeners must work with the types declared here.
   */
  @NonNull
  public final LinearLayout rbContinue;

  @NonNull
  public final TextView rbEnd;

  @NonNull
  public final LinearLayout rbStop;

  @NonNull
  public final RelativeLayout rlBottomControl;

  @NonNull
  public final RelativeLayout rlUnlockSport;

  /**
   * SlideToUnlockView is an app widget bound by type like cpvEnd. A different class at
   * slide_to_unlock fails the typed lookup.
   */
  @NonNull
  public final SlideToUnlockView slideToUnlock;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuring;

  /**
   * tvGPS and tvGps are two distinct views bound from two distinct ids, R.id.tvGPS and R.id.tvGps,
   * which differ only in letter case. Mixing them up still compiles but updates the other view.
   */
  @NonNull
  public final TextView tvGPS;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvKilometre;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSteps;

  /**
   * Bound from R.id.tv_steps2, a view separate from tvSteps; both must exist in the layout.
   */
  @NonNull
  public final TextView tvSteps2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create instances, and it passes only non-null views. No argument is
   * checked or copied here.
   */
  private ActivityInMotionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barLayout, @NonNull FrameLayout contentContainer,
      @NonNull CircleProgressView cpvEnd, @NonNull ImageView ivCalories, @NonNull ImageView ivMap,
      @NonNull ImageView ivRate, @NonNull ImageView ivSportLock, @NonNull ImageView ivSportSetting,
      @NonNull ImageView ivSteps, @NonNull ImageView ivTime, @NonNull LinearLayout llCalorie,
      @NonNull LinearLayout llGoOnAndStop, @NonNull LinearLayout llHeartRate,
      @NonNull LinearLayout llMatchSpeed, @NonNull LinearLayout llPause,
      @NonNull LinearLayout llStep, @NonNull LinearLayout rbContinue, @NonNull TextView rbEnd,
      @NonNull LinearLayout rbStop, @NonNull RelativeLayout rlBottomControl,
      @NonNull RelativeLayout rlUnlockSport, @NonNull SlideToUnlockView slideToUnlock,
      @NonNull TextView tvCalorie, @NonNull TextView tvDistance, @NonNull TextView tvDuring,
      @NonNull TextView tvGPS, @NonNull TextView tvGps, @NonNull TextView tvHeartRate,
      @NonNull TextView tvKilometre, @NonNull TextView tvSpeed, @NonNull TextView tvSteps,
      @NonNull TextView tvSteps2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.contentContainer = contentContainer;
    this.cpvEnd = cpvEnd;
    this.ivCalories = ivCalories;
    this.ivMap = ivMap;
    this.ivRate = ivRate;
    this.ivSportLock = ivSportLock;
    this.ivSportSetting = ivSportSetting;
    this.ivSteps = ivSteps;
    this.ivTime = ivTime;
    this.llCalorie = llCalorie;
    this.llGoOnAndStop = llGoOnAndStop;
    this.llHeartRate = llHeartRate;
    this.llMatchSpeed = llMatchSpeed;
    this.llPause = llPause;
    this.llStep = llStep;
    this.rbContinue = rbContinue;
    this.rbEnd = rbEnd;
    this.rbStop = rbStop;
    this.rlBottomControl = rlBottomControl;
    this.rlUnlockSport = rlUnlockSport;
    this.slideToUnlock = slideToUnlock;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvDuring = tvDuring;
    this.tvGPS = tvGPS;
    this.tvGps = tvGps;
    this.tvHeartRate = tvHeartRate;
    this.tvKilometre = tvKilometre;
    this.tvSpeed = tvSpeed;
    this.tvSteps = tvSteps;
    this.tvSteps2 = tvSteps2;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored RelativeLayout; every call yields the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attachment, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityInMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException. bind runs after the add, so a binding failure leaves the root already
   * attached.
   */
  @NonNull
  public static ActivityInMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets inflate build layout params from parent without attaching.
    // The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_in_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all thirty-three children below rootView, then casts rootView to RelativeLayout. A root
   * of another type passes every lookup and fails only at that cast.
   */
  @NonNull
  public static ActivityInMotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the code after this block, where id still holds the id that
    // was not found. The only normal way out of the block is the return.
    missingId: {
      id = R.id.bar_layout;
      RelativeLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.cpv_end;
      CircleProgressView cpvEnd = ViewBindings.findChildViewById(rootView, id);
      if (cpvEnd == null) {
        break missingId;
      }

      id = R.id.ivCalories;
      ImageView ivCalories = ViewBindings.findChildViewById(rootView, id);
      if (ivCalories == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      // Field names are camel case, but the ids mix styles: R.id.iv_rate binds ivRate, while
      // R.id.ivMap binds ivMap. Renaming an id in the layout needs the matching R.id reference
      // changed here.
      id = R.id.iv_rate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivSportLock;
      ImageView ivSportLock = ViewBindings.findChildViewById(rootView, id);
      if (ivSportLock == null) {
        break missingId;
      }

      id = R.id.ivSportSetting;
      ImageView ivSportSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSportSetting == null) {
        break missingId;
      }

      id = R.id.iv_steps;
      ImageView ivSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivSteps == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.llCalorie;
      LinearLayout llCalorie = ViewBindings.findChildViewById(rootView, id);
      if (llCalorie == null) {
        break missingId;
      }

      id = R.id.llGoOnAndStop;
      LinearLayout llGoOnAndStop = ViewBindings.findChildViewById(rootView, id);
      if (llGoOnAndStop == null) {
        break missingId;
      }

      id = R.id.llHeartRate;
      LinearLayout llHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRate == null) {
        break missingId;
      }

      id = R.id.llMatchSpeed;
      LinearLayout llMatchSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMatchSpeed == null) {
        break missingId;
      }

      id = R.id.llPause;
      LinearLayout llPause = ViewBindings.findChildViewById(rootView, id);
      if (llPause == null) {
        break missingId;
      }

      id = R.id.llStep;
      LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.rb_continue;
      LinearLayout rbContinue = ViewBindings.findChildViewById(rootView, id);
      if (rbContinue == null) {
        break missingId;
      }

      id = R.id.rb_end;
      TextView rbEnd = ViewBindings.findChildViewById(rootView, id);
      if (rbEnd == null) {
        break missingId;
      }

      id = R.id.rb_stop;
      LinearLayout rbStop = ViewBindings.findChildViewById(rootView, id);
      if (rbStop == null) {
        break missingId;
      }

      id = R.id.rlBottomControl;
      RelativeLayout rlBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomControl == null) {
        break missingId;
      }

      id = R.id.rlUnlockSport;
      RelativeLayout rlUnlockSport = ViewBindings.findChildViewById(rootView, id);
      if (rlUnlockSport == null) {
        break missingId;
      }

      id = R.id.slide_to_unlock;
      SlideToUnlockView slideToUnlock = ViewBindings.findChildViewById(rootView, id);
      if (slideToUnlock == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDuring;
      TextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.tvGPS;
      TextView tvGPS = ViewBindings.findChildViewById(rootView, id);
      if (tvGPS == null) {
        break missingId;
      }

      id = R.id.tvGps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvKilometre;
      TextView tvKilometre = ViewBindings.findChildViewById(rootView, id);
      if (tvKilometre == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_steps2;
      TextView tvSteps2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps2 == null) {
        break missingId;
      }

      // Lookups stop at the first gap. For example, if both slideToUnlock and tvTitle are missing,
      // the message names slide_to_unlock, and tvTitle is never looked up.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed, so every constructor argument is
      // non-null. The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityInMotionBinding((RelativeLayout) rootView, barLayout, contentContainer,
          cpvEnd, ivCalories, ivMap, ivRate, ivSportLock, ivSportSetting, ivSteps, ivTime,
          llCalorie, llGoOnAndStop, llHeartRate, llMatchSpeed, llPause, llStep, rbContinue, rbEnd,
          rbStop, rlBottomControl, rlUnlockSport, slideToUnlock, tvCalorie, tvDistance, tvDuring,
          tvGPS, tvGps, tvHeartRate, tvKilometre, tvSpeed, tvSteps, tvSteps2, tvTitle);
    }
    // Converts the failing id into its package:type/entry name, such as
    // com.valrenor.freefit:id/tvTitle, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not a resource exception. Callers
    // handling this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
