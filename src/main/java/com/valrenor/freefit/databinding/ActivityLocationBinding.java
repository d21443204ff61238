package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationContent1;

  @NonNull
  public final TextView locationContent2;

  @NonNull
  public final TextView locationNoThanks;

  @NonNull
  public final TextView locationTurnOn;

  private ActivityLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationContent1, @NonNull TextView locationContent2,
      @NonNull TextView locationNoThanks, @NonNull TextView locationTurnOn) {
    this.rootView = rootView;
    this.locationContent1 = locationContent1;
    this.locationContent2 = locationContent2;
    this.locationNoThanks = locationNoThanks;
    this.locationTurnOn = locationTurnOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_content1;
      TextView locationContent1 = ViewBindings.findChildViewById(rootView, id);
      if (locationContent1 == null) {
        break missingId;
      }

      id = R.id.location_content2;
      TextView locationContent2 = ViewBindings.findChildViewById(rootView, id);
      if (locationContent2 == null) {
        break missingId;
      }

      id = R.id.location_no_thanks;
      TextView locationNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (locationNoThanks == null) {
        break missingId;
      }

      id = R.id.location_turn_on;
      TextView locationTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (locationTurnOn == null) {
        break missingId;
      }

      return new ActivityLocationBinding((LinearLayout) rootView, locationContent1,
          locationContent2, locationNoThanks, locationTurnOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
