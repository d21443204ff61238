package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityRealTimeMonitoreOfHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchHeartRate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAutomaticMonitoringDes;

  @NonNull
  public final TextView tvSetTime;

  private ActivityRealTimeMonitoreOfHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchHeartRate, @NonNull Toolbar toolbar,
      @NonNull TextView tvAutomaticMonitoringDes, @NonNull TextView tvSetTime) {
    this.rootView = rootView;
    this.switchHeartRate = switchHeartRate;
    this.toolbar = toolbar;
    this.tvAutomaticMonitoringDes = tvAutomaticMonitoringDes;
    this.tvSetTime = tvSetTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeMonitoreOfHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeMonitoreOfHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_time_monitore_of_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeMonitoreOfHeartRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_heart_rate;
      SwitchCompat switchHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (switchHeartRate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAutomaticMonitoringDes;
      TextView tvAutomaticMonitoringDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticMonitoringDes == null) {
        break missingId;
      }

      id = R.id.tvSetTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      return new ActivityRealTimeMonitoreOfHeartRateBinding((LinearLayout) rootView,
          switchHeartRate, toolbar, tvAutomaticMonitoringDes, tvSetTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
