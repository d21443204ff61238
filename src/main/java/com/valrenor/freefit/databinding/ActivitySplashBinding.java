/*
 * Binds the activity_splash layout, whose FrameLayout root holds one required FrameLayout child,
 * loadSplashAdFl; inflate builds the tree and bind checks for that child before constructing the
 * binding.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadSplashAdFl;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadSplashAdFl) {
    this.rootView = rootView;
    this.loadSplashAdFl = loadSplashAdFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With a single view to find, the check is inline rather than in a labeled block, but the
    // failure path and message match the other bindings.
    int id = R.id.load_splash_ad_fl;
    FrameLayout loadSplashAdFl = ViewBindings.findChildViewById(rootView, id);
    if (loadSplashAdFl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the child exists; the root must be a FrameLayout or the cast throws
    // ClassCastException.
    return new ActivitySplashBinding((FrameLayout) rootView, loadSplashAdFl);
  }
}
