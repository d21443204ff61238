/*
 * Wraps the item_unbind_device layout, a RelativeLayout with a device-name text view and an unbind
 * text view, in a binding with typed final fields. inflate builds the tree and calls bind. bind
 * requires both text views and otherwise throws a NullPointerException naming the missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemUnbindDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvUnBind;

  private ItemUnbindDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDeviceName, @NonNull TextView tvUnBind) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvUnBind = tvUnBind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unbind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnbindDeviceBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Leaving this block early skips the constructor, so no binding ever exists with a null field.
    // tvDeviceName is checked first, so it is the one named in the error if both views are
    // missing.
    missingId: {
      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvUnBind;
      TextView tvUnBind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBind == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, a ClassCastException is thrown here instead
      // of the missing-view error.
      return new ItemUnbindDeviceBinding((RelativeLayout) rootView, tvDeviceName, tvUnBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
