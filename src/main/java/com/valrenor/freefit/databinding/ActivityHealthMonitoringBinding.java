/*
 * Binds the activity_health_monitoring layout: a LinearLayout root holding two LinearLayout rows
 * named for heart rate and oxygen, plus a toolbar. Callers either inflate, which creates the tree
 * and calls bind, or call bind on a tree they already have. Both paths either return a binding
 * with all three views set or throw for the first absent one.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityHealthMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the layout element with this id must be one. Another view type
   * fails the assignment inside bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout healthMonitoringHeartRateLl;

  @NonNull
  public final LinearLayout healthMonitoringOxygenLl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHealthMonitoringBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout healthMonitoringHeartRateLl,
      @NonNull LinearLayout healthMonitoringOxygenLl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.healthMonitoringHeartRateLl = healthMonitoringHeartRateLl;
    this.healthMonitoringOxygenLl = healthMonitoringOxygenLl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthMonitoringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so after a break it holds the id of the absent view. With all
    // three views present, the return inside the block is taken and the code after it never runs.
    missingId: {
      id = R.id.health_monitoring_heart_rate_ll;
      LinearLayout healthMonitoringHeartRateLl = ViewBindings.findChildViewById(rootView, id);
      if (healthMonitoringHeartRateLl == null) {
        break missingId;
      }

      id = R.id.health_monitoring_oxygen_ll;
      LinearLayout healthMonitoringOxygenLl = ViewBindings.findChildViewById(rootView, id);
      if (healthMonitoringOxygenLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHealthMonitoringBinding((LinearLayout) rootView,
          healthMonitoringHeartRateLl, healthMonitoringOxygenLl, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
