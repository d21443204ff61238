/*
 * Binds the head_record_blood_pressure layout, a ConstraintLayout root holding two required
 * TextViews, to a typed holder. The inflate overloads inflate and then call bind, which looks up
 * tvLowText and then tv_systolic, returning the holder only if both exist and otherwise throwing a
 * NullPointerException naming the first id that is missing.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class HeadRecordBloodPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLowText;

  @NonNull
  public final TextView tvSystolic;

  private HeadRecordBloodPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLowText, @NonNull TextView tvSystolic) {
    this.rootView = rootView;
    this.tvLowText = tvLowText;
    this.tvSystolic = tvSystolic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated view itself because attachToRoot is false; the manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.head_record_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRecordBloodPressureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If both views are missing, id still holds R.id.tvLowText at the break, so only that one is
    // named.
    missingId: {
      id = R.id.tvLowText;
      TextView tvLowText = ViewBindings.findChildViewById(rootView, id);
      if (tvLowText == null) {
        break missingId;
      }

      // This id is snake case, tv_systolic, unlike tvLowText, while the field is tvSystolic; the
      // lookup must use the layout's exact spelling.
      id = R.id.tv_systolic;
      TextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolic == null) {
        break missingId;
      }

      // The constructor takes the two TextViews in this order, and since both share a type,
      // swapping them would still compile.
      return new HeadRecordBloodPressureBinding((ConstraintLayout) rootView, tvLowText, tvSystolic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
