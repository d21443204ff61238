/*
 * Binds the fragment_health_daily layout and exposes only its LinearLayout root; no child views
 * are looked up, so inflate and bind do no more than check and cast the root.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;

public final class FragmentHealthDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentHealthDailyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent; attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthDailyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, a null root is caught here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentHealthDailyBinding((LinearLayout) rootView);
  }
}
