/*
 * Binds a layout whose root is itself a FragmentContainerView, with no child lookups. bind checks
 * the root for null and casts it, so rootView and fragmentContainer end up as the same object. The
 * inflate methods build the view tree and pass it to bind.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityCameraBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The root is added here by hand because the
      // inflater was told not to attach it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Fails early with a message naming the argument, since no child lookup below would report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container, so this cast and the one below yield one object. A root of any
    // other type throws ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityCameraBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
