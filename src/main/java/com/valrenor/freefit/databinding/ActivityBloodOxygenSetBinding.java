/*
 * Binds the views of the activity_blood_oxygen_set layout to typed final fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the five required ids in
 * a fixed order under that root and hands the results to the private constructor, and it also
 * accepts a tree inflated elsewhere. A missing view stops the lookup and is reported as a
 * NullPointerException carrying that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityBloodOxygenSetBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as the layout's root element, a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout highValueCl;

  @NonNull
  public final TextView highValueTv;

  @NonNull
  public final ConstraintLayout lowValueCl;

  @NonNull
  public final TextView lowValueTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBloodOxygenSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout highValueCl, @NonNull TextView highValueTv,
      @NonNull ConstraintLayout lowValueCl, @NonNull TextView lowValueTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.highValueCl = highValueCl;
    this.highValueTv = highValueTv;
    this.lowValueCl = lowValueCl;
    this.lowValueTv = lowValueTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only lets the inflater build layout params for the root. The false flag
    // leaves attaching to the step below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.high_value_cl;
      ConstraintLayout highValueCl = ViewBindings.findChildViewById(rootView, id);
      if (highValueCl == null) {
        break missingId;
      }

      id = R.id.high_value_tv;
      TextView highValueTv = ViewBindings.findChildViewById(rootView, id);
      if (highValueTv == null) {
        break missingId;
      }

      id = R.id.low_value_cl;
      ConstraintLayout lowValueCl = ViewBindings.findChildViewById(rootView, id);
      if (lowValueCl == null) {
        break missingId;
      }

      id = R.id.low_value_tv;
      TextView lowValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lowValueTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityBloodOxygenSetBinding((LinearLayout) rootView, highValueCl, highValueTv,
          lowValueCl, lowValueTv, toolbar);
    }
    // If, say, high_value_tv is absent, id still holds R.id.high_value_tv, so the message ends
    // with a name of the form package:id/high_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
