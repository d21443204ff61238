/*
 * Binds the item_view_weight_1 layout by keeping only its root, typed as a plain View, since bind
 * looks up no child ids.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;

public final class ItemViewWeight1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemViewWeight1Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWeight1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWeight1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_weight_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWeight1Binding bind(@NonNull View rootView) {
    // With no child ids to look up, this check is the only failure path, and its message names the
    // parameter instead of a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewWeight1Binding(rootView);
  }
}
