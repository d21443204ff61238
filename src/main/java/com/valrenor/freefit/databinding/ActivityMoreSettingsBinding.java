package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityMoreSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final LinearLayout llAccountAndUnit;

  @NonNull
  public final RelativeLayout rlAccountSafe;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlRealTimeMonitoringOfHeartRate;

  @NonNull
  public final RelativeLayout rlSetTargetStep;

  @NonNull
  public final RelativeLayout rlSetTempUnit;

  @NonNull
  public final RelativeLayout rlSetUnit;

  @NonNull
  public final RelativeLayout rlTimeFormat;

  @NonNull
  public final RelativeLayout rlUseHelp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClearCache;

  private ActivityMoreSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewLl, @NonNull LinearLayout llAccountAndUnit,
      @NonNull RelativeLayout rlAccountSafe, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlRealTimeMonitoringOfHeartRate,
      @NonNull RelativeLayout rlSetTargetStep, @NonNull RelativeLayout rlSetTempUnit,
      @NonNull RelativeLayout rlSetUnit, @NonNull RelativeLayout rlTimeFormat,
      @NonNull RelativeLayout rlUseHelp, @NonNull Toolbar toolbar, @NonNull TextView tvClearCache) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.llAccountAndUnit = llAccountAndUnit;
    this.rlAccountSafe = rlAccountSafe;
    this.rlClearCache = rlClearCache;
    this.rlRealTimeMonitoringOfHeartRate = rlRealTimeMonitoringOfHeartRate;
    this.rlSetTargetStep = rlSetTargetStep;
    this.rlSetTempUnit = rlSetTempUnit;
    this.rlSetUnit = rlSetUnit;
    this.rlTimeFormat = rlTimeFormat;
    this.rlUseHelp = rlUseHelp;
    this.toolbar = toolbar;
    this.tvClearCache = tvClearCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adViewLl;
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.llAccountAndUnit;
      LinearLayout llAccountAndUnit = ViewBindings.findChildViewById(rootView, id);
      if (llAccountAndUnit == null) {
        break missingId;
      }

      id = R.id.rlAccountSafe;
      RelativeLayout rlAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSafe == null) {
        break missingId;
      }

      id = R.id.rlClearCache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rlRealTimeMonitoringOfHeartRate;
      RelativeLayout rlRealTimeMonitoringOfHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRealTimeMonitoringOfHeartRate == null) {
        break missingId;
      }

      id = R.id.rlSetTargetStep;
      RelativeLayout rlSetTargetStep = ViewBindings.findChildViewById(rootView, id);
      if (rlSetTargetStep == null) {
        break missingId;
      }

      id = R.id.rlSetTempUnit;
      RelativeLayout rlSetTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlSetTempUnit == null) {
        break missingId;
      }

      id = R.id.rlSetUnit;
      RelativeLayout rlSetUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlSetUnit == null) {
        break missingId;
      }

      id = R.id.rlTimeFormat;
      RelativeLayout rlTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeFormat == null) {
        break missingId;
      }

      id = R.id.rlUseHelp;
      RelativeLayout rlUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlUseHelp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClearCache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      return new ActivityMoreSettingsBinding((LinearLayout) rootView, adViewLl, llAccountAndUnit,
          rlAccountSafe, rlClearCache, rlRealTimeMonitoringOfHeartRate, rlSetTargetStep,
          rlSetTempUnit, rlSetUnit, rlTimeFormat, rlUseHelp, toolbar, tvClearCache);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
