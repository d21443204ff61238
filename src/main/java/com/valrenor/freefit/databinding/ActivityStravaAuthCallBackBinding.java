package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityStravaAuthCallBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stravaConfirmTv;

  @NonNull
  public final TextView stravaNameStateTv;

  @NonNull
  public final LinearLayout stravaPrivacyPolicyLl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStravaAuthCallBackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stravaConfirmTv, @NonNull TextView stravaNameStateTv,
      @NonNull LinearLayout stravaPrivacyPolicyLl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.stravaConfirmTv = stravaConfirmTv;
    this.stravaNameStateTv = stravaNameStateTv;
    this.stravaPrivacyPolicyLl = stravaPrivacyPolicyLl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStravaAuthCallBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStravaAuthCallBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_strava_auth_call_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStravaAuthCallBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.strava_confirm_tv;
      TextView stravaConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (stravaConfirmTv == null) {
        break missingId;
      }

      id = R.id.strava_name_state_tv;
      TextView stravaNameStateTv = ViewBindings.findChildViewById(rootView, id);
      if (stravaNameStateTv == null) {
        break missingId;
      }

      id = R.id.strava_privacy_policy_ll;
      LinearLayout stravaPrivacyPolicyLl = ViewBindings.findChildViewById(rootView, id);
      if (stravaPrivacyPolicyLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityStravaAuthCallBackBinding((LinearLayout) rootView, stravaConfirmTv,
          stravaNameStateTv, stravaPrivacyPolicyLl, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
