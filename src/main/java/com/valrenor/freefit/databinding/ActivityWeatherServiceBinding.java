/*
 * Binds the activity_weather_service layout, whose LinearLayout root holds two radio buttons, the
 * radio group rgTimeStyle, a toolbar and a plain View under vLine1. Both inflate methods end in
 * bind. bind resolves the five ids in the order rbHalfDay, rbWholeDay, rgTimeStyle, toolbar,
 * vLine1, and throws a NullPointerException naming the first absent one. Otherwise it returns an
 * object with fixed references to the root and all five views.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityWeatherServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbHalfDay;

  @NonNull
  public final RadioButton rbWholeDay;

  @NonNull
  public final RadioGroup rgTimeStyle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so a view of any class under the id vLine1 satisfies bind.
   */
  @NonNull
  public final View vLine1;

  private ActivityWeatherServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbHalfDay, @NonNull RadioButton rbWholeDay,
      @NonNull RadioGroup rgTimeStyle, @NonNull Toolbar toolbar, @NonNull View vLine1) {
    this.rootView = rootView;
    this.rbHalfDay = rbHalfDay;
    this.rbWholeDay = rbWholeDay;
    this.rgTimeStyle = rgTimeStyle;
    this.toolbar = toolbar;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root itself; attaching happens
    // afterwards through addView, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.activity_weather_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbHalfDay;
      RadioButton rbHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (rbHalfDay == null) {
        break missingId;
      }

      id = R.id.rbWholeDay;
      RadioButton rbWholeDay = ViewBindings.findChildViewById(rootView, id);
      if (rbWholeDay == null) {
        break missingId;
      }

      id = R.id.rgTimeStyle;
      RadioGroup rgTimeStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeStyle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityWeatherServiceBinding((LinearLayout) rootView, rbHalfDay, rbWholeDay,
          rgTimeStyle, toolbar, vLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
