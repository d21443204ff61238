/*
 * Binds the item_blood_pressure_bottom layout: a RelativeLayout root holding four text views and
 * two plain views, which callers fill with dates, times and the high and low readings. Callers get
 * an instance from either inflate overload, or from bind on a view that is already inflated. Both
 * inflate overloads end in bind, which looks up each child once and hands the references to the
 * private constructor. The fields are final, so a binding always points at the views found when
 * bind ran.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemBloodPressureBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHighValue;

  @NonNull
  public final TextView tvLowValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewHighPressureLine;

  @NonNull
  public final View viewLowPressureLine;

  private ItemBloodPressureBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvHighValue, @NonNull TextView tvLowValue, @NonNull TextView tvTime,
      @NonNull View viewHighPressureLine, @NonNull View viewLowPressureLine) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvHighValue = tvHighValue;
    this.tvLowValue = tvLowValue;
    this.tvTime = tvTime;
    this.viewHighPressureLine = viewHighPressureLine;
    this.viewLowPressureLine = viewLowPressureLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodPressureBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodPressureBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the item root and not the parent, while the
    // parent still shapes the layout params. Attaching is done by hand below, so attachToParent
    // set to true with a null parent throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.item_blood_pressure_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureBottomBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Checks run in field order, so when several children are absent the message names the first
      // one, e.g. tvDate is reported before tvTime.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHighValue;
      TextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tvLowValue;
      TextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewHighPressureLine;
      View viewHighPressureLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHighPressureLine == null) {
        break missingId;
      }

      id = R.id.viewLowPressureLine;
      View viewLowPressureLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLowPressureLine == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after all six children were found.
      return new ItemBloodPressureBottomBinding((RelativeLayout) rootView, tvDate, tvHighValue,
          tvLowValue, tvTime, viewHighPressureLine, viewLowPressureLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
