/*
 * Holds typed references to the views of the activity_lock_screen layout: two Guidelines, three
 * ImageViews, a SlideToUnlockView and four TextViews under a LinearLayout root. inflate builds the
 * view tree and hands it to bind. bind looks up each child by id in a fixed order and calls the
 * private constructor only after all ten are found, so a returned binding has every field set.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.SlideToUnlockView;

public final class ActivityLockScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; all child fields are views found beneath it.
   */
  private final LinearLayout rootView;

  public final Guideline guideline1;

  public final Guideline guideline2;

  public final ImageView ivRate;

  public final ImageView ivSteps;

  public final ImageView ivTime;

  public final SlideToUnlockView slideToUnlock;

  public final TextView tvDistance;

  public final TextView tvSteps;

  public final TextView tvSteps2;

  public final TextView tvSteps3;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityLockScreenBinding(LinearLayout rootView, Guideline guideline1, Guideline guideline2,
      ImageView ivRate, ImageView ivSteps, ImageView ivTime, SlideToUnlockView slideToUnlock,
      TextView tvDistance, TextView tvSteps, TextView tvSteps2, TextView tvSteps3) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivRate = ivRate;
    this.ivSteps = ivSteps;
    this.ivTime = ivTime;
    this.slideToUnlock = slideToUnlock;
    this.tvDistance = tvDistance;
    this.tvSteps = tvSteps;
    this.tvSteps2 = tvSteps2;
    this.tvSteps3 = tvSteps3;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLockScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; attaching, when asked, is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLockScreenBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still naming that view, so later
    // lookups are skipped; if slide_to_unlock were absent, the five views before it are found and
    // the four text views are never looked up.
    missingId: {
      id = R.id.guideline1;
      // A view found under this id but of another type fails on the cast with ClassCastException,
      // not with the missing-view message below.
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      ImageView ivRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.iv_steps;
      ImageView ivSteps = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSteps == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.slide_to_unlock;
      SlideToUnlockView slideToUnlock = (SlideToUnlockView) ViewBindings.findChildViewById(rootView, id);
      if (slideToUnlock == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_steps2;
      TextView tvSteps2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSteps2 == null) {
        break missingId;
      }

      id = R.id.tv_steps3;
      TextView tvSteps3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSteps3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityLockScreenBinding((LinearLayout) rootView, guideline1, guideline2, ivRate,
          ivSteps, ivTime, slideToUnlock, tvDistance, tvSteps, tvSteps2, tvSteps3);
    }
    // Only a break leads here, so id is the first absent view, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
