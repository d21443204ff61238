/*
 * Binds the activity_health_analysis layout, whose root is a LinearLayout, to typed fields for an
 * image view, two RelativeLayout rows named for blood-oxygen and heart-rate analysis, and a
 * toolbar. Both inflate overloads funnel into bind, so an instance exists only once all four views
 * have been found. Callers reach the tree through getRoot and the public fields.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityHealthAnalysisBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, whose covariant
   * return type gives callers a LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultImageView;

  @NonNull
  public final RelativeLayout healthBloodOxygenAnalysisRl;

  @NonNull
  public final RelativeLayout healthHeartRateAnalysisRl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHealthAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView defaultImageView,
      @NonNull RelativeLayout healthBloodOxygenAnalysisRl,
      @NonNull RelativeLayout healthHeartRateAnalysisRl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.defaultImageView = defaultImageView;
    this.healthBloodOxygenAnalysisRl = healthBloodOxygenAnalysisRl;
    this.healthHeartRateAnalysisRl = healthHeartRateAnalysisRl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent still gives the root layout params
    // matched to that parent. The explicit addView then attaches it, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_health_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. Example: with the toolbar removed from the layout, the first three lookups succeed
    // and the exception names the toolbar id.
    missingId: {
      id = R.id.defaultImageView;
      ImageView defaultImageView = ViewBindings.findChildViewById(rootView, id);
      if (defaultImageView == null) {
        break missingId;
      }

      id = R.id.health_blood_oxygen_analysis_rl;
      RelativeLayout healthBloodOxygenAnalysisRl = ViewBindings.findChildViewById(rootView, id);
      if (healthBloodOxygenAnalysisRl == null) {
        break missingId;
      }

      id = R.id.health_heart_rate_analysis_rl;
      RelativeLayout healthHeartRateAnalysisRl = ViewBindings.findChildViewById(rootView, id);
      if (healthHeartRateAnalysisRl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, matching the type that
      // getRoot returns.
      return new ActivityHealthAnalysisBinding((LinearLayout) rootView, defaultImageView,
          healthBloodOxygenAnalysisRl, healthHeartRateAnalysisRl, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
