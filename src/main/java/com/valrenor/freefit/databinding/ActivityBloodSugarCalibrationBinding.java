/*
 * Binds the activity_blood_sugar_calibration layout, a ConstraintLayout root with three TextViews
 * and a Toolbar, to typed final fields. inflate builds the tree and passes it to bind, which
 * checks the four ids in the order the fields are declared. The binding is constructed only if all
 * four are present; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityBloodSugarCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bloodSugarCalibration;

  @NonNull
  public final TextView bloodSugarCalibrationState;

  @NonNull
  public final TextView bloodSugarCalibrationValue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three TextView parameters share a type, so reordering them here or in bind's call would
   * compile but wire the wrong views.
   */
  private ActivityBloodSugarCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bloodSugarCalibration, @NonNull TextView bloodSugarCalibrationState,
      @NonNull TextView bloodSugarCalibrationValue, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bloodSugarCalibration = bloodSugarCalibration;
    this.bloodSugarCalibrationState = bloodSugarCalibrationState;
    this.bloodSugarCalibrationValue = bloodSugarCalibrationValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here. Attaching, if requested, is done by
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_sugar_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarCalibrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.blood_sugar_calibration;
      TextView bloodSugarCalibration = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarCalibration == null) {
        break missingId;
      }

      id = R.id.blood_sugar_calibration_state;
      TextView bloodSugarCalibrationState = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarCalibrationState == null) {
        break missingId;
      }

      id = R.id.blood_sugar_calibration_value;
      TextView bloodSugarCalibrationValue = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarCalibrationValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityBloodSugarCalibrationBinding((ConstraintLayout) rootView,
          bloodSugarCalibration, bloodSugarCalibrationState, bloodSugarCalibrationValue, toolbar);
    }
    // For instance, a layout missing blood_sugar_calibration_state would break at the second
    // lookup and produce a message ending in id/blood_sugar_calibration_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
