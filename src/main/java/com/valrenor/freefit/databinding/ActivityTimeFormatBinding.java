/*
 * Binds the activity_time_format layout, a LinearLayout root, to a toolbar, a RadioGroup, two
 * RadioButtons and a plain View. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the five descendants in order and builds the binding only if all of them
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityTimeFormatBinding implements ViewBinding {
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

  @NonNull
  public final View vLine1;

  private ActivityTimeFormatBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root pointing at the layout's top view
    // rather than at parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_time_format, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeFormatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rbHalfDay;
      RadioButton rbHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (rbHalfDay == null) {
        break missingId;
      }

      id = R.id.rbWholeDay;
      // The buttons and rgTimeStyle are found by separate lookups, and bind does not check which
      // group a button belongs to.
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
      // Typed as a plain View, so a view of any class with this id passes.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and it is reached only when all
      // five lookups have succeeded.
      return new ActivityTimeFormatBinding((LinearLayout) rootView, rbHalfDay, rbWholeDay,
          rgTimeStyle, toolbar, vLine1);
    }
    // Reached only after a break. For example, if rgTimeStyle is absent, both radio buttons were
    // already found and the message names id/rgTimeStyle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
