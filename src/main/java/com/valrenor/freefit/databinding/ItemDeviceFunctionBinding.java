/*
 * Binds the item_device_function layout, a LinearLayout root with one text view; both inflate
 * overloads produce the root, and bind finds that single child and wraps both in a binding.
 */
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

public final class ItemDeviceFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDeviceFunctionTv;

  private ItemDeviceFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDeviceFunctionTv) {
    this.rootView = rootView;
    this.itemDeviceFunctionTv = itemDeviceFunctionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards lets the parent supply layout
    // params while the returned view stays the item root; a null parent with attachToParent true
    // throws on addView.
    View root = inflater.inflate(R.layout.item_device_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFunctionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This is the only lookup, so it is the only id that can appear in the missing-view message.
      id = R.id.item_device_function_tv;
      TextView itemDeviceFunctionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceFunctionTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException, even though the child was found.
      return new ItemDeviceFunctionBinding((LinearLayout) rootView, itemDeviceFunctionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
