/*
 * Gives typed access to the activity_health_diagnosis layout: a latest-record image view, a
 * measuring view and a toolbar inside a LinearLayout root. Inflation and binding follow one path,
 * from inflate into bind. bind builds an instance only if each of the three views is present under
 * the root; otherwise it throws a NullPointerException that names the missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.pridalor.health.pulsesdk.MeasureView;

/**
 * Holds the views of the diagnosis layout, including a MeasureView from com.pridalor.health.pulsesdk.
 */
public final class ActivityHealthDiagnosisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diagnosisLatestRecord;

  @NonNull
  public final MeasureView mvMeasure;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHealthDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView diagnosisLatestRecord, @NonNull MeasureView mvMeasure,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.diagnosisLatestRecord = diagnosisLatestRecord;
    this.mvMeasure = mvMeasure;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. addView does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_health_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDiagnosisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.diagnosis_latest_record;
      ImageView diagnosisLatestRecord = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisLatestRecord == null) {
        break missingId;
      }

      id = R.id.mv_measure;
      // The measuring view is looked up second. If both it and the toolbar are missing, only
      // mv_measure is reported, since the block is left at the first failure.
      MeasureView mvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (mvMeasure == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout, matching the getRoot return
      // type.
      return new ActivityHealthDiagnosisBinding((LinearLayout) rootView, diagnosisLatestRecord,
          mvMeasure, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
